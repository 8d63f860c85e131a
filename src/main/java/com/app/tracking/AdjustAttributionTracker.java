/*
 * Sends install attribution details to Adjust as one event, copying each attribution field into a
 * named partner parameter, and then logs the tracked event through the Logger. Any Exception
 * raised along the way is caught and dropped, so callers get no signal that tracking failed.
 */
package com.app.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.app.carousel.SdkInitFactory;
import com.dortalor.android.sdk.data.dto.pub.IKAdjustAttribution;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import kotlin.ResultKt;

public abstract class AdjustAttributionTracker {
    public static void trackAttribution(IKAdjustAttribution attribution) {
        try {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            adjustEvent.addPartnerParameter("trackerToken", attribution.getTrackerToken());
            adjustEvent.addPartnerParameter("trackerName", attribution.getTrackerName());
            adjustEvent.addPartnerParameter("network", attribution.getNetwork());
            adjustEvent.addPartnerParameter("campaign", attribution.getCampaign());
            adjustEvent.addPartnerParameter("adgroup", attribution.getAdgroup());
            adjustEvent.addPartnerParameter("creative", attribution.getCreative());
            adjustEvent.addPartnerParameter("clickLabel", attribution.getClickLabel());
            adjustEvent.addPartnerParameter("adid", attribution.getAdid());
            adjustEvent.addPartnerParameter("costType", attribution.getCostType());
            Double costAmount = attribution.getCostAmount();
            // costAmount is the only numeric field. It is turned into text, or null when absent,
            // because partner parameters take strings.
            adjustEvent.addPartnerParameter("costAmount", costAmount != null ? costAmount.toString() : null);
            adjustEvent.addPartnerParameter("costCurrency", attribution.getCostCurrency());
            adjustEvent.addPartnerParameter("fbInstallReferrer", attribution.getFbInstallReferrer());
            Adjust.trackEvent(adjustEvent);
            // Logging has its own try so that a failure there, even a non-Exception Throwable, is
            // kept inside. The failure result built in the catch is discarded.
            try {
                Logger.logTracking(3, new SdkInitFactory(adjustEvent, 27));
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        } catch (Exception ignored) {
        }
    }
}
