/*
 * Runnable that runs one of five static K1 routines on a stored K1 object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.K1;

public final class K1ActionRunnable implements Runnable {
    public final int action;
    public final K1 target;

    public K1ActionRunnable(K1 k1, int i) {
        this.action = i;
        this.target = k1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 3 call K1.c, K1.d, K1.f and K1.e in that order; any other value calls K1.g,
        // so the letters do not follow the codes.
        switch (this.action) {
            case 0:
                K1.c(this.target);
                return;
            case 1:
                K1.d(this.target);
                return;
            case 2:
                K1.f(this.target);
                return;
            case 3:
                K1.e(this.target);
                return;
            default:
                K1.g(this.target);
                return;
        }
    }
}
