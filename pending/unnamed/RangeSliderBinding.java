/*
 * Reacts to changes of an observed Integer property by updating a SeekBarRow. Kind chooses whether
 * the new value becomes the row's minimum, its maximum, or a value posted to the row; the old
 * value is ignored.
 */
package unnamed;

import android.os.Build;

public final class RangeSliderBinding extends e0 {
    public final int kind;
    public final SeekBarRow seekBarRow;

    public RangeSliderBinding(SeekBarRow seekBarRow, int kind) {
        super();
        this.kind = kind;
        this.seekBarRow = seekBarRow;
    }

    public final void e(cq0 property, Integer oldValue, Integer newValue) {
        int i = this.kind;
        SeekBarRow seekBarRow = this.seekBarRow;
        switch (i) {
            case 0: {
                int iIntValue = newValue.intValue();
                // SeekBar.setMin needs API 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    // -9999 is accepted, while -10000 reports an error and leaves both the label
                    // and the bar unchanged. Below API 26 the value is dropped silently, with no
                    // error.
                    if (iIntValue >= -9999) {
                        seekBarRow.getMinText().setText(String.valueOf(iIntValue));
                        seekBarRow.getSeekBar().setMin(iIntValue);
                    } else {
                        CoroutineErrorLogger.reportError("The minimum value cannot be less than -9999");
                    }
                }
                return;
            }
            case 1: {
                int iIntValue = newValue.intValue();
                // 9999 is accepted, while 10000 reports an error and leaves the label and the bar
                // as they were.
                if (iIntValue <= 9999) {
                    seekBarRow.getMaxText().setText(String.valueOf(iIntValue));
                    seekBarRow.getSeekBar().setMax(iIntValue);
                } else {
                    CoroutineErrorLogger.reportError("The maximum value cannot exceed 9999");
                }
                return;
            }
            default: {
                int iIntValue = newValue.intValue();
                // Posting defers the update to the row's message queue, so it runs after this call
                // returns rather than inside it.
                seekBarRow.post(new ViewPostRunnable(seekBarRow, iIntValue, 2));
                return;
            }
        }
    }
}
