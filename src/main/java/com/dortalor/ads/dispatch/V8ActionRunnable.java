/*
 * Runnable that runs one of three static v8 routines on a stored v8 object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.v8;

public final class V8ActionRunnable implements Runnable {
    public final int action;
    public final v8 target;

    public V8ActionRunnable(v8 v8Var, int i) {
        this.action = i;
        this.target = v8Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls v8.z and code 1 calls v8.C; any other value calls v8.y.
        switch (this.action) {
            case 0:
                v8.z(this.target);
                return;
            case 1:
                v8.C(this.target);
                return;
            default:
                v8.y(this.target);
                return;
        }
    }
}
