/*
 * Marker interface with no methods, used as the options argument of ConsentForm.show.
 */
package com.app.consent;

public interface ConsentFormOptions {

}
