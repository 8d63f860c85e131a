/*
 * Shows the pages of a PDF in a three-column grid so the user can pick pages, then splits the
 * picked pages into a new file while playing loading, success or failure overlays. Paging data
 * flows from the shared SplitPdfViewModel into pdfPagingAdapter, and the adapter's callbacks write
 * each selection change back to the view model, whose ui state then drives the title and the
 * enabled state of the done button. Split results arrive on the view model's event flow and are
 * turned into numbered messages (1, 2 or 3) posted to animMergeHandler on the main looper.
 * Subclasses change the title, button text, preview, submit state and page limit through the open
 * members.
 */
package com.dortalor.pdf.reader.presentation.split_pdf

import androidx.core.view.updatePadding
import com.app.util.AppUtils.navigateToMain
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.app.ads2.AdLogger
import com.app.splitpdf.MaxPageReached
import com.app.splitpdf.PageSelectionBaseFragment
import com.app.splitpdf.PageSelectionHandler
import com.app.splitpdf.PageSelectionModeTouchListener
import com.app.splitpdf.PdfPageAdapter
import com.app.splitpdf.SplitError
import com.app.splitpdf.SplitLoading
import com.app.splitpdf.SplitPdfUiState
import com.app.splitpdf.SplitResult
import com.app.splitpdf.SplitSuccess
import android.widget.Toast
import com.app.util.AppUtils
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.PdfPreviewItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.gone
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.visible
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.databinding.FragmentSplitSelectionBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class PageSelectionFragment: PageSelectionBaseFragment<FragmentSplitSelectionBinding>(FragmentSplitSelectionBinding::inflate) {

    /**
     * Set just before clickItem by the adapter's second (true) and third (false) callbacks; this
     * class never reads it.
     */
    var isOnModeSelect = false
    /**
     * Scoped to the activity, so the selection and the current document are shared with other
     * fragments of that activity.
     */
    val viewModel: SplitPdfViewModel by activityViewModels()
    /**
     * Non-null only while the overlay from showLoadingAnimation is attached to binding.root; each
     * path that removes the overlay also resets this to null.
     */
    private var layoutLoadingMergeBinding: LoadingAnimBinding? = null
    var quitSplitProcessDialog: QuitMergingDialog? = null
    /**
     * Built on first use in setupViews, after construction, so an override of allowPreviewPage is
     * already set when it is passed in. NONE skips locking, since only the main thread touches it.
     * Callback order: selected list to the view model, two kinds of item click, then preview.
     */
    private val pdfPagingAdapter: PdfPageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PdfPageAdapter(
            { listItems -> viewModel.updateListPageSelected(listItems) },
            { pos -> isOnModeSelect = true; clickItem(pos) },
            { pos -> isOnModeSelect = false; clickItem(pos) },
            { pos -> showPreviewPageIndex(pos) },
            allowPreviewPage,
        )
    }

    /**
     * Neither flag is set in this class; onBackPressed reads both to decide whether a quit dialog
     * appears.
     */
    var isCompleted: Boolean = false
    var isProcessing: Boolean = false
    open val allowPreviewPage: Boolean = false
    open val doneButtonTitle: String? = null
    open val toolbarTitle: String? = null
    open val bannerIds: String? = "select_split_file_banner"
    override val screenName: String
        get() = "select_page_split_screen"
    open val enableSubmitButton: Boolean = true
    /**
     * Given to the view model in onViewCreated and formatted into the MaxPageReached toast.
     */
    open val maxPageSelected: Int = -1
    override val statusBarColor: Int? get() = R.color.neutral5
    override val isLightStatusBar: Boolean? get() = true
    override fun setupViews() {
        binding.rcvPdfContent.setHasFixedSize(true)
        // Three pages per row.
        binding.rcvPdfContent.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcvPdfContent.adapter = pdfPagingAdapter

        // The listener receives the fragment itself, so it can reach the adapter and the view
        // model through it.
        binding.rcvPdfContent.addOnItemTouchListener(
            PageSelectionModeTouchListener(
                this,
                requireContext()
            )
        )

        addWidgetAdView(binding.flContainerAds) { adView ->
            showWidgetAd(adView, bannerIds) {
                binding.flContainerAds.visible()
                // Posted so the ad's height is read after layout. A null adView gives 0. The binding
                // is taken now: the view may be destroyed before the post runs.
                binding.run { flContainerAds.post { rcvPdfContent.updatePadding(top = 0, bottom = adView?.height ?: 0) } }
            }
        }

        binding.rcvPdfContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        binding.btnDone.text = doneButtonTitle ?: getString(R.string.split)
        initAction()

        // The observer dismisses a quit dialog still open on destroy. It uses
        // dismissAllowingStateLoss because the fragment's state may already be saved by then.
        AdLogger.preloadNativeAd("split_success_native", null)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when(event){
                Lifecycle.Event.ON_DESTROY -> {
                    quitSplitProcessDialog?.apply {
                        dismissAllowingStateLoss()
                        quitSplitProcessDialog = null
                    }
                }
                else ->{}
            }
        })

        (activity as? SampleBaseActivity<*>)?.preloadRewardAd("split_reward")
    }

    /**
     * All three collectors run tied to the view lifecycle. Every value on eventFlow must be a
     * SplitResult, or the cast throws.
     */
    override fun bindViewModel() {
        collectInViewLifecycle(
            { viewModel.splitUiState.collect { handleUiState(it) }},
            { viewModel.eventFlow.collect { event-> handleEvent(event as SplitResult) }},
            { viewModel.pdfBitmapPagingData.collect { handleBitmapData(it) }},
        )
        // Fires on every load state change, so the spinner hides after the first load report,
        // whatever its result.
        pdfPagingAdapter.addLoadStateListener {
            binding.progressLoading.gone()
        }
    }

    open fun showPreviewPageIndex(adapterPosition: Int) {
    }

    /**
     * With no document held, the current one is cleared and the fragment pops; otherwise the user
     * goes straight to the main screen.
     */
    private fun handleExitWithNoSelection() {
        if (viewModel.documentItem == null) {
            viewModel.clearCurrentDocument()
            popBackStack()
        } else {
            requireActivity().navigateToMain()
        }
    }

    fun handleUiState(state: SplitPdfUiState) {
        with(binding) {
            // Example: two pages picked and enableSubmitButton true gives an enabled button; zero
            // pages always disables it.
            btnDone.isEnabled = state.listPageSelected.isNotEmpty() && enableSubmitButton
            btnSelectAll.isSelected = state.isInSelectAll

            // With no toolbarTitle override, four picked pages give count_selected formatted with
            // 4.
            val content = toolbarTitle ?: getString(R.string.count_selected, state.listPageSelected.size)
            binding.tvTitle.text = content
        }
    }

    /**
     * submitData suspends until newer data is submitted, which is why it runs in its own
     * collector.
     */
    suspend fun handleBitmapData(data: PagingData<PdfPreviewItem>) {
        pdfPagingAdapter.submitData(data)
    }

    private fun initAction() {
        binding.btnBack.setClickAction {
            onBackPressed()
        }
        // Toggles from the button's own selected state: unselected becomes select-all, selected
        // clears all. The view model is told first, then every loaded snapshot item is changed in
        // place and rebound with a payload, not fully redrawn. Placeholders are null and are
        // skipped.
        binding.btnSelectAll.setClickAction {
            val isInSelectAll = !binding.btnSelectAll.isSelected
            binding.btnSelectAll.isSelected = isInSelectAll
            viewModel.selectAllPages(isInSelectAll)
            for(position in 0 until pdfPagingAdapter.itemCount){
                pdfPagingAdapter.snapshot()[position]?.isSelected = isInSelectAll
                pdfPagingAdapter.notifyItemChanged(position, "PAYLOAD_UPDATE_SELECTED")
            }
        }
        binding.btnDone.setClickAction {
            handleNextAction()
        }
    }


    /**
     * getOrNull ignores positions outside the loaded snapshot; the view model receives the flipped
     * flag and decides the result, such as a MaxPageReached event.
     */
    fun clickItem(pos: Int) {
        pdfPagingAdapter.snapshot().getOrNull(pos)?.let {
            viewModel.updatePageSelection(it, pos, !it.isSelected)
        }
    }

    /**
     * The dialog only gathers a file name. The split itself runs only through the host activity's
     * ad gate for AppFeature.SPLIT, so nothing happens if the activity is not a
     * SampleBaseActivity. The page counts are read when the gate's callback runs, not when the
     * dialog opens.
     */
    open fun handleNextAction() {
        val fragmentManager = requireActivity().supportFragmentManager
        SplitFileDialog().apply {
            onSplitFile = { fileName->
                (activity as? SampleBaseActivity<*>)?.handleStartFeatureWithAdsCondition(
                    AppFeature.SPLIT,
                    {
                        val currentPageCount = viewModel.splitUiState.value.listPageSelected.size
                        val totalPageCount = viewModel.splitUiState.value.totalPage
                        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                            "ft_tool_split",
                            true,
                            "action_type" to "action",
                            "action_name" to "split_select_page",
                            "feature_target" to "no",
                            "number_page_select" to currentPageCount.toString(),
                            "total_page" to totalPageCount.toString()
                        )
                        viewModel.splitFile(fileName)
                    },
                    "split_file_done",
                    "split_reward",
                )
            }
            show(fragmentManager, SplitFileDialog::class.java.name)
        }
    }

    /**
     * Checked in order: FLOW_5 always leaves for main; an empty selection exits at once; a
     * completed split ignores back. Otherwise a quit dialog asks first, and only the one shown
     * during processing is kept, so the destroy observer can dismiss it.
     */
    override fun onBackPressed() {
        when(viewModel.actionFlow){
            ActionFlow.FLOW_5 ->{
                requireActivity().navigateToMain()
                return
            }
            else ->{}
        }
        if(viewModel.splitUiState.value.listPageSelected.isEmpty()){
            handleExitWithNoSelection()
            return
        }
        if(isCompleted) return
        if(isProcessing){
            quitSplitProcessDialog = QuitMergingDialog.showQuitMergingDialog(
                requireActivity().supportFragmentManager,
                title = getString(R.string.quit_slpitting),
                desc = getString(R.string.split_quiting),
                trackingName = "dialog_quit_splitting"
            ) {
                handleExitWithNoSelection()
            }
        }
        else
            QuitMergingDialog.showQuitMergingDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.quit_slpitting),
            ) {
                handleExitWithNoSelection()
            }
    }

    /**
     * Maps each result to a handler message: loading 1, success 2, error 3. Error and success also
     * hide the transparent blocking view.
     */
    fun handleEvent(event: SplitResult) {
        when(event){
            is SplitError -> {
                binding.viewTransparent.gone()
                animMergeHandler.sendEmptyMessage(3)
            }

            is MaxPageReached -> {
                val exceedingPageMessage = getString(R.string.err_max_page_reached, maxPageSelected)
                Toast.makeText(requireContext(), exceedingPageMessage, Toast.LENGTH_SHORT).show()
            }

            is SplitLoading -> {
                animMergeHandler.sendEmptyMessage(1)
            }

            is SplitSuccess -> {
                binding.viewTransparent.gone()
                animMergeHandler.obtainMessage().apply {
                    what = 2
                    // The same key is read back in showSuccessAnimation.
                    data = bundleOf("DOCUMENT_ITEM" to event.documentItem)
                }.run {
                    animMergeHandler.sendMessage(this)
                }
            }
        }
    }


    /**
     * Bound to the main looper so the overlay code it calls runs on the UI thread, whichever
     * thread sends the message.
     */
    val animMergeHandler = PageSelectionHandler(this, Looper.getMainLooper())
    /**
     * Adds a full-size overlay on top of the root with a looping animation; success later changes
     * this same overlay, so it must exist first.
     */
    fun showLoadingAnimation() {
        binding.apply {
            val lottieParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutLoadingMergeBinding = LoadingAnimBinding.inflate(layoutInflater)
            layoutLoadingMergeBinding?.apply {

                animationView.apply {
                    setAnimation(R.raw.anim_merge_loading)
                    repeatCount = LottieDrawable.INFINITE
                }

                titleView.gone()
                processingTitleView.visible()
                processingTitleView.text = getString(R.string.splitting_pdf)


                binding.root.addView(rootLayout, lottieParams)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view; detaching it here stops it from
        // keeping the old RecyclerView alive.
        binding.rcvPdfContent.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view model gets this fragment's limit, or an override of it,
        // before the user can select anything.
        viewModel.maxPageSelected = maxPageSelected
    }

    fun showSuccessAnimation(msg: Message) {
        // Above SDK 33 the typed getParcelable overload is used; otherwise the untyped one.
        val data: DocumentItem? = if (android.os.Build.VERSION.SDK_INT > 33) msg.data.getParcelable("DOCUMENT_ITEM", DocumentItem::class.java) else msg.data.getParcelable("DOCUMENT_ITEM")
        // If no overlay is attached, nothing plays and no navigation happens. Otherwise the
        // success animation plays once, then an interstitial shows before moving to the success
        // screen with the document.
        layoutLoadingMergeBinding?.apply {
            closeView.gone()
            progressBar.gone()
            titleView.apply {
                text = getString(R.string.splitted_successfully)
                visible()
            }
            processingTitleView.gone()
            animationView.apply {
                repeatCount = 0
                setAnimation(R.raw.anim_successfully)
                AppUtils.animateWithCallback(this) {
                    showInterAds("split_file_done", {
                        navigateTo(R.id.action_pdfPageSelectionFragment_to_splitFileSuccessFragment, bundleOf("DOCUMENT_ITEM" to data))
                    }, feature = AppFeature.SPLIT)
                }
            }
        }
    }

    fun showFailedDialog() {
        // The dialog's callback removes the failed overlay only when that callback runs.
        ActionFailedDialog(getString(R.string.split_pdf)) {
            binding.root.removeView(layoutLoadingMergeBinding?.rootLayout)
            layoutLoadingMergeBinding = null
        }.show(childFragmentManager, ActionFailedDialog::class.java.name)
    }

    fun dismissLoadingAnimation() {
        binding.root.apply {
            removeView(layoutLoadingMergeBinding?.rootLayout)
            layoutLoadingMergeBinding = null
        }
    }

    companion object {
        const val ITEM_TAG = "item_page_selection"
    }
}
