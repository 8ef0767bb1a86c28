/*
 * Declares one collect method taking a FlowCollector and a Continuation.
 */
package unnamed;

public interface CollectorSource {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
