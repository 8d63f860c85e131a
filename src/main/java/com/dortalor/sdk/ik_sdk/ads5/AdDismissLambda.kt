/*
 * Suspending extension calling onAction; AdListenerWrapper.onAdDismiss launches it.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler

internal suspend fun AdActionHandler.dismissAd() = onAction()
