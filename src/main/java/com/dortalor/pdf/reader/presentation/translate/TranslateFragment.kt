/*
 * Runs the translation flow for one selected PDF. On view creation it copies the selected
 * document, target language and page selection from the activity-scoped view models into
 * TranslateViewModel and asks it to check font assets. bindViewModel then sends one-off events to
 * handleUIEvent, which covers font download and translation readiness, and UI state to
 * handleUiState, which covers start, success and error. On success the screen stops being
 * cancelable, the progress bar completes, and a message carrying the document is posted to
 * TranslateFragmentHandler on the main looper. Every error path shows a DismissibleDialog whose
 * close finishes the activity.
 */
package com.dortalor.pdf.reader.presentation.translate

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.util.AnalyticsEvents
import com.app.dialog.DismissibleDialog
import com.app.pdf.formatFileSize
import com.app.language.Language
import com.app.translation.DownloadFontAssetsCancel
import com.ralrono.translation.DownloadFontAssetsFail
import com.app.translation.DownloadFontAssetsProgress
import com.ralrono.translation.DownloadFontAssetsResult
import com.ralrono.translation.DownloadFontAssetsSuccess
import com.app.translation.DownloadFontAssetsWifiRequired
import com.ralrono.translation.FileTranslationUiState
import com.ralrono.translation.FontDownloadDialog
import com.app.translation.FontDownloadRequired
import com.ralrono.translation.TranslateFragmentHandler
import com.ralrono.translation.TranslationError
import com.app.translation.TranslationFailed
import com.app.translation.TranslationNoInternet
import com.app.translation.TranslationReady
import com.ralrono.translation.TranslationStart
import com.ralrono.translation.TranslationSuccess
import com.app.translation.TranslationUnknownError
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.translation.HiltTranslateFragment
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.reader.databinding.LayoutTranslateLoadingAnimBinding
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TranslateFragment : HiltTranslateFragment<LayoutTranslateLoadingAnimBinding>(
    LayoutTranslateLoadingAnimBinding::inflate
) {

    /**
     * Found or created in showDownloadingDialog. If a success event arrives without an earlier
     * progress event it is still null, and the safe call skips the percent update.
     */
    private var downloadingAssetsDialog: DownloadingDialog? = null
    private var downloadFontDialog: FontDownloadDialog? = null
    lateinit var layoutLoadingAnimBinding: LoadingAnimBinding

    override val screenName: String
        get() = "translate_file"

    override val isLightStatusBar: Boolean?
        get() = null
    override val statusBarColor: Int?
        get() = null

    private val languageViewModel: LanguageViewModel by activityViewModels()
    val translateViewModel: TranslateViewModel by viewModels()

    private var progressJob: Job? = null
    private val splitViewModel: SplitPdfViewModel by activityViewModels()
    /**
     * Read by the close button. It is set to false once translation succeeds, so the user can no
     * longer cancel while the result is being handed off.
     */
    var cancelableTranslate = true

    /**
     * Casts the host activity, so this fragment must be hosted by TranslatePdfActivity. Any other
     * host throws ClassCastException the first time an analytics call reads this.
     */
    private val trackingFrom: String
        get() = (activity as TranslatePdfActivity).openFrom

    override fun bindViewModel() {
        // Every item from the event flow is cast to DownloadFontAssetsResult, so an event of
        // another type throws ClassCastException inside the collector.
        launchAndRepeatWithViewLifecycle(
            { translateViewModel.uiState.collect { handleUiState(it) } },
            { translateViewModel.getEventFlow().collect { handleUIEvent(it as DownloadFontAssetsResult) } }
        )
    }

    override fun onBackPressed() {
        // Back goes through the close button so both paths share the cancelable check and the
        // confirm dialog.
        binding.layoutToolbar.ivClose.performClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val documentSelected = splitViewModel.documentItemSelected

        // Without a selected document, no document, font check or language is set here, and only
        // the page selection below is forwarded.
        if (documentSelected != null) {
            translateViewModel.selectDocumentItem(documentSelected)
            translateViewModel.checkFontAssets()
            // Falls back to Language.defaultLanguage() when the language view model has no
            // selection.
            translateViewModel.updateTargetLanguage(
                languageViewModel.getSelectedLanguage() ?: Language.defaultLanguage()
            )
        }

        val pageIndexSelectedList = splitViewModel.pageIndexSelectedList

        translateViewModel.setPageIndexSelectedList(pageIndexSelectedList)
    }

    override fun setupViews() {
        binding.run {
            titleAI.text = getString(R.string.title_translating)
            subTitleAI.text = getString(R.string.subtitle_translating)

            layoutToolbar.ivClose.setOnClickListener {
                // After success, both close and back do nothing.
                if (!cancelableTranslate) return@setOnClickListener
                showConfirmDialog(
                    R.string.title_confirm_cancel_translate,
                    R.string.msg_confirm_cancel_translate_message
                ) {
                    // Confirming ends the whole activity rather than popping this fragment.
                    requireActivity().finish()
                }
            }

            anim.setAnimation(R.raw.anim_translate_loading)
        }

    }

    fun gotoTranslateResultScreen(documentItem: DocumentItem) {
        // Launched in lifecycleScope, so the navigation is dropped if the fragment is destroyed
        // during the 300 ms delay.
        lifecycleScope.launch {
            delay(300)
            navigateTo(
                R.id.action_translateFragment_to_translateResultFragment,
                bundleOf(
                    "DOCUMENT_ITEM" to documentItem,
                    "source_from" to "translate"
                )
            )
        }
    }

    /**
     * The three translation error kinds show error dialogs that differ only in text.
     * TranslationReady starts translating at once, because the fonts are already present. The font
     * events drive the download and downloading dialogs.
     */
    private fun handleUIEvent(event: DownloadFontAssetsResult) {
        when (event) {
            is TranslationNoInternet -> {
                showErrorTranslate(R.string.no_internet_connection, R.string.error_network)
            }

            is TranslationUnknownError -> {
                showErrorTranslate()
            }

            is TranslationFailed -> {
                showErrorTranslate(
                    title = R.string.error_translate_title,
                    subtitle = R.string.error_translate_subtitle,
                )
            }

            is TranslationReady -> {
                startTranslateFile()
            }

            is FontDownloadRequired -> {
                AnalyticsTracker.trackEvent(
                    "screen_active",
                    true,
                    "action_type" to "dialog",
                    "action_name" to "download_font_library"
                )

                // The first callback starts fetching font assets and the second finishes the
                // activity.
                val dialog = FontDownloadDialog(
                    { translateViewModel.fetchFontAssets() },
                    { requireActivity().finish() }
                )
                dialog.show(childFragmentManager, DismissibleDialog::class.simpleName)
                downloadFontDialog = dialog
            }
            is DownloadFontAssetsProgress -> {
                showDownloadingDialog()
            }
            is DownloadFontAssetsSuccess -> {

                // File size falls back to "0Kb" and the lock flag to false when no document is
                // selected.
                AnalyticsEvents.logFontDownloadStart(
                    trackingFrom,
                    "download_done",
                    splitViewModel.documentItemSelected?.formatFileSize() ?: "0Kb",
                    splitViewModel.documentItemSelected?.isLocked ?: false
                )

                // Timing: 1500 ms after success the dialog is marked complete, and 500 ms later
                // translation starts, about 2 s after the event.
                lifecycleScope.launch {
                    delay(1500)
                    downloadingAssetsDialog?.updateDownloadPercent(true)
                    delay(500)
                    startTranslateFile()
                }
            }

            is DownloadFontAssetsFail -> {
                // Hidden before the error dialog. showErrorTranslate hides it again, which is
                // harmless.
                binding.progressHorizontal.run {
                    if (this.visibility != View.GONE) {
                        this.visibility = View.GONE
                    }
                }
                AnalyticsEvents.logFontDownloadStart(
                    trackingFrom,
                    "download_fail",
                    splitViewModel.documentItemSelected?.formatFileSize() ?: "0Kb",
                    splitViewModel.documentItemSelected?.isLocked ?: false
                )
                showErrorTranslate(
                    title = R.string.error_download_font_assets_title,
                    subtitle = R.string.error_download_font_assets_subtitle
                )
            }

            is DownloadFontAssetsCancel -> {
                AnalyticsEvents.logFontDownloadStart(
                    trackingFrom,
                    "cancel_download",
                    splitViewModel.documentItemSelected?.formatFileSize() ?: "0Kb",
                    splitViewModel.documentItemSelected?.isLocked ?: false
                )

                showErrorTranslate(
                    title = R.string.error_download_font_assets_title,
                    subtitle = R.string.error_download_font_assets_subtitle
                )
            }
            is DownloadFontAssetsWifiRequired -> {
                showErrorTranslate(
                    title = R.string.error_download_font_assets_title,
                    subtitle = R.string.error_download_font_assets_wifi_required
                )
            }
        }
    }

    /**
     * Only translateStatus is read. A null status changes nothing.
     */
    private fun handleUiState(uiState: FileTranslationUiState) {
        uiState.translateStatus?.let {
            when (it) {
                is TranslationSuccess -> {
                    onTranslateSuccess(it.translateDuration, it.documentItem)
                }

                is TranslationError -> {
                    showErrorTranslate()
                    AnalyticsEvents.logTranslateSuccess(
                        it.translateDuration,
                        trackingFrom,
                        splitViewModel.documentItemSelected?.formatFileSize() ?: "0Kb"
                    )
                }

                is TranslationStart -> {
                    // Only warns. The status does not stop translation here.
                    if (it.isPageCountExceeded) {
                        Toast.makeText(requireContext(), R.string.msg_we_only_translate_limit_file, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun onTranslateSuccess(
        translateDuration: Int,
        documentItem: DocumentItem,
    ) {
        // Set before the coroutine starts, so close is disabled immediately rather than after the
        // delay.
        cancelableTranslate = false
        lifecycleScope.launch {

            AnalyticsEvents.logTranslateSuccess(
                translateDuration,
                trackingFrom,
                splitViewModel.documentItemSelected?.formatFileSize() ?: "0Kb"
            )

            // The bar completes first, then 1500 ms pass so the finished state stays visible
            // before the handler is told to move on.
            binding.progressHorizontal.complete()
            delay(1500)
            // Message code 2 carries the document under "DOCUMENT_ITEM", the same key used in the
            // navigation bundle. The view model state is reset only after this message is queued.
            val msg = animTranslateHandler.obtainMessage(2)
            msg.data = bundleOf("DOCUMENT_ITEM" to documentItem)
            animTranslateHandler.sendMessage(msg)
            translateViewModel.resetState()
        }
    }

    fun showAdsAndGotoTranslateResultScreen(documentItem: DocumentItem) {
        // Shows the interstitial for the "translate_file_done" placement and the TRANSLATE
        // feature. Navigation is passed in as the callback to run after the ad step.
        showInterAds(
            "translate_file_done",
            { gotoTranslateResultScreen(documentItem) },
            feature = AppFeature.TRANSLATE
        )
    }

    /**
     * Bound to the main looper, so messages posted from onTranslateSuccess are handled on the UI
     * thread and can touch views and navigation.
     */
    private val animTranslateHandler =
        TranslateFragmentHandler(this, Looper.getMainLooper())

    private fun showDownloadingDialog() {
        // Looks up an existing dialog by the "DownloadingDialog" tag in the parent fragment
        // manager. Repeated progress events then reuse one dialog instead of stacking new ones.
        downloadingAssetsDialog =
            parentFragmentManager.findFragmentByTag("DownloadingDialog") as? DownloadingDialog?
        if (downloadingAssetsDialog == null) {
            downloadingAssetsDialog = DownloadingDialog.newInstance()
        }
        // Shown only when not yet added, so a repeated progress event does not call show twice on
        // the same instance.
        if (downloadingAssetsDialog?.isAdded == false) {
            downloadingAssetsDialog?.show(parentFragmentManager, "DownloadingDialog")
        }
        // DialogFragment.show commits its transaction asynchronously, so the percent update waits
        // 100 ms for the dialog to be attached.
        lifecycleScope.launch {
            delay(100)
            downloadingAssetsDialog?.updateDownloadPercent(false)
        }
    }

    private fun showErrorTranslate(
        @StringRes title: Int = R.string.error_translate_title,
        @StringRes subtitle: Int = R.string.error_translate_subtitle,
    ) {
        // The bar is hidden even when the fragment is no longer added, because this runs before
        // the isAdded check.
        binding.progressHorizontal.run {
            if (this.visibility != View.GONE) {
                this.visibility = View.GONE
            }
        }
        if (!isAdded) return
        // Removes a pending cancel confirmation so it does not sit over the error dialog.
        confirmDialog?.dismissAllowingStateLoss()

        val errorDialog = DismissibleDialog()
        errorDialog.titleResId = title
        errorDialog.subtitleResId = subtitle
        // Closing the error finishes the activity, so every error path ends the translation
        // screen.
        errorDialog.onClose = {
            requireActivity().finish()
        }
        val tag = DismissibleDialog::class.simpleName
        // After the state is saved, show() would throw, so the dialog is added allowing state loss
        if (childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction()
                .add(errorDialog, tag)
                .commitAllowingStateLoss()
        } else {
            errorDialog.show(childFragmentManager, tag)
        }
    }

    private fun startTranslateFile() {
        binding.progressHorizontal.run {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
        }
        // The progress bar is sized by the number of selected pages. For example, three selected
        // pages give start(3).
        binding.progressHorizontal.start(splitViewModel.pageIndexSelectedList.size)
        translateViewModel.translate()
        val actionName = "start_translate"

        AnalyticsTracker.trackEvent(
            "ft_tool_translate",
            true,
            "action_type" to "action",
            "action_name" to actionName,
            "feature_target" to "no",
            "from" to trackingFrom,
            "is_lock" to "${splitViewModel.documentItemSelected?.isLocked ?: false}",
            "file_size" to (splitViewModel.documentItemSelected?.formatFileSize() ?: "0Kb"),
            "language_select" to (languageViewModel.getSelectedLanguage()?.languageCode ?: "")
        )
    }

}
