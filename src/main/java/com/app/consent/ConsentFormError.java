/*
 * Immutable error value carrying one message string for the consent failure listeners.
 */
package com.app.consent;

public final class ConsentFormError {
    public final String message;

    public ConsentFormError(String message) {
        this.message = message;
    }
}
