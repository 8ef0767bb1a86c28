/*
 * A thumbless, full-width seek bar drawn as a rounded track with a horizontally clipped fill,
 * which also reports long presses to a listener. A touch-down records position and time and queues
 * message 1 on a main-looper handler for 400 ms. A move of more than 5 px removes that message and
 * blocks the long press. An up after more than 400 ms without such a move notifies the listener.
 * Other drags and short taps go to the base class, so progress still follows the finger.
 */
package cn.torsavo.ui.appcompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import unnamed.DimensionUtils;
import unnamed.LongPressHandler;
import unnamed.SeekBarLongClickListener;
import unnamed.SeekBarLongClickListenerAdapter;

public final class HyperSeekBar extends AppCompatSeekBar {
    /**
     * Milliseconds: both the delay for message 1 and the press length that UP must exceed.
     */
    public final long longPressTimeout = 400;
    /**
     * Cleared on DOWN and set on UP before the callback, so each gesture reaches the listener at
     * most once from onTouchEvent.
     */
    public boolean longPressTriggered;
    /**
     * A value of 0 in lastTouchY or lastTouchX means no gesture is in progress: UP and CANCEL
     * reset both, and MOVE skips its distance check while either is 0.
     */
    public float lastTouchY;
    public float lastTouchX;
    public boolean canTriggerLongPress = true;
    public long lastDownTime;
    public SeekBarLongClickListener longClickListener;
    /**
     * A queued message 1 is the pending long-press timer; a MOVE past the threshold, UP and CANCEL
     * all remove it.
     */
    public final LongPressHandler handler;


    public HyperSeekBar(Context context) {
        this(context, null);
    }

    public HyperSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new LongPressHandler(this, Looper.getMainLooper());
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        var backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(50);
        backgroundDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        backgroundDrawable.setColor(context.getColor(cn.torsavo.ui.appcompat.R.color.background));
        var progressDrawable = new GradientDrawable();
        progressDrawable.setShape(GradientDrawable.RECTANGLE);
        progressDrawable.setCornerRadius(50);
        progressDrawable.setColor(context.getColor(cn.torsavo.ui.appcompat.R.color.seekbar_color));
        // The fill shows level/10000 of its width from the start edge; progress 30 of max 100
        // gives level 3000, a 30% fill.
        var clippedDrawable = new ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        var layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, clippedDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        setProgressDrawable(layerDrawable);
        setIndeterminateDrawable(context.getDrawable(cn.torsavo.ui.appcompat.R.color.seekbar_color));
        setThumb(null);
        setBackground(null);
        // setMaxHeight and setMinHeight need API 29, so older versions fix the 31 dp height
        // through layout params instead; at density 3.0 that is 93 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setMaxHeight((int) DimensionUtils.toPx(31, TypedValue.COMPLEX_UNIT_DIP));
            setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, Resources.getSystem().getDisplayMetrics()));
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DimensionUtils.toPx(31, TypedValue.COMPLEX_UNIT_DIP)));
        }
        setPadding(0, 0, 0, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN -> {
                longPressTriggered = false;
                canTriggerLongPress = true;
                lastTouchY = y;
                lastTouchX = x;
                lastDownTime = System.currentTimeMillis();

                if (!handler.hasMessages(1)) {
                    handler.sendEmptyMessageDelayed(1, longPressTimeout);
                }
                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_MOVE -> {
                if (lastTouchX != 0f && lastTouchY != 0f) {
                    float diffY = Math.abs(y - lastTouchY);
                    float diffX = Math.abs(x - lastTouchX);
                    // Example: last point (100, 20) and new point (107, 21) give diffX 7 > 5, so
                    // the timer is dropped and the base class moves the progress.
                    if (diffY > 5 || diffX > 5) {
                        canTriggerLongPress = false;
                        handler.removeMessages(1);
                        return super.onTouchEvent(event);
                    }
                }
                // Smaller moves skip the base class, so jitter leaves progress unchanged; because
                // the reference point follows them, drift of 5 px or less per event never cancels
                // the long press.
                lastTouchY = y;
                lastTouchX = x;
                return false;
            }
            case MotionEvent.ACTION_UP -> {
                lastTouchX = 0;
                lastTouchY = 0;
                handler.removeMessages(1);
                long clickDuration = System.currentTimeMillis() - lastDownTime;
                // Example: a 450 ms hold without a cancelling move takes this path, while a 300 ms
                // tap goes to the base class as a normal touch.
                if (clickDuration > longPressTimeout && canTriggerLongPress) {
                    if (!longPressTriggered) {
                        longPressTriggered = true;
                        // The listener must be a SeekBarLongClickListenerAdapter. Its callback
                        // receives this view and the current progress.
                        if (longClickListener != null) {
                            ((SeekBarLongClickListenerAdapter) longClickListener).callback.invoke(this, getProgress());
                        }
                    }
                    // This UP is consumed, but still goes to the base class so tracking ends.
                    super.onTouchEvent(event);
                    return true;
                } else return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(1);
                lastTouchX = 0;
                lastTouchY = 0;
                return super.onTouchEvent(event);
            }

        }
        return false;
    }

    public final void setLongClickListener(SeekBarLongClickListener listener) {
        longClickListener = listener;
    }
}
