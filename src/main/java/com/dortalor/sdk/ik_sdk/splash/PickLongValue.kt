/*
 * Picks firstValue, or fallbackValue when firstValue is 0, so (0, 5000) gives 5000.
 */
package com.dortalor.sdk.ik_sdk.splash

internal class PickLongValue(private val firstValue: Long, private val fallbackValue: Long) {
    fun pick(): Long = if (firstValue == 0L) fallbackValue else firstValue
}
