// Stand-in for Play Asset Delivery's Kotlin extensions (asset-delivery-ktx is not served).
package com.google.android.play.core.ktx

import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackStates
import kotlinx.coroutines.tasks.await

/** The states of the packs, as getPackStates answers them. */
suspend fun AssetPackManager.requestPackStates(packs: List<String>): AssetPackStates =
    getPackStates(packs).await()
