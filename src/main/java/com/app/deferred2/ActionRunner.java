/*
 * Runnable that, when run, passes the stored reporter to p1.a when index is 0 and to p1.b for
 * every other index, negative values included.
 */
package com.app.deferred2;

import com.dortalor.sdk.ik_sdk.ads5.p1;
import com.dortalor.sdk.ik_sdk.ads5.u1;

public final class ActionRunner implements Runnable {
    public final int index;
    public final u1 reporter;
    public ActionRunner(u1 reporter, int i) {
        this.index = i;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                p1.a(this.reporter);
                return;
            default:
                p1.b(this.reporter);
                return;
        }
    }
}
