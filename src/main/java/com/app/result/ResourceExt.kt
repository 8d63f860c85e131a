package com.app.result

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs block and wraps its value in ResourceSuccess, or any failure in ResourceError.
 * Cancellation is rethrown so the calling coroutine still stops.
 */
suspend fun <T> resourceCatching(block: suspend () -> T): Resource<T> = try {
    ResourceSuccess(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ResourceError(e)
}

/** Passes a failure through mapper (for example the local error mapper); a success is unchanged. */
fun <T> Resource<T>.convertError(mapper: (Throwable) -> Throwable): Resource<T> = when (this) {
    is ResourceSuccess -> this
    is ResourceError -> ResourceError(mapper(error))
}

/** The data of a success; the error of a failure is thrown. */
fun <T> Resource<T>.getOrThrow(): T = when (this) {
    is ResourceSuccess -> data
    is ResourceError -> throw error
}

/** Chains another operation on the data of a success; a failure passes through. */
inline fun <T, R> Resource<T>.flatMap(transform: (T) -> Resource<R>): Resource<R> = when (this) {
    is ResourceSuccess -> transform(data)
    is ResourceError -> this
}

inline fun <T, R> Resource<T>.fold(onSuccess: (T) -> R, onError: (Throwable) -> R): R = when (this) {
    is ResourceSuccess -> onSuccess(data)
    is ResourceError -> onError(error)
}

/** The data of a success; null for a failure. */
fun <T> Resource<T>.getOrNull(): T? = (this as? ResourceSuccess<T>)?.data

/** The data of a success, or default for a failure. */
fun <T> Resource<T>.valueOrDefault(default: T): T = when (this) {
    is ResourceSuccess -> data
    is ResourceError -> default
}
