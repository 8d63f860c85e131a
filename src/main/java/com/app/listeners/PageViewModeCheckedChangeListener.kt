/*
 * Four radio ids map one-to-one to the four PageViewMode values; the chosen mode goes to the
 * sheet's view model, and the sheet then dismisses itself.
 */
package com.app.listeners

import android.widget.RadioGroup
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode
import com.dortalor.pdf.reader.widget.bottom_sheet.PageViewModeBottomSheet

/**
 * Applies the page view mode whose radio button was checked to the reader, then closes the sheet.
 */
internal class PageViewModeCheckedChangeListener(
    private val sheet: PageViewModeBottomSheet
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id, such as the -1 RadioGroup passes when the check is cleared, returns early,
        // so the sheet stays open and the mode is unchanged.
        val mode = when (checkedId) {
            R.id.pdfViewModeVerticalContinuous -> PageViewMode.VERTICAL_CONTINUOUS
            R.id.pdfViewModeVerticalDiscontinuous -> PageViewMode.VERTICAL_DISCONTINUOUS
            R.id.pdfViewModeHorizontalContinuous -> PageViewMode.HORIZONTAL_CONTINUOUS
            R.id.pdfViewModeHorizontalDiscontinuous -> PageViewMode.HORIZONTAL_DISCONTINUOUS
            else -> return
        }
        sheet.viewModel.updatePageViewMode(mode)
        sheet.dismiss()
    }
}
