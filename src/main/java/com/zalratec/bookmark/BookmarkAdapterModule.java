package com.zalratec.bookmark;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

// Holds the diff callback passed to the bookmark list adapter.
public abstract class BookmarkAdapterModule {
    /**
     * One instance is shared by every BookmarkAdapter and created when the class loads.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(10);
}
