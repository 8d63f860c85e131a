/*
 * Runs a full-screen, landscape signature drawing screen. The user draws on drawingView, sets
 * color and thickness in a draggable action panel, then saves or cancels. DrawSignatureViewModel's
 * uiState feeds handleUiState, which copies color, thickness and the save-to-device flag onto the
 * views, and save outcomes return through its event flow to handleUiEvent. Saving renders the
 * drawing to a bitmap, crops it to its non-transparent pixels, and sends it to the view model with
 * the pen color, stroke and points as JSON. A successful save finishes the host activity with
 * RESULT_OK; cancel finishes it with RESULT_CANCELED.
 */
package com.dortalor.pdf.reader.presentation.signature.draw

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels

import com.google.gson.Gson
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.rendarix.ui.DrawSignatureFragmentBase
import com.dortalor.pdf.reader.databinding.FragmentDrawSignatureBinding
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog
import com.rendarix.ui.DrawUiState
import com.rendarix.ui.SaveResult
import com.rendarix.ui.SaveSuccess
import com.rendarix.ui.ShowCreateDialog
import com.rendarix.ui.ThicknessListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DrawSignatureFragment : DrawSignatureFragmentBase<FragmentDrawSignatureBinding>(FragmentDrawSignatureBinding::inflate) {

    companion object {
        /**
         * Intent extra key under which handleUiEvent hands the saved signature back to the calling
         * activity.
         */
        const val SIGNATURE = "signature_id"
    }

    override val statusBarColor: Int
        get() = R.color.white

    override val screenName: String
        get() = "draw_signature_screen"

    override val isLightStatusBar: Boolean
        get() = true

    /**
     * Fragment-scoped view model, read both by the collectors in bindViewModel and by the click
     * handlers in setupViews.
     */
    val viewModel by viewModels<DrawSignatureViewModel>()

    /**
     * When false, the cancel path closes at once; when true, close is passed to openInterAds as
     * its dismiss callback.
     */
    var canShowAds = true

    /**
     * Applies a whole state snapshot on every emission, so calling it again with the same state
     * leaves the views unchanged.
     */
    fun handleUiState(uiState: DrawUiState): Unit = binding.run {
        //Color picker
        btnColor.imageTintList = ColorStateList.valueOf(uiState.signatureColor)

        //Save to Device flag
        switcherSaveToDevice.isChecked = uiState.isSaveToDevice

        //Draw View
        drawingView.setPenColor(uiState.signatureColor)
        // The same percent value drives both the drawing view here and the thickness bar below,
        // keeping them in step.
        drawingView.setThickness(uiState.signatureThicknessPercent)

        //Thickness seek bar
        with(drawActionView) {
            with(binding) {
                thicknessBar.progress = uiState.signatureThicknessPercent
                thicknessCurrentTitle.text = uiState.signatureThicknessPercent.toString()
            }
        }
    }

    /**
     * Only SaveSuccess and ShowCreateDialog are acted on; any other SaveResult is ignored.
     */
    fun handleUiEvent(eventUi: SaveResult) {
        if (eventUi is SaveSuccess) {
            activity?.apply {
                val resultIntent = Intent()
                resultIntent.putExtra(SIGNATURE, eventUi.signature)
                // setResult runs before finish so the caller receives the extra with RESULT_OK.
                setResult(Activity.RESULT_OK, resultIntent)
            }
            activity?.finish()
        } else if (eventUi is ShowCreateDialog) {
            val msg = getString(R.string.create_signature)
            // The dialog's callback is empty, so dismissing it leaves the user on this screen to
            // keep drawing.
            ActionFailedDialog(msg) {}.show(childFragmentManager, ActionFailedDialog::class.java.name)
        }
    }

    /**
     * Starts two collectors tied to the view lifecycle: one-off events, filtered to SaveResult,
     * and the continuous UI state.
     */
    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                viewModel.getEventFlow().collect {
                    if (it is SaveResult) handleUiEvent(it)
                }
            },
            {
                viewModel.uiState.collect {
                    handleUiState(it)
                }
            }
        )
    }

    private fun openInterAds(onDismiss: () -> Unit) {
        // The placement key is fixed; the given callback runs when the ad path reports dismissal.
        showInterAds("click_back_function_tool", { onDismiss() })
    }

    private fun close() {
        activity?.apply {
            // No extra is attached, so the caller gets RESULT_CANCELED with no signature.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back goes through the cancel button, so back and cancel share the same ad-then-close
        // path.
        binding.btnCancel.performClick()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun setupViews(): Unit = binding.run {
        //Update screen orientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        //Hide system ui
        activity?.apply {
            // API 30 and above use WindowInsetsController, where swiping shows the bars briefly;
            // older versions use the legacy immersive-sticky flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }

        //Save button
        btnDone.setClickAction(true) {
            //Show loading
            showLoading()

            // Color, stroke and points are read before the background is changed, because they
            // describe the strokes rather than the pixels.
            val color = drawingView.color
            val stroke = drawingView.stroke
            val points = drawingView.drawingPoints
            // Each inner point list becomes an array, so Gson writes nested JSON arrays; two
            // strokes give an outer array of two arrays.
            val pointsJson = Gson().toJson(points.map { it.toTypedArray() }.toTypedArray())

            //Set transparent background
            drawingView.setBackgroundColor(Color.TRANSPARENT)
            // Read from the switch, which handleUiState keeps equal to the view model's flag.
            val isSaveToDevice = switcherSaveToDevice.isChecked

            // The bounds start inverted (left = width, right = -1), so the first pixel with
            // nonzero alpha sets all four.
            var bitmap = drawingView.drawToBitmap()
            var left = bitmap.width
            var top = bitmap.height
            var right = -1
            var bottom = -1
            //Find the bounds of the non-transparent pixels
            bitmap.apply {
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        val pixel = bitmap.getPixel(x, y)
                        // Alpha is the top byte of the ARGB int; only fully transparent pixels are
                        // skipped.
                        val alpha = (pixel shr 24) and 0xff
                        if (alpha != 0) {
                            if (x < left) left = x
                            if (x > right) right = x
                            if (y < top) top = y
                            if (y > bottom) bottom = y
                        }
                    }
                }
            }

            // With nonzero-alpha pixels at x 10..20 and y 5..8, the crop starts at (10, 5) and is
            // 11 by 4. If no pixel has alpha, right stays -1, below left, and the uncropped bitmap
            // is sent.
            if (right >= left && bottom >= top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
            }

            // The outcome comes back through the event flow into handleUiEvent.
            viewModel.saveResult(isSaveToDevice, bitmap, color, stroke, pointsJson)
        }

        //Cancel button
        btnCancel.setOnClickListener {
            // Both branches end in close; only the ad step differs.
            if (!canShowAds) close() else openInterAds {
                close()
            }
        }

        //Undo action
        btnUndo.setOnClickListener {
            // Undo, redo and clear act on drawingView directly; button enablement follows the draw
            // listener set below.
            drawingView.undo()
        }

        //Redo action
        btnRedo.setOnClickListener {
            drawingView.redo()
        }

        //Clear button
        btnClear.setOnClickListener {
            drawingView.clear()
        }

        //Show thickness seek bar
        btnThickness.setOnClickListener {
            //Show view
            if (coverActionView.visibility != View.VISIBLE) coverActionView.visibility = View.VISIBLE
            // Both the cover and the panel must be visible before animateIn, since onDismiss only
            // resets the cover.
            if (drawActionView.visibility != View.VISIBLE) drawActionView.visibility = View.VISIBLE

            //Update mode
            drawActionView.showThicknessMode(null)

            //Play animation
            drawActionView.animateIn()
        }

        //Show color seek bar
        btnColor.setOnClickListener {
            //Show view
            if (coverActionView.visibility != View.VISIBLE) coverActionView.visibility = View.VISIBLE
            if (drawActionView.visibility != View.VISIBLE) drawActionView.visibility = View.VISIBLE

            //Update mode
            drawActionView.showColorMode(drawingView.color)

            //Play animation
            drawActionView.animateIn()
        }

        //Hide action view
        coverActionView.setOnClickListener {
            // Tapping outside the panel hides it; the listener's onDismiss then hides the cover.
            drawActionView.hide()
        }

        //Toggle Save to Device
        btnSaveToDevice.setOnClickListener {
            // Only the view model is updated; the switch changes when the new uiState reaches
            // handleUiState.
            val isChecked = !switcherSaveToDevice.isChecked
            viewModel.updateSaveToDevice(isChecked)
        }

        //Undo status
        btnUndo.isEnabled = false

        //Redo status
        btnRedo.isEnabled = false

        // Both buttons start disabled above, and this listener enables them whenever the drawing
        // reports undo or redo is possible.
        drawingView.setOnDrawListener { status ->
            //Undo status
            btnUndo.isEnabled = status.isCanUndo

            //Redo status
            btnRedo.isEnabled = status.isCanRedo
        }

        // The switch itself ignores taps, so the flag changes only through btnSaveToDevice and the
        // view model.
        switcherSaveToDevice.isClickable = false

        drawActionView.apply {
            // The thickness and color panel can be dragged around the screen.
            setDraggable(true)
            //Listen to the thickness bar and the color palette
            modeListener = object : ThicknessListener {
                override fun onThicknessProgress(progress: Int, fromUser: Boolean) {
                    //Hide system ui when dragging the seek bar
                    activity?.apply {
                        // On API 30 and above the bars are hidden only for the user's own drag.
                        // Below that, the legacy flags are reapplied on every progress step.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (fromUser) {
                                window.insetsController?.apply {
                                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                                }
                            }
                        } else {
                            @Suppress("DEPRECATION")
                            window.decorView.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                        }
                    }
                    // Only the user's drag is stored; progress set from uiState is not sent back.
                    if (fromUser) viewModel.updateThickness(progress)
                }

                override fun onThicknessChanged(position: Int) {
                    // The pen thickness is applied to the drawing view here without touching the
                    // view model; onThicknessProgress stores the value.
                    drawingView.setThickness(position)
                }

                override fun onColorSelected(color: Int) {
                    // The pen color changes at once and is also stored, so the next uiState keeps
                    // the same color on the pen and the color button.
                    drawingView.setPenColor(color)
                    viewModel.updateSignatureColor(color)
                }

                override fun onDismiss() {
                    // Only the cover is hidden here; the thickness and color buttons check
                    // drawActionView's visibility before showing it again.
                    if (coverActionView.visibility != View.GONE) coverActionView.visibility = View.GONE
                }
            }
        }
    }
}
