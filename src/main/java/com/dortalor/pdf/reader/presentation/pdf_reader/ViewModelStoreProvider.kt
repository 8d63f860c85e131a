/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved once, on first
 * invocation.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
