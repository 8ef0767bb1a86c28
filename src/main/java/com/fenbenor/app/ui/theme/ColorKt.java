/*
 * Defines the app's fixed color palette as Compose colors, with a light and a dark value for most
 * roles, and exposes each through a static getter. Every value is built once at class load and
 * never changes. Nothing here chooses between light and dark; callers pick the getter for the mode
 * they want. Unsuffixed or Light names are the light counterparts of the Dark ones.
 */
package com.fenbenor.app.ui.theme;

public final class ColorKt {
    /**
     * Each literal is 0xAARRGGBB with alpha FF, so every color here is fully opaque. The stored
     * long is the packed Compose Color value produced from the literal, not the literal itself.
     */
    private static final long Background = androidx.compose.ui.graphics.ColorKt.Color(0xFFF7F7F7L);
    /**
     * BackgroundDark, GlassBackgroundDark and NavGlassBackgroundDark hold the same black, but as
     * separate fields, so editing one leaves the others unchanged.
     */
    private static final long BackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    /**
     * Error has no dark variant, so one getter serves both modes.
     */
    private static final long Error = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF3B30L);
    private static final long GlassBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    private static final long GlassBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    /**
     * In each mode the glass border inverts its background: a white border on black in dark, and a
     * black border on white in light.
     */
    private static final long GlassBorderDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    private static final long GlassBorderLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    /**
     * Info holds the same value as Primary, but editing one does not touch the other.
     */
    private static final long Info = androidx.compose.ui.graphics.ColorKt.Color(0xFF007AFFL);
    private static final long NavGlassBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    private static final long NavGlassBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    /**
     * NavGlassOverlayDark has the same value as NavigationBarDark and SurfaceDark, yet each is its
     * own field.
     */
    private static final long NavGlassOverlayDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1C1C1EL);
    private static final long NavGlassOverlayLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFF7F7F7L);
    private static final long NavigationBarDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1C1C1EL);
    private static final long NavigationBarLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFFAFAFAL);
    /**
     * NavigationDividerDark equals OutlineDark, and NavigationDividerLight equals Outline;
     * changing a divider color does not move the outline colors.
     */
    private static final long NavigationDividerDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF38383AL);
    private static final long NavigationDividerLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFE5E5EAL);
    private static final long OnBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    private static final long OnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    private static final long OnSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
    private static final long OnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    /**
     * OnSurfaceVariant is the same gray in both modes, though the pair still has two fields that
     * can be edited independently.
     */
    private static final long OnSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(0xFF8E8E93L);
    private static final long OnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF8E8E93L);
    private static final long Outline = androidx.compose.ui.graphics.ColorKt.Color(0xFFE5E5EAL);
    private static final long OutlineDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF38383AL);
    private static final long OutlineVariant = androidx.compose.ui.graphics.ColorKt.Color(0xFFF7F7F7L);
    private static final long OutlineVariantDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF48484AL);
    private static final long Primary = androidx.compose.ui.graphics.ColorKt.Color(0xFF007AFFL);
    /**
     * The dark primary is a slightly lighter blue than the light one, with red 0A instead of 00
     * and green 84 instead of 7A.
     */
    private static final long PrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF0A84FFL);
    /**
     * Success equals SwitchTrackOnLight, while SwitchTrackOnDark has its own brighter green.
     */
    private static final long Success = androidx.compose.ui.graphics.ColorKt.Color(0xFF34C759L);
    private static final long Surface = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    private static final long SurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1C1C1EL);
    private static final long SurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(0xFFF7F7F7L);
    private static final long SurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF2C2C2EL);
    /**
     * Both switch thumb colors are white, so the thumb looks the same in either mode.
     */
    private static final long SwitchThumbDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    private static final long SwitchThumbLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    /**
     * Off-track colors differ by mode: a dark gray in dark mode and a pale gray in light mode.
     */
    private static final long SwitchTrackOffDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF39393DL);
    private static final long SwitchTrackOffLight = androidx.compose.ui.graphics.ColorKt.Color(0xFFE9E9EAL);
    private static final long SwitchTrackOnDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF30D158L);
    private static final long SwitchTrackOnLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF34C759L);
    private static final long Warning = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF9500L);

    /**
     * Each getter returns the stored packed value. Java callers receive it as a plain long, which
     * belongs in Compose color APIs rather than being read as the ARGB literal.
     */
    public static final long getBackground() {
        return Background;
    }

    public static final long getBackgroundDark() {
        return BackgroundDark;
    }

    public static final long getError() {
        return Error;
    }

    public static final long getGlassBackgroundDark() {
        return GlassBackgroundDark;
    }

    public static final long getGlassBackgroundLight() {
        return GlassBackgroundLight;
    }

    public static final long getGlassBorderDark() {
        return GlassBorderDark;
    }

    public static final long getGlassBorderLight() {
        return GlassBorderLight;
    }

    public static final long getInfo() {
        return Info;
    }

    public static final long getNavGlassBackgroundDark() {
        return NavGlassBackgroundDark;
    }

    public static final long getNavGlassBackgroundLight() {
        return NavGlassBackgroundLight;
    }

    public static final long getNavGlassOverlayDark() {
        return NavGlassOverlayDark;
    }

    public static final long getNavGlassOverlayLight() {
        return NavGlassOverlayLight;
    }

    public static final long getNavigationBarDark() {
        return NavigationBarDark;
    }

    public static final long getNavigationBarLight() {
        return NavigationBarLight;
    }

    public static final long getNavigationDividerDark() {
        return NavigationDividerDark;
    }

    public static final long getNavigationDividerLight() {
        return NavigationDividerLight;
    }

    public static final long getOnBackground() {
        return OnBackground;
    }

    public static final long getOnBackgroundDark() {
        return OnBackgroundDark;
    }

    public static final long getOnSurface() {
        return OnSurface;
    }

    public static final long getOnSurfaceDark() {
        return OnSurfaceDark;
    }

    public static final long getOnSurfaceVariant() {
        return OnSurfaceVariant;
    }

    public static final long getOnSurfaceVariantDark() {
        return OnSurfaceVariantDark;
    }

    public static final long getOutline() {
        return Outline;
    }

    public static final long getOutlineDark() {
        return OutlineDark;
    }

    public static final long getOutlineVariant() {
        return OutlineVariant;
    }

    public static final long getOutlineVariantDark() {
        return OutlineVariantDark;
    }

    public static final long getPrimary() {
        return Primary;
    }

    public static final long getPrimaryDark() {
        return PrimaryDark;
    }

    public static final long getSuccess() {
        return Success;
    }

    public static final long getSurface() {
        return Surface;
    }

    public static final long getSurfaceDark() {
        return SurfaceDark;
    }

    public static final long getSurfaceVariant() {
        return SurfaceVariant;
    }

    public static final long getSurfaceVariantDark() {
        return SurfaceVariantDark;
    }

    public static final long getSwitchThumbDark() {
        return SwitchThumbDark;
    }

    public static final long getSwitchThumbLight() {
        return SwitchThumbLight;
    }

    public static final long getSwitchTrackOffDark() {
        return SwitchTrackOffDark;
    }

    public static final long getSwitchTrackOffLight() {
        return SwitchTrackOffLight;
    }

    public static final long getSwitchTrackOnDark() {
        return SwitchTrackOnDark;
    }

    public static final long getSwitchTrackOnLight() {
        return SwitchTrackOnLight;
    }

    /**
     * Warning, like Error, Info and Success, has a single value used in both modes.
     */
    public static final long getWarning() {
        return Warning;
    }
}
