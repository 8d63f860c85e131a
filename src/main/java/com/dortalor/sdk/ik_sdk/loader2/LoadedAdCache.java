/*
 * Keeps static ad state and a coroutine scope built on the main dispatcher. getCachedAd maps an
 * IKAdFormat to a string key and returns loadedAd only when the config map held in timedAdMap
 * marks that key TRUE. getAdCacheMap and cacheAd each launch work on cacheScope (PairCacheLoader
 * and SaveBackupAdLatest) and return without waiting for it. hasAdIcon checks a loaded native ad
 * for an icon.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.ads2.AdWrapper;
import com.dortalor.sdk.ik_sdk.util.LaunchBlock;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;

public final class LoadedAdCache {
    private static final String KEY_BANNER = "banner";
    private static final String KEY_BANNER_INLINE = "banner_inline";
    private static final String KEY_BANNER_COLLAPSE = "collapse";
    private static final String KEY_BANNER_COLLAPSE_C1 = "collapse_c1";
    private static final String KEY_BANNER_COLLAPSE_C2 = "collapse_c2";
    private static final String KEY_NATIVE = "native";
    private static final String KEY_NATIVE_BANNER = "native_banner";
    private static final String KEY_NATIVE_FULL = "native_full";
    public static IKSdkBaseLoadedAd loadedAd;
    public static IKSdkBaseLoadedAd pendingAd;
    public static final kotlinx.coroutines.CoroutineScope cacheScope;
    public static Pair timedAdMap;

    static {
        com.ralrono.cu.r1 job = com.ralrono.cu.c0.d();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher scopeDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        cacheScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(com.ralrono.vu.n0.f(scopeDispatcher, job));
        // The map slot starts as null, so getCachedAd returns null for every format until
        // timedAdMap is replaced by a pair holding a map. The first element starts at 0L.
        timedAdMap = new Pair<>(0L, null);
    }

    /**
     * Trả về ad đã cache nếu định dạng được bật trong map cấu hình, ngược lại null.
     */
    public static IKSdkBaseLoadedAd getCachedAd(IKAdFormat adFormat) {
        String key;
        // Formats outside the eight listed return null without reading the map. A null adFormat
        // throws NullPointerException at the switch. For example, BANNER_COLLAPSE_C1 looks up
        // "collapse_c1".
        switch (adFormat) {
            case BANNER:
                key = KEY_BANNER;
                break;
            case NATIVE:
                key = KEY_NATIVE;
                break;
            case NATIVE_FULL:
                key = KEY_NATIVE_FULL;
                break;
            case NATIVE_BANNER:
                key = KEY_NATIVE_BANNER;
                break;
            case BANNER_COLLAPSE:
                key = KEY_BANNER_COLLAPSE;
                break;
            case BANNER_INLINE:
                key = KEY_BANNER_INLINE;
                break;
            case BANNER_COLLAPSE_C1:
                key = KEY_BANNER_COLLAPSE_C1;
                break;
            case BANNER_COLLAPSE_C2:
                key = KEY_BANNER_COLLAPSE_C2;
                break;
            default:
                return null;
        }
        HashMap map = getAdCacheMap();
        // Only a stored Boolean.TRUE enables the format; a missing key, false or a non-Boolean
        // value gives null. Every enabled format returns the same loadedAd.
        if (map != null && Boolean.TRUE.equals(map.get(key))) {
            return loadedAd;
        }
        return null;
    }

    public static HashMap getAdCacheMap() {
        kotlinx.coroutines.BuildersKt.launch(cacheScope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(new PairCacheLoader(null), null));
        // The pair is read right after the launch, so the result is the map stored before this
        // call, not one produced by the work just started.
        return (HashMap) timedAdMap.getSecond();
    }

    public static void cacheAd(IKSdkBaseLoadedAd loadedAd, String placement) {
        kotlinx.coroutines.BuildersKt.launch(cacheScope, com.ralrono.cu.c0.d(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(new SaveBackupAdLatest(loadedAd, placement, null), null));
    }

    public static final boolean hasAdIcon(IKSdkBaseLoadedAd loadedAd) {
        String adNetwork = loadedAd != null ? loadedAd.getAdNetwork() : null;

        // A null loadedAd yields a null network name, which matches none of these networks and
        // returns false. The dereferences below are therefore reached only with a non-null ad.
        if (Objects.equals(adNetwork, AdNetwork.AD_MOB.getValue())
                || Objects.equals(adNetwork, AdNetwork.AD_MANAGER.getValue())) {
            Object loadedAdObj = loadedAd.getLoadedAd();
            return loadedAdObj instanceof NativeAd && ((NativeAd) loadedAdObj).getIcon() != null;
        }

        if (!Objects.equals(adNetwork, AdNetwork.AD_MAX.getValue())) return false;

        Object loadedAdObj = loadedAd.getLoadedAd();

        // For MAX, the loaded object must be an AdWrapper whose maxAd has a native ad with an
        // icon. Any missing link returns false.
        if (loadedAdObj instanceof AdWrapper) {
            AdWrapper adWrapper = (AdWrapper) loadedAdObj;
            MaxAd maxAd = adWrapper.maxAd;
            if (maxAd != null) {
                MaxNativeAd nativeAd = maxAd.getNativeAd();
                return nativeAd != null && nativeAd.getIcon() != null;
            }
        }

        return false;
    }
}
