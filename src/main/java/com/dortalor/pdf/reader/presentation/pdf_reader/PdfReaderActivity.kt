/*
 * Hosts the PDF reader screen. At launch it reads the intent extras, derives a source tag, logs
 * start and notification analytics, then gives the DocumentItem to PdfReaderViewModel and hides
 * the status bar. setupData must store sourceFrom on the view model before initDocument runs,
 * because initDocument chooses preview or normal loading from it. quitReadFile picks the exit path
 * from the same tag and also runs when an interstitial ad is dismissed.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInActivityLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.ActivityReaderPdfBinding
import com.dortalor.pdf.reader.action.HiltPdfReaderActivity
import com.dortalor.pdf.reader.base.InterAdsViewModel
import com.app.adcallbacks.DismissAdsEvent
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.app.ui.WindowHelper
import com.app.ads2.AdLogger
import com.app.pdf.formatFileSizeKb
import com.app.pdf.getPageCount
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
open class PdfReaderActivity : HiltPdfReaderActivity() {

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Extra keys and source tags that callers use to start this activity; setupData and
     * initDocument read some of them as equal string literals.
     */
    companion object {
        const val SOURCE_FROM = "sourceFrom"
        const val SOURCE_FROM_HOME_PREVIEW_CONVERT = "option_home_preview_convert"
        const val SHOULD_ADD_TEXT_IMMEDIATELY_ARG = "SHOULD_ADD_TEXT_IMMEDIATELY_ARG"
        const val SHOULD_SIGNATURE_IMMEDIATELY_ARG = "SHOULD_SIGNATURE_IMMEDIATELY_ARG"
        const val SHOULD_TRANSLATE_IMMEDIATELY_ARG = "SHOULD_TRANSLATE_IMMEDIATELY_ARG"
        const val ACTION_AFTER_OPEN_FILE_ARG = "ACTION_AFTER_OPEN_FILE_ARG"
        const val IS_FROM_FILE_MANAGER = "IS_FROM_FILE_MANAGER"
        const val DOCUMENT_ITEM = "DOCUMENT_ITEM"
        const val WORKER_HWP_ID = "worker_hwp_id"
    }

    private val pdfReaderViewModel: PdfReaderViewModel by viewModels()
    private val interAdsViewModel by viewModels<InterAdsViewModel>()

    /**
     * Sets up the view model from an intent. The translate flag sets isOpenFromTools and starts
     * translation right away. The document is then loaded for preview when the source is
     * SOURCE_FROM_HOME_PREVIEW_CONVERT, and otherwise with the optional worker id. A missing
     * DocumentItem is passed on as null.
     */
    private fun initDocument(intent: Intent) {
        val docItem =
            IntentCompat.getParcelableExtra(intent, "DOCUMENT_ITEM", DocumentItem::class.java)
        val workerHwpId = intent.getStringExtra("worker_hwp_id")
        if (intent.getBooleanExtra(SHOULD_TRANSLATE_IMMEDIATELY_ARG, false)) {
            pdfReaderViewModel.isOpenFromTools = true
            pdfReaderViewModel.startTranslate()
        } else {
            pdfReaderViewModel.isOpenFromTools = false
        }
        if (pdfReaderViewModel.sourceFrom == SOURCE_FROM_HOME_PREVIEW_CONVERT) {
            pdfReaderViewModel.initDocumentToPreview(docItem)
        } else {
            pdfReaderViewModel.initDocument(docItem, workerHwpId)
        }
        collectInActivityLifecycle({
            // Once the inter ad shown on leaving is dismissed, the reader quits.
            interAdsViewModel.eventFlow.collect { event ->
                if (event is DismissAdsEvent) quitReadFile()
            }
        })
    }

    /**
     * The preload check runs inside lifecycleScope, so it stops if the activity is destroyed; the
     * full-screen native ad for going back is preloaded only when the view model allows it.
     */
    private fun initNativeAdsIfAvailable() {
        lifecycleScope.launch {
            if (pdfReaderViewModel.shouldPreloadAdsWhenGoingBack()) {
                AdLogger.preloadNativeAdFullScreen("read_file_back_native_external_br", null)
            }
        }
    }

    /**
     * An external source or a launch from a notification clears isReadingFile, sets
     * isBackFromReadFile and goes to the main screen. An open from feature_new_onboard sets
     * isBackFromOnboardFeature and finishes with RESULT_OK but leaves isReadingFile unchanged. Any
     * other case clears isReadingFile and finishes with RESULT_OK.
     */
    fun quitReadFile() {
        if (pdfReaderViewModel.sourceFrom == "external" || this.intent?.getBooleanExtra(
                "is_start_app_from_notification",
                false
            ) == true
        ) {
            setAppDefaultManager.isReadingFile = false
            setAppDefaultManager.isBackFromReadFile = true
            with(AppUtils) { navigateToMain("BACK_READ_FILE") }
        } else if (intent.getStringExtra("open_from_key") == "feature_new_onboard") {
            setAppDefaultManager.isBackFromOnboardFeature = true
            setResult(RESULT_OK)
            finish()
        } else {
            setAppDefaultManager.isReadingFile = false
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onInflateView(inflater: LayoutInflater): ActivityReaderPdfBinding {
        return ActivityReaderPdfBinding.inflate(inflater)
    }

    /**
     * Only initDocument runs again here, so sourceFrom keeps the value that setupData set at
     * launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initDocument(intent)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        var sourceValue = ""
        baseLoadingAdBgLayer = findViewById<android.view.View>(R.id.baseLoadingAdBgLayer)
        // An explicit sourceFrom extra wins. Without it, the tag is file_manager when
        // IS_FROM_FILE_MANAGER is true and home otherwise; for example, no sourceFrom and
        // IS_FROM_FILE_MANAGER=true gives file_manager.
        intent.getStringExtra("sourceFrom")?.let {
            sourceValue = it
        } ?: run {
            sourceValue = if (intent.getBooleanExtra("IS_FROM_FILE_MANAGER", false)) {
                "file_manager"
            } else {
                "home"
            }
        }
        pdfReaderViewModel.sourceFrom = sourceValue

        // Storage access is reported to analytics only. On Android 11 and later it means all-files
        // access; earlier it needs both legacy read and write permissions granted, where 0 is
        // PERMISSION_GRANTED.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0 && ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0
        }

        val docItem =
            IntentCompat.getParcelableExtra(intent, "DOCUMENT_ITEM", DocumentItem::class.java)
        // A missing document is still logged, as 0kb and 0 pages.
        val fileSize = docItem?.formatFileSizeKb() ?: "0kb"
        val pages: Int = docItem?.getPageCount() ?: 0

        AnalyticsEvents.logReadFileStart(pages, sourceValue, ".pdf", fileSize, hasPermission)
        pdfReaderViewModel.isFromFileManager =
            intent.getBooleanExtra("IS_FROM_FILE_MANAGER", false)
        // feature_id defaults to 0, which matches no branch below, so an ordinary open logs no
        // notification event.
        val featureId = intent.getIntExtra("feature_id", 0)
        val notiContent = intent.getStringExtra("noti_content") ?: ""

        // Track which notification feature opened the reader
        when (featureId) {
            100214 -> {
                AnalyticsEvents.logScreenFromNotification("read_file")
                AnalyticsEvents.logNotificationClick("continue_read", notiContent)
            }

            100215 -> AnalyticsEvents.logNotificationClick("helpful_annotate", notiContent)
            100216 -> AnalyticsEvents.logNotificationClick("password_feature", notiContent)
            100217 -> AnalyticsEvents.logNotificationClick("scan_feature", notiContent)
        }

        // This must follow the sourceFrom assignment above, because initDocument chooses preview
        // or normal loading from it.
        initDocument(intent)
        initNativeAdsIfAvailable()
        enableEdgeToEdge()
        setNavigationBehaviorBySwipe()
        val decorView = this.getWindow().getDecorView()
        // On Android 11 and later the status bar is hidden through the insets controller. Both
        // branches return early, so the legacy flag below applies only to earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = decorView.getWindowInsetsController()
            WindowHelper.setEdgeToEdge(this.getWindow())
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars())
                WindowHelper.setSystemBarsBehavior(windowInsetsController)
                return
            }
            return
        }
        // On versions before Android 11, the status bar is hidden with the legacy system UI
        // fullscreen flag.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
