/*
 * Callback for an interstitial ad failing to load, being shown, or being dismissed.
 */
package com.app.callbacks2;

public interface InterstitialCallback {
    void onAdLoadFailed();

    void onAdShown();

    void onAdDismiss();
}
