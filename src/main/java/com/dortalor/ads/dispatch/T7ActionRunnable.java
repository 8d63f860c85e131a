/*
 * Runnable that runs one of three static t7 routines on a stored t7 object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.t7;

public final class T7ActionRunnable implements Runnable {
    public final int action;
    public final t7 target;

    public T7ActionRunnable(t7 t7Var, int i) {
        this.action = i;
        this.target = t7Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls t7.a and code 1 calls t7.d; any other value calls t7.b.
        switch (this.action) {
            case 0:
                t7.a(this.target);
                return;
            case 1:
                t7.d(this.target);
                return;
            default:
                t7.b(this.target);
                return;
        }
    }
}
