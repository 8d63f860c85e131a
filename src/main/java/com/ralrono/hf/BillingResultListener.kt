package com.ralrono.hf

/**
 * The answer to one billing request: the product id it concerns and its value, or an error.
 */
interface BillingResultListener<T> {
    fun onSuccess(id: String, value: T?)

    fun onError(e: Exception?)
}
