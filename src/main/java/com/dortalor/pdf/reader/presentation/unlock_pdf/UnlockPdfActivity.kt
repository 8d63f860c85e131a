/*
 * Hosts the unlock-PDF flow inside a navigation host and moves to the success screen when a
 * success event arrives. setupData turns the global ad flag on and then starts collecting the view
 * model's event flow. Each UnlockPdfSuccess received is turned into a navigation to the success
 * fragment, carrying the document and an unlock source tag; a null value is skipped by the safe
 * call.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.app.ads2.AdConfig2
import com.dortalor.pdf.reader.databinding.ActivityUnlockPdfBinding
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.unlockpdf.UnlockPdfSuccess
import com.ralrono.unlockpdf.UnlockPdfActivityBase
import com.dortalor.global.ui.collectInActivityLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnlockPdfActivity : UnlockPdfActivityBase() {
    private val viewModel: UnlockPdfViewModel by viewModels()

    override fun onInflateView(inflater: LayoutInflater): ActivityUnlockPdfBinding =
        ActivityUnlockPdfBinding.inflate(inflater)

    override fun setupData(savedInstanceState: Bundle?) {
        // The ad flag is set before events are bound, so any navigation that follows already sees
        // ads enabled.
        AdConfig2.adEnabled = true
        bindViewModel()
    }

    private fun bindViewModel() {
        // Events from the view model's channel are collected inside this activity's
        // lifecycle-scoped collection.
        this@UnlockPdfActivity.collectInActivityLifecycle {
            viewModel.eventFlow.collect { value ->
                (value as UnlockPdfSuccess?)?.let {
                    // The "source_from" key and "unlock" value are the same strings as
                    // UnlockPdfSuccessFragment's SOURCE_FROM and UNLOCK constants.
                    binding.navHostContainer.getFragment<NavHostFragment>().navController.navigate(
                        R.id.unlockPdfSuccessFragment,
                        bundleOf(
                            "DOCUMENT_ITEM" to it.documentItem,
                            "source_from" to "unlock"
                        ),
                        null
                    )
                }
            }
        }
    }
}
