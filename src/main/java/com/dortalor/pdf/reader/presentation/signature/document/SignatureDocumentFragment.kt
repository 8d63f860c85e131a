/*
 * Shows the device's PDF documents for the signature flow and opens the chosen one for signing.
 * The list comes from DocumentViewModel's success state, filtered to PDFs. Taps, search mode and
 * open events go through P2IDocumentViewModel. Both view models are scoped to the host activity. A
 * DocumentValid event starts PdfReaderActivity with signing requested at once, while a
 * DocumentLocked event asks for a password and passes it back through updatePassword.
 */
package com.dortalor.pdf.reader.presentation.signature.document

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.app.protectpdf.DocumentAdapter
import com.app.document.SuccessResult
import com.ralrono.pdftoimage.DocumentLocked
import com.ralrono.pdftoimage.DocumentState
import com.ralrono.pdftoimage.DocumentValid
import com.ralrono.pdftoimage.P2IDocumentUiState
import com.app.util.AppUtils.navigateToMain
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showKeyboard
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.signature.InjectableSignatureFragment
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import dagger.hilt.android.AndroidEntryPoint

/**
 * Màn chọn document cho flow Signature.
 * - Dùng chung P2IDocumentViewModel với P2I.
 */
@AndroidEntryPoint
class SignatureDocumentFragment : InjectableSignatureFragment<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {

    val viewModel by activityViewModels<DocumentViewModel>()

    private val pdf2ImageViewModel: P2IDocumentViewModel by activityViewModels()
    /**
     * The adapter is created once per fragment instance and outlives view recreation, so
     * onDestroyView detaches it from the RecyclerView rather than dropping it.
     */
    private val pdfFileAdapter: DocumentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocumentAdapter { _, item -> handleClickItem(item) }
    }

    override val screenName: String get() {
        return "pdf_signature_document_screen"
    }

    override val statusBarColor: Int? get() {
        return R.color.neutral5
    }

    override val isLightStatusBar: Boolean? get() {
        return true
    }

    override fun setupViews() {
        binding.rcvPDF.apply {
            setHasFixedSize(true)
            adapter = pdfFileAdapter
        }
        initAction()
    }

    override fun bindViewModel() {
        // Runs three collectors: list results from DocumentViewModel, search mode from
        // P2IDocumentViewModel's UI state, and one-off open events, each cast to DocumentState.
        collectInViewLifecycle(
            { viewModel.getUiState().collect { if (it is SuccessResult) handleListPdf(it.data.filter { doc -> doc.isPdf() }) } },
            { pdf2ImageViewModel.uiState.collect { updateStateSearch(it) } },
            { pdf2ImageViewModel.eventFlow.collect { collectEvent(it as DocumentState) } }
        )
    }

    fun collectEvent(event: DocumentState) {
        // DocumentState subtypes other than DocumentValid and DocumentLocked fall through with no
        // action.
        when (event) {
            is DocumentValid -> {
                startActivity(Intent(requireActivity(), PdfReaderActivity::class.java).apply {
                    // The open time is stored in whole seconds, for example 12_345_678 ms becomes
                    // 12_345.
                    putExtra("DOCUMENT_ITEM", event.documentItem.copy(openRecently = System.currentTimeMillis() / 1000))
                    putExtra("sourceFrom", screenName)
                    putExtra("SHOULD_SIGNATURE_IMMEDIATELY_ARG", true)
                })
            }
            is DocumentLocked -> {
                // The password typed here is handed to the view model, which is expected to emit a
                // new event that lands back in collectEvent.
                val dialogEnterPassword =
                    DialogEnterPasswordPrint.newInstanceWithoutCancel(event.documentItem) {
                        pdf2ImageViewModel.updatePassword(it)
                    }
                dialogEnterPassword.show(childFragmentManager, DialogEnterPasswordPrint::class.java.name)
            }
        }
    }

    private fun handleClickItem(documentItem: DocumentItem) {
        pdf2ImageViewModel.toggleSelection(documentItem)
    }

    fun handleListPdf(listData: List<DocumentItem>) {
        // The callback runs only after the diff is committed, by which time the view may already
        // be destroyed, so binding is only touched while a view exists.
        pdfFileAdapter.submitList(listData) {
            if (view == null) return@submitList
            binding.openSettingBinding.addMoreLayout.isVisible = isShowAddMoreLayout()
        }
        // Each visibility is written only when it differs, so repeated list emissions do not
        // reassign views. An empty list shows the no-file image and a non-empty one hides it.
        if (!binding.flLoading.isGone) binding.flLoading.isGone = true
        if (listData.isEmpty()) {
            if (!binding.imgNoFile.isVisible) binding.imgNoFile.isVisible = true
        } else {
            if (!binding.imgNoFile.isGone) binding.imgNoFile.isGone = true
        }
    }

    private fun initAction() {
        // Back from the toolbar goes through the interstitial first and runs onBackPressed only
        // when that callback fires.
        binding.btnBack.setClickAction(true) {
            openInterAds {
                onBackPressed()
            }
        }
        binding.btnSearch.setClickAction(true) {
            pdf2ImageViewModel.toggleSearch()
        }
        binding.searchInput.doAfterTextChanged {
            // Every edit, including clearing the field, pushes the text as the query, with null
            // text sent as an empty query.
            viewModel.updateSearchQuery(it?.toString().orEmpty())
        }

        binding.openSettingBinding.openSettingText.setClickAction(true) {
            requestStoragePms()
        }
        binding.openSettingBinding.addMoreLayout.apply {
            // On first setup the adapter's list is still empty, so this hides the banner until
            // handleListPdf re-checks it.
            if (isShowAddMoreLayout()) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }
    }

    private fun isShowAddMoreLayout(): Boolean {
        // From Android 11 onward, all-files access is required. Earlier versions need both the
        // read and write storage runtime permissions.
        val hasStoragePms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        // The add-more banner needs missing storage access and a non-empty list. This runs from
        // initAction and again after each list update from handleListPdf is committed.
        return !hasStoragePms && pdfFileAdapter.currentList.isNotEmpty()
    }

    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds("click_back_function_tool", { onDismiss() })
    }

    fun updateStateSearch(uiState: P2IDocumentUiState) {
        val searchToolbar = binding.searchToolbar
        if (uiState.searchMode) {
            if (!searchToolbar.isVisible) searchToolbar.isVisible = true
        } else {
            if (!searchToolbar.isGone) searchToolbar.isGone = true
        }
        // Each state emission with search mode on refocuses the input and raises the keyboard
        // again.
        if (uiState.searchMode) {
            binding.searchInput.apply {
                requestFocus()
                showKeyboard()
            }
        }
    }

    override fun onBackPressed() {
        with(binding) {
            // Back first leaves search: it drops focus, hides the keyboard and resets the query to
            // empty. Only when the input is unfocused does it leave to the main screen.
            if (searchInput.hasFocus()) {
                searchInput.clearFocus()
                searchInput.hideKeyboard()
                viewModel.updateSearchQuery("")
            } else {
                (activity)?.let { activity ->
                    activity.navigateToMain()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the RecyclerView from holding the long-lived adapter once the
        // view is gone.
        binding.rcvPDF.adapter = null
        super.onDestroyView()
    }
}
