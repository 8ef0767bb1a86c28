package unnamed;

/**
 * The all-files-access dialog that CurrentWallpaperDialog currently shows, so a later composition
 * reuses it instead of opening a second one.
 */
public final class ViewParentUtils {
    public static WineDialog activeDialog;

    private ViewParentUtils() {
    }
}
