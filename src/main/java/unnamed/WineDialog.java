/*
 * Builds a dialog from a layout inflated without a parent; the root and five child views are found
 * by id and kept in a TintResources binding. A missing view makes the constructor throw with that
 * view's resource name. Getters cast binding fields back to their view types, and the add and set
 * methods fill those views. onCreate chains the views vertically with a ConstraintSet and styles
 * the text. It then chooses bottom or centered placement from ro.build.characteristics and the
 * orientation, rounds the window background, and sizes the window to 92% of the screen width. show
 * lays the buttons out vertically once there are more than two.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.Properties;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

/**
 * Dialog built from one inflated layout. The binding holds its views, so a dismissed dialog can be
 * shown again.
 */
public class WineDialog
        extends Dialog {
    public static final int DEFAULT_MODE;
    /**
     * Assigned once, at the end of the constructor. Every getter reads it and casts one field, so
     * the type stored in each field must match the cast in its getter, or a ClassCastException
     * follows.
     */
    public TintResources binding;

    static {
        DEFAULT_MODE = 0;
    }

    public WineDialog(Context context) {
        super(context, 2131755650);
        // Inflated with a null parent and attach false, so the view is attached only by
        // setContentView below.
        View view = this.getLayoutInflater().inflate(2131427440, null, false);
        // id always holds the id of the lookup in progress, so the exception after the nested
        // checks can name the exact view that was missing.
        int id = 2131230828;
        LinearLayout buttonContainer = (LinearLayout) view.findViewById(2131230828);
        if (buttonContainer != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = 2131230872;
            LinearLayout contentContainer = (LinearLayout) view.findViewById(2131230872);
            if (contentContainer != null) {
                id = 2131231017;
                NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(2131231017);
                if (nestedScrollView != null) {
                    id = 2131231018;
                    AppCompatTextView titleView = (AppCompatTextView) view.findViewById(2131231018);
                    if (titleView != null) {
                        id = 2131231227;
                        AppCompatTextView messageView = (AppCompatTextView) view.findViewById(2131231227);
                        if (messageView != null) {
                            // The root ConstraintLayout is passed twice, so two binding fields
                            // refer to the same view.
                            TintResources tintResources = new TintResources(constraintLayout, buttonContainer, constraintLayout, contentContainer, nestedScrollView, titleView, messageView);
                            // setContentView runs only after all five lookups succeed.
                            this.setContentView(constraintLayout);
                            this.binding = tintResources;
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Margins come from toPx(6.0f, 1) on the left, right and bottom, with zero on top. The cast
     * requires the new button to already carry LinearLayout.LayoutParams; null params would throw
     * a NullPointerException here. Buttons appear in the order they are added.
     */
    public final IosButton addButton(String text, Function1 onClick) {
        IosButton iosButton = new IosButton(Objects.requireNonNull(this.getContext()));
        ViewGroup.LayoutParams layoutParams = iosButton.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams)
                .setMargins((int) DimensionUtils.toPx(6.0f, 1), 0, (int) DimensionUtils.toPx(6.0f, 1), (int) DimensionUtils.toPx(6.0f, 1));
        iosButton.setText(text);
        this.getButtonContainer().addView(iosButton);
        // The listener receives the callback, the button and this dialog, so a click can refer to
        // any of them.
        iosButton.setOnClickListener(new ButtonClickListener(onClick, iosButton, this));
        return iosButton;
    }

    /**
     * This one-argument overload sits beside Dialog.addContentView(View, LayoutParams). It appends
     * to the content container, which onCreate places between the scroll view and the buttons.
     */
    public final void addContentView(View view) {
        TintResources tintResources = this.binding;
        ((LinearLayout) tintResources.progressIds).addView(view);
    }

    public final LinearLayout getButtonContainer() {
        TintResources tintResources = this.binding;
        return (LinearLayout) tintResources.thumbIds;
    }

    public final NestedScrollView getScrollView() {
        TintResources tintResources = this.binding;
        return (NestedScrollView) tintResources.backgroundIds;
    }

    @Override
    public final void dismiss() {
        // This override only delegates to Dialog.dismiss. Because the binding keeps the views, a
        // later show reuses them.
        super.dismiss();
    }

    public final AppCompatTextView getTitleView() {
        TintResources tintResources = this.binding;
        return (AppCompatTextView) tintResources.switchIds;
    }

    public final AppCompatTextView getMessageView() {
        TintResources tintResources = this.binding;
        return (AppCompatTextView) tintResources.checkboxIds;
    }

    public final void setTitleText(String text) {
        this.getTitleView().setText(text);
        this.getScrollView().setVisibility(text.length() == 0 ? 8 : 0);
    }

    public final void setMessageText(String text) {
        AppCompatTextView appCompatTextView = this.getMessageView();
        appCompatTextView.setText(text);
        // Empty text sets GONE (8), and any other text sets VISIBLE (0). The view is hidden rather
        // than left as an empty line.
        appCompatTextView.setVisibility(text.length() == 0 ? 8 : 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The base onCreate runs first, so the layout set in the constructor already exists when
        // it is re-constrained.
        super.onCreate(bundle);
        ConstraintSet constraintEditor = new ConstraintSet();
        // clone copies the root's current constraints, so only the connections listed below
        // change.
        ConstraintLayout container = (ConstraintLayout) this.binding.trackIds;
        constraintEditor.clone(container);
        // margin is 20 in unit 1 (DIP) using the system display metrics rather than the dialog
        // context's metrics. spacing comes from toPx.
        int margin = (int) TypedValue.applyDimension(1, 20.0f, Resources.getSystem().getDisplayMetrics());
        int spacing = (int) DimensionUtils.toPx(12.0f, 1);
        // Side codes follow ConstraintSet: 3 top, 4 bottom, 6 start, 7 end, and 0 means the
        // parent. The message view is pinned to the parent's top, start and end with margin.
        constraintEditor.connect(this.getMessageView().getId(), 3, 0, 3, margin);
        constraintEditor.connect(this.getMessageView().getId(), 6, 0, 6, margin);
        constraintEditor.connect(this.getMessageView().getId(), 7, 0, 7, margin);
        // The vertical order is message, scroll view, content container, button container, then
        // the parent's bottom. Each link in the chain hangs below the previous view.
        constraintEditor.connect(this.getScrollView().getId(), 3, this.getMessageView().getId(), 4, spacing);
        constraintEditor.connect(this.getScrollView().getId(), 6, 0, 6, margin);
        constraintEditor.connect(this.getScrollView().getId(), 7, 0, 7, margin);
        constraintEditor.connect(((LinearLayout) this.binding.progressIds).getId(), 3, this.getScrollView().getId(), 4, spacing);
        constraintEditor.connect(this.getButtonContainer().getId(), 6, 0, 6, margin);
        constraintEditor.connect(this.getButtonContainer().getId(), 7, 0, 7, margin);
        int buttonContainerId = this.getButtonContainer().getId();
        constraintEditor.connect(buttonContainerId, 3, ((LinearLayout) this.binding.progressIds).getId(), 4, (int) DimensionUtils.toPx(6.0f, 1));
        constraintEditor.connect(this.getButtonContainer().getId(), 4, 0, 4, margin);
        ConstraintLayout appliedContainer = (ConstraintLayout) this.binding.trackIds;
        // The constraints take effect only once applyTo writes them back to the root.
        constraintEditor.applyTo(appliedContainer);
        AppCompatTextView messageView = this.getMessageView();
        messageView.setTextSize(2, 19.0f);
        // The weight-700 Typeface.create overload exists from API 28. Older releases fall back to
        // DEFAULT_BOLD.
        messageView.setTypeface(Build.VERSION.SDK_INT >= 28 ? Typeface.create(Typeface.DEFAULT, 700, false) : Typeface.DEFAULT_BOLD);
        this.getTitleView().setTextSize(2, 17.0f);
        Window window = this.getWindow();
        // Without a window, the method stops here: layout and text styling are done, but
        // placement, background and size are skipped.
        if (window == null) {
            return;
        }
        // Detect tablets from ro.build.characteristics: getprop first, then build.prop, then SystemProperties.
        String characteristics;
        try {
            // First source: a getprop subprocess. Only its first output line is read; a null line
            // or any exception gives "".
            Process process = Runtime.getRuntime().exec("getprop ".concat("ro.build.characteristics"));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line;
            try {
                line = bufferedReader.readLine();
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(bufferedReader, throwable);
                    throw rethrown;
                }
            }
            characteristics = line != null ? line : "";
            bufferedReader.close();
        } catch (Exception exception) {
            characteristics = "";
        }
        // Second source, used only if the first gave nothing: build.prop under the system root
        // directory, loaded with Properties. A missing key or a failure gives "".
        if (characteristics.length() == 0) {
            try {
                Properties properties = new Properties();
                FileInputStream stream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                try {
                    properties.load(stream);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(stream, throwable);
                        throw rethrown;
                    }
                }
                stream.close();
                characteristics = properties.getProperty("ro.build.characteristics", "");
            } catch (Exception exception) {
                characteristics = "";
            }
        }
        if (characteristics.length() == 0) {
            String systemValue = "";
            try {
                // Third source, through reflection. get is static, so the receiver argument is
                // ignored, and any failure leaves "".
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Object value = systemProperties.getMethod("get", String.class, String.class)
                        .invoke(systemProperties, "ro.build.characteristics", "");
                if (value != null) {
                    systemValue = (String) value;
                }
            } catch (Exception exception) {
                // ignored; falls back to an empty value
            }
            characteristics = systemValue;
        }
        // Only an exact "tablet" value counts, so the check is case-sensitive. Non-tablets not in
        // landscape (2) go to the bottom (80); tablets and any landscape device are centered (17).
        // For example, a phone in portrait is placed at the bottom, and the same phone in
        // landscape is centered.
        if (!characteristics.equals("tablet") && window.getContext().getResources().getConfiguration().orientation != 2) {
            window.setGravity(80);
            window.getAttributes().y = (int) DimensionUtils.toPx(15.0f, 1);
            window.setWindowAnimations(2131755651);
        } else {
            window.setGravity(17);
            window.setWindowAnimations(2131755652);
        }
        // toPx is truncated to whole pixels before it becomes the radius, and all four corners
        // share it.
        float radius = (int) DimensionUtils.toPx(30.0f, 1);
        int color = window.getContext().getColor(2131034211);
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // The eight radii are x/y pairs for the four corners. Null inset and inner radii draw a
        // solid filled rounded rectangle in the colour above.
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        window.setBackgroundDrawable(shapeDrawable);
        int widthPixels = window.getContext().getResources().getDisplayMetrics().widthPixels;
        // A 4% margin applies on each side. For example, widthPixels 1080 gives sideMargin (int)
        // 43.2 = 43 and dialogWidth 1080 - 86 = 994.
        int sideMargin = (int) (widthPixels * 0.04f);
        int dialogWidth = widthPixels - sideMargin * 2;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dims what is behind the dialog by half.
        attributes.dimAmount = 0.5f;
        // Bottom-anchored dialogs use 81, bottom gravity plus horizontal center, and y lifts them by
        // the side margin. Centered dialogs keep gravity 17.
        if (attributes.gravity != 17) {
            attributes.gravity = 81;
            attributes.y = sideMargin;
        }
        // These debug lines log the screen width, the margin, the dialog width and the subtraction
        // that produced it.
        Log.d("WineDialog", "\u5c4f\u5e55\u5bbd\u5ea6: " + widthPixels + " px");
        Log.d("WineDialog", "\u8fb9\u8ddd: " + sideMargin + " px (4%)");
        Log.d("WineDialog", "\u5bf9\u8bdd\u6846\u5bbd\u5ea6: " + dialogWidth + " px (92%)");
        Log.d("WineDialog", "\u8ba1\u7b97: " + widthPixels + " - (" + sideMargin + " * 2) = " + dialogWidth);
        Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            // The width is the computed dialogWidth, and the height is -2 (WRAP_CONTENT), so the
            // dialog grows with its content.
            currentWindow.setLayout(dialogWidth, -2);
        }
    }

    @Override
    public final void setTitle(int titleId) {
        AppCompatTextView appCompatTextView = this.getMessageView();
        if (titleId != -1) {
            appCompatTextView.setText(titleId);
        }
        appCompatTextView.setVisibility(titleId == -1 ? 8 : 0);
    }

    @Override
    public final void show() {
        // Orientation is recomputed on every show, after super.show. With three or more buttons
        // they stack vertically (1); with one or two they sit side by side (0).
        super.show();
        if (this.getButtonContainer().getChildCount() > 2) {
            this.getButtonContainer().setOrientation(1);
            return;
        }
        this.getButtonContainer().setOrientation(0);
    }
}
