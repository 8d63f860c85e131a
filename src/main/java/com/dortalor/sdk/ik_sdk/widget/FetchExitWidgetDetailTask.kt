/*
 * Fetches the exit-app widget detail from the controller's config service, returning null when no
 * service is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.CoroutineScope

internal class FetchExitWidgetDetailTask(
    private val adView: AdController,
) {

    suspend operator fun invoke(scope: CoroutineScope): IKSdkProdWidgetDetailDto? {
        val service = adView.configService ?: return null
        return service.getWidgetDetail("exit_app_widget")
    }
}
