/*
 * Hosts the scan screen: it inflates the root panel layout as its binding and, during data setup,
 * switches ad logging on before binding the view model.
 */
package com.dortalor.pdf.reader.presentation.scan

import android.os.Bundle
import android.view.LayoutInflater
import com.app.ads2.AdLogger
import com.dortalor.pdf.binding.PanelRootBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanActivity : ScanActivityBase() {

    override fun onInflateView(inflater: LayoutInflater): PanelRootBinding {
        return PanelRootBinding.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        AdLogger.adEnabled = true
        bindViewModel()
    }

    private fun bindViewModel(){
    }
}
