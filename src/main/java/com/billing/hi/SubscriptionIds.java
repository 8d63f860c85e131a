/*
 * Static, mutable lists of subscription ids shared across the whole process.
 */
package com.billing.hi;

import java.util.ArrayList;

public abstract class SubscriptionIds {
    /**
     * There are three entries, but the first and third are the same id, so a contains check sees
     * two distinct ids.
     */
    public static final ArrayList activeSubscriptionIds = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"sub_yearly_25_99_none_trial",
            "sub_weekly_6_99_trial_3_day", "sub_yearly_25_99_none_trial"});
    /**
     * Starts empty. The list is public and mutable, so any code can add to it.
     */
    public static final ArrayList pendingPurchaseIds = new ArrayList<>();
    public static final ArrayList trialSubscriptionIds = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"sub_yearly_25_99_none_trial",
            "sub_weekly_6_99_trial_3_day", "sub_yearly_25_99_none_trial"});
    public static final ArrayList pendingRestoreIds = new ArrayList<>();
}
