/*
 * Runnable that passes a stored X5 object and two strings, in the order given, to one of four
 * static X5 routines chosen by the action code.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.X5;

public final class X5TwoStringRunnable implements Runnable {
    public final int action;
    public final String first;
    public final String second;
    public final X5 target;

    public X5TwoStringRunnable(X5 x5, String str, String str2, int i) {
        this.action = i;
        this.target = x5;
        this.first = str;
        this.second = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0, 1 and 2 call X5.b, X5.a and X5.c; any other value calls X5.d, so the letters do
        // not follow the codes.
        switch (this.action) {
            case 0:
                X5.b(this.target, this.first, this.second);
                return;
            case 1:
                X5.a(this.target, this.first, this.second);
                return;
            case 2:
                X5.c(this.target, this.first, this.second);
                return;
            default:
                X5.d(this.target, this.first, this.second);
                return;
        }
    }
}
