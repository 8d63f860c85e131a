/*
 * Runs the settings screen. Its view models are bound in bindViewModel and its rows are wired in
 * setupViews. Row taps go to the companion's static handlers, which take the fragment as an
 * argument. The file-manager path is a chain: onFileManagerClicked turns the global ad flag off
 * and opens the system picker, onFileManagerResult turns it back on and passes any picked URI to
 * the view model, and openFile records a document as recent and launches the reader or the office
 * viewer. The set-as-default and rate rows are shown or hidden by checks that run in coroutines.
 */
package com.dortalor.pdf.reader.presentation.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.ads2.AdConfig2
import com.app.pdf.isSupportedExtension
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.databinding.FragmentSettingBinding
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig
import com.app.rate.RatingLauncher
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet
import com.dortalor.pdfreader.xs.constant.MainConstant
import com.zalratec.setting.BaseSettingFragment
import com.zalratec.setting.SettingStateCollector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The first home's settings screen (in SettingActivity): premium banner, language, file manager,
 * set as default, add widget, rate, feedback, share, privacy policy and the app version.
 */
@AndroidEntryPoint
class SettingFragment : BaseSettingFragment(FragmentSettingBinding::inflate) {
    /**
     * Both view models are scoped to the activity, so they are the same instances that other
     * fragments of this activity use. This is how a language change made in the language screen is
     * visible to onBackPressed here.
     */
    private val settingViewModel: SettingViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()
    /**
     * Passed to the set-as-default flow as the screen argument.
     */
    override val screenName: String = "setting_screen"

    override val statusBarColor: Int?
        get() = R.color.neutral5

    override val isLightStatusBar: Boolean?
        get() = true

