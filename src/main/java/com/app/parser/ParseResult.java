package com.app.parser;

public final class ParseResult {
    public final boolean consumed;
    public final int newIndex;
    public final int nextIndex;

    public ParseResult(int i, int i2, boolean z) {
        this.newIndex = i;
        this.nextIndex = i2;
        this.consumed = z;
    }

    /**
     * Sets only newIndex; nextIndex is -1 and the result is not consumed.
     */
    public static ParseResult of(int i) {
        return new ParseResult(i, -1, false);
    }
}
