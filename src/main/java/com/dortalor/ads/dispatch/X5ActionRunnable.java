/*
 * Runnable that runs one of three static X5 routines on a stored X5 object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.X5;

public final class X5ActionRunnable implements Runnable {
    public final int action;
    public final X5 target;

    public X5ActionRunnable(X5 x5, int i) {
        this.action = i;
        this.target = x5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls X5.a and code 1 calls X5.b; any other value calls X5.c.
        switch (this.action) {
            case 0:
                X5.a(this.target);
                return;
            case 1:
                X5.b(this.target);
                return;
            default:
                X5.c(this.target);
                return;
        }
    }
}
