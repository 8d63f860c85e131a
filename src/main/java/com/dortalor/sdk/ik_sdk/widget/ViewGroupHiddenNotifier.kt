/*
 * Reports a view-group-not-visible show failure, with the extra argument "4", to the controller's
 * listener when one is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ViewGroupHiddenNotifier(
    private val adManager: AdController
) {
    fun notifyHidden() {
        adManager.adListener?.onAdShowFail(
            IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE, "4")
        )
    }
}
