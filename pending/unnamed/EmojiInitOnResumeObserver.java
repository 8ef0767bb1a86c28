/*
 * On the first resume event it posts an EmojiLoadTask to the main looper with a 500 ms delay, then
 * removes itself from the registry so the task is posted once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitOnResumeObserver implements LifecycleCallbacks {
    public final ObserverRegistry initializerCallback;

    public EmojiInitOnResumeObserver(EmojiCompatInitializer emojiCompatInitializer, ObserverRegistry lifecycle) {
        this.initializerCallback = lifecycle;
    }

    @Override
    public final void onResume(LifecycleEvent lifecycleEvent) {
        Handler handler;
        // From API 28 the handler comes from HandlerFactory.createAsync. Older versions get a
        // plain Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerFactory.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new EmojiLoadTask(), 500L);
        this.initializerCallback.removeObserver(this);
    }
}
