/*
 * Casts the fragment from FragmentOwnerProvider to ViewModelStoreOwner, to serve as the owner
 * source for ViewModel lookups.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProvider: FragmentOwnerProvider,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider() as ViewModelStoreOwner
    }
}
