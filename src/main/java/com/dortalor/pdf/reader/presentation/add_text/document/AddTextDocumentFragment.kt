/*
 * Lists PDF documents so the user can pick one to add text to. DocumentViewModel's successful
 * results, filtered to PDFs, fill the DocumentAdapter, and tapping an item passes it to
 * P2IDocumentViewModel.toggleSelection. Events from that view model then either open
 * PdfReaderActivity in add-text mode or ask for a password, which goes back through
 * updatePassword. Search mode comes from the P2I view model's uiState, while the typed query goes
 * to DocumentViewModel. Both view models are activity-scoped, so they are shared with other
 * fragments of the same activity.
 */
package com.dortalor.pdf.reader.presentation.add_text.document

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
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.app.protectpdf.DocumentAdapter
import com.app.document.SuccessResult
import com.ralrono.fragmenthandlers.HiltAddTextFragment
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
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddTextDocumentFragment : HiltAddTextFragment<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {

    override val screenName: String
        get() = "pdf_add_text_document_screen"

    override val statusBarColor: Int
        get() = R.color.neutral5

    override val isLightStatusBar: Boolean
        get() = true

    /**
     * Activity-scoped, so the same list and search query are shared across fragments in this
     * activity.
     */
    val viewModel by activityViewModels<DocumentViewModel>()

    private val pdf2ImageViewModel by activityViewModels<P2IDocumentViewModel>()

    /**
     * Created once per fragment instance and outlives each view, which is why onDestroyView
     * detaches it; LazyThreadSafetyMode.NONE adds no locking.
     */
    private val pdfFileAdapter: DocumentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocumentAdapter { _, doc ->
            handleClickItem(doc)
        }
    }

    override fun setupViews() {
        binding.rcvPDF.setHasFixedSize(true)
        binding.rcvPDF.adapter = pdfFileAdapter

        initAction()
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                viewModel.getUiState().collect {
                    // States other than SuccessResult are ignored, so the loading overlay stays
                    // until the first success arrives; non-PDF items are dropped before display.
                    if (it is SuccessResult) handleListPdf(listData = it.data.filter { doc -> doc.isPdf() })
                }
            },
            {
                pdf2ImageViewModel.uiState.collect {
                    updateStateSearch(it)
                }
            },
            {
                // The cast throws ClassCastException if the flow ever emits something that is not
                // a DocumentState.
                pdf2ImageViewModel.eventFlow.collect { event ->
                    collectEvent(event as DocumentState)
                }
            }
        )
    }

    fun collectEvent(event: DocumentState) {
        // DocumentState subtypes other than these two fall through with no action.
        when (event) {
            is DocumentValid -> {
                val pdfViewIntent =
                    Intent(requireActivity(), PdfReaderActivity::class.java)
                pdfViewIntent.putExtra(
                    "DOCUMENT_ITEM",
                    event.documentItem.copy(openRecently = System.currentTimeMillis() / 1000)
                )
                pdfViewIntent.putExtra("sourceFrom", screenName)
                // Tells the reader screen to start adding text as soon as it opens.
                pdfViewIntent.putExtra("SHOULD_ADD_TEXT_IMMEDIATELY_ARG", true)
                startActivity(pdfViewIntent)
            }
            is DocumentLocked -> {
                // The dialog cannot be cancelled, and the document it returns is handed to
                // updatePassword.
                DialogEnterPasswordPrint.newInstanceWithoutCancel(
                    documentItem = event.documentItem
                ) { doc ->
                    pdf2ImageViewModel.updatePassword(doc)
                }.show(childFragmentManager, DialogEnterPasswordPrint::class.java.name)
            }
        }
    }

    private fun handleClickItem(doc: DocumentItem) {
        pdf2ImageViewModel.toggleSelection(doc)
    }

    fun handleListPdf(listData: List<DocumentItem>) {
        // Visibility is recomputed in the commit callback because isShowAddMoreLayout reads
        // currentList, which only changes once the diff is applied; the view check covers a
        // callback arriving after the view is destroyed.
        pdfFileAdapter.submitList(listData) {
            if (view != null) binding.openSettingBinding.openSettingLayout.isVisible = isShowAddMoreLayout()
        }

        binding.apply {
            if (!flLoading.isGone){
                flLoading.isVisible = false
            }
            // An empty filtered list, including an empty search result, shows the no-file
            // placeholder.
            if (listData.isEmpty()) {
                if (!imgNoFile.isVisible) {
                    imgNoFile.isVisible = true
                }
            } else {
                if (!imgNoFile.isGone) {
                    imgNoFile.isVisible = false
                }
            }
        }
    }

    private fun initAction() {
        binding.apply {
            //            Back Button
            btnBack.setClickAction(true) {
                // Back goes through an interstitial first, and the back handling runs only when
                // the ad's dismiss callback fires.
                openInterAds {
                    onBackPressed()
                }
            }

//            Search Button
            btnSearch.setClickAction(true) {
                pdf2ImageViewModel.toggleSearch()
            }

            // Every edit pushes the full current text as the query, so clearing the field resets
            // the search.
            searchInput.doAfterTextChanged { content ->
                viewModel.updateSearchQuery(content.toString())
            }


            openSettingBinding.bannerRequestPermission.setClickAction(
                true
            ) {
                requestStoragePms()
            }

            // shown only while storage access is missing and files are listed
            val isShowAddMoreLayout =
                isShowAddMoreLayout()
            // This is only the initial value; handleListPdf refreshes it after every list
            // submission.
            if (isShowAddMoreLayout) {
                if (!openSettingBinding.openSettingLayout.isVisible) {
                    openSettingBinding.openSettingLayout.isVisible = true
                }
            } else {
                if (!openSettingBinding.openSettingLayout.isGone) {
                    openSettingBinding.openSettingLayout.isVisible = false
                }
            }
        }
    }

    private fun isShowAddMoreLayout(): Boolean {
        val context = requireContext()
        val hasPermission = when {
            // From Android 11 on, all-files access is required; older versions need both the read
            // and the write runtime permission.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()

            else -> {
                val writePermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val readPermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_EXTERNAL_STORAGE
                )

                writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED
            }
        }

        // True only when access is missing and files are listed; for example, no permission with 0
        // items gives false.
        var isShowAddMoreLayout = false
        if (!hasPermission) {
            if (pdfFileAdapter.currentList.isNotEmpty()) {
                isShowAddMoreLayout = true
            }
        } else {
            isShowAddMoreLayout = false
        }
        return isShowAddMoreLayout
    }

    override fun onBackPressed() {
        // The first back press while searching only leaves search and clears the query, and a
        // later press navigates to the main screen.
        if (binding.searchInput.hasFocus()) {
            binding.searchInput.clearFocus()
            binding.searchInput.hideKeyboard()
            viewModel.updateSearchQuery("")
        } else {
            activity?.navigateToMain()
        }
    }

    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds("click_back_function_tool", {
            onDismiss.invoke()
        })
    }

    fun updateStateSearch(state: P2IDocumentUiState) {
        binding.searchToolbar.apply {
            if (state.searchMode) {
                if (!isVisible) {
                    isVisible = true
                }
            } else {
                if (!isGone) {
                    isVisible = false
                }
            }
        }

        // Runs on every uiState emission with searchMode set, so focus and the keyboard are
        // requested again each time.
        if (state.searchMode) {
            binding.apply {
                searchInput.requestFocus()
                searchInput.showKeyboard()
            }
        }
    }

    override fun onDestroyView() {
        // Detaching breaks the link between the long-lived adapter and the destroyed RecyclerView.
        binding.rcvPDF.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including return from PdfReaderActivity or the password dialog.
        recallWidgetAd()
    }
}
