/*
 * Composable body of a settings column for live-text notifications. Each pass reads the
 * liveTextEnabled state and draws a switch item whose toggle callback is a remembered
 * LiveTextToggleHandler built from all captured states and services. On SDK 36 and above it also
 * draws a divider and a list item whose click action is a remembered ContextAction over the
 * context. Below SDK 36 only the switch is drawn.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.pages.ComposableSingletons$LiveTextNotificationPageKt;
import com.fenbenor.app.ui.theme.IOSComponentsKt;

public final class LiveTextNotificationColumnContent implements ComposableLambda2 {
    public final NotificationManager $notificationManager;
    public final PermissionRequester $permissionRequester;
    public final Context $context;
    public final SharedPreferences $prefs;
    public final MutableState $liveTextEnabled$delegate;
    public final MutableState $state1$delegate;
    public final MutableState $state2$delegate;
    public final MutableState $state3$delegate;
    public final MutableState $state4$delegate;
    public final MutableState $state5$delegate;
    public final MutableState $state6$delegate;
    public final MutableState $state7$delegate;
    public final MutableState $state8$delegate;
    public final MutableState $state9$delegate;

    /**
     * Parameter order differs from field order. The first MutableState becomes liveTextEnabled,
     * the next seven become state1 to state7, the ninth becomes state8 and the tenth becomes
     * state9, with the four services placed between them.
     */
    public LiveTextNotificationColumnContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, NotificationManager notificationManager, PermissionRequester permissionRequester, Context context, MutableState mutableState9, SharedPreferences sharedPreferences, MutableState mutableState10) {
        this.$notificationManager = notificationManager;
        this.$permissionRequester = permissionRequester;
        this.$context = context;
        this.$prefs = sharedPreferences;
        this.$liveTextEnabled$delegate = mutableState;
        this.$state1$delegate = mutableState2;
        this.$state2$delegate = mutableState3;
        this.$state3$delegate = mutableState4;
        this.$state4$delegate = mutableState5;
        this.$state5$delegate = mutableState6;
        this.$state6$delegate = mutableState7;
        this.$state7$delegate = mutableState8;
        this.$state8$delegate = mutableState9;
        this.$state9$delegate = mutableState10;
    }

    @Override // unnamed.ComposableLambda2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // When the composer reports nothing to run, the whole body is skipped through
        // skipToGroupEnd and the earlier output stays in place.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace start is matched by traceEventEnd at the end of the body. Both run
                // only while tracing is in progress.
                ComposerKt.traceEventStart(-1645689476, i, -1, "com.fenbenor.app.ui.pages.LiveTextNotificationPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveTextNotificationPage.kt:297)");
            }
            MutableState mutableState = this.$liveTextEnabled$delegate;
            boolean liveTextEnabled = (Boolean) mutableState.getValue();
            // The non-short-circuit OR calls changedInstance on all four values every time, so the
            // composer records each one even when an earlier value has already changed.
            boolean zChanged = composer.changedInstance(this.$notificationManager) | composer.changedInstance(this.$permissionRequester) | composer.changedInstance(this.$context) | composer.changedInstance(this.$prefs);
            Object objRememberedValue = composer.rememberedValue();
            // The handler is rebuilt only when one of the four instances changed or nothing was
            // remembered yet. The MutableState holders are not part of that check, so a handler
            // keeps the state objects it first captured.
            if (zChanged || objRememberedValue == Composer.Companion_2.getEmpty()) {
                objRememberedValue = new LiveTextToggleHandler(this.$state1$delegate, this.$state2$delegate, this.$state3$delegate, this.$state4$delegate, this.$state5$delegate, this.$state6$delegate, this.$state7$delegate, this.$state8$delegate, this.$notificationManager, this.$permissionRequester, this.$context, this.$state9$delegate, this.$prefs, mutableState);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The switch shows the value read above, so it reflects liveTextEnabled as of this
            // composition pass.
            IOSComponentsKt.IOSSwitchItem("超级岛常驻", null, liveTextEnabled, (ActivationCallback) objRememberedValue, null, false, composer, 54, 48);
            // Both branches open a replace group with its own key, so the composer sees a distinct
            // group structure for each SDK path.
            if (Build.VERSION.SDK_INT >= 36) {
                composer.startReplaceGroup(317066728);
                IOSComponentsKt.IOSDivider(null, false, composer, 0, 3);
                boolean zChangedInstance = composer.changedInstance(this.$context);
                Object objRememberedValue2 = composer.rememberedValue();
                // Same remember pattern as the handler, but the check covers only the context.
                if (zChangedInstance || objRememberedValue2 == Composer.Companion_2.getEmpty()) {
                    objRememberedValue2 = new ContextAction(this.$context, 1);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                IOSComponentsKt.IOSListItem("超级岛显示实时动态设置", "打开系统通知设置，检查超级岛显示实时动态设置", (Function0Action) objRememberedValue2, null, false, ComposableSingletons$LiveTextNotificationPageKt.INSTANCE.getLambda$_739959035$app(), composer, 196662, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(318048870);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the unit singleton whether the body ran or was skipped.
        return CoroutineUnit.INSTANCE;
    }
}
