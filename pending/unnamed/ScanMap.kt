/*
 * Lazily yields each occupied element of view.set by reading metadata as 64-bit words, each
 * holding eight one-byte slot markers, and sets action.currentIndex to a slot's index just before
 * yielding that slot's element.
 */
package unnamed

suspend inline fun SequenceScope<Any?>.scan(view: ObjectSetView, action: AnonymousValueAction) {
    val metadata = view.set.metadata
    val lowerBound = 0
    val upperBound = metadata.size - 2

    if (upperBound >= lowerBound) {
        for (i in lowerBound..upperBound) {
            val bits = metadata[i]
            // Skip groups in which every slot is empty
            if (bits.inv().shl(7) and bits and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80L) {
                // The final group reads only 7 slots: at i == upperBound, 0.inv() ushr 31 is 1,
                // while any earlier i gives 0 and so reads 8 slots.
                val numMetadataInWord = 8 - (i - upperBound).inv().ushr(31)
                var w = bits
                for (j in 0..<numMetadataInWord) {
                    // A clear high bit marks an occupied slot
                    if (w and 255 < 128) {
                        // The slot index is group times 8 plus slot, so group 2, slot 3 gives 19.
                        val tableIndex = (i shl 3) + j
                        action.currentIndex = tableIndex
                        val element = view.set.elements[tableIndex]
                        yield(element)
                    }
                    w = w shr 8
                }
                // Only the final group has fewer than 8 slots, so the scan ends here.
                if (numMetadataInWord != 8) return
            }
            if (i == upperBound) return
        }
    }
}
