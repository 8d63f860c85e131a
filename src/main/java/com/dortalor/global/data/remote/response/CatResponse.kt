package com.dortalor.global.data.remote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * One breed of the pets API's breeds list (PetService.getListPets).
 */
@Keep
data class CatResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null
)
