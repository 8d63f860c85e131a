/*
 * Runnable that delivers a stored AdMetaInfo for a v8 object through one of two static v8
 * routines, chosen by the action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8;

public final class V8InfoRunnable implements Runnable {
    public final int action;
    public final AdMetaInfo info;
    public final v8 target;

    public V8InfoRunnable(v8 v8Var, AdMetaInfo adMetaInfo, int i) {
        this.action = i;
        this.target = v8Var;
        this.info = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls v8.B; any other code calls v8.x, so the two codes reach differently named
        // routines.
        switch (this.action) {
            case 0:
                v8.B(this.target, this.info);
                return;
            default:
                v8.x(this.target, this.info);
                return;
        }
    }
}
