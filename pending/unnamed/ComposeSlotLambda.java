/*
 * Stores the arguments of either a list item or a search bar call in one shared set of fields and
 * replays them when invoked with a Composer and an Integer. Each constructor fixes kind and fills
 * the untyped fields with its own types. The invoke method uses kind to cast those fields back and
 * to call ListItemKt.c or SearchBarKt.s. The casts are correct only because each constructor and
 * its branch agree on which object sits in which field.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ComposeSlotLambda implements Function2 {
    /**
     * A kind of 0 marks the list item form and any other value the search bar form. Only the
     * constructors set it, to 0 or 1.
     */
    public final int kind;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * The meaning of these untyped slots depends on kind. In the list item form all four hold
     * Function2 values. In the search bar form they hold the state, the shape, the colors and the
     * window insets, in that order.
     */
    public final Object slot0;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    /**
     * In the list item form this field holds ListItemColors, not a scroll behavior. The search bar
     * form stores its SearchBarScrollBehavior here.
     */
    public final Object behavior;
    /**
     * Both floats are passed on unchanged in the same position for both kinds, just before the two
     * flag words.
     */
    public final float minHeight;
    public final float maxHeight;
    public final int flagsA;
    public final int flagsB;

    /**
     * The list item constructor puts the four Function2 slot arguments into slot0 through slot3
     * and the colors into behavior.
     */
    public ComposeSlotLambda(Function2 content, Modifier modifier, Function2 slot0, Function2 slot1,
                             Function2 slot2, Function2 slot3, ListItemColors colors,
                             float minHeight, float maxHeight, int flagsA, int flagsB) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.behavior = colors;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The search bar constructor receives the state first and stores it in slot0. The content and
     * modifier fill the same shared fields as in the list item form.
     */
    public ComposeSlotLambda(SearchBarState searchBarState, Function2 content, Modifier modifier,
                             Shape shape, SearchBarColors colors, float minHeight, float maxHeight,
                             WindowInsets windowInsets, SearchBarScrollBehavior scrollBehavior,
                             int flagsA, int flagsB) {
        this.kind = 1;
        this.slot0 = searchBarState;
        this.content = content;
        this.modifier = modifier;
        this.slot1 = shape;
        this.slot2 = colors;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.slot3 = windowInsets;
        this.behavior = scrollBehavior;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        // The integer is unboxed before the branch is chosen, so a null second argument throws for
        // both kinds.
        int intValue = (Integer) arg1;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg;
                Function2 slot0 = (Function2) this.slot0;
                Function2 slot1 = (Function2) this.slot1;
                Function2 slot2 = (Function2) this.slot2;
                Function2 slot3 = (Function2) this.slot3;
                ListItemColors colors = (ListItemColors) this.behavior;
                Modifier modifier = this.modifier;
                Function2 content = this.content;
                float minHeight = this.minHeight;
                float maxHeight = this.maxHeight;
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                // The argument order here differs from the field order: content and modifier come
                // before the four slots, followed by the colors, both heights, both flag words,
                // the composer and the integer.
                return ListItemKt.c(content, modifier, slot0, slot1, slot2, slot3, colors, minHeight, maxHeight, flagsA, flagsB, composer, intValue);
            }
            // Any kind other than 0 lands here. If a list item instance ever reached this branch,
            // the cast of slot0 to SearchBarState would throw ClassCastException.
            default: {
                Composer composer = (Composer) arg;
                SearchBarState searchBarState = (SearchBarState) this.slot0;
                Shape shape = (Shape) this.slot1;
                SearchBarColors colors = (SearchBarColors) this.slot2;
                WindowInsets windowInsets = (WindowInsets) this.slot3;
                SearchBarScrollBehavior scrollBehavior = (SearchBarScrollBehavior) this.behavior;
                Modifier modifier = this.modifier;
                Function2 content = this.content;
                float minHeight = this.minHeight;
                float maxHeight = this.maxHeight;
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                // The state goes first, as in the constructor. The scroll behavior follows the
                // window insets, and the flag words precede the composer and the integer.
                return SearchBarKt.s(searchBarState, content, modifier, shape, colors, minHeight, maxHeight, windowInsets, scrollBehavior, flagsA, flagsB, composer, intValue);
            }
        }
    }
}
