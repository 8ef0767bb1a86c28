/*
 * Captures every argument of a text call so it can be replayed later as a two-argument function of
 * a Composer and an Integer. Which constructor runs decides variant: the AnnotatedString form with
 * a Map sets 0, and the String form with a TextAutoSize sets 1. On invoke, the stored values are
 * passed on first, then the stored changed and changedDefault, then the two call arguments.
 * Variant 0 goes to BasicTextKt.o and any other variant to BasicTextKt.t.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

public final class BasicTextLambda implements Function2 { public final int variant;
    /**
     * Holds either an AnnotatedString or a String; variant records which one, and invoke casts it
     * back on that basis.
     */
    public final CharSequence text;

    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int minLines;
    public final boolean softWrap;
    public final int overflow;
    public final int maxLines;
    /**
     * One slot serves both constructors: it holds the Map from the first or the TextAutoSize from
     * the second, so it is only meaningful together with variant.
     */
    public final Object extra;
    public final ColorProducer color;
    public final int changed;
    public final int changedDefault;
    public BasicTextLambda(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int minLines, boolean softWrap, int overflow, int maxLines, Map extra, ColorProducer color, int changed, int changedDefault)
    { this.variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.extra = extra;
        this.color = color;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
    /**
     * This constructor takes color before the TextAutoSize, unlike the first one, but both fill
     * the same fields.
     */
    public BasicTextLambda(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int minLines, boolean softWrap, int overflow, int maxLines, ColorProducer color, TextAutoSize extra, int changed, int changedDefault)
    { this.variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.color = color;
        this.extra = extra;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    { switch(variant) {
            // A variant-0 instance always holds an AnnotatedString and a Map, so these casts match
            // what the first constructor stored.
            case 0: { AnnotatedString annotatedText = (AnnotatedString)text; Map inlineContent = (Map)extra;
                Composer composer = (Composer)p1; int changedFlags = ((Integer)p2).intValue();
                return BasicTextKt.o(annotatedText, modifier, style, onTextLayout, minLines, softWrap, overflow, maxLines, inlineContent, color, changed, changedDefault, composer, changedFlags);
            }
            default: { String plainText = (String)text; TextAutoSize autoSize = (TextAutoSize)extra;
                Composer composer = (Composer)p1; int changedFlags = ((Integer)p2).intValue();
                return BasicTextKt.t(plainText, modifier, style, onTextLayout, minLines, softWrap, overflow, maxLines, color, autoSize, changed, changedDefault, composer, changedFlags);
            }
        }
    }
}
