/*
 * Packs a task code and up to three untyped arguments so that many unrelated deferred actions can
 * share one Runnable class. run() switches on taskType, casts receiver, param1 and param2 to the
 * types that action expects, and forwards them to a static helper or handles them inline. The
 * constructor stores the values unchanged, so whoever creates an instance must pair each code with
 * arguments of matching types. A mismatch surfaces only when run() executes, as a
 * ClassCastException. Codes 0 to 28 each select one action, and any other value falls to the
 * default branch.
 */
package com.ralrono.firebase;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.app.ads.ErrorCallback;
import com.app.bidrequest.BidRequest;
import com.app.callback.CallHolder;
import com.app.download.DownloadError;
import com.app.download.DownloadListener;
import com.app.download.DownloadRequest;
import com.app.emoji.FontConfig;
import com.app.emoji.FontLoader;
import com.app.emoji.LoaderCallback;
import com.app.errors.ErrorReporter;
import com.app.functions.ResultHandler;
import com.app.http.CallCallback;
import com.app.http.CallResponse;
import com.app.http.ExecutorCall;
import com.app.loader.LoaderCallbacks;
import com.app.loader.RequestLoader;
import com.app.loader.RequestTasks;
import com.ralrono.network.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import com.app.startup.EmojiInitializer;
import com.ralrono.util.CommonUtils;
import com.app.transition.TransitionImpl;
import com.app.transition.TransitionSupport;
import com.ralrono.typeface.TypefaceCreator;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.dortalor.global.domain.model.Signature;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdfreader.manageui.CustomButton;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.B6;
import com.inmobi.media.Ca;
import com.inmobi.media.Cd;
import com.inmobi.media.Mc;
import com.inmobi.media.Nd;
import com.inmobi.media.Pc;
import com.inmobi.media.Q0;
import com.inmobi.media.Q5;
import com.inmobi.media.Ya;
import com.inmobi.media.d8;
import com.inmobi.media.i2;
import com.inmobi.media.ic;
import com.inmobi.media.j8;
import com.inmobi.media.mc;
import com.inmobi.media.o2;
import com.inmobi.media.x2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Runs one of several deferred tasks, selected by taskType, on the captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(). Values outside 0 to 28, negatives included, run the default
     * branch.
     */
    public final int taskType;
    /**
     * Usually the object the action works on; its expected type depends entirely on taskType.
     */
    public final Object receiver;
    public final Object param1;
    public final Object param2;

    public DispatchRunnable(int taskType, Object receiver, Object param1, Object param2) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.param1 = param1;
        this.param2 = param2;
    }


    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                EnhancedIntentService.a((EnhancedIntentService) receiver, (Intent) param1, (TaskCompletionSource) param2);
                return;
            case 1: {
                ViewGroup container = (ViewGroup) receiver;
                // checkNotNullParameter throws before any side effect if container or owner is
                // null.
                Intrinsics.checkNotNullParameter(container, "$container");
                androidx.fragment.app.c owner = (androidx.fragment.app.c) param2;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                View viewToAnimate = (View) param1;
                // The view's transition on the container is ended before the owner is passed on
                // through owner.c.a_3.
                container.endViewTransition(viewToAnimate);
                owner.c.a_3.c(owner);
                return;
            }
            case 2: {
                androidx.fragment.app.g controller = (androidx.fragment.app.g) param2;
                // Both fragments are null-checked as well. The controller's o_2 flag then decides
                // whether the out fragment's or the in fragment's enter-transition callback is
                // queried.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Fragment inFragment = ((f0) receiver).c;
                Fragment outFragment = ((f0) param1).c;
                TransitionImpl sharedElementTransitionCallback = TransitionSupport.platformImpl;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                if (controller.o_2) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 3:
                PdfReaderFragment.addSignature((PdfReaderFragment) receiver, (PointF[][]) param1, (Signature) param2);
                return;
            case 4:
                // Here receiver is an SDK error reason rather than an object the action runs on.
                ErrorReporter.report((Sdk$SDKError.Reason) receiver, (String) param1, (ErrorCallback) param2);
                return;
            case 5:
                SessionManager.a((SessionManager) receiver, (Context) param1, (PerfSession) param2);
                return;
            case 6:
                CustomButton.updateVideoButton((CustomButton) receiver, (Drawable) param1, (String) param2);
                return;
            case 7:
                Processor.c((Processor) receiver, (ListenableFuture) param1, (WorkerWrapper) param2);
                return;
            case 8:
                WorkerUpdater.b((SettableFuture) receiver, (WorkManagerImpl) param1, (WorkRequest) param2);
                return;
            case 9:
                // Codes 9, 10 and 11 all send a metric to the transport manager with the app
                // process state. They differ only in the metric kind: gauge, trace or network
                // request.
                TransportManager.f((TransportManager) receiver, (GaugeMetric) param1, (ApplicationProcessState) param2);
                return;
            case 10:
                TransportManager.c((TransportManager) receiver, (TraceMetric) param1, (ApplicationProcessState) param2);
                return;
            case 11:
                TransportManager.d((TransportManager) receiver, (NetworkRequestMetric) param1, (ApplicationProcessState) param2);
                return;
            case 12:
                // Unlike most codes, the receiver here is the download request, and the downloader
                // comes second.
                AssetDownloader.a((DownloadRequest) receiver, (AssetDownloader) param1, (DownloadListener) param2);
                return;
            case 13:
                LoaderCallbacks.handleDownload((BaseAdLoader) receiver, (DownloadRequest) param1, (DownloadError) param2);
                return;
            case 14:
                RequestTasks.handleResponse((RequestLoader) receiver, (BidRequest) param1, (ApiResponse) param2);
                return;
            case 15:
                ConfigGetParameterHandler.a((BiConsumer) receiver, (String) param1, (ConfigContainer) param2);
                return;
            case 16:
                CrashlyticsCore.i((CrashlyticsCore) receiver, (Throwable) param1, (Map) param2);
                return;
            case 17: {
                // The holder's call is cast to ExecutorCall, so a holder carrying any other call
                // type throws here.
                ExecutorCall call = (ExecutorCall) ((CallHolder) receiver).call;
                // Cancellation is checked when this runs, not when the response arrived. A call
                // cancelled in between therefore reports failure with an IOException of
                // "Canceled", and the response in param2 is not delivered.
                boolean canceled = call.delegate.isCanceled();
                CallCallback callback = (CallCallback) param1;
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (CallResponse) param2);
                }
                return;
            }
            case 18: {
                // The failure in param2 goes to the callback as it is, with no cancellation check.
                ExecutorCall call = (ExecutorCall) ((CallHolder) receiver).call;
                ((CallCallback) param1).onFailure(call, (Throwable) param2);
                return;
            }
            case 19: {
                EmojiInitializer initializer = (EmojiInitializer) receiver;
                TypefaceCreator fontRequestCallback = (TypefaceCreator) param1;
                ThreadPoolExecutor threadPool = (ThreadPoolExecutor) param2;
                try {
                    // A missing font config is raised inside the try, so it reaches the same
                    // failure path as any other error.
                    FontConfig fontProvider = CommonUtils.createFontConfig(initializer.context);
                    if (fontProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) fontProvider.loader;
                    // The pool is assigned under the loader's lock before load is called, so the
                    // loader already holds this executor when loading starts.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPool;
                    }
                    // On this path the pool stays running; only the failure path shuts it down.
                    fontProvider.loader.load(new LoaderCallback(fontRequestCallback, threadPool));
                } catch (Throwable t) {
                    // Any Throwable, including the missing-config case, is reported to the
                    // callback, and the pool is shut down so its threads can end after the failed
                    // start.
                    fontRequestCallback.onFailure(t);
                    threadPool.shutdown();
                }
                return;
            }
            case 20:
                // Codes 20 to 28 and the default only cast and forward. The receiver is not always
                // the helper's owner type: code 21, for example, passes a cache config as receiver
                // and the Cd instance as param1.
                B6 b6 = (B6) param1;
                Ca.a((Ca) receiver, b6, (JSONObject) param2);
                return;
            case 21:
                Cd.a((AdConfig.WebAssetCacheConfig) receiver, (Cd) param1, (Context) param2);
                return;
            case 22:
                Mc.a((Q0) receiver, (Mc) param1, (InMobiAdRequestStatus) param2);
                return;
            case 23:
                Pc.b((InMobiUnifiedIdInterface) receiver, (JSONObject) param1, (Error) param2);
                return;
            case 24:
                Q0.a((Q0) receiver, (Function0) param1, (ResultHandler) param2);
                return;
            case 25:
                Q5.a((Q5) receiver, (Ya) param1, (Context) param2);
                return;
            case 26:
                d8.a((d8) receiver, (j8) param1, (ViewGroup) param2);
                return;
            case 27:
                // Code 27 is the only action whose receiver is a String; the map in param1 is
                // passed through unchanged.
                Map serviceMap = (Map) param1;
                ic.c((String) receiver, serviceMap, (mc) param2);
                return;
            case 28:
                o2.a((i2) receiver, (o2) param1, (Handler) param2);
                return;
            default:
                // Every code outside 0 to 28 lands here, so a wrong taskType fails only if its
                // values don't cast to x2, ViewGroup and Nd.
                ViewGroup viewGroup = (ViewGroup) param1;
                Nd nd = (Nd) param2;
                x2.a((x2) receiver, viewGroup, nd);
        }
    }
}
