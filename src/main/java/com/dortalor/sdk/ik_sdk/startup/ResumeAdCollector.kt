package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

internal class ResumeAdCollector(
    private val timeoutMillis: Long,
    private val onBeforeTimeout: suspend (Long) -> Unit,
    private val shownFlag: Ref.BooleanRef,
    private val showAction: suspend () -> Unit,
    private val resultFlow: MutableStateFlow<Boolean>,
) : FlowCollector<Long> {
    // Values below the timeout are forwarded; once reached, the show action runs at most once and the flow is reset.
    override suspend fun emit(value: Long) {
        if (value < timeoutMillis) {
            onBeforeTimeout(value)
            return
        }
        if (!shownFlag.element) {
            showAction.invoke()
            // The flag is set only after showAction returns, so a show that throws leaves it false
            // and a later value retries.
            shownFlag.element = true
        }
        // Runs for every value at or past the timeout, not just the first.
        resultFlow.value = false
    }
}
