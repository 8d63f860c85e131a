/*
 * Provides the main bottom navigation bar. It inflates its layout into itself, resolves every tab
 * view into a MainBottomNav2Binding, and tells a parent CoordinatorLayout which scroll behavior to
 * attach. CoordinatorLayout reads getBehavior when it sets up the child, and
 * setBottomScrollCoordinatorBehavior later flips bottomScrollEnabled and pushes a new behavior
 * into the existing layout params. Every lookup throws during construction if an expected ID is
 * absent, so a layout edit that drops a view fails at once.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.dortalor.pdf.reader.databinding.MainBottomNav2Binding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class MainBottomNav2 : ConstraintLayout, CoordinatorLayout.AttachedBehavior {

    /**
     * Runs after the superclass constructor, so context is ready. Inflating with attachToRoot
     * false returns the layout's own root, which is then added by hand and cast to
     * ConstraintLayout below.
     */
    val binding: MainBottomNav2Binding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.main_bottom_nav_2, this, false)
        addView(view)
        // Builds the error for a missing child, naming the full resource name of the ID so the
        // message points at the layout entry.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val animTabFile = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animTabFile)
            ?: throw missingView(R.id.animTabFile)
        val animTabHome = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animTabHome)
            ?: throw missingView(R.id.animTabHome)
        val animTabSetting = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animTabSetting)
            ?: throw missingView(R.id.animTabSetting)
        val animTabTools = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animTabTools)
            ?: throw missingView(R.id.animTabTools)
        val btnScan = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.btnScan)
            ?: throw missingView(R.id.btnScan)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        // navBottom is only checked for presence, because the binding constructor takes no
        // argument for it.
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.navBottom)
            ?: throw missingView(R.id.navBottom)
        val tabFileBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabFileBtn)
            ?: throw missingView(R.id.tabFileBtn)
        val tabFileText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tabFileText)
            ?: throw missingView(R.id.tabFileText)
        val tabHomeBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabHomeBtn)
            ?: throw missingView(R.id.tabHomeBtn)
        val tabHomeText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tabHomeText)
            ?: throw missingView(R.id.tabHomeText)
        val tabSettingBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabSettingBtn)
            ?: throw missingView(R.id.tabSettingBtn)
        val tabSettingText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tabSettingText)
            ?: throw missingView(R.id.tabSettingText)
        val tabToolBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tabToolBtn)
            ?: throw missingView(R.id.tabToolBtn)
        val tabToolsText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tabToolsText)
            ?: throw missingView(R.id.tabToolsText)
        MainBottomNav2Binding(
            view as ConstraintLayout, animTabFile, animTabHome, animTabSetting, animTabTools, btnScan, divider,
            tabFileBtn, tabFileText, tabHomeBtn, tabHomeText, tabSettingBtn, tabSettingText, tabToolBtn, tabToolsText
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Starts true, so a newly attached bar gets BottomLayoutScrollBehavior until the setter turns
     * it off.
     */
    private var bottomScrollEnabled: Boolean = true

    /**
     * Each call creates a new behavior instance. takeIf yields null when the flag is false, which
     * falls through to DefaultScrollBehavior.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        val bottomScrollBehavior = BottomLayoutScrollBehavior(context).takeIf { bottomScrollEnabled }
        return bottomScrollBehavior ?: DefaultScrollBehavior()
    }

    fun setBottomScrollCoordinatorBehavior(value: Boolean) {
        // An unchanged value returns early, so no new behavior object is built or installed.
        if (value == bottomScrollEnabled) {
            return
        }
        bottomScrollEnabled = value
        // The cast needs layout params from a CoordinatorLayout parent and throws otherwise.
        // Assigning the params back and requesting layout makes the parent pick up the new
        // behavior.
        val lp = layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior = getBehavior()
        layoutParams = lp
        requestLayout()
    }
}
