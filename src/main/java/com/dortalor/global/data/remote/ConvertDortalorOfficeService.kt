/*
 * Multipart upload to the office-conversion server, created by NetworkModule on the Dortalor
 * office Retrofit.
 */
package com.dortalor.global.data.remote

import com.dortalor.global.data.remote.response.ConvertFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ConvertDortalorOfficeService {
    /**
     * The leading slash makes the path start at the host root, dropping any path in the base URL.
     */
    @Multipart
    @POST("/convert")
    suspend fun convertHwpToPDF(
        @Part file: MultipartBody.Part,
        @Part("output_name") outputName: RequestBody,
        @Part("output_format") outputFormat: RequestBody,
        @Part("password") password: RequestBody?
    ): ConvertFileResponse
}
