package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Hands a HyperSeekBar long press to callback, with the bar and its progress.
 */
public final class SeekBarLongClickListenerAdapter implements SeekBarLongClickListener {
    public final Function2 callback;

    public SeekBarLongClickListenerAdapter(Function2 callback) {
        this.callback = callback;
    }
}
