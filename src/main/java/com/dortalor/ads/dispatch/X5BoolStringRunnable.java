/*
 * Runnable that passes a stored X5 object, a flag and a string to one of two static X5 routines,
 * chosen by the action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.X5;

public final class X5BoolStringRunnable implements Runnable {
    public final int action;
    public final boolean flag;
    public final String text;
    public final X5 target;

    public X5BoolStringRunnable(X5 x5, boolean z, String str, int i) {
        this.action = i;
        this.target = x5;
        this.flag = z;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls X5.b and any other code calls X5.a, the reverse of letter order.
        switch (this.action) {
            case 0:
                X5.b(this.target, this.flag, this.text);
                return;
            default:
                X5.a(this.target, this.flag, this.text);
                return;
        }
    }
}
