/*
 * Tests handleGoToBilling on a BillingActivity host whose premium manager reads an IAP config
 * script and a premium flag from DataStore. The test writes both values through the manager's own
 * prefs and waits until the manager's state reflects them. It then calls the gate twice. Unpaid,
 * the feature callback must not run and the billing screen must start; premium, the callback runs
 * once, nothing starts and ads are hidden. The flag is written back to false at the end.
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.datastore.preferences.core.Preferences;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity;
import com.ralrono.preferences.PreferenceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The premium gate of SampleBaseActivity.handleGoToBilling with the IAP script: an unpaid user is
 * sent to the premium screen, a premium user (set by the test) passes to the feature and sees no ads.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateJobTest {

    /**
     * Writes one preference through the manager's prefs, blocking the test thread until the
     * suspend put returns.
     */
    private static <T> void put(PremiumFlowInfoManagerImpl manager, Preferences.Key<T> key, T value) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.dataStorePrefs.putPreference(key, value, continuation));
    }

    /**
     * Up to 50 checks with a 100 ms sleep and a main-looper idle between, about 5 s, then fails if
     * the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 50 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void unpaidUserMeetsPremiumScreen_premiumUserPasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BillingActivity host = Robolectric.buildActivity(BillingActivity.class, new Intent(context, BillingActivity.class)).setup().get();
        // The cast reaches dataStorePrefs, which put writes through.
        PremiumFlowInfoManagerImpl manager = (PremiumFlowInfoManagerImpl) host.getPremiumFlowInfoManager();
        // type_script iap is the value the await below checks the manager parsed.
        put(manager, PreferenceKeys.configScriptIapInAppKey, "{\"type_script\":\"iap\",\"number_close_iap_default\":3,\"number_close_iap_sale\":2}");
        // The DataStore outlives a test in this JVM: start from an unpaid user.
        put(manager, PreferenceKeys.isUserPremiumKey, false);
        await(() -> "iap".equals(manager.getPremiumFlowInfoState().getValue().getConfigScriptIapInApp().getTypeScript())
                && !manager.getPremiumFlowInfoState().getValue().isUserPremium());
        // Drains intents started during setup; each call removes one, so the check below sees only
        // the gate's own launch.
        while (shadowOf(host).getNextStartedActivity() != null) { }

        AtomicInteger passed = new AtomicInteger();
        // Counting calls shows whether the gate let the feature through.
        host.handleGoToBilling(() -> { passed.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, passed.get());
        assertEquals(BillingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(host.shouldHideAds());

        put(manager, PreferenceKeys.isUserPremiumKey, true);
        // Waits on the manager's state, not the write, since the gate reads that state.
        await(() -> manager.getPremiumFlowInfoState().getValue().isUserPremium());
        host.handleGoToBilling(() -> { passed.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, passed.get());
        // No launch at all on the premium path.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.shouldHideAds());
        // Back to unpaid, so the flag stored for later tests in this JVM is false.
        put(manager, PreferenceKeys.isUserPremiumKey, false);
    }
}
