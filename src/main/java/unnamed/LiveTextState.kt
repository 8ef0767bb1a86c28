package unnamed

/**
 * What the live text notification shows. The page restarts the service only when a newly built
 * state differs from the last one it pushed.
 */
data class LiveTextState(
    val title: String,
    val body: String,
    val shortText: String,
    val showClose: Boolean,
    val showNotificationIcon: Boolean,
    val jumpPackageName: String?,
)
