/*
 * Bundles several unrelated deferred jobs into one Runnable. The kind chosen at construction picks
 * the branch run() takes, and the three Object slots hold that branch's inputs, cast back to the
 * expected types when it runs. The branches cover: handing a callable's result to a handler,
 * starting a view animation, attaching an ad's primary view, swapping a loaded image into its
 * placeholder, forwarding pack-state updates, building pack states for a list of pack names, and
 * stepping a header scroll animation. Callers must fill the slots with the types the chosen kind
 * expects, or run() throws ClassCastException.
 */
package com.ralrono.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.ads.mediation.inmobi.ClickInterceptorRelativeLayout;
import com.google.ads.mediation.inmobi.InMobiNativeWrapper;
import com.google.ads.mediation.inmobi.InMobiUnifiedNativeAdMapper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.bs;
import com.google.android.play.core.assetpacks.i;
import com.google.android.play.core.assetpacks.j;
import com.google.android.play.core.common.LocalTestingException;
import com.ralrono.animation.UpdateListener;
import com.ralrono.behavior.HeaderScrollBehavior;
import com.ralrono.drawable.LoadedDrawable;
import io.noties.markwon.image.AsyncDrawable;
import com.ralrono.image.ImageLoader;
import com.ralrono.packs.LocalTestingPackSource;
import com.ralrono.packs.PackStateDispatcher;
import com.ralrono.packs.PackStateNotifier;
import com.ralrono.packs.PackStateRelay;
import com.ralrono.packs.PackStates;
import com.ralrono.packs.PackUpdateListener;
import com.ralrono.media.RunnableTask;
import com.ralrono.view.ViewHelper;
import com.ralrono.view.ViewState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); fixed at construction, while the slots below stay public and
     * writable.
     */
    public final int kind;
    /**
     * Branch inputs whose types depend on kind; each branch of run() documents what it casts them
     * to.
     */
    public Object first;
    public Object second;
    public Object third;


    /**
     * Kind 0 expects the TaskCallable in first, the ResultConsumer in second and the Handler in
     * third. This constructor leaves them null, so they must be assigned through the public fields
     * before run().
     */
    public DispatchRunnable() {
        this.kind = 0;
    }

    /**
     * Argument order differs from the other constructors: third comes before first and second in
     * the parameter list.
     */
    public DispatchRunnable(int kind, Object third, Object first, Object second) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 1; the ViewState argument is accepted but not kept.
     */
    public DispatchRunnable(View first, ViewState state, UpdateListener second, ValueAnimator third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The Cloneable type on second only narrows what can be passed; run() still casts it by kind,
     * for example to an ArrayList of pack names for kind 6.
     */
    public DispatchRunnable(Object first, Cloneable second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Object o = null;
                try {
                    o = ((TaskCallable) this.first).call();
                } catch (Exception e) {
                    // the result stays null when the call fails
                }
                // The result is posted to the handler, so the consumer sees it on the handler's
                // thread rather than the one running this task; a failed call is delivered as
                // null, the same as a genuine null result.
                RunnableTask task = new RunnableTask((ResultConsumer) this.second, 5, o, false);
                ((Handler) this.third).post(task);
                break;
            }
            case 1: {
                UpdateListener updateListener = (UpdateListener) this.second;
                ViewHelper.attachListener((View) this.first, updateListener);
                ((ValueAnimator) this.third).start();
                break;
            }
            case 2: {
                InMobiUnifiedNativeAdMapper mUnifiedNativeAdMapper = ((InMobiUnifiedNativeAdMapper) this.third);

                InMobiNativeWrapper inMobiNative = mUnifiedNativeAdMapper.a;
                final ClickInterceptorRelativeLayout content = (ClickInterceptorRelativeLayout) this.second;

                // The primary view is requested at the container's current width, which is 0 if
                // the container has not been laid out yet.
                View primaryViewWithoutWindowFocus = inMobiNative.getPrimaryViewOfWidth((Context) this.first, null, content, content.getWidth());
                if (primaryViewWithoutWindowFocus != null) {
                    content.addView(primaryViewWithoutWindowFocus);
                    // The ratio is only set for a positive pixel height: MATCH_PARENT (-1) and
                    // WRAP_CONTENT (-2) are negative, and zero would give infinity. For example,
                    // width 600 and height 300 give 2.0.
                    if (primaryViewWithoutWindowFocus.getLayoutParams().height > 0) {
                        mUnifiedNativeAdMapper.setMediaContentAspectRatio(((float) primaryViewWithoutWindowFocus.getLayoutParams().width) / ((float) primaryViewWithoutWindowFocus.getLayoutParams().height));
                    }
                }
                break;
            }
            case 3: {
                HashMap pendingRequests = ((ImageLoader) third).pendingRequests;
                AsyncDrawable drawable = (AsyncDrawable) first;
                // The swap happens only if this drawable was still pending and still has a
                // callback to draw through; otherwise the loaded result is dropped. Because the
                // entry is removed, running this a second time does nothing.
                if (pendingRequests.remove(drawable) != null && drawable.getCallback() != null) {
                    LoadedDrawable loaded = (LoadedDrawable) second;
                    drawable.loading = false;
                    Drawable oldDrawable = drawable.content;
                    if (oldDrawable != null) {
                        // The replaced content's callback is cleared so it can no longer
                        // invalidate the host.
                        oldDrawable.setCallback(null);
                    }
                    drawable.content = loaded;
                    drawable.refresh();
                }
                break;
            }
            case 4: {
                PackStateNotifier notifier = (PackStateNotifier) first;
                j guard = notifier.stateGuard;
                // The state in third is posted and the listener notified only when the check run
                // through stateGuard with the bundle reports true. The listener is called directly
                // on the current thread, so it may run before the posted task.
                if  (((Boolean) guard.b(new i(guard, (Bundle) second, 1))).booleanValue()) {
                    notifier.mainHandler.post(new RunnableTask(notifier, 18, (bs) third, false));
                    ((PackUpdateListener) notifier.listenerProvider.get()).onUpdate();
                }
                break;
            }
            case 5: {
                PackStateRelay relay = (PackStateRelay) first;
                j guard = relay.stateGuard;
                // Same flow as kind 4, but the task goes to the dispatcher's own handler and the
                // Boolean result is unboxed by the cast.
                if ((boolean) guard.b(new i(guard, (Bundle) second, 1))) {
                    PackStateDispatcher dispatcher = relay.dispatcher;
                    dispatcher.handler.post(new RunnableTask(dispatcher, 20, (bs) third, false));
                    ((PackUpdateListener) relay.listenerProvider.get()).onUpdate();
                }
                break;
            }
            case 6: {
                LocalTestingPackSource helper = (LocalTestingPackSource) first;
                // First pass: every pack name is resolved before anything is reported, and
                // totalSize is accumulated. The first LocalTestingException fails the task and
                // returns with nothing reported. A name listed twice is added twice to totalSize
                // but kept once in the map.
                Map established = new HashMap();
                long totalSize = 0L;
                for (String specialFileName : (ArrayList<String>) second) {
                    bs accessor;
                    try {
                        accessor = helper.packState(1, specialFileName);
                    } catch (LocalTestingException e2) {
                        ((TaskCompletionSource) third).setException(e2);
                        return;
                    }
                    totalSize += accessor.e;
                    established.put(specialFileName, accessor);
                }

                // Second pass: each name gets a fresh id from the shared counter and is reported
                // with statuses 1, 2 and 3 in that order. A failure fails the task and stops, and
                // earlier names stay reported. The result is set only after every name succeeds;
                // an empty list yields a zero total and an empty map.
                Iterator<String> it = ((ArrayList<String>) second).iterator();
                int i;
                while (true) {
                    if (it.hasNext()) {
                        String specialFileName = it.next();
                        try {
                            i = LocalTestingPackSource.sessionIds.getAndIncrement();
                            helper.reportStatus(i, 1, specialFileName);
                            helper.reportStatus(i, 2, specialFileName);
                            helper.reportStatus(i, 3, specialFileName);
                        } catch (LocalTestingException e3) {
                            ((TaskCompletionSource) third).setException(e3);
                            break;
                        }
                    } else {
                        ((TaskCompletionSource) third).setResult(new PackStates(totalSize, established));
                        break;
                    }
                }
                break;
            }
            default: {
                // Any other kind steps a header scroll animation: first is the CoordinatorLayout,
                // second the header view, third the behavior.
                View mNestedScrollingTarget = (View) second;
                // A null header or a missing scroller ends the animation without re-posting.
                if (mNestedScrollingTarget != null) {
                    HeaderScrollBehavior behavior = (HeaderScrollBehavior) third;
                    if (behavior.scroller != null) {
                        // While the scroller still has frames, its current y becomes the header
                        // offset and this same runnable is re-posted for the next animation frame.
                        if (behavior.scroller.computeScrollOffset()) {
                            behavior.setHeaderOffset((CoordinatorLayout) first, mNestedScrollingTarget, behavior.scroller.getCurrY());
                            mNestedScrollingTarget.postOnAnimation(this);
                        } else {
                            // Once the scroller finishes, the header is cast to AppBarLayout, so
                            // this branch requires the header to be one.
                            AppBarLayout mScrollTarget = (AppBarLayout) mNestedScrollingTarget;
                            ((AppBarLayout.BaseBehavior) behavior).I((CoordinatorLayout) first, mScrollTarget);
                            if (mScrollTarget.l_2) {
                                mScrollTarget.g(mScrollTarget.h(AppBarLayout.BaseBehavior.D((CoordinatorLayout) first)));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
