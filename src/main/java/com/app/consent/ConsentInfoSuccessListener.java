/*
 * Callback notified, with no arguments, that a consent info update succeeded.
 */
package com.app.consent;

public interface ConsentInfoSuccessListener {
    void onConsentInfoUpdateSuccess();
}
