/*
 * Gives view-binding screens a shared base that inflates the binding and sets full-screen mode or
 * the status bar look. It then calls setupViews before bindViewModel and logs screen activity.
 * Navigation, back-stack pops and ad-dismiss callbacks run through doRetry, which repeats a
 * throwing action at a fixed interval inside lifecycleScope. For storage access, requestStoragePms
 * installs requestPmsStorageCallback, opens a permission dialog or a settings screen, and posts
 * pmsAutoRunnable as a fallback; either path ends in onAllowPermission through doRetry. Dialog and
 * banner-ad references live in fields so each new one replaces the old, and onDestroy releases
 * them together with the launchers and the pending runnable.
 */
package com.dortalor.pdf.reader.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.Toast
import com.tallator.callbacks.ConvertBackCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.app.navigation.navigateSafe
import androidx.viewbinding.ViewBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.NotificationPmsBottomSheet
import com.dortalor.pdf.reader.widget.dialog.ConfirmDialog
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.app.callbacks2.AdShowCallback
import com.app.dialog.DismissibleDialog
import com.app.logging.LoggerHolder
import com.app.ui.setStatusBarColor
import com.app.util.AppUtils
import com.app.util.AppUtils.hasStoragePermission
import com.app.util.AnalyticsEvents.logNotificationPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses pass their binding's inflate function and must supply screenName, setupViews and
 * bindViewModel.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : SampleBaseFragment<VB>() {
    
    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: VB? = null
    /**
     * Holds the newest view made by addWidgetAdView; its ad is destroyed when a newer one replaces
     * it or in onDestroy.
     */
    private var adsViewBanner: IkmWidgetAdView? = null
    val binding: VB
        get() = _binding!!

    open var isEnableBackPress: Boolean = true
    /**
     * When true, onViewCreated hides the system bars and never applies statusBarColor.
     */
    open val isFullDisplay: Boolean = false
    /**
     * Names the screen_active event and the notification-permission log; a null value skips both.
     */
    abstract val screenName: String?

    /**
     * Status bar colour resource and light-icons flag applied when the view is created (unless the
     * screen is full display); null leaves the current value.
     */
    open val statusBarColor: Int? = null
    open val isLightStatusBar: Boolean? = null

    /**
     * Always reads null and drops writes, so this base never supplies a loading view.
     */
    override var loadingView: View?
        get() = null
        set(value) {}

    /**
     * Replaced by each requestStoragePms call; both storage launchers report through it, so a
     * result reaches the callback of the latest request, and before any request it does nothing.
     */
    private var requestPmsStorageCallback: (isGranted: Boolean) -> Unit = {}

    /**
     * Registered as a field because registerForActivityResult must be called before the fragment
     * is created; a granted result does nothing here.
     */
    private val requestPmsPostNotificationLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // Denied with no rationale to show means the system no longer asks: open the settings instead
        if (!isGranted && Build.VERSION.SDK_INT >= 33 &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            context?.let { openNotificationSettings(it) }
        }
    }
    private var requestPmsStorageLauncher: ActivityResultLauncher<Array<String>>? = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Granted only when every requested permission came back true; an empty result map also
        // counts as granted, since all is true on an empty collection.
        requestPmsStorageCallback(it.values.all { isGranted -> isGranted })
    }

    /**
     * The result code and data are ignored; access is read again from the system once the user
     * returns from the settings screen opened by requestStoragePms.
     */
    private var requestPmsStorageAndroidRLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            requestPmsStorageCallback(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On R and later only all-files access counts; below R both READ and WRITE
                    // must be granted, so one denied permission reports false.
                    Environment.isExternalStorageManager()
                } else {
                    (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED)
                }
            )
        }

    /**
     * Bound to the main looper, so pmsAutoRunnable runs on the UI thread.
     */
    private val pmsAutoHandler = Handler(Looper.getMainLooper())
    /**
     * Fallback for requestStoragePms. It calls onAllowPermission through the retry loop when no
     * permission result has removed it from pmsAutoHandler in time and access is already there;
     * while the dialog or settings screen is still open, the result calls it instead.
     */
    private val pmsAutoRunnable: Runnable = object : Runnable {
        override fun run() {
            // Exits when the fragment has no context or hasStoragePermission does not report true.
            if (context?.hasStoragePermission() != true) return
            lifecycleScope.launch {
                doRetrySuspend { onAllowPermission() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides status and navigation bars; a swipe shows them briefly, and below R the same is
        // done with legacy visibility flags.
        if (isFullDisplay)
            activity?.let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.window.insetsController?.apply {
                        systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        hide(WindowInsets.Type.systemBars())
                    }
                } else {
                    @Suppress("DEPRECATION")
                    context.window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            )
                }
            }
        else
            activity?.setStatusBarColor(statusBarColor, isLightStatusBar)

        // setupViews runs before bindViewModel, so subclasses can build their views before wiring
        // the view model to them.
        setupViews()
        bindViewModel()
        collectInViewLifecycle(
            {
                // Tracks screen_active with screenName as action_name; a null screenName tracks
                // nothing.
                screenName?.let {
                    AnalyticsTracker.trackEvent(
                        "screen_active",
                        true,
                        "action_type" to "screen",
                        "action_name" to it
                    )
                }
            }
        )
    }

    /**
     * Returns at once; the loop runs in lifecycleScope, so destroying the fragment cancels any
     * tries still pending.
     */
    protected fun doRetry(retries: Int = 20, delayTime: Long = 100, action: () -> Unit) {
        lifecycleScope.launch {
            doRetrySuspend(retries, delayTime) { action() }
        }
    }

    /**
     * Runs action until one call returns without throwing, reporting each Exception and waiting
     * delayTime before the next try. With the defaults, an action that always fails runs 20 times
     * over about 2000 ms of waiting, then the loop ends with no error to the caller. A retries
     * value of 0 or less never runs action.
     */
    suspend fun doRetrySuspend(retries: Int = 20, delayTime: Long = 100, action: () -> Unit) {
        var loop = 0
        while (loop < retries) {
            try {
                action()
                return
            } catch (e: Exception) {
                LoggerHolder.ErrorReporter.report(e)
                loop++
                delay(delayTime)
            }
        }
    }

    // Hàm navigate chính, nhận các tham số cho options
    fun navigateTo(
        destinationId: Int,
        args: Bundle? = null,
        popUpToId: Int? = null,
        shouldInclusive: Boolean? = null,
        singularTop: Boolean = true,
        navOption: NavOptions? = null
    ) {
        // Any exception in the block, such as findNavController failing when the fragment has no
        // NavController, makes doRetry try again 100 ms later, up to 20 times.
        doRetry {
            val navController = findNavController()
            val currentDestinationId = navController.currentDestination?.id

            // Lớp bảo vệ cuối cùng: tránh điều hướng đến chính màn hình đang hiển thị
            // nếu launchSingleTop = true
            if (singularTop && currentDestinationId == destinationId) {
                // Leaves only the lambda; since nothing threw, doRetry stops without navigating.
                return@doRetry
            }

            // Pops up to popUpToId first when given (inclusively for an explicit true), and
            // keeps single-top as asked.
            navController.navigateSafe(
                destinationId,
                args,
                popUpToId,
                shouldInclusive,
                singularTop,
                navOption
            )
        }
    }

    /**
     * A null destinationId pops the top entry; otherwise it pops up to destinationId, with a null
     * inclusive treated as false. The Boolean from NavController is discarded.
     */
    fun popBackStack(destinationId: Int? = null, inclusive: Boolean? = null) = doRetry {
        findNavController().run {
            if (destinationId == null) {
                popBackStack()
            } else {
                inclusive?.let { popBackStack(destinationId, it) } ?: popBackStack(destinationId, false)
            }
        }
    }

    /**
     * Empty by default; subclasses override it.
     */
    open fun onBackPressed() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment as owner, so the callback is removed when the fragment is
        // destroyed. When isEnableBackPress is false, back is handed on to the callback below
        // (a host fragment's, or the activity's, which finishes it) instead of onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(this, ConvertBackCallback(this, 4))
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view; binding throws
        // from here on.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adsViewBanner?.destroyAd()
        adsViewBanner = null

        // Removing the pending runnable keeps it from calling onAllowPermission after destruction;
        // unregistered launchers cannot be launched again.
        pmsAutoHandler.removeCallbacks(pmsAutoRunnable)
        requestPmsPostNotificationLauncher.unregister()
        requestPmsStorageAndroidRLauncher?.unregister()
        requestPmsStorageLauncher?.unregister()

        super.onDestroy()

        // The dialogs are dismissed after super.onDestroy with state loss allowed, because state
        // may already be saved by now. One shown on childFragmentManager has already gone with
        // this fragment's children, so only a dialog still added is dismissed.
        notificationPermissionDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        confirmDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        errorDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }

    abstract fun bindViewModel()

    /**
     * Called in onViewCreated before bindViewModel.
     */
    abstract fun setupViews()

    /**
     * Runs through doRetry after every storage-permission result, granted or not, when no settings
     * screen could open, and from the fallback runnable when access exists. It can therefore run
     * more than once for one request, and it runs again 100 ms later when it throws.
     */
    open fun onAllowPermission() {}

    /**
     * With the default false nothing happens; true hides only the navigation bar.
     */
    fun hideNavigationBar(status: Boolean = false) {
        if (status.not()) return
        activity?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.window.insetsController?.apply {
                    hide(WindowInsets.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                context.window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
    }


    /**
     * Starts a storage-access request whose outcome always reaches onAllowPermission, either from
     * a launcher result or from the fallback posted at the end.
     */
    fun requestStoragePms() {
        // A denial is only tracked; onAllowPermission is still called and the pending fallback is
        // cancelled.
        requestPmsStorageCallback = { isGranted ->
            if (!isGranted) {
                AnalyticsTracker.trackEvent(
                    "permission",
                    true,
                    "action_name" to "deny_permission",
                    "permission_name" to "storage"
                )
            }
            doRetry { onAllowPermission() }
            pmsAutoHandler.removeCallbacks(pmsAutoRunnable)
        }
        // On R and later, the three settings intents are tried in order: all-files access for this
        // package, the general all-files screen, then this app's details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uriIntents = listOf(
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                ),
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION),
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${requireContext().packageName}")
                )
            )
            // Keeps the first intent whose launch does not throw, such as
            // ActivityNotFoundException when no screen matches, and skips the rest; addCategory
            // changes the list's intent in place.
            uriIntents.firstNotNullOfOrNull { intent ->
                kotlin.runCatching {
                    requestPmsStorageAndroidRLauncher?.launch(
                        intent.apply { addCategory(Intent.CATEGORY_DEFAULT) }
                    )
                    intent
                }.getOrNull()
            }.also { intent ->
                if (intent == null) {
                    // No screen could be opened: the user sees a generic error, and
                    // onAllowPermission still runs.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_unknown),
                        Toast.LENGTH_SHORT
                    ).show()
                    // auto allow
                    doRetry { onAllowPermission() }
                } else {
                    // A screen opened, so any runnable left by an earlier call is removed; this
                    // call's runnable is posted below.
                    pmsAutoHandler.removeCallbacks(pmsAutoRunnable)
                }
            }
        } else {
            // Below R, a permission counts as requestable when no rationale is due for it; only
            // the emptiness of that list is used, and the request itself asks for both.
            val storagePermissions = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val requestedPermissions = storagePermissions.filter { perm ->
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    perm
                )
            }
            // Both permissions need a rationale, so the app details screen opens instead of the
            // dialog, and its result is checked again by requestPmsStorageAndroidRLauncher.
            if (requestedPermissions.isEmpty()) {
                requestPmsStorageAndroidRLauncher?.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${requireContext().packageName}")
                    ).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                    }
                )
            } else {
                // The outcome arrives in requestPmsStorageLauncher as one combined result.
                requestPmsStorageLauncher?.launch(storagePermissions.toTypedArray())
            }
        }
        // Always posted, whatever branch ran above. If no permission result removes it within
        // PERMISSION_HANDLER_INTERVAL ms, pmsAutoRunnable calls onAllowPermission when access is
        // already granted.
        pmsAutoHandler.postDelayed(pmsAutoRunnable, PERMISSION_HANDLER_INTERVAL)
    }

    /**
     * POST_NOTIFICATIONS became a runtime permission at API 33, so older versions skip it; on 33
     * and later the log is written on every call, granted or not.
     */
    private fun requestNotificationPermissionIfNeeded() {
        val context = context ?: return
        if (Build.VERSION.SDK_INT >= 33) {
            screenName?.let { logNotificationPermission(it) }
            if (
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPmsPostNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * From O on, opens this app's notification settings; earlier versions open its app details
     * page.
     */
    private fun openNotificationSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before pmsAutoRunnable checks access on its own.
         */
        const val PERMISSION_HANDLER_INTERVAL = 200L
    }

    /**
     * adUnitId is passed as the screenName of the four-argument overload, with no feature.
     */
    fun showInterAds(
        adUnitId: String,
        listener: AdShowCallback,
        retryCount: Int = 20
    ) {
        showInterAds(adUnitId, listener, retryCount, null)
    }

    /**
     * Runs onAdsDismiss once the ad is closed, or at once when none could be shown, so the action
     * never waits on an ad that did not fill.
     */
    fun showInterAds(
        screenName: String,
        onAdsDismiss: () -> Unit,
        feature: AppFeature? = null
    ) {
        showInterAds(screenName, object : AdShowCallback {
            override fun onAdsShowed() {}
            override fun onAdsDismiss() = onAdsDismiss()
            override fun onAdsShowFail(error: IKAdError) = onAdsDismiss()
            override fun onAdsShowTimeout() = onAdsDismiss()
        }, 20, feature)
    }

    /**
     * Shows nothing and calls none of the callback methods when the activity is not a
     * SampleBaseActivity. Only dismissal goes through doRetry, so a throwing onAdsDismiss is tried
     * again every 100 ms up to retryCount times; the other three events are passed on once.
     */
    fun showInterAds(
        screenName: String,
        callback: AdShowCallback,
        retryCount: Int = 20,
        feature: AppFeature?
    ) {
        (requireActivity() as? SampleBaseActivity<*>)?.showInterAd(
            screenName,
            object : AdShowCallback {
                override fun onAdsShowed() {
                    callback.onAdsShowed()
                }

                override fun onAdsDismiss() {
                    doRetry(retryCount) {
                        callback.onAdsDismiss()
                    }
                }

                override fun onAdsShowFail(error: IKAdError) {
                    callback.onAdsShowFail(error)
                }

                override fun onAdsShowTimeout() {
                    callback.onAdsShowTimeout()
                }
            },
            feature
        )
    }

    /**
     * Uses the activity's custom interstitial path with no extra.
     */
    fun showInterCustom(
        screenName: String,
        callback: AdShowCallback,
        retryCount: Int = 20
    ) {
        showInterCustom(screenName, callback, retryCount, null)
    }

    /**
     * Wraps the callback as the showInterAds overload does; extra is passed on as the feature.
     */
    fun showInterCustom(
        screenName: String,
        callback: AdShowCallback,
        retryCount: Int = 20,
        extra: AppFeature?
    ) {
        (requireActivity() as? SampleBaseActivity<*>)?.showInterAdCustom(
            screenName,
            object : AdShowCallback {
                override fun onAdsShowed() {
                    callback.onAdsShowed()
                }

                override fun onAdsDismiss() {
                    doRetry(retryCount) {
                        callback.onAdsDismiss()
                    }
                }

                override fun onAdsShowFail(error: IKAdError) {
                    callback.onAdsShowFail(error)
                }

                override fun onAdsShowTimeout() {
                    callback.onAdsShowTimeout()
                }
            },
            extra
        )
    }

    // Dialogs
    var notificationPermissionDialog: NotificationPmsBottomSheet? = null
    /**
     * The dialog from the latest showConfirmDialog call; onDestroy dismisses it if it is still
     * added.
     */
    var confirmDialog: ConfirmDialog? = null
    /**
     * The dialog from the latest showErrorDialog call; showConfirmDialog also dismisses it.
     */
    var errorDialog: DismissibleDialog? = null

    /**
     * Shows the notification-permission sheet after the delay in ms when POST_NOTIFICATIONS is
     * still missing on API 33 or later. Title and message ids of -1 are handed to the sheet as
     * they are.
     */
    fun showNotificationPermissionDialogIfNeeded(
        @StringRes titleRes: Int = -1,
        @StringRes messageRes: Int = -1,
        delay: Long = 300L,
        onShowed: () -> Unit = {},
        onAllowed: (() -> Unit)? = null,
        isOnlyOne: Boolean = false,
    ) {
        val context = context
        // Returns only when a context exists; with a null context the launch below still runs and
        // runIfFragmentActive decides.
        if (
            context != null && (Build.VERSION.SDK_INT < 33 ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED)
        ) return
        // A sheet already held and reported showing blocks a second one.
        if (AppUtils.isDialogShowing(notificationPermissionDialog)) return
        lifecycleScope.launch {
            delay(delay)
            runIfFragmentActive {
                // isShowing lives on the sheet class, so with isOnlyOne a sheet shown from any
                // screen blocks this one.
                if (isOnlyOne && NotificationPmsBottomSheet.isShowing) return@runIfFragmentActive
                NotificationPmsBottomSheet().apply {
                    this.titleRes = titleRes
                    this.descRes = messageRes
                    permissionHandler = object : NotificationPmsBottomSheet.PermissionHandler {
                        override fun onContinueClick(sheet: NotificationPmsBottomSheet) {
                            // onAllowed runs right after the system request is launched, before
                            // the user answers, so it does not mean the permission was granted.
                            requestNotificationPermissionIfNeeded()
                            sheet.dismissAllowingStateLoss()
                            onAllowed?.invoke()
                        }

                        override fun onRejectedClick(sheet: NotificationPmsBottomSheet) {
                            sheet.dismissAllowingStateLoss()
                        }
                    }
                    // The field is cleared 100 ms after dismissal; until then it still holds the
                    // dismissed sheet.
                    onDismissCallback = {
                        this@BaseFragment.lifecycleScope.launch {
                            delay(100)
                            this@BaseFragment.notificationPermissionDialog = null
                        }
                    }
                    // Set before show, so a later call is checked against this sheet.
                    this@BaseFragment.notificationPermissionDialog = this
                    NotificationPmsBottomSheet.isShowing = true
                    show(
                        this@BaseFragment.childFragmentManager,
                        NotificationPmsBottomSheet::class.java.name
                    )
                    // show commits asynchronously, so the sheet may not be on screen yet when
                    // onShowed runs.
                    onShowed()
                }
            }
        }
    }

    fun showErrorDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        onAction: () -> Unit
    ) {
        // A detached fragment shows nothing.
        if (isAdded.not()) return
        // Only one error dialog is kept; the previous one is closed first.
        errorDialog?.dismissAllowingStateLoss()
        DismissibleDialog().apply {
            this.titleRes = titleRes
            this.messageRes = messageRes
            // By the time the action runs, errorDialog points to this new dialog, since also
            // assigns it below, so the dialog closes before onAction.
            this.onAction = {
                errorDialog?.dismissAllowingStateLoss()
                onAction()
            }
        }.apply {
            val tag = DismissibleDialog::class.simpleName
            // After state is saved, show would throw because it commits normally;
            // commitAllowingStateLoss adds the dialog anyway, even though it may not come back
            // after a restore.
            if (this@BaseFragment.childFragmentManager.isStateSaved) {
                this@BaseFragment.childFragmentManager
                    .beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss()
            } else {
                show(this@BaseFragment.childFragmentManager, tag)
            }
        }.also { errorDialog = it }
    }

    fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        onConfirm: () -> Unit,
    ) {
        // A confirm dialog replaces both any error dialog and the previous confirm dialog.
        errorDialog?.dismissAllowingStateLoss()
        confirmDialog?.dismissAllowingStateLoss()
        ConfirmDialog(
            titleRes,
            messageRes,
            {},
            {
                // confirmDialog already refers to this dialog here, so it closes before onConfirm
                // runs.
                confirmDialog?.dismissAllowingStateLoss()
                onConfirm()
            }
        ).apply {
            show(
                this@BaseFragment.childFragmentManager,
                ConfirmDialog::class.java.name
            )
        }.also {
            confirmDialog = it
        }
    }

    /**
     * Puts a new widget ad view into adContainerView, sizes the container to full width and the
     * given height, and hands the view to onAdded.
     */
    fun addWidgetAdView(
        adContainerView: ViewGroup,
        height: Int,
        onAdded: (adView: IkmWidgetAdView) -> Unit
    ) {
        val adView = IkmWidgetAdView(requireContext())
        // The old view's ad is destroyed before the field points to the new view.
        adsViewBanner?.destroyAd()
        adsViewBanner = adView

        (adContainerView.parent as? FrameLayout)?.removeView(adContainerView)
        (adsViewBanner?.parent as? FrameLayout)?.apply { removeView(adsViewBanner) }
        adContainerView.addView(adsViewBanner)

        // The container must already have layout params; a null value makes this cast throw.
        val viewParam = adContainerView.layoutParams as ViewGroup.LayoutParams
        viewParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Layout params take pixels, so height is in pixels.
        viewParam.height = height
        adContainerView.layoutParams = viewParam
        onAdded(adView)
    }

    /**
     * Same as the sized overload, but leaves the container's layout params unchanged.
     */
    fun addWidgetAdView(
        adContainerView: ViewGroup,
        onAdded: (adView: IkmWidgetAdView) -> Unit
    ) {
        val adView = IkmWidgetAdView(requireContext())
        adsViewBanner?.destroyAd()
        adsViewBanner = adView
        (adContainerView.parent as? FrameLayout)?.removeView(adContainerView)
        (adsViewBanner?.parent as? FrameLayout)?.apply { removeView(adsViewBanner) }
        adContainerView.addView(adsViewBanner)
        onAdded(adView)
    }

    /**
     * Click handling for subclasses that name the view first; isLockScreen ignores taps that
     * follow too fast, as View.setClickAction's preventOnFastAction does.
     */
    fun setClickAction(view: View, isLockScreen: Boolean, action: (View) -> Unit) {
        view.setClickAction(isLockScreen, action)
    }

    /**
     * Does nothing before addWidgetAdView has stored a view or after onDestroy has cleared it.
     */
    fun recallWidgetAd() {
        adsViewBanner?.let {
            it.reCallLoadAdView()
        }
    }
}
