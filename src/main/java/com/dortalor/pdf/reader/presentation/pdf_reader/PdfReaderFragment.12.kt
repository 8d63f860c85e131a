package com.dortalor.pdf.reader.presentation.pdf_reader

import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.app.util.AnalyticsEvents
import com.common.databinding.FragmentPdfReaderBinding
import com.app.dialog.DismissibleDialog
import com.common.io.FileUtils
import com.app.logging.LoggerHolder
import com.rendarix.ui.SignatureAdapter
import com.common.utils.ScreenUtils
import com.common.view.showView
import com.dortalor.android.control.AnnotationType
import com.dortalor.android.control.PageView
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.control.ReaderView
import com.dortalor.android.libpdf.Image
import com.dortalor.android.libpdf.PDFAnnotation
import com.dortalor.android.libpdf.PDFPage
import com.dortalor.android.libpdf.Rect
import com.dortalor.android.libpdf.toPDFAnnotationData
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.notification.ContinueReadNotification
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlin.math.sqrt

@AndroidEntryPoint
class PdfReaderFragment : BaseFragment<FragmentPdfReaderBinding>() {

    private var frameAddTextView: FrameAddTextView? = null

    private var pdfReaderController: PdfReaderController? = null

    private val fadeOutToastMessageRunnable: Runnable = Runnable {
        binding.tvSubtitle.visibility = View.GONE
    }

    private val signatureAdapter by lazy {
        SignatureAdapter(::onClickSignature, ::onDeleteSignature)
    }

    private val statusBarHeight by lazy {
        ScreenUtils.getStatusBarHeight(requireContext())
    }

