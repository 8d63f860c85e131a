package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5DetailDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the hp5 configs ([IKSdkHp5DetailDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkProdHp5Converter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKSdkHp5DetailDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKSdkHp5DetailDto>>(value, object : TypeToken<List<IKSdkHp5DetailDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKSdkHp5DetailDto>?): String? = list?.let { gson.toJson(it) }
}
