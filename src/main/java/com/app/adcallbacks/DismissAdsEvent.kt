package com.app.adcallbacks

/**
 * Sent by InterAdsViewModel when the reader's back interstitial has closed (or was not shown), so
 * the reader can leave.
 */
object DismissAdsEvent
