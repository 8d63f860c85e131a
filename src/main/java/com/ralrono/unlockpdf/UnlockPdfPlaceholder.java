/*
 * Empty final class with no members; it holds no state or behaviour.
 */
package com.ralrono.unlockpdf;

public final class UnlockPdfPlaceholder {
}
