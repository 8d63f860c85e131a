/*
 * Dialog button listener that carries a WebView geolocation permission callback and the origin it
 * was asked for, and on a click passes both, with the dialog and button value, to one of two
 * static Ua routines.
 */
package com.dortalor.ads.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;

public final class GeolocationClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationClickHandler(GeolocationPermissions.Callback callback, String str, int i) {
        this.action = i;
        this.callback = callback;
        this.origin = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Code 0 goes to Ua.a and any other code to Ua.b; the callback is not invoked here, so
        // answering the origin is left to those routines.
        switch (this.action) {
            case 0:
                Ua.a(this.callback, this.origin, dialogInterface, i);
                return;
            default:
                Ua.b(this.callback, this.origin, dialogInterface, i);
                return;
        }
    }
}
