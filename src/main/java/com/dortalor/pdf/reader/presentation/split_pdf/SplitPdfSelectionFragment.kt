/*
 * Shows the device's PDF list so the user can pick one file, either to split it or, when the
 * shared view model's actionFlow is DOC_VIEW, to open it in the reader. The view model is
 * activity-scoped, so search query, password, selection and action flow are shared with the other
 * split screens. The flow goes from a list tap through handleClickItem and selectDocumentItem,
 * which settle any password before the view model renders a preview. The view model then emits
 * OpenPagePreview, which moves on to page selection. Storage permission state and list contents
 * together decide whether the settings layout is visible.
 */
package com.dortalor.pdf.reader.presentation.split_pdf

import com.app.util.AppUtils.navigateToMain
import com.app.splitpdf.SplitPdfSelectionBaseFragment
import com.app.splitpdf.OpenPagePreview
import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.app.protectpdf.DocumentAdapter
import com.core.locale.ApiCompat
import com.app.pdf.formatFileSize
import com.app.util.AppUtils
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class SplitPdfSelectionFragment :
    SplitPdfSelectionBaseFragment<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Analytics screen name: "annotate_pdf_screen" in the DOC_VIEW flow, "split_select_file" in
     * every other flow.
     */
    override val screenName: String
        get() = when {
            viewModel.actionFlow == ActionFlow.DOC_VIEW -> "annotate_pdf_screen"
            else -> "split_select_file"
        }
    override val statusBarColor: Int?
        get() = R.color.neutral5
    override val isLightStatusBar: Boolean?
        get() = true

    private val viewModel: SplitPdfViewModel by activityViewModels()
    private val pdfFileAdapter by lazy {
        DocumentAdapter(::handleClickItem)
    }
    /**
     * Document handed over in the host activity's intent, read once on first access. API levels
     * above TIRAMISU go through ApiCompat; older ones read the "ACTION_DOCUMENT_ARG" parcelable
     * extra directly.
     */
    private val selectedDocumentItem by lazy {
        val intent = requireActivity().intent
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            ApiCompat.getActionDocumentExtra(intent) as DocumentItem?
        } else {
            intent.getParcelableExtra<DocumentItem>("ACTION_DOCUMENT_ARG")
        }
    }

    /**
     * Open so subclasses can supply their own banner id and tracking event name.
     */
    open val bannerIds: String = "select_split_file_banner"
    open val eventTracking: String = "ft_tool_split"

    /**
     * After storage access is granted, the document list is loaded again so files that could not
     * be read before appear.
     */
    override fun onAllowPermission() {
        super.onAllowPermission()
        viewModel.reloadPdfDocuments()
    }

    override fun onBackPressed() {
        // While the search field has focus, back only leaves search mode. It resets the query,
        // toggles search off and clears the text, and stays on this screen.
        if (binding.searchInput.hasFocus()) {
            binding.searchInput.clearFocus()
            binding.searchInput.hideKeyboard()
            viewModel.updateSearchQuery("")
            viewModel.toggleSearch()
            binding.searchInput.text?.clear()
            return
        }

        // The CTA flag is set only when the screen was opened with the "feature_new_onboard"
        // marker; any other value or null skips it.
        if(viewModel.openFromNewBrOnboard != null && viewModel.openFromNewBrOnboard == "feature_new_onboard"){
            setAppDefaultManager.setCtaClickedClearTop(true)
        }
        requireActivity().navigateToMain()
    }

    override fun onDestroyView() {
        // The adapter is created lazily per fragment and outlives the view, so it is detached from
        // the old RecyclerView. The query is reset because the activity-scoped view model would
        // otherwise keep it for the next view.
        binding.rcvPDF.adapter = null
        viewModel.updateSearchQuery("")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A document passed in through the intent is preselected as if the user had tapped it.
        selectedDocumentItem?.let {
            selectDocumentItem(it)
        }
    }

    private fun handleClickItem(
        positionChanged: Int,
        document: DocumentItem
    ) {
        // In the reader flow a tap opens the file directly, asking for a password first if it is
        // locked. The entered password is carried in a copy of the item.
        if(viewModel.actionFlow == ActionFlow.DOC_VIEW){
            if (document.isLocked) {
                showPasswordDialog(document) {
                    openPdfReaderScreen(document.copy(password = it))
                }
            } else {
                openPdfReaderScreen(document)
            }
        } else {
            // Tapping the file that is already selected does nothing. Otherwise only the tapped
            // index ends up selected: with item 0 selected and index 2 tapped, flags go from
            // [true,false,false] to [false,false,true].
            if (document != viewModel.splitUiState.value.filePdfSelected) {
                val currentList = pdfFileAdapter.currentList.mapIndexed { idx, item ->
                    when {
                        idx == positionChanged -> item.copy(isSelected = true)          // chọn item đúng vị trí click
                        item.isSelected -> item.copy(isSelected = false)   // bỏ chọn các item khác
                        else -> item
                    }
                }

                pdfFileAdapter.submitList(currentList)
                // The payload true asks the adapter for a partial rebind of the tapped row instead
                // of a full rebind.
                pdfFileAdapter.notifyItemChanged(positionChanged, true)
                selectDocumentItem(document)
            }
        }
    }

    private fun initAction() {
        binding.btnBack.setClickAction(true, {
            openInterAds(::onBackPressed)
        })
        binding.btnSearch.setClickAction(true, {
            viewModel.toggleSearch()
        })
        binding.btnClear.setClickAction(true, {
            binding.searchInput.text?.clear()
        })
        // Every text change, including clearing it, is pushed to the view model as the new query.
        binding.searchInput.addTextChangedListener(afterTextChanged = {
            viewModel.updateSearchQuery(it.toString())
        })
        binding.openSettingBinding.btnOpenSetting.setClickAction(true, {
            requestStoragePms()
        })
    }

    /**
     * Returns true only when storage access is missing and the list is not empty. On R and later,
     * missing means the app is not external storage manager; below R, it means either read or
     * write permission is not granted. In every other case it returns false.
     */
    private fun isShowAddMoreLayout(): Boolean {
        val context = requireContext()
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            !Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
        }
        val hasNotFiles = pdfFileAdapter.currentList.isNotEmpty()
        return when {
            hasPermission && hasNotFiles -> true
            hasPermission && !hasNotFiles -> false
            else -> false
        }
    }

    /**
     * The callback runs only once the interstitial reports dismissal, so back navigation waits for
     * the ad.
     */
    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds (
            screenName = "click_back_function_tool",
            onAdsDismiss = { onDismiss() }
        )
    }

    private fun openPdfReaderScreen(document: DocumentItem, ) {
        val intent =
            Intent(context, PdfReaderActivity::class.java)
        intent.putExtra("DOCUMENT_ITEM", document)
        // The boolean extra is passed with the document for the reader to read.
        intent.putExtra("ACTION_AFTER_OPEN_FILE_ARG", true)
        startActivity(intent)
    }

    /**
     * The event is tracked first. A password already carried by the item is used as is. A locked
     * item without one opens the dialog, and preview rendering waits for a valid entry. An
     * unlocked item clears any stored password before rendering.
     */
    private fun selectDocumentItem(document: DocumentItem) {
        sendSelectFileEventTracking(document)
        if (document.password.isNotEmpty()) {
            viewModel.updatePassword(document.password)
            viewModel.renderPdfPreview(document)
        } else {
            when {
                document.isLocked -> {
                    showPasswordDialog(document) { password ->
                        viewModel.updatePassword(password)
                        viewModel.renderPdfPreview(document.copy(password = password))
                    }
                }

                else -> {
                    viewModel.updatePassword("")
                    viewModel.renderPdfPreview(document)
                }
            }
        }
    }

    /**
     * onCheckPassword returns true only after the view model accepts the password and
     * onPasswordValid has run. Returning false leaves the dialog's reaction to a wrong password to
     * PasswordDialog. Whenever the dialog reports dismissal, the stored password is cleared.
     */
    private fun showPasswordDialog(
        document: DocumentItem,
        onPasswordValid: (String) -> Unit = {
            //do nothing
        }
    ) {
        val fragmentManager = childFragmentManager
        PasswordDialog.showPasswordDialog(
            fragmentManager = fragmentManager,
            fileName = document.name,
            onCheckPassword = { password ->
                if (viewModel.validatePassword(document, password)) {
                    onPasswordValid(password)
                    true
                } else {
                    false
                }
            },
            onDismiss = {
                viewModel.updatePassword("")
            }
        )
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                // Shows the settings layout whenever the document list is empty and hides it
                // otherwise.
                viewModel.pdfDocumentState.collect {
                    if (it.isEmpty()) {
                        binding.openSettingBinding.root.isVisible = true
                    } else {
                        binding.openSettingBinding.root.isVisible = false
                    }
                }
            }
        )
        collectInViewLifecycle(
            {
                viewModel.eventFlow.collect(){
                    // Only OpenPagePreview is acted on; any other event is ignored here.
                    when(it){
                        is OpenPagePreview -> {
                            openPDFPagePreview()
                        }
                        else -> {

                        }
                    }
                }
            }
        )
        collectInViewLifecycle(
            {
                viewModel.pdfDocumentState.collect {
                    // The list is copied before submission. The commit callback can run after the
                    // view is gone, hence the view check before touching the binding.
                    pdfFileAdapter.submitList(it.toList()) {
                        if (view != null) binding.openSettingBinding.root.isVisible = isShowAddMoreLayout()
                    }
                }
            },
            {
                // Second block passed to collectInViewLifecycle: applies the permission-and-list
                // visibility rule to the settings layout, writing visibility only when it actually
                // changes.
                binding.let {
                    val view = it.openSettingBinding.root
                    if (isShowAddMoreLayout()) {
                        if (view.visibility != View.VISIBLE) {
                            view.visibility = View.VISIBLE
                        }
                    } else {
                        if (view.visibility != View.GONE) {
                            view.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }

    /**
     * Open so subclasses can route to a different page-selection destination.
     */
    open fun openPDFPagePreview() {
        navigateTo(R.id.action_splitPdfSelectionFragment_to_pdfPageSelectionFragment)
    }

    /**
     * Sends the event named by eventTracking, with fixed action fields and the formatted size of
     * the chosen file.
     */
    open fun sendSelectFileEventTracking(document: DocumentItem){
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(eventTracking, true,
            "action_type" to "action",
            "action_name" to "split_select_file",
            "feature_target" to "no",
            "file_size" to document.formatFileSize()
        )
    }

    override fun setupViews() {
        binding.rcvPDF.apply {
            setHasFixedSize(true)
            adapter = pdfFileAdapter
        }

        // The trailing lambda passed to showWidgetAd hides the ad container view.
        addWidgetAdView(binding.flContainerAds) { adView: IkmWidgetAdView ->
            showWidgetAd(adView, bannerIds) {
                adView.visibility = View.GONE
            }
        }
        initAction()
    }
}
