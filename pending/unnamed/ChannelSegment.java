/*
 * Splits a segment into cells of two array slots each and moves each cell's state slot through
 * compare-and-set transitions. Cancellation is the main path: cancelCell finds the cell and reads
 * its state. A waiting receiver or sender is swapped for an interrupted marker, after which the
 * element slot is cleared and the cell is released. In releaseCell, only a first-half index is
 * reported to the owning channel by its global cell number, and every release ends in
 * onCellCleared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends SegmentBase {
    public final ChannelCore channel;
    // Two slots per cell: the element at index * 2, the state at index * 2 + 1.
    public final AtomicReferenceArray cells;

    /**
     * Every slot of the array starts as null, for elements and states alike. The array length is
     * twice the segment size, because each cell takes two slots.
     */
    public ChannelSegment(long id, ChannelSegment prev, ChannelCore core, int i) {
        super(id, prev, i);
        this.channel = core;
        this.cells = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    /**
     * Callers that pass index values rely on this size: cancelCell treats indexes at or above it
     * as the second half.
     */
    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void cancelCell(int index, CancelHandler cancelHandler) {
        // An index at or above the size is folded back into the cell range, and the fact that it
        // was high is kept. For a size S, index S + 3 becomes cell 3, element slot 6 and state
        // slot 7, with secondHalf true.
        int size = ChannelConstants.SEGMENT_SIZE;
        boolean secondHalf = index >= size;
        if (secondHalf) {
            index -= size;
        }
        int elementSlot = index * 2;
        this.cells.get(elementSlot);
        // The loop re-reads the state until it can act. A failed compare-and-set repeats it. So
        // does a cell in RESUMING_RCV or RESUMING_SND, because neither state matches a return
        // branch and control falls back to the top.
        while (true) {
            Object state = getState(index);
            if (!(state instanceof ReceiverWaiter) && !(state instanceof SenderWaiter)) {
                // A cell that is already interrupted only needs its element dropped. No release is
                // repeated here.
                if (state == ChannelConstants.INTERRUPTED_RCV || state == ChannelConstants.INTERRUPTED_SND) {
                    setElement(index, null);
                    return;
                }
                if (state != ChannelConstants.RESUMING_RCV) {
                    if (state != ChannelConstants.RESUMING_SND) {
                        // The POISONED, BUFFERED and CHANNEL_CLOSED states return with the cell
                        // untouched.
                        if (state != ChannelConstants.POISONED) {
                            if (state != ChannelConstants.BUFFERED) {
                                if (state == ChannelConstants.CHANNEL_CLOSED) {
                                    return;
                                }
                                // Any state not listed above is passed to Errors.unexpected, and
                                // the method returns.
                                Errors.unexpected(state, "unexpected state: ");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
            } else {
                // A high index marks the cell INTERRUPTED_RCV and a low index marks it
                // INTERRUPTED_SND. If another thread changed the state first, the loop starts
                // again with the new value.
                if (!casState(index, state, secondHalf ? ChannelConstants.INTERRUPTED_RCV : ChannelConstants.INTERRUPTED_SND)) {
                    continue;
                } else {
                    setElement(index, null);
                    // The negated flag means that only a low index is reported to the channel, as
                    // releaseCell shows.
                    releaseCell(index, !secondHalf);
                    return;
                }
            }
        }
    }

    /**
     * Returns true once the swap succeeds. It returns false only after a re-read shows the slot no
     * longer holds expected, and the comparison is by reference identity, as in compareAndSet.
     */
    public final boolean casState(int index, Object expected, Object update) {
        int stateSlot = (index * 2) + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.cells;
            if (atomicReferenceArray.compareAndSet(stateSlot, expected, update)) {
                return true;
            }
        } while (atomicReferenceArray.get(stateSlot) == expected);
        return false;
    }

    public final Object getState(int index) {
        return this.cells.get((index * 2) + 1);
    }

    /**
     * For a first-half cell, the global cell number is the segment id times the segment size plus
     * the index. With id 2, size S and index 5, that is 2S + 5. The getClass call throws
     * NullPointerException if the channel is null.
     */
    public final void releaseCell(int index, boolean firstHalf) {
        if (firstHalf) {
            ChannelCore core = this.channel;
            core.getClass();
            long segmentId = this.id;
            int size = ChannelConstants.SEGMENT_SIZE;
            core.onCellCancelled((segmentId * size) + index);
        }
        // Runs for both halves, so every released cell is counted as cleared, whether or not the
        // channel was told.
        onCellCleared();
    }

    /**
     * Writes only the even slot of the cell, so the state slot next to it stays as it was.
     */
    public final void setElement(int index, Object element) {
        this.cells.set(index * 2, element);
    }

    public final void setState(int index, Object state) {
        this.cells.set((index * 2) + 1, state);
    }
}
