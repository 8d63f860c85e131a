/*
 * Checks whether the Play Store's in-app billing service is present by asking the package manager
 * which services answer its bind intent. A query that throws counts the same as finding none.
 */
package com.dortalor.sdk.ik_sdk.billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collection;

import kotlin.collections.EmptyList;

public abstract class BillingAvailability {
    public BillingAvailability() {
    }

    // True when the Play Store billing service can be resolved on this device
    public static boolean isBillingAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Collection resolveInfo;
        // Tying the intent to the Play Store package keeps other apps that declare the same action
        // from making billing look available.
        try {
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            resolveInfo = packageManager.queryIntentServices(intent, 0);
        } catch (Exception e) {
            resolveInfo = EmptyList.INSTANCE;
        }

        return !resolveInfo.isEmpty();
    }
}
