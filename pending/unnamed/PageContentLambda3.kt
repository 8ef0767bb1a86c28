/*
 * Draws one of four small composable pieces, chosen by kind, around the stored text. Kinds 0 and 2
 * decorate a search field: a placeholder hint shows while the text is empty, with the label lambda
 * from the first argument drawn over it. Kind 1 centres a loading indicator captioned by the text.
 * Any other kind shows a fixed library credit block, then the text in a selectable area. Every
 * branch runs through composeWith under its own group key.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenor.app.ui.components.LoadingIndicator

class PageContentLambda3(
    val text: String,
    val kind: Int,
) : ComposableLambda2 {
    /**
     * a is the label lambda for kinds 0 and 2 and is not read by the others; b is the Composer and
     * c the change flags.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any {
        val composer = b as Composer
        val changed = c as Int
        when (kind) {
            0 -> {
                val label = (a as Function2Action)
                // Kinds 0 and 2 build the same tree under different keys, so their composition
                // slots stay apart.
                composeWith(2122424987, composer, changed) {
                    Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                        // The placeholder is drawn before the label, so inside the Box the label
                        // is drawn on top of it.
                        if (TextChecks.isEmptyText(text)) {
                            val colors = MaterialTheme.colorScheme
                            val typography = MaterialTheme.typography
                            Text(text = "搜索应用名称或包名", style = typography.bodyMedium.copy(color = colors.onSurfaceVariant.copy(alpha = 0.75f)))
                        }
                        // Passes bits 1 to 3 of the outer flags to the label: changed 22 gives 22
                        // and 14 = 6, while the group itself gets 22 and 1 = 0.
                        label.invoke(currentComposer, changed and 0xe)
                    }
                }
            }
            1 -> {
                composeWith(-2069850379, composer, changed) {
                    // The fixed 220 dp height keeps the loading area the same size whatever the
                    // caption.
                    Box(modifier = Modifier.fillMaxWidth().height(220.dp), contentAlignment = Alignment.Center) {
                        LoadingIndicator(text)
                    }
                }
            }
            2 -> {
                val label = (a as Function2Action)
                composeWith(2011606276, composer, changed) {
                    Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                        if (TextChecks.isEmptyText(text)) {
                            val colors = MaterialTheme.colorScheme
                            val typography = MaterialTheme.typography
                            Text(text = "搜索应用名称或包名", style = typography.bodyMedium.copy(color = colors.onSurfaceVariant.copy(alpha = 0.75f)))
                        }
                        label.invoke(currentComposer, changed and 0xe)
                    }
                }
            }
            else -> {
                composeWith(1129763675, composer, changed) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(text = "AndroidLiquidGlass / Backdrop", style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface))
                        Spacer(Modifier.height(4.dp))
                        Text(text = "版本 2.0.1 · Apache License 2.0", style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant))
                        Text(text = "源码：https://github.com/Kyant0/AndroidLiquidGlass", modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.primary))
                        Spacer(Modifier.height(16.dp))
                        // A new TextLambda of kind 1 is made on each recomposition and run inside
                        // SelectionContainer, so the user can select and copy the text.
                        val selectableText = TextLambda(text, 1)
                        SelectionContainer {
                            // Flags of 0 give the text lambda no change information from this
                            // caller.
                            selectableText.invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
        return Unit
    }
}

// Runs composable content on the composer handed over by the caller; only the force flag applies to it.
private fun composeWith(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed and 1)
}
