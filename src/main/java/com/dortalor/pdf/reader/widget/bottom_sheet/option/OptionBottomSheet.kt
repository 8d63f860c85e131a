/*
 * Presents a bottom sheet of actions for one document: open, favorite, rename, share, details,
 * delete, print, split, image extraction, Word/PDF conversion and two AI shortcuts. The document
 * is `documentItem` as set by the caller, or else the selected item in the activity-scoped
 * `DocumentViewModel`, which `onDestroyView` unselects again. Actions that read file content go
 * through `showPasswordDialogIfNeeded`, which for locked files validates a password and passes on
 * a copy that carries it. Many launches first pass through `openInterAds`, and the next step runs
 * from the interstitial's dismiss callback. `showToastFavorite` records the last favorite state,
 * and `onDismiss` uses it to decide whether to invoke `onRequestNotificationPermission`.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ralrono.fragmenthandlers.InterAdsAction
import com.app.dialog.DismissibleDialog
import com.app.config.UiFlags
import com.app.pdf.isPdfDocument
import com.app.util.AnalyticsEvents
import com.app.util.FileTypes.PDF_EXTENSIONS
import com.app.util.PrintCallback
import com.app.util.PrintHelper
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.dortalor.global.ui.hide
import com.dortalor.global.ui.visible
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.launchOnLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.sheet.HiltOptionBottomSheet
import com.dortalor.pdf.reader.databinding.BottomSheetOptionBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.reader.presentation.convert.ConvertChannel
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig
import com.dortalor.pdf.reader.utils.showNativeAd
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.dortalor.pdf.reader.widget.dialog.RenameDialog
import com.dortalor.pdfreader.xs.constant.MainConstant
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OptionBottomSheet: HiltOptionBottomSheet(BottomSheetOptionBinding::inflate){

    companion object {
        /**
         * Used as the analytics source and as the "open_from_key" extra, so that launched screens
         * can tell they came from this sheet.
         */
        const val OPTION_ITEM = "option_item"

        /** Opens the sheet with its callbacks set before it attaches; the class name is its tag. */
        fun showOptionSheet(
            childFragmentManager: FragmentManager,
            onClick: ((DocumentItem) -> Unit)?,
            enableFeature: (() -> Unit)?
        ): OptionBottomSheet = OptionBottomSheet().apply {
            // The callbacks are assigned before `show` so they exist by the time the views are
            // created. They live only in fields, so a sheet recreated by the framework starts with
            // them null.
            openFile = onClick
            onRequestNotificationPermission = enableFeature
            show(childFragmentManager, OptionBottomSheet::class.java.name)
        }
    }
    /**
     * The document every action works on. When it stays null, most actions do nothing, while
     * printing and the password-gated actions show an error toast.
     */
    var documentItem: DocumentItem? = null


    /**
     * The last state passed to `showToastFavorite`. `onDismiss` reads it to decide on the
     * permission request.
     */
    private var isUserFavoriteDocument: Boolean = false
    /**
     * Runs the delayed hide of the favorite toast on the main thread. Its queue is cleared in
     * `onDestroyView` so that a pending hide never touches a destroyed binding.
     */
    private val toastHandler = Handler(Looper.getMainLooper())

    @Inject lateinit var notificationPmsManager: UiFlags
    var onRequestNotificationPermission: (() -> Unit)? = null

    /**
     * Built on first access in `initView`. Construction calls `requireContext`, so it must not be
     * read before the fragment is attached.
     */
    private val widgetAdView : IkmWidgetAdView by lazy(LazyThreadSafetyMode.NONE, ::createWidgetAdView)
    /**
     * Scoped to the activity, so it shares state, including the selected document, with the screen
     * that opened the sheet.
     */
    private val viewModel: DocumentViewModel by activityViewModels<DocumentViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state. Results arrive in `onOpenFileResult`.
     */
    private val resultOpenFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onOpenFileResult)




    var openFile: ((DocumentItem) -> Unit)? = null
    /**
     * Starts the converter in PDF-to-Word mode ("ptw"). The item goes in "ACTION_DOCUMENT_ARG",
     * together with any password copied onto it by the password check.
     */
    private fun convertFilePDFToWord(item: DocumentItem) {
        AnalyticsEvents.logPdfToWordStart(OPTION_ITEM)
        requireContext().startActivity(Intent(requireContext(), ConvertFileActivity::class.java).also { intent ->
            intent.putExtra("convertType", "ptw")
            intent.putExtra("ACTION_DOCUMENT_ARG", item)
            intent.putExtra("open_from_key", OPTION_ITEM)
        })
    }


    /**
     * Starts the same converter activity with the mode "wtp" instead of "ptw"; the other extras
     * are the same.
     */
    fun convertFileWordToPdf(documentItem: DocumentItem) {
        AnalyticsEvents.logWordToPdfStart(OPTION_ITEM)
        requireContext().startActivity(Intent(requireContext(), ConvertFileActivity::class.java).also { intent ->
            intent.putExtra("convertType", "wtp")
            intent.putExtra("ACTION_DOCUMENT_ARG", documentItem)
            intent.putExtra("open_from_key", OPTION_ITEM)
        })
    }

    fun goPreViewWord(document: DocumentItem) {
        val typePath = MainConstant.getFileType(document.path)
        requireActivity().apply {
            val intent = Intent(this, ViewOtherFileActivity::class.java)
            intent.putExtra("path", document.path)
            intent.putExtra("name", document.name)
            intent.putExtra("fromAppActivity", true)
            // Concatenating with an empty string turns whatever `getFileType` returns into a
            // String extra.
            intent.putExtra("fileType", "" + typePath)
            intent.putExtra("sourceFrom", "option_file_convert_word_to_pdf")
            intent.putExtra("isPreview", true)
            // Uses the result launcher instead of `startActivity`, so the preview's result comes
            // back to `onOpenFileResult`.
            resultOpenFileLauncher.launch(intent)
        }
    }



    private fun goPreviewFile(document: DocumentItem) {
        // Passes a copy of the document whose `dateModified` is the current time in epoch seconds;
        // the item held by the sheet keeps its old value.
        requireContext().startActivity(Intent(requireContext(), PdfReaderActivity::class.java).also { intent ->
            intent.putExtra(
                "DOCUMENT_ITEM", document.copy(
                    dateModified = System.currentTimeMillis() / 1000
                )
            )
            intent.putExtra("sourceFrom", "option_home_preview_convert")
        })
    }



    private fun initAction(){
        // Runs in `lifecycleScope` so the set-default check can finish after the sheet is shown.
        // The button appears only when `isSetAppDefault` returns true for the first PDF extension.
        lifecycleScope.launch {
            val m = binding.btnSAD
            val isSet = mainViewModel.isSetAppDefault(PDF_EXTENSIONS.first())
            val v =  m.visibility
            if (isSet) {
                if (v != View.VISIBLE) m.visibility = View.VISIBLE
            } else {
                if (v != View.GONE) m.visibility = View.GONE
            }
        }

        run {
            val g = binding.btnEdit
            val v =  g.visibility
            // The edit button needs a document with a path, and it stays hidden for HWP files.
            if (documentItem != null && documentItem?.path != null && !FileTypes.isHwpFile(documentItem!!.path)) {
                if (v != View.VISIBLE) g.visibility = View.VISIBLE
            } else {
                if (v != View.GONE) g.visibility = View.GONE
            }
        }

        binding.run {
            // Each button only forwards to a handler. Most handlers dismiss the sheet themselves,
            // but favorite does not, and print and the set-default sheet leave dismissal to what
            // they open.
            btnSAD.setClickAction { onDocumentOptionsClick() }
            btnFavorite.setClickAction { onFavoriteClick() }
            btnEdit.setClickAction { onOpenRecentlyClick() }
            btnExtractImage.setClickAction { onPdfToImageClick() }
            btnSplitPdf.setClickAction { onSplitPdfClick() }
            btnRename.setClickAction { showRenameDialog() }
            btnShare.setClickAction { onShareClick() }
            btnDetails.setClickAction { onDetailsClick() }
            btnDelete.setClickAction { onDeleteClick() }
            btnPrint.setClickAction { onPrintClick() }
            // The translate and summarize buttons go through the "copy path" and "copy link"
            // handlers, which open translation and summary views respectively.
            btnAiTranslate.setClickAction{onCopyPathClick()}
            btnAiSummarize.setClickAction{onCopyLinkClick()}
        }
    }

    private fun onDocumentOptionsClick() {
        lifecycleScope.launch {
            val dataConfig = SetAppDefaultContentConfig.getConfigContentByPosition("document_option")
            // The final callback dismisses this sheet from the set-default sheet's fourth
            // callback; the other three do nothing.
            SetAppDefaultUtils.showSetDefaultSheet(
                requireContext(), childFragmentManager, false, null, "sadad", "document_option", dataConfig, "file_option",
                {}, {}, {}, { dismiss() }
            )
        }
    }

    private fun onFavoriteClick() {
        // The animation plays only when marking a document as favorite; unmarking goes straight to
        // the view model. The check reads the `isFavorite` flag of the item held here, which this
        // method does not change.
        documentItem?.let { documentItem ->
            if (!documentItem.isFavorite) {
                binding.btnFavorite.run {
                    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
                }
                binding.btnFavoriteAnim.run {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    playAnimation()
                    // When the animation ends, the animated view is hidden and the static icon
                    // returns through `resetFavoriteAnimation`.
                    AppUtils.animateWithCallback(this) { resetFavoriteAnimation() }
                }
            }
            viewModel.updateDocumentFavorite(this, documentItem)
        }
    }


    private fun resetFavoriteAnimation() {
        binding.btnFavoriteAnim.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        binding.btnFavorite.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
    }

    private fun onOpenRecentlyClick() {
        // Dismisses first, then records the document as recent before handing it to the caller's
        // `openFile` callback.
        dismiss()
        documentItem?.let { documentItem ->
            viewModel.updateDocumentRecently(documentItem)
            openFile?.invoke(documentItem)
        }
    }


    private fun onPdfToImageClick() {
       showPasswordDialogIfNeeded { documentWithPassword ->
            openPdfToImageAfterAds(document = documentWithPassword)
        }
    }

    private fun onSplitPdfClick() {
        AnalyticsEvents.logSplitStart(OPTION_ITEM)
        showPasswordDialogIfNeeded { documentWithPassword ->
            openSplitAfterAds(document = documentWithPassword)
        }

    }

    private fun onShareClick() {
        openInterAds { shareDocument() }
    }
    private fun onDetailsClick() {
        dismiss()
        documentItem?.let { documentItem ->
            DetailBottomSheet().apply {
                arguments = bundleOf("DOCUMENT_ITEM" to documentItem)
            }.show(parentFragmentManager, DetailBottomSheet::class.java.name)
        }
    }
    private fun onDeleteClick() {
        dismiss()
        // Passes `documentItem` even when it is null.
        DeleteDialog.show(parentFragmentManager, documentItem) {}
    }

    private fun onPrintClick() {
        documentItem?.let { document ->
            if (document.isLocked) {
                // Tài liệu bị khóa, hiển thị dialog nhập mật khẩu
                val dialog = DialogEnterPasswordPrint.newInstance(
                    document,
                    { printWithStoredPassword(it) },
                    null
                )

                dialog.show(childFragmentManager, DialogEnterPasswordPrint::class.java.name)
            } else {
                // Tài liệu không bị khóa, in bình thường
                printDocument(document)
            }
        } ?: run {
            Toast.makeText(context, getString(R.string.error_file), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The empty default password is used for unlocked documents.
     */
    private fun printDocument(document: DocumentItem, password: String = "") {
        PrintHelper.startPrint(
            activity,
            document.path,
            password,
            object : PrintCallback {
                override fun onPrintComplete() {}

                override fun onPrintError(error: Exception) {
                    // An error with no message produces no toast.
                    error.message?.let { showToastMessage(it) }
                }
            }
        )
    }


    private fun printWithStoredPassword(document: DocumentItem) = printDocument(document, document.password)

    private fun showToastMessage(message: String) {
    }

    private fun onDocxConvertClick(item: DocumentItem) {
        // 20 MB
        if (item.size > 20971520)  {
            showError()
            return
        }
       lifecycleScope.launch {
            // Show ad và convert kiểu gì
            val imageType = ConvertChannel.channel.receive()
            openInterAds {
                if (imageType) {
                    convertFileWordToPdf(item)
                } else {
                    goPreViewWord(item)
                }
            }
        }
    }

    private fun onPdfConvertClick(item: DocumentItem) {
        // 20 MB
        if (item.size > 20971520)  {
            showError()
            return
        }
       lifecycleScope.launch {
            // The password is checked first. Only after the unlocked copy exists does the code
            // wait on the channel, and the sheet is dismissed once a value arrives, whether it is
            // true or false.
            showPasswordDialogIfNeeded { documentWithPassword ->
                lifecycleScope.launch {
                    val isDirectConvert = ConvertChannel.channel.receive()
                    if (isDirectConvert) {
                        convertFilePDFToWord(documentWithPassword)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun onCopyLinkClick() {
        // The sheet closes before the password prompt, which is shown on the activity's manager so
        // that it outlives this sheet.
        dismissAllowingStateLoss()
        showPasswordDialogIfNeeded { documentWithPassword ->
            copyDocumentLink(documentWithPassword)
        }
    }

    private fun onCopyPathClick() {
        dismissAllowingStateLoss()
        showPasswordDialogIfNeeded { documentWithPassword ->
           copyDocumentPath(document = documentWithPassword)
        }
    }

    private fun copyDocumentPath(document: DocumentItem) {
        // Skipped when the fragment is already detached and has no context; the same holds in
        // `copyDocumentLink`.
        context?.let {
            AppUtils.openTranslate(document, it)
        }
    }

    private fun copyDocumentLink(document: DocumentItem) {
        context?.let {
            AppUtils.openSummary(document, it)
        }
    }
    private fun shareDocument() {
        dismiss()
        requireContext().startActivity(Intent(requireContext(), ShareActivity::class.java).also { intent ->
            intent.putExtra("BUNDLE", bundleOf("DOCUMENT_ITEM" to documentItem))
        })
    }


    private fun showRenameDialog() {
        dismiss()
        documentItem?.let { documentItem ->
            RenameDialog.show(parentFragmentManager, documentItem, "DOCUMENT_LIST", null)
        }
    }


    private fun startSplitPdf(item: DocumentItem) {
        dismiss()
        requireContext().startActivity(
            Intent(requireContext(), SplitPdfActivity::class.java).apply{
            putExtra("ACTION_DOCUMENT_ARG", item)
            // Tells the split screen what to do after pages are chosen.
            putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_SELECTION")
        })
    }
    private fun openSplitAfterAds(document: DocumentItem) {
        openInterAds {
            startSplitPdf(document)
        }
    }

    private fun openPdfToImage(document: DocumentItem) {
        dismiss()
        requireContext().startActivity(
            Intent(requireContext(), Pdf2ImageActivity::class.java).apply {
                putExtra("DOCUMENT_ITEM", document)
                putExtra("open_from_key", OPTION_ITEM)
            }
        )
    }
    private fun openPdfToImageAfterAds(document: DocumentItem) {
        openInterAds {
            openPdfToImage(document)
        }
    }

    private fun setupDocxConvert(documentItem: DocumentItem): AppCompatTextView {
        // The docx setup and `setupPdfConvert` reconfigure the same button, replacing its icon,
        // text and click action. Whichever runs last decides the button's behavior.
        binding.btnConvertToPdf.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_convert_pdf_option_file, 0, 0, 0)
            text = getString(R.string.convert_to_pdf)

            run {
                val p = this
                p.setClickAction {
                    onDocxConvertClick(documentItem)
                }
            }
        }
        return binding.btnConvertToPdf

    }

    private fun setupPdfConvert(documentItem: DocumentItem): AppCompatTextView {
        binding.btnConvertToPdf.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pdf_to_word_option_file, 0, 0, 0)
            text = getString(R.string.convert_to_word)

            setClickAction {
                onPdfConvertClick(documentItem)
            }
        }
        return binding.btnConvertToPdf
    }

     /**
      * Returns early for a null document, leaving the three buttons as the layout set them.
      * Extraction and split appear only for PDFs.
      */
     fun initUiConvert(documentItem: DocumentItem?) {
        with(binding) {

            val g = btnExtractImage
            val v =  g.visibility
            if (documentItem == null) return@with
            if (documentItem.isPdfDocument()) {
                if (v != View.VISIBLE) g.visibility = View.VISIBLE
            } else {
                if (v != View.GONE) g.visibility = View.GONE
            }

            run {
                val g = btnSplitPdf
                val v =  g.visibility
                if (documentItem.isPdfDocument()) {
                    if (v != View.VISIBLE) g.visibility = View.VISIBLE
                } else {
                    if (v != View.GONE) g.visibility = View.GONE
                }
            }

            val filePath = documentItem.path

            when {
                // The Word check runs before the PDF check and matches by suffix with
                // case-sensitive `endsWith`. "Report.docx" gets the to-PDF setup, while
                // "Report.DOCX" falls through to the PDF check or the hidden branch.
                filePath.endsWith("docx") || filePath.endsWith("doc") ->
                    setupDocxConvert(documentItem)
                documentItem.isPdfDocument() ->
                    setupPdfConvert(documentItem)
                else -> {
                    run {
                        val g = btnConvertToPdf
                        val v =  g.visibility
                        if (v != View.GONE) g.visibility = View.GONE
                    }
                    // Leaves the `with` block, not just the `when`, so nothing after it runs for
                    // unsupported types.
                    return@with
                }
            }
        }
    }
    /**
     * The sheet opens in its default state, not expanded, and can be dragged.
     */
    override fun isExpanded(): Boolean = false
    override fun isDraggable(): Boolean = true
    private fun initView() {
        launchOnLifecycle({
            // Collects the view model's UI state and ignores each value.
            viewModel.getUiState().collect { }
        })

        (binding.flContainerAds.parent as? FrameLayout)?.removeView(binding.flContainerAds)
        (widgetAdView.parent as? FrameLayout)?.removeView(widgetAdView)
        binding.flContainerAds.addView(widgetAdView)

        val inflater = NativeBannerBottomBinding.inflate(LayoutInflater.from(context))
        binding.flContainerAds.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }

         // Fills the container with the "infor_file_native" ad, using the shimmer layout while it
         // loads and the inflated banner binding for the result, tied to this fragment's
         // lifecycle.
         showNativeAd(
             widgetAdView,
             "infor_file_native",
             R.layout.shimmer_loading_native_banner_large,
             inflater,
             {},
             lifecycle
         )
    }

    fun openInterAds(onDismiss : () -> Unit) {
        // The follow-up action runs from the interstitial's dismiss callback, so a launch waits
        // until the ad flow ends.
        showInterAds(
            screenName = "click_function_bottom_sheet_option_file",
            adActionCallback = InterAdsAction(onDismiss = onDismiss)
        )
    }
    private fun createWidgetAdView() = IkmWidgetAdView(requireContext()).also { view ->
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callers mark the document in the shared view model (selectDocumentItem) before showing the sheet.
        if (documentItem == null) documentItem = viewModel.documentsDisplayState.value.firstOrNull { it.isSelected }
        // Both run after `documentItem` is resolved, so that `initAction`'s edit-button check sees
        // the selected document.
        initView()
        initAction()
    }
    private fun onOpenFileResult(result: ActivityResult) {
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any print started from this sheet when the fragment is destroyed.
        PrintHelper.cancelPrint()
    }
    private fun showError(
        titleResId: Int = R.string.error,
        subtitleResId: Int = R.string.error_file_too_large
    ) {
        // A detached fragment has no usable child manager, so it returns early.
        if (!isAdded) return
        val dialog = DismissibleDialog().apply {
            this.titleResId = titleResId
            this.subtitleResId = subtitleResId
            onDismissAction = {}
        }
        // `show` uses `commit`, which throws once state is saved; in that case the dialog is added
        // with `commitAllowingStateLoss`.
        if (childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction()
                .add(dialog, DismissibleDialog::class.simpleName)
                .commitAllowingStateLoss()
        } else {
            dialog.show(childFragmentManager, DismissibleDialog::class.simpleName)
        }
    }


    private fun showPasswordDialogIfNeeded(onSuccess: (DocumentItem) -> Unit) {
        // Unlocked documents go straight to `onSuccess` unchanged. Locked ones wait for the
        // password dialog, and a missing document shows an error toast.
        documentItem?.let { document ->
            if (document.isLocked) {
                PasswordDialog.show(
                    requireActivity().supportFragmentManager,
                    document.name,
                    onFinish = { checkPasswordAndProceed(document, onSuccess, it) },
                    onCancel = { dismissPasswordDialog() }
                )
            } else {
                run {
                    onSuccess(document)
                }
            }
        } ?: run {
            Toast.makeText(context, getString(R.string.error_file), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns whether the password matched, as the result of the dialog's `onFinish`. On a match,
     * `onSuccess` gets a copy with the password set, and the held item keeps its own password
     * field.
     */
    private fun checkPasswordAndProceed(document: DocumentItem, onSuccess: (DocumentItem) -> Unit, password: String): Boolean {
        if (viewModel.validatePassword(document, password)) {

            run {
                onSuccess(document.copy(password = password))
            }
            return true
        } else {
            return false
        }
    }

    private fun dismissPasswordDialog() {
        // Cancelling the password prompt also closes this sheet, with state loss allowed.
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Reports the option dialog as the active screen on each resume, including a return from a
        // launched screen.
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "screen_active",
            true,
            "action_type" to "dialog",
            "action_name" to "dialog_view_option"
        )
    }

    /**
     * Hiển thị toast cho action đánh dấu yêu thích / bỏ đánh dấu yêu thích.
     */
    fun showToastFavorite(isFavorite: Boolean) {
        // Stored before the toast is shown, so that `onDismiss` reacts to the most recent toggle.
        isUserFavoriteDocument = isFavorite
        // Cancels a pending hide from an earlier toggle, so that a quick second toggle stays
        // visible for its full 1500 ms.
        toastHandler.removeCallbacksAndMessages(null)
        binding.toastFavorite.text = if (isFavorite) {
            getString(R.string.added_to_favorite)
        } else {
            getString(R.string.removed_from_favorite)
        }
        binding.toastFavorite.visible()
        toastHandler.postDelayed({ hideFavoriteToast() }, 1500L)
    }

    private fun hideFavoriteToast() = binding.toastFavorite.hide()


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
            // Acts only when the last reported state was favorite. `hasShownIntro` is set to true
            // only while it is null, so an explicit false is kept.
            if (isUserFavoriteDocument) {
                if (notificationPmsManager.hasShownIntro == null) {
                    notificationPmsManager.hasShownIntro = true
                }
                onRequestNotificationPermission?.invoke()
            }
    }

    override fun onDestroyView() {
        // Unselects the document in the shared view model before the view goes, so the list's
        // selection does not outlive the sheet.
        documentItem?.let { viewModel.unselectDocumentItem(it) }
        toastHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
