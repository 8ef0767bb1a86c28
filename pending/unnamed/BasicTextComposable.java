/*
 * Wraps one call to a text composable as a two-argument function object, so the call can be run
 * later with a Composer and a changed-flag integer. The constructor captures every argument.
 * invoke chooses between two targets by kind. Kind 0 treats the text as an AnnotatedString with a
 * Map of inline content and calls BasicTextKt.q. Any other kind treats the text as a String with a
 * ColorProducer and calls BasicTextKt.b.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

public final class BasicTextComposable implements Function2 {
    public final int kind;
    /**
     * Typed as CharSequence so that both branches can share it. Kind 0 needs an AnnotatedString
     * here and every other kind needs a String, otherwise the cast in invoke throws
     * ClassCastException.
     */
    public final CharSequence $text;
    public final Modifier $modifier;
    public final TextStyle $style;
    public final Function1 $onTextLayout;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final int $minLines;
    /**
     * Holds a Map for kind 0 and a ColorProducer for other kinds, and the same kind-to-type
     * pairing applies.
     */
    public final Object $inlineContentOrColor;
    /**
     * $$changed and $$default are passed unchanged as the two ints that follow the inline-content
     * or colour argument.
     */
    public final int $$changed;
    public final int $$default;

    public BasicTextComposable(CharSequence charSequence, Modifier modifier, TextStyle textStyle, Function1 function1, int i, boolean z, int i2, int i3, Object obj, int i4, int i5, int i6) {
        this.kind = i6;
        this.$text = charSequence;
        this.$modifier = modifier;
        this.$style = textStyle;
        this.$onTextLayout = function1;
        this.$overflow = i;
        this.$softWrap = z;
        this.$maxLines = i2;
        this.$minLines = i3;
        this.$inlineContentOrColor = obj;
        this.$$changed = i4;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AnnotatedString annotatedString = (AnnotatedString) this.$text;
                Map inlineContent = (Map) this.$inlineContentOrColor;
                Composer composer = (Composer) obj;
                // The second argument is unboxed from Integer, so passing null throws
                // NullPointerException.
                int changed = (Integer) obj2;
                return BasicTextKt.q(annotatedString, this.$modifier, this.$style, this.$onTextLayout, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, inlineContent, this.$$changed, this.$$default, composer, changed);
            default:
                String str = (String) this.$text;
                ColorProducer color = (ColorProducer) this.$inlineContentOrColor;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                return BasicTextKt.b(str, this.$modifier, this.$style, this.$onTextLayout, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, color, this.$$changed, this.$$default, composer2, changed2);
        }
    }
}
