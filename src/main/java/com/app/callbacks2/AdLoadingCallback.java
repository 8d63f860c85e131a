package com.app.callbacks2;

/**
 * Told when a full-screen ad starts and stops loading before it is shown, so the screen can show
 * and hide its loading view.
 */
public interface AdLoadingCallback {
    void onLoadingAd(boolean isLoading);
}
