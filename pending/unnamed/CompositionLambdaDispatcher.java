/*
 * Bundles nine captured values, a changed-flags int and a kind selector into one ComposeFunction2
 * so that a composable call can be run again later with the same arguments. Each invoke receives a
 * Composer and a boxed int, and the kind fixed at construction picks the target. Kind 0 goes to
 * ComposableLambdaImpl.h, 1 to DatePickerKt.E, 2 to DateRangeInputKt.b, and every other value goes
 * to SearchBarKt.l. All fields are final, so one instance always forwards to the same target with
 * the same values.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class CompositionLambdaDispatcher implements ComposeFunction2 {
    /**
     * Selects the switch case in invoke. The caller must pair it with arguments of the types that
     * case casts to, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    /**
     * Passed unchanged as the changed argument to every target, next to the int supplied to
     * invoke.
     */
    public final int changed;

    /**
     * Takes the nine values in slot order, then changed, then kind. Kind comes last but decides
     * how the nine slots are read.
     */
    public CompositionLambdaDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int changed, int kind) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.arg6 = obj6;
        this.arg7 = obj7;
        this.arg8 = obj8;
        this.arg9 = obj9;
        this.changed = changed;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object arg9 = this.arg9;
        Object arg8 = this.arg8;
        Object arg7 = this.arg7;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        // Values 0, 1 and 2 have their own cases, and any other kind, negative ones included,
        // falls through to the default branch.
        switch (kind) {
            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) arg1;
                // Invoke's first argument is taken as the Composer and its second as a boxed
                // Integer, so a null second argument fails on unboxing with NullPointerException.
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Only the first slot is cast here. Slots two to nine are forwarded as plain
                // objects, so only the callee checks their types.
                return ComposableLambdaImpl.h(impl, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, this.changed, composer, intValue);
            }
            case 1: {
                LazyListState lazyListState = (LazyListState) arg1;
                // Casting null to Long succeeds, so a null in this slot passes straight through to
                // the callee.
                Long l1 = (Long) arg2;
                ActivationCallback callback = (ActivationCallback) arg3;
                ActivationCallback callback2 = (ActivationCallback) arg4;
                CalendarModel calendarModel = (CalendarModel) arg5;
                DateFormatter range = (DateFormatter) arg6;
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter) arg7;
                SelectableDates selectableDates = (SelectableDates) arg8;
                DatePickerColors datePickerColors = (DatePickerColors) arg9;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return DatePickerKt.E(lazyListState, l1, callback, callback2, calendarModel, range, datePickerFormatter, selectableDates, datePickerColors, this.changed, composer2, intValue2);
            }
            case 2: {
                // Both leading slots are Longs here, while in case 1 only the second is. The slot
                // layout differs per case, so the constructor call must match the case it selects.
                Long l3 = (Long) arg1;
                Long l4 = (Long) arg2;
                ComposeFunction2 lambda = (ComposeFunction2) arg3;
                CalendarModel calendarModel2 = (CalendarModel) arg4;
                DateFormatter range2 = (DateFormatter) arg5;
                DatePickerFormatter datePickerFormatter2 = (DatePickerFormatter) arg6;
                SelectableDates selectableDates2 = (SelectableDates) arg7;
                DatePickerColors datePickerColors2 = (DatePickerColors) arg8;
                FocusRequester focusRequester = (FocusRequester) arg9;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return DateRangeInputKt.b(l3, l4, lambda, calendarModel2, range2, datePickerFormatter2, selectableDates2, datePickerColors2, focusRequester, this.changed, composer3, intValue3);
            }
            default: {
                // Reached for kind 3 and for any value outside 0 to 2. Slots seven to nine must
                // all be ComposeFunction2 instances.
                Animatable animatable = (Animatable) arg1;
                MutableFloatState mutableFloatState = (MutableFloatState) arg2;
                MutableState mutableState = (MutableState) arg3;
                MutableState mutableState2 = (MutableState) arg4;
                Modifier modifier = (Modifier) arg5;
                WindowInsets windowInsets = (WindowInsets) arg6;
                ComposeFunction2 lambda2 = (ComposeFunction2) arg7;
                ComposeFunction2 lambda3 = (ComposeFunction2) arg8;
                ComposeFunction2 lambda4 = (ComposeFunction2) arg9;
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return SearchBarKt.l(animatable, mutableFloatState, mutableState, mutableState2, modifier, windowInsets, lambda2, lambda3, lambda4, this.changed, composer4, intValue4);
            }
        }
    }
}
