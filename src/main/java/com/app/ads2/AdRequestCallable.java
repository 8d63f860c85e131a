/*
 * Supplies a value on demand for one screen name and ad format. With kind 0, invoke builds text of
 * the form "screenName=<name> adsType=<format>"; any other kind returns what e3.a gives for the
 * same two values.
 */
package com.app.ads2;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.sdk.ik_sdk.widget.e3;

import kotlin.jvm.functions.Function0;

public final class AdRequestCallable implements Function0 {

    public final int kind;
    public final String screenName;
    public final IKAdFormat adsType;

    public AdRequestCallable(String screenName, IKAdFormat adsType, int kind) {
        this.kind = kind;
        this.screenName = screenName;
        this.adsType = adsType;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "screenName=" + screenName + " adsType=" + adsType;
            default:
                return e3.a(screenName, adsType);
        }
    }
}
