/*
 * Splits text into the ranges that lie between the matches found by a supplied match function, and
 * yields those ranges in order. A state of -1 means the next range is not computed yet, 1 means it
 * is ready and 0 means iteration is over. hasNext and next compute the range lazily, and next
 * resets the state to -1. After the last match a final range runs to the end of the text, and the
 * search index is set to -1 so the next computation ends iteration.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, ReadOnlyIteratorMarker {
    public final SortedSequence input;
    public DateFormatter nextRange;
    public int nextSearchIndex;
    public int start;
    public int state;

    public RegexMatchIterator(SortedSequence sortedSequence) {
        this.input = sortedSequence;
        this.state = -1;
        // Clamping 0 into the range from 0 to the text length always gives 0, so both start and
        // the search index begin at the first character.
        this.nextSearchIndex = this.start = ActivityIntentUtil.coerceIn(0, 0, ((CharSequence) sortedSequence.text).length());
    }

    public final void calculateNextMatch() {
        SortedSequence sortedSequence = this.input;
        CharSequence charSequence = (CharSequence) sortedSequence.text;
        int i = this.nextSearchIndex;
        if (i < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        // A search index past the end of the text, such as after an empty match at the very end,
        // produces the tail range.
        if (i > charSequence.length()) {
            this.nextRange = new DateFormatter(this.start, charSequence.length() - 1, 1);
            this.nextSearchIndex = -1;
        } else {
            // The match function takes the text and the search index, and returns a pair of match
            // position and length, or null when there are no more matches.
            CommandResult match = (CommandResult) ((BinaryFunction) sortedSequence.nextMatch).invoke(charSequence, Integer.valueOf(this.nextSearchIndex));
            if (match == null) {
                this.nextRange = new DateFormatter(this.start, charSequence.length() - 1, 1);
                this.nextSearchIndex = -1;
            } else {
                int matchStart = ((Number) match.first).intValue();
                int matchLength = ((Number) match.second).intValue();
                // Example: in the text "a,b", a match at 1 of length 1 yields the range from 0 to
                // 1, and then start becomes 2. With no further match, the tail range runs from 2
                // to the last index, 2.
                this.nextRange = ActivityIntentUtil.rangeUntil(this.start, matchStart);
                int nextStart = matchStart + matchLength;
                this.start = nextStart;
                // An empty match moves the search on by one so the iteration cannot stall.
                this.nextSearchIndex = nextStart + (matchLength != 0 ? 0 : 1);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calculateNextMatch();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calculateNextMatch();
        }
        if (this.state == 0) {
            // Once iteration is over, next reports the missing element through the error helper.
            IterationErrors.noSuchElement();
            return null;
        }
        DateFormatter range = this.nextRange;
        range.getClass();
        this.nextRange = null;
        this.state = -1;
        return range;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
