/*
 * Stores the placement's widget collapseCount, or zero when the config or its detail is missing.
 */
package com.dortalor.sdk.ik_sdk.widget

internal suspend fun AdController.loadCollapseCount(placement: String) {
    collapseCount = (adConfigState.value?.fetchWidgetDetail(placement))?.collapseCount ?: 0
}
