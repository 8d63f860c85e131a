/*
 * Configures the image-to-PDF success screen by giving the base fragment fixed string keys for
 * file opening, exit, source screen, screen name, ad placements and tracking, plus a localized
 * toolbar title. During setup it also turns the rate prompt back on and sets an injected flag.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.result

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.config.UiFlags
import com.ralrono.hilt.BaseInjectFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImageToFileSuccessFragment : BaseInjectFragment() {

    @Inject
    lateinit var notificationPmsManager: UiFlags

    override val openFile: String get() = "image_to_pdf_open_file"

    override val openExitScreen: String get() = "image_to_pdf_open_exit"

    override val sourceScreen: String get() = "image_to_pdf"

    override val screenName: String get() = "image_to_pdf_success_screen"


    override val nativeAdParam: String = "image_to_pdf_result_native_backup"
    override val bannerAdParam: String = "image_to_pdf_result_banner"
    override val toolbarTitle: String
        get() = getString(R.string.converted_successfully)
    override val trackingAction: String = "ft_tool_image_to_pdf"

    override fun setupViews() {
        super.setupViews()
        rateAppManager.isRateBlocked = false
        rateAppManager.isRateEnabled = true
        // Only a null isPremium is set to true, so an existing true or false value is kept.
        if (notificationPmsManager.isPremium == null) {
            notificationPmsManager.isPremium = true
        }
    }
}
