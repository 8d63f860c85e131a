/*
 * Supplies ViewModel creation extras from a lazily resolved owner, so the owner is not looked up
 * until extras are requested.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Owners without a default factory have no default extras, so they get
        // CreationExtras.Empty.
        return ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
