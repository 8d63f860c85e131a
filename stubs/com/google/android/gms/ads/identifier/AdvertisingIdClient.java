// Stand-in for Google Play services' advertising id (play-services-ads-identifier, not served).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

/** No advertising id provider on this device: asking for one fails as it does there. */
public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Advertising id provider not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() { return id; }
        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }
}
