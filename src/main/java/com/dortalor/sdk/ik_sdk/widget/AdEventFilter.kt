/*
 * Tells whether an event is a data or error event.
 */
package com.dortalor.sdk.ik_sdk.widget

internal class AdEventFilter(
    private val event: FlowEvent
) {
    fun matches(): Boolean = event is DataEvent || event is ErrorEvent
}
