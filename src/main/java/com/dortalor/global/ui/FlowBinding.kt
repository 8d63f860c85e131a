package com.dortalor.global.ui

import android.os.Looper
import androidx.annotation.CheckResult
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * Create an instance of [Flow] for view text change.
 *
 * Note: Created flow keeps a strong reference to view. Unsubscribe to free this reference.
 *
 * Note: A value will be emitted immediately on listen.
 *
 * Note: The created flow should be used on main thread.
 *
 * @return flow of view text values
 */
@CheckResult
@UiThread
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
fun textChanges(text: AppCompatEditText): Flow<CharSequence?> {
    return callbackFlow<CharSequence?> {
        // Collecting off the main thread throws IllegalStateException.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Expected to be called on the main thread but was " + Thread.currentThread().name
        }
        // trySend never suspends, so the text listener sends each change in order, as a copy of
        // the text, which the view goes on changing.
        val listener = text.doOnTextChanged { it, _, _, _ -> trySend(it?.toString()) }

        // Suspends until collection stops, then removes the listener so the view is no longer
        // referenced.
        awaitClose {
            text.removeTextChangedListener(listener)
        }
    }.onStart { emit(text.text?.toString()) }
}
