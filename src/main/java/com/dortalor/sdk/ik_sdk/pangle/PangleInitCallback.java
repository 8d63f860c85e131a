/*
 * Receives the result of PAGMSdk.init and reports it to analytics with the elapsed time. The start
 * time comes from the constructor. Each outcome logs, then sends the network value, the duration
 * in milliseconds, a status string and, for failures, the error code and message.
 */
package com.dortalor.sdk.ik_sdk.pangle;

import com.dortalor.pdf.reader.lambdas.DeferredAction;
import com.app.dialog.DialogDefaultsProvider;
import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;

public final class PangleInitCallback implements PAGMSdk.PAGMInitCallback {

    public final long startTimeNanos;

    public PangleInitCallback(long startTimeNanos) {
        this.startTimeNanos = startTimeNanos;
    }

    public static final String successMessage() {
        return "PAGSdk Initialization success";
    }

    public static final String failMessage(PAGErrorModel pAGErrorModel) {
        return "PAGSdk Initialization failed: " + pAGErrorModel;
    }

    @Override
    public final void fail(PAGErrorModel pAGErrorModel) {
        Logger.logDebug("IKPAGHelper", new DeferredAction(pAGErrorModel, 9));
        // Dividing nanoseconds by 1,000,000 gives whole milliseconds, truncated, so 1,234,567,890
        // ns becomes 1234. A null error model sends a null code and a null message.
        AnalyticsTracker.trackInitResult(AdNetwork.AD_PAG.getValue(), (System.nanoTime() - this.startTimeNanos) / 1000000, "failure", pAGErrorModel != null ? Integer.valueOf(pAGErrorModel.getErrorCode()) : null, pAGErrorModel != null ? pAGErrorModel.getErrorMessage() : null);
    }

    @Override
    public final void success(PAGMInitSuccessModel pAGMInitSuccessModel) {
        Logger.logDebug("IKPAGHelper", new DialogDefaultsProvider(14));
        AnalyticsTracker.trackInitResult(AdNetwork.AD_PAG.getValue(), (System.nanoTime() - this.startTimeNanos) / 1000000, "success", null, null);
    }
}
