/*
 * Posts a TranslateRequest as Moshi JSON to the translate server; a non-2xx status throws
 * HttpException instead of returning.
 */
package com.dortalor.global.data.remote

import com.dortalor.global.data.remote.request.TranslateRequest
import com.dortalor.global.data.remote.response.TranslationResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TranslateApiService {
    @POST("api/v1/translate")
    suspend fun translate(@Body request: TranslateRequest) : TranslationResponse
}
