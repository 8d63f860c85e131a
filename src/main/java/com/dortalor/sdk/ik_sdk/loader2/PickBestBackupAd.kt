/*
 * Chooses one ad from ServiceLocator's loaded-ad list and asks that ad's network provider to load
 * a backup for it. It then wraps the chosen ad together with a copy of its network and priorities.
 * The result is null only when the list is empty. An ad whose network matches none of the four
 * branches is still returned, without any provider call.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import kotlinx.coroutines.CoroutineScope

/** Picks the best loaded backup ad and hands it to the handler of its network. */
internal class PickBestBackupAd {

    /**
     * Show priority decides first, and ad priority breaks ties. For example, show priorities 2 and
     * 2 with ad priorities 1 and 5 pick the second ad, and a show priority of 3 beats both
     * whatever its ad priority. On a full tie, maxWithOrNull keeps the earlier element.
     */
    suspend operator fun invoke(scope: CoroutineScope): NativeLoadedAd? {
        val list = ServiceLocator.getAdList()

        // Best by show priority, then by ad priority
        val iKSdkBased: IKSdkBaseLoadedAd = list.maxWithOrNull(
            compareBy<IKSdkBaseLoadedAd>({ showPriorityOf(it) }, { adPriorityOf(it) })
        ) ?: return null

        // The AD_MOB and AD_MANAGER providers are called directly, while the MAX and PAG providers
        // are nullable and skipped when absent.
        when (iKSdkBased.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                val providerX = ServiceLocator.adMobNetwork
                providerX.loadBackup(iKSdkBased)
            }
            AdNetwork.AD_MANAGER.value -> {
                val dynamicProviderX4 = ServiceLocator.adManagerNetwork
                dynamicProviderX4.loadBackup(iKSdkBased)
            }
            AdNetwork.AD_MAX.value -> {
                val dynamicProviderX2 = ServiceLocator.maxNetwork
                dynamicProviderX2?.loadBackup(iKSdkBased)
            }
            AdNetwork.AD_PAG.value -> {
                val dynamicProviderX3 = ServiceLocator.pagNetwork
                dynamicProviderX3?.loadBackup(iKSdkBased)
            }
        }

        return NativeLoadedAd(
            localNativeLoadedAd = iKSdkBased,
            ikAdPriorityDto = SDKAdPriorityDto(
                adNetwork = iKSdkBased.adNetwork,
                adPriority = iKSdkBased.adPriority,
                showPriority = iKSdkBased.showPriority
            ),
        )
    }

    private companion object {
        /** Sort key: the ad's show priority. */
        fun showPriorityOf(iKSdkBaseLoadedAd: IKSdkBaseLoadedAd): Int = iKSdkBaseLoadedAd.showPriority

        /** Sort key: the ad's ad priority. */
        fun adPriorityOf(iKSdkBaseLoadedAd: IKSdkBaseLoadedAd): Int = iKSdkBaseLoadedAd.adPriority

    }
}
