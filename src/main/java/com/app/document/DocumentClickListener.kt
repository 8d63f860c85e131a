/*
 * Bundles a document and its list adapter into a callback: the document-first constructor sets
 * kind 0 and forwards to the adapter's open callback, and the adapter-first one sets kind 1 and
 * forwards to its more callback.
 */
package com.app.document

import com.dortalor.global.data.domain.model.DocumentItem

/** kind: 0 = open click (favorite documents only), 1 = more click. */
class DocumentClickListener : (Any?) -> Unit {
    val kind: Int
    val document: DocumentItem
    val adapter: DocumentListAdapter

    constructor(document: DocumentItem, adapter: DocumentListAdapter) {
        kind = 0
        this.document = document
        this.adapter = adapter
    }

    constructor(adapter: DocumentListAdapter, document: DocumentItem) {
        kind = 1
        this.adapter = adapter
        this.document = document
    }

    /**
     * The argument is ignored, and a null adapter callback is skipped without error.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val document = document.takeIf { it.isFavorite } ?: return
                adapter.onItemOpenClick?.invoke(document)
            }
            else -> {
                adapter.onItemMoreClick?.invoke(document)
            }
        }
    }
}
