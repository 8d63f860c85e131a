/*
 * Packs many parameterless callbacks into one Function0 type and picks the body by the kind fixed
 * at construction. Kinds 0 to 5 return fixed log texts, and kind 8 returns a new Handler on the
 * main looper. The other kinds forward to static methods in other classes and return their result
 * unchanged.
 */
package com.app.ads2;

import android.os.Handler;
import android.os.Looper;

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment;
import com.dortalor.sdk.ik_sdk.startup.j;
import com.dortalor.sdk.ik_sdk.startup.r1;
import com.dortalor.sdk.ik_sdk.startup.s1;
import com.dortalor.sdk.ik_sdk.startup.t0;
import com.dortalor.sdk.ik_sdk.startup.t1;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback; {@code kind} selects which body runs.
 */
@SuppressWarnings("rawtypes")
public final class StartupCallable implements Function0 {

    public final int kind;

    public StartupCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind from 29 upward, and any negative kind, falls through to the default branch,
        // so a wrong kind number runs t1.b() instead of failing.
        switch (kind) {
            case 0: {
                // Cases 0 to 5 read the logger singleton, then hand back a constant message string
                // as the invoke result.
                AdLogger logger = AdLogger.INSTANCE;
                return "cmp check onFail";
            }
            case 1: {
                AdLogger logger = AdLogger.INSTANCE;
                return "cmp checkForm onUpdate";
            }
            case 2: {
                AdLogger logger = AdLogger.INSTANCE;
                return "cmp check showForm canLoadAd";
            }
            case 3: {
                AdLogger logger = AdLogger.INSTANCE;
                return "cmp check showForm disable";
            }
            case 4: {
                AdLogger logger = AdLogger.INSTANCE;
                return "start run";
            }
            case 5: {
                AdLogger logger = AdLogger.INSTANCE;
                return "cmp start run";
            }
            case 6: return ConvertFileProcessFragment.convertLogMessage();
            case 7: return ConvertFileProcessFragment.processLogMessage();
            case 8: {
                // The static field is read before the Handler is built. Each call creates a new
                // Handler bound to the main thread's looper, so work posted to it runs on the UI
                // thread.
                int flag = IkmLoadingAdActivity.e;
                return new Handler(Looper.getMainLooper());
            }
            case 9: return ViewOtherFileActivity.viewerLogMessage();
            case 10: return ViewOtherFileActivity.fileLogMessage();
            case 11: return com.dortalor.sdk.ik_sdk.e.a.a();
            case 12: return com.dortalor.sdk.ik_sdk.e.a.b();
            case 13: return BillingFragment.billingLogMessage();
            case 14: return j.a();
            case 15: return r1.b();
            case 16: return r1.a();
            case 17: return s1.k();
            case 18: return s1.l();
            case 19: return s1.m();
            case 20: return s1.e();
            case 21: return s1.f();
            case 22: return s1.g();
            case 23: return s1.h();
            case 24: return s1.i();
            case 25: return s1.j();
            case 26: return t0.a();
            case 27: return t0.b();
            case 28: return t1.f();
            default: return t1.b();
        }
    }
}
