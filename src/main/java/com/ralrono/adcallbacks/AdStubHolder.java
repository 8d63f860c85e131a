/*
 * An empty final class with no fields, methods or behavior.
 */
package com.ralrono.adcallbacks;

public final class AdStubHolder {}
