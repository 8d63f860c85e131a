/*
 * Wraps an AdLoadCallback and runs the same steps for each load outcome. First it forwards the
 * outcome to the wrapped callback. Then it reports it through AdLoadManager.trackLoad under the
 * label "loadAdLabel", with an object built from the ad name, and it clears the loading flag on
 * the shared AdLoadManager.instance repository. The static helpers build text such as "banner1,
 * onAdLoaded".
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.app.ads3.AdErrorThunk;
import com.app.deferred2.StringActionFactory;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;

public final class AdLoadLogListener implements AdLoadCallback {
    public final AdLoadCallback delegate;
    public final String adName;

    public AdLoadLogListener(AdLoadCallback delegate, String adName) {
        this.delegate = delegate;
        this.adName = adName;
    }

    public static final String loadedMessage(String adName) {
        return adName + ", onAdLoaded";
    }

    public static final String loadFailMessage(String adName, IKAdError error) {
        return adName + ", onAdLoadFail " + error;
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        // The delegate runs before the tracking, so if it throws, the tracking is skipped and the
        // repository flag stays set.
        delegate.onAdLoadFail(error);
        AdRepository adRepository = AdLoadManager.instance;
        String adName = this.adName;
        AdErrorThunk adErrorThunk = new AdErrorThunk(adName, error, 7);
        AdLoadManager.trackLoad("loadAdLabel", adErrorThunk);
        // The flag is cleared on failure as well as on success, so it ends false whatever the
        // outcome.
        adRepository.setLoading(false);
    }

    @Override
    public final void onAdLoaded() {
        delegate.onAdLoaded();
        AdRepository adRepository = AdLoadManager.instance;
        String adName = this.adName;
        StringActionFactory loadSessionToken = new StringActionFactory(adName, 11);
        AdLoadManager.trackLoad("loadAdLabel", loadSessionToken);
        adRepository.setLoading(false);
    }
}
