/*
 * Lists the device's PDFs that are not yet password-protected, lets the user pick one, asks for a
 * password and starts locking it through the shared DocumentViewModel. Documents arrive from
 * viewModel.getUiState() and are filtered in handleListPdf before reaching the adapter. A row tap
 * or a preselected document opens showPasswordDialog, which calls lockPdfFile; the resulting
 * LockPdfResult on eventFlow hides the loading dialog and is handled by onLockPdfCompleted. Both
 * view models are activity-scoped, so the search query, the lock job and ProtectPdfViewModel's
 * search mode, preselected item and entry source are shared with the host activity.
 * Storage-permission banners and ad placements surround this flow.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf

import com.app.util.AppUtils.navigateToMain
import com.app.protectpdf.ProtectPdfFragmentBase
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.ads2.AdLogger
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.app.pdf.formatFileSize
import com.app.pdf.isPdfLocked
import com.app.document.LockPdfResult
import com.dortalor.pdf.reader.presentation.document.ToolResultStatus
import com.app.document.PdfActionResult
import com.app.document.SuccessResult
import androidx.core.widget.addTextChangedListener
import com.app.protectpdf.DocumentAdapter
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.changeVisibility
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showKeyboard
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.binding.FragmentProtectPdfBinding
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.utils.isPasswordNotEmpty
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ProtectPDFFragment :
    ProtectPdfFragmentBase<FragmentProtectPdfBinding>(FragmentProtectPdfBinding::inflate) {
    /**
     * Used only in onBackPressed to record a return from the onboarding entry point.
     */
    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    override val screenName: String? get() {
        return "protect_pdf_screen"
    }

    override val statusBarColor: Int? get() {
        return R.color.neutral5
    }

    override val isLightStatusBar: Boolean get() {
        return true
    }

    /**
     * Activity-scoped, so the document list, the search query and lock cancellation live beyond
     * this fragment's view.
     */
    val viewModel: DocumentViewModel by activityViewModels()
    val protectViewModel: ProtectPdfViewModel by activityViewModels()
    /**
     * NONE skips synchronization, so the loading dialog must be created and touched only from one
     * thread; here only main-thread callbacks use it.
     */
    private val loadingDialogManager: LoadingDialogManager by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(this)
    }

    private val pdfFileAdapter: DocumentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocumentAdapter(::handleClickItem)
    }

    /**
     * Single selection by position: tapping row 2 of four yields selection flags false, false,
     * true, false. The dialog then opens for the tapped document either way.
     */
    private fun handleClickItem(positionChanged: Int, document: DocumentItem) {
        val currentList = pdfFileAdapter.currentList.mapIndexed { index, pdfFile ->
            pdfFile.copy(isSelected = (positionChanged == index))
        }
        pdfFileAdapter.submitList(currentList)
        showPasswordDialog(document)
    }

    /**
     * Runs one async check per item on the IO dispatcher. awaitAll keeps input order, so zip pairs
     * each Boolean with its own item. For example, [a.pdf unlocked, b.docx, c.pdf locked] gives
     * [true, false, false] and keeps only a.pdf. The extension test short-circuits, so isPdfLocked
     * only runs for PDF paths.
     */
    suspend fun handleListPdf(data: List<DocumentItem>) {
        val listPdfUnlocked: List<DocumentItem> = withContext(Dispatchers.IO) {
            val deferred: List<Deferred<Boolean>> = data.map { item ->
                async {
                    // Keep only PDF files that are not password protected yet
                    FileTypes.PDF_EXTENSIONS.any { item.path.endsWith(it, ignoreCase = true) } &&
                            !isPdfLocked(item.path)
                }
            }
            val results: List<Boolean> = deferred.awaitAll()

            results.zip(data)
                .filter { it.first }
                .map { it.second }
        }

        // Back on the caller's dispatcher here. Submitting the freshly filtered items replaces the
        // list, so any earlier selection flag is lost.
        pdfFileAdapter.submitList(listPdfUnlocked)

        binding.run {
            flLoading.changeVisibility(View.GONE)
            // The empty-state image shows whenever no unlocked PDF remains, including when the
            // input list is empty.
            imgNoFile.changeVisibility(if (listPdfUnlocked.isEmpty()) View.VISIBLE else View.GONE)
        }
    }

    private fun initAction() {
        binding.run {
            btnBack.setClickAction(true) {
                // The back action waits for the interstitial: onBackPressed runs only from the
                // dismiss callback.
                openInterAds { onBackPressed() }
            }

            btnSearch.setClickAction(true) {
                protectViewModel.toggleSearch()
            }

            btnClear.setClickAction(true) {
                searchInput.text?.clear()
            }

            // Every edit pushes the query to DocumentViewModel. The filtered list comes back
            // through getUiState into handleListPdf.
            searchInput.addTextChangedListener(afterTextChanged = { viewModel.updateSearchQuery(it.toString()) })

            loadingDialogManager.run {
                // Dismissing the loading dialog cancels the lock operation held in the view model.
                setOnDismissListener {
                    viewModel.cancelLockPdfFile()
                }
            }

            openSettingBinding.btnOpen.setClickAction(true) {
                requestStoragePms()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a lazy fragment field that outlives the view, so it is detached here to
        // stop it referencing the destroyed RecyclerView.
        binding.rcvPDF.adapter = null
        super.onDestroyView()
    }

    override fun setupViews() {
        with(binding) {
            val context = context
            // The banner shows only when a context exists and storage access is missing. On API 30
            // and later that means all-files access; below that, both the read and write
            // permissions are required.
            if (context != null && !(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Environment.isExternalStorageManager()
                        } else {
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(
                                        context,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ) == PackageManager.PERMISSION_GRANTED
                        })
            ) {
                bannerRequestPermission.layout.changeVisibility(View.VISIBLE)
            } else {
                bannerRequestPermission.layout.changeVisibility(View.GONE)
            }
            bannerRequestPermission.action.setOnClickListener {
                AdLogger.adEnabled = false
                requestStoragePms()
            }

            rcvPDF.run {
                setHasFixedSize(true)
                adapter = pdfFileAdapter
            }

            addWidgetAdView(binding.flContainerAds) { adView ->
                showWidgetAd(adView, "lock_file_banner") {
                    // The ad callback can arrive after the fragment is detached, so the view is
                    // only touched while isAdded.
                    if (isAdded) {
                        adView.changeVisibility(View.GONE)
                    }
                }
            }
            initAction()
            // Preselect the document passed to this screen and open the password dialog
            protectViewModel.documentItem?.let {
                lifecycleScope.launch {
                    // selectDocumentItem matches the row by documentId in the adapter's current
                    // list. The row is highlighted only if the list has arrived within this
                    // one-second delay, but the dialog opens in any case.
                    delay(1000)
                    selectDocumentItem(it)
                }
            }

            AdLogger.preloadNativeAd("lock_success_native", null)

            (activity as? SampleBaseActivity<*>)?.preloadRewardAd("lock_file_reward")
        }
    }

    /**
     * After permission is granted, ProtectPdfActivity is relaunched with CLEAR_TOP and SINGLE_TOP.
     * An existing top instance therefore receives the intent in onNewIntent instead of a new
     * instance being created. syncDocument then rescans the documents.
     */
    override fun onAllowPermission() {
        super.onAllowPermission()
        binding.bannerRequestPermission.layout.changeVisibility(View.GONE)
        requireContext().apply {
            startActivity(Intent(this, ProtectPdfActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                it.putExtra(
                    "BACK_FROM_SCREEN",
                    "BACK_HOME_GRANT_PERMISSION"
                )
            })
        }
        viewModel.syncDocument {}
    }

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                // Only SuccessResult states update the list; any other state leaves the current
                // rows untouched.
                viewModel.getUiState().collect { state ->
                    (state as? SuccessResult)?.data?.let { handleListPdf(it) }
                }
            },
            {
                // LockPdfResult events are handled first and then hide the loading dialog. Other
                // PdfActionResult events return early inside onLockPdfCompleted.
                viewModel.eventFlow.collect { event ->
                    if (event is PdfActionResult) onLockPdfCompleted(event)
                    if (event is LockPdfResult) loadingDialogManager.hideLoading()
                }
            },
            {
                protectViewModel.uiState.collect { state ->
                    with(binding) {
                        // Entering search mode reapplies whatever is in the input. Leaving it
                        // sends an empty query so the full list returns.
                        if (state.searchMode) {
                            searchInput.showKeyboard()
                        } else {
                            searchInput.hideKeyboard()
                        }
                        tvTitle.changeVisibility(if (state.searchMode) View.GONE else View.VISIBLE)
                        searchInput.changeVisibility(if (state.searchMode) View.VISIBLE else View.GONE)
                        btnClear.changeVisibility(if (state.searchMode) View.VISIBLE else View.GONE)
                        viewModel.updateSearchQuery(if (state.searchMode) searchInput.text.toString() else "")
                    }
                }
            },
            {
                // This block reads the permission state once, when collection starts; it does not
                // observe changes.
                binding.openSettingBinding.root.run {
                    if (isShowAddMoreLayout()) {
                        changeVisibility(View.VISIBLE)
                    } else {
                        changeVisibility(View.GONE)
                    }
                }
            }
        )
    }

    /**
     * True when storage access is missing, using the same API-level split as the banner check in
     * setupViews.
     */
    private fun isShowAddMoreLayout(): Boolean {
        return requireContext().run {
            !if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    private fun onLockPdfCompleted(event: PdfActionResult) {
        with(binding) {
            // Any result that is not a LockPdfResult is ignored.
            val data = (event as? LockPdfResult) ?: return@with
            when (data.status) {
                ToolResultStatus.SUCCESS -> {
                    // The success notification is sent only after the interstitial callback runs,
                    // and only if the result carries a document.
                    showInterAds(
                        "lock_file_done",
                        { data.documentItem?.let { protectViewModel.sendProtectSuccess(it) } },
                        feature = AppFeature.LOCK
                    )
                }

                ToolResultStatus.ERROR -> {
                    message.run {
                        text = getString(R.string.set_password_failed)
                        setBackgroundResource(R.drawable.bg_pdf_edit_info_view_r32)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_pdf_edit_copy_done,
                            0,
                            0,
                            0
                        )
                    }
                    // The error message is shown only while the fragment is attached and its state
                    // is not saved. It hides itself after 3000 ms.
                    if (isAdded && !isDetached) {
                        if (!parentFragmentManager.isStateSaved && activity != null) {
                            message.changeVisibility(View.VISIBLE)
                            message.postDelayed({ message.changeVisibility(View.GONE) }, 3000L)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun onDestroy() {
        // Clears the query in the activity-scoped view model so the next screen does not inherit
        // this filter.
        viewModel.updateSearchQuery("")
        super.onDestroy()
    }

    override fun onBackPressed() {
        with(binding) {
            // While the search input has focus, back closes search instead of leaving.
            // toggleSearch flips the mode, which works because the input is visible only in search
            // mode.
            if (searchInput.hasFocus()) {
                searchInput.clearFocus()
                searchInput.hideKeyboard()
                viewModel.updateSearchQuery("")
                protectViewModel.toggleSearch()
                return
            }
        }

        // Marks the back navigation only when the screen was opened with the "feature_new_onboard"
        // source.
        if (protectViewModel.openFromNewBrOnBoard != null && protectViewModel.openFromNewBrOnBoard == "feature_new_onboard") {
            setAppDefaultManager.setBackFromProtectScreenShow(true)
        }

        // Every other back press leaves for the main screen.
        requireActivity().navigateToMain()
    }


    private fun openInterAds(onDismiss: () -> Unit) {
        showInterAds("click_back_function_tool", { onDismiss() })
    }

    /**
     * Unlike handleClickItem, this method selects by documentId rather than position, so it works
     * even if the list order differs.
     */
    private fun selectDocumentItem(document: DocumentItem) {
        val currentList = pdfFileAdapter.currentList.map { pdfFile ->
            pdfFile.copy(isSelected = pdfFile.documentId == document.documentId)
        }
        pdfFileAdapter.submitList(currentList)
        showPasswordDialog(document)
    }

    /**
     * The Boolean returned from onFinish reports whether the password was accepted; an empty
     * password returns false and starts nothing. The loading dialog, analytics and lockPdfFile run
     * inside handleStartFeatureWithAdsCondition with the done and reward placements. Cancelling
     * clears every selection flag.
     */
    private fun showPasswordDialog(document: DocumentItem) {
        PasswordDialog.show(
            fm = childFragmentManager,
            title = document.name,
            header = R.string.set_password,
            msg = R.string.set_a_password_to_protect,
            cancelField = R.string.password_is_empty,
            onFinish = { password ->
                if (isPasswordNotEmpty(password)) {
                    (activity as? SampleBaseActivity<*>)?.handleStartFeatureWithAdsCondition(
                        AppFeature.LOCK,
                        {
                            loadingDialogManager.showLoading(
                                context?.getString(R.string.setting_password_pdf),
                                true,
                            )
                            AnalyticsEvents.logLockSelectFile(document.formatFileSize())
                            viewModel.lockPdfFile(document, password)
                        },
                        "lock_file_done",
                        "lock_file_reward",
                    )
                    true
                } else {
                    false
                }
            },
            onCancel = {
                val currentList = pdfFileAdapter.currentList.map { pdfFile ->
                    pdfFile.copy(isSelected = false)
                }
                pdfFileAdapter.submitList(currentList)
            }
        )
    }
}
