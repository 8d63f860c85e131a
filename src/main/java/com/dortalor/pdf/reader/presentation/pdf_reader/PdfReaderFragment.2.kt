package com.dortalor.pdf.reader.presentation.pdf_reader

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.dortalor.android.control.PdfReaderController
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.InterAdsViewModel
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.utils.firebase_config.FirebaseSetAppDefaultConfig
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel
import com.app.util.AnalyticsEvents
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.dortalor.pdf.binding.LoadingTitleBinding
import com.app.viewer.PdfPreviewAdapter
import com.core.reader.AdsListener
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.rendarix.ui.SignatureAdapter
import com.app.util2.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment<DrawSignatureBinding>() {

    @JvmField
    var pdfReaderController: PdfReaderController? = null

    private fun checkSetAppDefault() {
        lifecycleScope.launch {
            val setAppDefaultManager = getSetAppDefaultManager()

            // The branches run in priority order, and each one returns, so a single call shows at
            // most one prompt. The flag is cleared before showing, so an external open triggers
            // the prompt only once.
            if (mainViewModel.getAppOpenFrom() == "external" && setAppDefaultManager.showOnExternalOpen) {
                setAppDefaultManager.showOnExternalOpen = false
                handleShowSetAppDefault()
                return@launch
            }

            val currentMainUiState = mainViewModel.uiState.value

            // Offered once when the file came from a file manager and storage access is missing
            if (currentMainUiState.isFirstSession() && setAppDefaultManager.showFromFileManager) {
                if (pdfReaderViewModel.isFromFileManager() && !setAppDefaultManager.shownForFileManager) {
                    val hasPermission = run {
                        val context = requireContext()
                        // On API 30 and higher this checks all-files access. Below that, both the
                        // read and write runtime permissions must be granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            android.os.Environment.isExternalStorageManager()
                        } else {
                            androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                            androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
                        }
                    }
                    if (!hasPermission) {
                        // This is marked as shown only when the prompt actually appears. If access
                        // is already granted, a later call can still take this branch.
                        setAppDefaultManager.shownForFileManager = true
                        handleShowSetAppDefault()
                        return@launch
                    }
                }
            }

            // The pending request is consumed before it is shown, so it fires once.
            if (setAppDefaultManager.pendingShow) {
                setAppDefaultManager.pendingShow = false
                handleShowSetAppDefault()
                return@launch
            }

            // Pre-increment, so the saved counter and the compared value are both the new count.
            // It rises on every call that gets this far, even when nothing is shown.
            val countIndex = ++setAppDefaultManager.ctaColorIndex
            val firebaseConfig = FirebaseSetAppDefaultConfig.setAppDefaultEntry.getRemoteConfig()

            // With a threshold of 3, the third call to reach here shows the prompt, and so does
            // every later call, because this code never resets the counter.
            if (countIndex >= firebaseConfig.getAfterReadFileCount()) {
                val hasPermission = run {
                    val context = requireContext()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        android.os.Environment.isExternalStorageManager()
                    } else {
                        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    }
                }

                // This branch asks for storage access to be held, which is the opposite of the
                // file-manager branch.
                if (hasPermission) {
                    handleShowSetAppDefault()
                }
            }
        }
    }

    private val onTabSelectedListener = AdsListener(this)

    private fun closeEditMode() {
        pdfReaderController?.reset()
        pdfReaderViewModel.closeEdit()
        (binding.bannerBinding.tabLayout as TabLayout).apply {
            // The listener is removed before tab 0 is selected, so resetting the tab does not
            // notify it.
            removeOnTabSelectedListener(onTabSelectedListener)
            getTabAt(0)?.select()
        }
    }

    fun configurePdfReaderController(documentItem: DocumentItem) {
        val pdfController = PdfReaderController()
        // Each call replaces the stored controller with a new one.
        pdfReaderController = pdfController
        pdfController.init(documentItem) {
            setOnPageChange()
            setOnEndDocumentAction()
            setOnDeleteAction()
            setOnHasPassword()
            setOnSearchResult()
            setOnTapDocument()
            setOnDocumentScroll()
            setOnClickChangeAnnotationColor()
            setOnClickChangeAnnotationSize()
            setOnTapAnnotation()
            setOnTapToEditTextAnnotation()
            setOnTapOutsideAnnotation()
            setOnDocumentChange()
            onFlipImageLeft()
            onFlipImageRight()
            setOnResizeAddTextChange()
        }
        pdfController.apply {
            readerView?.setOnRequestEnterFullscreen {
                pdfReaderViewModel.enterFullscreen()
            }
            // The lambda reads the state each time it is invoked, so it always reports the current
            // fullscreen flag.
            readerView?.setInFullscreen {
                pdfReaderViewModel.uiState.value.isFullscreen
            }
        }
    }

    fun convertFilePDFToWord() {
        AnalyticsEvents.logPdfToWordStart("option_read_file")
        val intent = Intent(requireActivity(), ConvertFileActivity::class.java)
        intent.putExtra("convertType", "ptw")
        intent.putExtra("ACTION_DOCUMENT_ARG", pdfReaderViewModel.uiState.value.documentItem)
        intent.putExtra("open_from_key", "option_read_file")
        startActivity(intent)
    }

    fun dismissProgressLoading() {
        binding.rootView.apply {
            // Reading loadingLayout inflates it if it was never shown. Removing a view that is not
            // a child of rootView does nothing.
            removeView(loadingLayout?.rootLayout)
        }
    }

    fun enterFullscreen() {
        // Only reading and auto-scroll modes react; any other mode leaves the layout untouched.
        if (pdfReaderViewModel.uiState.value.uiMode in arrayOf(
                PdfReaderUiMode.READ,
                PdfReaderUiMode.AUTO_SCROLL
            )
        ) {
            // With a 56dp toolbar and a 40dp status bar, the options bar slides up by 96dp.
            val fullHeight = toolbarContainerHeight + statusBarHeight
            binding.optionsLayout.animate()
                .translationY(-fullHeight.toFloat())
                .setDuration(300)
            run {
                val params = binding.flAds.layoutParams as ViewGroup.MarginLayoutParams
                // The ad's top margin goes negative by the same 96dp so it follows the toolbar off
                // screen. Unlike a translation, a margin change also shifts the layout.
                ValueAnimator.ofInt(params.topMargin, -(statusBarHeight + toolbarContainerHeight))
                    .apply {
                        addUpdateListener {
                            params.topMargin = animatedValue as Int
                            binding.flAds.requestLayout()
                        }
                        duration = 300
                        start()
                    }
            }
            binding.toolsLayout.animate()
                .translationY(statusBarHeight.toFloat())
                .setDuration(300)
            // The back button slides by the preview strip's height, not its own
            val previewPageHeight = binding.previewPageContainer.height.toFloat()
            binding.previewPageContainer.animate().translationY(previewPageHeight).setDuration(300)
                .withEndAction {
                    binding.rcvPreviewPage.isVisible = false
                    binding.previewPageContainer.isVisible = false
                }
            binding.btnBack.apply {
                animate().translationY(previewPageHeight).alpha(0f).setDuration(300)
                // Both width and height shrink from the current height, so the button is treated
                // as square.
                ValueAnimator.ofInt(height, 0).apply {
                    addUpdateListener {
                        val value = animatedValue as Int
                        layoutParams.width = value
                        layoutParams.height = value
                        requestLayout()
                    }
                    duration = 300
                    start()
                }
            }
            binding.rcvPreviewPage.isVisible = false
            binding.previewPageContainer.isVisible = false
        }
    }

    fun exitFullscreen() {
        if (pdfReaderViewModel.uiState.value.uiMode in arrayOf(
                PdfReaderUiMode.READ,
                PdfReaderUiMode.AUTO_SCROLL
            )
        ) {
            binding.optionsLayout.animate()
                .translationY(0f)
                .setDuration(300)
            run {
                val params = binding.flAds.layoutParams as ViewGroup.MarginLayoutParams
                ValueAnimator.ofInt(params.topMargin, 0).apply {
                    addUpdateListener {
                        params.topMargin = animatedValue as Int
                        binding.flAds.requestLayout()
                    }
                    duration = 300
                    start()
                }
            }
            binding.toolsLayout.animate()
                .translationY(0f)
                .setDuration(300)
            binding.apply {
                // Visibility is restored before the slide so the strip can be seen moving back in.
                rcvPreviewPage.isVisible = true
                previewPageContainer.isVisible = true
                previewPageContainer.animate().translationY(0f).setDuration(300)
                // The button always regrows to the 56dp size, whatever size it had before.
                ValueAnimator.ofInt(0, resources.getDimensionPixelSize(R.dimen.dp_56)).apply {
                    addUpdateListener {
                        val value = animatedValue as Int
                        btnBack.layoutParams.height = value
                        btnBack.layoutParams.width = value
                        btnBack.requestLayout()
                    }
                    duration = 300
                    start()
                }
                btnBack.animate().translationY(0f).alpha(1f).setDuration(300)
            }
        }
    }

    private val fadeOutToastMessageRunnable = Runnable {
        // The runnable can run after the fragment is detached, and touching the binding then would
        // fail.
        if (isAdded) {
            ViewUtils.fadeOut(binding.toastMessage)
        }
    }

    private fun fileExtension(): String {
        // "unknown" stands in when no document is loaded yet.
        return pdfReaderViewModel.uiState.value.documentItem?.extension ?: "unknown"
    }

    // ── View accessors ───────────────────────────────────────────────────────────────────────────

    private val autoScrollLayout get() = binding.autoScrollLayout

    private val bottomAnnotationLayout get() = binding.bottomAnnotationLayout
    private val bottomEditLayout get() = binding.bottomEditLayout
    val bottomSignatureLayout get() = binding.bottomSignatureLayout
    val toolbarEdit get() = binding.toolbarEdit
    private val toolbarPreview get() = binding.toolbarPreview
    private val toolbarRead get() = binding.toolbarRead

    // ── Delegates ────────────────────────────────────────────────────────────────────────────────

    val loadingDialogManager by lazy { LoadingDialogManager() }

    /**
     * This ViewModel is scoped to the fragment. The ViewModels below are shared through the
     * activity.
     */
    val pdfReaderViewModel: PdfReaderViewModel by viewModels()

    val documentViewModel: DocumentViewModel by activityViewModels()

    val interAdsViewModel: InterAdsViewModel by activityViewModels()

    val bookmarkViewModel: BookmarkViewModel by activityViewModels()

    private val loadingLayout by lazy {
        // The layout is inflated without attaching it, once, and then reused; adding it is left to
        // the caller.
        LoadingTitleBinding.inflate(LayoutInflater.from(requireContext()), binding.rootView, false)
    }

    /**
     * These lazy values are resolved on first use, which needs the fragment attached to resources.
     */
    private val statusBarHeight by lazy { resources.getDimensionPixelSize(R.dimen.dp_40) }

    private val toolbarContainerHeight by lazy { resources.getDimensionPixelSize(R.dimen.dp_56) }

    private val previewPageAdapter by lazy { PdfPreviewAdapter() }

    val signatureAdapter by lazy { SignatureAdapter() }
}
