/*
 * Holds the single ItemDiffCallback instance that PdfPreviewAdapter passes to ListAdapter.
 */
package com.app.viewer;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class PreviewAdapterConstants {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);
}
