/*
 * Runnable that runs one of three static Ya routines on a stored Ya object, chosen by the action
 * code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.Ya;

public final class YaActionRunnable implements Runnable {
    public final int action;
    public final Ya target;

    public YaActionRunnable(Ya ya, int i) {
        this.action = i;
        this.target = ya;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls Ya.c and code 1 calls Ya.a; any other value calls Ya.b.
        switch (this.action) {
            case 0:
                Ya.c(this.target);
                return;
            case 1:
                Ya.a(this.target);
                return;
            default:
                Ya.b(this.target);
                return;
        }
    }
}
