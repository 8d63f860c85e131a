/*
 * Bundles what a cacheable ad load needs and starts it on the tracker when invoked, logging first.
 * The publisher callback is not passed on directly. It is reached through a LoadCallbackWrapper
 * that shares the same holder, which notifies it and then clears the holder.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class LoadAdRunLambda(
    private val host: AdEventTracker,
    private val scope: CoroutineScope,
    private val context: Context,
    private val dto: IKAdapterDto,
    private val holder: Ref.ObjectRef<AdLoadCallback?>
) {
    suspend operator fun invoke() {
        host.log("loadAd run")
        host.loadAd(
            scope = scope,
            context = context,
            dto = dto,
            isCacheable = true,
            callback = LoadCallbackWrapper(holder, host)
        )
    }
}
