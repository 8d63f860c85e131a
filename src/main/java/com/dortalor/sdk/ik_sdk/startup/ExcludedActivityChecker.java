/*
 * Reports whether the current activity's class name, package included, matches an entry of
 * SdkManager.pendingEvents, comparing the two through j.z with its flag set to true.
 */
package com.dortalor.sdk.ik_sdk.startup;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import com.ralrono.zt.j;
import kotlin.Result;

import java.util.Iterator;

public abstract class ExcludedActivityChecker {

    public static boolean isExcludedActivityVisible() {
        Object activityResult;
        try {
            activityResult = ActivityProvider.getCurrentActivity();
        } catch (Throwable activityTh) {
            activityResult = kotlin.ResultKt.createFailure(activityTh);
        }
        // If getting the current activity throws or returns null, the check answers false without
        // looking at the entries.
        Activity activity = (Activity) (activityResult instanceof Result.Failure ? null : activityResult);
        if (activity == null) {
            return false;
        }
        Iterator iterator = SdkManager.pendingEvents.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object itemResult;
            try {
                // A non-String entry fails this cast, and the failure becomes null below.
                itemResult = (String) iterator.next();
            } catch (Throwable itemTh) {
                itemResult = kotlin.ResultKt.createFailure(itemTh);
            }
            if (itemResult instanceof Result.Failure) {
                itemResult = null;
            }
            String top = (String) itemResult;
            // A null or failed entry ends the scan, so entries after it are never compared and the
            // answer is false unless an earlier one matched.
            if (top == null) {
                break;
            }
            if (j.z(activity.getClass().getName(), top, true)) {
                return true;
            }
        }
        return false;
    }
}
