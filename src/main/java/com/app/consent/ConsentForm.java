/*
 * Consent form contract: show presents the form on an activity with the given options.
 */
package com.app.consent;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, ConsentFormOptions consentFormOptions);
}
