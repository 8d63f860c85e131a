/*
 * Hosts the main navigation graph and decides, on each launch or reused intent, where the user
 * lands. setupData counts the session, registers the widget-pin receiver, starts collecting
 * MainEvents from MainViewModel and navigates to splash or home; the splash's dismissal then runs
 * onAdsSplashDismiss, which routes to an external file, home, onboarding or the BR flow. External
 * documents go through the view model and come back as success or error events that open the
 * reader or another viewer. Return keys set by startMainActivity or start are read from the
 * current intent and open the matching tool.
 */
package com.dortalor.pdf.reader.presentation.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.ads2.AdConfig2
import com.app.ads2.AdLogger
import com.app.config.UiFlags
import com.app.main.ExitApp
import com.app.main.MainActivityAction
import com.app.main.MainEvent
import com.app.main.NavigateHandler
import com.app.main.NavigationHelper
import com.app.main.OpenFileExternalError
import com.app.main.OpenFileExternalSuccess
import com.app.main.ShowLoadingView
import com.app.util.FileTypes
import com.common.ui.CheckFileSetTheDefault
import com.common.ui.DismissAdsAppOpen
import com.common.ui.OpenDocument
import com.core.locale.LocaleChangeReceiver
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.ActivityMainBinding
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.exit.ExitActivity
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity
import com.dortalor.pdf.reader.presentation.search.SearchActivity
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity
import com.dortalor.pdf.reader.utils.AppConstant
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.WidgetAction
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdfreader.xs.constant.MainConstant
import com.ralrono.hilt2.HiltMainActivity
import com.ralrono.repository3.Document2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher and the host of main_nav_graph: splash, onboarding, language, suggest function and
 * the two home screens. It also takes the documents other apps open with it, and the returns from
 * other screens that startMainActivity and start send back with a BACK_FROM_SCREEN key.
 */
@AndroidEntryPoint
open class MainActivity : HiltMainActivity() {

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    @Inject
    lateinit var notificationPmsManager: UiFlags

    @Inject
    lateinit var documentProvider: Document2

    val mainViewModel: MainViewModel by viewModels()

    @Suppress("UNCHECKED_CAST")
    val navHostFragment: NavHostFragment by lazy(MainActivityAction(this, 1) as () -> NavHostFragment)

    @Suppress("UNCHECKED_CAST")
    val navController: NavController by lazy(MainActivityAction(this, 2) as () -> NavController)

    /**
     * Cached on first read: a later intent set by onNewIntent does not change this value, though
     * backFromScreen does read the new intent.
     */
    @Suppress("UNCHECKED_CAST")
    private val backFromSadActivity: Boolean by lazy(MainActivityAction(this, 0) as () -> Boolean)

    @Suppress("UNCHECKED_CAST")
    private val backFromReBrFlowSadActivity: Boolean by lazy(MainActivityAction(this, 3) as () -> Boolean)

    /**
     * Also fixed on first read; onNewIntent checks the new intent's action and data itself instead
     * of using this.
     */
    @Suppress("UNCHECKED_CAST")
    private val openFileFromExternal: Boolean by lazy(MainActivityAction(this, 4) as () -> Boolean)

    /** Marks the widget as added when the launcher confirms a pin (AppUtils' ACTION_PIN_WIDGET). */
    private val widgetPinReceiver = LocaleChangeReceiver(this, 3)

    override fun onInflateView(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)

