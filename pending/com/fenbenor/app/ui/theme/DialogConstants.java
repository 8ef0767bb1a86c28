package com.fenbenor.app.ui.theme;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Sizes for dialogs. Dp values are stored as raw floats in dp, and text line heights as packed
 * TextUnit longs, which is why the getters carry mangled suffixes. The long from getSp(22) is not
 * the number 22.
 */
public final class DialogConstants {
    private static final long BODY_TEXT_LINE_HEIGHT;
    private static final float BUTTON_HEIGHT;
    private static final float CONTENT_PADDING;
    private static final float DIALOG_PADDING;
    private static final float DIALOG_CORNER_RADIUS;
    /**
     * The public ratio fields are compile-time constants that Java inlines into callers, so
     * changing one needs those callers rebuilt. They are fractions, not dp.
     */
    public static final float DIALOG_WIDTH_RATIO = 0.85f;
    private static final float DIVIDER_THICKNESS;
    public static final float LARGE_CONTENT_WIDTH_RATIO = 0.9f;
    private static final float LARGE_DIALOG_CORNER_RADIUS;
    private static final float MAX_CONTENT_HEIGHT;
    public static final float MAX_CONTENT_HEIGHT_RATIO = 0.8f;
    public static final float MAX_LARGE_CONTENT_HEIGHT_RATIO = 0.9f;
    private static final float MAX_LARGE_WIDTH;
    private static final float MESSAGE_MAX_HEIGHT;
    private static final float DIALOG_ELEVATION;
    private static final float SCREEN_MARGIN;
    private static final float STANDARD_WIDTH;
    private static final float TITLE_PADDING_HORIZONTAL;
    private static final float TITLE_PADDING_VERTICAL;
    private static final long TITLE_TEXT_LINE_HEIGHT;
    /**
     * INSTANCE is initialized before the static block below assigns the dp fields, so the
     * constructor must not read them; they are still zero at that point.
     */
    public static final DialogConstants INSTANCE = new DialogConstants();

    static {
        STANDARD_WIDTH = Dp.constructor_impl(320.0f);
        MAX_LARGE_WIDTH = Dp.constructor_impl(400.0f);
        MAX_CONTENT_HEIGHT = Dp.constructor_impl(350.0f);
        BODY_TEXT_LINE_HEIGHT = TextUnitKt.getSp(22);
        TITLE_TEXT_LINE_HEIGHT = TextUnitKt.getSp(28);
        DIALOG_PADDING = Dp.constructor_impl(24.0f);
        TITLE_PADDING_VERTICAL = Dp.constructor_impl(20.0f);
        TITLE_PADDING_HORIZONTAL = Dp.constructor_impl(24.0f);
        CONTENT_PADDING = Dp.constructor_impl(24.0f);
        BUTTON_HEIGHT = Dp.constructor_impl(44.0f);
        SCREEN_MARGIN = Dp.constructor_impl(32.0f);
        MESSAGE_MAX_HEIGHT = Dp.constructor_impl(200.0f);
        DIALOG_CORNER_RADIUS = Dp.constructor_impl(22.0f);
        // The large dialog gets a smaller corner radius than the standard one, 16dp against 22dp.
        LARGE_DIALOG_CORNER_RADIUS = Dp.constructor_impl(16.0f);
        DIALOG_ELEVATION = Dp.constructor_impl(8.0f);
        // 0.5dp is a hairline: one pixel at density 2, and less than one pixel at density 1.
        DIVIDER_THICKNESS = Dp.constructor_impl(0.5f);
    }

    private DialogConstants() {
    }

    public final float getBUTTON_HEIGHT_D9Ej5fM() {
        return BUTTON_HEIGHT;
    }

    public final float getCONTENT_PADDING_D9Ej5fM() {
        return CONTENT_PADDING;
    }

    public final float getDIALOG_CORNER_RADIUS_D9Ej5fM() {
        return DIALOG_CORNER_RADIUS;
    }

    public final float getDIALOG_ELEVATION_D9Ej5fM() {
        return DIALOG_ELEVATION;
    }

    public final float getDIALOG_PADDING_D9Ej5fM() {
        return DIALOG_PADDING;
    }

    public final float getDIVIDER_THICKNESS_D9Ej5fM() {
        return DIVIDER_THICKNESS;
    }

    public final float getLARGE_DIALOG_CORNER_RADIUS_D9Ej5fM() {
        return LARGE_DIALOG_CORNER_RADIUS;
    }

    public final float getMAX_CONTENT_HEIGHT_D9Ej5fM() {
        return MAX_CONTENT_HEIGHT;
    }

    public final float getMAX_LARGE_WIDTH_D9Ej5fM() {
        return MAX_LARGE_WIDTH;
    }

    public final float getMESSAGE_MAX_HEIGHT_D9Ej5fM() {
        return MESSAGE_MAX_HEIGHT;
    }

    public final float getSCREEN_MARGIN_D9Ej5fM() {
        return SCREEN_MARGIN;
    }

    public final float getSTANDARD_WIDTH_D9Ej5fM() {
        return STANDARD_WIDTH;
    }

    public final float getTITLE_PADDING_HORIZONTAL_D9Ej5fM() {
        return TITLE_PADDING_HORIZONTAL;
    }

    public final float getTITLE_PADDING_VERTICAL_D9Ej5fM() {
        return TITLE_PADDING_VERTICAL;
    }

    public final long getBODY_TEXT_LINE_HEIGHT_XSAIIZE() {
        return BODY_TEXT_LINE_HEIGHT;
    }

    public final long getTITLE_TEXT_LINE_HEIGHT_XSAIIZE() {
        return TITLE_TEXT_LINE_HEIGHT;
    }
}
