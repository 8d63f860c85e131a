/*
 * Holds one shared item diff callback, which DocumentAdapter's constructor reuses.
 */
package com.app.protectpdf;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class DiffCallbackHolder {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(4);
}
