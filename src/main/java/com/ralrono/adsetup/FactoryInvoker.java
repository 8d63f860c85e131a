/*
 * Gathers many unrelated no-argument suppliers behind one Function0 type. The kind fixed at
 * construction picks which static factory or accessor runs each time invoke is called, and its
 * result comes back as a plain Object. Callers must cast the result to whatever that branch
 * produces, since the branches return different things, from SplashAd values to the Remote Config
 * instance. No state is kept besides kind, so one instance always hits the same branch.
 */
package com.ralrono.adsetup;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment;
import com.dortalor.pdf.reader.presentation.translate.DownloadingDialog;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;
import com.dortalor.pdfreader.xs.system.FileReaderThreadKtKt;
import com.dortalor.sdk.ik_sdk.ads.d0;
import com.dortalor.sdk.ik_sdk.ads.p;
import com.dortalor.sdk.ik_sdk.ads.y;
import com.dortalor.sdk.ik_sdk.splash.SplashAd;
import com.dortalor.sdk.ik_sdk.splash.t;
import com.dortalor.sdk.ik_sdk.splash.z;
import com.ralrono.hf.a;

import kotlin.jvm.functions.Function0;

/* No-argument lambdas and factories used across the app, selected by kind. */
public final class FactoryInvoker implements Function0 {
    /**
     * Any value outside 0 to 28 reaches the default branch, so an unexpected kind returns y.b()
     * rather than failing.
     */
    public final int kind;
    public FactoryInvoker(final int kind) {
        super();
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return SplashAd.j();
            case 1: return SplashAd.l();
            case 2: return SplashAd.n();
            case 3: return SplashAd.i();
            case 4: return t.e();
            case 5: return t.d();
            case 6: return t.a();
            case 7: return t.b();
            case 8: return t.c();
            case 9: return z.a();
            case 10: return z.b();
            case 11: return z.c();
            case 12: return z.d();
            case 13: return z.e();
            case 14: return SuggestFunctionFragment.emptyDismissAction();
            case 15: return RatingBottomSheet.emptyRatedCallback();
            case 16: return FileReaderThreadKtKt.emptyCompletion();
            case 17: return FileReaderThreadKtKt.defaultCallback();
            case 18: return MergeFileSuccessFragment.onPasswordDialogDismiss();
            case 19: return SetAppDefaultBottomSheet.newAdapter();
            // Goes through the Kotlin extension getter, which returns the Remote Config instance
            // for the default Firebase app.
            case 20: return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
            // Unlike the other branches, this one builds a fresh object on every call instead of
            // delegating to a static method.
            case 21: return new a();
            case 22: return BROnboardFragment.noOpAction();
            case 23: return DownloadingDialog.noOpEnd();
            case 24: return d0.a();
            case 25: return p.a();
            case 26: return y.e();
            case 27: return y.d();
            case 28: return y.a();
            default: return y.b();
        }
    }
}
