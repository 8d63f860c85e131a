/*
 * Runs a document conversion between PDF and Word. It reads the document, the source screen and
 * the conversion type from the launch intent, then either starts the conversion in
 * ConvertFileViewModel at once or hands the choice to a navigation graph. During a conversion, a
 * loading overlay is inflated over the root ConstraintLayout and driven by two chained progress
 * animators, while events from the view model's eventFlow go to a ConvertEventCollector that is
 * given this activity. On success the overlay switches to a one-shot animation and an interstitial
 * ad is shown. After the ad closes, the nav graph is replaced with a result graph.
 */
package com.dortalor.pdf.reader.presentation.convert

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieDrawable
import com.app.callbacks2.AdShowCallback
import com.app.callbacks.QuitConvertAdCallback
import com.app.collectors.ConvertEventCollector
import com.core.locale.LocaleHelper
import com.tallator.callbacks.ConvertSuccessAction
import com.tallator.callbacks.InjectableActivity
import com.dortalor.pdf.binding.ConstraintRootBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.app.dialog.DismissibleDialog
import com.app.util.AppUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.ads2.AdLogger
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConvertFileActivity : InjectableActivity<ConstraintRootBinding>() {
    /* ---------------- VIEW MODEL ---------------- */
    internal val viewModel: ConvertFileViewModel by viewModels()
    /**
     * On API levels above 33 the typed getParcelableExtra overload is used, and the older one
     * otherwise. The value is null when the extra is absent, and then handleFromParam starts
     * nothing for the document-based sources.
     */
    private val documentItem: DocumentItem? by lazy {
        if (Build.VERSION.SDK_INT > 33) {
            intent.getParcelableExtra("ACTION_DOCUMENT_ARG", DocumentItem::class.java)
        } else {
            intent.getParcelableExtra<DocumentItem>("ACTION_DOCUMENT_ARG")
        }
    }
    /**
     * A missing extra matches none of the source lists in onCreate or handleFromParam, so the
     * screen then shows only its inflated layout.
     */
    private val openFrom: String by lazy { intent.getStringExtra("open_from_key") ?: "" }

    private val documentViewModel: DocumentViewModel by viewModels()
    /**
     * While true, handleBackPress ignores back presses that come with no running conversion, so
     * the success animation and its ad cannot be cut short. It is set in handleConvertSuccess and
     * cleared only when a new loading phase starts.
     */
    private var showingSuccess = false

    /* ---------------- LOADING VIEW ---------------- */
    private var layoutLoadingMergeBinding: LoadingAnimBinding? = null
    /**
     * Kept so completeProgress can cancel the 25-to-90 run. currentProgress keeps that run's last
     * integer value so the finishing animation starts from it.
     */
    private var valueAnimator: ValueAnimator? = null
    private var currentProgress: Int = 0
    private var onQuitFromConvertTool: (() -> Unit)? = null

    fun getOnQuitFromConvertTool(): (() -> Unit)? {
        return onQuitFromConvertTool
    }

    fun setOnQuitFromConvertTool(onQuitFromConvertTool: (() -> Unit)?) {
        this.onQuitFromConvertTool = onQuitFromConvertTool
    }

    fun setShowingSuccess(isShowingSuccess: Boolean = false) {
        showingSuccess = isShowingSuccess
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdLogger.adEnabled = true

        val convertType = intent.getStringExtra(CONVERT_TYPE)

        // Only these three sources recolor the status bar; success_screen, option_word_reader and
        // the tool entry points keep the theme's color.
        if (listOf("option_read_file", "option_item", "external")
                .contains(openFrom)
        ) {
            val statusBarColor =
                getColor(R.color.neutral5)


            // Sử dụng API mới cho Android 15+ (API 35+)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The decor view is repainted each time insets are dispatched, and the insets are
                // returned unchanged so views below still receive them.
                window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                    // Tô màu nền cho decor view
                    v.setBackgroundColor(statusBarColor)

                    insets
                }
            } else {
                // Tương thích với Android cũ hơn sử dụng cách cũ
                window.statusBarColor = statusBarColor
            }
        }

        handleFromParam(openFrom, convertType)
        setupBackPressHandler()
    }

    override fun onInflateView(inflater: LayoutInflater): ConstraintRootBinding {
        return ConstraintRootBinding.inflate(inflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
    }

    /* ---------------- HANDLE Ads ---------------- */

    fun showInterAds(screenName: String, callback: AdShowCallback) {
        this.showInterAd(screenName, callback)
    }

    /* ---------------- HANDLE PRESS ---------------- */

    fun handleBackPress() {
        // A running conversion takes priority over everything else: back opens the quit dialog
        // rather than finishing, even while showingSuccess is set.
        if (viewModel.convertUiState.value.isLoading) {
            showQuitDialog(openFrom)
            return
        }
        if(showingSuccess){
            return
        }
        finish()
    }

    /* ---------------- HANDLE RESULT ---------------- */

    fun handleLoadingProcess() {
        // addLoadingView(true) shows the progress bar and the close button, which appear only on
        // this first overlay and not on the success overlay.
        showingSuccess = false
        addLoadingView(true)
        // Only WORD_TO_PDF picks the Word-to-PDF animation and title, and every other type gets
        // the PDF-to-Word ones.
        if (viewModel.convertUiState.value.convertType == ConvertType.WORD_TO_PDF) {
            getString(R.string.converting_to_word)
            layoutLoadingMergeBinding?.animationView?.setAnimation(R.raw.anim_word_to_pdf)
            layoutLoadingMergeBinding?.processingTitleView?.text = getString(R.string.converting_to_pdf)
        } else {
            layoutLoadingMergeBinding?.processingTitleView?.text = getString(R.string.converting_to_word)
            layoutLoadingMergeBinding?.animationView?.setAnimation(R.raw.anim_pdf_to_word)
        }
        layoutLoadingMergeBinding?.subtitleView?.text = getString(R.string.subtitle_translating)
        // The animation loops until handleConvertSuccess swaps in the one-shot success animation
        // or removeLoadingView drops the overlay.
        layoutLoadingMergeBinding?.animationView?.repeatCount = LottieDrawable.INFINITE
    }

    private fun setupBackPressHandler() {
        // The callback is tied to this activity's lifecycle, and it is enabled from the start so
        // every system back goes through handleBackPress.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    private fun collectConvertEvents(convertType: String?) {
        lifecycleScope.launch {
            // Collection runs from CREATED until the activity is destroyed, so events are still
            // handled while the screen is stopped in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.eventFlow.collect(ConvertEventCollector(this@ConvertFileActivity, convertType))
            }
        }
    }

    private fun handleFromParam(from: String, convertType: String?) {

        // The five document-based sources start converting at once and then subscribe to events.
        // The tool entry points instead set the convert_word_to_pdf graph, passing convertType and
        // the source as its start arguments. Any other source does nothing.
        when (from) {
            "option_read_file", "external", "option_item", "option_word_reader", "success_screen" -> {
                documentItem?.let {
                    startConvertFlow(it, convertType)
                    collectConvertEvents(convertType)
                }

            }

            "icon", "feature_tool", "feature_new_onboard" -> {
                supportFragmentManager.let {
                    val navHostFragment =
                        it.findFragmentById(R.id.nav_host_container) as NavHostFragment
                    val navController = navHostFragment.navController
                    val bundle = Bundle()
                    bundle.putString(CONVERT_TYPE, convertType)
                    bundle.putString("open_from_key", from)
                    navController.setGraph(R.navigation.convert_word_to_pdf_nav_graph, bundle)
                }
            }
        }
    }

    private fun startConvertFlow(documentItem: DocumentItem, convertType: String?) {
        // Only the exact CONVERT_TYPE_PDF_TO_WORD value selects PDF-to-Word. A null value, or any
        // other value including CONVERT_TYPE_WORD_TO_PDF, runs the Word conversion.
        if (convertType == CONVERT_TYPE_PDF_TO_WORD) {
            viewModel.convertPdfFromReadFile(
                documentItem,
                applicationContext
            )
        } else {
            viewModel.convertWordFromOptionFile(
                documentItem,
                applicationContext
            )
        }
    }


    /* ---------------- HANDLE QUIT DIALOG ---------------- */
    private var quitMergingDialog: QuitMergingDialog? = null

    fun showQuitDialog(from: String) {
        // The reference is kept so closeQuitDialog can dismiss it when the conversion ends.
        // Confirming shows the convert_file_quit interstitial and passes its outcome to
        // QuitConvertAdCallback with the source and this activity.
        quitMergingDialog = QuitMergingDialog.showQuitMergingDialog(
            supportFragmentManager,
            getString(R.string.quit_converting),
            getString(R.string.conversion_quiting),
            getString(R.string.quit),
            "dialog_quit_convert_file"
        ) {
            showInterAds("convert_file_quit", QuitConvertAdCallback(from, this))
        }
    }

    fun closeQuitDialog() {
        // Dismissing with state loss allowed lets this run after onSaveInstanceState without
        // throwing. A dialog that was never shown, or is already removed, is skipped.
        if (quitMergingDialog?.isAdded == true) quitMergingDialog?.dismissAllowingStateLoss()
    }

    /* ---------------- CONVERT HANDLING ---------------- */

    fun handleConvertError() {
        // The quit prompt is closed first so it cannot remain above the error dialog.
        closeQuitDialog()
        removeLoadingView()
        showError()
    }

    private fun showError(titleResId: Int = R.string.error_convert_title,
                          subtitleResId: Int = R.string.msg_converted_error){
        val fragmentManager = supportFragmentManager
        val dialog = DismissibleDialog().apply {
            this.titleResId = titleResId
            this.subtitleResId = subtitleResId
            // Dismissing the error dialog finishes the activity, so a failed conversion ends the
            // screen.
            this.onDismiss = { this@ConvertFileActivity.finish() }
        }

        // After state is saved, show() would throw, so the dialog is added through a transaction
        // committed with state loss allowed.
        if (fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction()
                .add(dialog, DismissibleDialog::class.simpleName)
                .commitAllowingStateLoss()
        } else {
            dialog.show(fragmentManager, DismissibleDialog::class.simpleName)
        }
    }

    fun handleConvertSuccess(
        item: ConvertSuccessAction,
        convertType: String?
    ) {
        showingSuccess = true
        closeQuitDialog()

        // Removing the overlay and adding it again builds a fresh one with the default false
        // argument, so the success view hides the progress bar and the close button.
        removeLoadingView()
        addLoadingView()
        documentViewModel.syncData()
        layoutLoadingMergeBinding?.processingTitleView?.isVisible = false
        layoutLoadingMergeBinding?.titleView?.text = getString(R.string.convert_successfully)
        layoutLoadingMergeBinding?.titleView?.isVisible = true
        // repeatCount 0 makes the success animation play once. The ad is requested from the
        // callback passed to AppUtils.animateWithCallback.
        layoutLoadingMergeBinding?.animationView?.repeatCount = 0
        layoutLoadingMergeBinding?.animationView?.setAnimation(R.raw.anim_successfully)
        layoutLoadingMergeBinding?.animationView?.let { AppUtils.animateWithCallback(it) { //ads
            showInterAds("pdf_to_word_done", object : AdShowCallback {
                override fun onAdsDismiss() {
                    lifecycleScope.launch {
                        delay(500)
                        // Waits 500 ms after the ad closes, then navigates once the screen is
                        // at least STARTED. Otherwise it waits until the screen is started again.
                        var navigated = false
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            if (!navigated) {
                                navigated = true
                                // The overlay stays over the screen during the ad and the delay,
                                // and it is removed just before the graph is replaced.
                                binding.root.removeView(layoutLoadingMergeBinding?.rootLayout)
                                layoutLoadingMergeBinding = null
                                navigateToResultScreen(item.documentItem, convertType)
                            }
                        }
                    }
                }

                override fun onAdsShowFail(error: IKAdError) {
                    // A failed ad show takes the same delayed navigation path as a dismissed ad,
                    // while the timeout and showed callbacks do nothing.
                    onAdsDismiss()
                }

                override fun onAdsShowTimeout() {}

                override fun onAdsShowed() {}
            })
        } }
    }

    /* ---------------- NAVIGATION ---------------- */
    internal fun navigateToResultScreen(
        item: DocumentItem?,
        convertType: String?
    ) {
        // A null document leaves the current graph in place.
        item?.let { doc ->
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
            val navController = navHostFragment.navController
            val bundle = Bundle()
            bundle.putParcelable("DOCUMENT_ITEM", doc)

            // setGraph replaces the whole graph, so the previous graph's back stack is dropped and
            // the result graph starts with DOCUMENT_ITEM as its argument.
            if (convertType == CONVERT_TYPE_PDF_TO_WORD) {
                navController.setGraph(R.navigation.read_file_convert_p2w_nav_graph, bundle)

            } else {
                navController.setGraph(R.navigation.read_file_convert_wpd_nav_graph, bundle)

            }
        }

    }

    /* ---------------- LOADING VIEW ---------------- */

    fun removeLoadingView() {
        // Does nothing when no overlay is present, and clearing the binding lets the next
        // addLoadingView inflate a new one.
        layoutLoadingMergeBinding?.rootLayout?.let {
            binding.root.removeView(it)
        }
        layoutLoadingMergeBinding?.progressBar?.isVisible = false
        layoutLoadingMergeBinding = null
    }

    private fun addLoadingView(isShowProgress: Boolean = false) {
        // Only one overlay exists at a time. If one is already shown, the call changes nothing,
        // including the isShowProgress visibility, which is why handleConvertSuccess removes the
        // overlay first.
        if (layoutLoadingMergeBinding == null) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutLoadingMergeBinding = LoadingAnimBinding.inflate(
                layoutInflater
            )
            // Add the inflated view to the root ConstraintLayout
            layoutLoadingMergeBinding!!.rootLayout.let { binding.root.addView(it, layoutParams) }

            layoutLoadingMergeBinding!!.progressBar.isVisible = isShowProgress
            // The close button shares the progress bar's visibility and goes to handleBackPress,
            // so it acts like the system back button.
            layoutLoadingMergeBinding!!.closeView.isVisible = isShowProgress
            layoutLoadingMergeBinding!!.closeView.setOnClickListener {
                handleBackPress()
            }
        }
    }

    /* ---------------- LOADING PROGRESS ---------------- */
    fun startProgress() {

        // Animates from 25 to 90 over 8 seconds and then holds there. The last step to 100 comes
        // only from completeProgress. The bar updates only while an overlay exists.
        valueAnimator = ValueAnimator.ofFloat(25f, 90f).apply {
            layoutLoadingMergeBinding?.progressBar?.max = 100f
            duration = 8000
            addUpdateListener {
                layoutLoadingMergeBinding?.progressBar?.let { pb ->
                    currentProgress = (it.animatedValue as Float).toInt()
                    pb.setProgress(currentProgress)
                    if (currentProgress > 0) {
                        pb.setProgressText("$currentProgress%")
                    }
                }
            }
            start()
        }
    }

    fun completeProgress(doOnEnd: () -> Unit = {}) {

        valueAnimator?.cancel()
        // Resumes from the last shown value: if the bar was cancelled at 63, it animates 63 to 100
        // in 300 ms. If startProgress never ran, currentProgress is 0 and the run covers 0 to 100.
        val progressAnimator = ValueAnimator.ofFloat(currentProgress.toFloat(), 100f).apply {
            duration = 300
            addUpdateListener {
                layoutLoadingMergeBinding?.progressBar?.let { pb ->
                    pb.setProgress((it.animatedValue as Float).toInt())
                    pb.setProgressText("${(it.animatedValue as Float).toInt()}%")
                }
            }
            start()
        }

        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(
                animation: Animator,
                isReverse:
                Boolean
            ) {
                // Runs once the finishing animation ends; callers use it to move on only after the
                // bar shows 100%.
                doOnEnd.invoke()
            }
        })
    }

    companion object {
        /**
         * CONVERT_TYPE is the key for both the intent extra and the nav-graph argument, and only
         * CONVERT_TYPE_PDF_TO_WORD is compared against in this class.
         */
        const val CONVERT_TYPE_PDF_TO_WORD = "ptw"
        const val CONVERT_TYPE_WORD_TO_PDF = "wtp"
        const val CONVERT_TYPE = "convertType"

        /** Brings the running convert screen back to the front (after a permission was granted). */
        fun startActivity(context: Context) {
            // With CLEAR_TOP and SINGLE_TOP together, an instance already in the task receives the
            // intent instead of being recreated, and any activities above it are removed. The
            // intent carries no extras, so a fresh instance started this way finds no source or
            // document.
            context.startActivity(
                Intent(context, ConvertFileActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            )
        }
    }
}
