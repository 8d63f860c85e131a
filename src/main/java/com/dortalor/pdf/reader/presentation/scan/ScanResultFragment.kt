/*
 * Fills the hooks of the base result fragment for the post-scan screen: fixed screen and ad keys,
 * the scanned document taken from the hosting activity's intent, and a header with a black close
 * icon and the bare file name.
 */
package com.dortalor.pdf.reader.presentation.scan

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import com.app.result.BaseResultFragment
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanResultFragment: BaseResultFragment() {
    override val sourceScreen: String = "scan_result"

    override val bannerAdParam: String = "scan_success_banner"

    override val nativeAdParam: String = "scan_success_native"

    override val trackingAction: String? = null

    /**
     * A missing activity, intent or extra all fall back to DocumentItem.EMPTY, so callers never
     * get null.
     */
    override fun getDataDocumentItem(): DocumentItem {
            val documentItem =
                activity?.intent?.let { intent ->
                    if (Build.VERSION.SDK_INT > 33) {
                        intent.getParcelableExtra("DOCUMENT_ITEM", DocumentItem::class.java)
                    } else {
                        intent.getParcelableExtra<DocumentItem>("DOCUMENT_ITEM")
                    }
                }
            return documentItem ?: DocumentItem.EMPTY
    }
    override val screenName: String = "scan_result_screen"

    override fun setupViews() {
        super.setupViews()

        binding.imgBack.setImageResource(R.drawable.ic_close_no_border)
        binding.imgBack.imageTintList = ColorStateList.valueOf(Color.BLACK)

        // Drops every ".pdf" in the name in any case, not just a trailing one: "Scan.PDF" becomes
        // "Scan".
        binding.fileName.text = documentItem.name.replace(".pdf", "", ignoreCase = true)
    }

    override val toolbarTitle: String
        get() = getString(R.string.scan_successfully)
}
