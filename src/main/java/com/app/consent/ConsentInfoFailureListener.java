/*
 * Callback that receives the error when a consent info update fails.
 */
package com.app.consent;

public interface ConsentInfoFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError consentFormError);
}
