/*
 * Buffers events of any type in an unbounded channel and hands them to collectors as a flow from
 * getFlow, logging creation, closing and every successful send. Because receiveAsFlow fans out,
 * several collectors share the stream and each event reaches only one of them. Once close has run,
 * later sends are dropped without a log line.
 */
package com.dortalor.pdf.reader.base

import com.app.logging.LoggerHolder
import java.io.Closeable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.LazyThreadSafetyMode

class EventChannel : Closeable {
    val channel = Channel<Any>(Channel.UNLIMITED)
    /**
     * With LazyThreadSafetyMode.NONE, first calls from two threads may each build a flow, but both
     * still read the same channel.
     */
    private val flowLazy: Flow<Any> by lazy(LazyThreadSafetyMode.NONE) { channel.receiveAsFlow() }
    fun getFlow() = flowLazy

    init {
        LoggerHolder.errorReporter.report("[EventChannel] created: hashCode=${System.identityHashCode(this)}")
    }

    override fun close() {
        channel.close()
        LoggerHolder.errorReporter.report("[EventChannel] closed: hashCode=${System.identityHashCode(this)}")
    }

    suspend fun send(event: Any) {
        // The capacity is unlimited, so trySend never waits for a slow collector.
        channel.trySend(event)
            .apply {
                // Events sent to a closed channel are dropped without logging
                if (isClosed) return
                if (isFailure) {
                    LoggerHolder.errorReporter.reportError(
                        exceptionOrNull(),
                        "[EventChannel] Failed to send event: $event, hashCode=${System.identityHashCode(this@EventChannel)}"
                    )
                } else {
                    LoggerHolder.errorReporter.report("[EventChannel] Sent event: $event, hashCode=${System.identityHashCode(this@EventChannel)}")
                }
            }
    }
}
