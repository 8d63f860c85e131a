package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the widget configs by screen ([IKSdkProdWidgetDetailDto] list) in one TEXT column as JSON; a NULL or unreadable column reads as null.
 */
class IKSdkProdWidgetDetailDtoConverter {
    private val gson = Gson()

    @TypeConverter
    fun toList(value: String?): List<IKSdkProdWidgetDetailDto>? =
        if (value == null) null
        else runCatching { gson.fromJson<List<IKSdkProdWidgetDetailDto>>(value, object : TypeToken<List<IKSdkProdWidgetDetailDto>>() {}.type) }.getOrNull()

    @TypeConverter
    fun fromList(list: List<IKSdkProdWidgetDetailDto>?): String? = list?.let { gson.toJson(it) }
}
