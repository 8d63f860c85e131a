/*
 * Starts the app as a first launch on a device with a German SIM and waits until the SDK stores
 * key_cmp_status in its "ik_sdk_data_lc" preferences. The setup grants all-files storage access
 * through AppOpsManager, sets the SIM country, and registers the SDK init provider before
 * MainActivity is built from the launcher intent. The test then expects the consent SDK to report
 * NOT_REQUIRED and the stored flag to be true.
 */
package com.dortalor.sdk.ik_sdk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/**
 * On a device in the EEA the splash ad's load first asks consent (the consent SDK is asked for an
 * update, then for its form) and stores whether ads may be requested under key_cmp_status.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentBeforeSplashAdJobTest {

    @Test
    public void firstStartInGermanyAsksConsentAndStoresItsAnswer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("sdcard");
        // AppOpsManager checks the op against the packages of the uid, so the package is tied to
        // the uid before the mode is set.
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        // Allowing MANAGE_EXTERNAL_STORAGE lets the launch go past the storage permission to the
        // splash.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The "de" SIM country puts the device in Germany.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        // The SDK's init provider has to be registered under its authority before the activity
        // starts, or the SDK is never initialised.
        Robolectric.setupContentProvider(SdkInitProvider.class, context.getPackageName() + ".iksdkinitprovider");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Built from the same launcher intent the system would use for a first start.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        SharedPreferences sdkData = context.getSharedPreferences("ik_sdk_data_lc", Context.MODE_PRIVATE);
        // Polls up to 60 times, sleeping 100 ms and advancing the looper 500 ms each time, which
        // allows up to 6 s of real time and 30 s of looper time for the consent steps to store
        // their answer.
        for (int i = 0; i < 60 && !sdkData.contains("key_cmp_status"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED,
                UserMessagingPlatform.getConsentInformation(context).getConsentStatus());
        // The false default makes the check fail when the key was never written.
        assertTrue(sdkData.getBoolean("key_cmp_status", false));
    }
}
