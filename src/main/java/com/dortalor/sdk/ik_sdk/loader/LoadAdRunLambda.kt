package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class LoadAdRunLambda(
    private val host: AdEventTracker,
    private val scope: CoroutineScope,
    private val context: Context,
    private val dto: IKAdapterDto,
    private val holder: Ref.ObjectRef<AdLoadListener2?>
) {
    suspend operator fun invoke() {
        host.log("loadAd run")
        // The wrapper clears the shared holder after the first result, so the publisher hears one
        // outcome.
        host.loadAd(
            scope = scope,
            context = context,
            dto = dto,
            isCacheable = true,
            callback = LoadCallbackWrapper(holder, host)
        )
    }
}
