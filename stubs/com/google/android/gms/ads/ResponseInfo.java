// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads;

import android.os.Bundle;

/** What answered a request: with no ad network behind it, no adapter and no extras. */
public class ResponseInfo {
    private final Bundle responseExtras = new Bundle();

    public String getMediationAdapterClassName() { return null; }
    public String getResponseId() { return null; }
    public Bundle getResponseExtras() { return responseExtras; }
}
