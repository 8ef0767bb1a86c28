package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.fenbenor.app.ui.pages.`ComposableSingletons$AppNetworkBlockPageKt`
import com.fenbenor.app.utils.NetworkBlockedApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 联网黑名单列表构建器
 *
 * 用作 LazyListScope 的列表内容构建器，根据加载状态和列表数据
 * 动态生成加载占位、空状态占位或应用项列表。
 */
@Suppress("UNCHECKED_CAST")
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
            listScope.item(contentType = null, content = compiledContent(loadingContent))
            return
        }
        if (items.isEmpty()) {
            val emptyContent = `ComposableSingletons$AppNetworkBlockPageKt`.INSTANCE.`getLambda$1767757814$app`()
            listScope.item(contentType = null, content = compiledContent(emptyContent))
        } else {
            // Each app is keyed by its package name, which is unique in the list. A tap chooses or
            // drops the app (applied at once while the block is on); without an activation path it asks for one.
            listScope.itemsIndexed(items, key = { _, app -> (app as NetworkBlockedApp).packageName }) { index, item ->
                val app = item as NetworkBlockedApp
                val selected = app.packageName in (selection.value as Set<*>)
                Box(modifier = Modifier.clip(shape).clickable(enabled = dialogOpen.value != true) {
                    if (!enabled) callback()
                    else scope.launch {
                        initNetworkBlock(context, dialogOpen as MutableState<Boolean>, app, !selected,
                            selection as MutableState<Set<String>>, pendingKey as MutableState<Boolean>)
                    }
                }) {
                    AppNetworkBlockItem(app, dialogOpen.value != true, selected, index == items.lastIndex)
                }
            }
        }
    }
}

// A compiled singleton typed as the composable content it is (a cast to the function type would check an arity
// that the singleton's class does not report).
@Suppress("UNCHECKED_CAST")
internal fun <T> compiledContent(lambda: Any): T = lambda as T
