/*
 * Runnable that runs a static L8 routine on a stored L8 object: code 0 selects L8.b, and any other
 * code selects L8.a.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.L8;

public final class L8ActionRunnable implements Runnable {
    public final int action;
    public final L8 target;

    public L8ActionRunnable(L8 l8, int i) {
        this.action = i;
        this.target = l8;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                L8.b(this.target);
                return;
            default:
                L8.a(this.target);
                return;
        }
    }
}
