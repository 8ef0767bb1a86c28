package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.collectBlock(owner: mr, collector: FlowCollector<Any?>, value: Any?) { owner.g(collector, value) }

suspend fun CoroutineScope.collectFlow(owner: mr, collector: FlowCollector<Any?>) {
    // Each call gets a fresh ObjectRef, so no value carries over from an earlier collection.
    owner.f.collect(lr(Ref.ObjectRef<Any?>(), this, owner, collector))
}
