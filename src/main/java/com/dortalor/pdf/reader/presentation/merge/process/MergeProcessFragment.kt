/*
 * Shows the documents picked for merging in a drag-to-reorder list, asks for a file name, starts
 * the merge and reacts to its outcome. State comes from the activity-scoped MergeViewModel through
 * two collectors. mergeUiState refreshes the list, the merge button and the empty placeholder.
 * eventFlow results are turned into messages for a main-looper handler, using the companion's
 * codes and bundle key. Starting a merge queues LOADING_MSG before the view model is asked to
 * merge, so the loading message reaches the handler's queue ahead of any result message this
 * fragment sends.
 */
package com.dortalor.pdf.reader.presentation.merge.process

import com.app.merge2.HiltMergeProcessFragment
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.ads2.AdLogger
import com.app.util.AnalyticsEvents.logMergeAction
import com.dortalor.pdf.reader.utils.setup
import com.app.merge.MergeError
import com.app.merge.MergeResult
import com.app.merge.MergeSuccess
import com.app.merge.SelectMergeUiState
import com.app.merge2.MergeArrangeCallback
import com.app.merge2.MergeProcessAdapter
import com.app.merge2.MergeProcessHandler
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.databinding.FragmentMergeProcessPdfBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.reader.presentation.merge.MergeViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@AndroidEntryPoint
class MergeProcessFragment :
    HiltMergeProcessFragment<FragmentMergeProcessPdfBinding>(FragmentMergeProcessPdfBinding::inflate) {

    override val isLightStatusBar: Boolean?
        get() = true

    override val statusBarColor: Int?
        get() = R.color.neutral5

    override val screenName: String
        get() = "merge_file_process"

    lateinit var layoutLoadingMergeBinding: LoadingAnimBinding
    var quitMergeProcessDialog: QuitMergingDialog? = null

    /**
     * Scoped to the activity, so this state is shared with any other fragment in the same activity
     * that asks for MergeViewModel.
     */
    val viewModel by activityViewModels<MergeViewModel>()
    /**
     * Built on first access with no locking, so the first touch must happen on the main thread;
     * setupViews does that when it attaches the adapter.
     */
    val mergeProcessAdapter by lazy(LazyThreadSafetyMode.NONE) { createMergeProcessAdapter() }
    /**
     * Bound to the main looper, so every message sent from handleEvent or onMergeFileSelected is
     * handled on the UI thread.
     */
    private val animMergeHandler = MergeProcessHandler(this, Looper.getMainLooper())

    /**
     * Read by onBackPressed to pick which quit dialog to show, or to ignore back entirely once
     * completed.
     */
    var isProcessing = false
    var isCompleted = false

    companion object {
        private const val RESULT_STATE = "RESULT_STATE"

        /**
         * Values placed in Message.what for animMergeHandler.
         */
        const val LOADING_MSG = 1
        const val SUCCESS_MSG = 2
        const val FAILED_MSG = 3
        const val DISMISS_LOADING_MSG = 4

        /**
         * Bundle key for the merged document, used both in handler messages and in the navigation
         * arguments for the success screen.
         */
        private const val DOCUMENT_ITEM = "DOCUMENT_ITEM"

    }

    override fun setupViews() {
        // Lets the user drag items to change the merge order.
        ItemTouchHelper(MergeArrangeCallback(this)).attachToRecyclerView(binding.rcvMergePdf)
        binding.rcvMergePdf.setup(mergeProcessAdapter)

        binding.btnMerge.setOnClickListener(::onMergeButtonClicked)
        binding.btnAdd.setOnClickListener(::onAddFileClicked)
        binding.imgBack.setOnClickListener(::onBackButtonClicked)
        addWidgetAdView(binding.flContainerAds, ::showBannerAd)

        // Ads shown once the merge has finished.
        AdLogger.preloadNativeAd("merge_success_native", null)
        (activity as? SampleBaseActivity<*>)?.preloadRewardAd("merge_reward")
    }

    /**
     * Three cases in order: completed ignores back; processing shows the dialog with a description
     * and keeps a reference to it; otherwise a dialog with only the title is shown.
     */
    override fun onBackPressed() {
        if (isCompleted) return

        if (isProcessing) {
            quitMergeProcessDialog = QuitMergingDialog.showQuitMergingDialog(
                childFragmentManager,
                title = getString(R.string.quit_merging),
                desc = getString(R.string.merge_quiting),
                onQuitMerge = ::onQuitMergeAccepted,
            )
            return
        }

        QuitMergingDialog.showQuitMergingDialog(
            fragmentManager = childFragmentManager,
            title = getString(R.string.quit_merging),
            onQuitMerge = ::onQuitMergeConfirmed,
        )
    }

    /**
     * Both quit callbacks cancel the merge in the view model before leaving, so no merge keeps
     * running after the screen is popped.
     */
    private fun onQuitMergeAccepted() {
        viewModel.cancelMerge()
        popBackStack()
    }

    private fun onQuitMergeConfirmed() {
        viewModel.cancelMerge()
        popBackStack()
    }

    private fun onMergeButtonClicked(view: View) {
        showDialogMerge()
    }

    /**
     * Runs the base back handling first and then pops this screen.
     */
    private fun onAddFileClicked(view: View) {
        logMergeAction("merge_edit_add")
        super.onBackPressed()
        popBackStack()
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    private fun showBannerAd(container: IkmWidgetAdView) {
        showWidgetAd(
            container,
            "merge_file_banner",
            { container.visibility = View.GONE },
        )
    }

    /**
     * Taking an item out in the adapter deselects it in the view model; the list then refreshes
     * through mergeUiState rather than by changing the adapter directly.
     */
    private fun createMergeProcessAdapter() = MergeProcessAdapter(
        viewModel::unSelectItemDocument
    )

    override fun bindViewModel() {
        // Both flows are collected only while the view lifecycle is active, so no UI update
        // reaches a destroyed binding.
        collectInViewLifecycle(
            {
                viewModel.mergeUiState.collect { state ->
                    handleUiState(state)
                }
            },
            {
                viewModel.eventFlow.collect { event ->
                    handleEvent(event)
                }
            },
        )
    }

    fun handleUiState(uiState: SelectMergeUiState) {
        with(uiState) {
            mergeProcessAdapter.submitList(itemNeedMerge)

            updateStateButtonMerge(uiState)
            updateStateFile(uiState)
        }
    }

    fun handleEvent(event: MergeResult) {
        when (event) {
            is MergeSuccess -> {
                // obtainMessage takes a message from the shared pool; the merged document travels
                // in its data bundle under DOCUMENT_ITEM.
                animMergeHandler.obtainMessage().apply {
                    what = SUCCESS_MSG
                    data = bundleOf(DOCUMENT_ITEM to event.documentItem)
                }.also {
                    animMergeHandler.sendMessage(it)
                }
            }

            is MergeError -> {
                animMergeHandler.obtainMessage().apply {
                    what = FAILED_MSG
                }.also {
                    animMergeHandler.sendMessage(it)
                }
            }
        }
    }

    private fun showDialogMerge() {
        MergeFileDialog().apply {
            onMergeFile = ::onMergeFileSelected
        }.also {
            // DialogFragment.show commits a transaction, which throws once state is saved, so the
            // dialog is silently skipped in that case.
            if (!childFragmentManager.isStateSaved) {
                it.show(
                    childFragmentManager,
                    MergeFileDialog::class.java.name
                )
            }
        }
    }

    private fun onMergeFileSelected(mergeName: String) {
        animMergeHandler.sendEmptyMessage(LOADING_MSG)
        viewModel.mergePdfProcess(mergeName)

        // Counts every item in the list, not only the selected ones: with 3 listed and 2 selected,
        // number_file is "3".
        val numberItem = viewModel.mergeUiState.value.itemNeedMerge.size
        AnalyticsTracker.trackEvent(
            "ft_tool_merge",
            true,
            "action_type" to "action",
            "action_name" to "merge_contine",
            "feature_target" to "no",
            "number_file" to numberItem.toString(),
        )
    }

    private fun updateStateButtonMerge(uiState: SelectMergeUiState) {
        val buttonMerge = binding.btnMerge

        // With 3 selected items the label is built from "3"; the enabled state below comes from
        // hasMultipleSelected, not from this count.
        val selectedItemCount = uiState.itemNeedMerge.count { it.isSelected }

        buttonMerge.text = getString(R.string.merge_process, selectedItemCount.toString())

        buttonMerge.isEnabled = uiState.hasMultipleSelected()
        // A disabled button is dimmed to 30% opacity.
        buttonMerge.alpha = if (uiState.hasMultipleSelected()) 1f else 0.3f
    }

    private fun updateStateFile(uiState: SelectMergeUiState) {
        with(uiState) {
            // none returns true for an empty list, so the placeholder shows both when nothing is
            // selected and when there are no items.
            val isNoItemSelected = itemNeedMerge.none { it.isSelected }

            val noFileContainer = binding.noFileContainer
            if (isNoItemSelected) {
                // Visibility is written only when it differs, which skips needless layout passes
                // on every state emission.
                if (noFileContainer.visibility != View.VISIBLE) {
                    noFileContainer.visibility = View.VISIBLE
                }
            } else {
                if (noFileContainer.visibility != View.GONE) {
                    noFileContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the banner each time the screen comes back to the foreground.
        recallWidgetAd()
    }

    /**
     * After the success animation: the interstitial, then the result screen with the merged file.
     */
    fun showMergeSuccessAds(documentItem: DocumentItem?) {
        // documentItem may be null and is passed to the next screen as is, under the same
        // DOCUMENT_ITEM key the handler messages use.
        showInterAds(
            "merge_file_done",
            { navigateTo(R.id.mergeFileSuccessFragment, bundleOf(DOCUMENT_ITEM to documentItem)) },
            feature = AppFeature.MERGE
        )
    }
}
