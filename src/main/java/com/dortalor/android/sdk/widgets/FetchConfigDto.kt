package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.config.AdDetailProvider
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/** Fetch widget config DTO for [screenName] from AdDetailProvider. Null if there is no provider instance. */
internal suspend fun IKWidgetAdViewCore.fetchConfigDto(): IKSdkProdWidgetDetailDto? {
    // No provider instance gives null, which the caller reports as NO_SCREEN_ID_AD.
    val provider = AdDetailProvider.getInstance() ?: return null
    return provider.getDetail(screenName)
}
