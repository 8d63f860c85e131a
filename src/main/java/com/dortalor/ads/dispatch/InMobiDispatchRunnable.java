/*
 * Single Runnable that stores two untyped objects and, when run, dispatches them to one of sixteen
 * static routines chosen by the action code. Each case casts first and second to the types its
 * routine takes, so a caller must pair each code with objects of exactly those types or run()
 * throws ClassCastException. Codes 0 to 14 each have their own case, and any other value reaches
 * the default case that calls InMobiSdk.c.
 */
package com.dortalor.ads.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.app.web.WebViewHandler;
import com.inmobi.media.C8;
import com.inmobi.media.Q7;
import com.inmobi.media.Ya;
import com.inmobi.media.a1;
import com.inmobi.media.ac;
import com.inmobi.media.b2;
import com.inmobi.media.b6;
import com.inmobi.media.d2;
import com.inmobi.media.d9;
import com.inmobi.media.f5;
import com.inmobi.media.g6;
import com.inmobi.media.h1;
import com.inmobi.media.h6;
import com.inmobi.media.h7;
import com.inmobi.media.i2;
import com.inmobi.media.k;
import com.inmobi.media.l6;
import com.inmobi.media.pa;
import com.inmobi.media.pb;
import com.inmobi.media.q8;
import com.inmobi.media.qa;
import com.inmobi.media.qb;
import com.inmobi.media.r1;
import com.inmobi.media.t8;
import com.inmobi.media.u2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class InMobiDispatchRunnable implements Runnable {
    public final int action;
    public final Object first;

    /**
     * Unlike the other dispatch classes, the action code comes first here, followed by the two
     * objects.
     */
    public InMobiDispatchRunnable(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        // The field second is declared after the constructor, but as a final field it is still
        // assigned exactly once here.
        this.second = obj2;
    }

    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        // Which slot holds which type varies per case: code 3 expects an Intent then a Context,
        // code 7 a Context then an h1, and code 0 passes first on without any cast.
        switch (this.action) {
            case 0:
                Q7.a(this.first, (Q7) this.second);
                return;
            case 1:
                Ya.a((Ya) this.first, (String) this.second);
                return;
            case 2:
                a1.a((a1) this.first, (ApplicationExitInfo) this.second);
                return;
            case 3:
                ac.a((Intent) this.first, (Context) this.second);
                return;
            case 4:
                b6.a((b6) this.first, (C8) this.second);
                return;
            case 5:
                d9.a((q8) this.first, (t8) this.second);
                return;
            case 6:
                g6.a((g6) this.first, (d2) this.second);
                return;
            case 7:
                h1.a((Context) this.first, (h1) this.second);
                return;
            case 8:
                h7.a((b2) this.first, (h7) this.second);
                return;
            case 9:
                l6.a((LinkedHashMap) this.first, (h6) this.second);
                return;
            case 10:
                pb.a((pb) this.first, (qb) this.second);
                return;
            case 11:
                qa.a((Function1) this.first, (pa) this.second);
                return;
            case 12:
                r1.b((k) this.first, (String) this.second);
                return;
            case 13:
                u2.a((i2) this.first, (f5) this.second);
                return;
            case 14:
                WebViewHandler.handle((WebViewHandler) this.first, (WebView) this.second);
                return;
            default:
                // Any code outside 0 to 14, negatives included, lands here, so a wrong code is not
                // ignored but sends whatever objects were stored to InMobiSdk.c.
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
        }
    }
}
