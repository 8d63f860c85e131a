/*
 * Three multipart uploads on the convert-file Retrofit; the first two return the raw response, so
 * a non-2xx status does not throw and callers must check it.
 */
package com.dortalor.global.data.remote

import com.dortalor.global.data.remote.response.ConvertFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ConvertWordToPDFService {
    @Multipart
    @POST("api/v1/convertWordToPDF")
    suspend fun convertWordToPDF(
        @Part file: MultipartBody.Part,
    ): Response<ResponseBody>

    /**
     * A null password is left out of the request.
     */
    @Multipart
    @POST("api/v1/convertPDFToWord")
    suspend fun convertPDFToWord(
        @Part file: MultipartBody.Part,
        @Part("password") password: RequestBody?,
    ): Response<ResponseBody>

    /**
     * No leading slash, so unlike the office service's "/convert" this path is appended to the
     * base URL's path.
     */
    @Multipart
    @POST("convert")
    suspend fun convertHwpToPDF(
        @Part file: MultipartBody.Part,
        @Part("output_name") outputName: RequestBody,
        @Part("output_format") outputFormat: RequestBody,
        @Part("password") password: RequestBody?
    ): ConvertFileResponse
}
