/*
 * Runnable that passes a stored f5 and Ka pair to a static routine of class s, chosen by the
 * action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.Ka;
import com.inmobi.media.f5;
import com.inmobi.media.s;

public final class DualTargetRunnable implements Runnable {
    public final int action;
    public final f5 first;
    public final Ka second;

    public DualTargetRunnable(f5 f5Var, Ka ka, int i) {
        this.action = i;
        this.first = f5Var;
        this.second = ka;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls s.b; any other code calls s.d.
        switch (this.action) {
            case 0:
                s.b(this.first, this.second);
                return;
            default:
                s.d(this.first, this.second);
                return;
        }
    }
}
