/*
 * Serves two unrelated one-argument callbacks through a single Function1. Each constructor fixes
 * kind and fills the same five loosely typed fields. invoke casts those fields back to the types
 * that constructor stored, then delegates together with the argument.
 */
package com.ralrono.adsetup;

import android.app.Activity;
import android.view.View;

import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;
import com.dortalor.sdk.ik_sdk.splash.k0;
import com.dortalor.sdk.ik_sdk.splash.n0;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/* One-argument lambdas selected by kind: kind 0 handles an ad SDK failure
 * (Throwable), kind 1 handles a click in SetAppDefaultBottomSheet (View). */
public final class SetAppDefaultAction implements Function1 {
    public final int kind;
    public final String titleText;
    public final String messageText;
    /**
     * Holds the AtomicBoolean for kind 0 and a String for kind 1; both are Serializable, which
     * lets one field type cover them.
     */
    public final Serializable extraData;
    public final Object contextRef;
    /**
     * For kind 1 this holds the bottom sheet itself, and contextRef holds a String, so the field
     * names only fit kind 0.
     */
    public final Object errorHandler;
    public SetAppDefaultAction(final AtomicBoolean loadFlag, final String titleText, final Activity activity, final String messageText, final k0 errorHandler) {
        super();
        this.kind = 0;
        this.extraData = loadFlag;
        this.titleText = titleText;
        this.contextRef = activity;
        this.messageText = messageText;
        this.errorHandler = errorHandler;
    }
    public SetAppDefaultAction(final String titleText, final String messageText, final String extraData, final String context, final SetAppDefaultBottomSheet sheet) {
        super();
        this.kind = 1;
        this.titleText = titleText;
        this.messageText = messageText;
        this.extraData = extraData;
        this.contextRef = context;
        this.errorHandler = sheet;
    }
    @Override
    public final Object invoke(final Object v) {
        switch (kind) {
            // These casts match only what the first constructor stored, so v must be a Throwable
            // here; any other argument throws ClassCastException.
            case 0: return n0.a((AtomicBoolean) this.extraData,
                    this.titleText, (Activity) this.contextRef, this.messageText,
                    (k0) this.errorHandler, (Throwable) v);
            default: return SetAppDefaultBottomSheet.onAcceptClick(this.titleText, this.messageText,
                    (String) this.extraData, (String) this.contextRef,
                    (SetAppDefaultBottomSheet) this.errorHandler, (View) v);
        }
    }
}
