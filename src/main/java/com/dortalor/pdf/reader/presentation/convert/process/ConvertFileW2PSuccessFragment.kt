/*
 * Shows the result screen after a file conversion succeeds, built around the single DocumentItem
 * read from the fragment arguments. setupViews fills in the file name, path and title, wires the
 * buttons, loads a thumbnail in the background and requests a native ad with a banner as the
 * alternative. The buttons open the file in the PDF reader or in ViewOtherFileActivity, share it,
 * or start annotation, and most of them finish the host activity. System back and the back icon
 * both go through trackAndFinish, which logs the exit and navigates to the main screen.
 */
package com.dortalor.pdf.reader.presentation.convert.process

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.convert.BaseConvertFileW2PSuccessFragment
import com.core.locale.ApiCompat
import com.app.config.UiFlags
import com.app.pdf.formatFileSizeKb
import com.app.pdf.getPageCount
import com.app.pdf.isSupportedExtension
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.app.util.AnalyticsEvents
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.setSingleClickListener
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.FragmentConvertPdfSuccessBinding
import com.dortalor.pdf.binding.CustomNativeBinding
import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdfreader.xs.constant.MainConstant
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConvertFileW2PSuccessFragment :
    BaseConvertFileW2PSuccessFragment<FragmentConvertPdfSuccessBinding>(FragmentConvertPdfSuccessBinding::inflate) {

    companion object {
        private const val CONVERT_SOURCE = "convert"
    }

    @Inject
    lateinit var notificationPmsManager: UiFlags

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    private val documentViewModel: DocumentViewModel by activityViewModels()
    private val viewModel: ConvertFileViewModel by activityViewModels()

    /**
     * Placement key given to showWidgetNativeCustom in setupViews.
     */
    val nativeAdParam = "convert_word_to_pdf_success_native"

    /**
     * Placement key for the banner shown by the callback passed to the native ad request.
     */
    val bannerAdParam = "convert_word_to_pdf_success_banner"

    override val statusBarColor: Int? = R.color.neutral5

    override val isLightStatusBar: Boolean? = true

    override val screenName: String = "convert_file_success_screen"

    /**
     * Sent as action_name when the user leaves through the back icon or system back.
     */
    val openExitScreen: String = "convert_open_exit"

    val sourceScreen: String = CONVERT_SOURCE

    val openFile: String = "convert_word_to_pdf_success_open_file"

    /**
     * Event name shared by the open-file and exit tracking calls.
     */
    val trackingAction: String = "ft_tool_convert_word_to_pdf_success"

    /**
     * Read lazily, so the arguments are only touched on first use. Above SDK 33 the read goes
     * through ApiCompat; otherwise it uses getParcelable with the "DOCUMENT_ITEM" key. A missing
     * bundle or a missing value falls back to DocumentItem.EMPTY rather than null, so callers
     * never null-check it.
     */
    private val documentItem: DocumentItem by lazy {
        if (Build.VERSION.SDK_INT > 33) {
            arguments?.let { ApiCompat.getDocumentItem(it) as DocumentItem? }
        } else {
            arguments?.getParcelable("DOCUMENT_ITEM")
        } ?: DocumentItem.EMPTY
    }

    private val openFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Fires when ViewOtherFileActivity returns. Clicking imgBack reuses the exit path, which
     * tracks the exit and goes to the main screen. The STARTED check skips this when the fragment
     * is no longer visible, so binding is not touched after the view is gone.
     */
    private val resultOpenFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.imgBack.performClick()
        }
    }

    /**
     * Works out the storage-permission state only to report it in the read-file event; sharing
     * goes ahead either way.
     */
    private fun handleShareMode() {
        // From Android R this is all-files access. On older versions it is true only when both
        // write and read storage permissions are granted.
        val isEnabledPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        AnalyticsEvents.logReadFile(
            "pdf",
            "view_share",
            "share",
            isEnabledPermission,
            "success",
            documentItem.formatFileSizeKb(),
            documentItem.getPageCount()
        )
        val intent = Intent(requireActivity(), ShareActivity::class.java)
        intent.putExtra("DOCUMENT_ITEM", documentItem)
        startActivity(intent)
    }

    private fun openConvertedFile() {
        // Records the file as recently used before either viewer is launched.
        documentViewModel.updateDocumentRecently(documentItem)
        if (documentItem.isSupportedExtension()) {
            val intent = Intent(requireActivity(), PdfReaderActivity::class.java)
            // The copy stamps openRecently in seconds, not milliseconds: 5_000 ms becomes 5.
            intent.putExtra("DOCUMENT_ITEM", documentItem.copy(openRecently = System.currentTimeMillis() / 1000))
            intent.putExtra("sourceFrom", "tool")
            openFileLauncher.launch(intent)
            // The host activity is finished right after launching, so the reader replaces this
            // screen.
            activity?.finish()
        } else {
            // Files whose extension isSupportedExtension rejects open in ViewOtherFileActivity.
            // Its result is handled by resultOpenFileLauncher.
            lifecycleScope.launch {
                val fileType = MainConstant.getFileType(documentItem.path)
                resultOpenFileLauncher.launch(
                    Intent(requireActivity(), ViewOtherFileActivity::class.java).apply {
                        // True for any file that is neither PDF nor Word, with no lookup. For a
                        // PDF or Word path, documentViewModel.isSetAppDefault decides. For
                        // example, a .docx path depends on that call, while a path that is neither
                        // type is always true.
                        this.putExtra(
                            ViewOtherFileActivity.IS_SET_APP_DEFAULT,
                            (!(FileTypes.isPdfFile(documentItem.path) || FileTypes.isWordFile(documentItem.path)) || documentViewModel.isSetAppDefault(documentItem.path))
                        )
                        this.putExtra("path", documentItem.path)
                        this.putExtra("name", documentItem.name)
                        putExtra("fromAppActivity", true)
                        this.putExtra("fileType", "$fileType")
                        this.putExtra("sourceFrom", "tool")
                    }
                )
            }
        }
    }

    /**
     * The order of the calls matters: file info is filled in and listeners are attached before the
     * ad container is requested.
     */
    override fun setupViews() {
        setupFileInfo()
        setupClickListeners()
        addWidgetAdView(binding.flContainerAds) { adView ->
            adView.showWidgetNativeCustom(
                nativeAdParam,
                R.layout.shimmer_loading_native,
                CustomNativeBinding.inflate(LayoutInflater.from(context)),
                {
                    // Alternative ad content: a banner with its own shimmer layout, using
                    // bannerAdParam. When it runs is decided by showWidgetNativeCustom.
                    adView.showWidgetAd(R.layout.shimmer_loading_banner, bannerAdParam)
                }
            )
        }
    }

    private fun setupClickListeners() {
        binding.run {
            imgBack.setSingleClickListener(true) {
                trackAndFinish()
            }

            // Tracks the open-file action first, then opens the file with the right viewer.
            btnOpenPDF.setSingleClickListener(true) {
                AnalyticsTracker.trackEvent(
                    trackingAction,
                    true,
                    "action_type" to "action",
                    "action_name" to openFile
                )
                openConvertedFile()
            }

            tvShare.setSingleClickListener(true) {
                handleShareMode()
            }

            btnAnnotate.setSingleClickListener(true) {
                AnalyticsTracker.trackEvent(
                    "ft_tool",
                    true,
                    "action_type" to "action",
                    "action_name" to "tool_annotate",
                    "feature_target" to "no"
                )
                // Unlike openConvertedFile, this passes the item unchanged and sets
                // ACTION_AFTER_OPEN_FILE_ARG so the reader knows to act after opening. The host
                // activity is then finished.
                val intent = Intent(requireContext(), PdfReaderActivity::class.java)
                intent.putExtra("DOCUMENT_ITEM", documentItem)
                intent.putExtra("ACTION_AFTER_OPEN_FILE_ARG", true)
                requireContext().startActivity(intent)
                activity?.finish()
            }

            btnSign.setSingleClickListener(true) {
                Toast.makeText(context, getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show()
            }

            btnWatermark.setSingleClickListener(true) {
                Toast.makeText(context, getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show()
            }

            btnAddText.setSingleClickListener(true) {
                Toast.makeText(context, getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show()
            }

            // Replace the placeholder with the file's thumbnail once it has been rendered
            viewLifecycleOwner.lifecycleScope.launch {
                val thumbWidth = resources.getDimensionPixelSize(R.dimen.dp_80)
                val thumbHeight = resources.getDimensionPixelSize(R.dimen.dp_96)
                // A null thumbnail leaves the placeholder, the tag and the background unchanged.
                documentItem.getPdfThumbnail(requireContext())
                    ?.let { thumbnailBitmap ->
                        imgThump.run {
                            setImageBitmap(thumbnailBitmap)
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        if (tagPdf.visibility != View.VISIBLE) {
                            tagPdf.visibility = View.VISIBLE
                        }
                        parentThumb.setBackgroundResource(R.drawable.bg_r12_gray_stroke)
                    }
            }
        }
    }

    private fun setupFileInfo() {
        binding.run {
            fileName.text = documentItem.name
            filePath.text = documentItem.path
            tvTitle.text = getTitle()
            // Passes a callback that hides the animation view; the visibility check avoids setting
            // GONE a second time.
            AppUtils.animateWithCallback(animationView) {
                if (animationView.visibility != View.GONE) {
                    animationView.visibility = View.GONE
                }
            }
        }
    }

    override fun bindViewModel() = Unit

    /**
     * Routes system back through the back icon's click listener, so both paths share the same
     * tracking and navigation.
     */
    override fun onBackPressed() {
        binding.imgBack.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fills the flag only while it is still null, so a value already set elsewhere is not
        // overwritten.
        if (notificationPmsManager.isPremium == null) {
            notificationPmsManager.isPremium = true
        }
    }

    private fun trackAndFinish() {
        AnalyticsTracker.trackEvent(
            trackingAction,
            true,
            "action_type" to "action",
            "action_name" to openExitScreen
        )

        // Only when the ConvertFileViewModel shared with the activity reports this onboarding
        // source is ctaFlagF set, before leaving.
        if (viewModel.from == "feature_new_onboard") {
            setAppDefaultManager.ctaFlagF = true
        }

        // navigateToMain is an extension defined inside AppUtils, so it is called within
        // with(AppUtils) on the host activity.
        with(AppUtils) { requireActivity().navigateToMain() }
    }

    fun getTitle(): String {
        return getString(R.string.convert_successfully)
    }
}
