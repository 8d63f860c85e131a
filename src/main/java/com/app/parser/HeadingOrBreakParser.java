package com.app.parser;

import com.app.node.Block;
import com.app.node.BlockQuote;
import com.app.node.ThematicBreak;
import com.app.block.BlockParser;

/**
 * One class serving two block parsers, chosen by kind. Kind 0 holds a BlockQuote, acts as a
 * container that accepts any child block and starts at the current index. Every other kind holds a
 * ThematicBreak, leaves containment to the base class and never starts.
 */
public final class HeadingOrBreakParser extends BlockParser {
    public final int kind;
    public final Block block;

    public HeadingOrBreakParser(int i) {
        kind = i;
        // Kind 0 holds a BlockQuote; every other kind holds a ThematicBreak.
        block = switch (i) {
            case 0 -> new BlockQuote();
            default -> new ThematicBreak();
        };
    }

    /**
     * Empty body: no input is consumed here.
     */
    private void consumeInput(CharSequence charSequence) {
    }

    @Override
    public boolean canContain(Block block) {
        if (kind != 0) {
            return super.canContain(block);
        } else {
            return true;
        }
    }

    @Override
    public void parseBlock(CharSequence input) {
        int kind = this.kind;
    }

    @Override
    public boolean isContainer() {
        if (kind != 0) {
            return super.isContainer();
        } else {
            return true;
        }
    }

    @Override
    public final Block getBlock() {
        if (kind != 0) {
            // The cast matches the constructor's choice, so kind and block type must stay paired
            // or this throws ClassCastException.
            return (ThematicBreak) block;
        } else {
            return (BlockQuote) block;
        }
    }

    @Override
    public final ParseResult tryStart(ParserState state) {
        if (kind != 0) {
            // Null tells the caller this parser does not start a block at this position.
            return null;
        } else {
            // Starts at the current index without consuming it, through of, which sets nextIndex
            // to -1.
            return ParseResult.of(state.index);
        }
    }
}
