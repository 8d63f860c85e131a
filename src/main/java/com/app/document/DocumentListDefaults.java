/*
 * Holds one static ItemDiffCallback, built with argument 3, for shared use.
 */
package com.app.document;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class DocumentListDefaults {
    public static final ItemDiffCallback defaultCallback = new ItemDiffCallback(3);
}
