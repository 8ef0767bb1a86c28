/*
 * A horizontal layout holding a HyperSeekBar and a text label. setNowProgress moves the bar and
 * writes the same number into the label, while min and max go to the bar only.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.torsavo.ui.appcompat.HyperSeekBar;

/**
 * A HyperSeekBar with the current value written after it, as the WineDialog sliders show them.
 */
public final class SeekBarRow extends LinearLayout {
    private final HyperSeekBar seekBar;
    private final AppCompatTextView nowText;

    public SeekBarRow(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new HyperSeekBar(context);
        // Width 0 with weight 1 lets the bar take all the room the label leaves.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        nowText = new AppCompatTextView(context);
        nowText.setPadding(20, 0, 0, 0);
        addView(nowText);
    }

    public HyperSeekBar getSeekBar() {
        return seekBar;
    }

    public AppCompatTextView getNowText() {
        return nowText;
    }

    public void setMinProgress(int min) {
        seekBar.setMin(min);
    }

    public void setMaxProgress(int max) {
        seekBar.setMax(max);
    }

    public void setNowProgress(int progress) {
        seekBar.setProgress(progress);
        // Within this class the label is set only here, so progress changed directly through
        // getSeekBar() is not mirrored by this class.
        nowText.setText(String.valueOf(progress));
    }
}
