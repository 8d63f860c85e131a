/*
 * Holds one shared diff callback instance, used by ShareItemAdapter for list diffing.
 */
package com.app.share;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class ShareDiffCallbacks {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(12);
}
