/*
 * Lets the user pick a document, converts it between Word and PDF through the shared view model,
 * shows a progress overlay while the conversion runs, and then moves to a result screen. A list
 * click selects the item and calls handleConvertClick, which asks the view model to convert it.
 * The view model answers through eventFlow, and each event is handled in handleEvent. Preview
 * events open a viewer first and then wait on ConvertChannel for a yes or no before converting.
 * Progress is shared between startProgress and completeProgress through valueAnimator and
 * currentProgress. The overlay lives in layoutLoadingBinding and is added and removed as a unit.
 */
package com.dortalor.pdf.reader.presentation.convert.process

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.app.ads2.AdLogger
import com.app.callbacks2.AdInteractionCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.tallator.callbacks.CheckPasswordAction
import com.app.convert.ConvertFailedAction
import com.tallator.callbacks.ConvertFileUiState
import com.app.convert.ConvertStartAction
import com.tallator.callbacks.ConvertSuccessAction
import com.tallator.callbacks.DocumentEvent
import com.tallator.callbacks.GoPreviewPdfAction
import com.tallator.callbacks.GoPreviewWordAction
import com.app.convert.BaseConvertFileProcessFragment
import com.app.convert.DocumentListAdapter
import com.dortalor.pdf.reader.databinding.FragmentSelectConvertFileWordBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.app.dialog.DismissibleDialog
import com.app.pdf.formatFileSize
import com.app.logging.LoggerHolder
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.focusWhenAttached
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.convert.ConvertChannel
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel
import com.dortalor.pdf.reader.presentation.convert.ConvertType
import com.dortalor.pdf.reader.presentation.merge.StateAction
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * The screen has two modes kept in the view model's stateAction: CONTINUE shows the list, and
 * SEARCH shows the search input and filtered results.
 */
