package com.dortalor.pdf.reader.presentation.pdf_reader

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.appcore.common.isHwpFile
import com.appcore.common.trackOpenFile
import com.appcore.common.trackReadFileAction
import com.appcore.databinding.FragmentPdfReaderBinding
import com.appcore.dialog.OpenFileFailedDialog
import com.appcore.document.sizeText
import com.app.logging.LoggerHolder
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.dortalor.pdf.reader.action.TabFontUpdater
import com.appcore.worker.EditWorker
import com.google.android.material.tabs.TabLayout
import com.dortalor.android.control.PdfReaderController
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.widget.bottom_sheet.PageViewModeBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment<FragmentPdfReaderBinding>() {

    companion object

    @JvmField
    var pdfReaderController: PdfReaderController? = null

    private var currentBottomSheet: OptionReadPdfBottomSheet? = null

    private val onTabSelectedListener = TabFontUpdater(this)

    private fun onStartEditClicked(readerBinding: FragmentPdfReaderBinding) {
        showInterAdsReadFileScript {
            // Launched, not awaited: the tab setup and startEdit below do not wait for
            // showEditToolbar to finish.
            lifecycleScope.launch {
                showEditToolbar()
            }
            // The cast throws if layoutEditTabs.tabLayout is not a TabLayout.
            val tabLayout = readerBinding.layoutEditTabs.tabLayout as TabLayout
            // The first tab is selected before the listener is added, so TabFontUpdater is not
            // notified of this initial selection.
            tabLayout.getTabAt(0)?.select()
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
            pdfReaderViewModel.startEdit()
            val controller = pdfReaderController
            // Tạo worker cho các thao tác chỉnh sửa nếu chưa có
            if (controller != null && controller.editWorker == null) {
                // The worker gets the looper of the thread running this callback. It is created
                // only once per controller, so later edit sessions reuse the same worker.
                controller.editWorker = EditWorker(Looper.myLooper()).apply { start() }
            }
        }
    }

    private fun initAutoScrollAction() {
        val overlayLayout = binding.overlayLayout
        overlayLayout.setClickAction(false) {
            pdfReaderViewModel.toggleShowAutoScroll()
        }
        autoScrollLayout.apply {
            root.setClickAction(false) { }
            btnPlay.setClickAction(false) {
                pdfReaderViewModel.togglePlayAutoScroll()
            }
            btnDirection.setClickAction(false) {
                pdfReaderViewModel.toggleDirectionAutoScroll()
            }
            btnIncreaseSpeed.setClickAction(false) {
                pdfReaderViewModel.increaseSpeedAutoScroll()
            }
            btnDecreaseSpeed.setClickAction(false) {
                pdfReaderViewModel.decreaseSpeedAutoScroll()
            }
            btnClose.setClickAction(false) {
                pdfReaderViewModel.closeAutoScroll()
            }
        }
    }

    private fun initDocumentFailed() {
        val fileType = fileExtension()
        val context = requireContext()
        // The last argument reports storage access. On API 30 and above it means all-files access.
        // Below that, both the read and write permissions must be granted.
        trackOpenFile(
            0, fileType, "fail", "Cant Open", "0kb",
            if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        )
        val fragmentManager = childFragmentManager
        // The result is set before finishing so the caller receives RESULT_CANCELED.
        // requireActivity throws if the fragment is detached, while finish is skipped when
        // activity is null.
        val onConfirm: () -> Unit = {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        val dialog = OpenFileFailedDialog()
        dialog.titleRes = -1
        dialog.messageRes = -1
        dialog.onConfirm = onConfirm
        // Nếu state đã được lưu thì không thể show bình thường -> commit cho phép mất state
        if (fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction()
                .add(dialog, OpenFileFailedDialog::class.simpleName)
                .commitAllowingStateLoss()
        } else {
            dialog.show(fragmentManager, OpenFileFailedDialog::class.simpleName)
        }
    }

    private fun initToolbarEditAction() {
        toolbarEdit.apply {
            btnBack.setClickAction(true) {
                onBackPressed()
            }
            btnDone.setClickAction(true) {
                val logger = LoggerHolder.logger
                logger.tag("jdoe")
                logger.debug("onClick btnDone")
                lifecycleScope.launch {
                    saveEditedDocument()
                }
            }
            btnUndo.setClickAction(false) {
                val controller = pdfReaderController
                if (controller != null) {
                    val onUndone: () -> Unit = {
                        setEnableUndoRedo()
                        val fileTypeCode = fileExtension()
                        val param = arrayOf(
                            "action_type" to "action",
                            "action_name" to "undo",
                            "feature_target" to "yes",
                            "status" to "",
                            "file_type" to "PDF",
                            "file_type_code" to fileTypeCode
                        )
                        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_edit_file", true, *param)
                    }
                    val afterUndo: () -> Unit = { controller.runOnMainThread(onUndone) }
                    // Khởi động worker nếu chưa chạy rồi đẩy thao tác vào hàng đợi
                    val worker = controller.editWorker
                    if (worker != null && !worker.isStarted) {
                        worker.start()
                    }
                    // The undo itself runs on the worker queue, and its completion is passed
                    // through runOnMainThread before the undo/redo buttons are refreshed and the
                    // event is logged. If editWorker is still null, nothing is posted and the
                    // click has no effect.
                    controller.editWorker?.post { controller.undo(afterUndo) }
                }
            }
            btnRedo.setClickAction(false) {
                val controller = pdfReaderController
                if (controller != null) {
                    val onRedone: () -> Unit = {
                        setEnableUndoRedo()
                        val fileTypeCode = fileExtension()
                        val param = arrayOf(
                            "action_type" to "action",
                            "action_name" to "redo",
                            "feature_target" to "no",
                            "status" to "",
                            "file_type" to "PDF",
                            "file_type_code" to fileTypeCode
                        )
                        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_edit_file", true, *param)
                    }
                    val afterRedo: () -> Unit = { controller.runOnMainThread(onRedone) }
                    // Restart the worker if it was created but is not running, so the post below
                    // is handled.
                    val worker = controller.editWorker
                    if (worker != null && !worker.isStarted) {
                        worker.start()
                    }
                    // Same flow as undo: the redo runs on the worker queue, and the button refresh
                    // and logging go through runOnMainThread. With no editWorker, nothing is
                    // posted.
                    controller.editWorker?.post { controller.redo(afterRedo) }
                }
            }
        }
    }

    private fun initToolbarReadAction() {
        toolbarRead.apply {
            btnBack.setClickAction(true) {
                onBackPressed()
            }
            btnInvertColor.setClickAction(true) {
                pdfReaderViewModel.invertColor()
            }
            btnBookmark.setClickAction(true) {
                lifecycleScope.launch {
                    pdfReaderViewModel.toggleBookmark()
                }
            }
            btnViewMode.setClickAction(true) {
                val fileType = fileExtension()
                val context = requireContext()
                // Same storage-access rule as the other tracking calls: all-files access on API 30
                // and above, otherwise both read and write permissions.
                val hasStoragePermission = if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
                else ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                val document = pdfReaderViewModel.uiState.value.document
                // With no loaded document the size is reported as "0kb", and with no controller
                // the page count is 0.
                val size = document?.sizeText() ?: "0kb"
                val controller = pdfReaderController
                trackReadFileAction(
                    fileType, "view_mode", "view_mode", hasStoragePermission, "success", size,
                    controller?.pageCount ?: 0
                )
                val fragmentManager = childFragmentManager
                PageViewModeBottomSheet().show(fragmentManager, PageViewModeBottomSheet::class.java.name)
            }
            layoutTitle.setClickAction(true) { }
            btnSearch.setClickAction(true) {
                // Search starts and is tracked only inside the callback passed to
                // showInterAdsReadFileScript.
                showInterAdsReadFileScript {
                    pdfReaderViewModel.startSearch()
                    val controller = pdfReaderController
                    if (controller != null) {
                        val mode = PdfReaderController.TopBarMode.Search
                        // The mode is assigned only when it differs, so an active search mode is
                        // not set again.
                        if (controller.topBarMode != mode) {
                            controller.topBarMode = mode
                        }
                    }
                    val fileType = fileExtension()
                    val context = requireContext()
                    val hasStoragePermission = if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
                    else ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    val document = pdfReaderViewModel.uiState.value.document
                    val size = document?.sizeText() ?: "0kb"
                    val currentController = pdfReaderController
                    trackReadFileAction(
                        fileType, "view_search", "search", hasStoragePermission, "success", size,
                        currentController?.pageCount ?: 0
                    )
                }
            }
            btnShare.setClickAction(true) {
                shareDocument()
            }
            btnOption.setClickAction(true) {
                val fileType = fileExtension()
                val context = requireContext()
                val sdkInt = Build.VERSION.SDK_INT
                val hasStoragePermission = if (sdkInt >= 30) Environment.isExternalStorageManager()
                else ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                val document = pdfReaderViewModel.uiState.value.document
                val size = document?.sizeText() ?: "0kb"
                val controller = pdfReaderController
                trackReadFileAction(
                    fileType, "view_option", "view_option", hasStoragePermission, "success", size,
                    controller?.pageCount ?: 0
                )
                val logger = LoggerHolder.logger
                logger.tag("asmith")
                val loggedDocument = pdfReaderViewModel.uiState.value.document
                val documentName = loggedDocument?.name
                // isHwp is null when there is no document or it has no name. It is only logged.
                val isHwp: Boolean? = if (loggedDocument != null && documentName != null) {
                    isHwpFile(documentName)
                } else {
                    null
                }
                logger.debug("document --> $isHwp")
                val fragmentManager = childFragmentManager
                val currentController = pdfReaderController
                val pageCount = currentController?.pageCount ?: 0
                val canEditPdf = canEditPdf()
                val optionDocument = pdfReaderViewModel.uiState.value.document
                val documentPath = optionDocument?.path
                // The sheet's HWP flag checks the path, not the name, and is false when the
                // document or its path is missing.
                val isHwpDocument = optionDocument != null && documentPath != null && isHwpFile(documentPath)
                val sheet = OptionReadPdfBottomSheet()
                // The listener and arguments are set before show so the sheet has them when it is
                // created.
                sheet.eventListener = { option -> onReadOptionSelected(option) }
                sheet.arguments = bundleOf(
                    "PAGE_COUNT" to pageCount,
                    "can_edit_file" to canEditPdf,
                    "HWP_FILE" to isHwpDocument
                )
                sheet.show(fragmentManager, OptionReadPdfBottomSheet::class.java.name)
                // Only the most recently shown sheet is kept. Each press of the option button
                // replaces the reference.
                currentBottomSheet = sheet
            }
            btnAi.setClickAction(true) {
                showInterAdsReadFileScript {
                    val fragmentManager = childFragmentManager
                    OptionAIBottomSheet().show(fragmentManager, OptionAIBottomSheet::class.java.name)
                }
            }
        }
    }

}
