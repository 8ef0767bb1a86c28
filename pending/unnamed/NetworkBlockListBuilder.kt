package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenbenor.app.ui.pages.`AppNetworkBlockPageKt$AppNetworkBlockPage$lambda$33$6$0$$inlined$itemsIndexed$default$1`
import com.fenbenor.app.ui.pages.`AppNetworkBlockPageKt$AppNetworkBlockPage$lambda$33$6$0$$inlined$itemsIndexed$default$2`
import com.fenbenor.app.ui.pages.`AppNetworkBlockPageKt$AppNetworkBlockPage$lambda$33$6$0$$inlined$itemsIndexed$default$3`
import com.fenbenor.app.ui.pages.`ComposableSingletons$AppNetworkBlockPageKt`

/**
 * 联网黑名单列表构建器
 *
 * 用作 LazyListScope 的列表内容构建器，根据加载状态和列表数据
 * 动态生成加载占位、空状态占位或应用项列表。
 */
class NetworkBlockListBuilder(
    private val items: List<Any?>,
    private val loading: MutableState<Boolean>,
    private val shape: RoundedCornerShape,
    private val enabled: Boolean,
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val selection: MutableState<Any?>,
    private val dialogOpen: MutableState<Any?>,
    private val pendingKey: MutableState<Any?>,
) : Function1<LazyListScope, Unit> {
    /**
     * Adds exactly one kind of content. Loading takes precedence, so items are not shown while
     * loading is true, even if the list is non-empty.
     */
    override fun invoke(listScope: LazyListScope) {
        val isLoading = loading.value
        if (isLoading) {
            val loadingContent = `ComposableSingletons$AppNetworkBlockPageKt`.INSTANCE.`getLambda$_159457729$app`()
            listScope.item(contentType = null, content = loadingContent)
            return
        }
        if (items.isEmpty()) {
            val emptyContent = `ComposableSingletons$AppNetworkBlockPageKt`.INSTANCE.`getLambda$1767757814$app`()
            listScope.item(contentType = null, content = emptyContent)
        } else {
            // Keys and content types are computed per index from the same list that is counted
            // below. Lazy lists require each key to be unique, so entries must not produce
            // duplicate keys.
            val keyFactory = ItemKeyFactory(15)
            val blockEntryKey =
                `AppNetworkBlockPageKt$AppNetworkBlockPage$lambda$33$6$0$$inlined$itemsIndexed$default$1`(keyFactory, items)
            val contentType =
                `AppNetworkBlockPageKt$AppNetworkBlockPage$lambda$33$6$0$$inlined$itemsIndexed$default$2`(items)
            val itemContent = composableLambdaInstance(
                2039820996, true,
                `AppNetworkBlockPageKt$AppNetworkBlockPage$lambda$33$6$0$$inlined$itemsIndexed$default$3`(
                    items, items, shape, enabled, callback,
                    scope, context, selection, dialogOpen, pendingKey
                )
            )
            // The count comes from items.size, so the key, type and content lambdas are only
            // called with indices inside the list.
            listScope.items(items.size, blockEntryKey, contentType, itemContent)
        }
    }
}
