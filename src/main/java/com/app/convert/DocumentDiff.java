package com.app.convert;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

/**
 * Diff callback shared by the document selection list.
 */
public abstract class DocumentDiff {

    /**
     * One static instance, shared by every adapter that uses this callback.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(1);

}
