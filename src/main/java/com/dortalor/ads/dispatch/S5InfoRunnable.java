/*
 * Runnable that delivers a stored AdMetaInfo for an S5 object through one of two static S5
 * routines, chosen by the action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.S5;

public final class S5InfoRunnable implements Runnable {
    public final int action;
    public final AdMetaInfo info;
    public final S5 target;

    public S5InfoRunnable(S5 s5, AdMetaInfo adMetaInfo, int i) {
        this.action = i;
        this.target = s5;
        this.info = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls S5.y; any other code calls S5.B.
        switch (this.action) {
            case 0:
                S5.y(this.target, this.info);
                return;
            default:
                S5.B(this.target, this.info);
                return;
        }
    }
}
