/*
 * Dialog button listener that routes a click, with the dialog and the pressed button's value, to a
 * static routine chosen by an action code.
 */
package com.dortalor.ads.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Ua;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Must hold a JsResult for codes 0 to 2 and a NativeAdPresenter for any other code; nothing
     * checks this pairing until onClick casts it.
     */
    public final Object target;

    public DialogClickHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Codes 0, 1 and 2 call Ua.b, Ua.c and Ua.a in that order; any other value goes to
        // NativeAdPresenter.a.
        switch (this.action) {
            case 0:
                Ua.b((JsResult) this.target, dialogInterface, i);
                return;
            case 1:
                Ua.c((JsResult) this.target, dialogInterface, i);
                return;
            case 2:
                Ua.a((JsResult) this.target, dialogInterface, i);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) this.target, dialogInterface, i);
                return;
        }
    }
}
