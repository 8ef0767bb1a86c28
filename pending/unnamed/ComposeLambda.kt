/*
 * Acts as a composable lambda that picks its output from caseIndex and passes the stored color to
 * each branch. Case 0 hands content, as a Modifier, to AndroidCursorHandle_androidKt.b. Case 1
 * emits a full-size layout node that centers one bold text line. Any other case hands content, as
 * a four-argument function, to VectorPainterKt.a. Only case 1 builds UI inline, and it follows the
 * composer's node protocol: start node, create or reuse it, apply policy, locals, key hash and
 * modifier, then end node.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ComposeLambda public constructor(
    val caseIndex: Int,
    val color: Long,
    val content: Any?,
) : (Composer, Int) -> Any? {
    /**
     * Fixes caseIndex 0, so content must be a Modifier.
     */
    public constructor(modifier: Modifier, color: Long) : this(0, color, modifier)

    @kotlin.Suppress(names = ["UNCHECKED_CAST"])
    public override operator fun invoke(composer: Composer, changed: Int): Any? {
        when (this.caseIndex) {
            0 -> return AndroidCursorHandle_androidKt.b(color, content as Modifier, composer, changed)
            1 -> {
                val text = content as String
                // The body runs when the low two bits of changed are not 2 or when the composer
                // refuses to skip; otherwise skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1033488334, changed, -1, "com.example.app.ui.WineUIButton.<anonymous> (StatusBarIconsDialog.kt:341)")
                    }
                    val modifier = Modifier.fillMaxSize()
                    // Center alignment with propagateMinConstraints false, so the text child keeps
                    // its own size and sits in the middle of the full-size box.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // Compared further down with the remembered value to decide whether the key
                    // hash must be rewritten.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val companion = ComposeUiNode.Companion
                    val nodeFactory = companion.Constructor
                    // A node can only be emitted with an applier present; invalidApplier raises
                    // the runtime's error otherwise.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // Inserting means this is the first composition at this position, so a new
                    // node is built; on recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.`constructor-impl`(composer)
                    val setKeyHash = Outlines.applyMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, localMap)
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, which avoids redundant writes on recomposition.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        Outlines.applyCompositeKeyHash(setKeyHash, keyHash, nodeComposer, keyHash)
                    }
                    // The materialized modifier is set after the measure policy and locals, on the
                    // same node.
                    Updater.`set-impl`(nodeComposer, materialized, companion.SetModifier)
                    // Starts from the theme's bodyLarge and overrides only the size (17.5sp) and
                    // the weight (bold).
                    val style = MaterialTheme.INSTANCE.getTypography(composer, 6).bodyLarge
                        .copy(fontSize = 17.5.sp, fontWeight = FontWeight.Bold)
                    TextKt.`Text-Nvy7gAk`(text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 131066)
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> return VectorPainterKt.a(content as Function4<Any?, Any?, Any?, Any?, Unit>, color, composer, changed)
        }
    }
}
