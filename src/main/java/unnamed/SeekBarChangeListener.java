/*
 * Single-method callback for SeekBar progress changes, with the platform's fromUser flag passed
 * through.
 */
package unnamed;

import android.widget.SeekBar;

public interface SeekBarChangeListener {
    void onChanged(SeekBar seekBar, int progress, boolean fromUser);
}
