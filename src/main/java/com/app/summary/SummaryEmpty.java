/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.summary;

public final class SummaryEmpty {}
