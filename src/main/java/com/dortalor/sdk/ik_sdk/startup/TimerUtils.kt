package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.splash.SplashFinishHandler
import com.dortalor.sdk.ik_sdk.splash.SplashTickHandler
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Timer and list helpers.
 */
object TimerUtils {

    /**
     * Launches the countdown in [scope], reporting to [onTick] and [onFinish].
     *
     * @return A [Job] that can be cancelled to stop the countdown.
     */
    fun startCountdown(
        l: Long,
        scope: CoroutineScope,
        onTick: SplashTickHandler,
        onFinish: SplashFinishHandler,
    ): Job {
        // Both flags are created per call, so separate countdowns never share running or finished
        // state.
        val running = MutableStateFlow(true)
        val finishedRef = Ref.BooleanRef()

        return scope.launch(
            com.ralrono.cu.c0.d(),
            block = DelegatingSuspendLambda(
                ResumeAdFlowLambda(l, running, onTick, finishedRef, onFinish, null),
                null,
            ),
        )
    }

    /** Converts [s1] into a list; returns an empty list when [s1] is blank or the conversion fails. */
    fun parseList(s1: String): List<*> {
        // A blank input returns at once without calling the converter.
        if (s1.isBlank()) {
            return ArrayList<Any?>()
        }
        // A thrown error or a null result both give a new empty list, so callers never receive
        // null.
        return runCatching { com.ralrono.zt.j.y(90, s1) }.getOrNull() ?: ArrayList<Any?>()
    }
}
