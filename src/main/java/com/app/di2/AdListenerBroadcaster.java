/*
 * Relays each of the three interstitial ad events to every callback held in the shared
 * AdsExtKt.shownAdViews list, in list order.
 */
package com.app.di2;

import java.util.concurrent.CopyOnWriteArrayList;

import com.app.callbacks2.InterstitialCallback;
import com.dortalor.pdf.reader.utils.AdsExtKt;

import kotlin.ResultKt;

/** Forwards every ad event to all registered callbacks, swallowing any failure. */
public final class AdListenerBroadcaster implements InterstitialCallback {

    @Override
    public final void onAdShown() {
        // If one callback throws, the loop ends and later callbacks miss that event. The Throwable
        // is wrapped by ResultKt.createFailure and the result is discarded.
        try {
            // The copy-on-write list is iterated over a snapshot, so callbacks can be added or
            // removed during dispatch without a ConcurrentModificationException.
            for (InterstitialCallback callback : (CopyOnWriteArrayList<InterstitialCallback>) AdsExtKt.shownAdViews) {
                callback.onAdShown();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onAdLoadFailed() {
        try {
            for (InterstitialCallback callback : (CopyOnWriteArrayList<InterstitialCallback>) AdsExtKt.shownAdViews) {
                callback.onAdLoadFailed();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onAdDismiss() {
        try {
            for (InterstitialCallback callback : (CopyOnWriteArrayList<InterstitialCallback>) AdsExtKt.shownAdViews) {
                callback.onAdDismiss();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
