/*
 * Runs one of many unrelated deferred jobs through a single Runnable type. The constructor stores
 * a target object and a kind code, and run() switches on kind, casts target to the type that kind
 * expects and performs that job. Most kinds forward to a static or instance call on the target. A
 * few hold their own logic, such as ending a reader gesture, draining a background task queue,
 * settling a side sheet, showing a dialog or dispatching lifecycle events. Target and kind must be
 * paired by the caller, because a mismatched target fails its cast with ClassCastException only
 * when run() executes.
 */
package com.core.tasks

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.work.CoroutineWorker
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import com.dortalor.android.control.PdfReaderController
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment
import com.dortalor.pdf.reader.presentation.widget.CursorView
import com.dortalor.pdfreader.util.TextAnimation
import com.dortalor.pdfreader.widgets.tableview.layoutmanager.CellLayoutManager
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.sybelix.callbacks.PendingRunnable
import com.sybelix.callbacks.ViewCallbacks
import com.sybelix.click.ItemClickHandler
import com.dortalor.pdf.reader.lambdas.DeferredAction
import com.app.dialog.DismissibleDialog
import com.sybelix.document.DocumentItem2
import kotlin.Lazy
import com.sybelix.lifecycle.PauseStopObserver
import com.app.viewer.OpenFileCallback
import com.sybelix.popup.PopupController
import com.sybelix.popup.PopupHelper
import com.ralrono.pdfview.GlideRegistry
import com.ralrono.pdfview.PageViewTask
import com.ralrono.pdfview.ViewTask
import com.ralrono.pdfview.ZoomAnimator
import com.sybelix.sidesheet.SideSheetSettler
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.load.BaseAdLoader
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque
import kotlin.jvm.internal.Ref

/**
 * Kind values 0 through 28 each select a job; any other value, including negatives, falls to the
 * last branch, which expects a RecentFavoriteFragment.
 */
