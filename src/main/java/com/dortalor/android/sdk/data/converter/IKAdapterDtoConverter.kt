package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores an ad network's adapter config ([IKAdapterDto]), or a list of them, in one TEXT column as
 * JSON; a NULL or unreadable column reads as null.
 */
class IKAdapterDtoConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKAdapterDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKAdapterDto>>(value, object : TypeToken<List<IKAdapterDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKAdapterDto>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toObject(value: String?): IKAdapterDto? =
        if (value == null) null else runCatching { gson.fromJson(value, IKAdapterDto::class.java) }.getOrNull()

    @TypeConverter
    fun fromObject(value: IKAdapterDto?): String? = value?.let { gson.toJson(it) }
}