    override fun setupData(savedInstanceState: Bundle?) {
        baseLoadingAdBgLayer = binding.baseLoadingAdBgLayer

        // A fresh launch counts a session: an external open counts as an external session, a
        // return sent by startMainActivity counts none.
        if (savedInstanceState == null) {
            // Guarded by savedInstanceState == null so a recreation after rotation does not count
            // the launch again; the external uri and type are stored first for openExternalFile to
            // read back later.
            if (openFileFromExternal) {
                mainViewModel.updateUriDataExternal(intent.data, intent.type)
                mainViewModel.updateExternalAppSession()
            } else if (intent.getBooleanExtra(NEED_INCREASE_APP_SESSION, true)) {
                mainViewModel.updateAppSession()
            }
        }
        // True only when start was called with BACK_FROM_CHANGE_LANGUAGE as its from key.
        mainViewModel.fetchRemoteConfig(backFromScreen() == BACK_FROM_CHANGE_LANGUAGE)

        lifecycleScope.launch {
            // CREATED keeps collecting while the activity is stopped in the background, and the
            // block is cancelled when it is destroyed; events that are not MainEvent are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.getEventFlow().collect { event ->
                    if (event is MainEvent) handleEvent(event)
                }
            }
        }

        // Not exported, so only broadcasts sent from inside this app reach the receiver; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(
            this, widgetPinReceiver, IntentFilter(ACTION_PIN_WIDGET), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // A return from another screen starts at home, everything else at the splash.
        val isBackFromOtherScreen = intent.getBooleanExtra(IS_BACK_OTHER_FROM_SCREEN, false)
        // E.g. start sets IS_BACK_OTHER_FROM_SCREEN, so after a language change the user lands on
        // homeFragment or home2Fragment, depending on isTestingMain2, without the splash.
        NavigateHandler(this, 1).invoke(if (isBackFromOtherScreen) homeDestination() else R.id.splashFragment)
        // Skipped on recreation so a restored activity does not open the returned tool a second
        // time.
        if (isBackFromOtherScreen && savedInstanceState == null) handleBackFromScreen(backFromScreen())
    }

    /**
     * startMainActivity reuses this activity (CLEAR_TOP, SINGLE_TOP): home is shown again with the
     * new extras as its arguments, then the returned key is handled.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent so backFromScreen, handleWidgetAction and checkFileSetTheDefault read
        // the new extras; the lazy flags already read keep their first values.
        setIntent(intent)
        // A document opened from another app while this activity runs is handled on its own; home
        // navigation and return keys are skipped.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            mainViewModel.updateUriDataExternal(intent.data, intent.type)
            mainViewModel.updateExternalAppSession()
            // openExternalFile reads the uri and type back from uiState, so they are stored before
            // it runs.
            openExternalFile()
            return
        }
        // Home first, then the widget tap and the return key, so any screen they start opens on
        // top of home.
        NavigateHandler(this, 1).invoke(homeDestination())
        handleWidgetAction()
        handleBackFromScreen(backFromScreen())
    }

    override fun onDestroy() {
        // runCatching absorbs the IllegalArgumentException unregisterReceiver throws for a
        // receiver that is not registered, e.g. if setupData never ran.
        runCatching { unregisterReceiver(widgetPinReceiver) }
        super.onDestroy()
    }

    /**
     * Each MainEvent subtype maps to one branch; a subtype not listed matches none and is ignored.
     */
    fun handleEvent(event: MainEvent) {
        when (event) {
            is DismissAdsAppOpen -> onAdsSplashDismiss()
            is OpenDocument -> lifecycleScope.launch {
                // Loading shows before the open; both the success and the error branch hide it
                // again.
                mainViewModel.showLoading(true)
                // An HWP file is handed to the converter before it is opened.
                if (event.uri != null && FileTypes.isHwpFile(event.mimeType ?: event.uri.toString())) {
                    // When the event carries no mime type the uri string is tested instead, and an
                    // empty flag is passed on.
                    mainViewModel.preStartConvertHwpWorker(uri = event.uri, flag = event.mimeType ?: "", isBackupUri = event.isHasPermission)
                }
                mainViewModel.openFileExternal(uri = event.uri, flag = event.mimeType ?: "", isBackupUri = event.isHasPermission)
            }
            is OpenFileExternalSuccess -> {
                mainViewModel.showLoading(false)
                onOpenExternalSuccess(event)
            }
            is OpenFileExternalError -> {
                mainViewModel.showLoading(false)
                // Falls back to the app name when the error has no message, so the toast never
                // shows empty text.
                Toast.makeText(this, event.msg ?: getString(R.string.app_name), Toast.LENGTH_SHORT).show()
                MainActivityAction(this, 5).invoke()
            }
            is ShowLoadingView -> if (event.show) showLoading() else hideLoading()
            is CheckFileSetTheDefault -> checkFileSetTheDefault()
            is ExitApp -> {
                // finish after starting ExitActivity removes this screen, so back from the exit
                // screen does not return here.
                startActivity(Intent(this, ExitActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Runs once the splash (and its ad) is done: an opened document goes to its reader, a return
     * from the set-app-default guide goes home, a first session goes through onboarding (the BR
     * flow over its three sessions when remote config turns it on), any other session goes home.
     */
    open fun onAdsSplashDismiss() {
        // The splash turned resume ads off while it showed.
        AdLogger.adEnabled = true
        // Checks run in order and the first match returns: external open, return from the
        // set-app-default guide, widget tap, then session routing. An external open that arrives
        // together with the guide's return skips this branch.
        if (openFileFromExternal && !backFromSadActivity) {
            openExternalFile()
            return
        }
        // A return from the guide opened by the BR onboarding falls through, so it continues by
        // session below instead of taking this branch.
        if (backFromSadActivity && !backFromReBrFlowSadActivity) {
            MainActivityAction(this, 5).invoke()
            return
        }
        // The widget's document or search screen is started after home, so it opens on top of it.
        if (intent.hasExtra(AppConstant.WIDGET_ACTION)) {
            MainActivityAction(this, 5).invoke()
            handleWidgetAction()
            return
        }
        lifecycleScope.launch {
            val state = mainViewModel.uiState.value
            // Only sessions 1 to 3 have a BR destination; e.g. appSession 2 with isNewUserBrFlow
            // true goes to brLanguageFragment, while appSession 4 gives null and falls to the
            // onboarding check.
            val brDestination = when (state.appSession) {
                1 -> R.id.brOnboardFragment
                2 -> R.id.brLanguageFragment
                3 -> R.id.suggestFunctionFragment
                else -> null
            }
            when {
                // isNewUserBrFlow is asked only when a destination exists, since && stops on the
                // null case.
                brDestination != null && mainViewModel.isNewUserBrFlow() ->
                    NavigateHandler(this@MainActivity, 0).invoke(brDestination)
                // An unfinished first session shows the language picker first when isShowLanguage
                // is set, else the onboarding.
                state.isFirstSession && !state.isDoneOnboard ->
                    NavigateHandler(this@MainActivity, 0).invoke(
                        if (state.isShowLanguage) R.id.languageFragment else R.id.onboardFragment
                    )
                else -> MainActivityAction(this@MainActivity, 5).invoke()
            }
        }
    }

    /** Opens the document of the reader by default; the MainAct* entries open their tool with it. */
    open fun onOpenExternalSuccess(event: OpenFileExternalSuccess) {
        // Without a documentItem nothing opens and the activity stays, with loading already hidden
        // by handleEvent.
        val item = event.documentItem ?: return
        // Tagged with "external" as its source so the opened screen can tell how it was reached.
        startActivity(documentIntent(item, event.workerId, "external"))
        AdConfig2.adEnabled = true
        // finish so that backing out of the document does not return to this activity.
        finish()
    }

    private fun documentIntent(item: DocumentItem, workerId: String?, from: String): Intent =
        if (FileTypes.isPdfFile(item.path) || FileTypes.isHwpFile(item.path)) {
            Intent(this, PdfReaderActivity::class.java).apply {
                putExtra(PdfReaderActivity.DOCUMENT_ITEM, item)
                putExtra(PdfReaderActivity.WORKER_HWP_ID, workerId)
                putExtra(PdfReaderActivity.SOURCE_FROM, from)
            }
        } else {
            Intent(this, ViewOtherFileActivity::class.java).apply {
                putExtra("path", item.path)
                putExtra("name", item.name)
                // The file type is concatenated onto "" so the extra is always stored as a String,
                // whatever getFileType returns.
                putExtra("fileType", "" + MainConstant.getFileType(item.path))
                putExtra(ViewOtherFileActivity.SOURCE_FROM, from)
            }
        }

    /** A tap on the recent-files widget (RecentFileWidgetProvider): its document opens, or search. */
    private fun handleWidgetAction() {
        // A missing or unknown action does nothing, and OPEN_FILE without a parcelled DocumentItem
        // also does nothing.
        when (intent.getStringExtra(AppConstant.WIDGET_ACTION)) {
            WidgetAction.OPEN_FILE.name -> IntentCompat.getParcelableExtra(
                intent, AppConstant.WIDGET_RECENT_FILE, DocumentItem::class.java
            )?.let { startActivity(documentIntent(it, null, "widget")) }
            WidgetAction.SEARCH.name -> startActivity(Intent(this, SearchActivity::class.java))
        }
    }

    private fun openExternalFile() {
        val state = mainViewModel.uiState.value
        mainViewModel.openFileExternal(
            uri = state.uriDataExternal,
            mimeType = state.mimeType,
            haveStoragePermission = hasStoragePermission()
        )
    }

    private fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the all-files access grant is what counts; before it both the read
            // and the write storage permissions must be granted.
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Back from the set-app-default guide: when this app now opens the guide's file by default the
     * choice is recorded, then the file opens if the guide asked for it, else home shows.
     */
    private fun checkFileSetTheDefault() {
        // Read before the coroutine so the uri belongs to the intent current at the call.
        val uri = intent.data
        lifecycleScope.launch {
            if (uri != null) {
                val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, intent.type)
                // MATCH_DEFAULT_ONLY resolves the handler Android would pick for this uri and
                // type; only when that handler is in this package is the default recorded.
                val handler = packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)
                if (handler?.activityInfo?.packageName == packageName) {
                    mainViewModel.setAppDefaultAuthorized(uri.path)
                    mainViewModel.setSADProperties("success")
                }
            }
            // Without a uri, or when the guide did not set IS_SAD_OPEN_FILE, the file is not
            // reopened and the else branch runs.
            if (uri != null && intent.getBooleanExtra(IS_SAD_OPEN_FILE, false)) {
                mainViewModel.updateUriDataExternal(uri, intent.type)
                openExternalFile()
            } else {
                MainActivityAction(this@MainActivity, 5).invoke()
            }
        }
    }

    private fun backFromScreen(): String? = intent.getStringExtra(BACK_FROM_SCREEN)

    /**
     * Decided on each call, so the home shown follows isTestingMain2 at that moment.
     */
    private fun homeDestination(): Int =
        if (mainViewModel.isTestingMain2()) R.id.home2Fragment else R.id.homeFragment

    /**
     * The tools ask for storage access and come back here with their key once it is granted; each
     * key opens its tool, the home keys stay on home.
     */
    private fun handleBackFromScreen(key: String?) {
        // A null or unknown key maps to null and starts nothing; the onboarding key runs
        // handleGoToBilling with an empty callback and opens no tool. The two convert keys share
        // one activity and differ only by convertType, wtp or ptw.
        val tool = when (key) {
            "BACK_HOME_GRANT_PERMISSION_FROM_ONBOARD" -> {
                handleGoToBilling({})
                null
            }
            "BACK_IMG_TO_PDF_GRANT_PERMISSION" -> Intent(this, ImageToPDFActivity::class.java)
            "IS_BACK_CONVERT_WORD_TO_PDF_GRANT_PERMISSION" ->
                Intent(this, ConvertFileActivity::class.java).putExtra("convertType", "wtp")
            "IS_BACK_CONVERT_PDF_TO_WORD_GRANT_PERMISSION" ->
                Intent(this, ConvertFileActivity::class.java).putExtra("convertType", "ptw")
            "BACK_PDF_TO_IMAGE_PERMISSION" -> Intent(this, Pdf2ImageActivity::class.java)
            "BACK_PDF_SIGNATURE_PERMISSION" -> Intent(this, SignatureActivity::class.java)
                .putExtra(SignatureActivity.KEY_FROM, SignatureActivity.FROM_TOOL_FEATURE)
            "BACK_PDF_ADD_TEXT_PERMISSION" -> Intent(this, AddTextActivity::class.java)
                .putExtra(AddTextActivity.KEY_FROM, AddTextActivity.FROM_TOOL_FEATURE)
            "BACK_ANNOTATE_GRANT_PERMISSION" -> Intent(this, SplitPdfActivity::class.java)
                .putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_VIEW")
            "BACK_PROTECT_GRANT_PERMISSION" -> Intent(this, ProtectPdfActivity::class.java)
            "BACK_UNLOCK_GRANT_PERMISSION" -> Intent(this, UnlockPdfActivity::class.java)
            "BACK_SPLIT_GRANT_PERMISSION" -> Intent(this, SplitPdfActivity::class.java)
            "BACK_MERGE_GRANT_PERMISSION" -> Intent(this, MergeManageActivity::class.java)
            "BACK_PRINT_GRANT_PERMISSION" -> Intent(this, PrintDocumentActivity::class.java)
            "BACK_SUMMARY_GRANT_PERMISSION" -> Intent(this, SummaryPdfActivity::class.java)
            "BACK_TRANSLATE_GRANT_PERMISSION" -> Intent(this, TranslatePdfActivity::class.java)
            else -> null
        }
        // Every tool started from a return key gets open_from_key set to feature_tool.
        tool?.let { startActivity(it.putExtra("open_from_key", "feature_tool")) }
    }

    companion object {
        const val BACK_FROM_SCREEN = "BACK_FROM_SCREEN"
        const val NEED_INCREASE_APP_SESSION = "NEED_INCREASE_APP_SESSION"
        const val IS_BACK_OTHER_FROM_SCREEN = "IS_BACK_OTHER_FROM_SCREEN"
        const val BACK_FROM_CHANGE_LANGUAGE = "BACK_FROM_CHANGE_LANGUAGE"
        const val IS_REOPEN_AFTER_SAD = "IS_REOPEN_AFTER_SAD"
        const val IS_SAD_OPEN_FILE = "IS_SAD_OPEN_FILE"
        /**
         * Private; a pin confirmation reaches widgetPinReceiver only when broadcast with this
         * action string.
         */
        private const val ACTION_PIN_WIDGET = "ACTION_PIN_WIDGET"

        /** Back to the running MainActivity, which shows home and handles fromClassName. */
        @JvmStatic
        fun startMainActivity(context: Context?, fromClassName: String? = null, feature: JobOrFeature? = null) =
            NavigationHelper.startMainActivity(NavigationHelper(), context, fromClassName, feature, 0)

        /** A new main task starting at home (e.g. to show a language change), then from is handled. */
        @JvmStatic
        fun start(context: Context, from: String?) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is needed when context is not an activity; with CLEAR_TASK the old task
                // is cleared, so the activity is created fresh and setupData handles the extras.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(BACK_FROM_SCREEN, from)
                // False, so the relaunch does not count another app session.
                putExtra(NEED_INCREASE_APP_SESSION, false)
                // True, so setupData navigates straight to home and handles the from key, skipping
                // the splash.
                putExtra(IS_BACK_OTHER_FROM_SCREEN, true)
            })
        }

        /** The title an intent carries under key, else its EXTRA_TITLE. */
        @JvmStatic
        fun resolveIntentTitle(intent: Intent, key: String): String? =
            intent.getStringExtra(key) ?: intent.getStringExtra(Intent.EXTRA_TITLE)

        /**
         * An intent without IS_REOPEN_AFTER_SAD reads as false.
         */
        @JvmStatic
        fun isBackFromSadActivity(activity: MainActivity): Boolean =
            activity.intent.getBooleanExtra(IS_REOPEN_AFTER_SAD, false)

        /** Back from the set-app-default guide that a screen of the BR onboarding opened. */
        @JvmStatic
        fun isBackFromReBrFlowSadActivity(activity: MainActivity): Boolean =
            isBackFromSadActivity(activity) && activity.setAppDefaultManager.isFromNewOnboard

        /**
         * The same test onNewIntent applies to a reused activity's new intent.
         */
        @JvmStatic
        fun isOpenFileFromExternal(activity: MainActivity): Boolean =
            activity.intent.action == Intent.ACTION_VIEW && activity.intent.data != null

        /**
         * Requires the layout with nav_host_container to be set; the as-cast throws if the
         * fragment is absent or of another class.
         */
        @JvmStatic
        fun createNavHostFragment(activity: MainActivity): NavHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

        /**
         * Goes through navHostFragment, so the same layout requirement holds.
         */
        @JvmStatic
        fun createNavController(activity: MainActivity): NavController =
            activity.navHostFragment.navController
    }
}
