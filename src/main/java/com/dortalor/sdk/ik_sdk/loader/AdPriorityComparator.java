/*
 * Orders loaded ads by adPriority from highest to lowest, because compareValues gets the second ad
 * first; an ad with priority 5 sorts before one with 2.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AdPriorityComparator implements Comparator<IKSdkBaseLoadedAd> {
    @Override
    public int compare(IKSdkBaseLoadedAd ikSdkBaseLoadedAd, IKSdkBaseLoadedAd t1) {
        return ComparisonsKt.compareValues(t1.getAdPriority(), ikSdkBaseLoadedAd.getAdPriority());
    }
}
