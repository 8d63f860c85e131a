package com.app.result

/**
 * Outcome of a data operation: ResourceSuccess carries the data, ResourceError the failure (an
 * AppError once mapped).
 */
sealed class Resource<out T>

data class ResourceSuccess<out T>(val data: T) : Resource<T>()

data class ResourceError(val error: Throwable) : Resource<Nothing>()
