package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged constant-returning lambdas. Kind 17 is the legacy export's commit, which has
 * nothing left to do once the file is written.
 */
public final class ConstantSupplier implements Function0<Unit> {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
