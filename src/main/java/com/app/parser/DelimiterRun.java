/*
 * Node in a doubly linked list of delimiter runs. The constructor links only previous, so next
 * must be set by whoever appends the following run; length and originalLength both start at 1.
 */
package com.app.parser;

import com.app.node.InlineNode;

public final class DelimiterRun {
    public final char delimiterChar;
    public final boolean canOpen;
    public final boolean canClose;
    public final InlineNode node;
    public int length = 1;
    public int originalLength = 1;
    public DelimiterRun previous;
    public DelimiterRun next;

    public DelimiterRun(InlineNode delimiterNode, char delimiterChar, boolean canOpen, boolean canClose, DelimiterRun previousDelimiter) {
        this.node = delimiterNode;
        this.delimiterChar = delimiterChar;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.previous = previousDelimiter;
    }
}
