/*
 * Picks one of three composable bodies by the kind fixed at construction and runs it with the
 * composer and change flags passed to invoke. Kinds 0 and 1 cast the four stored fields and hand
 * them to other composable functions. Any other kind lays out a dialog column: the title, the
 * caller's content, a button built from the local context, and a done button tied to the shared
 * state and onDone. The fields are typed Any?, so each kind depends on the constructor storing the
 * types its branch casts to.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenor.app.ui.WineUIButton
import com.fenbenor.app.ui.theme.IOSComponentsKt

class DialogContentLambda3 : Function2Action {
    val kind: Int
    val title: Any?
    val state: Any?
    val content: BaseFunction?
    val onDone: Any?
    constructor(title: String, content: ComposableLambda2, onDone: Function0Action, state: MutableState<*>) {
        this.kind = 2
        this.title = title
        this.state = state
        this.content = content
        this.onDone = onDone
    }
    /**
     * Accepts any kind; the caller must store fields whose runtime types match that kind's casts,
     * or invoke throws ClassCastException.
     */
    constructor(title: Any?, state: Any?, content: BaseFunction?, onDone: Any?, kind: Int) {
        this.kind = kind
        this.title = title
        this.state = state
        this.content = content
        this.onDone = onDone
    }
    /**
     * a is the Composer and b the change flags; kinds 0 and 1 return what the called function
     * returns, and the dialog branch returns Unit.
     */
    override fun invoke(a: Any?, b: Any?): Any {
        when (kind) {
            0 -> {
                // For this kind the field names do not match their use: title holds the Modifier
                // and onDone the provider.
                return BasicTextContextMenuProviderKt.e((title as Modifier), (state as MutableState<*>), (content as Function2Action), (onDone as BasicTextContextMenuProvider), (a as Composer), (b as Int))
            }
            1 -> {
                // Here title holds the callback, state a string and onDone a second string.
                return IOSComponentsKt.restartIosComponent((title as Function0Action), (state as String), (content as ComposableLambda2), (onDone as String), (a as Composer), (b as Int))
            }
            else -> {
                val title = (title as String)
                val content = (content as ComposableLambda2)
                val onDone = (onDone as Function0Action)
                val state = (state as MutableState<*>)
                val composer = a as Composer
                val changed = b as Int
                // The fixed group key keeps this body in the same slot across recompositions.
                composeWith(478926520, composer, changed) {
                    val context = LocalContext.current
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(text = title, modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), style = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium, fontSize = 19.sp, textAlign = TextAlign.Center, lineHeight = 24.sp))
                        // The caller's content runs in the column scope with fixed flags, not the
                        // incoming ones.
                        content.invoke(this, currentComposer, 6)
                        Spacer(Modifier.height(18.dp))
                        // Keyed on context, so the handler is rebuilt only when the context
                        // changes.
                        val systemToolAction = remember(context) {
                            QuickActionHandler(context, 4)
                        }
                        WineUIButton("系统界面调节工具", systemToolAction, Modifier.fillMaxWidth().padding(horizontal = 10.dp), true)
                        Spacer(Modifier.height(20.dp))
                        // Rebuilt only when onDone changes.
                        val doneAction = remember(onDone) {
                            ResetAndLaunchAction(state, onDone, 2)
                        }
                        WineUIButton("完成", doneAction, Modifier.fillMaxWidth().padding(horizontal = 10.dp))
                    }
                }
            }
        }
        return Unit
    }
}

// Runs composable content on the composer handed over by the caller; only the force flag applies to it.
private fun composeWith(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    // With changed 11 the content gets 11 and 1 = 1; with changed 10 it gets 0.
    composableLambdaInstance(key, true, content).invoke(composer, changed and 1)
}
