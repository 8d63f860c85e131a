/*
 * Lists the PDF documents held by the activity-scoped DocumentViewModel and lets the user pick one
 * to print. The list arrives through bindViewModel, is filtered to PDFs and submitted to the
 * adapter; tapping a row hands the document to PrintViewModel, which reports back through its
 * event flow. Each event starts printing directly, starts it after a password dialog, or shows a
 * toast. Both view models are shared with the host activity, so search and selection state outlive
 * this fragment's view.
 */
package com.dortalor.pdf.reader.presentation.print

import com.ralrono.print.PrintSelectionFragmentBase
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.gone
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showKeyboard
import com.dortalor.global.ui.visible
import com.dortalor.global.ui.visibleOrGone
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge
import com.app.util.PrintHelper
import com.app.document.SuccessResult
import com.app.protectpdf.DocumentAdapter
import com.ralrono.print.PrintConvertToPDF
import com.ralrono.print.PrintDocumentUiState
import com.ralrono.print.PrintLocked
import com.ralrono.print.PrintResultCallback
import com.ralrono.print.PrintState
import com.ralrono.print.PrintValid
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class PrintSelectionFragment :
    PrintSelectionFragmentBase<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {

    override val screenName get() = "print_selection_screen"

    private val printViewModel by activityViewModels<PrintViewModel>()
    val viewModel by activityViewModels<DocumentViewModel>()
    /**
     * Created lazily once per fragment instance, so it survives view recreation; NONE is enough
     * because it is only touched on the main thread.
     */
    private val pdfFileAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocumentAdapter { _, document ->
            handleClickItem(document)
        }
    }

    override val statusBarColor: Int? get() {
        return R.color.neutral5
    }

    override val isLightStatusBar: Boolean? get() {
        return true
    }

    override fun setupViews() {
        binding.rcvPDF.setHasFixedSize(true)
        binding.rcvPDF.adapter = pdfFileAdapter

        initAction()

        // The trailing lambda given to showWidgetAd collapses the banner view to GONE instead of
        // leaving an empty slot.
        addWidgetAdView(binding.flContainerAds) { view: IkmWidgetAdView ->
            showWidgetAd(view, "print_document_banner") {
                view.visibility = android.view.View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun onDestroyView() {
        // The adapter lives on the fragment, not the view, so it is detached here to let the
        // destroyed RecyclerView be released.
        binding.rcvPDF.adapter = null
        binding.flContainerAds.removeAllViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Tied to onDestroy rather than onDestroyView, so printing is cancelled only when the
        // fragment itself goes away.
        PrintHelper.cancelPrint()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When search has focus, back leaves search mode: the query is reset to empty so the full
        // list returns, and toggleSearch flips the mode back off.
        if (binding.searchInput.hasFocus()) {
            binding.searchInput.clearFocus()
            binding.searchInput.hideKeyboard()
            viewModel.updateSearchQuery("")
            printViewModel.toggleSearch()
        } else {
            requireActivity().finish()
        }
    }

    private fun initAction() {
        setClickAction(binding.btnBack, true) {
            openInterAds {
                onBackPressed()
            }
        }

        setClickAction(binding.btnSearch, true) {
            printViewModel.toggleSearch()
        }

        binding.searchInput.doAfterTextChanged {
            viewModel.updateSearchQuery(it.toString())
        }

        setClickAction(binding.openSettingBinding.btnOpenSetting, true) {
            requestStoragePms()
        }

        binding.openSettingBinding.addMoreLayout.apply {
            // Evaluated when the views are set up and again after each list update.
            if (isShowAddMoreLayout()){
                visible()
            } else {
                gone()
            }
        }
    }

    // Shown only while storage access is missing and some files are already listed
    private fun isShowAddMoreLayout(): Boolean {
        val context = requireContext()
        // On Android 11+ all-files access decides it; on older versions both runtime read and
        // write permissions must be granted.
        val isPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        // For example, permission missing with three listed files gives true; permission missing
        // with an empty list gives false.
        return !isPermissionGranted && pdfFileAdapter.currentList.isNotEmpty()
    }

    private fun handleClickItem(item: DocumentItem) {
        printViewModel.toggleSelection(item)
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                viewModel.uiState.collect {
                    // Only SuccessResult updates the list; any other state leaves the loading view
                    // and current list unchanged.
                    if (it is SuccessResult) handleListPdf(it.data.filter { document -> document.isPdf() })
                }
            },
            {
                printViewModel.uiState.collect {
                    updateStateSearch(it)
                }
            },
            {
                printViewModel.eventFlow.collect {
                    // Every event on eventFlow is expected to be a PrintState, since the cast
                    // fails on anything else.
                    collectPrintEvent(it as PrintState)
                }
            }
        )
    }

    fun collectPrintEvent(event: PrintState) {
        // A new callback is created for every event and bound to this fragment.
        val printListener = PrintResultCallback(this)

        when (event) {
            is PrintValid -> {
                // An unlocked document is printed with an empty password.
                PrintHelper.startPrint(activity, event.documentItem.path, "", printListener)
            }

            is PrintLocked -> {
                // The dialog cannot be cancelled; its confirm callback prints using the password
                // stored on the returned document.
                DialogEnterPasswordPrint.newInstanceWithoutCancel(event.documentItem) { document ->
                    PrintHelper.startPrint(activity, document.path, document.password, printListener)
                }.show(childFragmentManager, DialogEnterPasswordMerge::class.java.name)
            }
            is PrintConvertToPDF -> {
                Toast.makeText(context, "Require Convert To PDF Feature", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun handleListPdf(listData: List<DocumentItem>) {
        // The commit callback runs after the diff is applied, so currentList already holds the new
        // data; the view check guards against the callback arriving after the view is destroyed.
        pdfFileAdapter.submitList(listData) {
            if (view != null) binding.openSettingBinding.addMoreLayout.visibleOrGone(isShowAddMoreLayout())
        }
        binding.flLoading.gone()
        // The empty-state image follows the incoming list directly, not the adapter's committed
        // list.
        binding.imgNoFile.visibleOrGone(listData.isEmpty())
    }

    fun updateStateSearch(uiState: PrintDocumentUiState) {
        // Turning search off only hides the toolbar; focus and keyboard are handled in
        // onBackPressed.
        binding.searchToolbar.visibleOrGone(uiState.searchMode)
        if (uiState.searchMode) {
            binding.searchInput.requestFocus()
            binding.searchInput.showKeyboard()
        }
    }

    /**
     * Navigation runs only once the interstitial reports dismissal, so back is delayed until the
     * ad closes.
     */
    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds(
            "click_back_function_tool",
            onAdsDismiss = {
                onDismiss()
            }
        )
    }
}