public class TaskDispatcher(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Wrapping a bare lambda yields kind 12, whose branch casts target back to a function and
     * invokes it, discarding the result; for example, passing { x() } makes run() call x().
     */
    constructor(function: () -> Any?) : this(function, 12)

    override fun run() {
        when (kind) {
            0 -> FirebaseInstallations.d(target as FirebaseInstallations)
            1 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            2 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            3 -> {
                val readerView = (target as PdfReaderController).readerView;
                // With no reader view attached the job does nothing; otherwise the event below is
                // built at run time, stamped slightly ahead of the current uptime.
                if (readerView != null) {
                    // Feeds a synthetic release event so the reader settles on the current page.
                    val event = MotionEvent.obtain(
                        SystemClock.uptimeMillis() + 200,
                        SystemClock.uptimeMillis() + 210,
                        MotionEvent.ACTION_UP,
                        1.0f,
                        1.0f,
                        0
                    )
                    // The scale detector receives the event before the gesture detector; either
                    // one may be absent and is then skipped.
                    readerView.scaleDetector?.onTouchEvent(event)
                    readerView.gestureDetector?.onTouchEvent(event)
                    if ((event.getAction() and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                        readerView.userInteracting = true
                    }
                    // On release the interaction flag is cleared before any snapping, so code
                    // reading userInteracting during the snap already sees the gesture as over.
                    if ((event.getAction() and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        readerView.userInteracting = false
                        if (readerView.snapOnRelease) {
                            // The adapter is asked for the current page's view with the reader
                            // itself as parent; a null view skips all snapping.
                            val page = readerView.pageAdapter?.getView(readerView.currentPage, null, readerView);
                            if (page != null) {
                                // Snapping starts only when no scroll is running. The scroller is
                                // checked again afterwards, so the PageViewTask is posted only if
                                // snapIntoView left it idle, and never when the scroller is
                                // missing.
                                if (readerView.scroller?.isFinished == true) {
                                    readerView.snapIntoView(page)
                                }
                                if (readerView.scroller?.isFinished == true) {
                                    readerView.post(PageViewTask(readerView, page, 0))
                                }
                            }
                        }
                    }
                    // Layout is requested whether or not a snap took place.
                    readerView.requestLayout()
                }
            }
            4 -> (target as ZoomAnimator).invoke()
            5 -> {
                val h = target as ItemClickHandler
                // The flag is cleared before the callback runs, so it already reads false inside
                // the callback, and a new schedule made from there is not undone.
                h.scheduled = false
                (h.callback as Runnable).run()
            }
            6 -> {
                val worker = target as GlideRegistry
                // This loop runs on a dedicated thread until running turns false. take() blocks
                // while the queue is empty, so the flag is rechecked only after a task arrives or
                // the thread is interrupted; interrupts are swallowed and the loop continues.
                while (worker.running) {
                    try {
                        val task = (worker.queue as LinkedBlockingDeque<*>).take() as ViewTask
                        // Each task first does its background step on this thread, then is posted
                        // as a Runnable to the worker's looper so its remaining work runs there; a
                        // failure in either step is logged and the loop moves on to the next task.
                        task.runInBackground()
                        Handler(worker.looper as Looper).post(task)
                    } catch (e: InterruptedException) {
                        //NO need to Handle
                    } catch (e: Throwable) {
                        Log.e("Worker", "exception in Worker thread: $e")
                    }
                }
            }
            7 -> {
                val c = target as PendingRunnable
                // The runnable is read once and cleared only after it returns. A run that throws
                // leaves it in place, and a new runnable stored during run() is overwritten with
                // null.
                val r = c.runnable
                if (r != null) {
                    r.run()
                    c.runnable = null
                }
            }
            8 -> ViewCallbacks.runCallbacks(target as ViewCallbacks)
            // The lambda is looked up when the job runs, not when it was created, so later
            // assignments to the ref take effect; a null element is skipped.
            9 -> ((target as Ref.ObjectRef<*>).element as (() -> Any?)?)?.invoke()
            10 -> {
                val fragmentManager = target as FragmentManager
                (fragmentManager.n as ArrayList<DocumentItem2>).forEach {
                    it.javaClass
                }
            }
            11 -> PdfReaderFragment.adjustBottomLayout(target as LinearLayoutCompat)
            12 -> (target as () -> Any?).invoke()
            13 -> TextRoundCornerProgressBar.f(target as TextRoundCornerProgressBar)
            14 -> CoroutineWorker.a(target as CoroutineWorker)
            15 -> BaseRoundCornerProgressBar.a(target as BaseRoundCornerProgressBar)
            16 -> {
                val settler = target as SideSheetSettler
                // The pending flag is cleared before deciding, so a further settle step may be
                // started by the call below.
                settler.settling = false
                val m = settler.behavior as SideSheetBehavior<*>;
                val dragHelper = m.i
                // While the drag helper still reports motion, settling continues toward
                // targetState. Once it stops, targetState is applied only if the behavior is still
                // in STATE_SETTLING, so a state set in the meantime is left alone.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.continueSettlingToState(settler.targetState)
                } else if (m.h == SideSheetBehavior.STATE_SETTLING) {
                    m.x(settler.targetState)
                }
            }
            17 -> {
                val callback = target as OpenFileCallback
                // Any exception while building or showing the dialog is printed and swallowed, so
                // this job never throws to whoever runs it.
                try {
                    val supportFragmentManager =
                        (callback.host as ViewOtherFileActivity).getActivity().supportFragmentManager
                    val action = DeferredAction(callback, 23)
                    val dialog = DismissibleDialog()
                    dialog.dialogWidth = -1
                    dialog.dialogHeight = -1
                    dialog.listener = action
                    // When O() is true the dialog is added by a transaction committed with state
                    // loss allowed, instead of through show(); both paths tag it with the dialog's
                    // simple class name.
                    if (supportFragmentManager.O()) {
                        supportFragmentManager.beginTransaction()
                            .add(dialog, DismissibleDialog::class.simpleName)
                            .commitAllowingStateLoss()
                    } else {
                        dialog.show(supportFragmentManager, DismissibleDialog::class.simpleName)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            18 -> TextAnimation.hideText(target as TextView)
            19 -> VungleInitializer.b(target as VungleInitializer)
            20 -> VungleInternal.a(target as Lazy<*>)
            21 -> (target as CarouselLayoutManager).u()
            22 -> {
                val cursorView: View = (target as CursorView);
                // Visibility is written only when it changes, so an already hidden cursor is left
                // untouched.
                if (cursorView.visibility != View.GONE) {
                    cursorView.visibility = View.GONE
                }
            }
            23 -> CellLayoutManager.refreshCells(target as CellLayoutManager)
            24
                -> {
                val observer = target as PauseStopObserver
                // ON_PAUSE goes out only when resumedCount is 0, and ON_STOP only when
                // startedCount is 0 and a pause has been sent, so stop never precedes pause.
                // Example: resumedCount 0 and startedCount 1 sends ON_PAUSE only, and a later run
                // with startedCount 0 then sends ON_STOP.
                if (observer.resumedCount == 0) {
                    observer.pauseSent = true
                    observer.registry.handleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (observer.startedCount == 0 && observer.pauseSent) {
                    observer.registry.handleEvent(Lifecycle.Event.ON_STOP)
                    observer.stopSent = true
                }
            }
            25 -> BaseAdLoader.a(target as BaseAdLoader)
            26 -> (target as PopupController).refreshState(true)
            27 -> {
                val j = target as PopupHelper
                // The showing state is read once and used for both the icon and the stored flag,
                // so the two cannot disagree.
                val showing = j.dropdownView.isPopupShowing
                j.setIconChecked(showing)
                j.dropdownShowing = showing
            }
            28 -> (target as TextInputLayout).e.requestLayout()
            else -> RecentFavoriteFragment.reloadItems(target as RecentFavoriteFragment)
        }
    }
}
