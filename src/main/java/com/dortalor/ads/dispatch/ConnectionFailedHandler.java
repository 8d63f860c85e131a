/*
 * Stateless Google API client connection-failure listener that passes every ConnectionResult
 * unchanged to the static y6.a.
 */
package com.dortalor.ads.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.y6;

public final class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        y6.a(connectionResult);
    }
}
