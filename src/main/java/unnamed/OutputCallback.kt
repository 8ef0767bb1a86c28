package unnamed

/**
 * Collects a command's output as text into [output]. Kind 0 is a shell command's output and kind 1
 * a plain service's; both keep what arrives, in order.
 */
class OutputCallback(private val output: StringBuilder, private val kind: Int) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        output.append(String(data))
    }
}
