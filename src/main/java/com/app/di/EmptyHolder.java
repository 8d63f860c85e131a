/*
 * Declares an empty final class with no members or behavior.
 */
package com.app.di;

public final class EmptyHolder {}
