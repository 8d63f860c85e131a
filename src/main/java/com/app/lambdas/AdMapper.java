/*
 * Applies one of thirty single-argument operations to the object passed to Kotlin's
 * Function1.invoke, chosen by an integer fixed at construction. Most branches cast the argument to
 * SDKAdPriorityDto, IKSdkBaseLoadedAd, List, Boolean or String and forward it to a static method
 * elsewhere. Two branches resolve a value for a com.ralrono.qr.d argument, and two others only
 * return Unit. The caller must pass the type the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
package com.app.lambdas;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.sdk.ik_sdk.ads4.SelectAndLoadAdCoroutine;
import com.dortalor.sdk.ik_sdk.ads5.AdShowReporter;
import com.dortalor.sdk.ik_sdk.ads5.InterstitialShowRoutine;
import com.dortalor.sdk.ik_sdk.ads5.ShowAdsCoroutine;
import com.dortalor.sdk.ik_sdk.ads5.ShowInterstitialCoroutine;
import com.dortalor.sdk.ik_sdk.collapse.LoadAndShowBestAd;
import com.dortalor.sdk.ik_sdk.collapse.WidgetPriorityCoroutine;
import com.dortalor.sdk.ik_sdk.collapse.WidgetPriorityLoader;
import com.dortalor.sdk.ik_sdk.loader.AdCountCheck;
import com.dortalor.sdk.ik_sdk.loader.HasAdCheck;
import com.dortalor.sdk.ik_sdk.loader.PruneAdsCoroutine;
import com.dortalor.sdk.ik_sdk.loader.ReadyAdsLambda;
import com.dortalor.sdk.ik_sdk.loader.StoredAdFetch;
import com.dortalor.sdk.ik_sdk.loader2.PickBestBackupAd;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.ru.x0;
import kotlin.Unit;

import java.util.List;

public final class AdMapper implements Function1 {
    /**
     * Fixed selector for invoke. Values 0 to 28 have their own cases, and every other value runs
     * the default, which casts to IKSdkBaseLoadedAd.
     */
    public final int kind;

    public AdMapper(int z) {
        this.kind = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 both cast to SDKAdPriorityDto but call different methods of
                // SelectAndLoadAdCoroutine. The same pairing repeats for 15/16, 17/18, 19/20 and
                // 26/27.
                obj = SelectAndLoadAdCoroutine.showPriorityKey((SDKAdPriorityDto) obj);
                return obj;
            case 1:
                obj = SelectAndLoadAdCoroutine.adPriorityKey((SDKAdPriorityDto) obj);
                return obj;
            case 2:
                {
                    com.ralrono.qr.d kClass = (com.ralrono.qr.d) obj;
                    // Throws before the lookup when obj is null, so null never reaches
                    // com.ralrono.k6.c.x0. Case 3 applies the same check.
                    Intrinsics.checkNotNullParameter(kClass, "it");
                    // The result of com.ralrono.k6.c.x0 is used when non-null. Otherwise a
                    // com.ralrono.nu.d is built only if x0.g returns true, and null is returned if it
                    // returns false.
                    com.ralrono.nu.b serializer = com.ralrono.k6.c.x0(kClass);
                    if (serializer == null) {
                        if (x0.g(kClass)) {
                            serializer = new com.ralrono.nu.d(kClass);
                        } else {
                            serializer = null;
                        }
                    }
                    return serializer;
                }
            case 3:
                {
                    com.ralrono.qr.d kClass = (com.ralrono.qr.d) obj;
                    Intrinsics.checkNotNullParameter(kClass, "it");
                    com.ralrono.nu.b serializer = com.ralrono.k6.c.x0(kClass);
                    if (serializer == null) {
                        if (x0.g(kClass)) {
                            serializer = new com.ralrono.nu.d(kClass);
                        } else {
                            serializer = null;
                        }
                    }
                    // Same steps as case 2, but a non-null result is passed through
                    // com.ralrono.lr.a.w before returning. null comes back unwrapped.
                    return serializer != null ? com.ralrono.lr.a.w(serializer) : null;
                }
            case 4:
                // Ignores obj entirely, so any value, including null, yields Unit.
                return Unit.INSTANCE;
            case 5:
                // Cases 5 through 13 cast to IKSdkBaseLoadedAd, or to List for 6 and 9. A null obj
                // passes these casts unchanged, so handling null is left to the called method.
                return PruneAdsCoroutine.isAdUnusable((IKSdkBaseLoadedAd) obj);
            case 6:
                return PruneAdsCoroutine.sortAdsSafely((List) obj);
            case 7:
                return ReadyAdsLambda.isHighPriority((IKSdkBaseLoadedAd) obj);
            case 8:
                return StoredAdFetch.priorityOf((IKSdkBaseLoadedAd) obj);
            case 9:
                return StoredAdFetch.clearAll((List) obj);
            case 10:
                return StoredAdFetch.adPriority((IKSdkBaseLoadedAd) obj);
            case 11:
                return HasAdCheck.priorityOf((IKSdkBaseLoadedAd) obj);
            case 12:
                return HasAdCheck.adPriority((IKSdkBaseLoadedAd) obj);
            case 13:
                return AdCountCheck.hasNonNegativePriority((IKSdkBaseLoadedAd) obj);
            case 14:
                // Cases 14 and 22 take a Boolean, which each setting fragment's static method
                // receives as is.
                return SettingFragment.onEmptyCallback((Boolean) obj);
            case 15:
                return WidgetPriorityCoroutine.showPriorityKey((SDKAdPriorityDto) obj);
            case 16:
                return WidgetPriorityCoroutine.adPriorityKey((SDKAdPriorityDto) obj);
            case 17:
                return WidgetPriorityLoader.showPriorityKey((SDKAdPriorityDto) obj);
            case 18:
                return WidgetPriorityLoader.adPriorityKey((SDKAdPriorityDto) obj);
            case 19:
                return LoadAndShowBestAd.showPriorityKey((SDKAdPriorityDto) obj);
            case 20:
                return LoadAndShowBestAd.adPriorityKey((SDKAdPriorityDto) obj);
            case 21:
                // Only checks that obj is not null, throwing if it is, and otherwise discards it.
                // Unlike case 4, a null argument fails here.
                Intrinsics.checkNotNullParameter((com.ralrono.pu.a) obj, "<this>");
                return Unit.INSTANCE;
            case 22:
                return SettingFragment2.ignoreBooleanResult((Boolean) obj);
            case 23:
                // Cases 23 to 25 forward a String to three different reporting methods. The cast
                // accepts null.
                return AdShowReporter.reportCustom((String) obj);
            case 24:
                return InterstitialShowRoutine.reportShowAdCustom((String) obj);
            case 25:
                return ShowInterstitialCoroutine.reportShowCustom((String) obj);
            case 26:
                return ShowAdsCoroutine.showPriorityOf((SDKAdPriorityDto) obj);
            case 27:
                return ShowAdsCoroutine.adPriorityOf((SDKAdPriorityDto) obj);
            case 28:
                return PickBestBackupAd.showPriorityOf((IKSdkBaseLoadedAd) obj);
            default:
                // Reached for kind 29 and for any kind outside 0 to 28.
                return PickBestBackupAd.adPriorityOf((IKSdkBaseLoadedAd) obj);
        }
    }
}
