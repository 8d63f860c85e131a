/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.ralrono.adcallbacks;

public final class EmptyHolder {}
