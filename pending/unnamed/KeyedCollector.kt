package unnamed

internal class KeyedCollector(val set: ScatterSetAdapter, val cursor: ValueAction) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        val nodes = set.delegate.indicies
        var index = set.delegate.head
        // Walks the chain from head until Int.MAX_VALUE. cursor is set before each key is yielded.
        while (index != Int.MAX_VALUE) {
            // Each node keeps the index of the following entry in bits 31-61.
            val next = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
            cursor.current = index
            scope.yield(set.delegate.keys[index])
            index = next
        }
    }
}
