/*
 * Immutable outcome of a block-start attempt: an index, a next index and a consumed flag.
 */
package com.app.parser;

public final class ParseResult {
    public final boolean consumed;
    public final int newIndex;
    public final int nextIndex;

    public ParseResult(int newIndex, int nextIndex, boolean consumed) {
        this.newIndex = newIndex;
        this.nextIndex = nextIndex;
        this.consumed = consumed;
    }

    public static ParseResult of(int newIndex) {
        // Marks nextIndex as -1 and consumed as false, so only newIndex is set.
        return new ParseResult(newIndex, -1, false);
    }
}
