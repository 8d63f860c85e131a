/*
 * Shows one tab of documents in a RecyclerView and handles opening, options, sorting, empty states
 * and follow-up prompts for it. Subclasses supply the tab and a final filter. bindViewModel
 * combines the document state with the home state and keeps only recent or favorite items for
 * those tabs; handleDocumentState then applies getDocumentListByFileTab and submits the result to
 * the adapter. A tap goes through select mode, a password check for locked PDFs or an HWP
 * pre-check, and then an interstitial ad. openDocument starts either ViewOtherFileActivity or
 * PdfReaderActivity through resultOpenFileLauncher, and returning from either may trigger the
 * widget suggestion.
 */
package com.dortalor.pdf.reader.presentation.document

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.document.IdleState
import com.app.document.OpenDocument
import com.app.document.PdfActionResult
import com.app.document.UiResult
import com.app.document.UpdateFavorite
import com.app.document.DocumentListAdapter
import com.app.document.DocumentOpenAdListener
import com.app.document.SuccessResult
import com.app.document.FocusClearingScrollListener
import com.app.pdf.isHwpDocument
import com.app.pdf.isPdfDocument
import com.app.pdf.isSupportedExtension
import com.app.main.MainUiState
import com.app.config.UiFlags
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.app.util.PrintFlags
import com.app.util.AppUtils.isDialogShowing
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.databinding.FragmentDocumentListBinding
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.home.HomeViewModel
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.utils.runSafely
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.SuggestRateBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import com.dortalor.pdfreader.xs.constant.MainConstant
import javax.inject.Inject
import com.sybelix.documentstate.SortSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class DocumentListFragment :
    BaseFragment<FragmentDocumentListBinding>(FragmentDocumentListBinding::inflate) {

    abstract fun getFileTab(): FileTab
    abstract fun getDocumentList(): MutableList<DocumentItem>
    /**
     * Receives a list that bindViewModel has already narrowed by screen tab, so implementations
     * only need to apply their own file-type filter.
     */
    abstract fun getDocumentListByFileTab(list: List<DocumentItem>): List<DocumentItem>
    abstract fun getNativeInListScreenName(): String
    /**
     * Scoped to the activity, so selection mode, refresh state and events are shared with every
     * fragment of the same activity that uses these view models.
     */
    internal val documentViewModel by activityViewModels<DocumentViewModel>()
    internal val homeViewModel by activityViewModels<HomeViewModel>()

    override val screenName: String?
        get() = null

    /**
     * One-shot flag: when true, the next list submission scrolls to the top and
     * scrollToTopOnListChange clears it again.
     */
    var isSorted = false

    override var isEnableBackPress: Boolean = false

    @Inject
    lateinit var rateAppManager: PrintFlags

    @Inject
    lateinit var notificationPmsManager: UiFlags

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    @Inject
    lateinit var documentActionUtils: DocumentActionUtils

    /**
     * Created once per fragment instance and reused when the view is recreated; NONE skips
     * synchronization because it is only touched from the main thread.
     */
    private val documentRcvAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        DocumentListAdapter(::handleClickItem, ::handleClickOption, ::handleUnFavorite)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started; the returned result is ignored and only triggers the widget check.
     */
    private val resultOpenFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleShowAddWidget()
        }

    companion object {
        @JvmField
        var IS_SHOW_INTER_READ_OR_BACK = true
    }


    /**
     * Checks are ordered: in select mode a tap only toggles selection, a locked PDF needs the
     * password first, and an HWP file is pre-checked. Any other document goes straight to the ad
     * step.
     */
    fun handleClickItem(item: DocumentItem, isFromFileManager: Boolean = false) {
        if (documentViewModel.isSelectMode.value == true) {
            documentViewModel.toggleDocumentSelection(item)
            return
        }

        if (item.isPdfDocument() && item.isLocked) {
            // The dialog checks input through validatePassword and continues to the ad step only
            // after a correct password.
            PasswordDialog.showPasswordDialog(
                fragmentManager = childFragmentManager,
                fileName = item.name,
                onCheckPassword = { documentViewModel.validatePassword(item, it) },
                onPasswordCorrect = { handleShowAdsWhenOpenFile(item, isFromFileManager) }
            )
            return
        }

        if (item.isHwpDocument()) {
            // The pre-check runs inside the coroutine and returns before the ad step starts, so
            // the ad never shows before it finishes.
            lifecycleScope.launch {
                documentViewModel.preCheckBeforeOpenDocument(item)
                handleShowAdsWhenOpenFile(item, isFromFileManager)
            }
            return
        }

        handleShowAdsWhenOpenFile(item, isFromFileManager)

    }

    /**
     * Launched in lifecycleScope, so it is cancelled if the fragment is destroyed while the ad
     * unit id is being looked up.
     */
    private fun handleShowAdsWhenOpenFile(item: DocumentItem, isFromFileManager: Boolean = false): Job =
        lifecycleScope.launch {
            val interId = mainViewModel.getAdsIdByDays("home_inter_click_item")
            showInterAds(
                adUnitId = interId,
                listener = DocumentOpenAdListener(this@DocumentListFragment, item, isFromFileManager)
            )
        }

    fun openDocument(
        item: DocumentItem,
        isFromFileManager: Boolean = false,
        isFileSample: Boolean = false,
        workerHwpId: String? = null
    ) {
        // The recent-files update happens before either branch, so both viewers record the open.
        documentViewModel.updateDocumentRecently(item)
        // Only files whose extension is not supported and that are not HWP use the generic viewer;
        // supported types and HWP files fall through to PdfReaderActivity.
        if (item.isSupportedExtension().not() && !FileTypes.isHwpFile(item.path)) {
            val fileType = MainConstant.getFileType(item.path)
            lifecycleScope.launch {
                val intent =
                    Intent(requireActivity(), ViewOtherFileActivity::class.java).apply {
                        putExtra(ViewOtherFileActivity.SOURCE_FROM, mainViewModel.getAppOpenFrom())
                        // Any path that is neither PDF nor Word passes true. For PDF or Word
                        // paths, the view model decides whether the app is the default handler for
                        // that path.
                        putExtra(
                            ViewOtherFileActivity.IS_SET_APP_DEFAULT,
                            if (!FileTypes.isPdfFile(item.path) && !FileTypes.isWordFile(item.path)) {
                                true
                            } else {
                                mainViewModel.isSetAppDefault(item.path)
                            }
                        )
                        putExtra(ViewOtherFileActivity.IS_FILE_SAMPLE, isFileSample)
                        putExtra("path", item.path)
                        putExtra("name", item.name)
                        // Concatenation turns the file type into a String extra, whatever type
                        // getFileType returns.
                        putExtra("fileType", "" + fileType)
                        putExtra("fromAppActivity", true)
                        putExtra(
                            ViewOtherFileActivity.IS_FIRST_SESSION,
                            mainViewModel.uiState.value.isFirstSession
                        )
                        if (isFromFileManager) {
                            putExtra("IS_FROM_FILE_MANAGER", true)
                        }
                        putExtra(
                            ViewOtherFileActivity.FROM_SAD_TRACKING,
                            mainViewModel.getAppOpenFrom()
                        )
                    }
                resultOpenFileLauncher.launch(intent)
            }
            return
        }


        // The item is copied with openRecently in epoch seconds, so the list's own item stays
        // unchanged; for example, 1700000000123 ms becomes 1700000000.
        val intent = Intent(requireActivity(), PdfReaderActivity::class.java).apply {
            putExtra(
                "DOCUMENT_ITEM",
                item.copy(openRecently = System.currentTimeMillis() / 1000)
            )
            putExtra("worker_hwp_id", workerHwpId)

            if (isFromFileManager) {
                putExtra("IS_FROM_FILE_MANAGER", true)
            }
        }
        resultOpenFileLauncher.launch(intent)

    }


    /**
     * Nothing is shown while the notification permission dialog is added or in layout, and the
     * rate flow continues only if the user has not rated yet.
     */
    fun showRateDialogWithCheckCondition() {
        if (notificationPermissionDialog?.isAdded == true || notificationPermissionDialog?.isInLayout == true)
            return
        lifecycleScope.launch {
            if (!mainViewModel.isRated()) {
                handleShowRate()
            }
        }

    }

    //region Handlers
    private fun handleClickOption(item: DocumentItem) {
        // The item is selected before the sheet opens so the sheet can act on it; dismissing the
        // sheet clears the selection by passing null.
        documentViewModel.selectDocumentItem(item)
        OptionBottomSheet.showOptionSheet(
            childFragmentManager,
            { document -> handleClickItem(document) },
            { documentViewModel.selectDocumentItem(null) }
        )
    }

    private fun handleUnFavorite(item: DocumentItem) {
        documentViewModel.updateDocumentFavorite(null, item)
    }

    /**
     * The spinner shows only for IdleState, and any other state hides it; only SuccessResult
     * changes the list.
     */
    internal fun handleDocumentState(state: UiResult) {
        runSafely {
            binding.progressLoading.visibility =
                if (state is IdleState) View.VISIBLE else View.GONE
            if (state is SuccessResult) {
                // -1 stands for an empty list, so filling an empty list counts as a change of
                // first item.
                val firstDocumentIdBefore = documentRcvAdapter.currentList.firstOrNull()?.documentId ?: -1L
                // The unchecked cast assumes SuccessResult carries DocumentItems. A new ArrayList
                // gives the adapter a fresh instance to diff against.
                val list = ArrayList(getDocumentListByFileTab(state.data as List<DocumentItem>))
                // Scrolling waits for the commit callback so it runs after the diff has been
                // applied to the adapter.
                documentRcvAdapter.submitList(list) {
                    scrollToTopOnListChange(list, firstDocumentIdBefore)
                }
                updateEmptyState(homeViewModel.uiState.value.screenTab, list)
            }
        }
    }

    internal fun handleEvent(event: PdfActionResult) {
        when (event) {
            is UpdateFavorite ->
                event.optionBottomSheet?.showToastFavorite(event.isFavorite)

            is OpenDocument -> openDocument(
                event.documentItem,
                event.isOpenFileManager,
                event.isFileSample,
                event.workerHwp
            )

            // SortSuccess is matched by equality, so it is an object; other events are ignored
            // here.
            SortSuccess -> homeViewModel.applySort()
            else -> Unit
        }
    }

    internal fun handleMainState(state: MainUiState) {
        runSafely {
            documentRcvAdapter.isFirstSession = state.isFirstSession
        }
    }

    private fun handleShowRateApp() {
        runSafely { showRateDialogWithCheckCondition() }
    }

    private fun handleShowRequestNotificationPmsIfNeeded() {
        runSafely { notificationPmsManager.requestPermissionIfNeeded(this) }
    }

    /**
     * Outside the first session, the prompt is skipped unless the app is default for both the
     * first PDF extension and the last Word extension. Because && binds tighter than ||,
     * isFirstSession=false, isDefaultApp=true and isOtherDefaultApp=false returns early. In the
     * first session this check never returns.
     */
    private fun handleShowRate() {
        lifecycleScope.launch {
            val isDefaultApp = mainViewModel.isSetAppDefault(FileTypes.PDF_EXTENSIONS.first())
            val isOtherDefaultApp = mainViewModel.isSetAppDefault(FileTypes.WORD_EXTENSIONS.last())
            val isFirstSession = mainViewModel.uiState.value.isFirstSession
            if (!isDefaultApp && !isFirstSession || !isOtherDefaultApp && !isFirstSession) return@launch
            val isSetAppDefaultShowing =
                childFragmentManager.findFragmentByTag(SetAppDefaultBottomSheet.TAG) != null
            // The prompt is also held back while the set-app-default sheet is attached, so the two
            // sheets never stack.
            if (mainViewModel.shouldShowRate() && !isSetAppDefaultShowing) {
                showRateDialog()
            }
        }
    }

    private fun showRateDialog() {
        // SuggestRateBottomSheet.wasShown is shared by all instances, so once the sheet has been
        // shown no fragment shows it again.
        if (!isDialogShowing(notificationPermissionDialog) && !SuggestRateBottomSheet.wasShown) {
            runSafely { rateAppManager.showRateDialog(childFragmentManager) }
        }
    }

    /**
     * Runs after returning from a viewer. The widget suggestion appears only in the first session,
     * when the back count is exactly 3, no widget has been added and the set-default sheet is not
     * showing.
     */
    private fun handleShowAddWidget() {
        lifecycleScope.launch {
            if (!mainViewModel.uiState.value.isFirstSession) return@launch
            if (mainViewModel.getBackCount() != 3) return@launch
            if (!mainViewModel.isAddWidget()) {
                if (childFragmentManager.findFragmentByTag(SetAppDefaultBottomSheet.TAG) == null) {
                    context?.let { ctx ->
                        SuggestAddWidgetBottomSheet.show(parentFragmentManager, "back_read_file") { widget, from, des ->
                            AppUtils.requestPinWidget(ctx, widget, from, des) {}
                        }
                    }
                }
            }
        }
    }
    //endregion


    //region Empty state and message
    fun updateEmptyState(
        screenTab: ScreenTab,
        list: List<DocumentItem>
    ) {
        // The empty view is shown only when the list is empty and storage access is granted:
        // all-files access on Android 11+, or both read and write permissions on earlier versions.
        // Without access it stays hidden even when the list is empty.
        val vEmpty = binding.imgNoFile

        val ctx = context
        val isEmpty =
            list.isEmpty() && ctx != null && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            })

        if (isEmpty) {
            if (vEmpty.visibility != View.VISIBLE) vEmpty.visibility = View.VISIBLE
        } else {
            if (vEmpty.visibility != View.GONE) vEmpty.visibility = View.GONE
        }

        // While refreshing, visibility is still updated but the text and drawable keep their
        // previous values.
        if (documentViewModel.isRefreshing.value == true) return


        // RECENT and FAVORITE return right after setting their own text and image. Every other tab
        // recomputes visibility with the same rule and uses the generic no-file message.
        when (screenTab) {
            ScreenTab.RECENT -> {
                binding.imgNoFile.text = getString(R.string.no_file_recent)
                binding.imgNoFile.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.banner_no_file),
                    null,
                    null
                )
                return
            }

            ScreenTab.FAVORITE -> {
                binding.imgNoFile.text = getString(R.string.no_file_fav)
                binding.imgNoFile.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.banner_no_file_fav),
                    null,
                    null
                )
                return
            }

            else -> {
                val vEmpty = binding.imgNoFile
                val currentContext = context
                val showEmptyView =
                    list.isEmpty() && currentContext != null && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(currentContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(currentContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    })
                if (showEmptyView) {
                    if (vEmpty.visibility != View.VISIBLE) vEmpty.visibility = View.VISIBLE
                } else {
                    if (vEmpty.visibility != View.GONE) vEmpty.visibility = View.GONE
                }
                binding.imgNoFile.text = getString(R.string.no_file_found)
                binding.imgNoFile.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.banner_no_file),
                    null,
                    null
                )

            }
        }

    }
    //endregion

    //region Scroll to top
    private fun scrollToTopOnListChange(
        list: ArrayList<DocumentItem>,
        firstDocumentIdBefore: Long
    ) {
        // The commit callback can arrive after the fragment is detached, and binding would then be
        // unavailable.
        if (!isAdded) return

        // The sort flag is consumed even when the fragment is below STARTED, so a skipped scroll
        // is not retried on a later list.
        if (isSorted) {
            isSorted = false
            if (isAdded && !isDetached && isRemoving.not() && this.lifecycle.currentState >= Lifecycle.State.STARTED) {
                binding.rcvDocument.scrollToPosition(0)
            }
        }

        val firstDocumentIdAfter = list.firstOrNull()?.documentId ?: -1L
        // A different first item also scrolls to the top, for example from -1 (empty) to 42. A
        // sorted list whose first item changed scrolls twice to the same position.
        if (firstDocumentIdAfter != firstDocumentIdBefore) {
            binding.rcvDocument.scrollToPosition(0)
        }

    }
    //endregion

    //region Override BaseFragment
    override fun setupViews() {
        with(binding) {
            rcvDocument.apply {
                // Without an item animator, submitList diffs apply without change animations.
                itemAnimator = null
                adapter = documentRcvAdapter
                setHasFixedSize(true)
                setOnScrollChangeListener(FocusClearingScrollListener())
            }

            // A pull-to-refresh runs the same sync that onResume triggers.
            swipeRefresh.setOnRefreshListener { documentViewModel.syncData() }

            viewOpenFileMng.btnGo.setClickAction(true) {
                homeViewModel.openFileManager()
            }
            bannerRequestPermission.btnAllow.setOnClickListener { requestStoragePms() }
            selectMoreFilesPms.btnSelectMore.setOnClickListener { requestStoragePms() }
        }
    }

    override fun bindViewModel() {
        launchAndRepeatWithViewLifecycle(
            {
                // combine emits again when either the document state or the home tab changes, so
                // switching tabs refilters without reloading. Non-success states pass through
                // unchanged.
                combine(documentViewModel.getUiState(), homeViewModel.uiState) { documentState, homeState ->
                    when (documentState) {
                        is SuccessResult -> {
                            val all = documentState.data as List<DocumentItem>
                            val documents = when (homeState.screenTab) {
                                ScreenTab.RECENT -> all.filter { it.openRecently > 0L }
                                ScreenTab.FAVORITE -> all.filter { it.isFavorite }
                                else -> all
                            }
                            // Only the data is replaced; the refresh flag from the source state is
                            // kept.
                            SuccessResult(documents, documentState.isRefreshing)
                        }
                        else -> documentState
                    }
                }.collect { state ->
                    handleDocumentState(state)
                }
            },
            {
                documentViewModel
                    .eventFlow
                    .collect { if (it is PdfActionResult) handleEvent(it) }
            },
            {
                mainViewModel.uiState.collect { handleMainState(it) }
            },
            {
                // Pull-to-refresh is enabled only when storage access is granted, using the same
                // rule as updateEmptyState.
                val ctx = requireContext()
                binding.swipeRefresh.isEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                }
            },
            {
                handleShowRateApp()
            },
            {
                handleShowRequestNotificationPmsIfNeeded()
            },
            {
                mainViewModel.homeHideNaviagtionBar.collect { }
            }
        )

    }

    override fun onResume() {
        super.onResume()
        // Every resume resyncs, so changes made in a viewer or outside the app appear on return.
        documentViewModel.syncData()

    }

    /**
     * The spinner is shown before MainActivity restarts with the grant-permission source tag.
     */
    override fun onAllowPermission() {
        val progress = binding.progressLoading
        if (progress.visibility != View.VISIBLE) progress.visibility = View.VISIBLE
        MainActivity.start(requireContext(), "BACK_HOME_GRANT_PERMISSION")
    }

    /**
     * Only a change to premium acts. All DocumentItem.EMPTY entries are removed from the adapter
     * list, and the remaining items keep their order.
     */
    override fun onPremiumStatusChanged(isPremium: Boolean) {
        if (isPremium.not()) return
        if (isAdded.not() || isDetached) return

        val rcvCurrentList = documentRcvAdapter.currentList
        val finalList = ArrayList<DocumentItem>()
        rcvCurrentList.forEach {
            if (it == DocumentItem.EMPTY) return@forEach
            finalList.add(it)
        }
        documentRcvAdapter.submitList(finalList)
    }

    /**
     * In select mode, back only leaves select mode; otherwise it finishes the whole activity.
     */
    override fun onBackPressed() {
        if (documentViewModel.isSelectMode.value == true) {
            documentViewModel.changeSelectMode(false)
        } else {
            requireActivity().finish()
        }
    }

    /**
     * The adapter's ad flag follows page visibility, and an ad loads only when the page becomes
     * visible and an ad view holder exists.
     */
    fun onPageVisibilityChanged(isVisible: Boolean) {
        documentRcvAdapter.adEnabled = isVisible

        if (isVisible.not()) return

        documentRcvAdapter.adViewHolder?.loadAdWidget()
    }

    override fun onDestroyView() {
        // The adapter outlives the view through the lazy field, so it is detached here to keep it
        // from holding the old RecyclerView.
        binding.rcvDocument.adapter = null
        super.onDestroyView()
    }

//endregion
}
