/*
 * Wraps AdsManager.initialize as a startup task, passing the given context and returning its
 * result untyped.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ContextLoadTask(private val context: Context) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = AdsManager.initialize(context)
}
