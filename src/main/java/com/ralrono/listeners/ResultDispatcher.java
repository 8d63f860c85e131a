/*
 * Implements many single-method callback interfaces from AndroidX, Play Billing, Play services
 * tasks, Firebase and Gson in one class that holds an untyped target and an int kind. Each
 * callback casts target to the type it expects, and where one interface serves several call sites
 * it switches on kind to choose the receiver. Kind and target must therefore be paired correctly
 * at construction, or a cast fails at call time. The larger bodies are send, which performs a gzip
 * JSON POST and maps the outcome to an HttpResult, and commitContent, which turns content inserted
 * by an input method into a payload for an edit text.
 */
package com.ralrono.listeners;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.core.accessibility.ViewCommand;
import com.core.cct.HttpRequest;
import com.core.cct.TransportBackend;
import com.core.cctmodel.TransportResponse;
import com.app.home.FileTabAdapter;
import com.app.home.HomeViewCallback;
import com.dortalor.pdf.reader.home.Home2ViewCallback;
import com.pelveno.adapter.ActionHandler;
import com.core.input.InputContentInfo;
import com.core.inputconnection.CommitContentListener;
import com.core.inputcontent.InputContentImpl;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.lambdas.SwitchLambda;
import com.core.network.HttpResult;
import com.ralrono.dialogs.ChainTask;
import com.core.permissions.PermissionRequestConfig;
import com.core.result.ResultCallback;
import kotlinx.coroutines.CoroutineScope;
import com.core.tabs.TabConfigurator;
import com.core.tabs.TabItem;
import com.app.transport.Transformer;
import com.dortalor.pdf.update.ActionResultHandler;
import com.dortalor.pdf.util.CommonUtils;
import com.core.view.ContentData;
import com.core.view.DragDataBuilder;
import com.core.view.DragDataBuilderImpl;
import com.core.view.DragStarter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.dortalor.android.sdk.billing.listener.IKOnQueryHistoryListener;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.files_2.FilesFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdfreader.activity.BaseActivity;
import com.dortalor.sdk.ik_sdk.billing.BillingClientWrapper;
import com.dortalor.sdk.ik_sdk.startup.StartupInitializer;
import com.permissionx.guolindev.request.InvisibleFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ResultDispatcher implements ResultCallback, CommitContentListener, PurchasesUpdatedListener, PurchasesResponseListener, OnApplyWindowInsetsListener, OnSuccessListener, OnCompleteListener, Continuation, ViewCommand, SuccessContinuation, TabConfigurator, Transformer, Deferred.DeferredHandler, ObjectConstructor {

    /**
     * Chooses the branch inside the multi-use callbacks; the switches test 0, 1, 5, 6, 7, 9, 10,
     * 14, 18, 22, 24, 25 and 27, and any other value falls to each method's default.
     */
    public final int kind;

    /**
     * Receiver of whichever callback fires, cast inside each method; its runtime type must match
     * what that method casts it to.
     */
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabItem builder, int i) {
        // Sets each tab's title from the pager adapter by position; if the adapter is not yet set,
        // the tab keeps its current text.
        final FilesFragment filesFragment = (FilesFragment) this.target;
        Intrinsics.checkNotNullParameter(filesFragment, "this$0");
        FileTabAdapter pagerAdapter = filesFragment.pagerAdapter;
        if (pagerAdapter != null) {
            builder.setText(pagerAdapter.getTabTitleRes(i));
        }
    }

    @Override
    public Object apply(Object obj) {
        // Target must be the EventGDTLogger and the input a SessionEvent; the result is returned
        // unchanged.
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    /**
     * Takes an HttpRequest and uses target as the TransportBackend, whose read timeout and encoder
     * it applies. It returns 500 when the host cannot be reached, 400 when the body cannot be
     * written, and the Location URL for 301, 302 and 307. A 200 response yields the next wait time
     * parsed from the body; any other code comes back with no URL and a wait of 0.
     */
    public HttpResult send(Object obj) throws IOException {HttpRequest request = (HttpRequest) obj;TransportBackend backend = (TransportBackend) this.target;URL url = request.url;HttpURLConnection httpURLConnection;
        String requestLogTag = CommonUtils.buildLogTag("CctTransportBackend");
        if (Log.isLoggable(requestLogTag, 4)) {
            Log.i(requestLogTag, String.format("Making request to: %s", url));
        }
        httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 s while the read timeout comes from the backend.
        // Redirects are not followed automatically, so the caller receives the Location and
        // decides what to do.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // Declares a gzip-compressed JSON body, matching the GZIPOutputStream written below, and
        // states that gzip replies are accepted.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");httpURLConnection.setRequestProperty("Content-Type", "application/json");
        // The API key header is sent only when the request carries a key.
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");String apiKey = request.apiKey;if (apiKey != null) {httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    // The encoder writes straight through a writer into the gzip stream, so the
                    // request body is compressed as it is produced.
                    backend.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (Throwable encodeError) {
                    // On failure the gzip stream is still closed, and any close error is attached
                    // as suppressed so the original cause is the one thrown.
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        encodeError.addSuppressed(closeError);
                    }
                    throw encodeError;
                }
                // Closing finishes the gzip stream and must happen before the response code is
                // read below.
                gZIPOutputStream.close();
            } catch (Throwable writeError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                }
                throw writeError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException connectError) {
            CommonUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
            return new HttpResult(500, null, 0L);
        } catch (EncodingException | IOException encodeError) {
            CommonUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new HttpResult(400, null, 0L);
        }
        // Reading the code can itself throw IOException, which propagates to the caller instead of
        // being mapped to a status.
        int responseCode = httpURLConnection.getResponseCode();
        String statusLogTag = CommonUtils.buildLogTag("CctTransportBackend");
        if (Log.isLoggable(statusLogTag, 4)) {
            Log.i(statusLogTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        CommonUtils.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        CommonUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-redirect code, for example 404 or 503, returns at once with no URL and
            // a wait of 0.
            if (responseCode != 200) {
                return new HttpResult(responseCode, null, 0L);
            }
            HttpResult httpResult;
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                // Decompresses only when the server labels the reply gzip; otherwise the raw
                // stream is parsed.
                InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Of the parsed response, only nextRequestWaitMillis is kept; for example, a
                    // parsed wait of 60000 yields HttpResult(200, null, 60000).
                    httpResult = new HttpResult(responseCode, null, TransportResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis);
                } catch (Throwable readError) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            }
            return httpResult;
        }
        // The Location header becomes the redirect URL; for example, 307 with a Location yields
        // HttpResult(307, thatUrl, 0).
        return new HttpResult(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);

    }


    /**
     * Uses target as the edit text receiving content from the input method. Returns true when
     * receiveContent leaves nothing over, and false when the permission request fails or some
     * content is left.
     */
    public boolean commitContent(InputContentInfo inputConnectionInfoCompat, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText)this.target;
        // On API 25 and above, flag bit 1 asks for read permission on the content URI first; if
        // that request throws, the insert is refused.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    ((InputContentImpl)inputConnectionInfoCompat.impl).requestPermission();
                }
                catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", (Throwable)e);
                    return false;
                }
                final Parcelable parcelable = (Parcelable)((InputContentImpl)inputConnectionInfoCompat.impl).getInputContentInfo();
                // The caller's bundle is copied, not written into, so their extras stay unchanged;
                // a null bundle is replaced by a fresh one.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            }
        }
        final ClipData clipData = new ClipData(((InputContentImpl)inputConnectionInfoCompat.impl).getDescription(), new ClipData.Item(((InputContentImpl)inputConnectionInfoCompat.impl).getContentUri()));
        DragDataBuilder dragDataBuilder;
        // API 31 and above use one builder type, while older versions fill the fields directly;
        // both record the same source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            dragDataBuilder = new ActionHandler(clipData, 2);
        }
        else {
            final DragDataBuilderImpl builderImpl = new DragDataBuilderImpl();
            dragDataBuilder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        dragDataBuilder.setLinkUri(((InputContentImpl)inputConnectionInfoCompat.impl).getLinkUri());
        dragDataBuilder.setExtras(bundle);
        final ContentData build = dragDataBuilder.build();
        // A null remainder from receiveContent means the view consumed all of the content.
        return DragStarter.receiveContent(editText, build) == null;
    }

    @Override
    public Object construct() {
        // Kind 27 builds through the given Constructor; any other kind treats target as the Class
        // to instantiate.
        switch(kind) {
            case 27:
                return ConstructorConstructor.s((Constructor)this.target);
            default:
                return ConstructorConstructor.e((Class)this.target);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 22 hands the provider to the native-component proxy; every other kind passes it to
        // the remote-config proxy, with target as the listener.
        switch(kind) {
            case 22:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener)this.target, provider);
                return;
        }
    }

    @Override
    public void onActivityResult(Object result)
    {
        // Each kind casts target and result differently: most forward an ActivityResult, while
        // kind 24 and the default expect a Uri.
        switch (this.kind) {
            case 0:
                BaseActivity.onLauncherResult((BaseActivity) this.target, (ActivityResult) result);
                return;
            case 1:
                final ActivityResult activityResult = (ActivityResult)result;
                final InvisibleFragment invisibleFragment = (InvisibleFragment)this.target;
                Intrinsics.checkNotNullParameter(invisibleFragment, "this$0");
                // Permissions are requested again only when g() returns true; otherwise the result
                // is ignored.
                if (invisibleFragment.g()) {
                    final ChainTask task = invisibleFragment.task;
                        // Both task and pb are late-initialised, so reading either before it is
                        // assigned throws the uninitialised-property exception.
                        if (task == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("task");
                        throw null;
                    }
                    final PermissionRequestConfig pb = invisibleFragment.pb;
                    if (pb != null) {
                        final LinkedHashSet permissionsToRetry = pb.permissionsToRetry;
                        // Passes a list copy of the retry set, so the request sees a snapshot in
                        // the set's insertion order.
                        task.requestAgain(new ArrayList<>(permissionsToRetry));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                    throw null;
                } else {
                    return;
                }
            case 6:
                ConvertFileSuccessFragment.onResultOpenFileLauncher((ConvertFileSuccessFragment) this.target,  (ActivityResult) result);
                return;
            case 24:
                SettingFragment.onFileManagerResult((SettingFragment) this.target, (Uri) result);
                return;
            case 5:
                ConvertFileProcessFragment.onOpenFileResult((ConvertFileProcessFragment)this.target, (ActivityResult) result);
                return;
            case 7:
                ConvertFileW2PSuccessFragment.onResultOpenFileLauncherResult((ConvertFileW2PSuccessFragment)this.target, (ActivityResult) result);
                return;
            default:
                SettingFragment2.onFileManagerResult((SettingFragment2) this.target, (Uri) result);
        }
    }

    /**
     * Target is the coroutine scope in which the token task result is handled.
     */
    @Override public void onComplete(Task task) {StartupInitializer.handleTokenResult((CoroutineScope) this.target, task);}
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingClientWrapper.handlePurchasesUpdated((BillingClientWrapper)this.target, billingResult, list);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Here target is a history listener rather than the billing wrapper, so this instance is
        // built with a different target from the one that handles purchase updates.
        BillingClientWrapper.handleQueryPurchasesResponse((IKOnQueryHistoryListener)this.target, billingResult, list);
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 9 and 10 call target as a function with the result; kind 18 and the default pass
        // the result to a home screen's scan handler.
        switch (this.kind) {
            case 9:
                ((ActionResultHandler) this.target).invoke(result);
                return;
            case 10:
                ((SwitchLambda) this.target).invoke(result);
                return;
            case 18:
                HomeFragment.onScanSuccess((HomeViewCallback) this.target, result);
                return;
            default:
                Home2Fragment.onScanSuccess((Home2ViewCallback) this.target, result);
                return;
        }
    }

    @Override public boolean perform(View view) {
        int i = BottomSheetDragHandleView.i;
        return ((BottomSheetDragHandleView) this.target).c();
    }

    @Override
    public Task then(Object obj) {
        // Target is the fetch response, combined with the container produced by the previous task
        // to build the next Task.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    @Override
    public Object then(Task task) {
        // Kinds 14 and 25 have dedicated handlers; every other kind treats target as a
        // CountDownLatch passed along with the finished task.
        switch (this.kind) {
            case 14: return FirebaseRemoteConfig.e((Task)this.target, task);
            case 25: return SessionReportingCoordinator.b((SessionReportingCoordinator)this.target, task);
            default: return Utils.a((CountDownLatch)this.target, task);
        }
    }


    /**
     * Inset handling is delegated to the activity, and its returned insets are passed on to the
     * view hierarchy.
     */
    @Override public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets)
    { return ViewOtherFileActivity.applyWindowInsets((ViewOtherFileActivity) this.target, view, windowInsets); }
}
