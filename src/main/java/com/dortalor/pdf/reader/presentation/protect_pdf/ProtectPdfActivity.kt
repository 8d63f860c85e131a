/*
 * Hosts the protect-PDF navigation graph inside a container layout and listens to the view model's
 * event flow through collectInActivityLifecycle. When a ProtectSuccess event arrives, it navigates
 * the NavHostFragment in R.id.container to the success screen and passes the document in a bundle.
 * Any other event is ignored here.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.app.ads2.AdLogger
import com.dortalor.pdf.binding.ContainerFragmentBinding
import com.app.protectpdf.ProtectPdfActivityBase
import com.app.protectpdf.ProtectSuccess
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.global.ui.collectInActivityLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProtectPdfActivity : ProtectPdfActivityBase<ContainerFragmentBinding>() {
    private val viewModel: ProtectPdfViewModel by viewModels()

    override fun onInflateView(inflater: LayoutInflater): ContainerFragmentBinding {
        return ContainerFragmentBinding.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        // The global ad flag is switched on before event collection starts.
        AdLogger.adEnabled = true

        collectInActivityLifecycle({
            // ProtectPdfViewModel.sendProtectSuccess is what puts ProtectSuccess on this flow.
            viewModel.eventFlow.collect {
                when (it) {
                    is ProtectSuccess -> {
                        onSuccessProtectPdf(it.documentItem)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Shows the result screen for the file just protected.
     */
    private fun onSuccessProtectPdf(document: DocumentItem) {
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
            .navigate(R.id.protectPdfSuccessFragment, bundleOf("DOCUMENT_ITEM" to document))
    }

    companion object

}
