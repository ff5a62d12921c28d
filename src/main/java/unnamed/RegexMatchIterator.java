/*
 * Splits an input sequence around matches, much like a string split, yielding the ranges that lie
 * between matches. The matcher config supplies the input, an optional limit and a function that
 * finds the next match at or after a position. hasNext and next share a three-state flag: -1 means
 * not yet computed, 1 means an item is ready, and 0 means done. Each next hands out the computed
 * range and resets the flag, so the following call computes again.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, IterableMarker {
    public final MatcherConfig config;
    public int nextState;
    public int nextSearchIndex;
    public int currentStartIndex;
    public int counter;
    public MatchRange nextItem;

    public RegexMatchIterator(MatcherConfig matcherConfig) {
        this.config = matcherConfig;
        this.nextState = -1;
        // Clamping 0 into the range 0 to the input length gives 0, so both the search and the
        // first range start at the beginning.
        this.nextSearchIndex = Dimens.coerceIn(0, 0, matcherConfig.input.length());
        this.currentStartIndex = this.nextSearchIndex;
    }

    public final void computeNext() {
        MatcherConfig matcherConfig = this.config;
        CharSequence charSequence = matcherConfig.input;
        int searchIndex = this.nextSearchIndex;
        if (searchIndex < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }
        int limit = matcherConfig.limit;
        // The counter advances only when a limit is set, so with a limit of 3 the third range is
        // the rest of the input; a search index past the end arises after an empty match at the
        // last position.
        if ((limit > 0 && ++this.counter >= limit) || searchIndex > charSequence.length()) {
            // The final range runs from the end of the last match to the last index, and a search
            // index of -1 makes the next call report the end.
            MatchRange matchRange = new MatchRange(this.currentStartIndex, StringUtil.lastIndex(charSequence), 1);
            this.nextItem = matchRange;
            this.nextSearchIndex = -1;
        } else {
            // The match function returns the match's (index, length) pair, or null when there is
            // no further match.
            Pair pair = (Pair) this.config.getNextMatch.invoke(charSequence, Integer.valueOf(this.nextSearchIndex));
            if (pair == null) {
                MatchRange matchRange2 = new MatchRange(this.currentStartIndex, StringUtil.lastIndex(charSequence), 1);
                this.nextItem = matchRange2;
                this.nextSearchIndex = -1;
            } else {
                int matchIndex = ((Number) pair.first).intValue();
                int matchLength = ((Number) pair.second).intValue();
                // For "a,b" with a comma match at 1 of length 1, this yields the range from 0 up
                // to but not including 1, then sets the next start and search position to 2.
                this.nextItem = Dimens.until(this.currentStartIndex, matchIndex);
                int end = matchIndex + matchLength;
                this.currentStartIndex = end;
                // an empty match must still advance the search position
                this.nextSearchIndex = end + (matchLength != 0 ? 0 : 1);
            }
        }
        this.nextState = 1;
    }

    public final boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    public final Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        // When the state is 0 there is no item, and noSuchElement reports the exhausted iterator.
        if (this.nextState != 0) {
            MatchRange result = this.nextItem;
            this.nextItem = null;
            this.nextState = -1;
            return result;
        }
        CollectionErrors.noSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
