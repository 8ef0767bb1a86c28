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
import androidx.compose.runtime.`ComposableSingletons$RecomposerKt`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.`ComposableSingletons$SubcomposeLayoutKt`
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.`ComposableSingletons$Wrapper_androidKt`
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import com.fenbenor.app.`ComposableSingletons$MainActivityKt`
import com.fenbenor.app.ui.theme.BlueStudioCJDTheme

// Several two-argument lambda bodies merged into one class; [kind] selects the body to run.
public class ComposableLambda2(public val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Composable kinds return Unit; argument types that do not match the kind throw
     * ClassCastException.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            1 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
            }
            2 -> return runComposable(p1, p2) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                    content = `ComposableSingletons$MainActivityKt`.surfaceContent
                )
            }
            3 -> return runComposable(p1, p2) {
                BlueStudioCJDTheme(content = `ComposableSingletons$MainActivityKt`.themeContent)
            }
            4 -> return runComposable(p1, p2) {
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
                Icon(localIcon, "返回", modifier = Modifier.size(24.dp), tint = localOnSurface)
            }
            8 -> return runComposable(p1, p2) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            9 -> return `ComposableSingletons$RecomposerKt`.a(p1 as Composer, p2 as Int)
            10 -> return `ComposableSingletons$SubcomposeLayoutKt`.a(p1 as Composer, p2 as Int)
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
            17 -> return `ComposableSingletons$Wrapper_androidKt`.a(p1 as Composer, p2 as Int)
            // Kinds 18 to 24 cast both arguments first, so a node or value of the wrong type
            // throws ClassCastException before any call is made.
            18 -> return ComposeUiNode.Companion.e(p1 as ComposeUiNode, p2 as Modifier)
            19 -> return ComposeUiNode.Companion.f(p1 as ComposeUiNode, p2 as Density)
            20 -> return ComposeUiNode.Companion.g(p1 as ComposeUiNode, p2 as CompositionLocalMap)
            21 -> return ComposeUiNode.Companion.i(p1 as ComposeUiNode, p2 as MeasurePolicy)
            22 -> return ComposeUiNode.Companion.d(p1 as ComposeUiNode, p2 as LayoutDirection)
            23 -> return ComposeUiNode.Companion.h(p1 as ComposeUiNode, p2 as ViewConfiguration)
            24 -> return ComposeUiNode.Companion.a(p1 as ComposeUiNode, p2 as Int)
            25 -> {
                // Folds one element into the context, keeping the continuation interceptor outermost
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val plus: CoroutineContext
                // Removing the element's key first means an element with the same key already in
                // the context is replaced rather than kept twice.
                val minusKey = acc.minusKey(element.key)
                // If nothing else remains, the element alone is the result.
                if (minusKey === EmptyCoroutineContext) {
                    plus = element
                } else {
                    // When the remaining context holds a continuation interceptor, it is pulled
                    // out so it can be added back last, at the outer end.
                    val interceptor = minusKey[ContinuationInterceptor]
                    plus = if (interceptor == null) {
                        gu(element, minusKey)
                    } else {
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        // If the interceptor was the only thing left, the result holds just the
                        // interceptor and the new element.
                        if (left === EmptyCoroutineContext) {
                            gu(interceptor, element)
                        } else {
                            // The element joins the other entries first, and the interceptor is
                            // then put around them, so it stays outermost.
                            gu(interceptor, gu(element, left))
                        }
                    }
                }
                return plus
            }
            26 -> {
                // The flag is returned unchanged whatever the element is; the cast only checks
                // that the second argument is a context element.
                val acc = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                return acc
            }
            27 -> {
                val p1 = p1 as CoroutineContext
                val p2 = p2 as CoroutineContext.Element
                // The right-hand element replaces any entry with the same key in the left context.
                return p1.plus(p2)
            }
            28 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
        // Any kind other than 0 to 28 ends up here: the second argument runs as a draw block on
        // the draw scope, and the result is always Unit.
        val p1 = p1 as DrawScope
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
