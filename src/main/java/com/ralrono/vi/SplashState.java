/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.ralrono.vi;

public final class SplashState {
}
