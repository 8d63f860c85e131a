package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the interstitial configs by screen ([IKSdkProdInterDetailDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkProdInterDetailDtoConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKSdkProdInterDetailDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKSdkProdInterDetailDto>>(value, object : TypeToken<List<IKSdkProdInterDetailDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKSdkProdInterDetailDto>?): String? = list?.let { gson.toJson(it) }
}
