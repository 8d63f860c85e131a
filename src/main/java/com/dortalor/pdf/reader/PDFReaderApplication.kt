/*
 * Sets up process-wide services when the app starts. Hilt fills the injected fields during
 * super.onCreate(), and onCreate then starts background jobs, registers a MediaStore observer and
 * activity lifecycle tracking, and begins watching connectivity. Each offline transition from
 * networkMonitor reaches showNoInternetDialog, which shows a bottom sheet on whatever activity
 * currentActivity holds. WorkManager gets its configuration on demand, with a Hilt worker factory
 * fetched through an entry point. applyStatusBarInsets is a public helper that sets up
 * edge-to-edge drawing and system-bar padding for the app's base activities.
 */
package com.dortalor.pdf.reader

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.app.ads2.AdLogger
import com.app.di2.ActivityLifecycleTracker
import com.app.di2.AdListenerBroadcaster
import com.app.di2.HiltBaseApplication
import com.app.concurrency.CoroutineDispatchers
import com.app.concurrency.CoroutineScopeProvider
import com.ralrono.repository3.Document2
import com.core.locale.LocaleHelper
import com.dortalor.network.monitor.ConnectivityListener
import com.app.home.MediaStoreObserver
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.app.util.AppUtils
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.tags.CacheMarker
import com.dortalor.global.domain.model.AppError
import com.dortalor.pdf.reader.base.BaseActivity
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.doc_file.CSVViewerActivity
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.doc_file.ViewRtfActivity
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity
import com.dortalor.pdf.reader.presentation.remote_config.CounterHelper
import com.dortalor.pdf.reader.presentation.scan.ScanActivity
import com.dortalor.pdf.reader.presentation.search.SearchActivity
import com.dortalor.pdf.reader.presentation.setting.SettingActivity
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.dortalor.pdf.reader.widget.bottom_sheet.network.NoInternetBottomSheet
import com.dortalor.pdfreader.activity.CSVViewer_Activity
import com.dortalor.pdfreader.activity.ViewRtf_Activity
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * WorkManager reads its configuration from getWorkManagerConfiguration because this class
 * implements Configuration.Provider.
 */
@HiltAndroidApp
class PDFReaderApplication : HiltBaseApplication(), Configuration.Provider {

    /**
     * Injected lateinit fields are assigned during super.onCreate(), so they must not be touched
     * in attachBaseContext or in property initializers.
     */
    @Inject
    lateinit var appCoroutineScope: CoroutineScopeProvider

    @Inject
    lateinit var appCoroutineDispatchers: CoroutineDispatchers

    @Inject
    lateinit var dataStorePrefs: SettingsMarker

    @Inject
    lateinit var networkMonitor: ConnectivityListener

    /**
     * Holds the most recently created sheet so that showNoInternetDialog can skip creating another
     * while that one is still added.
     */
    var noInternetBottomSheet: NoInternetBottomSheet? = null
    /**
     * Change callbacks run on the main looper through this Handler; each changed uri is handed to
     * notifyDocumentChange, which moves the lookup onto the io dispatcher.
     */
    private val contentObserver: MediaStoreObserver =
        MediaStoreObserver(Handler(Looper.getMainLooper())) { uri ->
            notifyDocumentChange(
                uri
            )
        }

    /**
     * Both the worker executor and the internal task executor use Dispatchers.Default's thread
     * pool.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setExecutor(Dispatchers.Default.asExecutor())
        .setWorkerFactory(
            EntryPoints.get(
                this, HiltWorkerFactoryEntryPoint::class.java
            ).workerFactory()
        )
        .setTaskExecutor(Dispatchers.Default.asExecutor()).build()

    @JvmField
    var currentActivity: Activity? = null

    @Inject
    lateinit var documentProvider: Document2

    @Inject
    lateinit var copyAssetUseCase: CacheMarker

    /**
     * Lets this class pull HiltWorkerFactory from the singleton component without field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltWorkerFactoryEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }

    override fun attachBaseContext(base: Context) {
        // The wrapped context is passed to super before anything else, so the base context the
        // Application stores is the one LocaleHelper.wrapContext returns.
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after onCreate returns, so startup code may read preferences before openAppFromKey
        // is written; inside the coroutine the write follows the remote config call.
        appCoroutineScope.launch(appCoroutineDispatchers.io) {
            ScriptAdsInAppConfig.INSTANCE.getRemoteConfig()
            dataStorePrefs.putPreference(PreferenceKeys.openAppFromKey, "icon")
        }
        // Runs synchronously, so the PDF library is set up before any activity starts.
        com.dortalor.android.libpdf.Context.init()
        observeContentProvider()
        LocaleHelper.init(this)
        trackingAdsGroup()

        // Passes these activity classes to AdLogger; a new screen is not covered unless it is
        // added here, and both the presentation and pdfreader variants of the RTF and CSV viewers
        // are listed separately.
        AdLogger.addActivityEnableShowResumeAd(
            MainActivity::class.java,
            PdfReaderActivity::class.java,
            ViewOtherFileActivity::class.java,
            SearchActivity::class.java,
            ShareActivity::class.java,
            ViewRtf_Activity::class.java,
            ViewRtfActivity::class.java,
            CSVViewer_Activity::class.java,
            CSVViewerActivity::class.java,
            SettingActivity::class.java,
            MergeManageActivity::class.java,
            SplitPdfActivity::class.java,
            ImageToPDFActivity::class.java,
            SummaryPdfActivity::class.java,
            TranslatePdfActivity::class.java,
            FeedbackActivity::class.java,
            ScanActivity::class.java,
            ProtectPdfActivity::class.java,
            UnlockPdfActivity::class.java,
            ConvertFileActivity::class.java,
            PrintDocumentActivity::class.java,
            Pdf2ImageActivity::class.java,
            SignatureActivity::class.java,
            AddTextActivity::class.java,
            AddImageAnnotActivity::class.java
        )
        AdLogger.adEnabled = true
        // CounterHelper is given the injected preference store here, so this must happen before
        // anything uses CounterHelper.
        CounterHelper.dataStore = dataStorePrefs
        ActivityProvider.setCallback(AdListenerBroadcaster())
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        monitorNetworkState()
        copyAssetFontToCache()
        // Lowercasing makes the check case-insensitive: "US" becomes "us" and sets initialized to
        // true, while "GB" becomes "gb" and sets it to false.
        val countryCode = AppUtils.getCountryCode(this).lowercase()
        val isUS = countryCode == "us"
        AppUtils.initialized = isUS
    }

    /**
     * Each time AdLogger invokes the tracking callback, a fresh AdListenerBroadcaster replaces the
     * one given to ActivityProvider.
     */
    private fun trackingAdsGroup() {
        AdLogger.setTrackingAdsCallback {
            ActivityProvider.setCallback(AdListenerBroadcaster())
        }
    }

