package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenor.app.ui.components.LoadingIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Several three-argument (scope, composer, changed) lambda bodies merged into one class; [kind]
// selects the body to run.
public class ComposeLambdaSwitch(public val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // The network block page's list while it loads, and when no app may use the network. The item
            // scope's flags are not the body's: only the forced-recomposition bit is passed on.
            3 -> runComposable(p2, (p3 as Int) and 1) { LoadingIndicator("正在加载应用列表...") }
            5 -> runComposable(p2, (p3 as Int) and 1) { Text("没有可以联网的软件", Modifier.padding(16.dp), MaterialTheme.colorScheme.onSurfaceVariant) }
            // The wireless debugging page's pairing buttons.
            19 -> runComposable(p2, p3) { Text("开始配对") }
            20 -> runComposable(p2, p3) { Text("重新搜索") }
        }
        return Unit
    }

    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
