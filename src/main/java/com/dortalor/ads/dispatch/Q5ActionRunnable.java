/*
 * Runnable that runs one of four static Q5 routines on a stored Q5 object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.Q5;

public final class Q5ActionRunnable implements Runnable {
    public final int action;
    public final Q5 target;

    public Q5ActionRunnable(Q5 q5, int i) {
        this.action = i;
        this.target = q5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0, 1 and 2 call Q5.b, Q5.e and Q5.c; any other value calls Q5.d, so the letters
        // are not in code order.
        switch (this.action) {
            case 0:
                Q5.b(this.target);
                return;
            case 1:
                Q5.e(this.target);
                return;
            case 2:
                Q5.c(this.target);
                return;
            default:
                Q5.d(this.target);
                return;
        }
    }
}
