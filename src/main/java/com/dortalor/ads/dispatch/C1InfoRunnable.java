/*
 * Runnable that delivers an AdMetaInfo for a stored C1 object through one of two static C1
 * routines, chosen by the action code given at construction.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C1;

public final class C1InfoRunnable implements Runnable {
    public final int action;
    public final AdMetaInfo info;
    public final C1 target;

    public C1InfoRunnable(C1 c1, AdMetaInfo adMetaInfo, int i) {
        this.action = i;
        this.target = c1;
        this.info = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls C1.b and any other code calls C1.a, so the letters do not follow the code
        // order.
        switch (this.action) {
            case 0:
                C1.b(this.target, this.info);
                return;
            default:
                C1.a(this.target, this.info);
                return;
        }
    }
}
