/*
 * Plays two starts in one test. It seeds the SDK's subscription cache through StorePurchaseTask,
 * marks the user premium in DataStore prefs, starts androidx.startup and MainActivity, and checks
 * that the flag survives. It then removes the purchase from the live billing wrapper's
 * subscription cache, starts MainActivity again, and expects the flag to turn false. The test
 * relies on its own DataStorePrefsImpl reaching the same stored flag the app's start writes, which
 * is what isPremium reads.
 */
package com.dortalor.pdf.reader.presentation.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.sdk.ik_sdk.billing.BillingClientWrapper;
import com.dortalor.sdk.ik_sdk.billing.PurchaseCache;
import com.dortalor.sdk.ik_sdk.billing.StorePurchaseTask;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.dortalor.sdk.ik_sdk.storage.BillPrefs;
import com.ralrono.hf.IKBilling;
import com.ralrono.preferences.PreferenceKeys;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The purchase re-check of a start (MainViewModel, with no store on the device): a purchase the
 * SDK's billing stored in an earlier run keeps the user premium; once the SDK no longer holds it,
 * the next start makes the user unpaid again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecheckPurchasesAtStartJobTest {

    /**
     * Product id used both for the seeded purchase and for the later removal. The two must match
     * for removePurchase to drop the seeded entry.
     */
    private static final String PRODUCT = "sub_yearly_29_99_none_trial";

    @Test
    public void storedPurchaseKeepsPremiumAtStart_withoutItTheUserIsUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");

        // An earlier run: the SDK's subscription cache stored a bought subscription, and the app was marked premium.
        BillPrefs.INSTANCE.init(context);
        PurchaseCache earlier = new PurchaseCache(context, ".subscriptions.cache.v2_6");
        // The purchase JSON carries the product id and purchaseState 0, the Play Billing value for
        // a purchased item. It is paired with a literal signature and the subs type.
        PurchaseInfo bought = new PurchaseInfo("{\"productId\":\"" + PRODUCT + "\",\"purchaseState\":0}", "signature", "subs");
        // StorePurchaseTask has a suspend invoke; runBlocking runs it on this thread to
        // completion, so the entry is stored before the next step.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new StorePurchaseTask(earlier, PRODUCT, bought).invoke(scope, continuation));
        // Runs anything the store step posted to the main looper before the prefs are touched.
        shadowOf(Looper.getMainLooper()).idle();
        // A DataStorePrefsImpl with a default Moshi is the test's handle on the premium flag.
        DataStorePrefsImpl prefs = new DataStorePrefsImpl(context, new Moshi.Builder().build());
        setPremium(prefs, true);

        // This run: billing starts as the process starts (androidx.startup), then the launcher opens MainActivity.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // start waits until onboarding or home is primary. The 30-round pause after it, about 3 s
        // real and 15 s of looper time, gives the start's re-check time to run before the flag is
        // read.
        start(context);
        waitFor(() -> false, 30);
        assertTrue("a stored purchase keeps the user premium", isPremium(prefs));

        // The SDK drops the purchase (as when the store no longer holds it); the next start re-checks.
        Field wrapper = IKBilling.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        ((BillingClientWrapper) wrapper.get(null)).getSubsCache().removePurchase(PRODUCT);
        // Lets main-looper work from the removal run before the next start.
        shadowOf(Looper.getMainLooper()).idle();
        // A new MainActivity stands for the next start, while process-wide state, including the
        // edited cache, stays.
        start(context);
        // Polls up to 30 rounds for the flag to turn false; assertFalse then reads it once more
        // after the wait.
        assertTrue("with no purchase the user is unpaid", waitFor(() -> !isPremium(prefs), 30));
        assertFalse(isPremium(prefs));
    }

    /**
     * Launches from the launcher intent and asserts that onboarding or home becomes primary within
     * 60 rounds.
     */
    private static void start(Context context) throws InterruptedException {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue("onboarding or home", waitFor(() -> current(activity) instanceof OnboardFragment
                || current(activity) instanceof HomeFragment, 60));
    }

    /**
     * Writes the flag under PreferenceKeys.isUserPremiumKey through the suspend putPreference,
     * blocking until the write completes.
     */
    private static void setPremium(DataStorePrefsImpl prefs, boolean premium) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> prefs.putPreference(PreferenceKeys.isUserPremiumKey, premium, continuation));
    }

    /**
     * Reads the flag, with false as the default when none is stored. runBlocking's checked
     * InterruptedException is rethrown unchecked because a BooleanSupplier lambda cannot throw it.
     */
    private static boolean isPremium(DataStorePrefsImpl prefs) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> prefs.getPreference(PreferenceKeys.isUserPremiumKey, false, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Each round sleeps 100 ms and advances the main looper 500 ms, stopping early once the
     * condition holds.
     */
    private static boolean waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }
}
