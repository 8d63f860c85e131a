package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.CoroutineScope

/**
 * Returns whatever launchLoadAd returns, and adds no checks of its own.
 */
internal suspend fun CoroutineScope.loadWidgetCoroutine(
    loadFormatCode: String,
    scope: IKSdkProdWidgetDetailDto
) = AdUnitFetcher.launchLoadAd(loadFormatCode, scope)
