/*
 * Collects results from several ad units loaded at once and decides when the outer AdLoadCallback
 * may hear that an ad is ready. All callbacks of one round share the AtomicInteger and the
 * AdEventTracker. The order of the tracker's list decides which units count as ahead of this one.
 * Each result, success or failure, bumps the shared counter, and the result that brings it to
 * expectedCount makes the final call. An earlier result can already report loaded when a unit
 * ahead of it in the list holds a loaded ad.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import com.shaded.collections.ListUtils;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class ParallelLoadCallback implements AdLoadListener {

    /**
     * Shared by every callback of a round. It counts results of both kinds, not only successes.
     */
    public final AtomicInteger successCounter;

    /**
     * The result count that closes the round. Only the call whose increment reaches this value
     * takes the final branch.
     */
    public final int expectedCount;

    public final AdEventTracker loadTracker;

    public final AdLoadCallback listener;

    public final IKAdUnitDto adUnit;

    public final CoroutineScope scope;

    public ParallelLoadCallback(AtomicInteger atomicInteger, int i, AdEventTracker adEventTracker, AdLoadCallback adLoadListener2, IKAdUnitDto iKAdUnitDto, CoroutineScope coroutineScope) {
        this.successCounter = atomicInteger;
        this.expectedCount = i;
        this.loadTracker = adEventTracker;
        this.listener = adLoadListener2;
        this.adUnit = iKAdUnitDto;
        this.scope = coroutineScope;
    }

    @Override
    public void onNetworkLoadFail(String adNetwork, IKAdError error) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        Intrinsics.checkNotNullParameter(error, "error");
        // incrementAndGet is atomic, so only one increment can yield exactly expectedCount, even
        // when results arrive on different threads.
        if (this.successCounter.incrementAndGet() == this.expectedCount) {
            // Last result, and it is a failure: the round still succeeds if any tracked ad holds a
            // loaded ad. For example, with 3 units where unit 1 loaded and units 2 and 3 failed,
            // this reports onAdLoaded.
            boolean hasAnyLoadedAd = false;
            Iterator<IKSdkBaseLoadedAd> it = this.loadTracker.getTrackedAds().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (it.next().getLoadedAd() != null) {
                    hasAnyLoadedAd = true;
                    break;
                }
            }
            if (hasAnyLoadedAd) {
                this.listener.onAdLoaded();
            } else {
                this.listener.onAdLoadFail(error);
            }
        } else {
            // Not the last result: this finds this unit's index in the tracked list by matching
            // unit ids. The index is -1 when the unit is absent, which makes the loop below run
            // zero times.
            ArrayList<IKSdkBaseLoadedAd> trackedAds = this.loadTracker.getTrackedAds();
            IKAdUnitDto unit = this.adUnit;
            Iterator<IKSdkBaseLoadedAd> it2 = trackedAds.iterator();
            int j = 0;
            while (true) {
                if (!it2.hasNext()) {
                    j = -1;
                    break;
                } else if (Intrinsics.areEqual(it2.next().getUnitId(), unit.getAdUnitId())) {
                    break;
                } else {
                    j++;
                }
            }
            // This reports loaded as soon as a unit before this one holds its ad; for example,
            // with this unit at index 2 and index 0 loaded. A non-final failure never reports a
            // failure outward.
            for (int i = 0; i < j; i++) {
                // getOrNull yields null for an index past the end, and the check below treats that
                // as not loaded.
                IKSdkBaseLoadedAd loadedAd = ListUtils.getOrNull(i, this.loadTracker.getTrackedAds());
                if ((loadedAd != null ? loadedAd.getLoadedAd() : null) != null) {
                    this.listener.onAdLoaded();
                    break;
                }
            }
        }
        AdEventTracker adEventTracker = this.loadTracker;
        // Logging failures are swallowed.
        try {
            adEventTracker.log("FP Fail p=" + this.adUnit.getAdPriority() + "," + error);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }


    @Override
    public void onNetworkLoaded(String adNetwork, IKSdkBaseLoadedAd ikBaseAd) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        ConditionEvaluator.launch(this.scope, new AdDisplayLambda(this.loadTracker, ikBaseAd, null));
        this.loadTracker.log("FP Loaded p=" + this.adUnit.getAdPriority());
        // Last result, and it is a success: loaded is reported without scanning the list.
        if (this.successCounter.incrementAndGet() == this.expectedCount) {
            this.listener.onAdLoaded();
            return;
        }
        // Otherwise the same scan runs as in the failure path. Only units strictly before this one
        // count, so this unit's own load does not trigger the report here.
        ArrayList<IKSdkBaseLoadedAd> trackedAds = this.loadTracker.getTrackedAds();
        IKAdUnitDto unit = this.adUnit;
        Iterator<IKSdkBaseLoadedAd> it = trackedAds.iterator();
        int j = 0;
        while (true) {
            if (!it.hasNext()) {
                j = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getUnitId(), unit.getAdUnitId())) {
                break;
            } else {
                j++;
            }
        }
        for (int i = 0; i < j; i++) {
            IKSdkBaseLoadedAd loadedAd = ListUtils.getOrNull(i, this.loadTracker.getTrackedAds());
            if ((loadedAd != null ? loadedAd.getLoadedAd() : null) != null) {
                this.listener.onAdLoaded();
                return;
            }
        }
    }
}
