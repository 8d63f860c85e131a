/*
 * Runnable that runs one of two static Ca routines on a stored Ca object: code 0 selects Ca.b and
 * any other code selects Ca.a.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.Ca;

public final class CaActionRunnable implements Runnable {
    public final int action;
    public final Ca target;

    public CaActionRunnable(Ca ca, int i) {
        this.action = i;
        this.target = ca;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Ca.b(this.target);
                return;
            default:
                Ca.a(this.target);
                return;
        }
    }
}
