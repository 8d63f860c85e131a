/*
 * Runnable that carries a string, a boolean, an f5 and an X1 and passes all four, in that order,
 * to one of two static u2 routines.
 */
package com.dortalor.ads.dispatch;

import com.inmobi.media.X1;
import com.inmobi.media.f5;
import com.inmobi.media.u2;

public final class U2ActionRunnable implements Runnable {
    public final int action;
    public final f5 first;
    public final X1 second;
    public final boolean show;
    public final String text;

    public U2ActionRunnable(String str, boolean z, f5 f5Var, X1 x1, int i) {
        this.action = i;
        this.text = str;
        this.show = z;
        this.first = f5Var;
        this.second = x1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls u2.a and any other code calls u2.b; the constructor takes the values in
        // this same order, with the action code last.
        switch (this.action) {
            case 0:
                u2.a(this.text, this.show, this.first, this.second);
                return;
            default:
                u2.b(this.text, this.show, this.first, this.second);
                return;
        }
    }
}
