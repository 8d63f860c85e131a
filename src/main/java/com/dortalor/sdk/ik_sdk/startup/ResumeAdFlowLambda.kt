/*
 * Runs a resume-ad countdown: each Long emitted by TickEmitter goes to ResumeAdCollector, which
 * passes values below timeoutMillis to onBeforeTimeout and, once a value reaches the timeout, runs
 * showAction at most once (guarded by shownFlag) and sets isActive to false.
 */
package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal class ResumeAdFlowLambda(
    private val timeoutMillis: Long,
    private val isActive: MutableStateFlow<Boolean>,
    private val onBeforeTimeout: suspend (Long) -> Unit,
    private val shownFlag: Ref.BooleanRef,
    private val showAction: suspend () -> Unit
) {
    suspend fun collectResume() {
        // isActive is handed to both TickEmitter and the collector (as resultFlow), so the
        // collector's write of false lands in the same state the emitter was given.
        flow(TickEmitter(isActive, timeoutMillis)).collect(
            ResumeAdCollector(
                timeoutMillis = timeoutMillis,
                onBeforeTimeout = onBeforeTimeout,
                shownFlag = shownFlag,
                showAction = showAction,
                resultFlow = isActive
            )
        )
    }
}
