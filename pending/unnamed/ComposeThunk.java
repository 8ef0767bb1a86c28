/*
 * A zero-argument thunk that defers one of three calls until invoke. Opcode 0 passes a Context, a
 * function, a CompositionContext, a SaveableStateRegistry and a View to AndroidView_androidKt.f.
 * Opcode 1 passes a DateInputValidator, a CalendarModel, a DateInputFormat, a Locale and a
 * MutableState to DateInputKt.d. Any other opcode calls DatePickerKt.s. Five Object slots and one
 * int are filled at construction and cast per opcode inside invoke.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import java.util.Locale;

public final class ComposeThunk implements hh0 {
    /**
     * Fixes opcode 2, so invoke takes the default branch, and stores its arguments in the slot
     * order that branch reads them.
     */
    public ComposeThunk(Long l, Long l2, yn0 range, int i, SelectableDates selectableDates, Locale locale) {
        this.$opcode = 2;
        this.$first = l;
        this.$second = l2;
        this.$third = range;
        this.$value = i;
        this.$fourth = selectableDates;
        this.$fifth = locale;
    }

    /**
     * Each branch casts the slots to the types its call needs. The int $value goes between the
     * Object arguments: fifth in opcodes 0 and 1, and fourth in the default branch.
     */
    @Override
    public final Object invoke() {
        switch (this.$opcode) {
            case 0:
                Context context = (Context) this.$first;
                ih0 function1 = (ih0) this.$second;
                CompositionContext compositionContext = (CompositionContext) this.$third;
                SaveableStateRegistry saveableStateRegistry = (SaveableStateRegistry) this.$fourth;
                View view = (View) this.$fifth;
                return AndroidView_androidKt.f(context, function1, compositionContext, saveableStateRegistry, this.$value, view);
            case 1:
                DateInputValidator dateInputValidator = (DateInputValidator) this.$first;
                CalendarModel calendarModel = (CalendarModel) this.$second;
                DateInputFormat dateInputFormat = (DateInputFormat) this.$third;
                Locale locale = (Locale) this.$fourth;
                MutableState mutableState = (MutableState) this.$fifth;
                return DateInputKt.d(dateInputValidator, calendarModel, dateInputFormat, locale, this.$value, mutableState);
            default:
                // Reached for opcode 2 and any other unmatched value; the two Long slots are cast
                // without unboxing, so null values reach the callee as null.
                return DatePickerKt.s((Long) this.$first, (Long) this.$second, (yn0) this.$third, this.$value, (SelectableDates) this.$fourth, (Locale) this.$fifth);
        }
    }

    // Selects which wrapped call invoke() makes.
    public final int $opcode;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final int $value;
    public final Object $fourth;
    public final Object $fifth;

    /**
     * The int value comes first and the opcode second; both are ints, so the compiler cannot catch
     * them if they are swapped.
     */
    public ComposeThunk(int i, int opcode, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.$opcode = opcode;
        this.$first = obj;
        this.$second = obj2;
        this.$third = obj3;
        this.$fourth = obj4;
        this.$value = i;
        this.$fifth = obj5;
    }
}
