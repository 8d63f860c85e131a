/*
 * Lists PDF documents for the PDF-to-image flow and passes a tapped document to
 * P2IDocumentViewModel.toggleSelection. Events from that view model then either navigate to page
 * selection or open a password dialog. DocumentViewModel supplies the document list, filtered to
 * PDFs, and takes the search query, while P2IDocumentViewModel holds search mode. Storage
 * permission decides whether the search button or the permission banner is shown, and
 * onAllowPermission swaps them back and resyncs the list. Back press leaves search mode first, and
 * otherwise finishes the activity through an interstitial.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection

import com.ralrono.pdftoimage.P2IDocumentFragmentBase
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.app.protectpdf.DocumentAdapter
import com.app.ads2.AdLogger
import com.app.document.SuccessResult
import com.ralrono.pdftoimage.DocumentLocked
import com.ralrono.pdftoimage.DocumentState
import com.ralrono.pdftoimage.DocumentValid
import com.ralrono.pdftoimage.P2IDocumentUiState
import com.app.util.AnalyticsEvents
import com.app.util.PrintHelper
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showKeyboard
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class P2IDocumentFragment :
  P2IDocumentFragmentBase<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {

  /**
   * Both view models are activity-scoped, so their state is shared with the other fragments of the
   * same activity.
   */
  val viewModel by activityViewModels<DocumentViewModel>()
  val pdf2ImageViewModel by activityViewModels<P2IDocumentViewModel>()

  @Inject lateinit var setAppDefaultManager: SetAppDefaultManager

  /**
   * The adapter is a fragment property and outlives the view, which is why onDestroyView detaches
   * it from the RecyclerView.
   */
  private val pdfFileAdapter: DocumentAdapter by lazy(LazyThreadSafetyMode.NONE) {
    DocumentAdapter { _, document -> handleClickItem(document) }
  }

  override val screenName: String get() = "pdf_to_image_select_file_screen"

  override val statusBarColor: Int? get() {
    return R.color.neutral5
  }

  override val isLightStatusBar: Boolean? get() {
    return true
  }

  override fun onAllowPermission() {
    super.onAllowPermission()
    binding.btnSearch.isVisible = true
    binding.bannerRequestPermission.root.isVisible = false
    // refresh is handed to syncDocument as its callback rather than called alongside it.
    viewModel.syncDocument { viewModel.refresh() }
  }

  override fun setupViews() {
    binding.rcvPDF.run {
      setHasFixedSize(true)
      adapter = pdfFileAdapter
    }
    initAction()
    addWidgetAdView(binding.flContainerAds) { view ->
      showWidgetAd(view, "pdf_to_image_document_banner") { view.isVisible = false }
    }
  }

  override fun onBackPressed() {
    // Nếu search mode đang bật, tắt search mode
    if (binding.searchInput.hasFocus()) {
      // Tắt search mode
      binding.searchInput.clearFocus()
      binding.searchInput.hideKeyboard()

      // The query is cleared before search mode is toggled off, so the unfiltered list is
      // requested as the search toolbar hides.
      viewModel.updateSearchQuery("")
      pdf2ImageViewModel.toggleSearch()

      return
    }

    // The activity finishes only from the interstitial callback, not right away.
    showInterAds("pdf_to_image_back", { requireActivity().finish() })
  }

  override fun bindViewModel() {
    // Only SuccessResult states reach the adapter; other states leave the loading view as it is.
    collectInViewLifecycle(
      { viewModel.uiState.collect { state -> if (state is SuccessResult) handleListPdf(state.data.filter { it.isPdf() }) } },
      { pdf2ImageViewModel.uiState.collect { state -> updateStateSearch(state) } },
      { pdf2ImageViewModel.eventFlow.collect { event -> collectEvent(event as DocumentState) } },
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    PrintHelper.cancelPrint()
  }

  override fun onDestroyView() {
    // Detached before super so the destroyed RecyclerView is not kept reachable through the
    // longer-lived adapter.
    binding.rcvPDF.adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    recallWidgetAd()
  }

  fun collectEvent(event: DocumentState) {
    // The when is used as a statement, so any other DocumentState subtype is ignored.
    when (event) {
      is DocumentValid -> {
        navigateTo(R.id.p2iPageSelectionFragment)
      }

      is DocumentLocked -> {
        DialogEnterPasswordPrint.newInstanceWithoutCancel(event.documentItem) {
            // The password entered in the dialog goes back to the view model.
            pdf2ImageViewModel.updatePassword(it)
          }
          .show(childFragmentManager, DialogEnterPasswordPrint::class.java.name)
      }
    }
  }

  private fun initAction() {
    binding.btnBack.setClickAction(true) { onBackPressed() }
    binding.btnSearch.setClickAction(true) { pdf2ImageViewModel.toggleSearch() }
    // A null Editable becomes an empty query, so the view model never receives null.
    binding.searchInput.doAfterTextChanged { viewModel.updateSearchQuery(it?.toString().orEmpty()) }
    binding.openSettingBinding.btnGo.setClickAction(true) { requestStoragePms() }
    // The adapter is normally still empty at setup, so this is false until handleListPdf re-checks
    // it after the list is committed.
    binding.openSettingBinding.rootGroup.isVisible = isShowAddMoreLayout()

    // Without a context the permission is treated as granted
    val context = context
    val isStorageGranted = context == null ||
      (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
      } else {
        ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
          ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
      })

    if (!isStorageGranted) {
      binding.bannerRequestPermission.root.isVisible = true
      binding.btnSearch.isVisible = false
    } else {
      binding.btnSearch.isVisible = true
      binding.bannerRequestPermission.root.isVisible = false
    }

    binding.bannerRequestPermission.btnAction.setOnClickListener {
      AdLogger.adEnabled = false
      requestStoragePms()
    }
  }

  private fun isShowAddMoreLayout(): Boolean {
    val context = requireContext()
    val isStorageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Environment.isExternalStorageManager()
    } else {
      ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
    }
    // Shown only when storage access is missing and the adapter already holds documents; it is
    // evaluated during setup and again after each list update.
    return !isStorageGranted && pdfFileAdapter.currentList.isNotEmpty()
  }

  private fun handleClickItem(document: DocumentItem) {
    // Size is divided by 1024, for example 2048 is logged as 2.0, together with where the activity
    // was opened from and the lock flag.
    AnalyticsEvents.logPdfToImage(
        (activity as? Pdf2ImageActivity)?.openFrom,
        (document.size / 1024f),
        document.isLocked,
      )
    pdf2ImageViewModel.toggleSelection(document)
  }

  private fun openInterAds(onDismiss: () -> Unit) {
    showInterAds("click_back_function_tool", { onDismiss() })
  }

  fun handleListPdf(listData: List<DocumentItem>) {
    // The callback runs after the new list is committed, so isShowAddMoreLayout sees the updated
    // currentList. The view check guards against the callback arriving after the view, and its
    // binding, are gone.
    pdfFileAdapter.submitList(listData) {
      if (view != null) binding.openSettingBinding.rootGroup.isVisible = isShowAddMoreLayout()
    }
    binding.flLoading.isVisible = false
    // An empty filtered list, including an empty search result, shows the no-file image.
    binding.imgNoFile.isVisible = listData.isEmpty()
  }

  fun updateStateSearch(uiState: P2IDocumentUiState) {
    // Turning search mode off only hides the toolbar. Clearing focus and the keyboard is done in
    // onBackPressed.
    binding.searchToolbar.isVisible = uiState.searchMode
    // Focus vào EditText khi search mode bật
    if (uiState.searchMode) {
      binding.searchInput.requestFocus()
      binding.searchInput.showKeyboard()
    }
  }
}
