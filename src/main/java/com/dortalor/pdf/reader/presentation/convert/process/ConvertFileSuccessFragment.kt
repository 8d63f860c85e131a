/*
 * Shows the screen that follows a finished conversion. It fills in the converted file's name, path
 * and thumbnail, plays an animation that hides itself when done, and loads an ad that can switch
 * from native to banner. One DocumentItem, read from the fragment arguments, feeds the open, share
 * and exit actions. Opening a supported file hands it to the PDF reader and closes the host
 * activity. Other types go to a generic viewer, and when that viewer returns, the back button's
 * exit path runs.
 */
package com.dortalor.pdf.reader.presentation.convert.process

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.core.locale.ApiCompat
import com.app.convert.BaseConvertFileSuccessFragment
import com.dortalor.pdf.reader.databinding.FragmentConvertSuccessBinding
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.app.config.UiFlags
import com.app.pdf.formatFileSizeKb
import com.app.pdf.getPageCount
import com.app.pdf.isSupportedExtension
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.app.util.PrintFlags
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdfreader.xs.constant.MainConstant
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ConvertFileSuccessFragment : BaseConvertFileSuccessFragment<FragmentConvertSuccessBinding>(FragmentConvertSuccessBinding::inflate) {

    @Inject  lateinit var notificationPmsManager: UiFlags
    @Inject lateinit var rateAppManager: PrintFlags
    @Inject lateinit var setAppDefaultManager: SetAppDefaultManager

    companion object {
        private const val CONVERT_SOURCE = "convert"
    }

    val title: String
        get() = getString(R.string.convert_successfully)

    val nativeAdParam = "convert_pdf_to_word_success_native"
    val bannerAdParam = "convert_pdf_to_word_success_banner"

    override val statusBarColor: Int = R.color.neutral5
    override val isLightStatusBar: Boolean = true

    override val screenName =  "convert_file_success_screen"
    val openExitScreen =  "convert_open_exit"
    val sourceScreen = CONVERT_SOURCE
    val openFile = "convert_pdf_to_word_success_open_file"
    val trackingAction = "ft_tool_convert_pdf_to_word_success"

    private val viewModel: ConvertFileViewModel by activityViewModels()
    private val documentViewModel: DocumentViewModel by activityViewModels()

    // Get document item from arguments
    private val documentItem: DocumentItem by lazy {
        // Resolved once, on first access. Only on API levels above TIRAMISU (34 and up) is it read
        // through ApiCompat; older levels use the "DOCUMENT_ITEM" key. Missing arguments or a
        // missing item fall back to DocumentItem.EMPTY, so later code never sees null.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                ApiCompat.getDocumentItem(bundle) as DocumentItem?
            } else {
                bundle.getParcelable<DocumentItem>("DOCUMENT_ITEM")
            }

        } ?: DocumentItem.EMPTY
    }

    private fun onExitClick(view: View) {
        trackAndFinish()
    }

    private fun onOpenFileClick(view: View) {
        AnalyticsTracker.trackEvent(trackingAction, true, "action_type" to "action", "action_name" to openFile)
        openConvertedFile()
    }

    private fun onShareClick(view: View) {
        handleShareMode()
    }

    private fun handleShareMode() {
        // On Android 11 and later, only all-files access counts. Below that, both write and read
        // must be granted, and a denied write gives false without checking read. The value is only
        // logged; the share screen opens either way.
        val hasPermission =   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
        AnalyticsEvents.logReadFile(
            "pdf",
            "view_share","share",
            hasPermission,"success",documentItem.formatFileSizeKb(),documentItem.getPageCount()
            ,
        )

        // The item is passed under the same "DOCUMENT_ITEM" key that the arguments use.
        val nextIntent = Intent(requireActivity(), ShareActivity::class.java)
        nextIntent.putExtra("DOCUMENT_ITEM", documentItem)
        startActivity(nextIntent)
    }

    private val openFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOpenFileResult(result)
        }
    private fun onOpenFileResult(result: ActivityResult) {
    }

    private val resultOpenFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultOpenFileLauncher(result)
        }
    private fun onResultOpenFileLauncher(result: ActivityResult) {
        // The viewer's return goes through the back image's click handler, so it ends in
        // trackAndFinish and main navigation. The click only happens while the fragment is at
        // least STARTED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.imgBack.performClick()
        }
    }

    private fun openConvertedFile() {
        // The item is marked as recently used before either branch runs.
        documentViewModel.updateDocumentRecently(documentItem)

        if (documentItem.isSupportedExtension()) {
            val nextIntent = Intent(requireActivity(), PdfReaderActivity::class.java)
            nextIntent.putExtra(
                "DOCUMENT_ITEM",
                documentItem.copy(openRecently = System.currentTimeMillis() / 1000)
            )
            nextIntent.putExtra("sourceFrom", "tool")
            openFileLauncher.launch(nextIntent)
            // The host activity is finished right after the launch, so backing out of the reader
            // does not return to this screen.
            activity?.finish()
        } else {
            // Runs in the fragment's lifecycleScope, so the launch is dropped if that lifecycle
            // ends first.
            lifecycleScope.launch {

                val fileType = MainConstant.getFileType(documentItem.path)

                val nextIntent =
                    Intent(requireActivity(), ViewOtherFileActivity::class.java)
                // Only PDF and Word files look up the default-app state
                nextIntent.putExtra(
                    ViewOtherFileActivity.IS_SET_APP_DEFAULT,
                    if (FileTypes.isPdfFile(documentItem.path) || FileTypes.isWordFile(documentItem.path)) documentViewModel.isSetAppDefault(documentItem.path) else true
                )
                nextIntent.putExtra("path", documentItem.path)
                nextIntent.putExtra("name", documentItem.name)
                nextIntent.putExtra("fromAppActivity", true)
                // Concatenating with "" turns fileType into a String extra, whatever type
                // getFileType returns.
                nextIntent.putExtra("fileType", "" + fileType)
                nextIntent.putExtra("sourceFrom", "convert_pdf_to_word")

                // Unlike the reader branch, the activity stays alive here, so the viewer's result
                // reaches onResultOpenFileLauncher.
                resultOpenFileLauncher.launch(nextIntent)
            }
        }
    }

    override fun bindViewModel() {
    }

    override fun setupViews() {
        setupFileInfo()
        setupClickListeners()
        addWidgetAdView(binding.flContainerAds, this::showNativeAd)
        // Set to true every time the views are set up.
        rateAppManager.enabled = true
        // Only an unset (null) value is replaced, so an existing true or false is kept. onDestroy
        // repeats the same check.
        if (notificationPmsManager.isPremium == null) {
            notificationPmsManager.isPremium = true
        }
    }

    override fun onBackPressed() {
        // System back and the back image share one exit path, including its tracking event.
        binding.imgBack.performClick()
    }

    private fun setupClickListeners() {
        // The local copy captures this view's binding, so the thumbnail coroutine below writes
        // into the binding that existed at setup.
        val binding = binding

        binding.imgBack.setClickAction(true) { onExitClick(it) }

        binding.btnOpenPDF.setClickAction(true) { onOpenFileClick(it) }

        binding.tvShare.setClickAction(true) { onShareClick(it) }

        lifecycleScope.launch {
            // The thumbnail loads asynchronously. If the fragment has no context by then, or no
            // bitmap comes back, the image stays unchanged.
            context?.let { documentItem.getPdfThumbnail(it) }?.let { bitmap ->
                binding.imgThump.setImageBitmap(bitmap)
            }
        }
    }

    private fun setupFileInfo() {
        binding.apply {
        binding.fileName.text =documentItem.name
        binding.filePath.text = documentItem.path
        binding.tvTitle.text = title
            // The animation's completion callback hides the view. hideAnimationView changes
            // visibility only when it is not already GONE.
            AppUtils.animateWithCallback(animationView) {
                hideAnimationView(this)
            }
        }
    }

    private fun hideAnimationView(binding: FragmentConvertSuccessBinding) {
        binding.animationView.apply {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
    }

    private fun showNativeAd(adView: IkmWidgetAdView?) {
        val adBinding = NativeNormalBottomBinding.inflate(LayoutInflater.from(context))
        // The native ad uses a shimmer placeholder while loading. The trailing callback turns the
        // same container into a banner through showBannerAd.
        adView.showWidgetNativeCustom(
            nativeAdParam,
            R.layout.shimmer_loading_native,
            adBinding,
            {
                showBannerAd(adView)
            }
        )
    }

    private fun showBannerAd(adView: IkmWidgetAdView?) {
        adView.showWidgetAd(
            R.layout.shimmer_loading_banner,
            bannerAdParam
        )
    }

    private fun trackAndFinish() {
        AnalyticsTracker.trackEvent(trackingAction, true, "action_type" to "action", "action_name" to openExitScreen)
        // ctaFlagF is set only when the flow came from "feature_new_onboard", and it is set before
        // navigating away.
        if (viewModel.from == "feature_new_onboard") {
            setAppDefaultManager.ctaFlagF = true
        }
        activity?.let {
            // navigateToMain is reached through AppUtils as the receiver scope and called on the
            // host activity; nothing happens if the fragment is detached.
            with(AppUtils) { it.navigateToMain() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applies the same null-only default as setupViews, in case the view setup never ran.
        if(notificationPmsManager.isPremium == null){
            notificationPmsManager.isPremium = true
        }
    }
}
