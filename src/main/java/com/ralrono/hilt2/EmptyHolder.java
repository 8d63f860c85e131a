/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.ralrono.hilt2;

public final class EmptyHolder {}
