/*
 * Carries a failed HttpException with its message, HTTP status and server error code.
 */
package com.dortalor.global.data.mapper.either

import retrofit2.HttpException

internal data class ErrorResponseException(
    override val message: String,
    override val cause: HttpException,
    val statusCode: Int,
    val errorCode: String
) : Exception(cause)
