/*
 * Runs the home screen: a pager of per-file-type document lists, a bottom nav of four screen tabs,
 * a tools grid, a select mode with delete and remove actions, document scanning, and entry points
 * into the conversion and editing screens. bindViewModel collects the home UI state, the document
 * UI state and one-off HomeAction events, and routes them to handleHomeUiState,
 * handleDocumentUiState and handleEvent. Most tool and menu taps store the work to run in
 * onStoragePmsGranted and then call showPermissionDialogIfNeeded, which runs it at once when
 * storage access is held and otherwise shows a permission dialog; onAllowPermission runs it later
 * and clears it. setupViews wires everything when the view is built, and onDestroyView drops the
 * scanner launcher, pending handler messages and the pager adapter before the view goes away.
 */
package com.dortalor.pdf.reader.presentation.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.airbnb.lottie.LottieAnimationView
import com.dortalor.pdf.reader.action.AdLoadListener
import com.ralrono.screenad.ScreenAdManager
import com.app.ads2.AdConfig2
import com.dortalor.pdf.reader.databinding.FragmentHomeBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.binding.NativeBannerBottomBinding
import com.app.document.SuccessResult
import com.app.document.UiResult
import com.app.home.ApplySort
import com.app.home.FileTabAdapter
import com.app.home.HomeAction
import com.app.home.HomeHandler
import com.app.home.HomePageChangeCallback
import com.app.home.HomeUiState
import com.app.home.ItemSpacingDecoration
import com.app.home.OpenFileFromFileManagerError
import com.app.home.OpenFileFromFileManagerSuccess
import com.app.home.OpenFileManager
import com.app.home.OpenNewBrOnboard
import com.app.home.OpenScanScreen
import com.app.home.OpenSearchScreen
import com.app.home.SaveFileScanned
import com.app.home.SaveFileError
import com.app.home.SelectFileTab
import com.app.home.ToolsAdapter
import com.app.config.UiFlags
import com.app.recent.SpanSizeLookup
import com.dortalor.pdf.update.AppUpdateManagerWrapper
import com.app.util.AppUtils
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils.hasMediaPermissions
import com.app.util.FileTypes
import com.app.util.PrintFlags
import com.app.window.WindowUtils
import com.dortalor.pdf.update.UpdateCallback
import com.tallator.dialog.Executable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.pdf.reader.widget.bottom_sheet.exit.ExitBottomSheet
import com.app.callbacks2.AdShowCallback
import com.app.home.InjectableFragment
import com.dortalor.pdf.reader.notification.HelpfulAnnotateNotification
import com.dortalor.pdf.reader.notification.PasswordFeatureNotification
import com.dortalor.pdf.reader.notification.ScanFeatureNotification
import com.dortalor.pdf.reader.presentation.service.ExpeditedWorker
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity
import com.dortalor.pdf.reader.presentation.new_onboard.MenuOptionIndex
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.premium.premium_manager.ScriptIapInAppType
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity
import com.dortalor.pdf.reader.presentation.search.SearchActivity
import com.dortalor.pdf.reader.presentation.setting.SettingActivity
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity
import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.utils.firebase_config.FirebaseSetAppDefaultConfig
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.SuggestRateBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.sort.SortBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog
import com.dortalor.pdf.reader.widget.dialog.RemoveDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : InjectableFragment(FragmentHomeBinding::inflate) {

    /**
     * Injected by Hilt. Its ctaFlagA, ctaFlagC, ctaFlagE and ctaFlagF properties are read and
     * written across handleActivityResult, handleEvent, handleSADOpenFromOnboard and
     * handleSADSession, so they carry state between those flows and across resumes.
     */
    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with any other fragment of that activity that obtains them the same way.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    internal val documentViewModel: DocumentViewModel by activityViewModels()

    @Inject
    lateinit var rateAppManager: PrintFlags

    @Inject
    lateinit var notificationPmsManager: UiFlags

    /**
     * Created in setupViewPager and set to null in onDestroyView. applySort goes through it, so
     * sorting marks no page before the pager is built or after the view is gone.
     */
    private var tabDocumentViewPagerAdapter: FileTabAdapter? = null
    /**
     * Public and nullable so other code can hold the loading-animation binding; onDestroyView sets
     * it to null together with the rest of the view-bound state.
     */
    var layoutLoadingScanBinding: LoadingAnimBinding? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from the main thread.
     * createWidgetAdView calls requireContext, so the first access also needs an attached
     * fragment. One instance lives as long as the fragment does, which is why setupViews detaches
     * it from any earlier parent before adding it again.
     */
    val widgetAdView by lazy(LazyThreadSafetyMode.NONE) { createWidgetAdView() }
    /**
     * The adapter reports taps through onClickScreenTool, which turns each tap into a coroutine on
     * lifecycleScope.
     */
    val toolsAdapter by lazy(LazyThreadSafetyMode.NONE) { ToolsAdapter(::onClickScreenTool) }

    /**
     * Set to true at the end of setupViewPager. A SelectFileTab event uses it to decide between
     * moving an existing pager and building the pager first.
     */
    private var isSetupViewPagerSuccess: Boolean = false
    override val statusBarColor: Int? = null
    override val isLightStatusBar: Boolean = true

    /**
     * Filled by setupScan during setupViews and set to null in onDestroyView, so a scanner start
     * intent that arrives after the view is gone is dropped by the safe call in openScanScreen.
     */
    private var scannerLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Set when the scanner opens, and cleared again if the scanner cannot start. screenName reads
     * it once: the next read returns null and resets it.
     */
    private var isBackFromScan: Boolean = false
    /**
     * Public so other code can set it. While true, onBackPressed returns at once and back does
     * nothing.
     */
    var isScanning: Boolean = false
    /**
     * Makes the first screenName read return "home" no matter which tab is selected.
     */
    private var isFirstOpenHome = true
    /**
     * Set by every SelectFileTab event. When it is already true at setupViews, the pager is not
     * built there, and the SelectFileTab branch of handleEvent builds it instead.
     */
    private var isOpenFromWidget = false

    /**
     * Work that waits for storage access. Callers assign it just before
     * showPermissionDialogIfNeeded. The dialog path keeps it, and onAllowPermission runs it once
     * access is granted and then clears it. A newer assignment replaces an older one that has not
     * run yet.
     */
    private var onStoragePmsGranted: (() -> Unit)? = null

    /**
     * The onboarding action read from the "JobOrFeature" argument. handleSADOpenFromOnboard and
     * handleSADSession clear it, and handleSADSession shows the automatic set-app-default sheet on
     * the first session only while it is null.
     */
    private var newOnBoardAction: JobOrFeature? = null

    /**
     * Created on first use in setupViews, which asks it to show the "inapp" screen ad.
     */
    private val ikInterAd by lazy { ScreenAdManager() }

    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     * showDialogSaveScanFile sends LOADING_ANIM_SCAN_MSG and handleEvent sends
     * SUCCESS_ANIM_SCAN_MSG with the saved item. onDestroyView removes whatever is still queued.
     */
    private val animScanHandler = HomeHandler(this, Looper.getMainLooper())

    /**
     * Both view models must switch together: homeViewModel drives the toolbars and bottom bar
     * through handleHomeUiState, and documentViewModel drives the per-item selection state that
     * handleDocumentUiState reads.
     */
    private fun handleChangeSelectMode(isSelectMode: Boolean) {
        homeViewModel.updateSelectMode(isSelectMode)
        documentViewModel.changeSelectMode(isSelectMode)
    }

    /**
     * Requests nothing. The notification workers are scheduled only when POST_NOTIFICATIONS is
     * already granted. With no context the list stays empty and triggerNotification is still
     * called, but each trigger then schedules nothing because of its own context?.let.
     */
    private fun checkNotifyPermission() {
        val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
        val permissionsToRequest = ArrayList<String>()
        val context = context
        if (context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context, permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsToRequest.add(permission)
                }
            }
        }
        if (permissionsToRequest.isEmpty()) {
            triggerNotification()
        }
    }

    /**
     * Finds each page fragment by the tag "f" plus its index and sets isSorted on it. Pages the
     * pager has not created yet are not found and are skipped. For example, with 6 tabs and only
     * pages 0 to 2 created, only those three are marked.
     */
    private fun applySort() {
        tabDocumentViewPagerAdapter?.let {
            for (i in 0 until it.itemCount) {
                val fragment = childFragmentManager.findFragmentByTag("f$i")
                if (fragment is DocumentListFragment) {
                    fragment.isSorted = true
                }
            }
        }
    }

    /**
     * The first three are message codes for animScanHandler. DOCUMENT_ITEM is the bundle key under
     * which handleEvent attaches the saved DocumentItem to a SUCCESS_ANIM_SCAN_MSG message.
     */
    companion object {
        const val LOADING_ANIM_SCAN_MSG = 1
        const val SUCCESS_ANIM_SCAN_MSG = 2
        const val DISMISS_ANIM_SCAN_MSG = 3
        const val DOCUMENT_ITEM = "documentItem"
    }

    /**
     * Returns an empty list when the current tab's page fragment does not exist yet, so callers
     * such as select-all and the count logic work on nothing instead of failing.
     */
    private fun getCurrentDocumentList(): List<DocumentItem> {
        val currentFragment = getCurrentDocumentFragment()
        return currentFragment?.getDocumentList() ?: emptyList()
    }

    /**
     * Needs an attached context; it is reached only through the widgetAdView lazy.
     */
    private fun createWidgetAdView(): IkmWidgetAdView {
        return IkmWidgetAdView(requireContext())
    }

    /**
     * Each handled option logs an "ft_onboarding" start_feature event with its own select_feature
     * value and then opens that feature's screen with open_from_key "feature_new_onboard". Options
     * without a branch fall through to the empty else.
     */
    private fun handleActionFromNewOnboard(action: JobOrFeature) {
        when (action.menuOptionIndex) {
            MenuOptionIndex.SCAN_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "scan_to_pdf"
                )

                // Opens the scanner directly, with no billing check, unlike the scanner entry
                // points on the tools grid and the create sheet.
                openScanScreen("click_icon")
            }

            MenuOptionIndex.WORD_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "word_pdf"
                )

                val context = requireContext()
                // Both conversion directions use ConvertFileActivity and differ only in the
                // convertType extra: "wtp" here and "ptw" in the PDF_TO_WORD branch.
                Intent(context, ConvertFileActivity::class.java).also {
                    it.putExtra("convertType", "wtp")
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.PDF_TO_WORD -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "pdf_word"
                )

                val context = requireContext()
                Intent(context, ConvertFileActivity::class.java).also {
                    it.putExtra("convertType", "ptw")
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.IMAGE_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "image_to_pdf"
                )

                val context = requireContext()
                Intent(context, ImageToPDFActivity::class.java).also {
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.PDF_TO_IMAGE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "pdf_to_image"
                )

                val context = requireContext()
                Intent(context, Pdf2ImageActivity::class.java).also {
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.ANNOTATE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "annotate"
                )

                val context = requireContext()
                // Annotate reuses SplitPdfActivity; the ACTION_AFTER_SELECT_PAGE_ARG extra set to
                // "DOC_VIEW" selects the behaviour after a page is chosen.
                Intent(context, SplitPdfActivity::class.java).also {
                    it.putExtra("ACTION_AFTER_SELECT_PAGE_ARG", "DOC_VIEW")
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.AI_TRANSLATE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "ai_translate"
                )

                val context = requireContext()
                Intent(context, TranslatePdfActivity::class.java).also {
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.AI_SUMMARY -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "ai_summary"
                )

                val context = requireContext()
                Intent(context, SummaryPdfActivity::class.java).also {
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            MenuOptionIndex.LOCK_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "lock_pdf"
                )

                val context = requireContext()
                Intent(context, ProtectPdfActivity::class.java).also {
                    it.putExtra("open_from_key", "feature_new_onboard")
                    context.startActivity(it)
                }
            }

            // Only logs the event and opens nothing. handleSADSession later clears
            // newOnBoardAction when it holds this option, so the automatic sheet logic treats the
            // session as having no pending onboarding action.
            MenuOptionIndex.READ_FILE_ONLY -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "read_file"
                )
            }

            MenuOptionIndex.MERGE_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "merge_pdf"
                )

                // Uses the context both to build the intent and to start it, as the other branches
                // do with a local val.
                requireContext().let {
                    Intent(it, MergeManageActivity::class.java).apply {
                        putExtra("open_from_key", "feature_new_onboard")
                        it.startActivity(this)
                    }
                }
            }

            MenuOptionIndex.SPLIT_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_onboarding", true,
                    "action_type" to "action",
                    "action_name" to "start_feature",
                    "feature_target" to "yes",
                    "status" to null,
                    "select_feature" to "split_pdf"
                )

                requireContext().let {
                    Intent(it, SplitPdfActivity::class.java).apply {
                        putExtra("open_from_key", "feature_new_onboard")
                        it.startActivity(this)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Receives the scanner result. Ads are turned back on first because openScanScreen's flows
     * leave them disabled while outside screens are shown. Any exception while parsing the result
     * is caught and shown as the scan error toast instead of crashing.
     */
    private fun handleActivityResult(result: ActivityResult) {
        AdConfig2.adEnabled = true
        runCatching {
            val resultCode = result.resultCode
            val documentScannerResult =
                GmsDocumentScanningResult.fromActivityResultIntent(result.data)
            // Success needs both RESULT_OK and a parsed scanner result. The PDF uri can still be
            // null, because the options ask for a PDF format, so a missing PDF is shown as the
            // scan error.
            if (resultCode == Activity.RESULT_OK && documentScannerResult != null) {
                val uri = documentScannerResult.pdf?.uri
                if (uri != null) {
                    showDialogSaveScanFile(uri)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.scan_error), Toast.LENGTH_LONG)
                        .show()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // scanner closed without a result
                if (newOnBoardAction != null) {
                    // A cancelled scan that came from onboarding sets ctaFlagF.
                    // handleSADOpenFromOnboard, run on the next onResume, then shows the
                    // set-app-default sheet on a first session once storage access is held.
                    setAppDefaultManager.ctaFlagF = true
                }
            } else {
                // Any other result code, such as a scanner error, ends with the same error toast,
                // posted on the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(requireContext(), getString(R.string.scan_error), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }.onFailure {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(requireContext(), getString(R.string.scan_error), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Maps a pager position to a FileTab and stores it in the view model, which drives the toolbar
     * colour and the page lookups by tag.
     */
    fun handleChangeFileTab(position: Int) {
        val originalTab = FileTab.fromIndex(position)
        homeViewModel.selectFileTab(originalTab)
    }

    /**
     * Only SuccessResult changes anything. The current page's list is merged with the selection
     * flags from the state, matched by documentId, and items missing from the state keep their own
     * flags. For example, 3 items with 2 selected gives the count text for 2, select-all off, and
     * delete and remove enabled. An empty list turns all three controls off; the explicit
     * isNotEmpty checks are needed because all on an empty list returns true.
     */
    fun handleDocumentUiState(documentUiState: UiResult) {
        when (documentUiState) {
            is SuccessResult -> {
                val currentDocumentList = getCurrentDocumentList()
                val updatedList = currentDocumentList.map { item ->
                    val updatedItem = documentUiState.data.find { it.documentId == item.documentId }
                    updatedItem?.let {
                        item.copy(
                            isSelected = it.isSelected,
                            isSelecting = it.isSelecting
                        )
                    } ?: item
                }
                binding.selectCount.text = getString(
                    R.string.count_selected,
                    (updatedList.filter { it.isSelected }).size
                )
                binding.btnSelectAll.isSelected =
                    if (updatedList.isNotEmpty()) updatedList.all { it.isSelected } else false
                binding.bottomAction.btnDelete.isEnabled =
                    if (updatedList.isNotEmpty()) updatedList.any { it.isSelected } else false
                binding.bottomAction.btnRemove.isEnabled =
                    if (updatedList.isNotEmpty()) updatedList.any { it.isSelected } else false
            }

            else -> {}
        }
    }

    fun handleEvent(event: HomeAction) {
        when (event) {
            is SelectFileTab -> {
                // Marks that a tab was chosen from outside, so a later setupViews does not build
                // the pager a second time.
                isOpenFromWidget = true
                val index = event.fileTab.index
                // When the pager already exists it jumps without animation, and only when the
                // index differs. Otherwise it builds the pager, and setupViewPager opens on the
                // view model's current file tab instead of event.fileTab.
                if (isSetupViewPagerSuccess) {
                    val currentIndex = binding.viewPager.currentItem
                    if (currentIndex != index) binding.viewPager.setCurrentItem(index, false)
                } else {
                    setupViewPager()
                }
            }

            OpenFileManager -> {
                openFileManager()
            }

            is OpenFileFromFileManagerSuccess -> {
                // Records that a file was opened through the system picker, then opens it and
                // re-enables the ads that openFileManager disabled.
                setAppDefaultManager.ctaFlagC = true
                documentViewModel.openDocument(event.documentItem, true)
                AdConfig2.adEnabled = true
            }

            is OpenFileFromFileManagerError -> {
                // The picker failed to open the chosen file: ads come back on and the message from
                // the event is shown.
                AdConfig2.adEnabled = true
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
            }

            is SaveFileScanned -> {
                // Hands the saved scan to animScanHandler as SUCCESS_ANIM_SCAN_MSG with the item
                // in the bundle under DOCUMENT_ITEM, so the item is handled in the handler's turn
                // on the main looper.
                val msg = animScanHandler.obtainMessage()
                msg.what = SUCCESS_ANIM_SCAN_MSG
                msg.data = bundleOf(DOCUMENT_ITEM to event.documentItem)
                animScanHandler.sendMessage(msg)
            }

            SaveFileError -> {
                Toast.makeText(requireContext(), R.string.scan_error, Toast.LENGTH_LONG).show()
            }

            // The event path logs the scanner start with source "widget".
            OpenScanScreen -> {
                openScanScreen("widget")
            }

            OpenSearchScreen -> {
                openSearchScreen()
            }

            ApplySort -> {
                applySort()
            }

            is OpenNewBrOnboard -> {
                handleActionFromNewOnboard(event.jobOrFeature)
            }
        }
    }

    /**
     * Rebuilds the visible chrome from one HomeUiState: the bottom-nav animation, the select-mode
     * bars, the tools panel, the toolbar colours, the scan button and the tab strip.
     */
    fun handleHomeUiState(state: HomeUiState) {
        val binding = this.binding
        val currentTab = state.currentScreenTab
        // The when lists every ScreenTab, so a new tab value will not compile here until it gets a
        // branch.
        when (currentTab) {
            ScreenTab.ALL -> animTabSelected(ScreenTab.ALL)
            ScreenTab.RECENT -> animTabSelected(ScreenTab.RECENT)
            ScreenTab.FAVORITE -> animTabSelected(ScreenTab.FAVORITE)
            ScreenTab.TOOLS -> animTabSelected(ScreenTab.TOOLS)
        }

        val isSelectMode = state.isSelectMode
        updateUiOnSelectedModeChange(isSelectMode)
        val isShowToolsTab = currentTab == ScreenTab.TOOLS
        updateUiOnTabChange(isShowToolsTab)
        updateToolbarColor(isShowToolsTab)

        // This runs after updateUiOnTabChange, so its value wins over the one set there. The scan
        // button shows only outside select mode, outside the tools tab, and with storage access.
        // On API 30 and above that means all-files access; below it means both the read and the
        // write storage permissions.
        binding.bottomNav.binding.apply {
            btnScan.isVisible = if (!isSelectMode && !isShowToolsTab) {
                val context = requireContext()
                if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                false
            }
        }

        // Remove only makes sense for the Recent and Favorite lists; initAction's remove handler
        // also ignores the other tabs.
        val showRemove = currentTab == ScreenTab.RECENT || currentTab == ScreenTab.FAVORITE
        binding.bottomAction.btnRemove.isVisible = showRemove

        // The file-type tab strip hides in select mode and on the tools tab.
        binding.tabLayout.isVisible = !isSelectMode && !isShowToolsTab
    }

    /**
     * Runs on every onResume. It shows the set-app-default sheet with "auto_show_main" only on a
     * first session while ctaFlagF is set and storage access is held, and then clears the flag and
     * the onboarding action. Without access the flag stays, so a later resume after access is
     * granted shows it.
     */
    private fun handleSADOpenFromOnboard() {
        if (mainViewModel.uiState.value.isFirstSession() && setAppDefaultManager.ctaFlagF) {
            val context = requireContext()
            val hasStoragePermission = if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (hasStoragePermission) {
                handleShowAppDefault("auto_show_main")
                setAppDefaultManager.ctaFlagF = false
                newOnBoardAction = null
            }
        }
    }

    /**
     * Runs once per setupViews, after the welcome-back dialog. When ctaFlagE is set and storage
     * access is held, it shows the sheet with "back_show_main" and stops. Otherwise it may clear
     * the pending onboarding action, and then, only if ctaFlagA is set, consumes that flag and
     * decides whether to show the sheet automatically.
     */
    private fun handleSADSession() {
        if (setAppDefaultManager.ctaFlagE) {
            val context = requireContext()
            val isSADUi = if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (isSADUi) {
                handleShowAppDefault("back_show_main")
                return
            }
        }

        // A cancelled onboarding scan (ctaFlagF) or a read-only onboarding choice both count as
        // having no pending onboarding action for the first-session check below.
        if (setAppDefaultManager.ctaFlagF) {
            newOnBoardAction = null
        } else if (newOnBoardAction?.menuOptionIndex == MenuOptionIndex.READ_FILE_ONLY) {
            newOnBoardAction = null
        }

        // ctaFlagA is reset before the check, so this branch runs at most once until something
        // sets the flag again.
        if (setAppDefaultManager.ctaFlagA) {
            setAppDefaultManager.ctaFlagA = false

            // On a first session with no onboarding action left, the sheet shows when storage
            // access is held, and ctaFlagF is cleared so handleSADOpenFromOnboard does not show it
            // again on resume.
            if (mainViewModel.uiState.value.isFirstSession() && newOnBoardAction == null) {
                val context = requireContext()
                val isSADUi = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (isSADUi) {
                    handleShowAppDefault("auto_show_main")
                    setAppDefaultManager.ctaFlagF = false
                }
            } else {
                // Otherwise it counts the sessions since the sheet was last recorded and compares
                // that with the remote afterShowMainCount. For example, appSession 7 with a
                // recorded session of 4 gives 3; with afterShowMainCount 3 the check passes,
                // ctaFlagE is cleared, and the sheet shows if storage access is held. With a count
                // of 2 it waits for a later session.
                lifecycleScope.launch {
                    val sessionSetAppDefault =
                        mainViewModel.uiState.value.appSession - mainViewModel.getSessionSetAppDefault()
                    val remoteConfigSAD = FirebaseSetAppDefaultConfig.getRemoteConfig()
                    if (sessionSetAppDefault >= remoteConfigSAD.afterShowMainCount) {
                        setAppDefaultManager.ctaFlagE = false
                        val context = requireContext()
                        val isSADUi = if (Build.VERSION.SDK_INT >= 30) {
                            Environment.isExternalStorageManager()
                        } else {
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                        if (isSADUi) {
                            handleShowAppDefault("auto_show_main")
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is not added. Any sheet already shown under the same tag is
     * dismissed before the new one is shown, so there is only one set-app-default sheet at a time,
     * and its show type goes in as an argument.
     */
    private fun handleShowAppDefault(showType: String) {
        if (!isAdded) return
        lifecycleScope.launch {
            childFragmentManager.findFragmentByTag(SetAppDefaultBottomSheet::class.simpleName)
                .let { it as? DialogFragment }?.dismiss()

            SetAppDefaultBottomSheet().apply { arguments = bundleOf(SetAppDefaultBottomSheet.SHOW_TYPE to showType) }
                .show(childFragmentManager, SetAppDefaultBottomSheet::class.simpleName)
        }
    }

    /**
     * Called only for a tab switch, before the view model changes. It plays the bottom-nav
     * animation and logs a "screen_active" event named after the screen tab and the current file
     * type. For example, Recent while on the PDF tab logs "recent_" plus the PDF tab's typeName
     * plus "_tab". The tools tab also logs a feature start with the app-open source.
     */
    fun handleTrackingFileTab(currentFileTab: FileTab, currentScreenTab: ScreenTab) {
        when (currentScreenTab) {
            ScreenTab.ALL -> {
                animTabSelected(ScreenTab.ALL)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "all_file_${currentFileTab.typeName}_tab"
                )
            }

            ScreenTab.RECENT -> {
                animTabSelected(ScreenTab.RECENT)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "recent_${currentFileTab.typeName}_tab"
                )
            }

            ScreenTab.FAVORITE -> {
                animTabSelected(ScreenTab.FAVORITE)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "favorite_${currentFileTab.typeName}_tab"
                )
            }

            ScreenTab.TOOLS -> {
                animTabSelected(ScreenTab.TOOLS)
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "screen_active", true,
                    "action_type" to "screen",
                    "action_name" to "ft_tool"
                )
                lifecycleScope.launch {
                    AnalyticsEvents.logEventStart("ft_tool", mainViewModel.getAppOpenFrom())
                }
            }
        }
    }

    private fun handleUpdateApp() {
        // The update dialog is offered at most once: isShowDialogUpdate is recorded after
        // showing, and the check needs updates enabled in updateAppConfig.
        if (!homeViewModel.isShowDialogUpdate && mainViewModel.uiState.value.updateAppConfig.enableUpdate) {
            val updateApp = AppUpdateManagerWrapper(requireActivity())
            // The callback's value is nullable; only an explicit true opens the dialog, and the
            // dialog's listener starts the update through the same wrapper.
            updateApp.checkForUpdate { isAvailable ->
                if (isAvailable == true) {
                    val dialogUpdate = DialogUpdateFragment().apply { listener = UpdateCallback { updateApp.launchUpdate() } }

                    // Other sheets and dialogs that may be on screen are dismissed first so they
                    // do not stack on the update dialog. The set-app-default and widget sheets
                    // live in this fragment's child manager, and the rate and welcome-back dialogs
                    // live in the parent manager.
                    childFragmentManager.findFragmentByTag(SetAppDefaultBottomSheet::class.simpleName)
                        .let { it as? DialogFragment }?.dismiss()
                    childFragmentManager.findFragmentByTag(SuggestAddWidgetBottomSheet::class.simpleName)
                        .let { it as? DialogFragment }?.dismiss()

                    parentFragmentManager.findFragmentByTag(SuggestRateBottomSheet::class.simpleName)
                        .let { it as? DialogFragment }?.dismiss()
                    parentFragmentManager.findFragmentByTag(DialogWelcomeBackFragment::class.simpleName)
                        .let { it as? DialogFragment }?.dismiss()

                    dialogUpdate.show(parentFragmentManager, DialogUpdateFragment::class.simpleName)

                    homeViewModel.isShowDialogUpdate = true
                }
            }
        }
    }

    /**
     * Suspends until the welcome-back dialog's listener completes the deferred, so the setupViews
     * coroutine holds handleSADSession and every later step until then. When the dialog may not be
     * shown, it completes at once. The result is always true.
     */
    private suspend fun handleWelcomeBack(): Boolean {
        val result = CompletableDeferred<Boolean>()
        if (mainViewModel.canShowWelcomeBackDialog()) {
            DialogWelcomeBackFragment().apply { listener = Executable { result.complete(true) } }
                .show(parentFragmentManager, DialogWelcomeBackFragment::class.simpleName)
            // Recorded as shown right after show is called, not when the dialog closes.
            mainViewModel.setWelcomeBackDialogShowed()
        } else {
            result.complete(true)
        }
        return result.await()
    }

    /**
     * Wires the toolbar, the select-mode and bottom-action buttons. Most use setClickAction with
     * true, while search uses a plain click listener.
     */
    private fun initAction() {
        val binding = this.binding
        // runIfFragmentActive guards the sheet, so a tap that lands while the fragment is going
        // away opens nothing.
        binding.bottomNav.binding.btnScan.setClickAction(true) {
            runIfFragmentActive {
                openCreatePdfDialog()
            }
        }
        binding.btnSort.setClickAction(true) {
            SortBottomSheet().show(childFragmentManager, SortBottomSheet::class.java.name)
        }
        binding.btnSearch.setOnClickListener {
            openSearchScreen()
        }
        // Billing opens only when the host is a SampleBaseActivity; otherwise the tap does
        // nothing.
        binding.btnPremium.setClickAction(true) {
            val act = activity
            if (act is SampleBaseActivity<*>) {
                act.handleGoToBilling({}, true)
            }
        }

        binding.btnSelect.setClickAction(true) {
            handleChangeSelectMode(true)
        }
        // Toggles to the opposite of the button's current selected state. handleDocumentUiState
        // sets that state when every item is selected, so a fully selected list is cleared and any
        // other list is fully selected.
        binding.btnSelectAll.setClickAction(true) {
            documentViewModel.toggleSelectAllDocuments(
                getCurrentDocumentList(),
                !binding.btnSelectAll.isSelected
            )
        }
        binding.btnBack.setClickAction(true) {
            handleChangeSelectMode(false)
        }
        binding.bottomAction.btnDelete.setClickAction(true) {
            // The dialog's callback clears the selection on the current list after the dialog's
            // own work.
            DeleteDialog.show(parentFragmentManager, null) {
                documentViewModel.toggleSelectAllDocuments(getCurrentDocumentList(), false)
            }
        }
        binding.bottomAction.btnRemove.setClickAction(true) {
            // The list is read at tap time, so the remove action works on the selection as it was
            // when the button was pressed, even if the flow changes while the dialog is open.
            val currentState: List<DocumentItem> =
                documentViewModel.documentsDisplayState.value

            when (homeViewModel.uiState.value.currentScreenTab) {
                ScreenTab.RECENT -> {
                    RemoveDialog().apply {
                        onSuccess = { removeDocumentsRecently(currentState) }
                        arguments = bundleOf("TYPE" to "RECENT")
                    }.show(childFragmentManager, RemoveDialog::class.java.name)
                }

                ScreenTab.FAVORITE -> {
                    RemoveDialog().apply {
                        onSuccess = { removeDocumentsFavorite(currentState) }
                        arguments = bundleOf("TYPE" to "FAVORITE")
                    }.show(childFragmentManager, RemoveDialog::class.java.name)
                }

                else -> {}
            }
        }

        // Settings opens straight away, with no ad or permission step.
        binding.btnSetting.setClickAction(true) {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
    }

    /**
     * Plays the Lottie animation of the chosen bottom-nav tab and resets the other three, keeping
     * the tab labels' selected state in step.
     */
    private fun animTabSelected(selectedTab: ScreenTab) {
        val bottomNav = binding.bottomNav.binding
        val tabTextViews = mapOf(
            ScreenTab.ALL to bottomNav.tvTabAll,
            ScreenTab.RECENT to bottomNav.tvTabRecent,
            ScreenTab.FAVORITE to bottomNav.tvTabFavorite,
            ScreenTab.TOOLS to bottomNav.tvTabTools
        )

        val animAll = bottomNav.animAll
        val animRecent = bottomNav.animRecent
        val animFavorite = bottomNav.animFavorite
        val animTools = bottomNav.animTools

        val animTabsToCancel: List<LottieAnimationView>
        val animTab: LottieAnimationView
        when (selectedTab) {
            ScreenTab.ALL -> {
                animTab = animAll
                animTabsToCancel = listOf(animRecent, animFavorite, animTools)
            }

            ScreenTab.RECENT -> {
                animTab = animRecent
                animTabsToCancel = listOf(animAll, animFavorite, animTools)
            }

            ScreenTab.FAVORITE -> {
                animTab = animFavorite
                animTabsToCancel = listOf(animAll, animRecent, animTools)
            }

            ScreenTab.TOOLS -> {
                animTab = animTools
                animTabsToCancel = listOf(animAll, animRecent, animFavorite)
            }
        }

        // Runs only when the chosen animation is at progress 0. A tab that has already played, for
        // example after handleHomeUiState and handleTrackingFileTab both call this for the same
        // tab, is left alone, and its labels are not touched again. The work is posted to the next
        // animation frame.
        if (animTab.progress == 0f) {
            animTab.postOnAnimation {
                for (anim in animTabsToCancel) {
                    // The other animations are cancelled and rewound to 0 so each one can play
                    // again from the start when its tab is chosen next.
                    anim.cancelAnimation()
                    anim.progress = 0f
                }
                for ((kTab, vTextView) in tabTextViews) {
                    vTextView.isSelected = kTab == selectedTab
                }
                animTab.playAnimation()
            }
        }
    }

    /**
     * Removes only the selected items of the snapshot from the recent list, then leaves select
     * mode.
     */
    private fun removeDocumentsRecently(currentState: List<DocumentItem>) {
        val selectedDocuments = currentState.filter { it.isSelected }

        documentViewModel.removeDocumentListRecently(selectedDocuments)
        handleChangeSelectMode(false)
    }

    /**
     * Same as the recent case, for the favorite list.
     */
    private fun removeDocumentsFavorite(currentState: List<DocumentItem>) {
        val selectedDocuments = currentState.filter { it.isSelected }

        documentViewModel.removeDocumentListFavorite(selectedDocuments)
        handleChangeSelectMode(false)
    }

    /**
     * A 4-column grid of every ToolsType entry. SpanSizeLookup and ItemSpacingDecoration get this
     * fragment and the RecyclerView.
     */
    private fun initToolsLayout() {
        binding.rvTools.apply {
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = SpanSizeLookup(this@HomeFragment, 1)
            }
            this.adapter = toolsAdapter
            toolsAdapter.submitList(ToolsType.entries)
            addItemDecoration(ItemSpacingDecoration(this, 0))
        }
    }

    /**
     * Public so the adapter can call it. It launches on lifecycleScope, so the work is cancelled
     * with the fragment's lifecycle, and the Job is returned to the caller.
     */
    fun onClickScreenTool(toolsType: ToolsType): Job = lifecycleScope.launch {
        onToolsSelected(toolsType)
    }

    /**
     * Most storage-based tools log an "ft_tool" event, store a MainActivity restart with a
     * tool-specific key in onStoragePmsGranted, and then ask for storage access. The restart
     * happens only after access is held, either at once or in onAllowPermission.
     */
    fun onToolsSelected(toolsType: ToolsType) {
        when (toolsType) {
            // The scanner goes through the activity's handleGoToBilling with the logging and the
            // scan inside the callback, and only when the host is a SampleBaseActivity.
            ToolsType.SCANNER -> {
                val act = activity
                if (act is SampleBaseActivity<*>) {
                    act.handleGoToBilling({
                        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                            "ft_tool", true,
                            "action_type" to "action",
                            "action_name" to "tool_scanner",
                            "feature_target" to "no"
                        )
                        openScanScreen("click_tool")
                    })
                }
            }

            ToolsType.IMAGE_TO_PDF -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_image_to_pdf",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_IMG_TO_PDF_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            // Unlike most tools, this branch logs no "ft_tool" event before asking for access; the
            // same holds for PDF_TO_WORD.
            ToolsType.WORD_TO_PDF -> {
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "IS_BACK_CONVERT_WORD_TO_PDF_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            // Not available: it logs the tap and shows the coming-soon toast.
            ToolsType.RECOGNIZE_TXT -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_recognize_txt",
                    "feature_target" to "no"
                )
                toastMessageComingSoon()
            }

            ToolsType.PDF_TO_WORD -> {
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "IS_BACK_CONVERT_PDF_TO_WORD_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            ToolsType.PDF_TO_IMAGE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_pdf_to_image",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_PDF_TO_IMAGE_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            // Translate, summarize and unlock have their own methods that log, set the pending
            // action and ask for access in the same way as the inline branches.
            ToolsType.TRANSLATE -> {
                openTranslatePdfScreen()
            }

            ToolsType.SUMMARIZE -> {
                openSummaryScreen()
            }

            ToolsType.SIGNATURE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_signature",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_PDF_SIGNATURE_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            ToolsType.ANNOTATE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_annotate",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_ANNOTATE_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            ToolsType.ADD_TXT -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_add_text",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_PDF_ADD_TEXT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            ToolsType.PROTECT -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_protect",
                    "feature_target" to "no"
                )
                // The lock-start event is logged inside the pending action, so it is recorded only
                // when access is granted and the restart really happens.
                onStoragePmsGranted = {
                    AnalyticsEvents.logLockStart("feature_tool")
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_PROTECT_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            ToolsType.UNLOCK -> {
                openUnlockPdfScreen()
            }

            ToolsType.SPLIT -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_split",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    AnalyticsEvents.logSplitStart("feature_tool")
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_SPLIT_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            ToolsType.MERGE -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_merge",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    AnalyticsEvents.logMergeStart("feature_tool")
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_MERGE_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            // The file manager needs no storage check here because the system picker grants access
            // to the chosen document.
            ToolsType.FILE_MANAGER -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_file_manager",
                    "feature_target" to "no"
                )
                openFileManager()
            }

            ToolsType.PRINT -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_tool", true,
                    "action_type" to "action",
                    "action_name" to "tool_print",
                    "feature_target" to "no"
                )
                onStoragePmsGranted = {
                    MainActivity.startMainActivity(
                        requireContext(),
                        "BACK_PRINT_GRANT_PERMISSION"
                    )
                }
                showPermissionDialogIfNeeded()
            }

            else -> {}
        }
    }

    /**
     * Private twin of onClickScreenTool, used by the create-PDF sheet's callbacks.
     */
    private fun onToolsSelectedByFlow(toolsType: ToolsType): Job = lifecycleScope.launch {
        onToolsSelected(toolsType)
    }

    /**
     * The sheet is shown on the activity's fragment manager, not this fragment's child manager,
     * and each callback routes into the same flows as the tools grid.
     */
    private fun openCreatePdfDialog() {
        CreatePdfBottomSheet().apply {
            onScanClick = { openScanFromBilling() }
            onImageToPdfClick = { showImageToPdf() }
            onBlankPdfClick = { showBlankPdfComingSoon() }
            // hasPermission is null when the fragment has no context, and the check is == false,
            // so a missing context opens the picker directly. Only a known missing access stores
            // the picker as the pending action and asks. Both ways the picker opens only after the
            // interstitial flow.
            onOpenFileClick = {
                val context = context
                val hasPermission = context?.let {
                    if (Build.VERSION.SDK_INT >= 30) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }
                if (hasPermission == false) {
                    // The explicit this@HomeFragment is needed because the code is inside the
                    // sheet's apply block.
                    this@HomeFragment.onStoragePmsGranted = {
                        showInterUsFlow {
                            openFileManager()
                        }
                    }
                    showPermissionDialogIfNeeded()
                } else {
                    showInterUsFlow {
                        openFileManager()
                    }
                }
            }
            onWordToPdfClick = { onToolsSelectedByFlow(ToolsType.WORD_TO_PDF) }
            onPdfToImageClick = { onToolsSelectedByFlow(ToolsType.PDF_TO_IMAGE) }
            onPdfToWordClick = { onToolsSelectedByFlow(ToolsType.PDF_TO_WORD) }
        }.show(requireActivity().supportFragmentManager, CreatePdfBottomSheet::class.java.simpleName)
    }

    /**
     * Shows nothing when the fragment has no context.
     */
    private fun showBlankPdfComingSoon() {
        if (context != null) {
            Toast.makeText(context, getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The activity starts only after the interstitial flow finishes, and not at all if the context
     * is gone by then.
     */
    private fun showImageToPdf() {
        showInterUsFlow {
            val context = context
            context?.startActivity(Intent(getContext(), ImageToPDFActivity::class.java))
        }
    }

    /**
     * Same billing gate as the scanner tool, logging the source "click_icon".
     */
    private fun openScanFromBilling() {
        val act = activity
        if (act is SampleBaseActivity<*>) {
            act.handleGoToBilling({
                openScanScreen("click_icon")
            })
        }
    }

    private fun openFileManager() {
        // pause app-open ads while the system picker is shown
        AdConfig2.adEnabled = false
        fileManagerLauncher.launch(DocumentChangeDataSource.SUPPORTED_MIME_TYPES)
    }

    /**
     * Public entry to the interstitial flow for other code, calling onDismiss when the flow ends.
     */
    fun openInterAds(screenName: String, onDismiss: () -> Unit) {
        showInterAds(screenName, { onDismiss() })
    }

    /**
     * Uses requireContext, so it must only run while the fragment is attached.
     */
    private fun toastMessageComingSoon() {
        Toast.makeText(
            requireContext(),
            getString(R.string.this_feature_is_coming_soon),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Logs the source, marks the return from the scanner for screenName, and asks ML Kit for a
     * scanner start intent. The intent is launched through scannerLauncher, whose result goes to
     * handleActivityResult.
     */
    private fun openScanScreen(from: String) {
        AnalyticsEvents.logScannerStart(from)
        AnalyticsEvents.logScreenActive("scan_screen")
        isBackFromScan = true
        // Gallery import is allowed and only the PDF format is requested, which is why
        // handleActivityResult reads only the PDF uri of the result.
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(true)
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .build()

        // If the start intent cannot be obtained, the failure listener clears isBackFromScan and
        // shows the scan error. The success path does nothing when scannerLauncher has been nulled by
        // onDestroyView.
        GmsDocumentScanning.getClient(options).getStartScanIntent(requireActivity())
            .addOnSuccessListener { intentSender ->
                scannerLauncher?.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            }.addOnFailureListener {
                isBackFromScan = false
                context?.let { ctx ->
                    Toast.makeText(ctx, ctx.getString(R.string.scan_error), Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Passes the current screen tab as an extra and the pager's current index as the file tab, so
     * the search opens scoped to what is on screen.
     */
    private fun openSearchScreen() {
        val intent = Intent(requireActivity(), SearchActivity::class.java)
        intent.putExtra("CURRENT_DOCUMENT_TAB", homeViewModel.uiState.value.currentScreenTab)
        intent.putExtra("CURRENT_FILE_TAB", binding.viewPager.currentItem)
        startActivity(intent)
    }

    /**
     * Same pattern as the inline tool branches: log, store the restart action, ask for access.
     */
    private fun openSummaryScreen() {
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool", true,
            "action_type" to "action",
            "action_name" to "tool_summarize",
            "feature_target" to "no"
        )
        onStoragePmsGranted = {
            MainActivity.startMainActivity(
                requireContext(),
                "BACK_SUMMARY_GRANT_PERMISSION"
            )
        }
        showPermissionDialogIfNeeded()
    }

    private fun openTranslatePdfScreen() {
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool", true,
            "action_type" to "action",
            "action_name" to "tool_translate",
            "feature_target" to "no"
        )
        onStoragePmsGranted = {
            MainActivity.startMainActivity(
                requireContext(),
                "BACK_TRANSLATE_GRANT_PERMISSION"
            )
        }
        showPermissionDialogIfNeeded()
    }

    /**
     * The unlock-start event is logged only inside the pending action, once access is granted.
     */
    private fun openUnlockPdfScreen() {
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool", true,
            "action_type" to "action",
            "action_name" to "tool_unlock",
            "feature_target" to "no"
        )
        onStoragePmsGranted = {
            AnalyticsEvents.logUnlockStart("feature_tool")
            MainActivity.startMainActivity(
                requireContext(),
                "BACK_UNLOCK_GRANT_PERMISSION"
            )
        }
        showPermissionDialogIfNeeded()
    }

    /**
     * Starts the loading animation before asking the view model to save the scanned PDF under a
     * new scan file name. The SaveFileScanned and SaveFileError branches of handleEvent are where
     * this class handles a saved or failed scan.
     */
    @Throws(FileNotFoundException::class)
    private fun showDialogSaveScanFile(uri: Uri) {
        animScanHandler.sendEmptyMessage(LOADING_ANIM_SCAN_MSG)
        homeViewModel.savePdfScanned(uri, FileTypes.newScanFileName(), requireContext())
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_scanner", true,
            "action_type" to "action",
            "action_name" to "done"
        )
    }

    /**
     * Schedules the three hourly notification workers and the new-file detector. It is called from
     * checkNotifyPermission on every setupViews.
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
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST lets WorkManager run the request as ordinary work when
        // the app's expedited quota is used up, instead of dropping it.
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
     * Hourly, first run one hour after scheduling. CANCEL_AND_REENQUEUE replaces any existing
     * schedule under the same unique name, so every setupViews restarts the period and the
     * one-hour delay.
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
     * Same hourly schedule with no initial delay, so the first run can happen as soon as
     * WorkManager allows after each re-enqueue.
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
     * Same schedule as the annotate worker: hourly, with a one-hour initial delay that restarts on
     * every re-enqueue.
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
     * Builds the screen. It sets up the bars, starts ad loading, builds the pager unless a widget
     * tab request already did, handles onboarding and notification arguments, wires the bottom
     * nav, scanner, tools and buttons, schedules notifications, attaches the widget ad, and then
     * runs the ordered launch at the end.
     */
    override fun setupViews() {
        activity?.let { WindowUtils.setupSystemBars(it) }

        // The ad id for the back-in-app interstitial is fetched in a coroutine because it depends
        // on days and is read through a suspend call.
        ikInterAd.showScreenAd("inapp", AdLoadListener(1))

        lifecycleScope.launch {
            val adId = mainViewModel.getAdsIdByDays("read_file_inter_back_in_app")
            loadInterAd(adId)
        }

        // Ads are turned on on entry, undoing a disable left by a flow that was interrupted
        // before.
        AdConfig2.adEnabled = true
        binding.root.hideKeyboard()

        // The pager is built here only when no SelectFileTab event has already come in; otherwise
        // that event's branch owns the setup.
        if (!isOpenFromWidget) {
            setupViewPager()
        }

        // The typed getParcelable is used on API above 33 and the deprecated untyped one
        // otherwise.
        val feature = arguments?.let {
            if (Build.VERSION.SDK_INT > 33) {
                it.getParcelable("JobOrFeature", JobOrFeature::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("JobOrFeature")
            }
        }
        newOnBoardAction = feature
        // An onboarding action that does not wait for permission runs immediately, and its
        // argument is removed so a rebuilt view does not run it again. One that waits for
        // permission is only kept in newOnBoardAction.
        if (feature != null && !feature.isAllowPermission) {
            handleActionFromNewOnboard(feature)
            arguments?.remove("JobOrFeature")
        }

        setupBottomNav()

        setupScan()

        initToolsLayout()
        initAction()

        // May schedule the notification workers now, if notification permission is already held.
        checkNotifyPermission()

        // detach the container and the ad view from any FrameLayout parent before re-adding the ad view
        val widgetAdContainer = binding.widgetAdContainer
        (widgetAdContainer.parent as? FrameLayout)?.removeView(widgetAdContainer)
        // Removing the container and the ad view from their old FrameLayout parents lets the same
        // lazy ad view be added again after a view rebuild without failing because it already has
        // a parent.
        val adView = widgetAdView
        (adView.parent as? FrameLayout)?.removeView(adView)
        binding.widgetAdContainer.addView(widgetAdView)
        showAdsByFlow()

        // Null when there are no arguments and 0 when the key is missing; neither matches a branch
        // below, so nothing is logged.
        val screenNotifyId = arguments?.getInt("feature_id", 0)
        arguments?.getString("noti_content")
        // Each known feature id logs a notification click with its own noti_type. Unknown ids log
        // nothing.
        when (screenNotifyId) {
            100214 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click",
                    "noti_type" to "continue_read"
                )
            }

            100216 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click",
                    "noti_type" to "password_feature"
                )
            }

            100215 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click",
                    "noti_type" to "helpful_annotate"
                )
            }

            100217 -> {
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "notification", true,
                    "action_name" to "click",
                    "noti_type" to "scan_feature"
                )
            }
        }

        // The steps run in order and the welcome-back dialog blocks the rest until it is closed.
        // An external scan request opens the scanner and stops. A notification launch navigates
        // and stops. Only when neither applies does the update check run. For example, a start
        // from the scan notification opens the scanner and never checks for updates in that pass.
        lifecycleScope.launch {
            handleWelcomeBack()
            handleSADSession()

            val isStartScanFromExternal =
                arguments?.getBoolean("is_start_scan_from_external", false) == true

            // The flag is removed after use so a rebuilt view does not open the scanner again.
            if (isStartScanFromExternal) {
                openScanScreen("external")
                arguments?.remove("is_start_scan_from_external")
                return@launch
            }
            if (arguments?.getBoolean("is_start_app_from_notification", false) == true) {
                checkHomeNavigateAction(screenNotifyId)
                return@launch
            }
            handleUpdateApp()
        }
    }

    /**
     * Public. Id 100217 opens the scanner and id 100216 opens ProtectPdfActivity, and both then
     * remove the notification arguments so a rebuilt view does not repeat the navigation. Any
     * other id does nothing and leaves the arguments in place.
     */
    fun checkHomeNavigateAction(featureId: Int?) {
        when (featureId) {
            100217 -> {
                AnalyticsEvents.logScreenFromNotification("scan_screen")
                openScanScreen("notification")
                arguments?.remove("feature_id")
                arguments?.remove("is_start_app_from_notification")
            }

            100216 -> {
                AnalyticsEvents.logScreenFromNotification("protect_pdf_screen")
                startActivity(Intent(requireContext(), ProtectPdfActivity::class.java))
                arguments?.remove("feature_id")
                arguments?.remove("is_start_app_from_notification")
            }
        }
    }

    /**
     * Launches the request only when media permissions are missing, and its result is ignored.
     */
    private fun requestImagePermission() {
        if (!requireContext().hasMediaPermissions()) {
            requestImagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * being created, before it is STARTED, as the Activity Result API requires.
     */
    private val requestImagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Picks the bottom banner style from a view-model flag: a custom native layout with its own
     * placement name, or the standard widget ad. Both show the shimmer layout while loading.
     */
    private fun showAdsByFlow() {
        lifecycleScope.launch {
            val isEnableTestNativeDay2 = mainViewModel.isEnableTestNativeDay2()
            if (isEnableTestNativeDay2) {
                widgetAdView.showWidgetNativeCustom(
                    "home_banner_bottom_after",
                    R.layout.shimmer_loading_banner,
                    NativeBannerBottomBinding.inflate(LayoutInflater.from(requireContext()))
                ) {}
            } else {
                widgetAdView.showWidgetAd(
                    R.layout.shimmer_loading_banner,
                    "home_banner_bottom"
                )
            }
        }
    }

    /**
     * Three collectors tied to the view lifecycle. The event flow can carry other types, and only
     * HomeAction values reach handleEvent.
     */
    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                homeViewModel.uiState.collect { handleHomeUiState(it) }
            },
            {
                documentViewModel.getUiState().collect { handleDocumentUiState(it) }
            },
            {
                homeViewModel.getEventFlow().collect { if (it is HomeAction) handleEvent(it) }
            }
        )
    }

    /**
     * Picks the toolbar colour, which is the home colour on the tools tab and the file type's
     * colour otherwise. It then posts the window and tab-strip changes to the decor view, so they
     * apply after the current layout pass.
     */
    private fun updateToolbarColor(isShowToolsTab: Boolean = false) {
        val currentFileTab =
            homeViewModel.uiState.value.currentFileTab
        val color = requireContext().getColor(
            if (isShowToolsTab) {
                R.color.color_tab_view_home
            } else {
                when (currentFileTab) {
                    FileTab.ALL -> R.color.color_tab_view_home
                    FileTab.HWP -> R.color.color_tab_view_hwp
                    FileTab.PDF -> R.color.color_tab_view_pdf
                    FileTab.WORD -> R.color.color_tab_view_word
                    FileTab.EXCEL -> R.color.color_tab_view_excel
                    FileTab.PPT -> R.color.color_tab_view_ppt
                }
            }
        )
        requireActivity().window.let { window ->
            window.decorView.post {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // On API above UPSIDE_DOWN_CAKE the status bar colour is not set directly. The
                // decor view's background becomes the two-colour drawable, whose top half shows
                // behind the status bar. Older versions set statusBarColor.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            color, color, Color.WHITE
                        )
                    ).apply {
                        cornerRadius = 0f
                    }
                    window.decorView.background =
                        createTwoColorDrawable(color, Color.WHITE)
                } else {
                    @Suppress("DEPRECATION")
                    window.statusBarColor = color
                }

                binding.toolbarBackground.setBackgroundColor(color)

                binding.tabLayout.apply {
                    // The first state set applies to the selected tab and the empty one to every
                    // other tab. For example, on the All tab selected text is neutral1 and the
                    // rest neutral3, while coloured tabs use neutral5 and color_tab_unselect.
                    setTabTextColors(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
                                ),
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (currentFileTab == FileTab.ALL) R.color.neutral3 else R.color.color_tab_unselect
                                )
                            )
                        )
                    )
                    setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (currentFileTab == FileTab.ALL) R.color.primary else R.color.neutral5
                        )
                    )
                }

                // Dark status bar icons are used on the All tab and the tools tab, where the
                // toolbar uses the home colour, and light icons on the other file-type colours.
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                    currentFileTab == FileTab.ALL || isShowToolsTab
            }
        }
    }

    /**
     * Two solid rectangles: the top one fills the whole drawable and the bottom one starts halfway
     * down the screen, so the lower half shows bottomColor. For example, with heightPixels 2400
     * the bottom layer is inset by 1200 from the top.
     */
    fun createTwoColorDrawable(topColor: Int, bottomColor: Int): Drawable {
        val topDrawable = ShapeDrawable(RectShape()).apply {
            paint.color = topColor
        }

        val bottomDrawable = ShapeDrawable(RectShape()).apply {
            paint.color = bottomColor
        }

        val layerDrawable = LayerDrawable(arrayOf(topDrawable, bottomDrawable))
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 0, requireContext().resources.displayMetrics.heightPixels / 2, 0, 0)

        return layerDrawable
    }

    /**
     * Switches between the document view and the tools panel. The app bar stops collapsing on the
     * tools tab. The scan button set here is overridden afterwards by handleHomeUiState.
     */
    private fun updateUiOnTabChange(isShowToolsTab: Boolean) {
        binding.apply {
            clToolsView.isVisible = isShowToolsTab
            bottomNav.binding.btnScan.isVisible = !isShowToolsTab
            bottomNav.setBottomScrollCoordinatorBehavior(!isShowToolsTab)

            collapsingToolbarLayout.updateLayoutParams<AppBarLayout.LayoutParams> {
                // 7 = scroll | exitUntilCollapsed | enterAlways
                scrollFlags = if (isShowToolsTab) 0 else 7
            }

            btnSearch.isVisible = !isShowToolsTab
            btnSelect.isVisible = !isShowToolsTab
            btnSort.isVisible = !isShowToolsTab
        }
        updateTextColorToolbar(isShowToolsTab)
        updateTintColorIconToolbar(isShowToolsTab)
    }

    private fun updateTextColorToolbar(isShowToolsTab: Boolean = false) {
        val currentFileTab =
            homeViewModel.uiState.value.currentFileTab
        // The plain title goes over a coloured file-type toolbar; the coloured title goes over the
        // All tab and the tools tab.
        binding.title.setText(
            if (currentFileTab != FileTab.ALL && !isShowToolsTab) {
                R.string.app_title
            } else {
                R.string.app_title_color
            }
        )
        binding.selectCount.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
        ))

        binding.btnSelectAll.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
        ))
    }

    /**
     * Every toolbar icon is neutral1 on the All tab and neutral5 on the other tabs, except the
     * select icon, which stays neutral1 on the tools tab as well.
     */
    private fun updateTintColorIconToolbar(isShowToolsTab: Boolean = false) {
        val currentFileTab =
            homeViewModel.uiState.value.currentFileTab
        binding.icPremium.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
            )
        )

        binding.icSearch.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
            )
        )
        binding.icSort.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
            )
        )

        binding.icSelect.setColorFilter(
            ContextCompat
                .getColor(
                    requireContext(),
                    if (currentFileTab != FileTab.ALL && !isShowToolsTab) {
                        R.color.neutral5
                    } else {
                        R.color.neutral1
                    }
                )
        )

        binding.icSetting.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (currentFileTab == FileTab.ALL) R.color.neutral1 else R.color.neutral5
            )
        )
        val iconRes =
            if (currentFileTab == FileTab.ALL) R.drawable.ic_selectable else R.drawable.ic_selectable_white
        // Only the end (right) drawable is set; 0 removes the other three.
        binding.btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            iconRes,
            0
        )
    }

    /**
     * Swaps the normal toolbar and the selection toolbar with INVISIBLE, which keeps their space,
     * but hides the bottom action bar with GONE. Swiping between pages is disabled while
     * selecting, so the selection stays on one file type.
     */
    private fun updateUiOnSelectedModeChange(isSelectMode: Boolean) {
        val binding = this.binding
        val selectTitleBar = binding.toolbarPrimary
        if (!isSelectMode) {
            selectTitleBar.visibility = android.view.View.VISIBLE
        } else {
            selectTitleBar.visibility = android.view.View.INVISIBLE
        }
        binding.viewPager.isUserInputEnabled = !isSelectMode

        val selectToolbarLayout = binding.toolbarSelection
        if (isSelectMode) {
            selectToolbarLayout.visibility = android.view.View.VISIBLE
        } else {
            selectToolbarLayout.visibility = android.view.View.INVISIBLE
        }

        val bottomSelectMode = binding.bottomAction.root
        if (isSelectMode) {
            bottomSelectMode.visibility = android.view.View.VISIBLE
        } else {
            bottomSelectMode.visibility = android.view.View.GONE
        }

        // The select button shows outside select mode only with storage access and a non-empty
        // current list, since an empty list has nothing to select.
        binding.btnSelect.apply {
            isVisible = if (!isSelectMode) {
                val context = requireContext()
                val checkPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager().not()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                }
                !checkPermission && getCurrentDocumentList().isNotEmpty()
            } else {
                false
            }
        }
    }

    /**
     * Looks up the current file tab's page by the tag "f" plus its index, the tag scheme
     * ViewPager2's FragmentStateAdapter uses when item ids equal positions. Returns null when that
     * page has not been created.
     */
    fun getCurrentDocumentFragment(): DocumentListFragment? {
        val fragment = childFragmentManager
            .findFragmentByTag("f${homeViewModel.uiState.value.currentFileTab.index}")
        return fragment as? DocumentListFragment
    }

    /**
     * A new adapter is created on every call.
     */
    private fun setupViewPager(): FragmentHomeBinding {
        return binding.also { binding ->
            val viewPager = binding.viewPager
            tabDocumentViewPagerAdapter = FileTabAdapter(this, true)
            viewPager.adapter = tabDocumentViewPagerAdapter
            // Keeps two pages on each side alive, so neighbouring file types do not reload when
            // swiped to.
            viewPager.offscreenPageLimit = 2

            val tabLayout = binding.tabLayout
            val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tabDocumentViewPagerAdapter?.let {
                    tab.setText(it.getTabTitleRes(position))
                }
            }
            tabLayoutMediator.attach()

            // A tab click jumps the pager without the smooth scroll the mediator would otherwise
            // use.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewPager.setCurrentItem(tab.position, false)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            viewPager.registerOnPageChangeCallback(HomePageChangeCallback(this))

            // Opens on the file tab stored in the view model, which survives view rebuilds because
            // the view model is activity-scoped.
            viewPager.setCurrentItem(homeViewModel.uiState.value.currentFileTab.index, false)

            // Posted so the page fragment exists before it is told it became visible.
            viewPager.post {
                val index = homeViewModel.uiState.value.currentFileTab.index
                val fragment = childFragmentManager.findFragmentByTag("f$index") as? DocumentListFragment
                fragment?.onPageVisibilityChanged(true)
            }
            isSetupViewPagerSuccess = true
        }
    }

    /**
     * Maps each bottom-nav tab view to its ScreenTab and hands the map to setOnTabClick.
     */
    private fun setupBottomNav() {
        binding.bottomNav.binding.apply {
            setOnTabClick(
                mapOf(
                    tabAll to ScreenTab.ALL,
                    tabRecent to ScreenTab.RECENT,
                    tabFavorite to ScreenTab.FAVORITE,
                    tabTools to ScreenTab.TOOLS,
                )
            )
        }
    }

    private fun setOnTabClick(tabs: Map<LinearLayout, ScreenTab>) {
        for (tab in tabs.entries) {
            tab.key.setClickAction(true) {
                // A tap on the tab that is already selected does nothing. Otherwise the switch is
                // logged and animated before the view model changes, then the new tab is stored,
                // which triggers handleHomeUiState.
                if (homeViewModel.uiState.value.currentScreenTab != tab.value) {
                    handleTrackingFileTab(homeViewModel.uiState.value.currentFileTab, tab.value)
                    homeViewModel.selectScreenTab(tab.value)
                }
            }
        }
    }

    /**
     * Called from setupViews. The launcher's result handler is handleActivityResult.
     */
    private fun setupScan() {
        scannerLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            handleActivityResult(result)
        }
    }

    /**
     * Every interstitial in this class that runs before an action uses the
     * "click_function_tool_us" placement.
     */
    private fun showInterUsFlow(onAction: () -> Unit) {
        showInterAds("click_function_tool_us", { onAction() })
    }

    /**
     * Registered at construction, as the Activity Result API requires. A cancelled pick returns
     * null and only re-enables ads. A chosen uri goes to the view model, and the success and error
     * events in handleEvent re-enable ads.
     */
    private val fileManagerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let {
                homeViewModel.openDocumentFromFileManager(it)
            } ?: run { AdConfig2.adEnabled = true }
        }

    /**
     * Uses the same storage test as the rest of this class. When access is held, the pending
     * action runs at once and stays set. Otherwise ads are turned off and a dialog is shown whose
     * confirm button calls requestStoragePms; the pending action then waits for onAllowPermission.
     */
    private fun showPermissionDialogIfNeeded() {
        val context = requireContext()
        val isAllPMsGranted = if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (isAllPMsGranted) {
            onStoragePmsGranted?.invoke()
        } else {
            AdConfig2.adEnabled = false
            DialogDenyPermission.show(childFragmentManager) {
                requestStoragePms()
            }
        }
    }

    /**
     * With no activity the app exits directly. Otherwise the exit sheet is shown on the activity's
     * fragment manager.
     */
    private fun showExitSheet() {
        val fm = activity?.supportFragmentManager ?: return mainViewModel.onExitApp(true)
        // show() throws once state is saved, so the sheet is then committed allowing state loss.
        if (fm.isStateSaved) fm.beginTransaction().add(ExitBottomSheet(), "").commitAllowingStateLoss()
        else ExitBottomSheet().show(fm, "")
    }

    /**
     * Overrides the base class's back handling for this screen.
     */
    override fun onBackPressed() {
        // Back is swallowed while a scan is in progress. In select mode it only leaves select
        // mode. Otherwise it goes to the back ad flow, and only when the activity is a
        // SampleBaseActivity.
        if (isScanning) return
        val isSelectMode = homeViewModel.uiState.value.isSelectMode
        if (isSelectMode) {
            handleChangeSelectMode(false)
            return
        }
        val act = activity
        if (act is SampleBaseActivity<*>) {
            // A dismissed back ad leaves through the exit screen; when none shows, the exit sheet
            // asks first.
            act.showBackAppInterAd(object : AdShowCallback {
                // A back ad that failed to show falls back to the exit sheet. A timeout or a shown
                // ad does nothing here; leaving waits for the dismiss callback.
                override fun onAdsDismiss() { mainViewModel.onExitApp(true) }
                override fun onAdsShowFail(error: IKAdError) { showExitSheet() }
                override fun onAdsShowTimeout() {}
                override fun onAdsShowed() {}
            })
        }
    }

    /**
     * Checked in order: the first read returns "home", a read right after a scanner launch returns
     * null once, and later reads are built from the tabs. For example, Favorite on the Word tab
     * gives "favorite_" plus that tab's typeName plus "_tab", and the tools tab always gives
     * "ft_tool".
     */
    override val screenName: String? get() {
        if (isFirstOpenHome) {
            isFirstOpenHome = false
            return "home"
        }
        if (isBackFromScan) {
            isBackFromScan = false
            return null
        }
        return when (homeViewModel.uiState.value.currentScreenTab) {
            ScreenTab.ALL -> {
                "all_file_${homeViewModel.uiState.value.currentFileTab.typeName}_tab"
            }

            ScreenTab.RECENT -> {
                "recent_${homeViewModel.uiState.value.currentFileTab.typeName}_tab"
            }

            ScreenTab.FAVORITE -> {
                "favorite_${homeViewModel.uiState.value.currentFileTab.typeName}_tab"
            }

            ScreenTab.TOOLS -> {
                "ft_tool"
            }
        }
    }

    /**
     * Each resume re-checks the onboarding set-app-default case, which matters after returning
     * from the scanner or the settings page, and reloads the widget ad.
     */
    override fun onResume() {
        super.onResume()
        handleSADOpenFromOnboard()
        widgetAdView.reCallLoadAdView()
    }

    /**
     * Called after the user answers the storage request. The pending action runs only if access is
     * now held, and is cleared after running so a later grant does not repeat it. When access is
     * still missing, it stays for the next attempt.
     */
    override fun onAllowPermission() {
        getContext()?.let {
            val isAllPMsGranted = if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (isAllPMsGranted) {
                onStoragePmsGranted?.invoke()
                onStoragePmsGranted = null
            }
        }
    }

    /**
     * View-bound state is released before super.onDestroyView. Removing the handler messages stops
     * a queued loading or success message from touching a destroyed view.
     */
    override fun onDestroyView() {
        scannerLauncher = null
        animScanHandler.removeCallbacksAndMessages(null)
        layoutLoadingScanBinding = null
        tabDocumentViewPagerAdapter = null
        super.onDestroyView()
    }

    /**
     * Hides the premium button once the user is premium. Nothing here shows it again when premium
     * ends.
     */
    override fun onPremiumStatusChanged(isPremium: Boolean) {
        if (isPremium && isAdded && !isDetached) {
            binding.btnPremium.isVisible = false
        }
    }

    /**
     * The premium button shows only for the IAP script type and a user who is not premium. The
     * added and not-detached check avoids touching the binding when the fragment has no view.
     */
    override fun onConfigScriptIapInAppChange(type: ScriptIapInAppType) {
        if (isAdded && !isDetached) {
            binding.apply {
                val isShowSubs =
                    type == ScriptIapInAppType.IAP && !isUserPremium()
                btnPremium.isVisible = isShowSubs
            }
        }
    }
}
