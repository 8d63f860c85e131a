package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the custom native layout configs ([IKSdkCustomNCLDetailDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkCustomNCLConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKSdkCustomNCLDetailDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKSdkCustomNCLDetailDto>>(value, object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKSdkCustomNCLDetailDto>?): String? = list?.let { gson.toJson(it) }
}
