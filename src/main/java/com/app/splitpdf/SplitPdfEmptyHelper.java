/*
 * Empty final class with no members, state or behavior.
 */
package com.app.splitpdf;

public final class SplitPdfEmptyHelper {}
