package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Several three-argument (scope, composer, changed) lambda bodies merged into one class; [kind]
// selects the body to run.
public class ComposeLambdaSwitch(public val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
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
