/*
 * Continuation for PairingStateCollector.handlePairingState: when resumed, it stores the incoming
 * value in result and calls that method again with itself, so the method can carry on from state.
 */
package com.fenbenor.app.adb;

import unnamed.Continuation;
import unnamed.ContinuationImpl;

public final class SuspendDelegate extends ContinuationImpl {
    public Object result;
    public int state;
    public final PairingStateCollector collector;

    public SuspendDelegate(PairingStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // mark the call as a resumption
        this.state |= 0x80000000;
        // The null first argument leaves the collector to read what it needs from this object, not
        // from a new value.
        return this.collector.handlePairingState(null, this);
    }
}
