package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the rewarded configs by screen ([IKSdkProdRewardDetailDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkProdRewardDetailDtoConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKSdkProdRewardDetailDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKSdkProdRewardDetailDto>>(value, object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKSdkProdRewardDetailDto>?): String? = list?.let { gson.toJson(it) }
}
