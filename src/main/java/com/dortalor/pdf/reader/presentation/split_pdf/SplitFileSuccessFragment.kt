/*
 * Supplies the split-PDF success screen's fixed values to SplitFileSuccessBaseFragment: an
 * analytics screen name, a localized toolbar title, event names for opening the exit screen or the
 * file, a source-screen tag, a tracking action and ad placement keys.
 */
package com.dortalor.pdf.reader.presentation.split_pdf

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.splitpdf.SplitFileSuccessBaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplitFileSuccessFragment: SplitFileSuccessBaseFragment() {
    override val screenName: String
        get() = "split_pdf_success_screen"
    override val toolbarTitle: String
        get() = getString(R.string.splitted_successfully)
    override val openExitScreen: String
        get() = "split_open_exit"
    override val openFile: String
        get() = "split_open_file"
    override val sourceScreen: String
        get() = "split_success_screen"
    override val trackingAction: String = "ft_tool_split"
    override val nativeAdParam: String = "split_success_native"
    override val bannerAdParam: String = "split_success_banner"
}
