package unnamed;

/**
 * What HyperSeekBar reports a long press to; HyperSeekBar takes it as a SeekBarLongClickListenerAdapter.
 */
public interface SeekBarLongClickListener {
}