    private val toolbarContainerHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.dp_60)
    }

    private fun showError(
        @StringRes titleResId: Int = R.string.error,
        @StringRes subtitleResId: Int = R.string.error_file_too_large
    ) {
        if (isAdded) {
            val dialog = DismissibleDialog()
            dialog.titleResId = titleResId
            dialog.subtitleResId = subtitleResId
            dialog.onDismiss = {}
            // A dialog cannot be shown normally once the state is saved, so commit it allowing state loss
            if (childFragmentManager.isStateSaved) {
                childFragmentManager.beginTransaction()
                    .add(dialog, DismissibleDialog::class.simpleName)
                    .commitAllowingStateLoss()
            } else {
                dialog.show(childFragmentManager, DismissibleDialog::class.simpleName)
            }
        }
    }

    private fun showFrameAddText() {
        with(binding) {
            // The colour picker is hidden before the text overlay is added so the two do not show
            // at once.
            if (colorPicker.root.visibility != View.INVISIBLE) {
                colorPicker.root.visibility = View.INVISIBLE
            }
        }
        frameAddTextView = FrameAddTextView(
            lifecycle = lifecycle,
            lifecycleScope = lifecycleScope,
            context = requireContext(),
            hint = pdfReaderViewModel.uiState.value.pdfAnnotation?.contents ?: "",
            confirmListener = { text ->
                toolbarEdit.btnDone.isEnabled = true
                val uiState = pdfReaderViewModel.uiState.value
                var annotation: PDFAnnotation? = null
                val controller = pdfReaderController
                if (controller != null) {
                    val textColor = uiState.pdfAnnotation?.textColor ?: Color.BLACK
                    val pageView = controller.readerView?.displayedView as? PageView
                    controller.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
                    if (pageView != null) {
                        pageView.freeTextSize = 40f
                        val textRect = pageView.measureTextRect(text, 40f, false)
                        val core = pageView.core
                        val pageRect = core.pageBounds().toRectF()
                        // Keep the text box inside the page's right edge
                        val right = if (textRect.right > pageRect.right) pageRect.right - 40 else textRect.right
                        val frameRect = RectF(textRect.left, textRect.top, right, textRect.bottom)
                        // The displayed page is loaded first so that core.page refers to the page
                        // the text is being placed on.
                        core.loadPage(pageView.pageNumber)
                        val page = core.page as? PDFPage
                        val freeText: PDFAnnotation? = if (page == null) {
                            null
                        } else {
                            val created: PDFAnnotation = page.createAnnotationFreeText(2)
                            val rect = Rect(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom)
                            val width = frameRect.width()
                            // The size is the square root of frame area per character: the two 0.5
                            // factors cancel. For example, a 200 x 40 frame holding 20 characters
                            // gives sqrt(8000 / 20) = 20.
                            val fontSize = sqrt(frameRect.height() * width * 0.5f / text.length / 0.5f)
                            val logger = LoggerHolder.instance
                            logger.setTag("mira")
                            logger.debug("FontSize calculated: $fontSize ")
                            created.setRect(rect)
                            created.setContents(text)
                            // The annotation's text size takes an integer, so the size is
                            // truncated here, while the default appearance below keeps the exact
                            // float.
                            created.setTextSize(fontSize.toInt())
                            created.setTextColor(textColor)
                            // The appearance colour is given as red, green and blue fractions from
                            // 0 to 1, so each 0–255 channel is divided by 255. Alpha is not
                            // passed.
                            created.setDefaultAppearance(
                                "NotoSans",
                                fontSize,
                                floatArrayOf(
                                    Color.red(textColor) / 255f,
                                    Color.green(textColor) / 255f,
                                    Color.blue(textColor) / 255f
                                )
                            )
                            created.setModificationDate(Date())
                            created.update()
                            created
                        }
                        pageView.pdfAnnotations.add(freeText)
                        pageView.selectedPdfAnnotation = freeText
                        // Index 0 only holds the place until the page is refreshed; the real index
                        // is looked up below.
                        pageView.selectedAnnotationIndex = 0
                        if (freeText != null) {
                            val rect = freeText.rect
                            if (rect != null) {
                                pageView.setSelectionRect(rect.toRectF())
                                pageView.updateSelectionBox()
                                pageView.showSelection(true)
                                pageView.refreshPage()
                                // This lookup runs after refreshPage and takes the first free-text
                                // annotation on the page, which need not be the one just created.
                                // With none, the index is -1 and getOrNull yields null, so nothing
                                // is selected.
                                val annotations = pageView.annotations
                                val index = annotations.indexOfFirst { it.type == AnnotationType.TYPE_FREE_TEXT }
                                pageView.selectedAnnotationIndex = index
                                val selected = annotations.getOrNull(index)
                                if (selected != null) {
                                    pageView.selectAnnotation(selected)
                                }
                                pageView.selectedPdfAnnotation = freeText
                                annotation = freeText
                            }
                        }
                    }
                }
                if (annotation != null) {
                    pdfReaderViewModel.updatePdfAnnotation(annotation.toPDFAnnotationData())
                    val fileTypeCode = fileExtension()
                    AnalyticsTracker.trackEvent(
                        "ft_add_text",
                        true,
                        "action_type" to "action",
                        "action_name" to "add_text",
                        "feature_target" to "no",
                        "status" to "",
                        "file_type" to "PDF",
                        "file_type_code" to fileTypeCode
                    )
                }
                removeFrameAddText()
                pdfReaderController?.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
                pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.EDIT_IMAGE_AND_TEXT)
            },
            dismissListener = {
                removeFrameAddText()
            },
            deleteListener = {
                val fileTypeCode = fileExtension()
                AnalyticsTracker.trackEvent(
                    "ft_add_text",
                    true,
                    "action_type" to "action",
                    "action_name" to "delete_textbox",
                    "feature_target" to "no",
                    "status" to "",
                    "file_type" to "PDF",
                    "file_type_code" to fileTypeCode
                )
            }
        )
        binding.rootView.addView(frameAddTextView, MATCH_PARENT, MATCH_PARENT)
        // The overlay is padded at the bottom by the keyboard height so its content stays above
        // the keyboard. The insets are returned unconsumed so other views still receive them.
        frameAddTextView?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, imeBottom)
                insets
            }
        }
    }

    //region Ads
    private fun showInterAds(screen: String) {
        super.showInterAds(screen, {
            LoggerHolder.instance.debug("Inter ads closed: $screen")
        })
    }

    /**
     * Shows an interstitial ad with the logic, can handle both on ads dismiss and on error
     */
    private fun showInterAds(
        screen: String,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsShowFail: (() -> Unit)? = null
    ) {
        // A shown ad reports through onAdsDismiss and a failed one through onAdsShowFail, so
        // callers can pass the same action to both.
        super.showInterAds(screen, { isShown: Boolean ->
            if (isShown) onAdsDismiss?.invoke() else onAdsShowFail?.invoke()
        })
    }

    /**
     * onResult runs once on every path: after the ad, after a failed ad, or directly when the ad
     * may not be shown.
     */
    fun showInterAdsReadFileScript(onResult: () -> Unit) {
        lifecycleScope.launch {
            if (mainViewModel.canShowInterOptionReadFile()) {
                showInterAds("optional_read_file", {
                    onResult()
                }, {
                    onResult()
                })
            } else {
                onResult()
            }
        }
    }

    private fun showNativeAds(screen: String) {
        super.showInterCustom(screen, {
            LoggerHolder.instance.debug("Native ads closed: $screen")
        })
    }
    //endregion

    //region ShowLoadingView
    fun showProgressLoading() {
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The loading layout may still hang from an earlier parent, and a view can only be added
        // to a parent after it is removed from the old one.
        loadingLayout?.rootLayout?.parent?.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(loadingLayout?.rootLayout)
            }
        }
        binding.rootView.addView(loadingLayout?.rootLayout, layoutParams)
    }
    //endregion

    // region Toast
    private fun showToast(message: String) {
        return Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showToastMessage(drawableRes: Int? = null, @StringRes messageRes: Int, isPositive: Boolean = false) {
        val message = getString(messageRes)
        showToastMessage(drawableRes, message, isPositive)
    }

    private fun showToastMessage(drawableRes: Int? = null, message: String, isPositive: Boolean = false) {
        binding.tvSubtitle.text = message

        val backgroundRes = if (isPositive) {
            R.drawable.bg_pdf_edit_done_view_r32
        } else {
            R.drawable.bg_pdf_edit_info_view_r32
        }
        binding.tvSubtitle.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), backgroundRes))

        binding.tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(
            drawableRes?.let { ContextCompat.getDrawable(requireContext(), it) }, null, null, null
        )

        // Dropping the pending hide restarts the 2-second timer, so each new message stays visible
        // for the full time.
        binding.tvSubtitle.removeCallbacks(fadeOutToastMessageRunnable)
        binding.tvSubtitle.showView()
        binding.tvSubtitle.postDelayed(fadeOutToastMessageRunnable, 2000)
    }

    private fun toastMessageComingSoon() {
        Toast.makeText(requireContext(), getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show()
    }
    //endregion

    //region TriggerNotificationReadFile
    private fun triggerNotificationReadFile() {
        // When the fragment is detached there is no context and nothing is scheduled.
        val workManager = WorkManager.getInstance(context ?: return)
        // The work repeats hourly, with the first run one hour after scheduling.
        val workRequests = PeriodicWorkRequestBuilder<ContinueReadNotification>(1, TimeUnit.HOURS)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()
        // The work is unique under the worker's class name, and CANCEL_AND_REENQUEUE replaces any
        // existing schedule. Each call therefore restarts the hour rather than adding a second
        // job.
        workManager.enqueueUniquePeriodicWork(
            ContinueReadNotification::class.java.name,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            workRequests
        )
    }
    //endregion

    private fun validateImageAnnotation(path: String, isFromCamera: Boolean) = try {
        val bitmap = FileUtils.readBytes(path)
        val image = Image(bitmap)
        pdfReaderController?.addImageStamp(image)
        // Done is enabled only once the stamp has been added without throwing.
        binding.colorPicker.btnDone.isEnabled = true
        AnalyticsEvents.logImportImage(
            fileType = fileExtension(),
            source = if (isFromCamera) "camera" else "select_image",
            status = "success"
        )
    } catch (e: Throwable) {
        val logger = LoggerHolder.instance
        logger.setTag("ImageAnnotation")
        logger.logThrowable(e)
        AnalyticsEvents.logImportImage(
            fileType = fileExtension(),
            source = if (isFromCamera) "camera" else "select_image",
            status = "fail"
        )
        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

}
