package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the backup ad configs ([IKAdapterDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkAdDefaultConfigConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKAdapterDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKAdapterDto>>(value, object : TypeToken<List<IKAdapterDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKAdapterDto>?): String? = list?.let { gson.toJson(it) }
}
