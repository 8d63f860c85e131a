/*
 * Runnable that carries one object and one byte and, when run, passes both to a static routine
 * picked by the action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.A0;
import com.inmobi.media.yc;
import com.inmobi.media.z0;

public final class ByteActionRunnable implements Runnable {
    public final int action;
    /**
     * Typed as Object because the expected class depends on the code: yc for code 0, A0 for any
     * other.
     */
    public final Object target;
    public final byte value;

    public ByteActionRunnable(Object obj, byte b, int i) {
        this.action = i;
        this.target = obj;
        this.value = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                yc.a((yc) this.target, this.value);
                return;
            default:
                // The cast throws ClassCastException at run time if a non-zero code was paired
                // with an object that is not an A0.
                z0.a((A0) this.target, this.value);
                return;
        }
    }
}
