/*
 * Answers whether the repository reached through d.a holds a detail record for one placement id
 * under one ad format, picking the lookup call by format.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.app.ads2.d

internal class AdFormatDetailCheck(private val format: IKAdFormat, private val placementId: String) {

    /** Returns whether a detail exists for the given ad [format] and [placementId] in the repository. */
    suspend fun check(): Boolean {
        // When getMRepository returns null, the ?. chain yields null, so every branch returns
        // false; any format not listed falls to else and also returns false.
        return when (format) {
            IKAdFormat.INTER -> d.a.getMRepository()?.getInterDetail(placementId) != null
            IKAdFormat.NATIVE -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.NATIVE) != null
            IKAdFormat.NATIVE_BANNER -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.NATIVE_BANNER) != null
            IKAdFormat.BANNER -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.BANNER) != null
            // REWARD and REWARD_INTER both use getRewardApply with the same id, so they always
            // give the same answer for a given placement.
            IKAdFormat.REWARD -> d.a.getMRepository()?.getRewardApply(placementId) != null
            IKAdFormat.REWARD_INTER -> d.a.getMRepository()?.getRewardApply(placementId) != null
            IKAdFormat.BANNER_INLINE -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.BANNER_INLINE) != null
            IKAdFormat.MREC -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.MREC) != null
            IKAdFormat.NATIVE_FULL -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.NATIVE_FULL) != null
            IKAdFormat.BANNER_COLLAPSE -> d.a.getMRepository()?.getWidgetDetail(placementId, IKAdFormat.BANNER_COLLAPSE) != null
            else -> false
        }
    }
}
