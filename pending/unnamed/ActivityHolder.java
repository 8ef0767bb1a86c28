/*
 * Pairs an Activity with its i42 callbacks and a mutable p52 state, which the constructor leaves
 * null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;
    public final i42 callbacks;
    public p52 state;

    public ActivityHolder(Activity activity, mh handler, i42 callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }
}
