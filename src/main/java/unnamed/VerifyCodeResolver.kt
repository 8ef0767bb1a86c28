package unnamed

import com.fenbenor.app.data.AppConfig

/**
 * The entry passphrase that the update server hands out with its config.
 */
object VerifyCodeResolver {
    /** The config's passphrase with every match of [format] taken out; null when it has none. */
    fun resolveCode(format: Regex, config: AppConfig?): String? =
        config?.entryPassphrase?.replace(format, "")?.takeIf { it.isNotEmpty() }
}
