/*
 * Tells the listener the ad was shown and skips a null listener.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.app.callbacks2.AdShowCallback

internal suspend fun showedNotifyLambda(listener: AdShowCallback?) {
    listener?.onAdsShowed()
}
