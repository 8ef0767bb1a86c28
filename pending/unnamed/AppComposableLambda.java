/*
 * Holds the arguments for one of two app-list composables so they can be run later as a
 * two-argument function that takes a composer and a changed value. Each constructor fixes kind:
 * the NetworkBlockedApp one sets 0 and the AppInfo one sets 1. invoke switches on kind and calls
 * either AppNetworkBlockItem or SelectableAppRow with the stored fields.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenbenor.app.ui.AppInfo;
import com.fenbenor.app.ui.InstalledAppSelectorKt;
import com.fenbenor.app.ui.pages.AppNetworkBlockPageKt;
import com.fenbenor.app.utils.NetworkBlockedApp;

public final class AppComposableLambda implements TwoArgFunction {

    // 0: network block item, 1: installed app row
    public final int kind;
    public final Object subject;
    public final boolean showSystemApps;
    public final boolean showSearch;
    public final boolean isSelected;
    public final boolean isEnabled;
    /**
     * Typed as Object because it carries a RoundedCornerShape for kind 0 but the OneArgFunction
     * callback for kind 1, and invoke casts it back to match.
     */
    public final Object contentShape;
    public final NoArgFunction onDismiss;
    /**
     * Changed bits captured at construction; invoke forwards these rather than the changed
     * argument it receives.
     */
    public final int changedFlags;

    /**
     * Builds the kind-1 variant; with no separate callback field, the callback is kept in
     * contentShape.
     */
    public AppComposableLambda(AppInfo appInfo, boolean showSystemApps, boolean showSearch, boolean isSelected, boolean isEnabled, NoArgFunction onDismiss, OneArgFunction callback, int changedFlags) {
        this.kind = 1;
        this.subject = appInfo;
        this.showSystemApps = showSystemApps;
        this.showSearch = showSearch;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onDismiss = onDismiss;
        this.contentShape = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, final Object changed) {
        final int kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final int changedFlags = this.changedFlags;
        final Object contentShape = this.contentShape;
        final Object subject = this.subject;
        switch (kind) {
            // Every kind other than 0 lands here, which with the shown constructors means kind 1;
            // the casts rely on subject and contentShape having come from the AppInfo constructor.
            default: {
                AppInfo appInfo = (AppInfo) subject;
                OneArgFunction callback = (OneArgFunction) contentShape;
                Composer currentComposer = (Composer) composer;
                ((Integer)changed).intValue();
                // Sets the lowest bit before updateChangedFlags adjusts the value, so stored flags
                // of 6, for example, become 7 before adjustment.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                InstalledAppSelectorKt.SelectableAppRow(appInfo, showSystemApps, showSearch, isSelected, isEnabled, onDismiss, callback, currentComposer, updatedFlags);
                return unit;
            }
            // These casts throw ClassCastException unless subject and contentShape were set by the
            // NetworkBlockedApp constructor.
            case 0: {
                NetworkBlockedApp app = (NetworkBlockedApp) subject;
                RoundedCornerShape shape = (RoundedCornerShape) contentShape;
                Composer currentComposer = (Composer) composer;
                ((Integer)changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                // Argument order differs from the other branch: the shape comes before onDismiss
                // here, while SelectableAppRow takes onDismiss before the callback.
                AppNetworkBlockPageKt.AppNetworkBlockItem(app, showSystemApps, showSearch, isSelected, isEnabled, shape, onDismiss, currentComposer, updatedFlags);
                return unit;
            }
        }
    }

    public AppComposableLambda(NetworkBlockedApp subject, boolean showSystemApps,
        boolean showSearch, boolean isSelected, boolean isEnabled,
        RoundedCornerShape contentShape, NoArgFunction onDismiss, int changedFlags) {
      this.kind = 0;
      this.subject = subject;
      this.showSystemApps = showSystemApps;
      this.showSearch = showSearch;
      this.isSelected = isSelected;
      this.isEnabled = isEnabled;
      this.contentShape = contentShape;
      this.onDismiss = onDismiss;
      this.changedFlags = changedFlags;
    }
}
