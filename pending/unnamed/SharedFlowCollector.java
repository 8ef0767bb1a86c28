/*
 * Subclass of p0 whose O passes the continuation straight to p and returns its result.
 */
package unnamed;

public class SharedFlowCollector extends p0 implements o40 {
    @Override
    public final Object O(yy continuation) {
        return p(continuation);
    }

    public SharedFlowCollector(vz context, boolean countOrElement) {
        super(context, countOrElement);
    }
}
