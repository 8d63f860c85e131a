/*
 * Marker interface with no members; StartSplashAnim implements it.
 */
package com.ralrono.vi;

public interface SplashEvent {
}
