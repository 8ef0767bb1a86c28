package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.torsavo.ui.appcompat.HyperSeekBar;

/**
 * Fires HyperSeekBar's long press while the finger is still down (message 1, queued at ACTION_DOWN);
 * longPressTriggered then keeps ACTION_UP from reporting it a second time.
 */
public final class LongPressHandler extends Handler {
    public final HyperSeekBar seekBar;

    public LongPressHandler(HyperSeekBar seekBar, Looper looper) {
        super(looper);
        this.seekBar = seekBar;
    }

    @Override
    public void handleMessage(Message msg) {
        HyperSeekBar bar = this.seekBar;
        if (msg.what != 1 || !bar.canTriggerLongPress || bar.longPressTriggered) {
            return;
        }
        bar.longPressTriggered = true;
        if (bar.longClickListener != null) {
            ((SeekBarLongClickListenerAdapter) bar.longClickListener).callback.invoke(bar, bar.getProgress());
        }
    }
}
