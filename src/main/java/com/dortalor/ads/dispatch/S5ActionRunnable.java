/*
 * Runnable that runs one of three static S5 routines on a stored S5 object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.S5;

public final class S5ActionRunnable implements Runnable {
    public final int action;
    public final S5 target;

    public S5ActionRunnable(S5 s5, int i) {
        this.action = i;
        this.target = s5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls S5.x and code 1 calls S5.A; any other value calls S5.z.
        switch (this.action) {
            case 0:
                S5.x(this.target);
                return;
            case 1:
                S5.A(this.target);
                return;
            default:
                S5.z(this.target);
                return;
        }
    }
}
