/*
 * Builds the settings screen: each row gets a click action that opens a picker, screen, bottom
 * sheet or chooser, and view-model flows keep the language label, premium banners and navigation
 * bar in sync. A file picked from the system file manager is passed to
 * settingViewModel.getAndOpenDocumentFromUri. The view model then sends
 * OpenFileFromFileManagerSuccess on its eventFlow, and openFile routes the item to
 * PdfReaderActivity or ViewOtherFileActivity. The "set as default" and "rate" rows are shown or
 * hidden by suspend checks run in lifecycleScope. Back press finishes the host activity, and first
 * restarts MainActivity when the language was changed.
 */
package com.dortalor.pdf.reader.presentation.setting_2

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.ads2.AdConfig2
import com.dortalor.pdf.reader.presentation.main.MainActivity.Companion.start
import com.app.pdf.isSupportedExtension
import com.app.home.OpenFileFromFileManagerSuccess
import com.app.util.FileTypes
import com.app.util.AppUtils
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.app.setting.HiltInjectedFragment
import com.dortalor.pdf.reader.databinding.FragmentSetting2Binding
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.setting.SettingViewModel
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet
import com.dortalor.pdfreader.xs.constant.MainConstant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingFragment2 :
    HiltInjectedFragment(FragmentSetting2Binding::inflate) {
    override var isEnableBackPress: Boolean = false
    private val settingViewModel: SettingViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()
    /**
     * Also passed to SetAppDefaultUtils.smartSetAppDefaultWithSampleFiles when the set-default row
     * is tapped.
     */
    override val screenName: String = "setting_screen"

    override val statusBarColor: Int?
        get() = R.color.neutral5

    override val isLightStatusBar: Boolean?
        get() = true

    /**
     * The ad flag is cleared in the itemFileManager click just before launch and set back here.
     * That happens on every return, including a cancel, where uri is null and nothing is opened.
     */
    private val fileManagerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            AdConfig2.adEnabled = true
            uri?.let {
                settingViewModel.getAndOpenDocumentFromUri(uri)
            }
        }

    private val resultOpenFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }

    /**
     * Records the item as recently used before launching. When isSupportedExtension returns true
     * the item goes whole to PdfReaderActivity; otherwise only its path, name and
     * MainConstant.getFileType result go to ViewOtherFileActivity. Both are started through
     * resultOpenFileLauncher with "sourceFrom" set to "file_manager".
     */
    fun openFile(documentItem: DocumentItem) {
        settingViewModel.updateDocumentRecently(documentItem)
        if (documentItem.isSupportedExtension()) {
            val intent =
                Intent(requireActivity(), PdfReaderActivity::class.java).apply {
                    // openRecently is set in whole seconds, e.g. 1_700_000_000_123 ms / 1000 =
                    // 1_700_000_000. Only the copy carries this timestamp; documentItem itself is
                    // not changed.
                    putExtra("DOCUMENT_ITEM", documentItem.copy(openRecently = System.currentTimeMillis() / 1000))
                    putExtra("sourceFrom", "file_manager")
                }

            resultOpenFileLauncher.launch(intent)
        } else {
            val path = documentItem.path
            val supportFileType = MainConstant.getFileType(path)

            val intent =
                Intent(requireActivity(), ViewOtherFileActivity::class.java).apply {
                    putExtra("path", path)
                    putExtra("name", documentItem.name)
                    // The file type is sent as its string form, not as the value getFileType
                    // returned.
                    putExtra("fileType", "$supportFileType")
                    putExtra("fromAppActivity", true)
                    putExtra("sourceFrom", "file_manager")
                }
            resultOpenFileLauncher.launch(intent)
        }
    }

    private fun openPrivacyPolicy() {
        // Any failure to start the view intent, such as no app able to handle it, is swallowed and
        // nothing is shown.
        runCatching {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(URL_PRIVACY_POLICY))
            startActivity(browserIntent)
        }
    }

    /**
     * Shares a plain-text message with the store listing for this app's own package name, wrapped
     * in a chooser titled with the app name.
     */
    private fun shareApp() {
        val packageManager = requireContext().packageName
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.check_out_the_app) +
                    " https://play.google.com/store/apps/details?id=${packageManager}",
        )
        share.type = "text/plain"
        requireContext().startActivity(
            Intent.createChooser(
                share,
                getString(R.string.app_name),
            ),
        )
    }

    /**
     * The language view model is initialised from the system language and the selected language is
     * refreshed before the flows below start collecting.
     */
    override fun bindViewModel() {
        languageViewModel.initLanguageWithSystemLanguage()
        settingViewModel.updateLanguageSelected()
        collectInViewLifecycle(
            {
                settingViewModel.uiState.collect { state ->
                    binding.language.text = state.language
                }
            },
            {
                settingViewModel.initUiState()
            },
            {
                premiumFlowInfoManager.premiumFlowInfoState.collect { state ->
                    binding.bannerPremium.isVisible = !state.isUserPremium
                    binding.bannerPremiumArchive.isVisible = state.isUserPremium
                }
            },
            {
                mainViewModel.homeHideNaviagtionBar.collect {
                    hideNavigationBar(it)
                }
            },
        )
        // The one-off open-file event is collected in its own collectInViewLifecycle call, apart
        // from the state flows above.
        collectInViewLifecycle(
            {
                settingViewModel.eventFlow.collect { event ->
                    // The view model sends the document picked in the file manager.
                    if (event is OpenFileFromFileManagerSuccess) openFile(event.documentItem)
                }
            },
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When the language was changed, MainActivity is started with "BACK_FROM_CHANGE_LANGUAGE"
        // before the current activity is finished.
        if (languageViewModel.languageUiState.value.isChangeLanguage) {
            MainActivity.start(requireContext(), "BACK_FROM_CHANGE_LANGUAGE")
        }
        activity?.finish()
    }

    override fun setupViews() {
        binding.apply {
            tvCta.setClickAction(true) {
                (activity as? SampleBaseActivity<*>)?.handleGoToBilling({}, true)
            }

            itemFileManager.setClickAction(true) {
                // Cleared here and restored in the fileManagerLauncher callback, so the flag stays
                // off only while the picker is open.
                AdConfig2.adEnabled = false
                fileManagerLauncher.launch(DocumentChangeDataSource.SUPPORTED_MIME_TYPES)
            }
            itemLanguage.setClickAction(true) {
                navigateTo(
                    R.id.action_settingFragment_to_languageFragment,
                    bundleOf("OPEN_FROM_SETTING" to true),
                )
            }
            itemAddWidget.setClickAction(true) {
                SuggestAddWidgetBottomSheet.show(parentFragmentManager, "setting") { widget, from, des ->
                    context?.let {
                        AppUtils.requestPinWidget(it, widget, from, des) {}
                    }
                }
            }

            // Takes the first asset under "sample" whose name ends, ignoring case, with the last
            // Word extension. The value is null when the fragment has no context, the folder
            // cannot be listed, or no name matches.
            val samplePathWord =
                context
                    ?.assets
                    ?.list("sample")
                    ?.firstOrNull { name ->
                        name.endsWith(FileTypes.WORD_EXTENSIONS.last(), ignoreCase = true)
                    }


            // Same lookup as samplePathWord, but matching the first PDF extension.
            val pathToOpenDocPdf =
                context
                    ?.assets
                    ?.list("sample")
                    ?.firstOrNull { name ->
                        name.endsWith(FileTypes.PDF_EXTENSIONS.first(), ignoreCase = true)
                    }

            // The row stays visible only while the app is default for neither type. If it is
            // default for PDF but not Word, for example, true && false gives false and the row is
            // hidden.
            lifecycleScope.launch {
                val isSetDefaultPdf =
                    mainViewModel.isSetAppDefault(
                        path = FileTypes.PDF_EXTENSIONS.first(),
                    )
                val isSetDocxPdf =
                    mainViewModel.isSetAppDefault(
                        path = FileTypes.WORD_EXTENSIONS.last(),
                    )

                binding.itemSAD.isVisible = !isSetDefaultPdf && !isSetDocxPdf
            }

            itemSAD.setClickAction(true) {
                // The PDF default is checked again at click time because it can change after the
                // row was shown.
                lifecycleScope.launch {
                    val isSetDefaultPdf =
                        mainViewModel.isSetAppDefault(
                            path = FileTypes.PDF_EXTENSIONS.first(),
                        )
                    val contentDetail = SetAppDefaultContentConfig.getConfigContentByPosition("click_setting")
                    // Only the last callback is used here: a document it reports is opened through
                    // openFile, which also marks it as recent.
                    SetAppDefaultUtils.smartSetAppDefaultWithSampleFiles(
                        requireContext(),
                        childFragmentManager,
                        false,
                        // Open the Word sample once PDF is already the default, otherwise the PDF sample
                        if (isSetDefaultPdf) samplePathWord else pathToOpenDocPdf,
                        screenName,
                        "click_setting",
                        contentDetail,
                        "setting",
                        {},
                        {},
                        {},
                        { this@SettingFragment2.openFile(it) },
                    )
                }
            }
            // A click action is attached only when the app is not yet rated; otherwise the row is
            // hidden and stays without a handler.
            lifecycleScope.launch {
                val isRated = settingViewModel.isRated()
                if (isRated) {
                    itemRate.isGone = true
                } else {
                    itemRate.setClickAction(true) {
                        lifecycleScope.launch {
                            RatingBottomSheet.show(parentFragmentManager) {
                                lifecycleScope.launch {
                                    // When the sheet's callback arrives after the fragment has
                                    // dropped below STARTED, nothing is stored and the row stays
                                    // visible.
                                    if (lifecycle.currentState < Lifecycle.State.STARTED) return@launch
                                    settingViewModel.setRated()
                                    itemRate.isGone = true
                                }
                            }
                        }
                    }
                }
            }

            itemFeedback.setClickAction(true) {
                startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            }
            itemShareApp.setClickAction(true) {
                shareApp()
            }
            itemPrivacy.setClickAction(true) {
                openPrivacyPolicy()
            }
        }
    }

    companion object {
        /**
         * The address opened in a browser by openPrivacyPolicy.
         */
        const val URL_PRIVACY_POLICY = "https://publisher.example/privacy-policy.html"
    }
}
