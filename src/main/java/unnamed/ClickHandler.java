package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged no-argument lambdas, chosen by kind. Kind 6 deletes a partly written legacy
 * export file.
 */
public final class ClickHandler implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((File) target).delete();
        return Unit.INSTANCE;
    }
}
