/*
 * Function0 that, when invoked, passes one fixed code string and a one-character suffix to the
 * stored dialer. Kinds 0 to 2 each have their own code, and any other kind uses a fourth. It
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceCodeDialer implements Function0 {
    public final int kind;
    public final Function2 dialer;

    public ServiceCodeDialer(int i, Function2 function2) {
        this.kind = i;
        this.dialer = function2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.dialer;
        switch (i) {
            case 0:
                // The dialer gets the code and the suffix as separate arguments; the suffix is "*"
                // for every kind except 1, which uses "#".
                function2.invoke("*#*#54638#*#", "*");
                return unit;
            case 1:
                function2.invoke("*#06", "#");
                return unit;
            case 2:
                function2.invoke("*#*#284#*#", "*");
                return unit;
            default:
                function2.invoke("*#*#4636#*#", "*");
                return unit;
        }
    }
}
