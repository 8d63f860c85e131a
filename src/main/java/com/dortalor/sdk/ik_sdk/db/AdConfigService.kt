package com.dortalor.sdk.ik_sdk.db

import android.content.Context
import androidx.room.Room
import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.db.IKSdkRoomDB
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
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
}
