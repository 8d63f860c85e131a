/*
 * One Runnable serving many unrelated posted jobs, chosen by the type code given at construction.
 * target and payload are untyped and are cast in run() to whatever that case needs, so the caller
 * must pair each type with matching objects or run() throws ClassCastException. The jobs are
 * varied. They include handing surfaces to a PlaybackController's handler, stepping a
 * swipe-dismiss settle, applying a list diff, retrying a RecyclerView holder callback, resuming
 * coroutines, rendering LaTeX, relaying asset pack state, and stopping an activity by reflection.
 * Any type without its own case runs a task under StrictMode settings, logging under the
 * GlideExecutor tag.
 */
package com.ralrono.media;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.bykv.vk.openvk.QF.QF.QF.sy.sy;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.play.core.assetpacks.bs;
import com.pelveno.analytics.AnalyticsHolder;
import kotlin.Unit;
import com.ralrono.common.DispatchRunnable;
import com.pelveno.callbacks.ValueConsumer;
import com.pelveno.channels.ChannelEvent;
import com.pelveno.compat.RecreationCallbacks;
import com.pelveno.compat.RecreationHelper;
import kotlin.coroutines.Continuation;
import com.pelveno.coroutines.ChannelContext;
import com.pelveno.coroutines.CoroutineLauncher;
import com.pelveno.coroutines.ResumableCall;
import com.pelveno.coroutines.ResumeHandle;
import com.pelveno.dispatch.BoundedDispatcher;
import com.pelveno.drag.DragHelper;
import com.pelveno.drawables.DrawableHost;
import com.pelveno.executor.ThreadSetup;
import com.pelveno.fonts.FontResourcesCallback;
import com.pelveno.functions.ValueCallback;
import com.pelveno.imageload.FrameTracker;
import com.pelveno.latex.LatexPadding;
import com.pelveno.latex.LatexRenderer;
import com.pelveno.latex.LatexSpanRequest;
import com.pelveno.latex.LatexTheme;
import com.pelveno.latexdraw.LatexDrawable;
import com.pelveno.latexdraw.LatexDrawableBuilder;
import com.app.translate.AssetPackStateHandler;
import com.pelveno.packs.IntentForwarder;
import com.pelveno.packs.PackListenerSet;
import com.pelveno.packs.PackRequest;
import com.pelveno.packs.PackStateEvent;
import com.pelveno.packs.PackStateNotifier;
import com.app.assetpacks.PackStatusException;
import com.pelveno.paging.PagingSnapshot;
import com.pelveno.requests.FirstDrawListener;
import com.pelveno.scroll.DiffOutcome;
import com.pelveno.scroll.DiffResultTask;
import com.pelveno.scroll.HolderAnimation;
import com.pelveno.scroll.ListDiffer;
import com.pelveno.scroll.RecyclerHolder;
import kotlinx.coroutines.selects.SelectClause;
import com.pelveno.select.SelectHandle;
import com.pelveno.threads.ThreadChecks;
import com.ralrono.util.CommonUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run(). Values with no case of their own fall into the default case.
     */
    public final int type;
    public final Object target;
    /**
     * Not final, because case 11 replaces it with each next task it drains.
     */
    public Object payload;

    public RunnableTask(int type, Object target, Object payload) {
        super();
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Type 17. The payload starts as an empty AtomicReference, so the snapshot can be set after
     * posting, and run() does nothing while the reference is still null.
     */
    public RunnableTask(androidx.paging.c target) {
        super();
        this.type = 17;
        this.target = target;
        this.payload = new AtomicReference(null);
    }

    /**
     * Type 3. The boolean only selects this overload.
     */
    public RunnableTask(SwipeDismissBehavior target, View payload, boolean unusedFlag) {
        super();
        this.type = 3;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Type 7. The int only selects this overload.
     */
    public RunnableTask(RecyclerHolder target, HolderAnimation payload, int unusedIndex) {
        super();
        this.type = 7;
        this.target = target;
        this.payload = payload;
    }

    /**
     * payload comes first here, unlike the first constructor. The boolean only selects this
     * overload.
     */
    public RunnableTask(Object payload, int type, Object target, boolean unusedFlag) {
        super();
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds a LaTeX drawable from the request in payload, using the theme of the renderer in
     * target, and posts the result to the renderer's handler in a DispatchRunnable. Inline
     * requests use the inline text size with align 1. Block requests use the block text size plus
     * a copy of the block padding. A size of 0 or below sets the text size to 0, so an
     * inlineTextSize of -1 gives 0.
     */
    public void renderLatex() {
        LatexDrawable drawable;
        LatexSpanRequest request = (LatexSpanRequest) this.payload;
        boolean inline = request.inline;
        LatexRenderer renderer = (LatexRenderer) this.target;
        String text = request.latex;
        float defaultWidth = 0f;
        if(inline) {
            renderer.getClass();
            LatexTheme config = (LatexTheme) renderer.plugin.theme;
            config.getClass();
            int defaultMode = LatexDrawable.defaultMode;
            LatexDrawableBuilder builder = new LatexDrawableBuilder(text);
            float width  = config.inlineTextSize;
            if(width > 0f) {
                defaultWidth = width;
            }

            builder.textSize = defaultWidth;
            builder.align = 1;
            drawable = new LatexDrawable(builder);
        }
        else {
            renderer.getClass();
            LatexTheme style = (LatexTheme) renderer.plugin.theme;
            style.getClass();
            Object backgroundStyle = style.blockPadding;
            if(((LatexPadding)backgroundStyle) == null) {
                backgroundStyle = null;
            }

            int defaultMode = LatexDrawable.defaultMode;
            LatexDrawableBuilder blockBuilder = new LatexDrawableBuilder(text);
            float width = style.blockTextSize;
            if(width > 0f) {
                defaultWidth = width;
            }

            blockBuilder.textSize = defaultWidth;
            if(((LatexPadding)backgroundStyle) != null) {
                // Builds a new padding with the theme's four sides and a last argument of 2,
                // instead of handing the builder the theme's own object.
                backgroundStyle = new LatexPadding(((LatexPadding)backgroundStyle).left, ((LatexPadding)backgroundStyle).top, ((LatexPadding)backgroundStyle).right, ((LatexPadding)backgroundStyle).bottom, 2);
                blockBuilder.padding = ((LatexPadding)backgroundStyle);
            }

            drawable = new LatexDrawable(blockBuilder);
        }

        // The request is the handler token, so callbacks queued for that request can be removed by
        // token. Uptime now means the DispatchRunnable runs as soon as the handler is free.
        renderer.handler.postAtTime(new DispatchRunnable(3, renderer, request, drawable), request, SystemClock.uptimeMillis());
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                // ensureHandler comes first so the handler can exist before the message is built.
                // Cases 1 and 2 follow the same steps with messages 110 and 107.
                PlaybackController.ensureHandler(((PlaybackController)this.target));
                if(PlaybackController.getHandler(((PlaybackController)this.target)) != null) {
                    PlaybackController.getHandler(((PlaybackController)this.target)).obtainMessage(111, ((SurfaceTexture)this.payload)).sendToTarget();
                }

                break;
            }
            case 1: {
                PlaybackController.ensureHandler(((PlaybackController)this.target));
                if(PlaybackController.getHandler(((PlaybackController)this.target)) != null) {
                    PlaybackController.getHandler(((PlaybackController)this.target)).obtainMessage(110, ((SurfaceHolder)this.payload)).sendToTarget();
                }

                break;
            }
            case 2: {
                PlaybackController.ensureHandler(((PlaybackController)this.target));
                if(PlaybackController.getHandler(((PlaybackController)this.target)) != null) {
                    PlaybackController.getHandler(((PlaybackController)this.target)).obtainMessage(107, ((sy)this.payload)).sendToTarget();
                }

                break;
            }
            case 3: {
                // Reposts itself on the view's next animation frame while the drag helper still
                // reports the settle continuing. It stops once the settle ends or when no helper
                // is set.
                DragHelper dragHelper = ((SwipeDismissBehavior)this.target).a;
                if(dragHelper != null && dragHelper.continueSettle()) {
                    ((View)this.payload).postOnAnimation(this);
                    return;
                }

                break;
            }
            case 4: {
                FontResourcesCallback callback = (FontResourcesCallback) ((AnalyticsHolder)this.payload).fontCallback;
                if(callback != null) {
                    callback.onFontLoaded(((Typeface)this.target));
                }

                break;
            }
            case 5: {
                ((ValueConsumer)this.payload).accept(this.target);
                break;
            }
            case 6: {
                DiffResultTask resultTask = (DiffResultTask)this.target;
                // A diff result applies only when its generation equals the differ's
                // maxGeneration; otherwise it is stale and dropped. The list is swapped in before
                // updates are dispatched, so the update callback sees the new contents.
                if(((ListDiffer)resultTask.differ).maxGeneration == resultTask.generation) {
                    ((ListDiffer)resultTask.differ).list = ((List)resultTask.newList);
                    ((ListDiffer)resultTask.differ).readOnlyList = Collections.unmodifiableList(((ListDiffer)resultTask.differ).list);
                    ((DiffOutcome)this.payload).dispatchTo(((ListDiffer)resultTask.differ).updateCallback);
                    ((ListDiffer)resultTask.differ).onListChanged(((Runnable)resultTask.commitCallback));
                }

                break;
            }
            case 7: {
                RecyclerView recyclerView = ((RecyclerHolder)this.target).recyclerView;
                // Gives up if the RecyclerView is gone or detached, or if this animation was
                // overridden. It also gives up when the holder has no adapter position (-1).
                if(recyclerView == null || !recyclerView.isAttachedToWindow() || ((HolderAnimation)this.payload).overridden) {
                    return;
                }

                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = ((HolderAnimation)this.payload).viewHolder;
                if(holder.getAbsoluteAdapterPosition() == -1) {
                    return;
                }

                androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = ((RecyclerHolder)this.target).recyclerView.getItemAnimator();
                // When the item animator's f() is true, the task reposts itself and checks again
                // later instead of proceeding.
                if(itemAnimator != null && itemAnimator.f()) {
                    ((RecyclerHolder)this.target).recyclerView.post(this);
                    return;
                }

                ArrayList animations = ((RecyclerHolder)this.target).pendingAnimations;
                int index;
                // The holder reaches the callback only once every pending animation has ended. The
                // first unfinished one makes the task repost itself and retry.
                for(index = 0; true; ++index) {
                    if(index >= animations.size()) {
                        ((RecyclerHolder)this.target).callback.handleHolder(holder);
                        return;
                    }

                    if(!((HolderAnimation)animations.get(index)).ended) {
                        break;
                    }
                }

                ((RecyclerHolder)this.target).recyclerView.post(this);
                break;
            }
            case 8: {
                ((ResumableCall)this.target).resumeWithHandle(((ResumeHandle)this.payload));
                break;
            }
            case 9: {
                ((ResumableCall)this.payload).resumeWithEvent(((ChannelEvent)this.target));
                break;
            }
            case 10: {
                FrameTracker tracker = FrameTracker.getInstance();
                tracker.getClass();
                ThreadChecks.assertMainThread();
                tracker.firstFrameDrawn.set(true);
                ((FirstDrawListener)this.target).state.drawn = true;
                ((FirstDrawListener)this.target).view.getViewTreeObserver().removeOnDrawListener(((FirstDrawListener)this.payload));
                ((FirstDrawListener)this.target).state.callbacks.clear();
                break;
            }
            case 11: {
                BoundedDispatcher limited = (BoundedDispatcher)this.target;
                int runCount = 0;
                ChannelContext dispatcher;
                // Runs queued tasks in place; after every 16 it hands itself back to the dispatcher if one is needed
                while(true) {
                    try {
                        ((Runnable)this.payload).run();
                    }
                    catch(Throwable e) {
                        // A throwing task goes to the coroutine exception handler, and draining
                        // continues with the next task.
                        CoroutineLauncher.handleException(EmptyCoroutineContext.a, e);
                    }

                    Runnable next = limited.pollTask();
                    if(next == null) {
                        return;
                    }

                    this.payload = next;
                    // runCount is never reset. From the 16th task on, the dispatcher is therefore
                    // asked on every loop whether a dispatch is needed, and the loop keeps
                    // draining in place while the answer is no.
                    if(++runCount < 16) {
                        continue;
                    }

                    dispatcher = limited.dispatcher;
                    if(dispatcher.isDispatchNeeded(limited)) {
                        break;
                    }
                }

                // payload already holds the next task, so the re-dispatched run() starts with it.
                dispatcher.dispatch(limited, this);
                return;
            }
            case 12: {
                try {
                    this.renderLatex();
                    return;
                }
                catch(Throwable e) {
                    ((LatexRenderer)this.target).plugin.getClass();
                    // Rendering failures are logged with the LaTeX source and not rethrown.
                    Log.e("JLatexMathPlugin", "Error displaying latex: `" + ((LatexSpanRequest)this.payload).latex + "`", e);
                }

                break;
            }
            case 13: {
                try {
                    Window window = ((Activity)this.payload).getWindow();
                    if(window != null) {
                        // target carries the soft input mode as an Integer. Any Exception here is
                        // ignored.
                        window.setSoftInputMode(((Integer)this.target).intValue());
                    }
                }
                catch(Exception ignored) {
                }

                break;
            }
            case 14: {
                Unit unit = Unit.INSTANCE;
                ((kotlinx.coroutines.selects.b)(((SelectClause)this.payload))).g(((SelectHandle)this.target), unit);
                break;
            }
            case 15: {
                ((DrawableHost)this.target).invalidateDrawable(((Drawable)this.payload));
                break;
            }
            case 16: {
                // Resumes the continuation with target as a failure result, so the suspended
                // caller sees that Throwable thrown.
                CommonUtils.unwrap(((Continuation)this.payload)).resumeWith(kotlin.ResultKt.createFailure(((Throwable)this.target)));
                break;
            }
            case 17: {
                // The snapshot is read when the task runs, not when it is posted. Each listener in
                // i then receives the same snapshot.
                PagingSnapshot snapshot = (PagingSnapshot)((AtomicReference)this.payload).get();
                if(snapshot != null) {
                    for(Object listener: ((androidx.paging.c)this.target).i) {
                        ((ValueCallback)listener).invoke(snapshot);
                    }
                }

                break;
            }
            case 18: {
                PackStateNotifier notifier = (PackStateNotifier)this.payload;
                bs state = ((bs)this.target);
                synchronized(notifier) {
                    // Iterates a copy, so a listener that adds or removes listeners during its
                    // callback cannot cause ConcurrentModificationException. Holding the lock does
                    // not stop the same thread from re-entering and changing the set.
                    Iterator iterator = new HashSet(notifier.listeners).iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        Object handler = iterator.next();
                        ((AssetPackStateHandler)handler).onStateUpdate(state);
                    }
                }

                break;
            }
            case 19: {
                PackStateNotifier notifier = (PackStateNotifier)this.payload;
                com.google.android.play.core.assetpacks.j packService = notifier.packService;
                Bundle extras = (Bundle)this.target;
                packService.getClass();
                if(((Boolean)packService.b(new com.google.android.play.core.assetpacks.i(packService, extras, 0))).booleanValue()) {
                    // Fires only when the pack service call returns true.
                    notifier.pendingSignal.fire();
                }

                break;
            }
            case 20: {
                PackListenerSet listenerSet = (PackListenerSet)this.payload;
                bs state = ((bs)this.target);
                synchronized(listenerSet) {
                    // Same copy-then-iterate pattern as case 18, applied to a PackListenerSet.
                    Iterator iterator = new HashSet(listenerSet.listeners).iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        Object handler = iterator.next();
                        ((AssetPackStateHandler)handler).onStateUpdate(state);
                    }
                }

                break;
            }
            case 21: {
                PackRequest request = (PackRequest)this.target;
                com.google.android.play.core.assetpacks.j packService = (com.google.android.play.core.assetpacks.j)this.payload;
                packService.getClass();
                packService.b(new com.google.android.play.core.assetpacks.h(packService, request.packData));
                break;
            }
            case 22: {
                ((IntentForwarder)this.payload).receiver.onIntent(((Intent)this.target));
                break;
            }
            case 23: {
                com.google.android.play.core.assetpacks.b callback = ((com.google.android.play.core.assetpacks.m)this.payload).a;
                PackStatusException event = (PackStatusException)this.target;
                String packName = (String)event.packName;
                callback.a(event.status, event.errorCode, packName);
                break;
            }
            case 24: {
                com.google.android.play.core.assetpacks.b callback = ((com.google.android.play.core.assetpacks.o)this.payload).a;
                PackStateEvent event = (PackStateEvent)this.target;
                String packName = (String)event.packName;
                callback.a(event.status, event.errorCode, packName);
                break;
            }
            case 25: {
                ((RecreationCallbacks)this.payload).currentActivity = this.target;
                break;
            }
            case 26: {
                ((Application)this.payload).unregisterActivityLifecycleCallbacks(((RecreationCallbacks)this.target));
                break;
            }
            case 27: {
                String s = "Exception while invoking performStopActivity";
                String s1 = "ActivityRecreator";
                try {
                    // Uses the three-argument performStopActivity method when it was found, and
                    // otherwise the two-argument one.
                    Method performStopActivity = RecreationHelper.performStopThreeArgs;
                    Object activity = this.payload;
                    Object activityClientRecord = this.target;
                    if(performStopActivity != null) {
                        performStopActivity.invoke(activity, activityClientRecord, Boolean.FALSE, "AppCompat recreation");
                        break;
                    }

                    RecreationHelper.performStopTwoArgs.invoke(activity, activityClientRecord, Boolean.FALSE);
                    break;
                }
                catch(RuntimeException e) {
                    // Only the framework's own "Unable to stop" failure is passed on
                    if(e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        // Subclasses, messages that are null, and other messages are swallowed
                        // here without logging. Only the case named above propagates.
                        break;
                    }

                    throw e;
                }
                catch(Throwable e) {
                    // Other failures, such as reflection errors, are logged and not rethrown.
                    Log.e(s1, s, e);
                }

                break;
            }
            default: {
                ThreadSetup setup = (ThreadSetup)this.target;
                // With preventNetwork set, any network use on this thread kills the process
                // through penaltyDeath.
                if(setup.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                try {
                    ((Runnable)this.payload).run();
                }
                catch(Throwable e) {
                    setup.errorStrategy.getClass();
                    // A task failure is only logged, and only when the tag is loggable at ERROR
                    // (level 6). It never propagates to the thread.
                    if(!Log.isLoggable("GlideExecutor", 6)) {
                        break;
                    }

                    Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                }
            }
        }
    }
}
