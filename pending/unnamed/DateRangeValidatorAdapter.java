/*
 * Binds a callback and a fixed date. Each invoke passes both, together with the argument date, to
 * DateRangeInputKt.c when kind is 0, or to DateRangeInputKt.a for any other kind.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

public final class DateRangeValidatorAdapter implements UnaryFunction {
    public final int kind;
    public final Long date;
    public final BinaryFunction callback;

    public DateRangeValidatorAdapter(BinaryFunction function, Long l, int i) {
        this.kind = i;
        this.callback = function;
        this.date = l;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DateRangeInputKt.c(this.callback, this.date, (Long) obj);
            default:
                return DateRangeInputKt.a(this.callback, this.date, (Long) obj);
        }
    }
}
