/*
 * Ad callback that opens the chosen tool on the fragment once an interstitial is over. Dismissal
 * and failure both call onToolsSelected with the stored tool and tracking prefix; the showed and
 * timeout callbacks do nothing here.
 */
package com.dortalor.pdf.reader.home;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.reader.presentation.home.ToolsType;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.app.callbacks2.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsAdCallback implements AdShowCallback {
    public final Home2Fragment home;
    public final ToolsType tool;
    public final String trackingPrefix;

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowTimeout() {
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowed() {
    }

    public ToolsAdCallback(Home2Fragment home, ToolsType tool, String trackingPrefix) {
        this.home = home;
        this.tool = tool;
        this.trackingPrefix = trackingPrefix;
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsShowFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A failed show is routed through the dismiss path, so the tool still opens when no ad
        // appears.
        onAdsDismiss();
    }

    @Override // com.app.callbacks2.AdShowCallback
    public final void onAdsDismiss() {
        this.home.onToolsSelected(this.tool, this.trackingPrefix);
    }
}