@AndroidEntryPoint
class ConvertFileProcessFragment :
    BaseConvertFileProcessFragment<FragmentSelectConvertFileWordBinding>(FragmentSelectConvertFileWordBinding::inflate) {
    /**
     * Starts as WORD_TO_PDF and is overwritten from view-model state in
     * initConvertTypeAndTracking, which must run before setupAdsView reads it to pick the banner
     * key.
     */
    var convertType = ConvertType.WORD_TO_PDF

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Null whenever no overlay is attached; addLoadingView inflates only when null, and
     * removeLoadingView detaches the overlay and sets this back to null.
     */
    private var layoutLoadingBinding : LoadingAnimBinding? = null
    /**
     * Last integer the start animator reached; completeProgress animates from here so the bar
     * never jumps backwards, for example 57 to 100 when success arrives mid-run.
     */
    private var currentProgress = 0
    /**
     * Scoped to the activity, so selection, state and events are shared with ConvertFileActivity
     * and the other fragments of that activity.
     */
    val viewModel: ConvertFileViewModel by activityViewModels()
    private val documentViewModel: DocumentViewModel by activityViewModels()

    /**
     * Built on first use on the main thread only, hence no lazy locking.
     */
    private val selectAdapter: DocumentListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A tap both selects the item and starts conversion; the item is cast to DocumentItem, so
        // the adapter must only hold that type.
        DocumentListAdapter { _, item ->
            viewModel.selectDocument(item as DocumentItem)
            handleConvertClick()
        }
    }

    /**
     * Registered as a property because result launchers must be registered before the fragment
     * reaches STARTED.
     */
    private val resultOpenFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The view model is reset only when the fragment is at least STARTED; a result that
            // arrives earlier leaves the state as it was.
            viewModel.reset()
        }
    }

    /**
     * Once storage access is granted, the permission banner is hidden, ConvertFileActivity is
     * started, and documents are reloaded only after the sync callback runs.
     */
    override fun onAllowPermission() {
        super.onAllowPermission()
        binding.banner.root.isGone = true
        ConvertFileActivity.startActivity(requireContext())
        documentViewModel.syncDocument {
            viewModel.loadAllDocuments()
        }
    }

    /**
     * Reads the "convertType" argument rather than the convertType field; any value other than
     * "wtp" yields the PDF-to-Word name.
     */
    override val screenName: String
        get() = if (arguments?.getString("convertType") == "wtp") "word_to_pdf_select_file" else "pdf_to_word_select_file"

    override val statusBarColor: Int?
        get() = R.color.neutral5

    override val isLightStatusBar: Boolean?
        get() = true

    /**
     * Routes system back through the toolbar button, so both paths share handleBackClick.
     */
    override fun onBackPressed() {
        binding.imgBack.performClick()
    }

    /**
     * Reloads the list on every resume, which picks up files changed while a preview or settings
     * screen was in front.
     */
    override fun onResume() {
        super.onResume()
        recallWidgetAd()
        viewModel.loadAllDocuments()
    }

    override fun bindViewModel() {
        // Both collectors run only while the view lifecycle is active. Every event must be a
        // DocumentEvent, because the cast throws on any other type.
        collectInViewLifecycle(
            {
                viewModel.convertUiState.collect { state ->
                    handleUiState(state)
                }
            },
            {
                viewModel.eventFlow.collect { eventConvert ->
                    handleEvent(eventConvert as DocumentEvent)
                }
            }
        )
    }

    /**
     * Every incoming event registers showConvertError again as the activity's quit callback before
     * the event is handled.
     */
    fun handleEvent(event: DocumentEvent) {
        (requireActivity() as? ConvertFileActivity)?.setOnQuitFromConvertTool(::showConvertError)

        when (event) {
            is ConvertStartAction -> {
                // The overlay must exist before startProgress, because the animator writes into
                // layoutLoadingBinding's progress bar.
                showLoadingProcess()
                startProgress()
            }

            is ConvertSuccessAction -> {
                (requireActivity() as? ConvertFileActivity)?.setShowingSuccess(true)
                // The success flow waits until the 300 ms fill to 100 % has ended.
                completeProgress {
                    handleConvertSuccess(event)
                }
            }

            is ConvertFailedAction -> {
                // The failure dialog also appears only after the bar has been filled to 100 %.
                completeProgress {
                    showFailedDialog()
                }
            }

            is CheckPasswordAction -> {
                showPasswordDialog(event.documentItem)
            }

            is GoPreviewPdfAction -> {
                // Suspends on the channel until another component sends a Boolean; true converts,
                // false does nothing, and the wait ends if lifecycleScope is cancelled.
                lifecycleScope.launch {
                    goPreviewFile(event.documentItem)
                    val doConvert = ConvertChannel.channel.receive()
                    if (doConvert) {
                        val fromOpen = openFrom
                        // Reads the latest state; with no unlocked item, the file size is sent as
                        // an empty string and is_lock as "false".
                        val fileSize = convertUiState.firstUnlockedItem()?.formatFileSize() ?: ""
                        val isLock = convertUiState.firstUnlockedItem()?.isLocked ?: false
                        AnalyticsTracker.trackEvent(
                            eventName = "ft_tool_pdf_to_word",
                            trackingToAdjust = true,
                            "action_type" to "action",
                            "action_name" to "pdf_to_word_select_file",
                            "feature_target" to "no",
                            "from" to fromOpen,
                            "file_size" to fileSize,
                            "is_lock" to if (isLock) "true" else "false"
                        )
                        val logger = LoggerHolder.logger
                        logger.tag("Tracking_Firebase")
                        logger.debug("Tracking: pdf_to_word_select_file -- $fromOpen -- $fileSize -- $isLock")

                        // Converts the previewed item itself, not the firstUnlockedItem used for
                        // tracking.
                        viewModel.convertPDF(event.documentItem)
                    }
                }
            }

            is GoPreviewWordAction -> {
                // goPreviewWordFile starts its own coroutine, so this one reaches the channel
                // receive without waiting for the viewer to open.
                lifecycleScope.launch {
                    goPreviewWordFile(event.documentItem)
                    val doConvert = ConvertChannel.channel.receive()
                    if (doConvert) {
                        val fromOpen = openFrom
                        val fileSize = convertUiState.firstUnlockedItem()?.formatFileSize() ?: ""
                        val isLock = convertUiState.firstUnlockedItem()?.isLocked ?: false
                        AnalyticsTracker.trackEvent(
                            eventName = "ft_tool_word_to_pdf",
                            trackingToAdjust = true,
                            "action_type" to "action",
                            "action_name" to "word_to_pdf_select_file",
                            "feature_target" to "no",
                            "from" to fromOpen,
                            "file_size" to fileSize,
                            "is_lock" to if (isLock) "true" else "false"
                        )
                        val logger = LoggerHolder.logger
                        logger.tag("Tracking_Firebase")
                        logger.debug("Tracking: word_to_pdf_select_file -- $fromOpen, fileSize: $fileSize, isLock: $isLock")

                        viewModel.convertWord(event.documentItem)
                    }
                }
            }
        }
    }

    /**
     * SEARCH shows itemsSearch and any other action shows items; the view flags are then synced to
     * the same state.
     */
    fun handleUiState(uiState: ConvertFileUiState) {
        val currentList =
            uiState.run { if (stateAction == StateAction.SEARCH) itemsSearch else items }
        selectAdapter.submitList(currentList)
        updateConvertState(uiState)
    }

    /**
     * Reads the flow's current value on every access, so two reads can differ if the state changes
     * between them.
     */
    private val convertUiState: ConvertFileUiState
        get() = viewModel.convertUiState.value

    override fun setupViews() {
        // If the fragment has no context, permissionDenied is false and documents load directly.
        val context = context

        // On API 30 and later, all-files access is required. Below that, both storage permissions
        // must be granted, so read granted with write denied still shows the banner.
        val permissionDenied = context != null && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            !Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (permissionDenied) {
            binding.banner.root.isVisible = true
        } else {
            binding.banner.root.isGone = true
            viewModel.loadAllDocuments()
        }

        binding.banner.btnRequestPermission.setOnClickListener {
            AdLogger.adEnabled = false
            requestStoragePms()
        }

        // The order matters: convertType is set here before setupAdsView chooses the banner key
        // from it.
        initConvertTypeAndTracking()
        initRecyclerView()
        setupClickListeners()
        setupSearchInput()
        setupAdsView()
        AdLogger.preloadNativeAd("convert_word_to_pdf_success_native", null)
    }

    private fun initConvertTypeAndTracking() {
        // Takes the type from view-model state, so the screen follows what the activity set.
        convertType = viewModel.convertUiState.value.convertType
        if (convertType == ConvertType.WORD_TO_PDF) {
            AnalyticsEvents.logWordToPdfStart(openFrom)
        } else {
            AnalyticsEvents.logPdfToWordStart(openFrom)
        }
    }

    private fun initRecyclerView() {
        binding.rcvMergePdf.adapter = selectAdapter
    }

    private fun setupClickListeners() {
        with(binding) {
            imgBack.setClickAction(true) {
                handleBackClick()
            }

            btnSearch.setClickAction(true) {
                handleSearchClick()
            }

            btnClear.setClickAction(true) {
                clearSearchInput()
            }
        }
    }

    private fun handleBackClick() {
        // In CONTINUE mode, back leaves the tool after an interstitial; in SEARCH mode, it only
        // returns to the list.
        if (convertUiState.stateAction == StateAction.CONTINUE) {
            // Only a view model opened from "feature_new_onboard" sets ctaFlagF before leaving.
            if (viewModel.from == "feature_new_onboard") {
                setAppDefaultManager.ctaFlagF = true
            }
            openInterAds {
                with(AppUtils) { requireActivity().navigateToMain() }
            }
        } else {
            binding.searchInput.hideKeyboard()
            viewModel.updateStateAction(StateAction.CONTINUE)
        }
    }

    private fun handleSearchClick() {
        val map = mapOf(
            "action_type" to "action",
            "action_name" to "convert_search",
            "feature_target" to "no"
        )
        // The map's pairs are spread into the vararg parameters of trackEvent.
        AnalyticsTracker.trackEvent("ft_tool_merge", trackingToAdjust = true, *map.toList().toTypedArray())

        // The keyboard is prepared on the UI thread, and then the state switches to SEARCH, which
        // makes searchInput visible through updateConvertState.
        activity?.runOnUiThread {
            showKeyboardForSearch()
        }
        viewModel.updateStateAction(StateAction.SEARCH)
    }

    private fun showKeyboardForSearch() {
        // Posting defers focus to a later main-thread pass, after the state update below has been
        // issued.
        binding.searchInput.post {
            binding.searchInput.focusWhenAttached()
        }
        // Clearing also fires the text listener, which resets the query to an empty string.
        binding.searchInput.text?.clear()
        binding.btnClear.isGone = true
    }

    private fun clearSearchInput() {
        binding.searchInput.apply {
            text?.clear()
        }
        // The text listener also sends an empty query when the text is cleared.
        viewModel.updateSearchDocument("")
    }

    private fun setupSearchInput() {
        // Each change sends the full current text, and null text becomes an empty query.
        binding.searchInput.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.updateSearchDocument(text?.toString().orEmpty())
            }
        )
    }

    private fun setupAdsView() {
        // The banner key follows convertType; if the ad fails to show, its view is hidden.
        addWidgetAdView(binding.flContainerAds) { adView ->
            adView.showWidgetAd(
                if (convertType == ConvertType.WORD_TO_PDF) "convert_word_to_pdf_file_banner" else "convert_pdf_to_word_file_banner",
                object : AdInteractionCallback {
                    override fun onAdClick() {}

                    override fun onAdShowFail(error: IKAdError) {
                        adView?.isVisible = false
                    }

                    override fun onAdShowed() {}
                }
            )
        }
    }

    /**
     * In search mode, the search selection is merged back first, and then the first unlocked item
     * is converted; nothing happens when there is none.
     */
    private fun handleConvertClick() {
        if (convertUiState.stateAction == StateAction.SEARCH) {
            viewModel.addSelectedFromSearch()
            binding.searchInput.hideKeyboard()
        }
        convertUiState.firstUnlockedItem()?.let { itemSelected ->
            // Files above 20 MB are rejected
            if (itemSelected.size > 20971520) {
                showError(R.string.error, R.string.error_file_too_large)
            } else {
                viewModel.convert(itemSelected)
            }
        }
    }

    private fun showError(
        titleResId: Int = R.string.error_convert_title,
        subtitleResId: Int = R.string.msg_converted_error
    ) {
        // No dialog is shown once the fragment is detached from its host.
        if (!isAdded) {
            return
        }
        val fragmentManager = childFragmentManager
        val dialog = DismissibleDialog().apply {
            this.titleResId = titleResId
            this.subtitleResId = subtitleResId
            onDismiss = {}
        }
        val tag = DismissibleDialog::class.simpleName
        // Once state is saved, show() would throw IllegalStateException, so the dialog is added
        // with commitAllowingStateLoss.
        if (fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        } else {
            dialog.show(fragmentManager, tag)
        }
    }

    private fun showPasswordDialog(item: DocumentItem) {
        PasswordDialog.showPasswordDialog(
            fragmentManager = childFragmentManager,
            fileName = item.name,
            onCheckPassword = { password ->
                IKPdfCore(item.path, null).run {
                    authenticatePassword(password).also {
                        release()
                    }
                }
            },
            onPasswordCorrect = { password ->
                lifecycleScope.launch {
                    // On success, the preview uses a copy of the item that carries the accepted
                    // password.
                    viewModel.previewFile(item.copy(password = password))
                }
            },
            onDismiss = {
            }
        )
    }

    private fun showFailedDialog() {
        ActionFailedDialog(getString(R.string.converting_to_image),
            {
                // The dialog's action cancels the conversion, closes the activity's quit dialog
                // and removes the overlay, in the same order as showConvertError.
                viewModel.cancelConversion()
                closeQuitDialogFromActivity()
                removeLoadingView()
            }).show(childFragmentManager, ActionFailedDialog::class.java.name)
    }

    private fun startProgress() {
        // Eases from 25 to 90 over 8 s and stops short of 100, which only completeProgress
        // reaches. With the default accelerate-decelerate easing, the bar reads 57 at 4 s.
        valueAnimator = ValueAnimator.ofFloat(25f, 90f).apply {
            // A max of 100 lets the animated values be shown directly as percentages.
            layoutLoadingBinding?.progressBar?.max = 100f
            duration = 8000
            addUpdateListener {
                layoutLoadingBinding?.progressBar?.apply {
                    val newProgress = (it.animatedValue as Float).toInt()
                    currentProgress = newProgress
                    setProgress(newProgress)
                    if (newProgress > 0) {
                        setProgressText("$newProgress%")
                    }
                }
            }
            start()
        }
    }

    private fun completeProgress(onComplete: () -> Unit) {
        // Cancelling stops the start animator, so currentProgress keeps the value it last reached.
        valueAnimator?.cancel()
        val progressingAnimator = ValueAnimator.ofFloat(currentProgress.toFloat(), 100f).apply {
            duration = 300L
            addUpdateListener {
                updateCompletedProgress(this)
            }
            start()
        }

        // The callback is attached after start(), which still runs before the 300 ms animation
        // ends.
        progressingAnimator.addListener(
            onEnd = { _ ->
                onComplete()
            }
        )
    }

    private fun updateCompletedProgress(animator: ValueAnimator) {
        // The is check skips a null bar and any bar that is not a TextRoundCornerProgressBar.
        layoutLoadingBinding?.progressBar.let {
            if (it is TextRoundCornerProgressBar) {
                val animatedValue = animator.animatedValue as Float
                it.setProgress(animatedValue.toInt())
                it.setProgressText("${animatedValue.toInt()}%")
            }
        }
    }

    /**
     * Holds the start animator so completeProgress can cancel it; it is null until the first
     * start.
     */
    private var valueAnimator: ValueAnimator? = null

    private fun updateConvertState(uiState: ConvertFileUiState) {
        with(binding) {
            groupSearch.apply {
                // Search mode hides the default header group and shows the input instead.
                isGone = uiState.stateAction == StateAction.SEARCH
            }

            searchInput.apply {
                isVisible = uiState.stateAction == StateAction.SEARCH
            }

            btnClear.apply {
                // The clear button appears only in search mode with non-empty text.
                isVisible =
                    uiState.stateAction == StateAction.SEARCH && searchInput.text.toString()
                        .isNotEmpty()
            }
        }
    }

    private fun handleConvertSuccess(eventConvert: ConvertSuccessAction) {
        closeQuitDialogFromActivity()
        removeLoadingView()
        // Removing and then adding gives a fresh overlay, because addLoadingView inflates only
        // when none exists. The new overlay has no progress bar or close button.
        addLoadingView()
        documentViewModel.syncData()
        layoutLoadingBinding?.run {
            processingTitleView.isGone = true
            titleView.apply {
                text = getString(R.string.convert_successfully)
                isVisible = true
            }

            animationView.apply {
                // The success animation plays once, and its end callback leads to the interstitial
                // and then navigation.
                repeatCount = 0
                setAnimation(R.raw.anim_successfully)
                AppUtils.animateWithCallback(animationView) {
                    showSuccessInterAds(eventConvert)
                }
            }
        }
    }

    private fun closeQuitDialogFromActivity() {
        (requireActivity() as? ConvertFileActivity)?.closeQuitDialog()
    }

    private fun showSuccessInterAds(eventConvert: ConvertSuccessAction) {
        // Feature and ad key both follow the current convertType; navigation happens in the ad
        // callback.
        val feature = if (convertUiState.convertType == ConvertType.WORD_TO_PDF) AppFeature.WORD_TO_PDF else AppFeature.PDF_TO_WORD
        val loadKey = if (convertUiState.convertType == ConvertType.WORD_TO_PDF) "word_to_pdf_done" else "pdf_to_word_done"
        showInterAds(loadKey, {
            navigateToResult(eventConvert.documentItem)
        }, feature = feature)
    }

    /**
     * A null item is ignored. Otherwise the fragment waits 500 ms and navigates only if it is at
     * least STARTED; PDF_TO_WORD opens the Word success screen, and any other type opens the PDF
     * one.
     */
    fun navigateToResult(item: DocumentItem?) {
        if (item == null) {
            return
        }
        lifecycleScope.launch {
            delay(500)
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController.also {
                    val bundle = bundleOf(
                        DOCUMENT_ITEM to item,
                        RESULT_STATE to true
                    )
                    if (viewModel.convertUiState.value.convertType == ConvertType.PDF_TO_WORD) {
                        it.navigate(
                            R.id.action_convertFileProcessFragment_to_convertFileSuccessFragment,
                            bundle
                        )
                    } else {
                        it.navigate(
                            R.id.action_convertFileProcessFragment_to_convertFilePDFSuccessFragment,
                            bundle
                        )
                    }
                }
            }
        }
    }

    /**
     * This is the quit callback registered with the activity in handleEvent.
     */
    private fun showConvertError() {
        viewModel.cancelConversion()
        closeQuitDialogFromActivity()
        removeLoadingView()
    }

    private fun addLoadingView(isShowProgress: Boolean = false) {
        // Only inflates when no overlay exists; calling again with a different flag leaves the
        // existing visibility unchanged.
        if (layoutLoadingBinding == null) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutLoadingBinding = LoadingAnimBinding.inflate(layoutInflater)
            binding.root.addView(layoutLoadingBinding?.rootLayout, layoutParams)
            layoutLoadingBinding?.progressBar?.isVisible = isShowProgress
            layoutLoadingBinding?.closeView?.isVisible = isShowProgress
            // The close button goes through handleBackPress, which asks before quitting a running
            // conversion.
            layoutLoadingBinding?.closeView?.setClickAction(true) {
                handleBackPress()
            }
        }
    }

    fun removeLoadingView() {
        // With no overlay, this only resets the field to null.
        layoutLoadingBinding?.let { binding.root.removeView(it.rootLayout) }
        layoutLoadingBinding = null
    }

    private fun showLoadingProcess() {
        (requireActivity() as? ConvertFileActivity)?.setShowingSuccess(false)

        addLoadingView(true)

        layoutLoadingBinding?.run {
            if (convertUiState.convertType == ConvertType.WORD_TO_PDF) {
                getString(R.string.converting_to_pdf).apply {
                    animationView.setAnimation(R.raw.anim_word_to_pdf)
                    processingTitleView.text = this
                }
            } else {
                processingTitleView.text = getString(R.string.converting_to_word)
                animationView.setAnimation(R.raw.anim_pdf_to_word)
            }
            subtitleView.text = getString(R.string.subtitle_translating)
            // The conversion animation loops until the overlay is replaced or removed.
            animationView.repeatCount = ValueAnimator.INFINITE
        }
    }

    // Handler quay lại
    private fun handleBackPress() {
        val uiState = convertUiState
        // While loading, the activity shows its quit dialog with "feature_tool"; otherwise this
        // behaves like the toolbar back button.
        if (uiState.isLoading) {
            (requireActivity() as? ConvertFileActivity)?.showQuitDialog("feature_tool")
        } else {
            binding.imgBack.performClick()
        }
    }

    private fun goPreviewFile(documentItem: DocumentItem) {
        val intent = Intent(requireContext(), PdfReaderActivity::class.java)
        // dateModified is set to the current time in whole seconds, so 1700000000123 ms becomes
        // 1700000000.
        intent.putExtra(DOCUMENT_ITEM, documentItem.copy(dateModified = System.currentTimeMillis() / 1000L))
        intent.putExtra("sourceFrom", "option_home_preview_convert")
        // Started with startActivity rather than the result launcher, so returning from the PDF
        // viewer does not reset the view model.
        requireContext().startActivity(intent)
    }

    private fun goPreviewWordFile(item: DocumentItem) {
        lifecycleScope.launch {
            val intent = Intent(requireActivity(), ViewOtherFileActivity::class.java).apply {
                // The intent is built inside the coroutine because isSetAppDefault is called while
                // building it.
                putExtra(ViewOtherFileActivity.IS_SET_APP_DEFAULT, documentViewModel.isSetAppDefault(item.path))
                putExtra("path", item.path)
                putExtra("name", item.name)
                putExtra("fromAppActivity", true)
                putExtra("fileType", "docx")
                putExtra("sourceFrom", "convert_word_to_pdf")
                putExtra("isPreview", true)
            }

            // On return, the result callback resets the view model if the fragment is at least
            // STARTED.
            resultOpenFileLauncher.launch(intent)
        }
    }

    private val openFrom: String by lazy {
        // Falls back to "feature_tool" when the argument is missing; it is read once and reused
        // for every tracking call.
        arguments?.getString("open_from_key") ?: "feature_tool"
    }

    private fun openInterAds(onDismiss: () -> Unit) {
        // Shows the interstitial under the back-click key and runs onDismiss from its callback.
        showInterAds("click_back_function_tool", {
            onDismiss()
        })
    }

    companion object {
        /**
         * DOCUMENT_ITEM is the key both for the PDF preview extra and for the result-screen
         * bundle.
         */
        const val DOCUMENT_ITEM = "DOCUMENT_ITEM"
        /**
         * RESULT_STATE is always sent as true in the result bundle.
         */
        const val RESULT_STATE = "RESULT_STATE"
    }
}
