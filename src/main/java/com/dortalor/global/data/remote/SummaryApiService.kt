/*
 * Posts a SummaryRequest as Moshi JSON and decodes the summary; a non-2xx status throws
 * HttpException.
 */
package com.dortalor.global.data.remote

import com.dortalor.global.data.remote.request.SummaryRequest
import com.dortalor.global.data.remote.response.SummaryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SummaryApiService {
    @POST("api/v1/ai/summarizeText")
    suspend fun summarize(@Body request: SummaryRequest): SummaryResponse
}
