package com.dortalor.sdk.ik_sdk.startup

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Writes one SDK log line off the caller's thread. */
class LogTask(
    private val priority: Int,
    private val tag: String,
    private val prefix: String,
    private val msg: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.println(priority, prefix + tag, msg().toString())
    }
}

/** Writes one SDK log line with the file, line and method it was logged from. */
class CallerLogTask(
    private val methodName: String,
    private val lineNumber: String,
    private val priority: Int,
    private val tag: String,
    private val prefix: String,
    private val fileName: String,
    private val msg: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.println(priority, prefix + tag, "[$fileName:$lineNumber] $methodName: ${msg()}")
    }
}
