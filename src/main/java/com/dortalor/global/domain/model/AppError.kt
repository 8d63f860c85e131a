/*
 * Wraps failures in a closed hierarchy of RuntimeException subclasses, split into API and
 * local-storage branches, so a when over AppError can be matched exhaustively; each subtype
 * carries only an optional cause.
 */
package com.dortalor.global.domain.model

sealed class AppError(cause: Throwable? = null) : RuntimeException(cause) {
    
    sealed class ApiException(cause: Throwable?) : AppError(cause) {
        class NetworkException(cause: Throwable?) : ApiException(cause)
        class ServerException(cause: Throwable?) : ApiException(cause)
        class TimeoutException(cause: Throwable?) : ApiException(cause)
        class UnknownException(cause: Throwable?) : ApiException(cause)
    }
    
    sealed class LocalStorageException(cause: Throwable?) : AppError(cause) {
        class FileException(cause: Throwable?) : LocalStorageException(cause)
        class DatabaseException(cause: Throwable?) : LocalStorageException(cause)
        class UnknownException(cause: Throwable?) : LocalStorageException(cause)
    }
    
    /**
     * Takes no argument, so its cause is always null.
     */
    class UnknownException : AppError(null)
}
