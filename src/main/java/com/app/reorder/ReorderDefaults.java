/*
 * Holds one shared diff callback, built with kind 11, for the image reorder adapter.
 */
package com.app.reorder;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class ReorderDefaults {
    public static final ItemDiffCallback defaultHelper = new ItemDiffCallback(11);
}
