package unnamed;

/**
 * The all-files-access dialog that CurrentWallpaperDialog currently shows, so a later composition
 * reuses it instead of opening a second one.
 */
public final class AllFilesAccessDialogSlot {
    public static WineDialog activeDialog;

    private AllFilesAccessDialogSlot() {
    }
}
