/*
 * Packs thirty deferred calls into the ad SDK's splash package into one Function0, so they can be
 * passed around as plain lambdas and run later. The final kind field picks the branch, and invoke
 * returns that call's result untouched.
 */
package com.ralrono.adsetup;

import com.dortalor.sdk.ik_sdk.splash.d0;
import com.dortalor.sdk.ik_sdk.splash.g0;
import com.dortalor.sdk.ik_sdk.splash.h0;
import com.dortalor.sdk.ik_sdk.splash.j;
import com.dortalor.sdk.ik_sdk.splash.k;
import com.dortalor.sdk.ik_sdk.splash.m;
import com.dortalor.sdk.ik_sdk.splash.n0;
import com.dortalor.sdk.ik_sdk.splash.p;
import com.dortalor.sdk.ik_sdk.splash.q;
import com.dortalor.sdk.ik_sdk.splash.s;
import com.dortalor.sdk.ik_sdk.splash.SplashAd;

import kotlin.jvm.functions.Function0;

/* Deferred calls into the ad SDK, selected by kind. */
public final class SdkInvoker implements Function0 {
    public final int kind;
    public SdkInvoker(final int kind) {
        super();
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        // Branches are grouped by target class, but within a class the numbering does not follow
        // method order (kind 9 calls j.e, kind 10 calls j.d), so check the table before reusing a
        // kind. Kinds above 28 or below 0 all reach SplashAd.h.
        switch (this.kind) {
            case 0: return d0.h();
            case 1: return d0.i();
            case 2: return d0.j();
            case 3: return g0.b();
            case 4: return g0.a();
            case 5: return h0.a();
            case 6: return j.a();
            case 7: return j.b();
            case 8: return j.c();
            case 9: return j.e();
            case 10: return j.d();
            case 11: return k.a();
            case 12: return k.b();
            case 13: return m.b();
            case 14: return m.a();
            case 15: return n0.a();
            case 16: return n0.c();
            case 17: return n0.d();
            case 18: return n0.b();
            case 19: return p.a();
            case 20: return q.b();
            case 21: return q.a();
            case 22: return s.a();
            case 23: return SplashAd.d();
            case 24: return SplashAd.m();
            case 25: return SplashAd.k();
            case 26: return SplashAd.e();
            case 27: return SplashAd.f();
            case 28: return SplashAd.g();
            default: return SplashAd.h();
        }
    }
}
