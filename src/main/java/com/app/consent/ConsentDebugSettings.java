/*
 * Empty settings type passed as the debug-settings argument of requestConsentInfoUpdate.
 */
package com.app.consent;

public final class ConsentDebugSettings {
}
