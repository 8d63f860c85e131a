/*
 * Bottom navigation bar that inflates its binding into itself and tells the CoordinatorLayout
 * which scroll behavior to use. When isBottomScrollEnabled is true it hides on scroll; otherwise
 * it uses a behavior that leaves the bar fixed.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dortalor.pdf.reader.databinding.MainBottomNavBinding

class MainBottomNav @JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), CoordinatorLayout.AttachedBehavior {

    var isBottomScrollEnabled = true
    val binding: MainBottomNavBinding

    init {
        val _layoutInflater = LayoutInflater.from(context)
        binding = MainBottomNavBinding.inflate(_layoutInflater, this, true)
    }

    // Returns a new behavior instance on every call, so the hidden state of an earlier instance is
    // not carried over.
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        var result: CoordinatorLayout.Behavior<*>? =
            BottomLayoutScrollBehavior(context).takeIf { isBottomScrollEnabled }
        return result ?: DefaultScrollBehavior()
    }

    fun setBottomScrollCoordinatorBehavior(value: Boolean) {
        if (value == isBottomScrollEnabled) return
        isBottomScrollEnabled = value
        val layoutParams = layoutParams
        // The view must be a direct child of a CoordinatorLayout, or this cast throws.
        val coordinatorLayoutParams = layoutParams as CoordinatorLayout.LayoutParams
        coordinatorLayoutParams.behavior = getBehavior()
        setLayoutParams(coordinatorLayoutParams)
        requestLayout()
    }
}
