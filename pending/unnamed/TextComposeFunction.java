/*
 * Holds every argument for one of two TextKt calls so that the call can be replayed with a
 * Composer and an int. Two constructors fill the same fields. The String one sets kind 0 and
 * stores a TextAutoSize, while the AnnotatedString one sets kind 1 and stores an inline content
 * map in the shared slot. invoke dispatches on kind, to TextKt.i for 0 and to TextKt.b otherwise,
 * casting text and the shared slot back to the types the matching constructor stored.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

public final class TextComposeFunction implements ComposeFunction2 {
    /**
     * Set only by the constructors, to 0 for the String form and 1 for the AnnotatedString form.
     * It ties the stored types to the casts in invoke.
     */
    public final int kind;
    /**
     * Typed as CharSequence so that one field can hold either a String or an AnnotatedString.
     */
    public final CharSequence text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    // TextAutoSize for plain text, inline content map for annotated text
    public final Object autoSizeOrInlineContent;
    public final ActivationCallback onTextLayout;
    public final TextStyle style;
    /**
     * changed, changed1 and defaults are forwarded unchanged to the target call, together with the
     * int passed to invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Sets kind 0 and puts autoSize into the shared slot, so invoke can cast it back to
     * TextAutoSize.
     */
    public TextComposeFunction(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, ActivationCallback onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.autoSizeOrInlineContent = autoSize;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The String and TextAutoSize casts hold because only the first constructor sets
                // kind 0.
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextKt.i((String) this.text, this.modifier, this.color, (TextAutoSize) this.autoSizeOrInlineContent, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer, intValue);
            }
            // Any kind other than 0 lands here. Only the second constructor produces such a value,
            // and it always stores an AnnotatedString and a Map.
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // The argument order differs from the other branch: no autosize value follows
                // color, and the inline content map comes after minLines.
                return TextKt.b((AnnotatedString) this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.autoSizeOrInlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.defaults, composer2, intValue2);
            }
        }
    }

    /**
     * Sets kind 1 and stores inlineContent in the shared slot. No autosize value is taken.
     */
    public TextComposeFunction(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, ActivationCallback onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.autoSizeOrInlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
