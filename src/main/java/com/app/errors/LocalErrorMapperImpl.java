/*
 * Maps a local storage failure to an AppError.LocalStorageException. An error that is already
 * mapped comes back unchanged. An IOException becomes a file or unknown storage error, an
 * SQLException becomes a database error, and anything else becomes an unknown error. Cancellation
 * is never mapped: it is thrown back to the caller.
 */
package com.app.errors;

import android.database.SQLException;

import com.dortalor.global.domain.model.AppError;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FileSystemException;

public final class LocalErrorMapperImpl implements LocalErrorMapper {
    @Override
    public final AppError invoke(Throwable input) {
        Throwable throwable = input;
        try {
            // Cancellation is not an error to map: it is passed on to the caller.
            if (throwable instanceof CancellationException) {
                throw (CancellationException) throwable;
            }
            AppError.LocalStorageException fileException;
            // An AppError of this kind is itself a Throwable, so it is returned as is rather than
            // wrapped a second time.
            if (throwable instanceof AppError.LocalStorageException) {
                return (AppError) throwable;
            }
            if (throwable instanceof IOException) {
                IOException iOException = (IOException) throwable;
                // FileSystemException is a subtype of IOException from the Kotlin library, so it
                // is tested inside the IOException branch; any other IOException falls to
                // UnknownException.
                if (iOException instanceof FileSystemException) {
                    fileException = new AppError.LocalStorageException.FileException(iOException);
                } else {
                    fileException = new AppError.LocalStorageException.UnknownException(iOException);
                }
                return fileException;
            } else if (throwable instanceof SQLException) {
                return new AppError.LocalStorageException.DatabaseException(throwable);
            } else {
                return new AppError.LocalStorageException.UnknownException(throwable);
            }
        } catch (Throwable caught) {
            // Everything thrown in the try lands here, including the CancellationException thrown
            // above. It is wrapped as a Result failure and unwrapped again; cancellation is
            // rethrown, and every other throwable becomes an UnknownException.
            Object result = ResultKt.createFailure(caught);
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (failure != null) {
                if (failure instanceof CancellationException) {
                    throw (CancellationException) failure;
                }
                result = new AppError.LocalStorageException.UnknownException(failure);
            }
            return (AppError.LocalStorageException) result;
        }
    }
}
