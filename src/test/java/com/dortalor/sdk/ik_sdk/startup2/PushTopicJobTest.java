/*
 * Sets up the SDK init provider by hand and pumps the main looper until Firebase Messaging lists
 * the topic "ikn_sdk_tp". It then asserts that topic and, when the version code is positive, the
 * versioned topic, printing the topic list on failure.
 */
package com.dortalor.sdk.ik_sdk.startup2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.firebase.messaging.FirebaseMessaging;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK subscribes this install's push topics as the process starts. */
@RunWith(RobolectricTestRunner.class)
public class PushTopicJobTest {

    @Test
    public void startSubscribesTheSdkTopics() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The versioned topic is the prefix plus this code, e.g. 42 gives "ikn_sdk_tp_42".
        long version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");
        // Up to 50 rounds of 100 ms sleep plus 500 ms looper time; only the base topic is awaited,
        // so the versioned one must be in by then.
        for (int k = 0; k < 50 && !FirebaseMessaging.getSubscribedTopics().contains("ikn_sdk_tp"); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(FirebaseMessaging.getSubscribedTopics().toString(),
                FirebaseMessaging.getSubscribedTopics().contains("ikn_sdk_tp"));
        // A version code of 0 or less skips the versioned-topic check.
        assertTrue(FirebaseMessaging.getSubscribedTopics().toString(), version <= 0
                || FirebaseMessaging.getSubscribedTopics().contains("ikn_sdk_tp_" + version));
    }
}
