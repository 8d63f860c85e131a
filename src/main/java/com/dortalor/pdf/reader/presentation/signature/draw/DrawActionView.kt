package com.dortalor.pdf.reader.presentation.signature.draw

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.pdf.reader.databinding.BottomSheetDrawBinding
import com.rendarix.ui.DrawSignatureColor
import com.rendarix.ui.ColorAdapter
import com.rendarix.ui.ThicknessListener
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

/**
 * Custom view for drawing actions with color and thickness selection.
 *
 * This view is initialized from a layout resource and provides methods for
 * showing color or thickness modes. It manages the interaction between color selection,
 * thickness control, and drawing behavior.
 */
@SuppressLint("ClickableViewAccessibility")
class DrawActionView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding: BottomSheetDrawBinding
    private val colorAdapter: ColorAdapter
    private var colors: List<DrawSignatureColor>
    /**
     * Receives both the chosen color value and the slider progress through onThicknessChanged.
     */
    var modeListener: ThicknessListener? = null
    var currentMode = ""
        private set
    private var strokeScale = 0f
    /**
     * False by default, so the panel consumes every touch.
     */
    private var draggable = false
    private var selectedIndex = 0

    val progressBar: AppCompatSeekBar
        get() = binding.thicknessBar

    init {
        binding = BottomSheetDrawBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Keeps touches on the panel from reaching the drawing surface below unless dragging is allowed
        setOnTouchListener { _, _ -> !draggable }
        // A tapped swatch selects its color here, then modeListener is told; the color is applied
        // even when no listener is set.
        colorAdapter = ColorAdapter { item: Any? ->
            val color = (item as DrawSignatureColor).color
            selectColor(color)
            modeListener?.onColorSelected(color)
        }

        // Only black starts selected.
        val defaultColors = mutableListOf(
            DrawSignatureColor(Color.parseColor("#000000"), true),
            DrawSignatureColor(Color.parseColor("#ffffff"), false),
            DrawSignatureColor(Color.parseColor("#929292"), false),
            DrawSignatureColor(Color.parseColor("#2020f0"), false),
            DrawSignatureColor(Color.parseColor("#0cc71e"), false),
            DrawSignatureColor(Color.parseColor("#F8D347"), false),
            DrawSignatureColor(Color.parseColor("#EE7933"), false),
            DrawSignatureColor(Color.parseColor("#E14545"), false),
            DrawSignatureColor(Color.parseColor("#EA31A8"), false),
            DrawSignatureColor(Color.parseColor("#6EEBFD"), false),
            DrawSignatureColor(Color.parseColor("#943881"), false)
        )

        colors = defaultColors
        currentMode = ""
    }

    fun animateOut() {
        animate()
            .translationY(measuredHeight.toFloat())
            .alpha(0.0f)
            .setDuration(100L)
            .withEndAction {
                // Visibility is restored only by the caller; animateIn changes translation and
                // alpha but never makes the view visible again.
                visibility = View.GONE
            }
    }

    /**
     * Slides the panel out and tells modeListener it was dismissed.
     */
    fun hide() {
        animateOut()
        modeListener?.onDismiss()
    }

    fun animateIn() {
        animate()
            .translationY(0.0f)
            .alpha(1.0f)
            .setDuration(100L)
    }


    /**
     * Shows the color selection mode of the drawing tool.
     *
     * This method sets the current mode to color mode, hides the thickness controls,
     * and displays the color selection list scrolled to the given color.
     *
     * @param color The color to select in the palette.
     */
    fun showColorMode(color: Int?) {
        currentMode = "mode_color"
        if (binding.customSizeView.visibility != View.GONE) binding.customSizeView.visibility = View.GONE
        if (binding.customColorView.visibility != View.VISIBLE) binding.customColorView.visibility = View.VISIBLE

        binding.rvColor.apply {
            adapter = colorAdapter
            // selectColor gives -1 when the color is null or not in the palette, so in that case
            // the scroll gets -1 and no entry is highlighted.
            scrollToPosition(selectColor(color))
        }
    }

    /**
     * Shows the thickness adjustment mode of the drawing tool.
     *
     * This method sets the current mode to thickness mode, hides the color selection list,
     * and displays the thickness control slider.
     *
     * @param thickness The current thickness to show on the slider, if any.
     */
    fun showThicknessMode(thickness: Int?) {
        currentMode = "mode_thickness"
        if (binding.customSizeView.visibility != View.VISIBLE) binding.customSizeView.visibility = View.VISIBLE
        if (binding.customColorView.visibility != View.GONE) binding.customColorView.visibility = View.GONE

        thickness?.let{
            binding.thicknessBar.progress = it
            binding.thicknessCurrentTitle.text = "$it"
        }

        // The listener is attached after the progress is set, so on the first call the initial
        // thickness is not reported to modeListener. Each call replaces the previous listener.
        binding.thicknessBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.thicknessCurrentTitle.text = "$progress"
                    // fromUser is ignored, so progress set in code is forwarded too.
                    modeListener?.onThicknessChanged(progress)
                    // The reader's text and border size follow only the user's drag.
                    modeListener?.onThicknessProgress(progress, fromUser)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
        )
    }

    /**
     * Finds and selects the color in the colors list that matches the provided color value.
     *
     * This method updates the [colors] property so that only the color matching [color]
     * is marked as selected, and all others are deselected.
     * It then passes the new list to the [colorAdapter].
     *
     * @param color The color (as an [Int]) to select in the palette. If no match is found, no selection is made.
     * @return The index of the selected color in [colors], or -1 if not found.
     */
    fun selectColor(color: Int?): Int {
        val index = colors.indexOfFirst { it.color == color }
        // Every entry is rebuilt with only the matching index marked selected, so at most one
        // color is selected; with index -1 all are cleared.
        colors = colors.mapIndexed { i, it ->
            val newColor = DrawSignatureColor(it.color, i == index)
            newColor
        }
        // The palette reaches the adapter only here, so the list stays empty until showColorMode
        // is first called.
        colorAdapter.submitList(colors)
        return index
    }

    fun setDraggable(draggable: Boolean) {
        // Read on each touch, so the change applies from the next event.
        this.draggable = draggable
    }
}
