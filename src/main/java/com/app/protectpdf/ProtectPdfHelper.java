/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.protectpdf;

public final class ProtectPdfHelper {}
