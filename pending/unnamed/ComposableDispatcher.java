/*
 * Bundles eight untyped captured values and an int flag word so one of two composable calls can
 * run later through a Composer-and-mask function. Case 0 treats the first slot as a
 * ComposableLambdaImpl and passes the other seven through untouched. Any other index casts all
 * eight slots to the date-input parameter types and calls DateInputKt.b. Slots must be filled in
 * the order the chosen branch expects, because wrong types surface only as a ClassCastException
 * when invoke runs.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;

public final class ComposableDispatcher implements Function2 {
    public final int caseIndex;
    public final int flags;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;

    /**
     * obj1 to obj8 map in order to arg0 to arg7. i becomes flags and i2 the case index, so
     * swapping the two trailing ints still compiles.
     */
    public ComposableDispatcher(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int i, int i2) {
        this.caseIndex = i2;
        this.arg0 = obj1;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.arg5 = obj6;
        this.arg6 = obj7;
        this.arg7 = obj8;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = ((Integer) changedArg).intValue();
        switch (this.caseIndex) {
            case 0:
                ComposableLambdaImpl impl = (ComposableLambdaImpl) this.arg0;
                Composer composer = (Composer) composerArg;
                return ComposableLambdaImpl.q(impl, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.flags, composer, changed);
            default:
                // The first slot is cast to a boxed Long, so null passes the cast; all eight casts
                // run before DateInputKt.b is entered.
                return DateInputKt.b((Long) this.arg0, (Function1) this.arg1, (CalendarModel) this.arg2, (DateFormatter) this.arg3, (DatePickerFormatter) this.arg4, (SelectableDates) this.arg5, (DatePickerColors) this.arg6, (FocusRequester) this.arg7, this.flags, (Composer) composerArg, changed);
        }
    }
}
