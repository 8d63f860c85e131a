package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Subscribes to the numbered `ikn_sdk_tp_` topic when one is available
 * and to the base `ikn_sdk_tp` topic.
 *
 */
internal class TopicTracker(private val appContext: Context?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Each subscription is wrapped on its own so a failure here still lets the base topic
        // subscribe.
        runCatching {
            // Zero or negative numbers subscribe no numbered topic.
            PremiumChecker.getTopicNumber(appContext)
                .takeIf { it > 0L }
                ?.let { PremiumChecker.subscribeTopic("ikn_sdk_tp_$it") }
        }
        runCatching { PremiumChecker.subscribeTopic("ikn_sdk_tp") }
    }
}
