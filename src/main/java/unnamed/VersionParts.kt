package unnamed

/** 语义化版本号的三个部分 */
data class VersionParts(val major: Int, val minor: Int, val patch: Int)
