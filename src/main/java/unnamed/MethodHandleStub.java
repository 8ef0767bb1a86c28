/*
 * Holds method-handle fields. The no-argument constructor sets handleKind and artFieldOrMethod to
 * zero; type stays null and the other two fields keep their defaults.
 */
package unnamed;

import java.lang.invoke.MethodType;

public class MethodHandleStub {
    private MethodHandleStub cachedSpreadInvoker;
    private MethodType nominalType;
    private final MethodType type = null;
    protected final int handleKind;
    protected final long artFieldOrMethod;

    public MethodHandleStub() {
        this.handleKind = 0;
        this.artFieldOrMethod = 0L;
    }
}
