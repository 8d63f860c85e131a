/*
 * Adapts one IKSdkDbDaoImpl into a Kotlin Function1 that runs a single DAO query. The constructor
 * fixes the DAO and a case number. Each invoke() hands its argument to the query that number
 * selects and returns that query's result as it is. Both fields are final, so one instance always
 * runs the same query and can be invoked any number of times.
 */
package com.app.callbacks;

import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl;
import kotlin.jvm.functions.Function1;

/**
 * Routes one DAO query per caseId. The invoke argument is always cast to com.ralrono.n4.a, so any
 * other type throws ClassCastException.
 */
public final class AdActionRouter implements Function1 {
    // selects which DAO query invoke() runs
    public final int caseId;
    /**
     * Every case reads this field inside invoke(), so a null DAO is not noticed at construction
     * and only fails with NullPointerException when invoke() runs.
     */
    public final IKSdkDbDaoImpl service;

    /**
     * The parameter order is DAO first and case number second, which is the reverse of the field
     * order.
     */
    public AdActionRouter(IKSdkDbDaoImpl iKSdkDbDaoImpl, int i) {
        this.caseId = i;
        this.service = iKSdkDbDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the values 0 to 20 have their own branch. Every other value, whether negative or 21
        // and above, runs querySDKOpen. For example, caseId 4 runs querySDKMREC, while caseId 21
        // or 99 runs querySDKOpen.
        switch (this.caseId) {
            case 0:
                return this.service.querySDKReward((com.ralrono.n4.a) obj);
            case 1:
                return this.service.queryConfigHp5((com.ralrono.n4.a) obj);
            case 2:
                return this.service.querySDKAudioIcon((com.ralrono.n4.a) obj);
            case 3:
                return this.service.queryGkAd((com.ralrono.n4.a) obj);
            case 4:
                return this.service.querySDKMREC((com.ralrono.n4.a) obj);
            case 5:
                return this.service.queryConfigReward((com.ralrono.n4.a) obj);
            case 6:
                return this.service.querySDKBannerCollapseCustom((com.ralrono.n4.a) obj);
            case 7:
                return this.service.querySDKBannerCollapse((com.ralrono.n4.a) obj);
            case 8:
                return this.service.querySDKRewardInter((com.ralrono.n4.a) obj);
            case 9:
                return this.service.queryConfigOpen((com.ralrono.n4.a) obj);
            case 10:
                return this.service.queryOpenDefault((com.ralrono.n4.a) obj);
            case 11:
                return this.service.queryDataOpLocal((com.ralrono.n4.a) obj);
            case 12:
                return this.service.queryConfigWidget((com.ralrono.n4.a) obj);
            case 13:
                return this.service.queryConfigInter((com.ralrono.n4.a) obj);
            case 14:
                return this.service.querySDKNative((com.ralrono.n4.a) obj);
            case 15:
                return this.service.queryAllOpenDefault((com.ralrono.n4.a) obj);
            case 16:
                return this.service.queryConfigNCL((com.ralrono.n4.a) obj);
            case 17:
                return this.service.querySDKInter((com.ralrono.n4.a) obj);
            case 18:
                return this.service.querySDKBanner((com.ralrono.n4.a) obj);
            case 19:
                return this.service.queryBackupAd((com.ralrono.n4.a) obj);
            case 20:
                return this.service.querySDKBannerInline((com.ralrono.n4.a) obj);
            default:
                return this.service.querySDKOpen((com.ralrono.n4.a) obj);
        }
    }
}
