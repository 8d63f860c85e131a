/*
 * Exposes a shared lambda that always returns the same fixed text.
 */
package com.dortalor.android.sdk.widgets

internal val HideShimmerStart = { "start hide" }
