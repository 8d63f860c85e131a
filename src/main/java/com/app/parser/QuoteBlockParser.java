/*
 * Recognizes the start of a block quote: a '>' at the first non-space character with an indent
 * under 4.
 */
package com.app.parser;

import com.app.node.Block;
import com.app.node.BlockQuoteStart;
import com.app.block.BlockParser;

public final class QuoteBlockParser extends BlockParser {
    public final BlockQuoteStart quoteParser = new BlockQuoteStart();

    public static boolean isQuoteStart(ParserState state, int index) {
        CharSequence input = state.line;
        // An indent of 4 or more rules out a quote, and the bounds check guards a line that ends
        // at index.
        return state.indent < 4 && index < input.length() && input.charAt(index) == '>';
    }

    @Override
    public final Block getBlock() {
        return this.quoteParser;
    }

    @Override
    public final ParseResult tryStart(ParserState state) {
        int index = state.nextNonSpace;
        if (!isQuoteStart(state, index)) {
            return null;
        }
        // Worked through: column 0 and indent 2 give i = 2 and nextIdx = 3, which becomes 4 when a
        // space or tab follows '>', consuming that one space.
        int i = state.column + state.indent;
        int nextIdx = i + 1;
        CharSequence input = state.line;
        if (index + 1 < input.length()) {
            char ch = input.charAt(index + 1);
            if (ch == '\t' || ch == ' ') {
                nextIdx = i + 2;
            }
        }
        // newIndex -1 with nextIdx set means the parser moves by column rather than by index.
        return new ParseResult(-1, nextIdx, false);
    }
}
