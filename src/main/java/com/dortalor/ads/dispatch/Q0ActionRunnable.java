/*
 * Runnable that hands a stored Q0 object to one of three static routines, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.J0;
import com.inmobi.media.Q0;

public final class Q0ActionRunnable implements Runnable {
    public final int action;
    public final Q0 target;

    public Q0ActionRunnable(Q0 q0, int i) {
        this.action = i;
        this.target = q0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 and 1 pass the Q0 to J0.a and J0.b of another class; any other code calls Q0.d
        // on it.
        switch (this.action) {
            case 0:
                J0.a(this.target);
                return;
            case 1:
                J0.b(this.target);
                return;
            default:
                Q0.d(this.target);
                return;
        }
    }
}
