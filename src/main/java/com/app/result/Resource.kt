package com.app.result

import com.dortalor.global.domain.model.AppError

/**
 * Outcome of a data operation: ResourceSuccess carries the data, ResourceError the mapped error.
 */
sealed class Resource<out T>

data class ResourceSuccess<out T>(val data: T) : Resource<T>()

data class ResourceError(val error: AppError) : Resource<Nothing>()