    /**
     * Registered as a field initialiser, so it exists before the fragment is created, which the
     * activity result API requires.
     */
    private val fileManagerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onFileManagerResult(this, uri)
        }

    /**
     * The opened screen's result is ignored; this launcher only starts it.
     */
    private val resultOpenFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Records the document as recent, then opens a PDF (or another format the reader opens) in
     * the reader and any other file in the office viewer.
     */
    fun openFile(documentItem: DocumentItem) {
        // The document is recorded as recent before either screen is launched, whichever branch is
        // taken.
        settingViewModel.updateDocumentRecently(documentItem)
        if (documentItem.isSupportedExtension()) {
            val intent = Intent(requireActivity(), PdfReaderActivity::class.java).apply {
                // openRecently is in whole seconds. For example, 12345678 ms becomes 12345.
                putExtra("DOCUMENT_ITEM", documentItem.copy(openRecently = System.currentTimeMillis() / 1000))
                putExtra("sourceFrom", "file_manager")
            }
            resultOpenFileLauncher.launch(intent)
        } else {
            val path = documentItem.path
            val intent = Intent(requireActivity(), ViewOtherFileActivity::class.java).apply {
                putExtra("path", path)
                putExtra("name", documentItem.name)
                // The type is computed from the path and passed as its string form.
                putExtra("fileType", "${MainConstant.getFileType(path)}")
                putExtra("fromAppActivity", true)
                putExtra("sourceFrom", "file_manager")
            }
            resultOpenFileLauncher.launch(intent)
        }
    }

    override fun bindViewModel() {
        // The language is first initialised from the system language, then the settings state is
        // told which language is selected, so that update sees the initialised value.
        languageViewModel.initLanguageWithSystemLanguage()
        settingViewModel.updateLanguageSelected()
        // The same collector class handles both the state here and the events below, told apart by
        // its second argument. The second block starts the state's initialisation alongside its
        // collector.
        collectInViewLifecycle(
            { settingViewModel.uiState.collect(SettingStateCollector(this, 0)) },
            { settingViewModel.initUiState() },
            {
                premiumFlowInfoManager.premiumFlowInfoState.collect { state ->
                    // Exactly one of the two banners is visible at any time.
                    binding.bannerPremium.isVisible = !state.isUserPremium
                    binding.bannerPremiumArchive.isVisible = state.isUserPremium
                }
            },
        )
        // Events are collected in a call of their own, apart from the state and premium collectors
        // above.
        collectInViewLifecycle({ settingViewModel.eventFlow.collect(SettingStateCollector(this, 1)) })
    }

    /**
     * Back restarts the app's main screen when the language changed here, and always closes
     * the settings.
     */
    override fun onBackPressed() {
        // The base handling runs first. The main screen is started with the tag before this
        // activity finishes.
        super.onBackPressed()
        if (languageViewModel.languageUiState.value.isChangeLanguage) {
            MainActivity.start(requireContext(), "BACK_FROM_CHANGE_LANGUAGE")
        }
        // If the fragment has no activity, nothing is finished.
        activity?.finish()
    }

    override fun setupViews() {
        binding.apply {
            // This opens billing only when the host activity is a SampleBaseActivity; in any other
            // host, the tap does nothing.
            tvCta.setClickAction(true) {
                (activity as? SampleBaseActivity<*>)?.handleGoToBilling({}, true)
            }
            itemFileManager.setClickAction(true) { onFileManagerClicked(this@SettingFragment, it) }
            itemLanguage.setClickAction(true) { onLanguageClicked(this@SettingFragment, it) }
            itemAddWidget.setClickAction(true) { onAddWidgetClicked(this@SettingFragment, it) }
            itemFeedback.setClickAction(true) { onFeedbackClicked(this@SettingFragment, it) }
            itemShareApp.setClickAction(true) { onShareAppClicked(this@SettingFragment, it) }
            itemPrivacy.setClickAction(true) { onPrivacyPolicyClicked(this@SettingFragment, it) }

            // The first bundled sample of each kind, opened to show the default-app choice.
            val samples = context?.assets?.list("sample")
            // The Word sample matches the last Word extension and the PDF sample matches the first
            // PDF extension. These are the same extensions the default checks use. Either sample
            // is null if the asset folder is absent or no file name matches.
            val samplePathWord = samples?.firstOrNull { it.endsWith(FileTypes.WORD_EXTENSIONS.last(), ignoreCase = true) }
            val samplePathPdf = samples?.firstOrNull { it.endsWith(FileTypes.PDF_EXTENSIONS.first(), ignoreCase = true) }

            // Runs once per setupViews. Until the checks return, the row keeps its layout
            // visibility.
            lifecycleScope.launch {
                val isSetDefaultPdf = mainViewModel.isSetAppDefault(FileTypes.PDF_EXTENSIONS.first())
                val isSetDefaultWord = mainViewModel.isSetAppDefault(FileTypes.WORD_EXTENSIONS.last())
                // Shown only while the app is the default for neither PDF nor Word.
                itemSAD.isVisible = !isSetDefaultPdf && !isSetDefaultWord
            }
            // The default state is read again on each tap. If the app is already the PDF default,
            // the Word sample is offered; otherwise the PDF sample is. For example, default for
            // PDF only gives samplePathWord.
            itemSAD.setClickAction(true) {
                lifecycleScope.launch {
                    val isSetDefaultPdf = mainViewModel.isSetAppDefault(FileTypes.PDF_EXTENSIONS.first())
                    // Only the last callback is used: it opens the picked sample through openFile,
                    // so it is also recorded as recent. The three empty callbacks do nothing.
                    SetAppDefaultUtils.smartSetAppDefaultWithSampleFiles(
                        requireContext(),
                        childFragmentManager,
                        false,
                        if (isSetDefaultPdf) samplePathWord else samplePathPdf,
                        screenName,
                        "click_setting",
                        SetAppDefaultContentConfig.getConfigContentByPosition("click_setting"),
                        "setting",
                        {},
                        {},
                        {},
                        { this@SettingFragment.openFile(it) },
                    )
                }
            }

            // Once rated, the row is hidden.
            lifecycleScope.launch {
                // When already rated, the row is hidden and never gets a click action.
                if (settingViewModel.isRated()) {
                    itemRate.isGone = true
                } else {
                    itemRate.setClickAction(true) {
                        RatingLauncher.show(parentFragmentManager) {
                            lifecycleScope.launch {
                                // The rating callback can arrive after the screen has stopped. In
                                // that case, nothing is saved and the row stays, so the user can
                                // rate again later.
                                if (lifecycle.currentState < Lifecycle.State.STARTED) return@launch
                                settingViewModel.setRated()
                                itemRate.isGone = true
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val URL_PRIVACY_POLICY = "https://publisher.example/privacy-policy.html"

        @JvmStatic
        fun onBackButtonClicked(fragment: SettingFragment, view: View) {
            // The back button goes through the same path as system back.
            fragment.onBackPressed()
        }

        /**
         * Opens the system document picker; ads stay off until it returns.
         */
        @JvmStatic
        fun onFileManagerClicked(fragment: SettingFragment, view: View) {
            // The flag is global. Only onFileManagerResult turns it back on, and that runs when
            // the picker is cancelled as well.
            AdConfig2.adEnabled = false
            fragment.fileManagerLauncher.launch(DocumentChangeDataSource.SUPPORTED_MIME_TYPES)
        }

        /**
         * The picker's result: ads back on, and a picked document is opened.
         */
        @JvmStatic
        fun onFileManagerResult(fragment: SettingFragment, uri: Uri?) {
            AdConfig2.adEnabled = true
            // A null URI means the picker was cancelled, so nothing is opened.
            uri?.let { fragment.settingViewModel.getAndOpenDocumentFromUri(it) }
        }

        @JvmStatic
        fun onLanguageClicked(fragment: SettingFragment, view: View) {
            // The flag in the bundle tells the language screen it was opened from settings.
            fragment.navigateTo(
                R.id.action_settingFragment_to_languageFragment,
                bundleOf("OPEN_FROM_SETTING" to true),
            )
        }

        @JvmStatic
        fun onAddWidgetClicked(fragment: SettingFragment, view: View) {
            // The chosen widget is pinned only while the fragment still has a context; otherwise
            // the choice is dropped.
            SuggestAddWidgetBottomSheet.show(fragment.parentFragmentManager, "setting") { widget, from, des ->
                fragment.context?.let { AppUtils.requestPinWidget(it, widget, from, des) { onEmptyCallback(it) } }
            }
        }

        /**
         * The pin request's result, which the settings screen does not use.
         */
        @JvmStatic
        fun onEmptyCallback(result: Boolean) {}

        @JvmStatic
        fun onFeedbackClicked(fragment: SettingFragment, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
        }

        /**
         * Shares the store link of this app.
         */
        @JvmStatic
        fun onShareAppClicked(fragment: SettingFragment, view: View) {
            val context = fragment.requireContext()
            // The text is the localised invitation followed by the store listing link, which is
            // built from this app's package name.
            val share = Intent(Intent.ACTION_SEND).apply {
                putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(R.string.check_out_the_app) +
                        " https://play.google.com/store/apps/details?id=${context.packageName}",
                )
                type = "text/plain"
            }
            // The chooser is titled with the app name and started from the fragment's context.
            context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)))
        }

        /**
         * Opens the privacy policy in a browser; without one the tap does nothing.
         */
        @JvmStatic
        fun onPrivacyPolicyClicked(fragment: SettingFragment, view: View) {
            // Any exception thrown by startActivity is dropped here, not only the case where no
            // browser is present.
            runCatching {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL_PRIVACY_POLICY)))
            }
        }
    }
}
