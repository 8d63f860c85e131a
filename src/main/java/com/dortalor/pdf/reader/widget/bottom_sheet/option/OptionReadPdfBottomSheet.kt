/*
 * Shows a bottom sheet of actions for the document open in the PDF reader, and runs the chosen
 * action on the shared PdfReaderViewModel, the hosting reader fragment or a new activity.
 * onViewCreated reads the page count, the edit flag and the HWP flag from the arguments, then
 * initView sets which buttons are visible and starts collectors that keep labels and toggles in
 * step with uiState, initAction binds the clicks and initAds mounts a native ad. Most actions log
 * a read-file analytics event, run through showInterAdsReadFileScript and then dismiss the sheet.
 * Several actions cast eventListener to PdfReaderEventHolder and its fragment to
 * PdfReaderFragment, so the caller must set eventListener to such an object before those buttons
 * are used. Print is the exception to dismissing at once: the sheet waits for the print callback,
 * and onDestroy cancels any print still running along with pending toast hides.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.di2.AppComponentHolder
import com.app.pdf.formatFileSize
import com.app.pdf.getPageCount
import com.app.logging.LoggerHolder
import com.app.config.UiFlags
import com.app.reader.PdfReaderEventHolder
import com.app.sheet.ViewSettingMarker
import com.app.util.AnalyticsEvents
import com.app.util.PrintHelper
import com.app.util.AppUtils
import com.app.view.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hide
import com.dortalor.global.ui.invisible
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.show
import com.dortalor.global.ui.showView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.sheet.HiltInjectedSheet
import com.dortalor.pdf.reader.databinding.BottomSheetOptionReadPdfBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.reader.presentation.main.MainViewModel
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.utils.isPasswordNotEmpty
import com.zalratec.handler.BookmarkActionHandler
import com.app.util.PrintCallback
import java.util.concurrent.CancellationException
import com.dortalor.pdf.reader.utils.showNativeAd
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet
import com.dortalor.pdf.reader.widget.dialog.GoToPageDialog
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.dortalor.pdf.reader.widget.dialog.RenameDialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * Hilt-injected sheet whose view binding is inflated from BottomSheetOptionReadPdfBinding.
 * documentItem and eventListener are assigned by the caller from outside, while the page count and
 * the two flags arrive through arguments.
 */
