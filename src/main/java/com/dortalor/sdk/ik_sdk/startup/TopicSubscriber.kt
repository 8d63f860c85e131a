/*
 * Chooses which Firebase messaging topics to join through PremiumChecker. Lean mode resets topics
 * and joins only the lean topic; otherwise the resolved name selects a per-name topic plus the
 * lean topic, or the unknown-name topic.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Subscribes to the resolved `ikn_sdk_tp_` topic, falling back to
 * `ikn_sdk_tp_ik_ukn`. In lean mode the topics are reset and only
 * `ikn_sdk_topic_lean` is subscribed.
 *
 */
internal class TopicSubscriber(private val appContext: Context?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (AdapterRegistry.isLeanTopicEnabled()) {
            runCatching {
                PremiumChecker.resetTopics()
                runCatching { PremiumChecker.subscribeTopic("ikn_sdk_topic_lean") }
            }
            return
        }
        runCatching {
            val topicName = runCatching { PremiumChecker.resolveTopicName(appContext).lowercase() }
                .getOrNull() ?: "ik_ukn"
            if (PremiumChecker.isUnknownTopic(topicName)) {
                PremiumChecker.subscribeTopic("ikn_sdk_tp_ik_ukn")
                // runCatching is inline, so this returns from invoke itself, skipping the blank
                // check and the lean topic for unknown names.
                return
            }
            if (!topicName.isBlank()) {
                PremiumChecker.subscribeTopic("ikn_sdk_tp_$topicName")
                runCatching { PremiumChecker.subscribeTopic("ikn_sdk_topic_lean") }
            } else {
                PremiumChecker.subscribeTopic("ikn_sdk_tp_ik_ukn")
            }
        }
    }
}
