/*
 * Gathers many unrelated callback interfaces into one class, where the kind number given to the
 * constructor selects the branch each callback method takes. The purchase, verification, registrar
 * and object-stream callbacks ignore kind and behave the same for every instance. In each switch,
 * a kind without its own case falls into the default branch, so calling an interface method with a
 * kind meant for another interface still runs that default.
 */
package com.ralrono.lifecycle;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.work.impl.model.WorkSpec;

import com.adjust.sdk.AdjustPurchaseVerificationResult;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.sdk.ik_sdk.billing.BillingHolder;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

public final class CallbackAdapter implements ObjectStreamProvider, Continuation, com.ralrono.o9.e, PurchasesUpdatedListener,
        com.ralrono.e.a, OnPurchaseVerificationFinishedListener, com.ralrono.fc.q, com.ralrono.k0.h,
        LibraryVersionComponent.VersionExtractor, SuccessContinuation, OnFailureListener, com.ralrono.lc.y,
        ComponentRegistrarProcessor, com.ralrono.q.a {
    /**
     * Set once at construction and the only state, so each switch reads the same value on every
     * call.
     */
    public final int kind;

    public CallbackAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final com.ralrono.fc.d a(com.ralrono.fc.d value) {
        int i = MaskableFrameLayout.i;
        // Only com.ralrono.fc.a values are converted, into com.ralrono.fc.c built from a_3. Every other
        // value is returned unchanged.
        if (value instanceof com.ralrono.fc.a) {
            value = new com.ralrono.fc.c(((com.ralrono.fc.a) value).a_3);
        }
        return value;
    }

    /**
     * Kinds 3 and 10 serialize the message with toByteArray; every other kind casts obj to a List
     * for WorkSpec.a, so a mismatched argument throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 10:
                return ((PerfMetric) obj).toByteArray();
            default:
                return WorkSpec.a((List) obj);
        }
    }

    /**
     * Kinds 11 and 12 are inverse piecewise curves, linear near zero and a power curve above a
     * threshold, with the sign of d restored by copySign. Example for kind 12 at d = -0.5:
     * 0.9478672985781991 * 0.5 + 0.05213270142180095 = 0.52607, raised to 2.4 gives about 0.2141,
     * returned as -0.2141; kind 11 maps 0.2141 back to about 0.5. Other kinds return d unchanged.
     */
    @Override
    public double b(double d) {
        switch (this.kind) {
            case 11:
                double abs = Math.abs(d);
                double pow = abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d;
                return Math.copySign(pow, d);
            // Linear example: 0.02 is below 0.04045, so the result is 0.02 * 0.07739938080495357 =
            // 0.001548, which kind 11 divides back to 0.02.
            case 12:
                double abs2 = d < 0.0d ? -d : d;
                double d2 = abs2 >= 0.04045d ? Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d) : abs2 * 0.07739938080495357d;
                return Math.copySign(d2, d);
            default:
                return d;
        }
    }

    /**
     * The Context cast runs before the switch, so a non-Context argument throws ClassCastException
     * for every kind; kinds other than 14, 15 and 16 use FirebaseCommonRegistrar.a.
     */
    @Override
    public String extract(Object obj) {
        int i = this.kind;
        Context context = (Context) obj;
        switch (i) {
            case 14:
                return FirebaseCommonRegistrar.c(context);
            case 15:
                return FirebaseCommonRegistrar.b(context);
            case 16:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        // Kinds 6 and 7 expect an ActivityResult, and kinds 25 and 28 expect a Boolean. A wrong
        // type throws ClassCastException. Other kinds only pass the result to com.ralrono.jr.f.e.
        switch (i) {
            case 6:
                ConvertFileSuccessFragment.handleActivityResult((ActivityResult) obj);
                return;
            case 7:
                ConvertFileW2PSuccessFragment.handleActivityResult((ActivityResult) obj);
                return;
            case 25:
                HomeFragment.handlePermissionResult((Boolean) obj);
                return;
            case 28:
                Home2Fragment.handlePermissionResult((Boolean) obj);
                return;
            default:
                // Any kind without its own case casts to ActivityResult and only checks that it is
                // non-null, so a null result throws here.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
                return;
        }
    }

    /**
     * Kind 21 logs the exception text under the inAppReview tag, kind 24 goes to HomeFragment, and
     * every other kind goes to Home2Fragment.
     */
    @Override
    public void onFailure(Exception exc) {
        int i = this.kind;
        switch (i) {
            case 21:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "e");
                Log.i("inAppReview", "requestReviewFlow Exception: ".concat(exc.toString()));
                return;
            case 24:
                HomeFragment.handleTaskFailure(exc);
                return;
            default:
                Home2Fragment.handleTaskFailure(exc);
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // The same handler runs for every kind, and its first argument is always null.
        BillingHolder.handlePurchasesUpdated(null, billingResult, list);
    }

    @Override
    public void onVerificationFinished(AdjustPurchaseVerificationResult adjustPurchaseVerificationResult) {
        AnalyticsTracker.handleVerificationResult(adjustPurchaseVerificationResult);
    }

    /**
     * Returns the registrar's component list without filtering or wrapping.
     */
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        // Delegates to ObjectStreamFactory.create for every kind.
        return ObjectStreamFactory.create(inputStream);
    }

    /**
     * Kind 19 expects a ConfigContainer and the other kinds a ConfigFetchHandler.FetchResponse;
     * kind 18 uses FirebaseRemoteConfig.g and the rest use f.
     */
    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 18:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 19:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    /**
     * Continuation overload: kind 1 goes to FcmBroadcastProcessor.d and every other kind to c.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 1:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
