/*
 * Routes a one-argument callback to the fragment by kind: kind 0 casts the argument to
 * DocumentItem for handleClickItem, and any other kind ignores it and asks homeViewModel to open
 * the file manager.
 */
package com.app.document

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment

/**
 * kind: 0 = item click (DocumentItem), 1 = open the file manager (View).
 */
class DocumentListItemListener(
    val fragment: DocumentListFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.handleClickItem(p1 as DocumentItem)
            else -> {
                fragment.homeViewModel.openFileManager()
            }
        }
    }
}
