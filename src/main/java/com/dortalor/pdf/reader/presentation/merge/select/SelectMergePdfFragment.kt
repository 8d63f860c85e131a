/*
 * Lets the user pick PDFs to merge and renders each `mergeUiState` emission from the
 * activity-scoped `MergeViewModel` through `handleUiState`. That state drives the list, the empty
 * image, the option container, the loading dialog, the search controls and the continue button.
 * Storage permission is checked in `setupViews`, `onResume` and `isShowAddMoreLayout`, and
 * documents are loaded only when permission is held and the list is still empty. User input goes
 * back to the view model through `selectDocument`, `updateSearchDocument`, `updateStateAction` and
 * `addSelectedFromSearch`. The continue button leads to the merge-process destination, with a
 * password dialog first when a selected locked file has no password.
 */
package com.dortalor.pdf.reader.presentation.merge.select

import com.app.merge.ui.HiltInjectableFragment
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
import androidx.lifecycle.lifecycleScope
import com.app.ads2.AdLogger
import com.app.merge.SelectMergeUiState
import com.app.merge.TransparentDimDialog
import com.app.merge.ui.MergeFileAdapter
import com.app.util.AppUtils.navigateToMain
import com.dortalor.pdf.reader.utils.setup
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showKeyboard
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.databinding.FragmentSelectMergePdfBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.merge.MergeViewModel
import com.dortalor.pdf.reader.presentation.merge.StateAction
import com.dortalor.pdf.reader.presentation.remote_config.CounterHelper
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectMergePdfFragment : HiltInjectableFragment<FragmentSelectMergePdfBinding>(FragmentSelectMergePdfBinding::inflate) {

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Activity-scoped, so the selection and loaded items outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: MergeViewModel by activityViewModels()
    private val documentViewModel: DocumentViewModel by activityViewModels()
    /**
     * Taps on a row go straight to `viewModel.selectDocument`; the adapter is built without
     * synchronization on first access.
     */
    private val mergePdfAdapter: MergeFileAdapter by lazy(LazyThreadSafetyMode.NONE) { MergeFileAdapter(viewModel::selectDocument) }
    /**
     * Lazy because `requireContext()` only works once the fragment is attached.
     */
    private val loadingFileDialog: TransparentDimDialog by lazy { TransparentDimDialog(requireContext()) }

    /**
     * Search mode lists `itemsSearch`, every other mode lists `items`. The empty image and option
     * container look only at `items`, so a search with no hits does not show the empty image. Each
     * visibility is checked before it is written, so repeated emissions leave unchanged views
     * alone.
     */
    fun handleUiState(uiState: SelectMergeUiState) {
        val mItems = if (uiState.stateAction == StateAction.SEARCH) {
            uiState.itemsSearch
        } else {
            uiState.items
        }
        mergePdfAdapter.submitList(mItems)

        if (uiState.items.isEmpty()) {
            if (binding.imgNoFile.isVisible.not()) {
                binding.imgNoFile.isVisible = true
            }
        } else {
            if (!binding.imgNoFile.isGone) {
                binding.imgNoFile.isGone = true
            }
        }

        if (uiState.items.isNotEmpty()) {
            if (binding.optionContainer.isVisible.not()) {
                binding.optionContainer.isVisible = true
            }
        } else {
            if (!binding.optionContainer.isGone) {
                binding.optionContainer.isGone = true
            }
        }

        // Runs on every emission, so the dialog follows `isLoading` exactly.
        if (uiState.isLoading) {
            loadingFileDialog.show()
        } else {
            loadingFileDialog.dismiss()
        }

        updateMergeState(uiState)
        updateStateButtonMerge(uiState)

        // The prompt to grant storage access appears only while permission is missing and some
        // items are already listed.
        binding.openSetting.root.apply {
            if (isShowAddMoreLayout()) {
                if (isVisible.not()) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }
    }

    /**
     * On API 30 and above, all-files access is required; below it, both read and write runtime
     * permissions are needed. For example, on API 29 with read granted but write denied,
     * permission counts as missing and this returns true if `items` is non-empty.
     */
    private fun isShowAddMoreLayout(): Boolean{
        val context = requireContext()
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            !Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        }) && viewModel.mergeUiState.value.items.isNotEmpty()
    }

    /**
     * Passes `onDismiss` as the completion callback of the interstitial for the
     * `click_back_function_tool` placement.
     */
    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds("click_back_function_tool", { onDismiss() })
    }

    override fun bindViewModel() {
        // Each emitted state re-renders the whole screen rather than applying a diff.
        collectInViewLifecycle({
            viewModel.mergeUiState.collect { handleUiState(it) }
        })
    }

    override val screenName: String get() {
        return "merge_manager_screen"
    }

    /**
     * The search group and the search input are mutually exclusive. The clear button shows only in
     * search mode with non-empty text.
     */
    private fun updateMergeState(uiState: SelectMergeUiState) = binding.apply {
        if (uiState.stateAction != StateAction.SEARCH) {
            if (groupSearch.isVisible.not()) groupSearch.isVisible = true
        } else {
            if (!groupSearch.isGone) groupSearch.isGone = true
        }
        if (uiState.stateAction == StateAction.SEARCH) {
            if (searchInput.isVisible.not()) searchInput.isVisible = true
        } else {
            if (!searchInput.isGone) searchInput.isGone = true
        }
        if (uiState.stateAction == StateAction.SEARCH && searchInput.text.toString().isNotEmpty()) {
            if (btnClear.isVisible.not()) btnClear.isVisible = true
        } else {
            if (!btnClear.isGone) btnClear.isGone = true
        }
    }

    /**
     * In search mode the button reads "add" and needs a selected search item. Otherwise it shows
     * the selected count, which is also written to the title. An alpha of 0.3 dims the disabled
     * button.
     */
    private fun updateStateButtonMerge(uiState: SelectMergeUiState) {
        if (uiState.stateAction == StateAction.SEARCH) {
            binding.btnMergeContinue.apply {
                text = getString(R.string.add)
                isEnabled = uiState.isSelectedSearchItems()
                alpha = if (uiState.isSelectedSearchItems()) 1f else 0.3f
            }
        } else {
            binding.apply {
                btnMergeContinue.apply {
                    text = getString(R.string.continue_merge_process, uiState.selectedCount().toString())
                    isEnabled = uiState.hasSelectedItems()
                    alpha = if (uiState.hasSelectedItems()) 1f else 0.3f
                }
                title.text = getString(R.string.count_selected, uiState.selectedCount())
            }
        }
    }

    /**
     * Reloads when the list is empty and permission is now held, which covers coming back to this
     * screen after granting access elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.mergeUiState.value.items.isEmpty()) {
            val context = requireContext()
            val hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
            if (hasStoragePermission) {
                viewModel.loadAllDocuments()
            }
        }
        recallWidgetAd()
    }

    /**
     * Hides the banner and relaunches `MergeManageActivity` with `CLEAR_TOP` and `SINGLE_TOP`. If
     * that activity is already in the task, the activities above it are cleared and the running
     * instance receives the intent instead of being recreated. The documents are then synced, and
     * `loadAllDocuments` runs only in the sync callback.
     */
    override fun onAllowPermission() {
        super.onAllowPermission()
        binding.bannerRequestPermission.root.isGone = true
        requireContext().startActivity(
            Intent(
                requireContext(),
                MergeManageActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("BACK_FROM_SCREEN", "BACK_HOME_GRANT_PERMISSION")
            }
        )

        documentViewModel.syncDocument {
            viewModel.loadAllDocuments()
        }
    }

    /**
     * With no context or missing permission, the request banner is shown. Otherwise documents load
     * only if the list is empty, so items already held by the activity-scoped view model are not
     * reloaded.
     */
    override fun setupViews() = binding.run {
        val currentContext = context
        if (currentContext != null && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                !Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(currentContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(currentContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            })
        ) {
            bannerRequestPermission.root.isVisible = true
        } else {
            if (viewModel.mergeUiState.value.items.isEmpty()) {
                bannerRequestPermission.root.isGone = true
                viewModel.loadAllDocuments()
            }
        }

        bannerRequestPermission.btnRequest.setOnClickListener {
            // `AdLogger.adEnabled` is set to false before the storage permission request starts.
            AdLogger.adEnabled = false
            requestStoragePms()
        }

        // A preset `documentItem` is selected after 300 ms, and only if nothing is in
        // `itemNeedMerge` yet, so an existing selection is not replaced. The launch uses the
        // fragment's `lifecycleScope`, not the view's.
        val currentItem = viewModel.documentItem
        if (currentItem != null) {
            lifecycleScope.launch {
                delay(300)
                if (viewModel.mergeUiState.value.itemNeedMerge.isEmpty()) {
                    viewModel.selectDocument(currentItem)
                }
            }
        }
        rcvMergePdf.setup(mergePdfAdapter)

        // CONTINUE mode with nothing selected shows the interstitial and then goes to main.
        // CONTINUE mode with a selection asks for confirmation first. Any other mode, such as
        // search, just hides the keyboard and returns to CONTINUE.
        imgBack.setClickAction(true) {
            val value = viewModel.mergeUiState.value
            if (value.stateAction == StateAction.CONTINUE && value.selectedCount() == 0) {
                // Marks the default-app manager when the screen was opened with the onboarding
                // value `feature_new_onboard`.
                if (viewModel.openFromNewBrOnboard != null && viewModel.openFromNewBrOnboard == "feature_new_onboard") {
                    setAppDefaultManager.isFromNewOnboard = true
                }
                openInterAds {
                    activity?.navigateToMain()
                }
            } else if (value.stateAction == StateAction.CONTINUE) {
                QuitMergingDialog.showQuitMergingDialog(
                    parentFragmentManager,
                    getString(R.string.quit_merging),
                    onQuitMerge = {
                        if (viewModel.openFromNewBrOnboard != null && viewModel.openFromNewBrOnboard == "feature_new_onboard") {
                            setAppDefaultManager.isFromNewOnboard = true
                        }
                        activity?.navigateToMain()
                    }
                )
            } else {
                searchInput.hideKeyboard()
                viewModel.updateStateAction(StateAction.CONTINUE)
            }
        }

        btnSearch.setClickAction(true) {
            AnalyticsTracker.trackEvent(
                "ft_tool_merge",
                true,
                *arrayOf(
                    "action_type" to "action",
                    "action_name" to "merge_search",
                    "feature_target" to "no"
                )
            )
            // Clears the query and hides the clear button before entering search mode. Showing the
            // keyboard is posted so it runs after the input has been laid out.
            activity?.runOnUiThread {
                searchInput.post { searchInput.showKeyboard() }
                searchInput.text?.clear()
                if (!btnClear.isGone) btnClear.isGone = true
            }
            viewModel.updateStateAction(StateAction.SEARCH)
        }

        // Every edit sends the query to the view model, including the clears done by the search
        // and clear buttons.
        searchInput.doAfterTextChanged {
            viewModel.updateSearchDocument(it.toString())
        }

        openSetting.btnAllow.setClickAction(true) {
            requestStoragePms()
        }

        // Also sends an empty query explicitly after clearing the field.
        btnClear.setClickAction(true) {
            searchInput.text?.clear()
            viewModel.updateSearchDocument("")
        }

        btnMergeContinue.setClickAction(true) {
            // In search mode the button adds the search selection to the main list instead of
            // starting the merge.
            if (viewModel.mergeUiState.value.stateAction == StateAction.SEARCH) {
                viewModel.addSelectedFromSearch()
                searchInput.hideKeyboard()
            } else {
                // Locked files without a password need to be unlocked before merging
                if (viewModel.mergeUiState.value.selectedDocuments.any { it.isLocked && it.password.isEmpty() }) {
                    val dialog = DialogEnterPasswordMerge()
                    dialog.onAllPasswordUnLock = {
                        navigateTo(R.id.action_pdfMergeFileFragment_to_pdfMergeProcessFragment)
                    }
                    dialog.show(childFragmentManager, DialogEnterPasswordMerge::class.java.name)
                } else {
                    navigateTo(R.id.action_pdfMergeFileFragment_to_pdfMergeProcessFragment)
                }
                // The counter and analytics run after navigation is requested. `number_file` is
                // the size of `itemNeedMerge`, and `is_lock` is "yes" if any selected document is
                // locked, even one that already has a password.
                CounterHelper.startCounter()
                val size = viewModel.mergeUiState.value.itemNeedMerge.size
                val isLock = viewModel.mergeUiState.value.selectedDocuments.any { it.isLocked }
                AnalyticsTracker.trackEvent(
                    "ft_tool_merge",
                    true,
                    *arrayOf(
                        "action_type" to "action",
                        "action_name" to "merge_select_file",
                        "feature_target" to "no",
                        "number_file" to size.toString(),
                        "is_lock" to if (isLock) "yes" else "no"
                    )
                )
            }
        }

        // The banner hides itself on the callback only while the fragment is still added.
        addWidgetAdView(flContainerAds) { adView ->
            showWidgetAd(adView, "select_merge_file_banner") {
                if (isAdded) adView.isVisible = false
            }
        }
    }

    /**
     * Back presses go through the same three cases as the back icon.
     */
    override fun onBackPressed() {
        binding.imgBack.performClick()
    }

    override val statusBarColor: Int?
        get() = R.color.neutral5
    override val isLightStatusBar: Boolean?
        get() = true
}
