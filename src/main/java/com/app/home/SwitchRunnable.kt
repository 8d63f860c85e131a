/*
 * Packs many deferred actions into a single Runnable type, for kinds 0 to 29. The integer kind
 * picks a branch, and the untyped target is cast to whatever type that branch needs. Most branches
 * forward the target to a method defined elsewhere. A few do their work inline: they clear or
 * defer a RecyclerView's adapter, show the soft keyboard, and recreate an Activity, using a
 * reflective relaunch path below API 28. Another inline branch loads an emoji font's typeface and
 * metadata, then reports the result to a callback guarded by the loader's lock.
 */
package com.app.home

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.app.activity.RecreateCallbacks
import com.app.activity.RecreateReflector
import com.app.buffers.BufferMapper
import com.app.callbacks.SwitchCallback
import com.app.emoji.MetricsBuilder
import com.app.font.FontMetadataLoader
import com.app.io.StreamHandler
import com.app.job.ConvertJob
import com.ralrono.media.RunnableTask
import com.app.metadata.MetadataReader
import com.app.scheduling.StoreInitializer
import com.app.state.ToggleController
import com.app.store.EventStore
import com.app.tasks.DeferredAction
import com.app.typeface.TypefaceBuilder
import com.app.view.SwitchAttachListener
import com.app.work.PendingWork
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.dortalor.pdf.reader.presentation.home.HomeFragment
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment
import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.C1
import com.inmobi.media.E1
import com.inmobi.media.F
import com.inmobi.media.I
import com.inmobi.media.P4
import com.inmobi.media.Q3
import com.inmobi.media.W1
import com.inmobi.media.Z2
import com.inmobi.media.a1
import com.inmobi.media.a7

import java.io.ByteArrayInputStream

/**
 * Every branch casts target to a non-null type, so a target that does not match its kind throws
 * ClassCastException when run. A null target throws NullPointerException at the cast.
 */
class SwitchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Any kind above 28 or below 0 lands in the final else branch together with 29.
        when (kind) {
            0 -> run {
                val observer = target as MediaStoreObserver
                // This return leaves run() entirely, so the listener is only ever called with a
                // non-null URI.
                val uri = observer.lastChangedUri ?: return
                observer.listener(uri)
            }

            1 -> HomeFragment.handlePostedRun(target as HomeFragment)

            2 -> Home2Fragment.applyStatusBarStyle(target as Window)

            3 ->
                ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)

            4 ->
                ConstraintTrackingWorker.a(target as ConvertJob)

            5 ->
                DeferredAction.runDeferred(target as DeferredAction)

            6 ->
                StreamHandler.handleStream(target as ByteArrayInputStream)

            7 -> (target as PendingWork).perform()

            8 -> run {
                val recyclerView = target as RecyclerView
                // A detached view has its adapter cleared at once. An attached one instead gets a
                // SwitchAttachListener of kind 1, which leaves the work to that listener's
                // attach-state callbacks.
                if (!recyclerView.isAttachedToWindow) {
                    recyclerView.adapter = null
                } else {
                    recyclerView.addOnAttachStateChangeListener(
                        SwitchAttachListener(recyclerView, 1, recyclerView)
                    )
                }
            }

            9 -> run {
                val editText = target as AppCompatEditText
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks this as an implicit request rather than an explicit user
                // action.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            10 ->
                UserMetadata.a(target as UserMetadata)

            11 -> run {
                val activity = target as Activity
                // A finishing activity is left untouched.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 on, the plain recreate() is used with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26/27 the reflected relaunch method is used; any failure falls back to recreate().
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = RecreateReflector.relaunchMethod
                        val recreated = run attempt@{
                            // The attempt proceeds only when two conditions hold: the relaunch
                            // method exists if the API is 26 or 27, and at least one hook method
                            // was found. For example, API 26 without relaunchMethod, or API 24
                            // with neither hook, yields false and falls through to the plain
                            // recreate().
                            if (!((!needsRelaunch || relaunchMethod != null)
                                    && (RecreateReflector.altHookMethod != null || RecreateReflector.hookMethod != null))
                            ) return@attempt false
                            try {
                                // Both reflected fields must be non-null; if either is null, the
                                // attempt is abandoned.
                                val token = RecreateReflector.tokenField.get(activity) ?: return@attempt false
                                val relaunchTarget = RecreateReflector.relaunchTargetField.get(activity)
                                    ?: return@attempt false
                                val application = activity.application

                                // The callbacks are registered and a task is posted before the
                                // relaunch. The finally block posts a second task with the
                                // application and the callbacks whether or not the relaunch
                                // throws.
                                val callbacks = RecreateCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = RecreateReflector.handler
                                handler.post(RunnableTask(callbacks, 25, token, false))

                                try {
                                    if (needsRelaunch) {
                                        // On API 26 and 27 the reflected method is invoked on the
                                        // target read above, with the token and fixed arguments.
                                        // Below 26, this path calls activity.recreate() instead.
                                        relaunchMethod!!.invoke(
                                            relaunchTarget, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(RunnableTask(application, 26, callbacks, false))
                                }
                                true
                            } catch (throwable: Throwable) {
                                // Any throwable makes the attempt false, including one from invoke
                                // or recreate inside the try, so activity.recreate() then runs
                                // again below.
                                false
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }

            12 ->
                OptionBottomSheet.hideFavoriteToast(target as OptionBottomSheet)

            13 ->
                OptionReadOtherBottomSheet.hideFavoriteToastText(target as OptionReadOtherBottomSheet)

            14 ->
                OptionReadPdfBottomSheet.hideFavoriteToast(target as OptionReadPdfBottomSheet)

            15 ->
                run {
                    val owner = target as androidx.compose.ui.platform.a
                    owner.l0 = false
                    // checkNotNull throws IllegalStateException when f0 is null. error() throws
                    // when the stored event's masked action is not ACTION_HOVER_EXIT, and only
                    // otherwise is the event passed on.
                    val event = checkNotNull(owner.f0)
                    if (event.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                        error("The ACTION_HOVER_EXIT event was not cleared.")
                    }
                    owner.v(event)
                }

            16 ->
                run {
                target as DrawActionView
                // Nothing happens when no mode listener is set.
                target.modeListener?.onAction()
            }

            17 ->
                com.vungle.ads.internal.session.a.c(target as com.vungle.ads.internal.session.a)

            18 ->
                InMobiAudio.a(target as InMobiAudio)

            19 -> run {
                // The cast of store to EventStore throws if the store is any other type.
                val owner = target as StoreInitializer
                (owner.store as EventStore).runSection(SwitchCallback(owner, 7))
            }

            20 ->
                run {
                    val loader = target as FontMetadataLoader
                    // The callback is checked under the lock first. With none registered, the
                    // branch returns before any font is fetched.
                    synchronized(loader.lock) {
                        // Unregistered state: bail out before touching the result.
                        if (loader.callback == null) return@run
                    }

                    try {
                        val font = loader.retrieveFont()
                        val resultCode = font.resultCode
                        if (resultCode == 2) {
                            synchronized(loader.lock) { }
                        }
                        // Any non-zero result code throws, and the catch below reports it through
                        // onFailure.
                        if (resultCode != 0) {
                            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                        }

                        val metricsBuilder = try {
                            // Each beginSection is closed by its own finally, so the two trace
                            // sections stay paired even when typeface or metadata creation throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val typeface = TypefaceBuilder.impl.create(loader.context, arrayOf(font), 0)
                            val buffer = BufferMapper.map(loader.context, font.uri)

                            // A null buffer or a null typeface counts as a failure and also ends
                            // in onFailure.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                MetricsBuilder(typeface, MetadataReader.read(buffer))
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }

                        // The callback is read again under the lock with a safe call, so a
                        // callback that has become null receives nothing. cleanUp runs on both the
                        // success and the failure path.
                        synchronized(loader.lock) {
                            loader.callback?.onResult(metricsBuilder)
                        }
                        loader.cleanUp()
                    } catch (throwable: Throwable) {
                        synchronized(loader.lock) {
                            loader.callback?.onFailure(throwable)
                        }
                        loader.cleanUp()
                    }
                }

            21 ->
                (target as ToggleController).setActive(true)

            // Kinds 22 to 29 each cast the target and pass it to a static method. A target of the
            // wrong type throws ClassCastException.
            22 ->
                C1.a(target as C1)

            23 ->
                E1.a(target as E1)

            24 ->
                F.a(target as I)

            25 ->
                P4.a(target as Q3)

            26 ->
                W1.a(target as W1)

            27 ->
                Z2.a(target as Z2)

            28 ->
                a1.a(target as a1)

            else /* 29 */ -> a7.a(target as a7)
        }
    }
}
