/*
 * Shows the screen that follows a successful merge. `setupViews` reads a `DocumentItem` from the
 * fragment arguments, fills in the name, path, title and thumbnail, and wires buttons that open,
 * share, annotate, protect, convert, print or re-merge that file. `documentItem` is the shared
 * state: it must be assigned in `setupViews` before any click handler or `onToastPdfCompleted`
 * runs, and it is swapped for a locked copy when locking succeeds. Protecting goes through a
 * password dialog and `DocumentViewModel.lockPdfFile`, and the result comes back on `eventFlow` in
 * `bindViewModel`, which shows a timed banner and hides the loading dialog. The open members
 * (tracking names, ad keys, title and actions) let subclasses reuse the screen for other tools.
 */
package com.dortalor.pdf.reader.presentation.merge.process

import com.app.merge2.HiltMergeFileSuccessFragment
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.print.PrintManager
import android.view.LayoutInflater
import com.app.image.loadImage
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.pdf.formatFileSize
import com.app.pdf.formatFileSizeKb
import com.app.pdf.getPageCount
import com.app.pdf.isSupportedExtension
import com.app.document.LockPdfResult
import com.app.document.PdfActionResult
import com.app.util.AnalyticsEvents
import com.app.util.PrintFlags
import com.app.util.PrintCallback
import com.dortalor.pdf.reader.presentation.document.ToolResultStatus
import com.app.util.PrintHelper
import com.app.util.AppUtils
import com.app.util.AppUtils.navigateToMain
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.pdf.reader.base.SampleBaseFragment
import com.dortalor.pdf.reader.databinding.FragmentToolSuccessBinding
import com.dortalor.pdf.binding.NativeNormalBottomBinding
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.merge.MergeViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.utils.isPasswordNotEmpty
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
open class MergeFileSuccessFragment :
    HiltMergeFileSuccessFragment<FragmentToolSuccessBinding>(FragmentToolSuccessBinding::inflate) {

    override val statusBarColor: Int = R.color.neutral5

    override val isLightStatusBar: Boolean = true

    override val screenName: String = "merge_file_success_screen"

    companion object {
        /**
         * TOOL is sent as the "sourceFrom" extra when the reader is opened, and
         * FROM_SUCCESS_SCREEN as "open_from_key" when converting to Word.
         */
        const val TOOL = "tool"
        const val FROM_SUCCESS_SCREEN = "success_screen"
        private const val MERGE_SOURCE = "merge"
    }

    /**
     * Created on first use without any locking, so it must only be touched from one thread, as the
     * click handlers and the event collector below do.
     */
    val loadingDialogManager by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(this@MergeFileSuccessFragment)
    }

    /**
     * Subclasses override this to change the heading that setupFileInfo writes into tvTitle.
     */
    open val toolbarTitle: String
        get() = getString(R.string.merged_successfully)

    /**
     * This and documentViewModel both resolve DocumentViewModel from the activity, so they refer
     * to the same activity-scoped instance.
     */
    val viewModel: DocumentViewModel by activityViewModels()

    /**
     * Shared with the host activity; only openFromNewBrOnboard is read here.
     */
    val mergeViewModel: MergeViewModel by activityViewModels()

    /**
     * Logs the open action when trackingAction is non-null and records the file in recents. Only
     * for a supported extension does it then start the reader with a copy whose openRecently is in
     * seconds, for example 1_700_000_000_123 ms / 1000 = 1_700_000_000. For other files nothing
     * further happens.
     */
    open fun openPdfFile() {
        trackingAction?.let {
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                it,
                true,
                Pair("action_type", "action"),
                Pair("action_name", openFile)
            )
        }
        documentViewModel.updateOpenRecently(documentItem)
        if (documentItem.isSupportedExtension()) {
            val intent = Intent(requireActivity(), PdfReaderActivity::class.java).apply {
                putExtra(
                    "DOCUMENT_ITEM",
                    documentItem.copy(openRecently = System.currentTimeMillis() / 1000)
                )
                putExtra(
                    "sourceFrom",
                    TOOL
                )

                // The onboarding marker is forwarded only when the merge view model holds exactly
                // "feature_new_onboard".
                if (mergeViewModel.openFromNewBrOnboard != null && mergeViewModel.openFromNewBrOnboard == "feature_new_onboard") {
                    putExtra("open_from_key", "feature_new_onboard")
                }
            }
            openFileLauncher.launch(intent)
            // The host activity is finished right after the launch, so this result screen does not
            // stay on the back stack.
            requireActivity().finish()
        }
    }

    /**
     * Shared exit path for the toolbar back button and the system back key: it logs the exit
     * action when tracking is enabled, then returns to the main screen.
     */
    open fun trackAndBack() {
        trackingAction?.let {
            com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                it,
                true,
                Pair("action_type", "action"),
                Pair("action_name", openExitScreen)
            )
        }
        requireActivity().navigateToMain()
    }

    open val openExitScreen: String = "merge_open_exit"

    open val sourceScreen: String = "merge"

    open val openFile: String = "merge_open_file"

    /**
     * A null value turns off the tracking calls in openPdfFile and trackAndBack.
     */
    open val trackingAction: String? = "ft_tool_merge"

    val documentViewModel: DocumentViewModel by activityViewModels()

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * constructed, as the Activity Result API requires. The returned result is ignored.
     */
    val openFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var documentItem: DocumentItem

    /**
     * Falls back to DocumentItem.EMPTY when there are no arguments or no "DOCUMENT_ITEM" entry.
     * The typed getParcelable overload is used only on API levels above TIRAMISU; the deprecated
     * one is used otherwise.
     */
    open fun getDataDocumentItem(): DocumentItem {
        return arguments?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("DOCUMENT_ITEM", DocumentItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("DOCUMENT_ITEM")
            }
        } ?: DocumentItem.EMPTY
    }

    /**
     * setupViews sets the visible flag on this injected instance.
     */
    @Inject
    lateinit var rateAppManager: PrintFlags

    /**
     * For a validated password, shows a loading dialog, logs the file size and asks the view model
     * to lock the file. The dialog is hidden later in bindViewModel when a LockPdfResult arrives.
     */
    open fun protectPdfFile() {
        showPasswordDialog {
            loadingDialogManager.showLoading(context?.getString(R.string.setting_password_pdf), true)
            AnalyticsEvents.logLockSelectFile(documentItem.formatFileSize())
            viewModel.lockPdfFile(documentItem, it)
            true
        }
    }

    /**
     * Wraps the caller's callback so that an empty password returns false without reaching
     * onPasswordInput. A valid password is handed on, and true is returned whatever the callback
     * itself returned.
     */
    fun showPasswordDialog(onPasswordInput: (String) -> Boolean) {
        PasswordDialog.show(
            requireActivity().supportFragmentManager,
            documentItem.name,
            R.string.set_password,
            R.string.set_a_password_to_protect,
            R.string.password_is_empty,
            { password ->
                // Only hand the password on when it passes validation
                if (!isPasswordNotEmpty(password)) {
                    false
                } else {
                    onPasswordInput(password)
                    true
                }
            },
            onCancel = {}
        )
    }

    /**
     * The native ad uses this key first; bannerAdParam is only used when the native ad fails.
     */
    open val nativeAdParam: String = "merge_success_native"

    open val bannerAdParam: String = "merge_success_banner"

    //Print
    private fun startPrint() {
        val printManager: PrintManager? = PrintHelper.printManager
        // Prints straight from the stored path, passing the current password, so after a
        // successful lock the locked copy's password is used. Completion and errors are not
        // reported to the user.
        PrintHelper.startPrint(
            activity,
            documentItem.path,
            documentItem.password,
            object : PrintCallback {
                override fun onPrintComplete() {}
                override fun onPrintError(error: Exception) {}
            }
        )
    }

    //Annotate
    open fun annotatePdfFile() {
        // Uses a fixed tool event rather than trackingAction, so it is logged even when a subclass
        // turns tracking off.
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool",
            true,
            Pair("action_type", "action"),
            Pair("action_name", "tool_annotate"),
            Pair("feature_target", "no")
        )

        context.let {
            // ACTION_AFTER_OPEN_FILE_ARG set to true asks the reader to act right after opening;
            // sourceScreen tells it which tool sent the file.
            val intent = Intent(it, PdfReaderActivity::class.java).apply {
                putExtra("DOCUMENT_ITEM", documentItem)
                putExtra("ACTION_AFTER_OPEN_FILE_ARG", true)
                putExtra("sourceFrom", sourceScreen)
            }
            startActivity(intent)
        }

        // Leaves the tool flow once the reader has been started, like openPdfFile.
        activity?.finish()
    }

    //share
    open fun handleShareMode() {
        val context = requireContext()
        AnalyticsEvents.logReadFileWithDefaults(
            "pdf",
            "view_share",
            "share",
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and later only all-files access counts; below that, both the read
                // and the write permission must be granted.
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
            },
            "",
            documentItem.formatFileSizeKb(),
            documentItem.getPageCount(),
            0x10
        )

        val intent = Intent(requireActivity(), ShareActivity::class.java).apply {
            putExtra("DOCUMENT_ITEM", documentItem)
        }
        startActivity(intent)
    }

    override fun setupViews() {
        // Must come first, because setupFileInfo, the click listeners and the ad setup all read
        // documentItem.
        documentItem = getDataDocumentItem()
        setupFileInfo()
        setupClickListeners()

        // Tries a native ad in the custom bottom layout and falls back to a banner with its own
        // shimmer when the native load fails.
        addWidgetAdView(binding.flContainerAds) { adView ->
            val nativeCustomLayout =
                NativeNormalBottomBinding.inflate(LayoutInflater.from(context))
            adView.showWidgetNativeCustom(
                screen = nativeAdParam,
                shimmerRes = R.layout.shimmer_loading_native,
                vb = nativeCustomLayout,
                onFail = {
                    adView.showWidgetAd(
                        R.layout.shimmer_loading_banner,
                        bannerAdParam
                    )
                }
            )
        }

        // The exact class check limits this to the merge screen itself: subclasses keep their
        // layout's own merge and print visibility.
        if (this::class.java == MergeFileSuccessFragment::class.java) {
            if (binding.btnMerge.visibility != View.GONE) {
                binding.btnMerge.visibility = View.GONE
            }
            if (binding.btnPrint.visibility != View.VISIBLE) {
                binding.btnPrint.visibility = View.VISIBLE
            }
        }

        rateAppManager.visible = true
    }

    private fun setupFileInfo() {
        with(binding) {
            fileName.text = documentItem.name
            filePath.text = documentItem.path
            tvTitle.text = toolbarTitle
            // Plays the success animation once and hides its view when the animation ends.
            AppUtils.animateWithCallback(animationView) {
                if (animationView.visibility != View.GONE) {
                    animationView.visibility = View.GONE
                }
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            imgBack.setClickAction(true) { trackAndBack() }
            btnOpenPDF.setClickAction(true) { openPdfFile() }
            tvShare.setClickAction(true) { handleShareMode() }

            // Runs in the view lifecycle scope, so the thumbnail load is cancelled if the view is
            // destroyed first. The PDF tag is shown only when a first-page thumbnail was produced.
            viewLifecycleOwner.lifecycleScope.launch {
                documentItem.getPdfThumbnail(requireContext())?.let { firstPageThumbnail ->
                    imgThump.loadImage(firstPageThumbnail)
                    if (tagPdf.visibility != View.VISIBLE) {
                        tagPdf.visibility = View.VISIBLE
                    }
                }
            }

            btnAnnotate.setClickAction(true) { annotatePdfFile() }
            //go to merge manage activity after merge file successfully
            btnMerge.setClickAction(true) {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        MergeManageActivity::class.java
                    ).apply {
                        putExtra("DOCUMENT_ITEM", documentItem)
                    }
                )
                activity?.finish()
            }
            btnProtect.setClickAction(true) { protectPdfFile() }
            // Opens PDF-to-Word conversion for the same file and keeps this screen open.
            btnPdf2Word.setClickAction(true) {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        ConvertFileActivity::class.java
                    ).apply {
                        putExtra("convertType", "ptw")
                        putExtra("ACTION_DOCUMENT_ARG", documentItem)
                        putExtra("open_from_key", FROM_SUCCESS_SCREEN)
                    }
                )
            }
            btnPrint.setClickAction(true) { startPrint() }
        }
    }

    /**
     * Handles only LockPdfResult; every other PdfActionResult is ignored. Both statuses show the
     * same banner for two seconds, with different text and styling.
     */
    fun onToastPdfCompleted(result: PdfActionResult) {
        binding.apply {
            when (result) {
                is LockPdfResult -> {
                    when (result.status) {
                        ToolResultStatus.SUCCESS -> {
                            // Replaces documentItem only when a password came back, so later print
                            // and share use the locked copy.
                            result.password?.let { newPassword ->
                                documentItem = documentItem.copy(isLocked = true, password = newPassword)
                            }
                            toastMessage.text = getString(R.string.protected_file_successfully)
                            toastMessage.setBackgroundResource(R.drawable.bg_pdf_edit_done_view_r32)
                            toastMessage.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_pdf_edit_copy_done_green,
                                0,
                                0,
                                0
                            )
                            // Touches the banner only while the fragment is still attached and its
                            // activity exists, since the event can arrive during teardown.
                            if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
                                if (toastMessage.visibility != View.VISIBLE) {
                                    toastMessage.visibility = View.VISIBLE
                                }
                                toastMessage.postDelayed({
                                    if (toastMessage.visibility != View.GONE) {
                                        toastMessage.visibility = View.GONE
                                    }
                                }, 2_000L)
                            }
                        }

                        // On failure documentItem keeps its unlocked state.
                        ToolResultStatus.ERROR -> {
                            toastMessage.text = getString(R.string.protected_file_failed)
                            toastMessage.setBackgroundResource(R.drawable.bg_pdf_edit_info_view_r32)
                            toastMessage.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_pdf_edit_copy_done,
                                0,
                                0,
                                0
                            )
                            if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
                                if (toastMessage.visibility != View.VISIBLE) {
                                    toastMessage.visibility = View.VISIBLE
                                }
                                toastMessage.postDelayed({
                                    if (toastMessage.visibility != View.GONE) {
                                        toastMessage.visibility = View.GONE
                                    }
                                }, 2_000L)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each event is checked twice. The banner is updated first, then any LockPdfResult, success or
     * error, dismisses the loading dialog that protectPdfFile opened.
     */
    override fun bindViewModel() {
        collectInViewLifecycle({
            viewModel.eventFlow.collect {
                if (it is PdfActionResult) onToastPdfCompleted(it)
                if (it is LockPdfResult) loadingDialogManager.hideLoading()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any print job that startPrint began, so it does not outlive the screen.
        PrintHelper.cancelPrint()
    }

    override fun onBackPressed() {
        // Routes the system back key through the back button's click action, so it takes the same
        // trackAndBack path.
        binding.imgBack.performClick()
    }

    override fun onDestroyView() {
        // The ad views are detached before the base class tears down the view, while binding can
        // still be read.
        binding.flContainerAds.removeAllViews()
        super.onDestroyView()
    }
}
