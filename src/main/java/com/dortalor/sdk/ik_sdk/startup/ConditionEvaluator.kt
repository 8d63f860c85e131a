/*
 * Evaluates a targeting condition against one of two values, whole calendar days since the app's
 * first install or a stored session count, and provides small helpers for launching coroutines and
 * formatting strings. evaluateCondition picks the actual value from the condition type, calling
 * daysSinceInstall for "day" (which needs ActivityProvider.appContext) and reading the
 * "user_session" long preference on the IO dispatcher for "session". It then applies the operator
 * string. An unknown type, a missing context, an unknown operator or a missing comparison value
 * all give false. The object keeps no fields of its own.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkConditionDto
import com.dortalor.sdk.ik_sdk.storage.readLongPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Calendar
import java.util.concurrent.TimeUnit

public object ConditionEvaluator {
    @JvmStatic
    public fun daysSinceInstall(context: Context): Long {
        try {
            val packageInfo = PremiumChecker.getPackageInfo(context)
            // When package info is null, the install time falls back to now, so the result is 0
            // days.
            val installTime = packageInfo?.firstInstallTime ?: System.currentTimeMillis()
            val nowMillis = System.currentTimeMillis()
            // Compare calendar days: both times are moved to the start of their day
            val today = Calendar.getInstance()
            today.timeInMillis = nowMillis
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            val installDay = Calendar.getInstance()
            installDay.timeInMillis = installTime
            installDay.set(Calendar.HOUR_OF_DAY, 0)
            installDay.set(Calendar.MINUTE, 0)
            installDay.set(Calendar.SECOND, 0)
            installDay.set(Calendar.MILLISECOND, 0)
            // Example: installed 23:50 yesterday, checked 00:10 today gives 1 day, not 0. The span
            // is rounded to whole days, so a 23- or 25-hour DST day still counts as one day.
            val diffMillis = today.timeInMillis - installDay.timeInMillis
            val diffDays = Math.round(diffMillis.toDouble() / TimeUnit.DAYS.toMillis(1))
            return diffDays
        } catch (e: Exception) {
            // Any failure in the lookup or the calendar math reports 0, the same as a same-day
            // install.
            return 0L
        }
    }

    public suspend fun evaluateCondition(condition: IKSdkConditionDto?): Boolean {
        return if (condition == null)
            false
        else {
            // Type matching is exact and case-sensitive, so "Day" gives null and therefore false.
            val actualValue = when (condition.type) {
                "day" -> ActivityProvider.appContext?.let { daysSinceInstall(it) }
                "session" -> withContext(Dispatchers.IO) { readLongPref("user_session", 0L) }
                else -> null
            }
            if (actualValue == null)
                false
            else {
                val values = condition.matchValues
                val conditionValue = condition.compareValue
                // The two contain operators test membership in matchValues, and the others compare
                // against compareValue. A null list or null compareValue fails every operator,
                // even "not contain" and "!=". Example: a session count of 5 with ">=" and
                // compareValue 5 gives true.
                when (condition.operator) {
                    "contain" -> if (values != null && values.contains(actualValue)) true else false
                    "not contain" -> if (values != null && !values.contains(actualValue)) true else false
                    ">" -> if (conditionValue != null && actualValue > conditionValue) true else false
                    ">=" -> if (conditionValue != null && actualValue >= conditionValue) true else false
                    "=" -> if (conditionValue != null && conditionValue.compareTo(actualValue) == 0) true else false
                    "<" -> if (conditionValue != null && actualValue < conditionValue) true else false
                    "<=" -> if (conditionValue != null && actualValue <= conditionValue) true else false
                    "!=" -> if (conditionValue != null && conditionValue.compareTo(actualValue) != 0) true else false
                    else -> false
                }
            }
        }
    }

    @JvmStatic
    public fun launchBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        // Passing a new SupervisorJob detaches the coroutine from the scope's Job, so cancelling
        // the scope does not cancel the block, and a failure in the block does not cancel the
        // scope.
        scope.launch(SupervisorJob()) {
            block()
        }
    }

    /**
     * Detached from the scope's Job in the same way as launchBlock, but it runs on the given
     * dispatcher and returns the Job so the caller can cancel or join it.
     */
    @JvmStatic
    public fun launchOnDispatcher(scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(SupervisorJob() + dispatcher) {
            block()
        }
    }

    @JvmStatic
    public fun describeFilled(b: Boolean?): String {
        // Both null and false give "empty".
        return if (b == true) "filled" else "empty"
    }

    // Long strings lose their whitespace and are split into chunks of 99 characters
    @JvmStatic
    public fun splitChunks(s: String): List<String> {
        // Strings of 99 characters or fewer come back unchanged, whitespace included. Example: 130
        // characters with 10 spaces become 120 characters, giving chunks of 99 and 21. A
        // 105-character string with 10 spaces becomes 95 characters, giving one chunk.
        return if (s.length > 99) {
            val builder = StringBuilder()
            for (ch in s) {
                if (!ch.isWhitespace()) {
                    builder.append(ch)
                }
            }
            builder.toString().chunked(99)
        } else listOf(s)
    }
}
