/*
 * Handles the result of picking an app. It copies the chosen AppInfo's package name and display
 * name into two Compose states, persists all the setting states through saveLiveTextPreferences,
 * then clears the loading flag. All ten values are captured at construction and shared with the
 * page that built this callback, so the writes here show up in that page's UI. The callback takes
 * one argument and returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.fenbenor.app.ui.AppInfo;
import com.fenbenor.app.ui.pages.LiveTextNotificationPageKt;

public final class AppSelectionCallback implements ActivationCallback {
    public AppSelectionCallback(MutableState packageNameState, MutableState appNameState, SharedPreferences preferences, MutableState enabledState, MutableState intervalState, MutableState titleState, MutableState contentState, MutableState soundState, MutableState vibrateState, MutableState loadingState) {
        this.packageNameState = packageNameState;
        this.appNameState = appNameState;
        this.preferences = preferences;
        this.enabledState = enabledState;
        this.intervalState = intervalState;
        this.titleState = titleState;
        this.contentState = contentState;
        this.soundState = soundState;
        this.vibrateState = vibrateState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument is accepted and treated as clearing the selection. Both states then
        // become the empty string rather than null, and an AppInfo with a null package name or
        // name gets the same treatment.
        AppInfo info = (AppInfo) value;
        String packageName;
        if (info != null) {
            packageName = info.getPackageName();
        } else {
            packageName = null;
        }

        if (packageName == null) {
            packageName = "";
        }

        // The states are written before saving because saveLiveTextPreferences is given
        // packageNameState and appNameState. Saving first would persist the previously selected
        // app.
        this.packageNameState.setValue(packageName);
        if (info != null) {
            value = info.getName();
        } else {
            value = null;
        }

        if (value == null) {
            value = "";
        }

        this.appNameState.setValue(value);
        LiveTextNotificationPageKt.saveLiveTextPreferences(this.preferences, this.enabledState, this.intervalState, this.titleState, this.contentState, this.soundState, this.vibrateState, this.packageNameState, this.appNameState);
        // Loading is cleared only after the save call returns. If saving throws, the flag stays
        // set.
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public final MutableState appNameState;
    public final MutableState contentState;
    public final MutableState enabledState;
    public final MutableState intervalState;
    public final SharedPreferences preferences;
    public final MutableState loadingState;
    public final MutableState packageNameState;
    public final MutableState soundState;
    public final MutableState titleState;
    public final MutableState vibrateState;
}
