/*
 * Entry in a linked chain of opening brackets. It records its node, start position, image flag,
 * previous bracket and a delimiter run, with flags active (starts true) and matched (starts
 * false).
 */
package com.app.parser;

import com.app.node.InlineNode;

public final class Bracket {
    public final boolean image;
    public final Bracket previous;
    public final DelimiterRun delimiter;
    public final InlineNode node;
    public final int startPos;
    public boolean active = true;
    public boolean matched = false;

    public Bracket(InlineNode node, int startPos, Bracket previous, DelimiterRun delimiter, boolean image) {
        this.node = node;
        this.startPos = startPos;
        this.image = image;
        this.previous = previous;
        this.delimiter = delimiter;
    }
}
