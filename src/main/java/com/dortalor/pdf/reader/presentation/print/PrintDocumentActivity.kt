/*
 * Hosts the print screen on top of PrintDocumentActivityBase, supplying the plain root layout and
 * turning ads on when it is created.
 */
package com.dortalor.pdf.reader.presentation.print

import android.os.Bundle
import android.view.LayoutInflater
import com.app.ads2.AdConfig2
import com.dortalor.pdf.binding.PlainRootBinding
import com.ralrono.print.PrintDocumentActivityBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrintDocumentActivity : PrintDocumentActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The global flag is set after super.onCreate, so any work the base class does there runs
        // before ads are enabled.
        AdConfig2.adEnabled = true
    }

    override fun onInflateView(inflater: LayoutInflater): PlainRootBinding {
        return PlainRootBinding.inflate(inflater)
    }

    /**
     * Left empty, so this activity loads no data of its own.
     */
    override fun setupData(savedInstanceState: Bundle?) {
    }
}
