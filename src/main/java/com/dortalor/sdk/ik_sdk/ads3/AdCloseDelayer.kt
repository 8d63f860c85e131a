/*
 * Waits at least four seconds, then unblocks back navigation on the open-ad screen, hides the
 * close view and shows the content view.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.view.View
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import kotlinx.coroutines.delay

internal suspend fun IkmOpenAdActivity.delayCloseView(
    activity: IkmOpenAdActivity,
    closeView: View?,
    contentView: View?
) {
    val timeOut = AdConfigService.getCustomNclDetail("ik_native_ct_op")?.timeOutClose ?: 4000L
    // A missing ik_native_ct_op config or a configured value under 4000 ms, such as 1500, both end
    // up as a 4000 ms wait.
    val delayMs = if (timeOut < 4000L) 4000L else timeOut
    delay(delayMs)
    activity.backBlocked = false
    closeView?.visibility = View.GONE
    contentView?.visibility = View.VISIBLE
}
