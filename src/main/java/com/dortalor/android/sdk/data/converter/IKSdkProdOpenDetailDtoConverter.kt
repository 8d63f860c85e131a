package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the app-open configs by screen ([IKSdkProdOpenDetailDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkProdOpenDetailDtoConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKSdkProdOpenDetailDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKSdkProdOpenDetailDto>>(value, object : TypeToken<List<IKSdkProdOpenDetailDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKSdkProdOpenDetailDto>?): String? = list?.let { gson.toJson(it) }
}
