/*
 * Draws small Compose UI pieces and combines coroutine contexts through one two-argument function,
 * choosing the body by kind. Kinds with a composable body treat the two arguments as the composer
 * and change flags and hand them to runComposable. Kinds 26 to 28 treat them as coroutine context
 * values. Every other kind treats them as a draw scope and a draw block.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import com.fenbenor.app.`ComposableSingletons$MainActivityKt`
import com.fenbenor.app.ui.theme.BlueStudioCJDTheme

// Several two-argument lambda bodies merged into one class; [kind] selects the body to run.
public class ComposableLambda2(public val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * What p1 and p2 must be depends on kind, and a mismatch throws ClassCastException from the
     * casts below.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Each composable branch returns Unit, the result of runComposable. Kinds 9, 10 and 17
            // to 25 have no branch here, so they reach the draw path at the end.
            0 -> return runComposable(p1, p2) {
                // A null content description leaves the icon unlabelled for accessibility. Kinds
                // 5, 6, 8 and 12 draw the same icon.
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            1 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
            }
            2 -> return runComposable(p1, p2) {
                // The surface fills all available space with the theme background and hosts a
                // composable held by ComposableSingletons.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                    content = `ComposableSingletons$MainActivityKt`.`lambda$_26195130$app` as @Composable () -> Unit
                )
            }
            3 -> return runComposable(p1, p2) {
                // The theme wraps another stored composable.
                BlueStudioCJDTheme(content = `ComposableSingletons$MainActivityKt`.`lambda$1438481259$app` as @Composable () -> Unit)
            }
            4 -> return runComposable(p1, p2) {
                // This is the same chevron as kind 0, but it has a description, so accessibility
                // services announce it.
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "打开", tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            5 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            6 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            7 -> return runComposable(p1, p2) {
                val localIcon = Icons.AutoMirrored.Filled.ArrowBack
                val localOnSurface = MaterialTheme.colorScheme.primary
                // The icon is fixed at 24 dp and tinted with the primary color rather than the
                // default tint.
                Icon(localIcon, "返回", modifier = Modifier.size(24.dp), tint = localOnSurface)
            }
            8 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            11 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = MaterialTheme.colorScheme.onBackground)
            }
            12 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            13 -> return runComposable(p1, p2) {
                Text("6位配对码")
            }
            14 -> return runComposable(p1, p2) {
                Text("自定义 TCP 端口 (1024-65535)")
            }
            15 -> return runComposable(p1, p2) {
                Text("开源许可")
            }
            16 -> return runComposable(p1, p2) {
                Text(
                    text = "Shizuku\nCopyright (C) 2021 Rikka\n\nLicensed under the Apache License, Version 2.0.",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            26 -> {
                // As a fold step, this returns the accumulator unchanged and ignores the element,
                // so folding with true yields true. The element is still cast, so a non-Element
                // argument throws.
                val acc = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                return acc
            }
            27 -> {
                // The element on the right replaces any element in p1 with the same key.
                val p1 = p1 as CoroutineContext
                val p2 = p2 as CoroutineContext.Element
                return p1.plus(p2)
            }
            // This does the same as kind 27 in one expression.
            28 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
        // Any kind other than those above ends up here: the second argument runs as a draw block on
        // the draw scope, and the result is always Unit.
        val p1 = p1 as DrawScope
        // The cast checks only that p2 is a one-argument function, so a wrong parameter type fails
        // at invoke instead.
        val p2 = p2 as Function1<DrawScope, Unit>
        p2.invoke(p1)
        return Unit
    }

    // Runs a composable body with the composer and change flags handed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
