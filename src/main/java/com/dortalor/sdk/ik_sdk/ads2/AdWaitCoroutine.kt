package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun MaxInterstitialAdapter.waitForAdThenLoad(
    scope: CoroutineScope,
    adapterDto: IKAdapterDto,
    listener: AdLoadCallback?,
) {
    val maxWaitTimeMs = 3000L
    val delayTimeMs = 200L
    var waitedTime = 0L

    // Đợi tối đa 3 giây với chu kỳ mỗi 200ms
    while (waitedTime < maxWaitTimeMs) {
        if (AdConfig2.adReady) {
            // Nếu điều kiện đạt được sớm, thực hiện hành động ngay lập tức
            // và thoát khỏi coroutine.
            this.loadAdDeferred(scope, adapterDto, listener)
            return
        }
        delay(delayTimeMs)
        waitedTime += delayTimeMs
    }

    // Nếu không có điều kiện nào được thỏa mãn trong 3 giây, thực hiện hành động mặc định
    this.loadAdDeferred(scope, adapterDto, listener)
}
