/*
 * Renders a sliding on/off switch. The enabled flag of binding.btnGo stores the state, and
 * binding.rootView slides along X to show it. A tap on the root toggles the state and then reports
 * the new value to the listener. Calling toggle directly changes and animates the switch without
 * notifying anyone.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dortalor.pdf.binding.GoButtonBinding
import com.core.format.DateFormatter
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class SwitchButtonCircleView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: GoButtonBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.switch_button_circle_view, this, false)
        addView(view)
        val bgSwitch = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bgSwitch)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bgSwitch))
            )
        val switchView = ViewBindings.findChildViewById<View>(view, R.id.switchView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.switchView))
            )
        GoButtonBinding(view as ConstraintLayout, bgSwitch, switchView, 5)
    }

    /**
     * Evaluated once at construction from the locale's language code, so a later locale change
     * does not update it.
     */
    private val isRtl: Boolean = DateFormatter.getLocale(context).language in rtlLanguages

    private var onSwitchListener: ((Boolean) -> Unit)? = null

    init {
        // The switch starts off, which matches the zero translation that getNewTranslationX
        // returns for the off state.
        binding.btnGo.isEnabled = false
        binding.root.setClickAction(true) {
            toggle()
            onSwitchListener?.invoke(binding.btnGo.isEnabled)
        }
    }

    fun toggle() {
        binding.btnGo.isEnabled = !binding.btnGo.isEnabled
        ObjectAnimator.ofFloat(binding.rootView, View.TRANSLATION_X, getNewTranslationX()).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
        }.start()
    }

    fun setOnSwitchListener(listener: (Boolean) -> Unit) {
        onSwitchListener = listener
    }

    fun setTrackDrawable(@DrawableRes drawable: Int) {
        binding.btnGo.setBackgroundResource(drawable)
    }

    /**
     * The on state moves the knob by the track width minus its own width minus a 4dp inset,
     * mirrored for RTL. For example, a 100px track, a 40px knob and a 4px inset give 56, or -56 in
     * RTL. Widths are read at call time, so they are 0 before layout.
     */
    private fun getNewTranslationX(): Float {
        return if (binding.btnGo.isEnabled) {
            (binding.btnGo.width - binding.rootView.width - resources.getDimension(R.dimen.dp_4))
                .let { if (isRtl) -it else it }
        } else {
            0f
        }
    }

    private companion object {
        val rtlLanguages = listOf("ar", "he", "iw")
    }
}
