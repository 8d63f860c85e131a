/*
 * Lists PDF documents for password removal, lets the user pick a locked one, asks for its password
 * and hands the unlock to the shared document view model. The list flows from DocumentViewModel's
 * UI state into UnlockPdfViewModel.filterLockedList, and that view model's state then drives the
 * adapter, the loading and empty views and the search header. Tapping a row makes it the single
 * selected item and, if it is locked, passes through the feature and ads gate before the password
 * dialog opens. The outcome returns on DocumentViewModel.eventFlow: on success an interstitial
 * runs and then the item goes to sendSuccessEvent, and on error a brief message shows and the
 * selection is cleared. Both view models are activity-scoped, so the search query is reset to
 * empty when search closes and when the fragment is destroyed.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.gone
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showKeyboard
import com.dortalor.global.ui.visible
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.app.protectpdf.DocumentAdapter
import com.app.ads2.AdLogger
import com.dortalor.pdf.reader.utils.setup
import com.app.pdf.formatFileSize
import com.app.document.PdfActionResult
import com.dortalor.pdf.reader.presentation.document.ToolResultStatus
import com.app.document.UnlockPdfResult
import com.app.document.SuccessResult
import com.ralrono.unlockpdf.UnlockPdfFragmentBase
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils.navigateToMain
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnlockPdfFragment :
    UnlockPdfFragmentBase<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {

    /**
     * Activity-scoped; supplies the full document list, the search query and the unlock and cancel
     * actions, whose results arrive on eventFlow.
     */
    val viewModel: DocumentViewModel by activityViewModels()

    /**
     * Receives the full list from viewModel and exposes the list shown here, the loading flag and
     * the search mode.
     */
    private val unlockPdfViewModel: UnlockPdfViewModel by activityViewModels()

    override val screenName: String
        get() = "unlock_select_file"

    override val statusBarColor: Int?
        get() = R.color.neutral5

    override val isLightStatusBar: Boolean?
        get() = true

    /**
     * NONE skips locking, so first access must come from a single thread, which holds for the UI
     * callbacks that use it here.
     */
    private val loadingDialogManager: LoadingDialogManager by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(this)
    }

    /**
     * Clicks arrive as position and item. Its currentList is the base for every selection change
     * and for the add-more check.
     */
    private val pdfFileAdapter: DocumentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocumentAdapter(::handleClickItem)
    }


    override fun setupViews() {
        binding.rcvPDF.setup(
            adapter = pdfFileAdapter
        )
        // The banner container becomes visible only once the ad callback fires.
        addWidgetAdView(binding.flContainerAds) { ikmWidgetAdView ->
            showWidgetAd(ikmWidgetAdView, "unlock_file_banner") {
                binding.flContainerAds.isVisible = true
            }
        }
        initAction()
        // Preloads the ads used after a successful unlock and by the reward gate in
        // handleClickItem, which passes the same "unlock_reward" key.
        AdLogger.preloadNativeAd("unlock_success_native", null)
        (activity as? SampleBaseActivity<*>)?.preloadRewardAd("unlock_reward")
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                viewModel.getUiState().collect { uiState ->
                    // Only a loaded list is passed on; the view model keeps its locked files.
                    if (uiState is SuccessResult) {
                        unlockPdfViewModel.filterLockedList(uiState.data)
                    }
                }
            },
            {
                viewModel.eventFlow.collect { event ->
                    if (event is PdfActionResult) onLockPdfCompleted(event)
                    // Runs after onLockPdfCompleted, so the loading dialog is hidden for both
                    // success and error unlock results.
                    if (event is UnlockPdfResult) loadingDialogManager.hideLoading()
                }
            },
            {
                unlockPdfViewModel.uiState.collect { uiState ->
                    val isShowSearchText = uiState.searchMode
                    binding.apply {
                        // The add-more layout is recomputed in the commit callback because
                        // isShowAddMoreLayout reads currentList, which holds the new list only
                        // after the diff is committed.
                        pdfFileAdapter.submitList(uiState.listPdfUnlocked) {
                            openSettingBinding.root.isVisible = isShowAddMoreLayout()
                        }
                        flLoading.isVisible = uiState.isLoading
                        // Hidden while loading, so a list that is still empty during a load is not
                        // shown as having no files.
                        imgNoFile.isVisible = uiState.listPdfUnlocked.isEmpty() && !uiState.isLoading
                        tvTitle.isVisible = !isShowSearchText
                        searchInput.isVisible = isShowSearchText
                        btnSearch.isVisible = !isShowSearchText
                        btnClear.isVisible = isShowSearchText
                        // Focus is reapplied on every emission. In search mode the input gets
                        // focus and the keyboard; otherwise its text is cleared and the shared
                        // query is reset to empty.
                        if (isShowSearchText) {
                            searchInput.requestFocus()
                            searchInput.showKeyboard()
                        } else {
                            searchInput.clearFocus()
                            searchInput.text?.clear()
                            viewModel.updateSearchQuery("")
                        }
                    }
                }
            },
            {
                // This block collects nothing, so the layout's visibility is worked out once when
                // the block runs; the list collector updates it after each new list is committed.
                binding.openSettingBinding.root.isVisible = isShowAddMoreLayout()
            }
        )
    }

    /**
     * On Android 11 (R) and later this checks all-files access; below that, a missing read or a
     * missing write permission counts. Example: on API 30 without all-files access and three
     * listed items it returns true; with an empty list it returns false.
     */
    private fun isShowAddMoreLayout(): Boolean {
        val neededPermissions =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    !Environment.isExternalStorageManager()

                else ->
                    ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
            }
        return neededPermissions && pdfFileAdapter.currentList.isNotEmpty()
    }

    private fun initAction() {
        binding.apply {
            // Back goes through an interstitial first, then onBackPressed either closes search or
            // navigates to main.
            btnBack.setClickAction(true) {
                openInterAds {
                    onBackPressed()
                }
            }
            //init search
            btnSearch.setClickAction(true) {
                unlockPdfViewModel.toggleSearch()
            }
            // Clearing the text fires the watcher below, which sends an empty query.
            btnClear.setClickAction(true) {
                searchInput.text?.clear()
            }
            // Every change, including clears done in code, is pushed as the shared query.
            searchInput.addTextChangedListener { text ->
                viewModel.updateSearchQuery(text.toString())
            }
            // The loading dialog is shown as cancelable in showUnlockDialog; dismissing it cancels
            // the running job.
            loadingDialogManager.setOnDismissListener {
                viewModel.cancelLockPdfFile()
            }
            openSettingBinding.requestPermissionButton.setClickAction(true) {
                requestStoragePms()
            }
        }
    }

    /**
     * Copies the list so that only positionChanged is selected; tapping index 2 of four items
     * gives false, false, true, false. Unlocked items are only selected and logged.
     */
    private fun handleClickItem(positionChanged: Int, document: DocumentItem) {
        val tempList =
            pdfFileAdapter.currentList.mapIndexed { index, item ->
                item.copy(isSelected = positionChanged == index)
            }
        pdfFileAdapter.submitList(tempList)
        // The gate runs showUnlockDialog only when the feature is allowed under its ads condition.
        if (document.isLocked) {
            (activity as? SampleBaseActivity<*>)?.handleStartFeatureWithAdsCondition(
                AppFeature.UNLOCK,
                { showUnlockDialog(document) },
                "unlock_file_done",
                "unlock_reward"
            )
        }
        AnalyticsEvents.logUnlockSelectFile(document.formatFileSize())
    }

    /**
     * Only emptiness is checked; a wrong password is reported later by the unlock result.
     */
    private fun isValidPassword(password: String): Boolean {
        val isValidPassword = password.isNotEmpty()
        return isValidPassword
    }

    private fun onLockPdfCompleted(event: PdfActionResult) {
        binding.apply {
            when (event) {
                is UnlockPdfResult -> {
                    when (event.status) {
                        ToolResultStatus.SUCCESS -> {
                            // The !! means a success result with a null item throws here.
                            handleWhenUnlockPdfSuccess(event.documentItem!!)
                        }

                        ToolResultStatus.ERROR -> {
                            message.text =
                                getString(R.string.unlock_file_failed)
                            message.apply {
                                setBackgroundResource(R.drawable.bg_pdf_edit_info_view_r32)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_pdf_edit_copy_done, 0, 0, 0
                                )
                            }
                            // Show the message briefly only while the fragment is still attached
                            if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
                                message.visible()
                                // The message hides again 3000 ms after being shown.
                                message.postDelayed({
                                    message.gone()
                                }, 3000)
                            }
                            // Clears the selection so the failed file is not left highlighted.
                            pdfFileAdapter.submitList(
                                pdfFileAdapter.currentList.map { item ->
                                    item.copy(isSelected = false)
                                }
                            )
                        }
                    }
                }
            }
        }

    }

    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds("click_back_function_tool", { onDismiss.invoke() })
    }

    /**
     * onFinish returns false for an empty password without starting anything; otherwise it logs,
     * shows a cancelable loading dialog, starts the unlock and returns true. Cancelling the dialog
     * clears the selection.
     */
    private fun showUnlockDialog(document: DocumentItem) {
        PasswordDialog.show(
            fm = childFragmentManager,
            title = document.name,
            header = R.string.remove_password,
            msg = R.string.after_removing_the_password_the_file_will_no_longer_be_protected,
            cancelField = R.string.password_is_incorrect,
            onFinish = { pdfPassword ->
                if (!isValidPassword(pdfPassword)) return@show false
                AnalyticsEvents.logUnlockSelectFile(document.formatFileSize())
                loadingDialogManager.showLoading(
                    title = context?.getString(R.string.removing_password),
                    cancelable = true
                )
                viewModel.unlockPdfFile(document, pdfPassword)
                return@show true
            },
            onCancel = {
                pdfFileAdapter.submitList(
                    pdfFileAdapter.currentList.map { item ->
                        item.copy(isSelected = false)
                    }
                )
            }
        )
    }

    private fun handleWhenUnlockPdfSuccess(documentItem: DocumentItem) {
        showInterAds(
            "unlock_file_done",
            {
                // The success event is sent only from the interstitial callback, so the next step
                // follows the ad.
                unlockPdfViewModel.sendSuccessEvent(documentItem)
            },
            feature = AppFeature.UNLOCK
        )
    }

    override fun onBackPressed() {
        // A focused search input means search is open: back clears focus, hides the keyboard,
        // resets the query and toggles search mode instead of leaving.
        if (binding.searchInput.hasFocus()) {
            binding.searchInput.clearFocus()
            binding.searchInput.hideKeyboard()
            viewModel.updateSearchQuery("")
            unlockPdfViewModel.toggleSearch()
        } else {
            requireActivity().navigateToMain()
        }
    }

    override fun onDestroy() {
        // The query lives in an activity-scoped view model, so it is reset here to keep it from
        // carrying over.
        viewModel.updateSearchQuery("")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is a lazy field that outlives the view, so it is detached to stop it from
        // holding onto the destroyed RecyclerView.
        binding.rcvPDF.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the banner each time the screen returns to the foreground.
        recallWidgetAd()
    }
}
