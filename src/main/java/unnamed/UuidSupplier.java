/*
 * Function0 singletons that return a fresh random UUID string for kind 0 and null for any other
 * kind. Arity 0 is passed to Lambda, matching a function that takes no arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.UUID;

public final class UuidSupplier extends Lambda implements Function0 {
    public static final UuidSupplier UUID_SUPPLIER = new UuidSupplier(0, 0);
    public static final UuidSupplier NULL_SUPPLIER = new UuidSupplier(0, 1);
    public static final UuidSupplier NULL_SUPPLIER_2 = new UuidSupplier(0, 2);
    public final int kind;

    public UuidSupplier(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call makes a new random UUID, whose string form is 36 characters including
                // hyphens.
                return UUID.randomUUID().toString();
            default:
                return null;
        }
    }
}
