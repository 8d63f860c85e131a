package com.dortalor.sdk.ik_sdk.ads

import com.app.ads2.d

internal class PlacementDetailCheck(private val placementId: String) {

    /**
     * Checks whether any of the placement detail types are available for the given id.
     */
    suspend fun check(): Boolean {
        // Stops at the first lookup that finds the id; false when the repository is null or none
        // match.
        return d.a.getMRepository()?.getInterDetail(placementId) != null ||
                d.a.getMRepository()?.getRewardApply(placementId) != null ||
                d.a.getMRepository()?.findWidgetDetail(placementId) != null
    }
}
