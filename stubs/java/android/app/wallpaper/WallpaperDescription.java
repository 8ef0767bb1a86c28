/*
 * Stand-in for android.app.wallpaper.WallpaperDescription, an API 36 class that SDK 35's
 * android-all lacks. Robolectric's wallpaper shadow names it in its method signatures, so
 * WallpaperManager cannot load without it; nothing calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
