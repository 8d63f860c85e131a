/*
 * Function0 keyed only by an index, with no target, that on invoke calls one of many no-argument
 * static methods in the ads5 and loader2 packages and returns the result, or returns a fixed label
 * string. Because it holds no state besides index, instances with the same index behave alike, and
 * each invoke calls the chosen method again.
 */
package com.app.deferred2;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.sdk.ik_sdk.ads5.k0;
import com.dortalor.sdk.ik_sdk.ads5.k2;
import com.dortalor.sdk.ik_sdk.ads5.l0;
import com.dortalor.sdk.ik_sdk.ads5.m2;
import com.dortalor.sdk.ik_sdk.ads5.o1;
import com.dortalor.sdk.ik_sdk.loader2.b0;
import com.dortalor.sdk.ik_sdk.loader2.e0;
import com.dortalor.sdk.ik_sdk.loader2.e1;
import com.dortalor.sdk.ik_sdk.loader2.f1;
import com.dortalor.sdk.ik_sdk.loader2.g0;
import com.dortalor.sdk.ik_sdk.loader2.i0;
import com.dortalor.sdk.ik_sdk.loader2.j0;

import kotlin.jvm.functions.Function0;

public final class DeferredProvider implements Function0 {
    public final int index;
    public DeferredProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 28 each map to one result; any other value, negative included, falls to
        // j0.a.
        switch (this.index) {
            case 0:
                return k0.i();
            case 1:
                return k0.j();
            case 2:
                return k0.b();
            case 3:
                return k0.c();
            case 4:
                return k0.d();
            case 5:
                return k0.f();
            case 6:
                return k0.e();
            case 7:
                // Indices 7 to 9 use k2's no-argument methods, whereas ArgProvider calls k2.a with
                // a ScreenAdManager.
                return k2.a();
            case 8:
                return k2.b();
            case 9:
                return k2.c();
            case 10:
                return l0.a();
            case 11:
                return m2.a();
            case 12:
                return m2.b();
            case 13:
                return m2.c();
            case 14:
                return o1.a();
            case 15:
                return o1.b();
            case 16: {
                // Indices 16 to 19 return fixed texts instead of calling a method: 16 gives "start
                // run", 17 "start load f1", 18 "start load f3" and 19 "start load f2", so the
                // f-numbers do not follow index order.
                int widgetField = IkmWidgetAdView.b_3;
                return "start run";
            }
            case 17: {
                int widgetField = IkmWidgetAdView.b_3;
                return "start load f1";
            }
            case 18: {
                int widgetField = IkmWidgetAdView.b_3;
                return "start load f3";
            }
            case 19: {
                int widgetField = IkmWidgetAdView.b_3;
                return "start load f2";
            }
            // Indices 20 to 28 call into loader2; f1 takes four of them, 23 to 26, in the order b,
            // c, d, a.
            case 20:
                return b0.a();
            case 21:
                return e0.a();
            case 22:
                return e1.a();
            case 23:
                return f1.b();
            case 24:
                return f1.c();
            case 25:
                return f1.d();
            case 26:
                return f1.a();
            case 27:
                return g0.a();
            case 28:
                return i0.a();
            default:
                return j0.a();
        }
    }
}
