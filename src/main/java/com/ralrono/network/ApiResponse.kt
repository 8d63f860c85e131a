/*
 * Wraps an OkHttp Response together with either a decoded success body or a raw error body.
 * Status, code, message and headers are read straight from that response. Instances come only from
 * the two factories, which check the response's success flag first, so a success wrapper never
 * holds an error body and an error wrapper never holds a body.
 */
package com.ralrono.network

import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody

class ApiResponse<T> private constructor(
    private val rawResponse: Response,
    private val body: T?,
    private val errorBody: ResponseBody?
) {
    fun body(): T? = body

    fun errorBody(): ResponseBody? = errorBody

    fun headers(): Headers = rawResponse.headers

    fun code(): Int = rawResponse.code

    fun message(): String = rawResponse.message

    fun isSuccessful(): Boolean = rawResponse.isSuccessful()

    fun raw(): Response = rawResponse

    override fun toString(): String = rawResponse.toString()

    companion object {
        // A null body is accepted here; only a non-successful response is rejected, with an
        // IllegalArgumentException.
        fun <T> success(body: T?, rawResponse: Response): ApiResponse<T> {
            if (!rawResponse.isSuccessful()) {
                throw IllegalArgumentException("rawResponse must be successful response")
            }
            return ApiResponse(rawResponse, body, null)
        }

        fun <T> error(errorBody: ResponseBody?, rawResponse: Response): ApiResponse<T> {
            if (rawResponse.isSuccessful()) {
                throw IllegalArgumentException("rawResponse should not be successful response")
            }
            return ApiResponse(rawResponse, null, errorBody)
        }
    }
}
