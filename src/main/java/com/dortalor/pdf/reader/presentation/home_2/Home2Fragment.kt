/*
 * Hosts the app's home screen: a ViewPager2 with HOME, FILE, TOOLS and SETTINGS pages, a bottom
 * nav, a toolbar with a selection mode, a rotating promo banner and a bottom ad. User actions go
 * to HomeViewModel2 (selectScreenTab, onToolSelect, savePdfScanned, openDocumentFromFileManager).
 * The fragment renders its uiState in handleHomeUiState and reacts to its HomeEvent stream in
 * handleEvent. Tool choices that need storage access park the follow-up in onStoragePmsGranted,
 * which runs once access is confirmed. On start it also schedules WorkManager notification jobs
 * and decides, in a fixed order, whether to show the welcome-back, set-app-default or update
 * dialogs.
 */
package com.dortalor.pdf.reader.presentation.home_2

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralrono.screenad.ScreenAdManager
import com.app.recent.BannerAdapter
import com.dortalor.pdf.reader.databinding.FragmentHome2Binding
import com.dortalor.pdf.reader.databinding.LayoutLoadingScanBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.dortalor.pdf.reader.animation.HorizontalSpacingDecoration
import com.app.document.SuccessResult
import com.app.document.UiResult
import com.app.util.AnalyticsEvents
import com.app.util.FileTypes
import com.app.util.PrintFlags
import com.app.util.AppUtils.hasMediaPermissions
import com.dortalor.pdf.reader.home.HomeEvent
import com.dortalor.pdf.reader.home.OpenFileFromFileManagerError
import com.dortalor.pdf.reader.home.OpenFileFromFileManagerSuccess
import com.dortalor.pdf.reader.home.OpenTools
import com.dortalor.pdf.reader.home.SaveFileScanned
import com.dortalor.pdf.reader.home.SelectScreenTab
import com.sybelix.home.SaveFileFailed
import com.dortalor.pdf.reader.home.HomePagerAdapter
import com.dortalor.pdf.reader.home.HomeUiState
import com.dortalor.pdf.reader.home.Home2FragmentBase
import com.dortalor.pdf.reader.home.HomeHandler
import com.dortalor.pdf.reader.home.TabPageListener
import com.app.util.AppUtils
import com.app.config.UiFlags
import com.app.recycler.initAdapter
import com.dortalor.pdf.update.AppUpdateManagerWrapper
import com.dortalor.pdf.update.UpdateCallback
import com.app.window.WindowUtils
import com.tallator.dialog.Executable
import com.google.android.material.appbar.AppBarLayout
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.dortalor.android.sdk.utils.IKUtils
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectOnLifecycle
import com.dortalor.global.ui.makeInvisible
import com.dortalor.global.ui.setClickFeNotAllows
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.pdf.reader.widget.bottom_sheet.exit.ExitBottomSheet
import com.app.callbacks2.AdShowCallback
import com.dortalor.pdf.reader.base.SampleBaseFragment
import com.dortalor.pdf.reader.notification.HelpfulAnnotateNotification
import com.dortalor.pdf.reader.notification.PasswordFeatureNotification
import com.dortalor.pdf.reader.notification.ScanFeatureNotification
import com.dortalor.pdf.reader.presentation.service.ExpeditedWorker
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab2
import com.dortalor.pdf.reader.presentation.home.ToolsType
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.new_onboard.MenuOptionIndex
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.premium.premium_manager.ScriptIapInAppType
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFileTab
import com.dortalor.pdf.reader.presentation.search.SearchActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity
import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.utils.firebase_config.FirebaseSetAppDefaultConfig
import com.app.util.AppUtils.hasStoragePermission
import com.dortalor.pdf.reader.utils.runSafely
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet2
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.SuggestRateBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.sort.SortBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.FileNotFoundException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class Home2Fragment : Home2FragmentBase(FragmentHome2Binding::inflate) {

    override val screenName get() = "home"

    @Inject
    lateinit var notificationPmsManager: UiFlags

    @Inject
    lateinit var rateAppManager: PrintFlags

    /**
     * Holds the flags this fragment reads and clears to decide when SetAppDefaultBottomSheet
     * appears: handledFromOutside, showAfterOnboard, showOnBack and checkOnLaunch.
     */
    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Set to null in onDestroyView, so no binding to a destroyed view is kept on the fragment.
     */
    var layoutLoadingScanBinding: com.dortalor.pdf.binding.LoadingAnimBinding? = null

    /**
     * Scoped to the activity, so its state outlives a view re-creation. That is how
     * isShowDialogUpdate and the selected tabs survive it.
     */
    private val homeViewModel: HomeViewModel2 by activityViewModels()

    /**
     * Also activity-scoped; holds document selection state that handleDocumentUiState mirrors into
     * the selection toolbar.
     */
    internal val documentViewModel: DocumentViewModel by activityViewModels()

    /**
     * Created lazily on the main thread and kept for the fragment's lifetime, not the view's.
     * Because of that, setupViews detaches it from any earlier parent before adding it to the new
     * container.
     */
    val widgetAdView: IkmWidgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext())
    }
    private val ikInterAd: ScreenAdManager by lazy { ScreenAdManager() }

    /**
     * While true, onBackPressed ignores the back gesture entirely.
     */
    var isScanning = false

    private var tabDocumentViewPagerAdapter: HomePagerAdapter? = null

    /**
     * Each banner click is routed to onClickBanner.
     */
    val bannerAdapter = BannerAdapter(::onClickBanner)

    /**
     * Registered in setupScan and dropped in onDestroyView. openScanScreen launches through it
     * with a safe call, so nothing starts while it is null.
     */
    private var scannerLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Guards the lazy pager build in bindViewModel. It is set by setupViewPager, so the pager is
     * built once even when setupViews skipped it.
     */
    private var isSetupViewPagerSuccess: Boolean = false
    override val statusBarColor: Int? = null
    override val isLightStatusBar: Boolean = false
    /**
     * Set when the scanner is requested and cleared again if the scanner intent cannot be
     * obtained.
     */
    private var isBackFromScan = false
    /**
     * Onboarding choice read from the "JobOrFeature" argument. The set-app-default logic sets it
     * back to null once that choice should no longer hold back the auto-shown sheet.
     */
    private var newOnBoardAction: JobOrFeature? = null
    private var isOpenFromWidget: Boolean = false
    /**
     * Pending action for a storage-gated tool. It is run by showPermissionDialogIfNeeded when
     * access is already held, or by onAllowPermission after access is granted. Only
     * onAllowPermission sets it back to null after running it.
     */
    private var onStoragePmsGranted: (() -> Unit)? = null

    override var isEnableBackPress = true

    /**
     * Runs the view setup in a set order: ads, pager, onboarding action, nav, scanner, clicks and
     * notifications. Then come banner ads, notification-click tracking and the promo carousel.
     * Last comes a coroutine that shows the start-up dialogs one after another.
     */
    override fun setupViews() {
        activity?.let {
            WindowUtils.setupSystemBars(it)
        }
        // Starts loading the "inapp" interstitial up front; the load callback does nothing.
        ikInterAd.loadAd("inapp") {
        }
        lifecycleScope.launch {
            // Loads the back-to-app interstitial using the ad id that mainViewModel returns for
            // the "read_file_inter_back_in_app" placement.
            loadInterAd(mainViewModel.getAdsIdByDays("read_file_inter_back_in_app"))
        }

        // isAllowLockApp is set false before the app hands off to a system screen (permission
        // dialog, file picker) and set back to true here and when results return.
        AppUtils.isAllowLockApp = true
        binding.root.makeInvisible()
        // When this is skipped, the first uiState emission in bindViewModel builds the pager
        // instead.
        if (!isOpenFromWidget) {
            setupViewPager()
        }
        newOnBoardAction = arguments?.let {
            // The class-typed getParcelable overload is used on newer releases; older ones fall
            // back to the untyped call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("JobOrFeature", JobOrFeature::class.java)
            } else {
                it.getParcelable<JobOrFeature>("JobOrFeature")
            }
        }

        // Runs the onboarding action only while it is unhandled. The argument is then removed, so
        // a later setupViews on the same arguments does not start the feature again.
        if (newOnBoardAction != null && newOnBoardAction?.isHandled == false) {
            handleActionFromNewOnboard(newOnBoardAction as JobOrFeature)
            arguments?.remove("JobOrFeature")
        }
        setupBottomNav()
        setupScan()
        initAction()
        checkNotifyPermission()

        //Banner
        (binding.flContainerAds.parent as? FrameLayout)?.removeView(binding.flContainerAds)
        (widgetAdView.parent as? FrameLayout)?.removeView(widgetAdView)
        // widgetAdView is added to the current view's container here. The removals just above
        // detach it from any container of an earlier view first.
        binding.flContainerAds.addView(widgetAdView)
        showAdsByFlow()

        // feature_id defaults to 0 when missing, and the whole value is null when there are no
        // arguments. Only the four ids below log a notification click; any other value logs
        // nothing.
        val notificationOption = arguments?.getInt("feature_id", 0)
        arguments?.getString("noti_content")
        when (notificationOption) {
            100214 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click", "noti_type" to "continue_read"
                )
            }

            100216 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click", "noti_type" to "password_feature"
                )
            }

            100215 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click", "noti_type" to "helpful_annotate"
                )
            }

            100217 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click", "noti_type" to "scan_feature"
                )
            }
        }

        // Promo carousel: no item animator, 16 dp outer and 6 dp inner spacing from
        // HorizontalSpacingDecoration, and a PagerSnapHelper so each swipe settles on exactly one
        // banner.
        binding.rvBanner.apply {
            itemAnimator = null
            initAdapter(bannerAdapter, true)
            addItemDecoration(
                HorizontalSpacingDecoration(
                    IKUtils.dpToPx(16, binding.root.context),
                    IKUtils.dpToPx(6, binding.root.context),
                    IKUtils.dpToPx(16, binding.root.context)
                )
            )
            PagerSnapHelper().attachToRecyclerView(this)
        }
        startAutoScroll()

        // handleWelcomeBack suspends until the welcome-back dialog reports back, so the
        // set-app-default check and the branch below only run afterwards. Exactly one branch runs:
        // an external scan request, a notification navigation, or otherwise the update check.
        lifecycleScope.launch {
            handleWelcomeBack()

            handleSADSession()

            if (arguments?.getBoolean("is_start_scan_from_external", false) == true) {
                openScanScreen("external")
                // Removing the flag keeps a later setupViews on the same arguments from opening
                // the scanner again.
                arguments?.remove("is_start_scan_from_external")
            } else if (arguments?.getBoolean("is_start_app_from_notification", false) == true) {
                checkHomeNavigateAction(notificationOption)
            } else {
                handleUpdateApp()
            }
        }
    }

    /**
     * Counts as granted only with all-files access on Android 11 and above, or with both legacy
     * read and write permissions below that. When granted, the pending tool action runs once and
     * is cleared.
     */
    override fun onAllowPermission() {
        val context = context ?: return
        val hasAllPms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (hasAllPms) {
            onStoragePmsGranted?.invoke()
            onStoragePmsGranted = null
        }
    }

    // ===== Permission =====

    private val requestImagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    /**
     * Asks for READ_EXTERNAL_STORAGE only while hasMediaPermissions is false. The launcher's
     * result callback is empty, so nothing resumes after the answer.
     */
    private fun requestImagePermission() {
        if (requireContext().hasMediaPermissions()) {
            return
        }
        requestImagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Without storage access it shows DialogDenyPermission, whose confirm action requests storage
     * permission. The pending action then runs later from onAllowPermission. With access already
     * held, the pending action runs right away and stays set.
     */
    private fun showPermissionDialogIfNeeded() {
        if (!requireContext().hasStoragePermission()) {
            AppUtils.isAllowLockApp = false
            DialogDenyPermission.show(childFragmentManager) {
                requestStoragePms()
            }
        } else {
            onStoragePmsGranted?.invoke()
        }
    }

    override fun bindViewModel() {
        collectOnLifecycle(
            {
                homeViewModel.uiState.collect {
                    // Builds the pager on the first state when setupViews did not, so
                    // handleHomeUiState never runs against an empty ViewPager2.
                    if (!isSetupViewPagerSuccess) setupViewPager()
                    handleHomeUiState(it)
                    // setupViews hides the screen until the first state has set the pager and tabs.
                    if (binding.root.visibility != View.VISIBLE) binding.root.visibility = View.VISIBLE
                }
            },
            {
                documentViewModel.getUiState().collect {
                    // Each document state change refreshes the selected count and the select-all
                    // toggle.
                    handleDocumentUiState(it)
                }
            },
            // Lắng nghe eventFlow
            {
                homeViewModel.getEventFlow().collect {
                    // Only HomeEvent values are handled; anything else on the event flow is
                    // dropped.
                    if (it is HomeEvent) handleEvent(it)
                }
            },
            {
                mainViewModel.homeHideNaviagtionBar.collect {
                }
            },
            {
                mainViewModel.homeBannerState.collect {
                }
            }
        )
    }

    fun handleEvent(homeEvent: HomeEvent) {
        when (homeEvent) {
            is SelectScreenTab -> {
                // The page index is the ScreenTab2 ordinal, the same mapping setupViewPager uses
                // for its initial page. Switching happens without animation and only when the page
                // differs, so the page callback is not fired for a no-op.
                val position = homeEvent.screenTab.ordinal
                if (binding.viewPager.currentItem != position) {
                    binding.viewPager.setCurrentItem(position, false)
                }
            }

            is OpenFileFromFileManagerSuccess -> {
                // Marks the document as opened from outside for setAppDefaultManager before
                // opening it. The app lock is re-enabled after the picker round trip that
                // openFileManager started with the lock off.
                setAppDefaultManager.handledFromOutside = true
                documentViewModel.openDocument(homeEvent.documentItem, true)
                AppUtils.isAllowLockApp = true
            }

            is OpenFileFromFileManagerError -> {
                Toast.makeText(requireContext(), homeEvent.msg, Toast.LENGTH_LONG).show()
            }

            is SaveFileScanned -> {
                // Hands the saved document to HomeHandler on the main looper as a
                // SUCCESS_ANIM_SCAN_MSG message, with the item under DOCUMENT_ITEM in the message
                // bundle.
                val message = animScanHandler.obtainMessage()
                message.what = SUCCESS_ANIM_SCAN_MSG
                message.data = bundleOf(DOCUMENT_ITEM to homeEvent.documentItem)
                animScanHandler.sendMessage(message)
            }

            SaveFileFailed -> {
                Toast.makeText(requireContext(), R.string.scan_error, Toast.LENGTH_LONG).show()
            }

            is OpenTools -> {
                // Tool picks made elsewhere arrive here and take the same path as direct picks,
                // including their tracking prefix.
                onToolsSelected(homeEvent.tool, homeEvent.trackingPrefix)
            }
        }
    }

    /**
     * Only POST_NOTIFICATIONS is checked. With no context the missing list is empty, so
     * triggerNotification is still called, but each trigger then skips enqueueing because it needs
     * a context too.
     */
    private fun checkNotifyPermission() {
        val context = context
        val missingPermissions = if (context != null) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS).filterNot {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            emptyList()
        }
        if (missingPermissions.isEmpty()) {
            triggerNotification()
        }
    }

    /**
     * Schedules three periodic reminder jobs and then the one-off new-file detector start.
     */
    private fun triggerNotification() {
        triggerNotifyAnnotation()
        triggerNotifyScan()
        triggerNotifyPassword()
        triggerDetectNewFile()
    }

    /**
     * Starts the new-file detector: ExpeditedWorker starts NewFileDetectorService, which watches
     * MediaStore and posts a notification for each new document. KEEP leaves a pending start alone.
     */
    private fun triggerDetectNewFile() {
        // Asks for expedited execution and falls back to normal work when the expedited quota is
        // used up.
        val request = OneTimeWorkRequest.Builder(ExpeditedWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
        context?.let {
            WorkManager.getInstance(it).enqueueUniqueWork(
                ExpeditedWorker::class.java.name,
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }

    /**
     * Hourly job whose first run waits one hour. CANCEL_AND_REENQUEUE replaces any existing job of
     * the same name, so every setupViews with the permission granted restarts this schedule.
     */
    private fun triggerNotifyAnnotation() {
        val request = PeriodicWorkRequest.Builder(
            HelpfulAnnotateNotification::class.java, 1L, TimeUnit.HOURS
        ).setInitialDelay(1L, TimeUnit.HOURS).build()
        context?.let {
            WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                HelpfulAnnotateNotification::class.java.name,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
        }
    }

    /**
     * Same hourly schedule without an initial delay, so the first run can happen as soon as
     * WorkManager allows.
     */
    private fun triggerNotifyPassword() {
        val request = PeriodicWorkRequest.Builder(
            PasswordFeatureNotification::class.java, 1L, TimeUnit.HOURS
        ).build()
        context?.let {
            WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                PasswordFeatureNotification::class.java.name,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
        }
    }

    /**
     * Same pattern as the annotate reminder: hourly with a one-hour initial delay, and the
     * schedule is replaced on each call.
     */
    private fun triggerNotifyScan() {
        val request = PeriodicWorkRequest.Builder(
            ScanFeatureNotification::class.java, 1L, TimeUnit.HOURS
        ).setInitialDelay(1L, TimeUnit.HOURS).build()
        context?.let {
            WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                ScanFeatureNotification::class.java.name,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
        }
    }

    /**
     * For any page except index 1, it sets a white status bar with dark icons. The work is posted
     * to the decor view so it runs after the current frame's layout. Above API 34 the decor
     * background is painted white instead of setting statusBarColor.
     */
    fun checkTabColor(pagePosition: Int) {
        if (pagePosition == 1) {
            return
        }
        val window = requireActivity().window
        window.decorView.post {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                window.decorView.background = ColorDrawable(Color.WHITE)
            } else {
                window.statusBarColor = Color.WHITE
            }
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        }
    }

    /**
     * Plays the Lottie-style animation of the selected tab only while its progress is still 0, so
     * repeated states for the same tab do not replay it. The other tabs are cancelled and reset to
     * 0 so they can play again when picked. Labels switch between medium and regular Roboto.
     */
    private fun animTabSelected(selectedTab: ScreenTab2) {
        val navBinding = binding.bottomNav.binding
        val mapTabView = mapOf(
            ScreenTab2.HOME to navBinding.tabHomeText,
            ScreenTab2.FILE to navBinding.tabFileText,
            ScreenTab2.TOOLS to navBinding.tabToolsText,
            ScreenTab2.SETTINGS to navBinding.tabSettingText
        )
        val tabContainer = when (selectedTab) {
            ScreenTab2.HOME -> navBinding.animTabHome to listOf(
                navBinding.animTabFile,
                navBinding.animTabTools,
                navBinding.animTabSetting
            )

            ScreenTab2.FILE -> navBinding.animTabFile to listOf(
                navBinding.animTabHome,
                navBinding.animTabTools,
                navBinding.animTabSetting
            )

            ScreenTab2.TOOLS -> navBinding.animTabTools to listOf(
                navBinding.animTabHome,
                navBinding.animTabFile,
                navBinding.animTabSetting
            )

            ScreenTab2.SETTINGS -> navBinding.animTabSetting to listOf(
                navBinding.animTabHome,
                navBinding.animTabFile,
                navBinding.animTabTools,
            )
        }

        if (tabContainer.first.progress == 0f) {
            // Deferred to the next animation frame so the reset and the font changes land together
            // with the start of the animation.
            tabContainer.first.postOnAnimation {
                tabContainer.second.forEach {
                    it.cancelAnimation()
                    it.progress = 0f
                }
                mapTabView.forEach {
                    it.value.isSelected = it.key == selectedTab
                    it.value.typeface = if (it.key == selectedTab) {
                        ResourcesCompat.getFont(tabContainer.first.context, R.font.roboto_medium)
                    } else {
                        ResourcesCompat.getFont(tabContainer.first.context, R.font.roboto_regular)
                    }
                }
                tabContainer.first.playAnimation()
            }
        }
    }

    private fun applySort() {
        val adapter = tabDocumentViewPagerAdapter ?: return
        for (i in 0 until adapter.itemCount) {
            (childFragmentManager.findFragmentByTag("f$i") as? DocumentListFragment)?.isSorted = true
        }
    }

    /**
     * Requests PDF output only from the ML Kit document scanner. The start intent is fetched
     * asynchronously; on success it is launched through scannerLauncher, and on failure the scan
     * flag is cleared and an error toast is shown.
     */
    private fun openScanScreen(from: String) {
        AnalyticsEvents.logScannerStart(from)
        AnalyticsEvents.logScreenActive("scan_screen")

        isBackFromScan = true
        val options = GmsDocumentScannerOptions.Builder()
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .build()
        GmsDocumentScanning.getClient(options)
            .getStartScanIntent(requireActivity())
            .addOnSuccessListener { intentSender ->
                scannerLauncher?.launch(IntentSenderRequest.Builder(intentSender).build())
            }.addOnFailureListener {
                isBackFromScan = false
                context?.let { ctx ->
                    Toast.makeText(ctx, R.string.scan_error, Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * The launcher's result goes to handleActivityResult. onDestroyView drops the reference again.
     */
    private fun setupScan() {
        scannerLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                handleActivityResult(result)
            }
    }

    /**
     * Cases: RESULT_OK with a PDF uri saves the file. RESULT_OK without a PDF, any code other than
     * OK or CANCELED, or any exception shows the scan error toast. CANCELED with an onboarding
     * action pending sets showAfterOnboard, which onResume then uses to show the set-app-default
     * sheet.
     */
    private fun handleActivityResult(activityResult: ActivityResult) {
        AppUtils.isAllowLockApp = true
        try {
            val resultCode = activityResult.resultCode
            val data = activityResult.data
            val result = GmsDocumentScanningResult.fromActivityResultIntent(data)
            if (resultCode == RESULT_OK && result != null) {
                val uri = result.pdf?.uri
                if (uri != null) {
                    showDialogSaveScanFile(uri)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.scan_error), Toast.LENGTH_LONG).show()
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (newOnBoardAction != null) {
                    setAppDefaultManager.showAfterOnboard = true
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(requireContext(), getString(R.string.scan_error), Toast.LENGTH_LONG).show()
                }
            }
        } catch (ex: Throwable) {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(requireContext(), getString(R.string.scan_error), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Created with the fragment and bound to the main looper. It receives the loading and success
     * messages for the scan-saving animation, and onDestroyView removes any that are still queued.
     */
    private val animScanHandler = HomeHandler(this, Looper.getMainLooper())

    fun handleChangeFileTab(position: Int) {
        // Converts the inner pager position to a RecentFileTab and stores it in the view model.
        homeViewModel.selectRecentFileTab(RecentFileTab.fromPosition(position))
    }

    /**
     * Both view models are updated together so the toolbar state and the document list agree on
     * whether selection mode is active.
     */
    private fun handleChangeSelectMode(isSelectedMode: Boolean) {
        homeViewModel.updateSelectMode(isSelectedMode)
        documentViewModel.changeSelectMode(isSelectedMode)
    }

    /**
     * Overlays isSelected and isSelecting from the state onto the list currently shown, matched by
     * documentId; unmatched items keep their own flags. Example: five shown items with two marked
     * selected give the "2 selected" text and select-all off. Select-all turns on only for a
     * non-empty list with every item selected.
     */
    fun handleDocumentUiState(documentUiState: UiResult) {
        when (documentUiState) {
            is SuccessResult -> {
                val currentList = getCurrentDocumentList()
                val documentItem = currentList.map { document ->
                    documentUiState.data.find { state ->
                        document.documentId == state.documentId
                    }?.let { document.copy(isSelected = it.isSelected, isSelecting = it.isSelecting) } ?: document
                }
                binding.selectCount.text = getString(R.string.count_selected, documentItem.count { it.isSelected })
                binding.btnSelectAll.isSelected = documentItem.isNotEmpty() && documentItem.all { it.isSelected }
            }
            else -> {}
        }
    }

    /**
     * Looks up the FILE page by ViewPager2's "f" + position tag, then its inner page tagged with
     * the current fileTab position. The result is empty when either fragment has not been created
     * or the inner one is not a DocumentListFragment.
     */
    private fun getCurrentDocumentList(): List<DocumentItem> {
        val fragment = childFragmentManager.findFragmentByTag("f1")?.childFragmentManager?.findFragmentByTag(
            "f${homeViewModel.uiState.value.fileTab.position}"
        )
        return if (fragment is DocumentListFragment) fragment.getDocumentList() else emptyList()
    }

    fun handleHomeUiState(homeUiState: HomeUiState) {
        val binding = binding
        val context = requireContext()

        // Colors follow the declaration order of FileTab
        val tabViewColor = if (homeUiState.screenTab == ScreenTab2.FILE) {
            // FileTab ordinals 0 to 5 each have a strip colour; any further value throws.
            when (homeUiState.fileTab.ordinal) {
                0 -> R.color.color_tab_view_home
                1 -> R.color.color_tab_view_hwp
                2 -> R.color.color_tab_view_pdf
                3 -> R.color.color_tab_view_word
                4 -> R.color.color_tab_view_excel
                5 -> R.color.color_tab_view_ppt
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            R.color.color_tab_view_home
        }
        binding.viewTab.setBackgroundColor(context.getColor(tabViewColor))

        val currentTab = homeUiState.screenTab
        // Order matters: the tab animation and toolbar visibility are applied before the scan
        // button, which depends on the same tab and selection mode.
        animTabSelected(currentTab)

        val isSelectMode = homeUiState.isSelectMode

        updateUiOnSelectedModeChange(isSelectMode, currentTab)
        updateUiOnTabChange()

        val btnScan = binding.bottomNav.binding.btnScan
        // The scan button shows only on HOME or FILE, outside selection mode, and with storage
        // access; TOOLS, SETTINGS or selection mode hide it.
        val shouldShow = if (isSelectMode || currentTab == ScreenTab2.TOOLS || currentTab == ScreenTab2.SETTINGS) {
            false
        } else {
            requireContext().hasStoragePermission()
        }
        if (shouldShow) {
            if (btnScan.visibility != View.VISIBLE) btnScan.visibility = View.VISIBLE
        } else if (btnScan.visibility != View.GONE) {
            btnScan.visibility = View.GONE
        }
    }

    /**
     * Skipped when the fragment is not attached. The premium button appears only when the in-app
     * script type is IAP and the user is not premium.
     */
    override fun onConfigScriptIapInAppChange(type: ScriptIapInAppType) {
        if (!isAdded || isDetached) {
            return
        }
        binding.btnPremium.run {
            val shouldShow = type == ScriptIapInAppType.IAP && !isUserPremium()
            if (shouldShow) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Only becoming premium does anything: the button is hidden. A false value leaves the button
     * as onConfigScriptIapInAppChange set it.
     */
    override fun onPremiumStatusChanged(isPremium: Boolean) {
        if (!isPremium || !isAdded || isDetached) {
            return
        }
        if (binding.btnPremium.visibility != View.GONE) {
            binding.btnPremium.visibility = View.GONE
        }
    }

    /**
     * Swiping is disabled, so pages change only through setCurrentItem. An offscreenPageLimit of 4
     * keeps neighbouring pages alive across tab switches. The first page comes from the current
     * uiState without animation.
     */
    private fun setupViewPager() {
        val viewPager2 = binding.viewPager
        tabDocumentViewPagerAdapter = HomePagerAdapter(this)
        viewPager2.apply {
            adapter = tabDocumentViewPagerAdapter
            offscreenPageLimit = 4
            isUserInputEnabled = false
            registerOnPageChangeCallback(TabPageListener(this@Home2Fragment))
            setCurrentItem(
                homeViewModel.uiState.value.screenTab.ordinal,
                false
            )
        }
        isSetupViewPagerSuccess = true
    }

    private fun setOnTabClick(tab: Map<LinearLayout, ScreenTab2>) {
        // Tracks the click and asks the view model for the new tab only when it differs from the
        // current one. The visible switch then follows from the state and events the view model
        // emits.
        tab.forEach { (key, value) ->
            key.setClickFeNotAllows(scaled = true) {
                //Chỉ handle khi key hiện tại khác value
                if (homeViewModel.uiState.value.screenTab != value) {
                    handleTrackingFileTab(homeViewModel.uiState.value.fileTab, value)
                    homeViewModel.selectScreenTab(value)
                }
            }
        }
    }

    private fun setupBottomNav() {
        setOnTabClick(
            mapOf(
                binding.bottomNav.binding.tabHomeBtn to ScreenTab2.HOME,
                binding.bottomNav.binding.tabFileBtn to ScreenTab2.FILE,
                binding.bottomNav.binding.tabToolBtn to ScreenTab2.TOOLS,
                binding.bottomNav.binding.tabSettingBtn to ScreenTab2.SETTINGS,
            )
        )
    }

    /**
     * Plays the target tab's animation at once and logs screen_active with an action name built
     * from the current file tab's fileName; for example, FILE with fileName x gives
     * "recent_x_tab". SETTINGS logs "ft_tool" instead and also sends logEventStart with the
     * app-open source read in a coroutine.
     */
    private fun handleTrackingFileTab(
        currentFileTab: FileTab,
        currentScreenTab: ScreenTab2,
    ) {
        when (currentScreenTab) {
            ScreenTab2.HOME -> {
                animTabSelected(ScreenTab2.HOME)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "all_file_${currentFileTab.fileName}_tab",
                )
            }

            ScreenTab2.FILE -> {
                animTabSelected(ScreenTab2.FILE)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "recent_${currentFileTab.fileName}_tab",
                )
            }

            ScreenTab2.TOOLS -> {
                animTabSelected(ScreenTab2.TOOLS)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "favorite_${currentFileTab.fileName}_tab",
                )
            }

            ScreenTab2.SETTINGS -> {
                animTabSelected(ScreenTab2.SETTINGS)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen", "action_name" to "ft_tool"
                )
                lifecycleScope.launch {
                    val appOpenFrom = mainViewModel.getAppOpenFrom()
                    AnalyticsEvents.logEventStart("ft_tool", appOpenFrom)
                }
            }
        }
    }

    /**
     * Every banner first goes through openInterAds. When the ad flow finishes, the matching tool
     * is passed to the view model with the "banner" prefix rather than opened directly.
     */
    internal fun onClickBanner(bannerType: BannerType) {
        when (bannerType) {
            BannerType.CONVERT -> {
                openInterAds {
                    homeViewModel.onToolSelect(ToolsType.WORD_TO_PDF, "banner")
                }
            }

            BannerType.SCAN -> {
                openInterAds {
                    homeViewModel.onToolSelect(ToolsType.SCAN_PDF, "banner")
                }
            }

            BannerType.AI -> {
                openInterAds {
                    homeViewModel.onToolSelect(ToolsType.SUMMARY, "banner")
                }
            }

            BannerType.EDIT -> {
                openInterAds {
                    homeViewModel.onToolSelect(ToolsType.ANNOTATE, "banner")
                }
            }

            BannerType.I2P -> {
                openInterAds {
                    homeViewModel.onToolSelect(ToolsType.IMAGE_TO_PDF, "banner")
                }
            }

            BannerType.ENCRYPT -> {
                openInterAds {
                    homeViewModel.onToolSelect(ToolsType.PROTECT_PDF, "banner")
                }
            }
        }
    }

    private fun initAction() {
        binding.run {
            // Opening the create sheet is wrapped in runSafely.
            bottomNav.binding.btnScan.setClickFeNotAllows(scaled = true) {
                runSafely {
                    openCreatePdfDialog()
                }
            }
            btnSort.setClickFeNotAllows(scaled = true) {
                SortBottomSheet().show(childFragmentManager, SortBottomSheet::class.java.name)
            }
            btnSearch.setOnClickListener {
                openSearchScreen()
            }
            btnPremium.setClickFeNotAllows(scaled = true) {
                (activity as? SampleBaseActivity<*>)?.handleGoToBilling({ }, true)
            }
            btnBack.setClickFeNotAllows(scaled = true) {
                handleChangeSelectMode(false)
            }
            btnSelect.setClickFeNotAllows(scaled = true) {
                handleChangeSelectMode(true)
            }
            btnSelectAll.setClickFeNotAllows(scaled = true) {
                // Asks to select or deselect the whole visible list: the opposite of the toggle's
                // current state is applied to getCurrentDocumentList().
                documentViewModel.toggleSelectAllDocuments(
                    getCurrentDocumentList(),
                    !btnSelectAll.isSelected
                )
            }
        }
    }

    /**
     * The selection toolbar and the primary toolbar swap between VISIBLE and INVISIBLE, so both
     * keep their space. Search shows on HOME and FILE; sort shows only on FILE; the select icon
     * shows only on FILE with storage access. All of these are hidden in selection mode.
     */
    private fun updateUiOnSelectedModeChange(isSelectedMode: Boolean, currentTab: ScreenTab2) {
        val selectionToolbarVisible = if (isSelectedMode) View.VISIBLE else View.INVISIBLE
        if (binding.toolbarSelection.visibility != selectionToolbarVisible) {
            binding.toolbarSelection.visibility = selectionToolbarVisible
        }

        val searchVisible =
            if (!isSelectedMode && (currentTab == ScreenTab2.HOME || currentTab == ScreenTab2.FILE)) View.VISIBLE else View.GONE
        if (binding.btnSearch.visibility != searchVisible) {
            binding.btnSearch.visibility = searchVisible
        }

        val sortVisible = if (!isSelectedMode && currentTab == ScreenTab2.FILE) View.VISIBLE else View.GONE
        if (binding.btnSort.visibility != sortVisible) {
            binding.btnSort.visibility = sortVisible
        }

        val showSelectIcon =
            if (!isSelectedMode && currentTab == ScreenTab2.FILE && requireContext().hasStoragePermission()) View.VISIBLE else View.GONE
        if (binding.btnSelect.visibility != showSelectIcon) {
            binding.btnSelect.visibility = showSelectIcon
        }

        val primaryToolbarVisible = if (isSelectedMode) View.INVISIBLE else View.VISIBLE
        if (binding.toolbarPrimary.visibility != primaryToolbarVisible) {
            binding.toolbarPrimary.visibility = primaryToolbarVisible
        }
    }

    /**
     * Reapplies the bottom nav scroll behaviour and the app bar scroll flags on each state: the
     * toolbar scrolls away until collapsed and comes back as soon as the list scrolls down. Then
     * toolbar text and icon colours are refreshed.
     */
    private fun updateUiOnTabChange() {
        val binding = binding
        binding.bottomNav.setBottomScrollCoordinatorBehavior(true)
        val param = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        param.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        binding.collapsingToolbarLayout.layoutParams = param

        updateTextColorToolbar()
        updateTintColorIconToolbar()
    }

    private fun updateTextColorToolbar() {
        val binding = binding

        val currentTab = homeViewModel.uiState.value.screenTab
        val fileTab = homeViewModel.uiState.value.fileTab
        // The dark variant applies only on the FILE tab with a file tab other than ALL. It picks
        // app_title and neutral5; all other cases use app_title_color and neutral1.
        val isDarkStatusBar =
            fileTab != FileTab.ALL && currentTab == ScreenTab2.FILE
        binding.title.text = if (isDarkStatusBar) {
            getString(R.string.app_title)
        } else {
            getString(R.string.app_title_color)
        }
        binding.selectCount.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isDarkStatusBar) {
                    R.color.neutral5
                } else {
                    R.color.neutral1
                }
            )
        )
        binding.btnSelectAll.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isDarkStatusBar) {
                    R.color.neutral5
                } else {
                    R.color.neutral1
                }
            )
        )
    }

    /**
     * Back, search and sort icons and the select-all drawable use the same FILE-and-not-ALL rule
     * as the toolbar text. The logo depends on the file tab alone, so HOME with a non-ALL file tab
     * tints the logo neutral5 while the other icons stay neutral1.
     */
    private fun updateTintColorIconToolbar() {
        val currentUiState = homeViewModel.uiState.value
        val binding = binding

        binding.icBack.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentUiState.fileTab != FileTab.ALL && currentUiState.screenTab == ScreenTab2.FILE) R.color.neutral5 else R.color.neutral1
            )
        )

        binding.icSearch.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentUiState.fileTab != FileTab.ALL && currentUiState.screenTab == ScreenTab2.FILE) R.color.neutral5 else R.color.neutral1
            )
        )
        binding.ivLogo.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentUiState.fileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
            )
        )
        binding.icSort.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentUiState.fileTab != FileTab.ALL && currentUiState.screenTab == ScreenTab2.FILE) R.color.neutral5 else R.color.neutral1
            )
        )
        val btnSelectAll = binding.btnSelectAll
        btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (currentUiState.fileTab != FileTab.ALL && currentUiState.screenTab == ScreenTab2.FILE) R.drawable.ic_selectable_white else R.drawable.ic_selectable, 0)
    }

    private fun openSearchScreen() {
        // Passes the current ScreenTab2 and the outer pager index to SearchActivity.
        val intent = Intent(requireActivity(), SearchActivity::class.java)
        intent.putExtra(
            "CURRENT_DOCUMENT_TAB", homeViewModel.uiState.value.screenTab
        )
        intent.putExtra(
            "CURRENT_FILE_TAB", binding.viewPager.currentItem
        )
        startActivity(intent)
    }

    /**
     * Runs the tool selection in lifecycleScope, so it does not run once the fragment's lifecycle
     * is destroyed.
     */
    private fun onToolsSelectedByFlow(tool: ToolsType, trackingPrefix: String) {
        lifecycleScope.launch {
            onToolsSelected(tool, trackingPrefix)
        }
    }

    /**
     * Builds the tracking name from the tool's label: spaces become underscores and letters go
     * lower case. For example, a label "Add Text" with prefix "create" gives "create_add_text".
     * Ordinals 0, 3, 10, 14, 17 and anything above 21 do nothing beyond the tracking.
     */
    fun onToolsSelected(toolsType: ToolsType, trackingPrefix: String) {
        val featureName =
            getString(toolsType.text).replace(" ", "_").lowercase(Locale.ROOT)
        val actionName = "${trackingPrefix}_$featureName"
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool", true,
            "action_type" to "action",
            "action_name" to actionName,
            "feature_target" to "no",
        )
        // Branches are keyed by the declaration order of ToolsType
        when (toolsType.ordinal) {
            1 -> {
                openSummaryScreen()
            }

            2 -> {
                openTranslatePdfScreen()
            }

            // The scanner is reached only through handleGoToBilling, which receives the scan as
            // its callback.
            4 -> {
                (activity as? SampleBaseActivity<*>)?.handleGoToBilling({
                    openScanScreen(actionName)
                })
            }

            5 -> {
                // This is the pattern most branches follow: store the MainActivity start with its
                // key, then let showPermissionDialogIfNeeded run it now or after access is
                // granted.
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "BACK_IMG_TO_PDF_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            6 -> {
                onStoragePmsGranted = {
                    AnalyticsEvents.logMergeStart("feature_tool")
                    MainActivity.start(requireContext(), "BACK_MERGE_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            7 -> {
                toastMessageComingSoon()
            }

            8 -> {
                onStoragePmsGranted = {
                    AnalyticsEvents.logSplitStart("feature_tool")
                    MainActivity.start(requireContext(), "BACK_SPLIT_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            9 -> {
                onStoragePmsGranted = {
                    AnalyticsEvents.logLockStart("feature_tool")
                    MainActivity.start(requireContext(), "BACK_PROTECT_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            11 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "BACK_ANNOTATE_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            12 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "BACK_PRINT_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            13 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "IS_BACK_CONVERT_WORD_TO_PDF_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            15 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "IS_BACK_CONVERT_PDF_TO_WORD_GRANT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            16 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "BACK_PDF_TO_IMAGE_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            18 -> {
                openFileManager()
            }

            19 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "BACK_PDF_SIGNATURE_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            20 -> {
                openUnlockPdfScreen()
            }

            21 -> {
                onStoragePmsGranted = {
                    MainActivity.start(requireContext(), "BACK_PDF_ADD_TEXT_PERMISSION")
                }
                showPermissionDialogIfNeeded()
            }

            else -> {}
        }
    }

    private fun toastMessageComingSoon() {
        Toast.makeText(
            requireContext(),
            getString(R.string.this_feature_is_coming_soon),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The sheet is shown on the activity's fragment manager. Scan goes through the billing gate,
     * image-to-PDF and open-file go through an interstitial first, and the last three items reuse
     * onToolsSelectedByFlow with the "create" prefix.
     */
    private fun openCreatePdfDialog() {
        CreatePdfBottomSheet2()
            .also { bottomSheet ->
                bottomSheet.onScanClick = {
                    (activity as? SampleBaseActivity<*>)?.handleGoToBilling({
                        openScanScreen("click_icon")
                    })
                }
                bottomSheet.onImageToPdfClick = {
                    showInterUsFlow {
                        context?.startActivity(Intent(context, ImageToPDFActivity::class.java))
                    }
                }
                // Without storage access it only requests the media permission and does not open
                // the picker. With access, or with no context, the picker opens after the
                // interstitial.
                bottomSheet.onOpenFileClick = {
                    val context = context
                    if (context != null && !context.hasStoragePermission()) {
                        requestImagePermission()
                    } else {
                        showInterUsFlow {
                            openFileManager()
                        }
                    }
                }
                bottomSheet.onWord2PdfClick = {
                    onToolsSelectedByFlow(
                        ToolsType.WORD_TO_PDF,
                        "create"
                    )
                }
                bottomSheet.onAiSummarizeClick = {
                    onToolsSelectedByFlow(
                        ToolsType.SUMMARY,
                        "create"
                    )
                }
                bottomSheet.onAddSignClick = {
                    onToolsSelectedByFlow(
                        ToolsType.SIGNATURE,
                        "create"
                    )
                }
                bottomSheet.show(
                    requireActivity().supportFragmentManager, CreatePdfBottomSheet2::class.java.simpleName
                )
            }
    }

    /**
     * Same pending-action pattern as the tool branches, with the unlock start logged before
     * MainActivity opens.
     */
    private fun openUnlockPdfScreen() {
        onStoragePmsGranted = {
            AnalyticsEvents.logUnlockStart("feature_tool")
            MainActivity.start(requireContext(), "BACK_UNLOCK_GRANT_PERMISSION")
        }
        showPermissionDialogIfNeeded()
    }

    private fun openSummaryScreen() {
        onStoragePmsGranted = {
            MainActivity.start(requireContext(), "BACK_SUMMARY_GRANT_PERMISSION")
        }
        showPermissionDialogIfNeeded()
    }

    private fun openTranslatePdfScreen() {
        onStoragePmsGranted = {
            MainActivity.start(requireContext(), "BACK_TRANSLATE_GRANT_PERMISSION")
        }
        showPermissionDialogIfNeeded()
    }

    // Picks one of the supported document types, as the first home does.
    private val fileManagerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            homeViewModel.openDocumentFromFileManager(it)
        }
    }

    /**
     * The ad callback is wrapped so onDismiss runs once the interstitial flow ends; the default
     * placement is the tool slider.
     */
    private fun openInterAds(screenName: String = "click_function_tool_slider", onDismiss: () -> Unit) {
        showInterAds(screenName, { onDismiss() })
    }

    private fun showInterUsFlow(onAction: () -> Unit) {
        showInterAds("click_function_tool_us", { onAction() })
    }

    /**
     * The app lock is turned off before handing control to the system picker. The list of allowed
     * MIME types comes from DocumentChangeDataSource.
     */
    private fun openFileManager() {
        AppUtils.isAllowLockApp = false
        fileManagerLauncher.launch(DocumentChangeDataSource.SUPPORTED_MIME_TYPES)
    }

    private fun showExitSheet() {
        // With no activity there is no manager to show the sheet on, so the app exits directly.
        val fm = activity?.supportFragmentManager ?: return mainViewModel.onExitApp(true)
        // show() throws once state is saved, so the sheet is then committed allowing state loss.
        if (fm.isStateSaved) fm.beginTransaction().add(ExitBottomSheet(), "").commitAllowingStateLoss()
        else ExitBottomSheet().show(fm, "")
    }

    /**
     * Back is ignored while scanning. In selection mode it only leaves selection mode. Otherwise
     * it shows the back interstitial: a dismissed ad exits the app, a failed ad shows the exit
     * sheet, and a timeout or a shown ad does nothing here.
     */
    override fun onBackPressed() {
        if (isScanning) {
            return
        }

        if (homeViewModel.uiState.value.isSelectMode) {
            handleChangeSelectMode(false)
        } else {
            (activity as? SampleBaseActivity<*>)?.showBackAppInterAd(object : AdShowCallback {
                override fun onAdsDismiss() { mainViewModel.onExitApp(true) }
                override fun onAdsShowFail(error: IKAdError) { showExitSheet() }
                override fun onAdsShowTimeout() {}
                override fun onAdsShowed() {}
            })
        }
    }

    /**
     * View-bound references and queued handler messages are cleared before super, so nothing
     * touches the old view once it is gone.
     */
    override fun onDestroyView() {
        scannerLauncher = null
        animScanHandler.removeCallbacksAndMessages(null)
        layoutLoadingScanBinding = null
        tabDocumentViewPagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, which is how the set-app-default sheet appears after the user
        // cancels an onboarding scan.
        handleSADOpenFromOnboard()
        widgetAdView.reCallLoadAdView()
    }

    //Set App Default
    private fun handleShowAppDefault(showType: String) {
        // Checked before launching so the sheet is never shown on a detached fragment's child
        // manager.
        if (!isAdded) return
        lifecycleScope.launch {
            SetAppDefaultBottomSheet.show(childFragmentManager, showType)
        }
    }

    /**
     * Runs once per view model lifetime and only when the update config enables it. When an update
     * is available, any open set-app-default, add-widget, rate or welcome-back sheet is dismissed
     * from the manager it was shown on, so only the update dialog stays. Its button starts the
     * update flow.
     */
    private fun handleUpdateApp() {
        if (!homeViewModel.isShowDialogUpdate && mainViewModel.uiState.value.updateAppConfig.enableUpdate) {
            val utilsUpdateApp = AppUpdateManagerWrapper(requireActivity())
            utilsUpdateApp.checkForUpdate { available ->
                if (available) {
                    val updateDialog = DialogUpdateFragment().apply {
                        listener = UpdateCallback {
                            utilsUpdateApp.launchUpdate()
                        }
                    }
                    (childFragmentManager.findFragmentByTag(SetAppDefaultBottomSheet::class.qualifiedName) as? DialogFragment)?.dismiss()
                    (childFragmentManager.findFragmentByTag(SuggestAddWidgetBottomSheet::class.qualifiedName) as? DialogFragment)?.dismiss()
                    (parentFragmentManager.findFragmentByTag(SuggestRateBottomSheet::class.qualifiedName) as? DialogFragment)?.dismiss()
                    (parentFragmentManager.findFragmentByTag(DialogWelcomeBackFragment::class.qualifiedName) as? DialogFragment)?.dismiss()
                    updateDialog.show(parentFragmentManager, DialogUpdateFragment::class.qualifiedName)
                    homeViewModel.isShowDialogUpdate = true
                }
            }
        }
    }

    /**
     * Applies only in the first session with showAfterOnboard set and storage access held. The
     * sheet is then shown once, the flag is cleared, and the onboarding action is dropped.
     */
    private fun handleSADOpenFromOnboard() {
        if (mainViewModel.uiState.value.isFirstSession() && setAppDefaultManager.showAfterOnboard) {
            if (requireContext().hasStoragePermission()) {
                handleShowAppDefault("auto_show_main")
                setAppDefaultManager.showAfterOnboard = false
                newOnBoardAction = null
            }
        }
    }

    /**
     * With showOnBack set and storage access, it shows the "back_show_main" sheet and stops.
     * Otherwise it drops the onboarding action when showAfterOnboard is set or when it is
     * READ_FILE_ONLY. checkOnLaunch is then consumed once: a first session with no onboarding
     * action shows the sheet directly; later sessions compare the session gap with the config
     * threshold.
     */
    private fun handleSADSession() {
        if (setAppDefaultManager.showOnBack) {
            if (requireContext().hasStoragePermission()) {
                handleShowAppDefault("back_show_main")
                return
            }
        }

        if (setAppDefaultManager.showAfterOnboard) {
            newOnBoardAction = null
        } else {
            if (newOnBoardAction?.menuOptionIndex == MenuOptionIndex.READ_FILE_ONLY) {
                newOnBoardAction = null
            }
        }

        if (setAppDefaultManager.checkOnLaunch) {
            setAppDefaultManager.checkOnLaunch = false

            if (mainViewModel.uiState.value.isFirstSession() && newOnBoardAction == null) {
                if (requireContext().hasStoragePermission()) {
                    handleShowAppDefault("auto_show_main")
                    setAppDefaultManager.showAfterOnboard = false
                }
            } else {
                lifecycleScope.launch {
                    // Example: appSession 7 and a stored set-default session of 3 give a gap of 4.
                    // With afterShowMainCount 3 the sheet is shown and showOnBack is cleared.
                    val sessionGap = mainViewModel.uiState.value.appSession - mainViewModel.getSessionSetAppDefault()
                    val config = FirebaseSetAppDefaultConfig.getRemoteConfig()
                    if (sessionGap >= config.afterShowMainCount) {
                        setAppDefaultManager.showOnBack = false
                        if (requireContext().hasStoragePermission()) {
                            handleShowAppDefault("auto_show_main")
                        }
                    }
                }
            }
        }
    }

    //Welcome back
    private suspend fun handleWelcomeBack(): Boolean {
        val result = CompletableDeferred<Boolean>()

        if (mainViewModel.canShowWelcomeBackDialog()) {
            DialogWelcomeBackFragment()
                .also { dialogFragment ->
                    dialogFragment.listener = Executable {
                        result.complete(true)
                    }
                    dialogFragment.show(parentFragmentManager, DialogWelcomeBackFragment::class.qualifiedName)
                }

            mainViewModel.setWelcomeBackDialogShowed()
        } else {
            result.complete(true)
        }

        return result.await()
    }

    /**
     * Starts the loading animation, then asks the view model to save the scanned PDF under a new
     * scan file name. The outcome comes back as SaveFileScanned or SaveFileFailed in handleEvent.
     */
    @Throws(FileNotFoundException::class)
    private fun showDialogSaveScanFile(uri: Uri) {
        animScanHandler.sendEmptyMessage(LOADING_ANIM_SCAN_MSG)
        homeViewModel.savePdfScanned(uri, FileTypes.newScanFileName(), requireContext())
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_scanner", true, "action_type" to "action", "action_name" to "done")
    }

    /**
     * The job is cancelled with the view's lifecycle, while repeatOnLifecycle pauses it whenever
     * the fragment drops below STARTED. Every 3 s it scrolls to the next banner, wrapping around;
     * with 3 items the positions run 1, 2, 0, 1 and so on. lastPosition restarts at 0 after each
     * pause. Nothing happens while the list is empty or hidden.
     */
    private fun startAutoScroll(): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            this@Home2Fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                var lastPosition = 0
                while (true) {
                    delay(SCROLL_DELAY)
                    bannerAdapter.itemCount.takeIf { it > 0 }?.let { itemCount ->
                        binding.rvBanner.takeIf { it.isVisible }?.post {
                            val nextPosition = (++lastPosition) % itemCount
                            binding.rvBanner.smoothScrollToPosition(nextPosition)
                            lastPosition = nextPosition
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Pause between banner advances, in milliseconds.
         */
        private const val SCROLL_DELAY: Long = 3000L
        /**
         * Message codes that handleEvent and showDialogSaveScanFile send to HomeHandler;
         * DOCUMENT_ITEM is the bundle key for the saved document.
         */
        private const val LOADING_ANIM_SCAN_MSG = 1
        private const val SUCCESS_ANIM_SCAN_MSG = 2
        private const val DISMISS_ANIM_SCAN_MSG = 3
        private const val DOCUMENT_ITEM = "documentItem"
    }

    /**
     * Only two feature ids navigate: one opens the scanner and the other opens ProtectPdfActivity.
     * Both remove the notification arguments so a later setup does not repeat the navigation. Any
     * other id does nothing.
     */
    fun checkHomeNavigateAction(featureId: Int?) {
        if (featureId == 100217) {
            AnalyticsEvents.logScreenFromNotification("scan_screen")
            openScanScreen("notification")
            arguments?.remove("feature_id")
            arguments?.remove("is_start_app_from_notification")
        } else if (featureId == 100216) {
            AnalyticsEvents.logScreenFromNotification("protect_pdf_screen")
            startActivity(Intent(requireContext(), ProtectPdfActivity::class.java))
            arguments?.remove("feature_id")
            arguments?.remove("is_start_app_from_notification")
        }
    }

    /**
     * Shows either the custom native banner layout or the standard widget ad at the bottom,
     * depending on isEnableTestNativeDay2; both use the shimmer layout while loading.
     */
    private fun showAdsByFlow() {
        lifecycleScope.launch {
            if (mainViewModel.isEnableTestNativeDay2()) {
                widgetAdView.showWidgetNativeCustom(
                    "home_banner_bottom_after",
                    R.layout.shimmer_loading_banner,
                    NativeBannerBottomBinding.inflate(LayoutInflater.from(requireContext())),
                    { }
                )
            } else {
                widgetAdView.showWidgetAd(R.layout.shimmer_loading_banner, "home_banner_bottom")
            }
        }
    }

    /**
     * Each onboarding choice logs ft_onboarding with its select_feature and opens its screen with
     * open_from_key "feature_new_onboard". Scan opens the scanner instead; READ_FILE_ONLY only
     * logs. Annotate opens SplitPdfActivity with ACTION_AFTER_SELECT_PAGE_ARG "DOC_VIEW", and the
     * two conversions pass convertType "wtp" or "ptw".
     */
    private fun handleActionFromNewOnboard(actionOnboardAction: JobOrFeature) {
        when (actionOnboardAction.menuOptionIndex) {
            MenuOptionIndex.SCAN_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "scan_to_pdf"
                )
                openScanScreen("click_icon")
            }
            MenuOptionIndex.MERGE_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "merge_pdf"
                )
                val context = requireContext()
                val intent = Intent(context, MergeManageActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.SPLIT_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "split_pdf"
                )
                val context = requireContext()
                val intent = Intent(context, SplitPdfActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.WORD_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "word_pdf"
                )
                val context = requireContext()
                val intent = Intent(context, ConvertFileActivity::class.java)
                intent.putExtra("convertType", "wtp")
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.PDF_TO_WORD -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "pdf_word"
                )
                val context = requireContext()
                val intent = Intent(context, ConvertFileActivity::class.java)
                intent.putExtra("convertType", "ptw")
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.AI_SUMMARY -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "ai_summary"
                )
                val context = requireContext()
                val intent = Intent(context, SummaryPdfActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.AI_TRANSLATE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "ai_translate"
                )
                val context = requireContext()
                val intent = Intent(context, TranslatePdfActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.ANNOTATE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "annotate"
                )
                val context = requireContext()
                val intent = Intent(context, SplitPdfActivity::class.java)
                intent.putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_VIEW")
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.PDF_TO_IMAGE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "pdf_to_image"
                )
                val context = requireContext()
                val intent = Intent(context, Pdf2ImageActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.IMAGE_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "image_to_pdf"
                )
                val context = requireContext()
                val intent = Intent(context, ImageToPDFActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.LOCK_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "lock_pdf"
                )
                val context = requireContext()
                val intent = Intent(context, ProtectPdfActivity::class.java)
                intent.putExtra("open_from_key", "feature_new_onboard")
                context.startActivity(intent)
            }
            MenuOptionIndex.READ_FILE_ONLY -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action", "action_name" to "start_feature", "feature_target" to "yes",
                    "status" to null, "select_feature" to "read_file"
                )
            }
            else -> {}
        }
    }
}
