package unnamed

/**
 * Outcome of saving the current wallpaper: the text the result dialog shows and whether it worked.
 */
data class SaveResult(val message: String, val success: Boolean)