@AndroidEntryPoint
class OptionReadPdfBottomSheet :
    HiltInjectedSheet(BottomSheetOptionReadPdfBinding::inflate) {
    companion object {
        /**
         * Source tag passed to the analytics start events and as the open_from_key extra for the
         * PDF to image screen.
         */
        const val OPTION_READ_FILE = "option_read_file"
        /**
         * Read from this sheet's arguments and passed on under the same key to GoToPageDialog.
         */
        const val PAGE_COUNT = "PAGE_COUNT"
        const val CAN_EDIT_FILE = "can_edit_file"
        const val HWP_FILE = "HWP_FILE"
        /**
         * Milliseconds the favorite toast stays visible before toastHandler hides it.
         */
        const val HANDLER_TOAST_DELAY = 1500L
    }

    /**
     * onDismiss sets shouldRequest on this to true, but only while it is still null, after the
     * user has marked a favorite.
     */
    @Inject lateinit var notificationPmsManager: UiFlags

    /**
     * Scoped to the hosting activity, so favorite, page, auto-scroll and inversion changes made
     * here reach any screen that takes this view model from the same activity.
     */
    private val pdfReaderViewModel: PdfReaderViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Must be a PdfReaderEventHolder whose fragment is a PdfReaderFragment, or the casts in the
     * click handlers throw ClassCastException. When it is null, those actions only dismiss the
     * sheet.
     */
    var eventListener: ViewSettingMarker? = null
    /**
     * When null, the analytics calls fall back to "0kb" and 0 pages, and the actions that need a
     * file do nothing beyond dismissing.
     */
    var documentItem: DocumentItem? = null
    private var pageCount: Int = 0

    /**
     * Holds the state last passed to showToastFavorite. onDismiss reads it to decide whether to
     * offer the notification permission dialog.
     */
    private var isUserFavoriteDocument: Boolean = false
    private var isHwpFile: Boolean = false
    /**
     * Main-looper handler used only for the delayed toast hide. It is cleared in onDestroy so no
     * hide runs once the sheet is gone.
     */
    private val toastHandler = Handler(Looper.getMainLooper())
    private var canEditFile: Boolean = true

    /**
     * Built on first access with requireContext, so it must first be touched while the fragment is
     * attached. The NONE mode takes no lock, so it must only be used from the main thread.
     */
    private val widgetAdView: IkmWidgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext()).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun isDraggable() = true

    override fun isExpanded(): Boolean = false

    /**
     * Dropping queued callbacks keeps a delayed toast hide from touching the binding after
     * destroy. cancelPrint stops a print begun by startPrint, which is why onPrintClick leaves the
     * sheet open.
     */
    override fun onDestroy() {
        super.onDestroy()
        toastHandler.removeCallbacksAndMessages(null)
        PrintHelper.cancelPrint()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isUserFavoriteDocument) {
            val manager = notificationPmsManager
            // Only a null value is replaced, so an earlier true or false is kept.
            if (manager.shouldRequest == null) {
                manager.shouldRequest = true
            }
            eventListener?.let { listener ->
                val fragment = (listener as PdfReaderEventHolder).fragment as PdfReaderFragment
                val pmsManager = fragment.notificationPmsManager
                // The dialog appears only if the reader's manager has not yet requested and is
                // flagged to request. The onAllowed callback does nothing.
                if (!pmsManager.isRequested && pmsManager.shouldRequest == true) {
                    fragment.showNotificationPermissionDialogIfNeeded(onAllowed = { })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the sheet logs the screen again.
        AnalyticsTracker.trackEvent("screen_active", true,
            "action_type" to "dialog",
            "action_name" to "dialog_edit_option",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 for a missing key, and the elvis covers null arguments.
        pageCount = arguments?.getInt(PAGE_COUNT) ?: 0
        // With a bundle that lacks the key the default true applies, but null arguments give null
        // == true, so canEditFile becomes false. For example, a sheet shown without arguments
        // hides every edit action.
        canEditFile =
            arguments?.getBoolean(CAN_EDIT_FILE, true) == true
        // Null arguments or a missing key both give false.
        isHwpFile =
            arguments?.getBoolean(HWP_FILE, false) ?: false
        // Visibility and collectors are set up first, then clicks are bound and the ad is mounted
        // last.
        initView()
        initAction()
        initAds()
    }

    /**
     * Each button is bound to exactly one handler, and every binding passes true alike.
     */
    private fun initAction() = with(binding) {
        btnFavorite.setClickAction(true) { resetFavoriteAnimation() }
        btnDetail.setClickAction(true) { onDetailClick() }
        btnAutoScroll.setClickAction(true) { onAutoScrollClick() }
        btnBookmark.setClickAction(true) { onBookmarkClick() }
        btnPdf2Image.setClickAction(true) { onPdfToImageClick() }
        btnSplitPDf.setClickAction(true) { onSplitClick() }
        btnPrint.setClickAction(true) { onPrintClick() }
        btnMergePdf.setClickAction(true) { onMergeClick() }
        btnSetPassword.setClickAction(true) { onPasswordClick() }
        btnRename.setClickAction(true) { onRenameClick() }
        btnViewSetting.setClickAction(true) { onViewSettingClick() }
        btnSAD.setClickAction(true) { onSetAppDefaultClick() }
        btnGoToPage.setClickAction(true) { onGoToPageClick() }
        btnColorInversion.setClickAction(true) { onColorInversionClick() }
    }

    // All-files access on Android 11+, read/write storage permissions below that.
    private fun checkStoragePermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") ==
                PackageManager.PERMISSION_GRANTED
        }

    /**
     * Declared on the binding so the views are reached directly. The animation plays only when the
     * file is not yet a favorite, but updateDocumentFavorite is called in both cases. The red or
     * grey icon then follows from the isFavorite collector in initView, not from this method.
     */
    private fun BottomSheetOptionReadPdfBinding.resetFavoriteAnimation() {
        // Logged values fall back to "0kb" and 0 pages when documentItem is null.
        val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
        val pageCount = documentItem?.getPageCount() ?: 0
        AnalyticsEvents.logReadFile(
            ".pdf",
            "view_option",
            "favorite",
            checkStoragePermission(requireContext()),
            "success",
            formatFileSize,
            pageCount
        )

        documentItem?.let { file ->
            if (!file.isFavorite) {
                btnFavorite.invisible()
                btnFavoriteAnim.show()
                btnFavoriteAnim.playAnimation()

                // When the animation ends, the static button returns in place of the animated one.
                AppUtils.animateWithCallback(btnFavoriteAnim) {
                    btnFavoriteAnim.hide()
                    btnFavorite.show()
                }
            }

            pdfReaderViewModel.updateDocumentFavorite(file)
        }
    }

    /**
     * The sheet is dismissed before the detail sheet is shown. The detail sheet goes on
     * parentFragmentManager so it does not depend on this sheet.
     */
    private fun onDetailClick() {
        showInterAdsReadFileScript {
            dismiss()

            val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
            val pageCount = documentItem?.getPageCount() ?: 0
            AnalyticsEvents.logReadFile(
                ".pdf",
                "view_option",
                "details",
                checkStoragePermission(requireContext()),
                "success",
                formatFileSize,
                pageCount
            )

            documentItem?.let { file ->
                DetailBottomSheet().apply {
                    // The file is passed under the DOCUMENT_ITEM key. With no documentItem,
                    // nothing is shown after the dismiss.
                    arguments = bundleOf("DOCUMENT_ITEM" to file)
                }.show(parentFragmentManager, DetailBottomSheet::class.java.name)
            }
        }
    }

    private fun onPrintClick() {
        val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
        val pageCount = documentItem?.getPageCount() ?: 0
        AnalyticsEvents.logReadFile(
            ".pdf",
            "view_option",
            "print",
            checkStoragePermission(requireContext()),
            "success",
            formatFileSize,
            pageCount
        )
        // The sheet stays open until the print result arrives (onPrintResult dismisses it), since
        // destroying it cancels the print.
        startPrint()
    }

    /**
     * Merge starts only if documentItem is set, because startActivityWithDocumentItem returns
     * early otherwise. The sheet is dismissed either way.
     */
    private fun onMergeClick() {
        showInterAdsReadFileScript {
            val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
            val pageCount = documentItem?.getPageCount() ?: 0
            AnalyticsEvents.logReadFile(
                ".pdf",
                "view_option",
                "merge",
                checkStoragePermission(requireContext()),
                "success",
                formatFileSize,
                pageCount
            )
            // A separate merge event, tagged with this sheet's source, on top of the read-file
            // log.
            AnalyticsEvents.logEvent(OPTION_READ_FILE)
            startActivityWithDocumentItem(MergeManageActivity::class.java)
            dismiss()
        }
    }

    /**
     * Opens SplitPdfActivity with the document and DOC_SELECTION as the action after page
     * selection. It is skipped when documentItem is null.
     */
    private fun onSplitClick() {
        showInterAdsReadFileScript {
            val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
            val pageCount = documentItem?.getPageCount() ?: 0
            AnalyticsEvents.logReadFile(
                ".pdf",
                "view_option",
                "split",
                checkStoragePermission(requireContext()),
                "success",
                formatFileSize,
                pageCount
            )
            AnalyticsEvents.logSplitStart(OPTION_READ_FILE)

            documentItem?.let { document ->
                Intent(requireContext(), SplitPdfActivity::class.java)
                    .apply {
                        putExtra("ACTION_DOCUMENT_ARG", document)
                        putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_SELECTION")
                    }
                    .also { requireContext().startActivity(it) }
            }

            dismiss()
        }
    }

    /**
     * The locked state comes from a non-blank password on documentItem. For example, a password of
     * "   " counts as unlocked and leads to the set-password path. The check is repeated below
     * with the same result, since nothing in between changes documentItem.
     */
    private fun onPasswordClick() {
        showInterAdsReadFileScript {
            val action = if (isDocumentLocked()) "remove_password" else "set_password"
            val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
            val pageCount = documentItem?.getPageCount() ?: 0
            AnalyticsEvents.logReadFile(
                ".pdf",
                "view_option",
                action,
                checkStoragePermission(requireContext()),
                "success",
                formatFileSize,
                pageCount
            )
            if (isDocumentLocked()) {
                AnalyticsEvents.logUnlockStart(OPTION_READ_FILE)
                // The dialog goes on the activity's fragment manager, so it outlives the dismiss
                // of this sheet that follows.
                showPasswordDialog(
                    isSetPass = false,
                    R.string.remove_password,
                    R.string.after_removing_the_password_the_file_will_no_longer_be_protected
                )
            } else {
                AnalyticsEvents.logLockStart(OPTION_READ_FILE)
                showPasswordDialog(
                    isSetPass = true,
                    R.string.set_password,
                    R.string.set_a_password_to_protect
                )
            }

            dismiss()
        }
    }

    /**
     * There is no ad gate here. The view setting sheet goes on the reader fragment's child
     * fragment manager, not on this sheet's.
     */
    private fun onViewSettingClick() {
        dismiss()
        eventListener?.let { listener ->
            val fragment = (listener as PdfReaderEventHolder).fragment as PdfReaderFragment
            val fm = fragment.childFragmentManager
            ViewSettingBottomSheet().show(fm, ViewSettingBottomSheet::class.java.name)
        }
    }

    /**
     * There is no ad gate here either: the sheet closes and the reader fragment's app-default flow
     * is called at once, after its isShown flag is cleared.
     */
    private fun onSetAppDefaultClick() {
        dismiss()
        eventListener?.let { listener ->
            val fragment = (listener as PdfReaderEventHolder).fragment as PdfReaderFragment
            fragment.setAppDefaultManager.isShown = false
            fragment.handleShowSetAppDefault()
        }
    }

    private fun onPdfToImageClick() {
        showInterAdsReadFileScript {
            val formatFileSize = documentItem?.formatFileSize() ?: "0kb"
            val pageCount = documentItem?.getPageCount() ?: 0
            AnalyticsEvents.logReadFile(
                ".pdf",
                "view_option",
                "pdf_to_image",
                checkStoragePermission(requireContext()),
                "success",
                formatFileSize,
                pageCount
            )
            val ctx = requireContext()
            // Passes documentItem under DOCUMENT_ITEM together with this sheet's source tag.
            ctx.startActivity(Intent(ctx, Pdf2ImageActivity::class.java).putExtra("DOCUMENT_ITEM", documentItem).putExtra("open_from_key", OPTION_READ_FILE))

            dismiss()
        }
    }

    /**
     * The path comes from the reader fragment's own view model state, not from documentItem, and
     * the page from its controller. Without a controller nothing happens, and without a path the
     * reader shows an error toast.
     */
    private fun onBookmarkClick() {
        showInterAdsReadFileScript {
            eventListener?.let { listener ->
                val fragment = (listener as PdfReaderEventHolder).fragment as PdfReaderFragment
                if (fragment.pdfReaderController != null) {
                    val path = fragment.pdfReaderViewModel.uiState.value.documentItem?.path
                    if (path != null) {
                        val currentPage = fragment.pdfReaderController!!.getCurrentPage()
                        // The handler is built for this fragment and path, and the sheet goes on
                        // the fragment's child fragment manager.
                        BookmarkBottomSheet(path, currentPage, BookmarkActionHandler(fragment, path)).show(fragment.childFragmentManager, "BookmarkBottomSheet")
                    } else {
                        fragment.showToastMessage(message = R.string.error_file)
                    }
                }
            }
            dismiss()
        }
    }

    private fun onGoToPageClick() {
        showInterAdsReadFileScript {
            dismiss()
            val fm = parentFragmentManager
            // The new dialog is also stored in the static GoToPageDialog.instance, and the
            // listener and show calls go through that instance.
            val goToPageDialog = GoToPageDialog().also { GoToPageDialog.instance = it }
            // Passes pageCount from this sheet's arguments, which is 0 if none were given.
            goToPageDialog.arguments = bundleOf(PAGE_COUNT to pageCount)
            // This bound reference keeps this sheet as the target, so a page chosen after the
            // dismiss still goes through this sheet's pdfReaderViewModel.
            GoToPageDialog.instance?.onGoToPage = ::onGoToPageSelected
            GoToPageDialog.instance?.show(fm, GoToPageDialog::class.java.name)
        }
    }

    private fun onGoToPageSelected(pos: Int) {
        // The dialog gives the page number as typed (1 - page count); the reader counts from 0.
        pdfReaderViewModel.goToPage(pageIndex = pos - 1)
    }

    private fun onRenameClick() {
        showInterAdsReadFileScript {
            dismiss()
            // This return leaves only the lambda. The sheet is already dismissed, so a missing
            // document simply shows nothing.
            val document = documentItem ?: return@showInterAdsReadFileScript
            val fm = parentFragmentManager
            RenameDialog.show(fm, document, "READ_DOCUMENT", null)
        }
    }

    //Color inversion
    private fun onColorInversionClick() = pdfReaderViewModel.invertColor().also {
        // The switch state is not set here. It follows uiState through the isColorInverted
        // collector.
        dismiss()
    }

    /**
     * There is no ad gate here: the sheet closes, then auto scroll starts on the shared view
     * model.
     */
    private fun onAutoScrollClick() {
        dismiss()
        pdfReaderViewModel.startAutoScroll()
    }

    private fun initAds() {
        with(binding.flContainerAds) {
            (parent as? FrameLayout)?.removeView(this)
        }
        // A view that already has a parent makes addView throw IllegalStateException, so the
        // lazily created ad view is first detached from any FrameLayout parent.
        with(widgetAdView) {
            (parent as? FrameLayout)?.removeView(this)
        }
        binding.flContainerAds
            .addView(widgetAdView)

        val adBinding = NativeBannerBottomBinding.inflate(LayoutInflater.from(context))
        binding.flContainerAds.show()
        // Loads the native placement into the ad view, with the shimmer layout and adBinding as
        // its views and the sheet's lifecycle passed along.
        widgetAdView.showNativeAd(
            "native_option_function_read_file",
            R.layout.shimmer_loading_native_banner_large,
            adBinding,
            AppComponentHolder(this),
            lifecycle,
        )
    }

    /**
     * Null, empty or blank passwords all count as unlocked.
     */
    fun isDocumentLocked(): Boolean = !documentItem?.password.isNullOrBlank()

    private fun initView() {
        // Storage permission is checked once, so a permission granted while the sheet is open does
        // not change visibility until the sheet is created again.
        val hasStoragePermission = checkStoragePermission(requireContext())
        LoggerHolder.logger.tag("devtag")
        LoggerHolder.logger.debug("isHwpFile =>>?: $isHwpFile")
        val layoutParams = binding.nestedView.layoutParams
        // HWP files get the shorter scroll area, since most of their actions are hidden below.
        if(isHwpFile) layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_240)
        else layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_360)
        binding.nestedView.layoutParams = layoutParams
        // HWP files keep only the actions that do not edit or export PDF content, and show the HWP
        // icon.
        if(isHwpFile) {
            binding.btnMergePdf.hide()
            binding.btnSplitPDf.hide()
            binding.btnRename.hide()
            binding.btnAddBookMark.hide()
            binding.btnBookmark.hide()
            binding.btnMergePdf.hide()
            binding.btnPdf2Image.hide()
            binding.btnSetPassword.hide()
            binding.view1.hide()
            binding.view2SAD.hide()
            binding.btnPrint.hide()
            binding.icon.setImageResource(R.drawable.ic_hwp)
            // This result is overridden by the shared check below. For example, HWP with
            // permission but canEditFile false is shown here and then hidden.
            if(hasStoragePermission) {
                binding.btnFavorite.show()
            }else {
                binding.btnFavorite.hide()
            }
        } else {
            binding.view1.show()
            binding.view2SAD.show()
            // Rename needs both storage permission and edit rights. The other edit actions need
            // only edit rights.
            if(hasStoragePermission && canEditFile) {
                binding.btnRename.show()
            }else {
                binding.btnRename.hide()
            }
            if(canEditFile) {
                binding.btnMergePdf.show()
            }else {
                binding.btnMergePdf.hide()
            }
            if(canEditFile) {
                binding.btnPdf2Image.show()
            }else {
                binding.btnPdf2Image.hide()
            }
            if(canEditFile) {
                binding.btnSetPassword.show()
            }else {
                binding.btnSetPassword.hide()
            }
            if(canEditFile) {
                binding.btnSplitPDf.show()
            }else {
                binding.btnSplitPDf.hide()
            }

        }
        // Runs for both branches and has the final say on the favorite button.
        if(hasStoragePermission && canEditFile) {
            binding.btnFavorite.show()
        }else {
            binding.btnFavorite.hide()
        }
        if(canEditFile) {
            binding.icon.show()
        }else {
            binding.icon.hide()
        }

        // Each collector runs with the view lifecycle and reacts only when its own field of
        // uiState changes.
        collectInViewLifecycle(
            {
                pdfReaderViewModel.uiState
                    .distinctUntilChangedBy { it.documentItem }
                    .collect { state ->
                        val item = state.documentItem ?: return@collect
                        binding.name.text = item.name
                        binding.size.text = item.formatFileSize()
                    }
            },
            {
                pdfReaderViewModel.uiState
                    .distinctUntilChangedBy { it.documentItem?.isFavorite }
                    .collect { state ->
                        binding.btnFavorite.setImageResource(
                            if (state.documentItem?.isFavorite == true) R.drawable.ic_favorite_red
                            else R.drawable.ic_favorite_grey
                        )
                    }
            },
            {
                pdfReaderViewModel.uiState
                    .distinctUntilChangedBy { it.pageViewMode }
                    .collect { }
            },
            {
                // The switch mirrors the view model, so after invertColor the checked state comes
                // from the new uiState.
                pdfReaderViewModel.uiState
                    .distinctUntilChangedBy { it.isColorInverted }
                    .collect { state ->
                        binding.btnColorInversion.isChecked = state.isColorInverted
                    }
            },
        )
    }

    /**
     * When canShowInterOptionReadFile is false, the action runs at once; otherwise it is handed to
     * showInterAds as the callback. Either way it runs inside a coroutine on the fragment's
     * lifecycleScope.
     */
    private fun showInterAdsReadFileScript(y: () -> Unit) {
        lifecycleScope.launch {
            if (!mainViewModel.canShowInterOptionReadFile()) y.invoke() else
                showInterAds("optional_read_file", { y.invoke() })
        }
    }

    /**
     * isSetPass picks lock or unlock. The dialog's callback returns onPasswordEntered's result,
     * and cancel does nothing.
     */
    private fun showPasswordDialog(isSetPass: Boolean,titleRes: Int, desRes: Int) {
        PasswordDialog.show(
            requireActivity().supportFragmentManager,
            documentItem?.name.orEmpty(),
            titleRes,
            desRes,
            R.string.password_is_empty,
            { onPasswordEntered(isSetPass, it) },
            onCancel = { },
        )
    }

    /**
     * Returns false when there is no listener, no document in the reader's state, or the input
     * fails isPasswordNotEmpty. Otherwise it saves the current page (0 without a controller),
     * shows a loading dialog, starts the lock or unlock on the reader's document view model and
     * returns true.
     */
    private fun onPasswordEntered(isSetPass: Boolean, it: String): Boolean {
        val listener = eventListener ?: return false
        val fragment = (listener as PdfReaderEventHolder).fragment as PdfReaderFragment
        val document = fragment.pdfReaderViewModel.uiState.value.documentItem
        if (document != null && isPasswordNotEmpty(it)) {
            val viewModel = fragment.pdfReaderViewModel
            val controller = fragment.pdfReaderController
            viewModel.updateLastPageOpened(controller?.getCurrentPage() ?: 0)
            val manager = fragment.loadingDialogManager
            val context = fragment.context
            val message = if (isSetPass) {
                context?.getString(R.string.setting_password_pdf)
            } else {
                context?.getString(R.string.removing_password)
            }
            manager.showLoading(message, true)
            if (isSetPass) {
                val docVM = fragment.documentViewModel
                docVM.lockPdfFile(document, it)
            } else {
                // Only the unlock path logs the file size before starting.
                AnalyticsEvents.logUnlockSelectFile(document.formatFileSize())
                val docVM = fragment.documentViewModel
                docVM.unlockPdfFile(document, it)
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Called from outside with the new favorite state. The state is recorded even when the toast
     * cannot be shown.
     */
    fun showToastFavorite(isFavorite: Boolean) {
        val currentBehavior = (dialog as? BottomSheetDialog)?.behavior

        currentBehavior?.peekHeight?.let { }

        isUserFavoriteDocument = isFavorite

        // The toast is shown only while the fragment is attached, its manager has not saved state
        // and an activity exists.
        if(isAdded && !isDetached && !parentFragmentManager.isStateSaved && activity != null) {
            // Clearing the earlier hide gives the newest toast the full delay. For example,
            // toggles at 0 ms and 1000 ms hide the toast at 2500 ms, not at 1500 ms.
            toastHandler.removeCallbacksAndMessages(null)
            val toastFavorite = binding.toastFavorite
            toastFavorite.text = if (isFavorite) {
                getString(R.string.added_to_favorite)
            } else {
                getString(R.string.removed_from_favorite)
            }
            toastFavorite.showView()
            toastHandler.postDelayed({ binding.toastFavorite.hide() }, HANDLER_TOAST_DELAY)
        }
    }

    /**
     * Does nothing when documentItem is null.
     */
    private fun startActivityWithDocumentItem(clazz: Class<*>) {
        val document = documentItem ?: return
        Intent(requireContext(), clazz)
            .apply {
                putExtra("DOCUMENT_ITEM", document)
            }
            .also { requireContext().startActivity(it) }
    }

    private fun startPrint() {
        PrintHelper.startPrint(
            activity,
            documentItem?.path.orEmpty(),
            documentItem?.password.orEmpty(),
            object : PrintCallback {
                override fun onPrintComplete() = onPrintResult(3)
                // Kotlin's coroutine CancellationException is an alias of this
                // java.util.concurrent type, so coroutine cancellations are also reported as 1.
                override fun onPrintError(error: Exception) = onPrintResult(if (error is CancellationException) 1 else 0)
            })
    }

    private fun onPrintResult(errorId: Int) {
        // Results that arrive after the sheet has left its activity are dropped, since the toast
        // needs a context.
        if (!(isAdded && !isDetached && activity != null)) return
        // Codes come from startPrint: 3 means complete, 1 means cancelled, and 0, any other error,
        // falls to the else branch.
        val toastId = when(errorId) {
            1 -> R.string.print_settings_canceled
            2 -> R.string.print_failed_no_printers_detected
            3 -> R.string.printed_successfully
            else -> R.string.enter_correct_password
        }

        Toast.makeText(requireContext(), toastId, Toast.LENGTH_SHORT).show()
        // The result can arrive while the system print screen still covers the reader.
        dismissAllowingStateLoss()
    }
}
