/*
 * Holds the arguments for one ad load and, when run, logs and starts the owner's load. The
 * listener it passes reports back through the shared callback reference.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadAdCoroutine(
    private val owner: AdEventTracker,
    private val adUnit: CoroutineScope,
    private val context: Context,
    private val adapterDto: IKAdapterDto,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>
){
    
    suspend fun run() {
        owner.log("loadAd run")
        owner.loadAd(adUnit, context, adapterDto, false, AdLoadListener(callbackRef, owner))
    }
}