    private fun configStrictMode() {
    }

    private fun copyAssetFontToCache() {
        appCoroutineScope.launch(appCoroutineDispatchers.io) {
            // The use case is invoked as a function on the io dispatcher, so copying never blocks
            // the main thread during startup.
            copyAssetUseCase()
        }
    }

    private fun monitorNetworkState() {
        appCoroutineScope.launch {
            // distinctUntilChanged passes only changes of state. For example, the emissions true,
            // false, false, true, false lead to two dialog attempts, not three.
            networkMonitor.isOnline.distinctUntilChanged().collect { isConnected ->
                if (!isConnected) {
                    showNoInternetDialog()
                }
            }
        }
    }

    /**
     * Looks up the changed uri through documentProvider on the io dispatcher rather than on the
     * main-thread handler the observer uses.
     */
    private fun notifyDocumentChange(uri: Uri) {
        appCoroutineScope.launch(appCoroutineDispatchers.io) {
            when (val res = documentProvider.getDocumentFromUri(contentResolver, uri)) {
                is ResourceError -> {
                    val error = res.error as AppError.LocalStorageException
                }

                is ResourceSuccess -> {
                    val data = res.data
                }
            }
        }
    }

    private fun observeContentProvider() {
        // The "external" volume's Files collection is observed with notifyForDescendants set to
        // true, so changes to any row under it reach contentObserver.
        val uri = MediaStore.Files.getContentUri("external")
        contentResolver.registerContentObserver(uri, true, contentObserver)
    }

    fun showNoInternetDialog() {
        // The guards run from cheapest to most specific. Once a sheet has actually been shown, the
        // static flag stops all later attempts; a missing, non-AppCompat, finishing or destroyed
        // activity also returns quietly.
        if (NoInternetBottomSheet.isNetworkChecked) return
        val activity = currentActivity as? AppCompatActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (noInternetBottomSheet?.isAdded == true) return
        // Opens the system Wi-Fi settings screen
        val callback = {
            val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                // The activity is started from the application context, and a non-activity context
                // requires FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(wifiSettingsIntent)
        }
        val dialogFragment = NoInternetBottomSheet().apply {
            this.callback = callback
        }
        // Stored before showing, so the field keeps this sheet even when show is skipped; in that
        // case isAdded stays false and the next attempt builds a new sheet.
        noInternetBottomSheet = dialogFragment
        try {
            val fm = activity.supportFragmentManager
            // Showing after state is saved would throw, so the sheet is skipped then. Because the
            // flag is set only after a real show, a skipped attempt can retry on the next offline
            // transition.
            if (!fm.isStateSaved) {
                noInternetBottomSheet?.show(fm, NoInternetBottomSheet::class.java.simpleName)
                NoInternetBottomSheet.isNetworkChecked = true
            }
        } catch (e: IllegalStateException) {
            // IGNORE
        }
    }

    /**
     * Acts only on activities extending either BaseActivity type; any other activity is left
     * unchanged.
     */
    fun applyStatusBarInsets(activity: Activity) {
        if (activity is BaseActivity<*> || activity is com.dortalor.pdfreader.activity.BaseActivity) {
            var typeMask: Int? = null
            // Lets content draw behind the system bars; the insets listener below restores padding
            // for screens that need it.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            val window = activity.window
            val view = activity.window.decorView
            val windowInsetsController = WindowInsetsControllerCompat(window, view)
            // Set the icon color
            windowInsetsController.isAppearanceLightStatusBars = true
            // A value of true means dark bar icons, suited to light bar backgrounds.
            windowInsetsController.isAppearanceLightNavigationBars = true
            (activity as? AppCompatActivity)?.enableEdgeToEdge()
            // Readers draw edge to edge; other screens are padded by the system bars
            if (activity !is PdfReaderActivity && activity !is ViewOtherFileActivity) {
                typeMask = WindowInsetsCompat.Type.systemBars()
            }
            // typeMask stays null for the two reader screens, so they get no listener. Other
            // screens pad android.R.id.content by the bar insets; for example, a 63px status bar
            // and a 126px navigation bar give padding (0, 63, 0, 126). The insets are returned
            // unconsumed, so child views still receive them.
            typeMask?.let {
                ViewCompat.setOnApplyWindowInsetsListener(
                    activity.findViewById<View>(android.R.id.content)!!
                ) { v: View, insets ->
                    val bars = insets.getInsets(it)
                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                    insets
                }
            }
        }
    }
}
