/*
 * Exposes the ordinals of several ColorSpace.Named constants, and the value range of the first
 * component of an RGB color space, by wrapping platform calls.
 */
package unnamed;

import android.graphics.ColorSpace;

public abstract class ColorSpaceIds {
    /**
     * The result is the constant's declaration position in the platform enum, not an identifier
     * defined here.
     */
    public static int adobeRgbId() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    /**
     * Component 0 is the first channel of the RGB space. getMinValue and getMaxValue give the
     * bounds of its valid range.
     */
    public static float rgbMinValue(ColorSpace.Rgb rgbColorSpace) {
        return rgbColorSpace.getMinValue(0);
    }

    public static int proPhotoRgbId() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    public static float rgbMaxValue(ColorSpace.Rgb rgbColorSpace) {
        return rgbColorSpace.getMaxValue(0);
    }

    public static int smpteCId() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }

    public static int acesId() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static int acesCgId() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static int bt2020Id() {
        return ColorSpace.Named.BT2020.ordinal();
    }
}
