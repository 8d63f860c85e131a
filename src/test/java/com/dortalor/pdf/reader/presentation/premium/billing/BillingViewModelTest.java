/*
 * Checks that with no billing service present, re-checking purchases leaves the stored premium
 * flag false and that only updateIAPState(true) sets it. The flag is read straight from DataStore
 * prefs by blocking on the suspend getter from Java. Reads are polled while the main looper is
 * idled, so queued coroutine work can run.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl;
import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.hf.IKBilling;
import com.ralrono.preferences.PreferenceKeys;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Billing with no store on the device: the re-check finds no purchase and the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingViewModelTest {

    private static boolean isPremium(DataStorePrefsImpl prefs) throws InterruptedException {
        // Blocks the test thread on the suspend getter; false is returned when the key is unset.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> prefs.getPreference(PreferenceKeys.isUserPremiumKey, false, continuation));
    }

    /**
     * Up to 50 reads 40 ms apart, about 2 s; true as soon as the flag equals expected, false if it
     * never does.
     */
    private static boolean waitForPremium(DataStorePrefsImpl prefs, boolean expected) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (isPremium(prefs) == expected) return true;
            Thread.sleep(40);
        }
        return false;
    }

    @Test
    public void reCheckWithoutStoreLeavesUserUnpaid_onlyAPurchaseSetsPremium() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        IKBilling billing = new IKBilling();
        billing.initBilling(context, null, () -> Unit.INSTANCE);
        // Confirms the no-store precondition the rest of the test depends on.
        assertFalse(billing.isIabServiceAvailable(context));

        DataStorePrefsImpl prefs = new DataStorePrefsImpl(context, new Moshi.Builder().build());
        BillingViewModel viewModel = new BillingViewModel(prefs, new EventChannel(), billing, context);
        viewModel.reCheckIAP();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        // Polls for true and expects the whole window to pass without it.
        assertFalse(waitForPremium(prefs, true));

        viewModel.updateIAPState(true);
        assertTrue(waitForPremium(prefs, true));
    }
}
