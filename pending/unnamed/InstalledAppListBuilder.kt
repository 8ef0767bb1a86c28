/*
 * Fills a lazy list with exactly one kind of content, chosen from constructor state each time
 * invoke runs: one header item, one fixed placeholder item when there are no apps, or one row per
 * app. The constructor captures the data and callbacks the rows need, and invoke only reads them.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenbenor.app.ui.`ComposableSingletons$InstalledAppSelectorKt`
import com.fenbenor.app.ui.`InstalledAppSelectorKt$InstalledAppSelector$lambda$4$5$0$$inlined$itemsIndexed$default$1`
import com.fenbenor.app.ui.`InstalledAppSelectorKt$InstalledAppSelector$lambda$4$5$0$$inlined$itemsIndexed$default$2`
import com.fenbenor.app.ui.`InstalledAppSelectorKt$InstalledAppSelector$lambda$4$5$0$$inlined$itemsIndexed$default$3`

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance stand wherever a LazyListScope
 * receiver lambda is expected.
 */
class InstalledAppListBuilder(
    val showHeader: Boolean,
    val apps: List<Any?>,
    val headerText: String,
    val selectedPackages: Set<String>,
    val showIcons: Boolean,
    val onSelect: (Any?) -> Unit,
    val onDeselect: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
                    // The header takes precedence, so when showHeader is true no app rows are
                    // added even if apps is non-empty.
                    if (showHeader) {
                        scope.item(
                            content = composableLambdaInstance(
                                -2069850379,
                                true,
                                PageContentLambda3(headerText, 1),
                            ),
                        )
                    } else if (apps.isEmpty()) {
                        // This shared item receives none of the captured state, so it looks the
                        // same every time.
                        scope.item(
                            content = `ComposableSingletons$InstalledAppSelectorKt`.`lambda$2077358124`,
                        )
                    } else {
                        // Indexed items: key, content type and row content for each app
                        val keySelector = SwitchingBinaryLambda(4)
                        // With three apps, this adds rows for indexes 0 to 2; each row gets the
                        // selection set, the icon flag and both callbacks.
                        scope.items(
                            apps.size,
                            `InstalledAppSelectorKt$InstalledAppSelector$lambda$4$5$0$$inlined$itemsIndexed$default$1`(keySelector, apps),
                            `InstalledAppSelectorKt$InstalledAppSelector$lambda$4$5$0$$inlined$itemsIndexed$default$2`(apps),
                            composableLambdaInstance(
                                2039820996,
                                true,
                                `InstalledAppSelectorKt$InstalledAppSelector$lambda$4$5$0$$inlined$itemsIndexed$default$3`(
                                    apps, selectedPackages, apps, showIcons, onSelect, onDeselect,
                                ),
                            ),
                        )
                    }
                }
}
