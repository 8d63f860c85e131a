/*
 * Consent status contract: canRequestAds answers whether ads may be requested, and
 * requestConsentInfoUpdate takes debug settings plus separate success and failure listeners.
 */
package com.app.consent;

import android.app.Activity;

public interface ConsentInformation {

    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentDebugSettings consentDebugSettings, ConsentInfoSuccessListener consentInfoSuccessListener, ConsentInfoFailureListener consentInfoFailureListener);
}
