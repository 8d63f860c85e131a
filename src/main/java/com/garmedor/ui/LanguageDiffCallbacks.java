/*
 * Holds the single shared ItemDiffCallback that LanguageAdapter passes to its ListAdapter base.
 */
package com.garmedor.ui;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class LanguageDiffCallbacks {
    public static final ItemDiffCallback itemCallback = new ItemDiffCallback(13);
}
