/*
 * Helpers for Android screens: they append colored and fonted text to a SpannableStringBuilder,
 * animate a ViewGroup's height open or closed, focus an edit field and show or hide the soft
 * keyboard, run coroutine blocks while a fragment's view or an activity is STARTED, attach
 * debounced click listeners, expose text edits as flows and set visibility. Most functions near
 * the end are other names that delegate to a few core functions. Changing setClickAction,
 * collectInViewLifecycle, expandView, visible, gone, invisible, onTextChangeFlow or textChanges
 * changes every alias that calls it.
 */
@file:JvmName("ViewUtilsKt")

package com.dortalor.global.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dortalor.pdf.reader.animation.DebouncedClickListener
import com.dortalor.pdf.reader.animation.GraphicsUtils
import com.dortalor.pdf.reader.animation.HeightAnimatorListener
import com.dortalor.pdf.reader.animation.SearchTextWatcher
import com.dortalor.pdf.reader.animation.TextWatcherDetachListener
import com.dortalor.pdf.reader.animation.WindowFocusListener
import androidx.activity.ComponentActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * A trailing space is added when missing, and the spans cover it. For example, "Open" appended to
 * a builder of length 10 becomes "Open " with spans over 10..15. runCatching swallows any
 * exception, such as one from a bad resource id. If getColor throws, the text stays appended with
 * no spans.
 */
fun appendStyledText(ssb: SpannableStringBuilder, context: Context, text: String, colorResId: Int, fontResId: Int) {
    runCatching {
        val adjustedText = if (!text.endsWith(" ")) "$text " else text
        val start = ssb.length
        ssb.append(adjustedText)
        val color = ContextCompat.getColor(context, colorResId)
        ssb.setSpan(ForegroundColorSpan(color), start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The font span is set only on API 28 (P) and up, and only when getFont returns a
        // typeface. Otherwise the text keeps just its color.
        ResourcesCompat.getFont(context, fontResId)?.also { typeface ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ssb.setSpan(GraphicsUtils.createTypefaceSpan(typeface), start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
/**
 * Animates from the current measured height down to 0. onComplete runs in onAnimationEnd, which
 * Android also calls after a cancel.
 */
fun collapseView(view: ViewGroup, duration: Long, onComplete: (() -> Unit)?) {
    val a = ValueAnimator.ofInt(view.measuredHeight, 0)
    a.addUpdateListener(HeightAnimatorListener(view, 0))
    a.setDuration(duration)
    a.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onComplete?.invoke()
        }
    })
    a.start()
}
fun expandView(view: ViewGroup, height: Int, duration: Long, onComplete: (() -> Unit)?) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY);
    // The width is fixed at the current width, and the height spec is 0, which is UNSPECIFIED
    // mode. The target height still comes from the height argument.
    view.measure(widthSpec, 0);
    // The view shrinks to 1 before it becomes visible, so it first appears at the animator's start
    // value and not at its old layout height.
    view.layoutParams.height = 1
    view.visibility = View.VISIBLE
    val a = ValueAnimator.ofInt(1, height)
    a.addUpdateListener(HeightAnimatorListener(view, 1))
    a.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onComplete?.invoke()
        }
    })
    a.setDuration(duration)
    a.start()
}
/**
 * Uses a 300 ms duration and no completion callback.
 */
fun expandView(view: ViewGroup, height: Int) {
    expandView(view, height, 300, null)
}
fun AppCompatEditText.focusWhenAttached() {
    requestFocus()
    if (!hasWindowFocus()) {
        // Wait for the window to gain focus before showing the keyboard
        viewTreeObserver.addOnWindowFocusChangeListener(
            WindowFocusListener(this@focusWhenAttached)
        )
    } else if (isFocused) {
        // Posting delays the keyboard until the current message finishes. If requestFocus failed
        // while the window has focus, nothing is shown.
        post { showKeyboard() }
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * One block, as a trailing lambda.
 */
fun Fragment.collectInViewLifecycle(block: suspend () -> Unit) {
    // Wraps the single block in a one-element array so that it reaches the vararg version.
    collectInViewLifecycle(*arrayOf(block))
}

/**
 * viewLifecycleOwner throws IllegalStateException when no view exists, so call this between
 * onCreateView and onDestroyView. repeatOnLifecycle cancels the blocks below STARTED and
 * relaunches them each time STARTED is reached again. Each block gets its own child coroutine, so
 * one suspending collector does not hold up the others.
 */
fun Fragment.collectInViewLifecycle(vararg blocks: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            blocks.forEach { launch { it() } }
        }
    }
}
/**
 * The same collection called with the fragment as the first argument, as the dialogs do.
 */
@JvmName("collectInFragmentViewLifecycle")
fun collectInViewLifecycle(fragment: Fragment, vararg blocks: suspend () -> Unit) {
    // The JVM name differs because this function and the extension above compile to the same
    // static signature, Fragment plus an array of blocks.
    fragment.collectInViewLifecycle(*blocks)
}
/**
 * One block, as a trailing lambda.
 */
