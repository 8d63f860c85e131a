/*
 * Runnable that passes a stored X5 object and one string to one of two static X5 routines, chosen
 * by the action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.X5;

public final class X5StringRunnable implements Runnable {
    public final int action;
    public final X5 target;
    public final String text;

    public X5StringRunnable(X5 x5, String str, int i) {
        this.action = i;
        this.target = x5;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls X5.a; any other code calls X5.b.
        switch (this.action) {
            case 0:
                X5.a(this.target, this.text);
                return;
            default:
                X5.b(this.target, this.text);
                return;
        }
    }
}
