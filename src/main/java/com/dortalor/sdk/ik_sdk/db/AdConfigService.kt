package com.dortalor.sdk.ik_sdk.db

import android.content.Context
import androidx.room.Room
import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.db.IKSdkRoomDB
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SDK's local store of its ad configs, kept in its Room database.
 */
object AdConfigService {

    private const val DATABASE_NAME = "ik_sdk_database"

    @Volatile
    private var database: IKSdkRoomDB? = null

    /** Opens the database; without one (its implementation is not built) nothing is stored. */
    @JvmStatic
    fun init(context: Context) {
        if (database != null) return
        synchronized(this) {
            if (database == null) {
                database = runCatching {
                    Room.databaseBuilder(context.applicationContext, IKSdkRoomDB::class.java, DATABASE_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
                }.getOrNull()
            }
        }
    }

    @JvmStatic
    fun dao(): IKSdkDbDAO? = runCatching { database?.commonAdsDao() }.getOrNull()

    /** The stored widget ad config of [screen]. */
    @JvmStatic
    suspend fun getWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.configWidget?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The stored custom native layout config of [key]. */
    @JvmStatic
    suspend fun getCustomNativeConfig(key: String): IKSdkCustomNCLDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.configNCL?.data?.firstOrNull { it.screenName == key } }.getOrNull()
    }

    /** The stored interstitial config of [screen]. */
    @JvmStatic
    suspend fun getInterDetail(screen: String): IKSdkProdInterDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.configInter?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The stored rewarded ad config of [screen]. */
    @JvmStatic
    suspend fun fetchRewardDetail(screen: String): IKSdkProdRewardDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.configReward?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The stored app-open ad config of [screen]. */
    @JvmStatic
    suspend fun getOpenDetail(screen: String): IKSdkProdOpenDetailDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.configOpen?.data?.firstOrNull { it.screenName == screen } }.getOrNull()
    }

    /** The stored config of the first (splash) ad. */
    @JvmStatic
    suspend fun getFirstAdConfig(): IKSdkFirstAdDto? = withContext(Dispatchers.IO) {
        runCatching { dao()?.sdkFirstAd }.getOrNull()
    }
}
