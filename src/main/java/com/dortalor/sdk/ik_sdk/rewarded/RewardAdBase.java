/*
 * Base for reward-format loaders: fixes the format string to "reward" and builds the loader key
 * from it.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.loader.BaseAdLoader;

public abstract class RewardAdBase extends BaseAdLoader {
    public final String adType;

    public RewardAdBase(AdNetwork adNetwork) {
        super(adNetwork);
        this.adType = "reward";
    }

    @Override // com.dortalor.sdk.ik_sdk.loader.BaseAdLoader
    public String getAdFormat() {
        return this.adType;
    }

    @Override // com.dortalor.sdk.ik_sdk.loader.BaseAdLoader
    public final String getKey() {
        // If getAdManagerLoader() yields "abc", the key is "reward_abc"; a subclass may override
        // getAdFormat to change the prefix but cannot override this method.
        return getAdFormat() + "_" + getAdManagerLoader();
    }
}
