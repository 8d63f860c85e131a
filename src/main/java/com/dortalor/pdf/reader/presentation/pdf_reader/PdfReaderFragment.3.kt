package com.dortalor.pdf.reader.presentation.pdf_reader

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.reader.action.CheckTutorial
import com.dortalor.pdf.reader.action.ChooseDocumentAction
import com.app.action.DocumentFailedEvent
import com.app.action.ErrorToastEvent
import com.dortalor.pdf.reader.action.GoToPage
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.dortalor.pdf.reader.action.InitDocument
import com.dortalor.pdf.reader.action.InvertColor
import com.dortalor.pdf.reader.action.PdfReaderMarker
import com.dortalor.pdf.reader.action.PreviewToConvert
import com.app.action.ScrollerConstraintEvent
import com.dortalor.pdf.reader.action.UpdateEditMode
import com.dortalor.pdf.reader.action.UpdateFavorite
import com.app.common.formatFileSizeKb
import com.dortalor.pdf.binding.ClearableEditBinding
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.app.tutorial.TutorialController
import com.app.util.AnalyticsEvents
import com.app.util.isDialogShowing
import com.google.android.material.tabs.TabLayout
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.control.ReaderView
import com.dortalor.android.libpdf.PDFAnnotationData
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment :
    HiltPdfReaderFragment<DrawSignatureBinding>(
        DrawSignatureBinding::inflate,
    ) {
    private var hasShowTutorial = false

    var pdfReaderController: PdfReaderController? = null

    private var currentBottomSheet: OptionReadPdfBottomSheet? = null
    private val toolbarSearch: ClearableEditBinding
        get() = binding.zoomBar

    fun handleAnnotationSelection(pdfAnnotation: PDFAnnotationData?) {
        val drawView = binding.drawView
        // The selection is applied only when the draw view is visible and an annotation was given.
        // Modes other than color and thickness are ignored.
        if (drawView.visibility == View.VISIBLE && pdfAnnotation != null) {
            when (drawView.currentMode) {
                "mode_color" -> {
                    // Type 28 annotations may fail to report a text color; fall back to black
                    val color =
                        if (pdfAnnotation.type == 28) {
                            runCatching { pdfAnnotation.textColor }.getOrDefault(Color.BLACK)
                        } else {
                            pdfAnnotation.textColor
                        }
                    if (drawView.visibility != View.VISIBLE) {
                        drawView.visibility = View.VISIBLE
                    }
                    drawView.setSelectedColor(color)
                    drawView.updateSelection()
                }

                "mode_thickness" -> {
                    if (drawView.visibility != View.VISIBLE) {
                        drawView.visibility = View.VISIBLE
                    }
                    drawView.setSelectedThickness(pdfAnnotation.thicknessValue)
                    drawView.updateSelection()
                }
            }
        }
    }

    fun handleEvent(event: PdfReaderMarker) {
        when (event) {
            is InitDocument -> {
                // A null document item goes down the failure path instead of configuring the
                // controller.
                if (event.documentItem != null) {
                    configurePdfReaderController(event.documentItem)
                } else {
                    initDocumentFailed()
                }
            }

            is GoToPage -> {
                // Analytics are logged only when the event asks for tracking. The page jump below
                // happens either way.
                if (event.shouldTracking) {
                    AnalyticsEvents.logReadFileWithDefaults(
                        editor_type = this.fileExtension(),
                        action_type = "view_option",
                        ads_type = "go_to_page",
                        permission_status =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Environment.isExternalStorageManager()
                            } else {
                                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            },
                        file_go_show = pdfReaderViewModel.uiState.value.documentItem?.let { formatFileSizeKb(it) } ?: "0kb",
                        page_count = pdfReaderController?.getPageCount() ?: 0,
                    )
                }
                // Any exception here, such as from an out-of-range page index, is swallowed.
                // Fullscreen is then skipped and no error is shown.
                kotlin
                    .runCatching {
                        pdfReaderController?.readerView?.setDisplayedViewIndex(event.pageIndex)
                        if (hasShowTutorial) {
                            enterFullscreen()
                        }
                    }
            }

            is InvertColor -> {
                AnalyticsEvents.logReadFileWithDefaults(
                    editor_type = fileExtension(),
                    action_type = "night_mode",
                    ads_type = "night_mode-${if (event.isEnable) "on" else "off"}",
                    permission_status =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Environment.isExternalStorageManager()
                        } else {
                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        },
                    file_go_show = pdfReaderViewModel.uiState.value.documentItem?.let { formatFileSizeKb(it) } ?: "0kb",
                    page_count = pdfReaderController?.getPageCount() ?: 0,
                )
                // The panel icon and the toast icon are set separately. With night mode on, the
                // panel shows ic_sun_black and the toast shows ic_moon_light.
                val icon =
                    if (event.isEnable) {
                        binding.optionsPanel.nightModeIcon.setImageResource(R.drawable.ic_sun_black)
                        R.drawable.ic_moon_light
                    } else {
                        binding.optionsPanel.nightModeIcon.setImageResource(R.drawable.ic_moon)
                        R.drawable.ic_sun
                    }
                showToastMessage(
                    message = if (event.isEnable) R.string.night_mode_on else R.string.night_mode_off,
                    iconRes = icon,
                )
            }

            is UpdateFavorite -> {
                // The favorite toast goes through the option sheet only while it is showing.
                // Otherwise the update is dropped here.
                if (currentBottomSheet?.isDialogShowing() == true) {
                    currentBottomSheet?.showToastFavorite(event.isFavorite)
                }
            }

            ErrorToastEvent -> {
                Toast
                    .makeText(
                        requireContext(),
                        R.string.some_error_occurred,
                        Toast.LENGTH_LONG,
                    ).show()
            }

            is ChooseDocumentAction -> {
                // The edit mode is set on the core before any hint toast is shown.
                pdfReaderController?.core?.editMode = event.documentAction

                // The toast is picked by the enum ordinal, not by constant name, so reordering
                // that enum changes which message appears. Ordinals with no branch, such as 2 and
                // 5, show no toast.
                when (event.documentAction.ordinal) {
                    0 -> {
                        showToastMessage(
                            iconRes = null,
                            message = R.string.select_text_to_copy,
                        )
                    }

                    1 -> {
                        showToastMessage(
                            iconRes = null,
                            message = R.string.select_text_to_highlight,
                        )
                    }

                    3 -> {
                        showToastMessage(
                            iconRes = null,
                            message = R.string.select_text_to_underline,
                        )
                    }

                    4 -> {
                        showToastMessage(
                            iconRes = null,
                            message = R.string.select_text_to_strikethrough,
                        )
                    }

                    6 -> {
                        showToastMessage(
                            message = R.string.tap_to_add_text,
                        )
                    }

                    else -> {}
                }
            }

            is UpdateEditMode -> {
                pdfReaderController?.core?.isEditMode = event.isEditMode

                // Signature takes priority over add text. The tab switch is posted, so it runs
                // after the current UI message rather than during event handling.
                if (isOpenSignatureImmediately()) {
                    binding.bannerBinding.tabLayout.post {
                        handleEventLambda20(this)
                    }
                } else if (isOpenAddTextImmediately()) {
                    binding.bannerBinding.tabLayout.post {
                        handleEventLambda21(this)
                    }
                }
            }

            is ScrollerConstraintEvent -> {
                handleUpdateScrollerConstraint()
            }

            is PreviewToConvert -> {
                if (event.documentItem != null) {
                    // Preview state is started before the controller is configured with the
                    // document.
                    pdfReaderViewModel.startPreview()
                    configurePdfReaderController(event.documentItem)

                    binding.sizePicker.apply {
                        if (root.visibility != View.VISIBLE) {
                            root.visibility = View.VISIBLE
                        }
                        text.text = event.documentItem.name
                        actionButton.setClickAction(true) {
                            handleEventLambda27Lambda23Lambda22(this@PdfReaderFragment, it)
                        }
                    }

                    if (binding.topContainer.visibility != View.VISIBLE) {
                        binding.topContainer.visibility = View.VISIBLE
                    }
                    binding.btnConvert.setClickAction(true) {
                        handleEventLambda27Lambda26Lambda25(this, it)
                    }
                } else {
                    initDocumentFailed()
                }
            }

            is CheckTutorial -> {
                // The flag is true only when no tutorial is shown. A later GoToPage then enters
                // fullscreen after jumping.
                hasShowTutorial = !event.shouldShow
                if (event.shouldShow) {
                    // The tutorial is shown 400 ms after posting, on the options panel's handler.
                    binding.optionsPanel.root.postDelayed(400) {
                        handleEventLambda32(this)
                    }
                } else {
                    // A one-page document enters fullscreen at once. A null controller gives null,
                    // which never equals 1.
                    if (pdfReaderController?.getPageCount() == 1) {
                        pdfReaderViewModel.enterFullscreen()
                    }

                    // Both run in order inside one coroutine, so checkSetAppDefault starts only
                    // after handleWelcomeBack returns.
                    lifecycleScope.launch {
                        handleWelcomeBack()
                        checkSetAppDefault()
                    }
                }
            }

            DocumentFailedEvent -> {
                initDocumentFailed()
            }
        }
    }

    fun handleBottomEditTab(editMode: PdfReaderEditTab) {
        // Selection mode
        when (editMode) {
            PdfReaderEditTab.SIGN -> {
                pdfReaderController?.selectionMode = ReaderView.SelectionMode.SIGNATURE
            }
            PdfReaderEditTab.ANNOTATE -> {
                pdfReaderController?.selectionMode = ReaderView.SelectionMode.ANNOTATION
            }
            PdfReaderEditTab.EDIT -> {
                pdfReaderController?.selectionMode = ReaderView.SelectionMode.STAMP
            }
            else -> {
                pdfReaderController?.selectionMode = ReaderView.SelectionMode.NONE
            }
        }

        // UI visibility with animation
        val isEditMode = editMode == PdfReaderEditTab.EDIT
        val isAnnotateMode = editMode == PdfReaderEditTab.ANNOTATE
        val isSignatureMode = editMode == PdfReaderEditTab.SIGN

        // All three alphas are read before any animation starts. If any panel is even partly
        // visible, every panel switches instantly (0 ms). Only when all three are fully hidden do
        // they animate, over 100 ms.
        val hasAnyVisible = bottomAnnotationLayout.root.alpha != 0f || bottomSignatureLayout.root.alpha != 0f || bottomEditLayout.root.alpha != 0f

        // Each panel either rises to 0 and fades in, or drops by dp_140 and fades out. Each flag
        // matches a different tab, so at most one panel ends visible. Any other tab hides all
        // three.
        bottomAnnotationLayout.root
            .animate()
            .translationY(if (isAnnotateMode) 0f else resources.getDimensionPixelSize(R.dimen.dp_140).toFloat())
            .alpha(if (isAnnotateMode) 1f else 0f)
            .setDuration(
                if (hasAnyVisible) {
                    0L
                } else {
                    100L
                },
            )

        bottomEditLayout.root
            .animate()
            .translationY(if (isEditMode) 0f else resources.getDimensionPixelSize(R.dimen.dp_140).toFloat())
            .alpha(if (isEditMode) 1f else 0f)
            .setDuration(
                if (hasAnyVisible) {
                    0L
                } else {
                    100L
                },
            )

        bottomSignatureLayout.root
            .animate()
            .translationY(if (isSignatureMode) 0f else resources.getDimensionPixelSize(R.dimen.dp_140).toFloat())
            .alpha(if (isSignatureMode) 1f else 0f)
            .setDuration(
                if (hasAnyVisible) {
                    0L
                } else {
                    100L
                },
            )
    }

    private fun handleButtonDoneClick() {
        lifecycleScope.launch {
            // These steps run in sequence in one coroutine, so discardUnsavedChanges runs only
            // after saveEdit and closeEditMode have returned.
            saveEdit()
            closeEditMode()
            pdfReaderController?.discardUnsavedChanges()
        }
    }

    companion object {
        private fun handleEventLambda20(fragment: PdfReaderFragment) {
            (fragment.binding.bannerBinding.tabLayout as TabLayout)
                .getTabAt(2)
                ?.select()
        }

        private fun handleEventLambda21(fragment: PdfReaderFragment) {
            (fragment.binding.bannerBinding.tabLayout as TabLayout)
                .getTabAt(1)
                ?.select()
            // Tab 1 is selected first, then the edit button is clicked, so the click acts on the
            // newly selected tab.
            fragment.binding.bottomBar.editButton
                .performClick()
        }

        private fun handleEventLambda27Lambda23Lambda22(
            fragment: PdfReaderFragment,
            it: View,
        ) {
            fragment.lifecycleScope.launch {
                fragment.closePreview()
            }
        }

        private fun handleEventLambda27Lambda26Lambda25(
            fragment: PdfReaderFragment,
            it: View,
        ) {
            // pdf to word & edit pdf to word
            val sourceFrom = fragment.pdfReaderViewModel.sourceFrom
            // Only this exact source string takes the ads-gated path. Every other value converts
            // directly.
            val isFromPreview = sourceFrom == "option_home_preview_convert"

            if (isFromPreview) {
                // Preview flow: run the feature behind the ads condition
                val act = fragment.activity as? SampleBaseActivity
                // Conversion runs only through the callback, so it depends on the activity running
                // it. If the activity is not a SampleBaseActivity, nothing happens.
                act?.handleStartFeatureWithAdsCondition(
                    AppFeature.PDF_TO_WORD,
                    { handleEventLambda27Lambda26Lambda25Lambda24(fragment) },
                    "pdf_to_word_done",
                    "pdf_to_word_reward",
                )
            } else {
                // Direct flow: start conversion immediately
                fragment.lifecycleScope.launch {
                    fragment.convertPdfToWord()
                }
            }
        }

        private fun handleEventLambda27Lambda26Lambda25Lambda24(fragment: PdfReaderFragment) {
            fragment.lifecycleScope.launch {
                fragment.convertPdfToWord()
            }
        }

        private fun handleEventLambda32(fragment: PdfReaderFragment) {
            // A new controller is made on each call, and its view is attached to the activity's
            // decor view.
            val tutorialController = TutorialController()
            val activity = fragment.activity
            val anchor = fragment.toolbarRead.lottieAnimation
            val title = fragment.getString(R.string.txt_tutorial_title_1)
            val content = fragment.getString(R.string.txt_tutorial_content_1)
            tutorialController.setup(
                activity,
                anchor,
                title,
                content,
                fragment.resources.getDimensionPixelSize(R.dimen.dp_20),
            )
            // The listener is set before the view is added, so a dismiss always removes the view
            // that this call attached.
            tutorialController.setOnDismissListener {
                (fragment.requireActivity().window.decorView as ViewGroup).removeView(tutorialController.view)
            }
            val decorView = fragment.requireActivity().window.decorView
            (decorView as ViewGroup).addView(tutorialController.view)
        }
    }
}
