/*
 * Callback that receives the loaded ConsentForm when form loading succeeds.
 */
package com.app.consent;

public interface ConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
