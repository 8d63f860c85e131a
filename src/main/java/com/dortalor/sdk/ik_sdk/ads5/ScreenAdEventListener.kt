/*
 * Keeps AdLoadManager's ad-showing flag in step with a screen ad. The flag is set true when the ad
 * shows and reset to false on dismiss or show failure. After either ending event, a notify job for
 * the manager and listener is posted to the main thread.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ralrono.listener.AdShowCallback
import com.ralrono.screenad.ScreenAdManager

class ScreenAdEventListener(private val manager: ScreenAdManager, private val listener: AdShowCallback) :
    AdEventListener3 {
    override suspend fun onAdShowing(adIndex: Int) {
    }

    override fun onAdShowed(adIndex: Int) {
        AdLoadManager.instance.setAdShowing(true)
    }

    override fun onAdDismiss() {
        AdLoadManager.instance.setAdShowing(false)
        // With no manager scope, the flag is still reset, but no dismiss job runs.
        manager.scope?.launch(Dispatchers.Main) {
            DismissNotifyJob(listener, manager).invoke()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLoadManager.instance.setAdShowing(false)
        // The flag is cleared before the job is posted, so it is already false when the failure is
        // reported.
        manager.scope?.launch(Dispatchers.Main) {
            ShowFailNotifyJob(listener, manager).invoke()
        }
    }
}
