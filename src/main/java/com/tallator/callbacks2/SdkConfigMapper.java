/*
 * Turns one argument into a result by calling one of 30 static targets chosen by mode. Modes 0 and
 * 1 go to ActivityProvider, mode 2 to RemoteConfigManager2 with a remote-config settings builder,
 * and modes 3 through 27 to IKSdkDbDaoImpl with an SqlConnection. Mode 28 and the default go to
 * AdPriorityLoadCoroutine with an SDKAdPriorityDto. The mode is the only state kept, so one
 * instance can be applied to any number of arguments.
 */
package com.tallator.callbacks2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto;
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider;
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2;
import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl;
import com.dortalor.sdk.ik_sdk.ads4.AdPriorityLoadCoroutine;
import com.tallator.lambda.ValueMapper;
import com.lib.sqlite.SqlConnection;

import kotlin.Pair;

public final class SdkConfigMapper implements ValueMapper {

    /** Selects which mapping is applied to the argument. */
    public final int mode;

    /**
     * No captured value sits beside the mode, so the argument passed to invoke supplies everything
     * the chosen target receives.
     */
    public SdkConfigMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its target takes. An argument of the wrong type for
        // the mode throws ClassCastException before the target runs, while a null argument passes
        // the cast and reaches the target as null.
        switch (this.mode) {
            case 0:
                return ActivityProvider.mapString((String) obj);
            case 1:
                return ActivityProvider.mapPair((Pair) obj);
            case 2:
                return RemoteConfigManager2.applyFetchSettings((FirebaseRemoteConfigSettings.Builder) obj);
            case 3:
                // Modes 3 through 27 all take the same SqlConnection argument and differ only in
                // which IKSdkDbDaoImpl method they call. The mode number alone decides which DAO
                // method runs on that connection.
                return IKSdkDbDaoImpl.deleteDefaultConfig((SqlConnection) obj);
            case 4:
                return IKSdkDbDaoImpl.deleteProdOpenConfig((SqlConnection) obj);
            case 5:
                return IKSdkDbDaoImpl.deleteMrecConfig((SqlConnection) obj);
            case 6:
                return IKSdkDbDaoImpl.deleteHp5Config((SqlConnection) obj);
            case 7:
                return IKSdkDbDaoImpl.deleteNativeConfig((SqlConnection) obj);
            case 8:
                return IKSdkDbDaoImpl.deleteProdWidgetConfig((SqlConnection) obj);
            case 9:
                return IKSdkDbDaoImpl.deleteBannerInlineConfig((SqlConnection) obj);
            case 10:
                return IKSdkDbDaoImpl.deleteProdRewardConfig((SqlConnection) obj);
            case 11:
                return IKSdkDbDaoImpl.deleteBannerConfig((SqlConnection) obj);
            case 12:
                return IKSdkDbDaoImpl.deleteOpenConfig((SqlConnection) obj);
            case 13:
                return IKSdkDbDaoImpl.queryAllUserBilling((SqlConnection) obj);
            case 14:
                return IKSdkDbDaoImpl.deleteCustomNclConfig((SqlConnection) obj);
            case 15:
                return IKSdkDbDaoImpl.deleteUserBillingConfig((SqlConnection) obj);
            case 16:
                return IKSdkDbDaoImpl.deleteInterConfig((SqlConnection) obj);
            case 17:
                return IKSdkDbDaoImpl.deleteRewardConfig((SqlConnection) obj);
            case 18:
                return IKSdkDbDaoImpl.deleteBannerCollapseConfig((SqlConnection) obj);
            case 19:
                return IKSdkDbDaoImpl.queryFirstAd((SqlConnection) obj);
            case 20:
                return IKSdkDbDaoImpl.deleteOpenDataLocal((SqlConnection) obj);
            case 21:
                return IKSdkDbDaoImpl.deleteRewardInterConfig((SqlConnection) obj);
            case 22:
                return IKSdkDbDaoImpl.deleteGkAdConfig((SqlConnection) obj);
            case 23:
                return IKSdkDbDaoImpl.deleteAudioIcon((SqlConnection) obj);
            case 24:
                return IKSdkDbDaoImpl.deleteProdInterConfig((SqlConnection) obj);
            case 25:
                return IKSdkDbDaoImpl.deleteNativeFullScreenConfig((SqlConnection) obj);
            case 26:
                return IKSdkDbDaoImpl.deleteBannerCollapseCustomConfig((SqlConnection) obj);
            case 27:
                return IKSdkDbDaoImpl.deleteProdFirstConfig((SqlConnection) obj);
            case 28:
                return AdPriorityLoadCoroutine.showPriorityOf((SDKAdPriorityDto) obj);
            // Mode 29 and any mode outside 0 to 28 land here. With an SDKAdPriorityDto argument an
            // unknown mode still returns adPriorityOf's result; with any other argument type it
            // fails on the cast.
            default:
                return AdPriorityLoadCoroutine.adPriorityOf((SDKAdPriorityDto) obj);
        }
    }
}
