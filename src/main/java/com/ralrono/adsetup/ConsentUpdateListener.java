/*
 * Forwards the stored scope and consent info to one of three static handlers when the consent SDK
 * reports a successful info update, with kind choosing the handler.
 */
package com.ralrono.adsetup;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.dortalor.sdk.ik_sdk.ads.y;
import com.dortalor.sdk.ik_sdk.splash.j;
import com.dortalor.sdk.ik_sdk.splash.z;
import com.app.consent.e;
import kotlinx.coroutines.CoroutineScope;

/* Consent-info update success callbacks, selected by kind. */
public final class ConsentUpdateListener implements e {
    public final int kind;
    public final CoroutineScope host;
    public final zzj consentInfo;
    public ConsentUpdateListener(final CoroutineScope host, final zzj consentInfo, final int kind) {
        super();
        this.kind = kind;
        this.host = host;
        this.consentInfo = consentInfo;
    }
    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Kind 0 goes to j, 1 to z, and any other value to y; each handler receives the same two
        // captured arguments.
        switch (kind) {
            case 0: j.a(host, consentInfo); return;
            case 1: z.a(host, consentInfo); return;
            default: y.a(host, consentInfo);
        }
    }
}
