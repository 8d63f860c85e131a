package com.app.parser;

import com.app.block.BlockParser;

/**
 * Holds a group of block parsers with mutable match state; both indices start at -1 and finished
 * starts false.
 */
public final class ParserChain {
    public final BlockParser[] parsers;
    public int matchedIndex = -1;
    public int lastIndex = -1;
    public boolean finished = false;

    public ParserChain(BlockParser... blockParserArr) {
        this.parsers = blockParserArr;
    }
}
