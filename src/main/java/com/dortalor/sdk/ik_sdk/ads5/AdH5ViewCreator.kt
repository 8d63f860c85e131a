/*
 * Assigns a freshly built IkmInterAdH5View, with no attribute set, to the manager's adView.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.content.Context
import com.dortalor.android.sdk.activity.IkmInterAdH5View
import com.ralrono.screenad.ScreenAdManager

fun createAdH5View(inter: ScreenAdManager, context: Context) {
    inter.adView = IkmInterAdH5View(context, null, 0)
}