fun ComponentActivity.collectInActivityLifecycle(block: suspend () -> Unit) {
    collectInActivityLifecycle(*arrayOf(block))
}

/**
 * Works like the fragment version, but it is tied to the activity's lifecycle, so the blocks
 * restart on every return to STARTED until the activity is destroyed.
 */
fun ComponentActivity.collectInActivityLifecycle(vararg blocks: suspend () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            blocks.forEach { launch { it() } }
        }
    }
}
/**
 * Replaces any click listener already set on the view.
 */
fun View.setClickAction(preventOnFastAction: Boolean = true, action: (View) -> Unit) {
    this.setOnClickListener(
        DebouncedClickListener(preventOnFastAction, action)
    );
}

// The adapters' other names for setClickAction.
fun View.setSafeClickListener(preventOnFastAction: Boolean = true, action: (View) -> Unit) =
    setClickAction(preventOnFastAction, action)

fun View.setOnSingleClickListener(preventOnFastAction: Boolean = true, action: (View) -> Unit) =
    setClickAction(preventOnFastAction, action)

fun AppCompatEditText.onTextChangeFlow(): Flow<String> {
    return callbackFlow {
        val listener = SearchTextWatcher(this)

        addTextChangedListener(listener)

        // awaitClose keeps the flow alive until the collector cancels, and then it removes the
        // watcher.
        awaitClose {
            removeTextChangedListener(listener)
        }
        // Drop the watcher now if detached, otherwise once the view detaches
        if (!isAttachedToWindow) {
            removeTextChangedListener(listener)
        } else {
            addOnAttachStateChangeListener(
                TextWatcherDetachListener(
                    this@onTextChangeFlow, this@onTextChangeFlow, listener
                )
            )
        }
    }
}
fun AppCompatEditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}
/**
 * The flow is cold, so each collector adds its own watcher. It emits the current text on every
 * change, and that text may be null. trySend does not suspend inside the watcher callback.
 */
fun AppCompatEditText.textChanges(): Flow<CharSequence?> {
    return callbackFlow {
        val listener = doOnTextChanged { text, _, _, _ -> trySend(text) }

        awaitClose {
            removeTextChangedListener(listener)
        }
    }
}

// The screens' other names for the helpers above.

fun View.gone() {
    // Assigns only when the value differs. visible and invisible below follow the same rule.
    if (visibility != View.GONE) visibility = View.GONE
}

fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.showView() = visible()

fun View.hiddenView() = gone()

fun View.makeInvisible() = invisible()

/**
 * VISIBLE when isVisible, else GONE.
 */
fun View.setVisible(isVisible: Boolean) = if (isVisible) visible() else gone()

fun View.visibleOrGone(isVisible: Boolean) = setVisible(isVisible)

/**
 * Takes any View visibility constant and assigns it only when it differs from the current value.
 */
fun View.changeVisibility(newVisibility: Int) {
    if (visibility != newVisibility) visibility = newVisibility
}

fun View.click(preventOnFastAction: Boolean = true, action: (View) -> Unit) =
    setClickAction(preventOnFastAction, action)

fun View.clickWithThrottle(preventOnFastAction: Boolean = true, action: (View) -> Unit) =
    setClickAction(preventOnFastAction, action)

fun View.setSingleClickListener(preventOnFastAction: Boolean = true, action: (View) -> Unit) =
    setClickAction(preventOnFastAction, action)

/**
 * The scaled argument is passed on as preventOnFastAction.
 */
fun View.setClickFeNotAllows(scaled: Boolean = true, action: (View) -> Unit) =
    setClickAction(scaled, action)

/**
 * isHapticFeedback is passed on as preventOnFastAction.
 */
fun View.clickWithDebounce(isHapticFeedback: Boolean = true, onClicked: (View) -> Unit) =
    setClickAction(isHapticFeedback, onClicked)

/**
 * Renamed for the JVM, since it would otherwise clash with the extension of the same name, which
 * takes View, Boolean and a function.
 */
@JvmName("clickWithDebounceOn")
fun clickWithDebounce(view: View, withHaptic: Boolean = true, action: (View) -> Unit) =
    view.setClickAction(withHaptic, action)

/**
 * Uses the default 300 ms duration.
 */
fun expandViewDefault(view: ViewGroup, height: Int) = expandView(view, height)

fun Fragment.launchAndRepeatWithViewLifecycle(vararg blocks: suspend () -> Unit) =
    collectInViewLifecycle(*blocks)

fun Fragment.launchOnLifecycle(vararg blocks: suspend () -> Unit) = collectInViewLifecycle(*blocks)

fun Fragment.collectOnLifecycle(vararg blocks: suspend () -> Unit) = collectInViewLifecycle(*blocks)

/**
 * Emits nullable CharSequence through doOnTextChanged, while textChangesFlow emits String through
 * SearchTextWatcher. The two are separate pipelines.
 */
fun AppCompatEditText.observeTextChanges(): Flow<CharSequence?> = textChanges()

fun AppCompatEditText.textChangesFlow(): Flow<String> = onTextChangeFlow()
