/*
 * Callback that receives the error when a consent form fails to load.
 */
package com.app.consent;

public interface ConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentFormError consentFormError);
}
