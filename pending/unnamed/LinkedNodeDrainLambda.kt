package unnamed

// Yields the child of a single node, or the child of every linked node in the list
internal fun childJobs(job: NodeSource): Sequence<NodeSource> = sequence {
    when (val state = job.state) {
        is LinkedNode -> yield(state.childJob)
        is NodeRange -> {
            // A range with no list yields nothing.
            val head = state.list ?: return@sequence
            // Walking starts after the head and stops on returning to it, skipping entries that
            // aren't LinkedNode.
            var node = head.next as ListNode
            while (node != head) {
                if (node is LinkedNode) {
                    yield(node.childJob)
                }
                node = node.nextNode
            }
        }
        else -> return@sequence
    }
}
