/*
 * Maps a Throwable from a remote call to an AppError.ApiException and logs it. invoke passes an
 * existing ApiException through and sorts IO failures into network, timeout or unknown kinds. For
 * an HttpException it reads the error body and decodes it with the injected JsonAdapter into a
 * ServerException. A throw anywhere in that mapping is caught, logged and returned as an
 * UnknownException.
 */
package com.dortalor.global.data.mapper.either;

import com.dortalor.global.data.remote.response.ErrorResponse;
import com.dortalor.global.domain.model.AppError;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import com.squareup.moshi.JsonAdapter;
import com.app.errors.ErrorMapperFactory;
import retrofit2.Response;
import com.app.logging.LoggerHolder;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;


import retrofit2.HttpException;

public final class RemoteErrorMapperImpl implements ErrorMapperFactory {
  /**
   * parseServerError casts this adapter's output to ErrorResponse, so the adapter has to produce
   * that type.
   */
  public final JsonAdapter errorResponseJsonAdapter;

  public RemoteErrorMapperImpl(JsonAdapter errorResponseJsonAdapter) {
    this.errorResponseJsonAdapter = errorResponseJsonAdapter;
  }

  public final AppError.ApiException.ServerException parseServerError(HttpException exception, String bodyError) throws IOException {
    // Moshi throws if anything but a lenient adapter leaves content after the parsed value.
    Object value = errorResponseJsonAdapter.fromJson(bodyError);
    ErrorResponse response = (ErrorResponse) value;
    response.getStatusCode();
    String message = response.getMessage();
    int statusCode = response.getStatusCode();
    String errorCode = response.getErrorCode();
    // Bundles the server's message, status code and error code with the original HttpException as
    // the cause.
    ErrorResponseException cause = new ErrorResponseException(message, exception, statusCode, errorCode);
    return new AppError.ApiException.ServerException(cause);
  }

  @Override
  public final AppError invoke(Throwable error) {
    Throwable t = error;
    Object result;
    try {
      LoggerHolder.ErrorReporter.logError(t);
      if (t instanceof AppError.ApiException) {
        result = (AppError.ApiException) t;
      } else if (t instanceof IOException) {
        IOException ioException = (IOException) t;
        // UnknownHostException or SocketException become NetworkException, SocketTimeoutException
        // becomes TimeoutException, and any other IOException becomes UnknownException.
        result = !(ioException instanceof UnknownHostException) && !(ioException instanceof SocketException)
            ? ioException instanceof SocketTimeoutException ? new AppError.ApiException.TimeoutException(t)
            : new AppError.ApiException.UnknownException(t)
            : new AppError.ApiException.NetworkException(t);
      } else if (!(t instanceof HttpException)) {
        result = new AppError.ApiException.UnknownException(t);
      } else {
        Response response = ((HttpException) t).response();
        // A successful response has no error body to parse.
        if (response.raw().isSuccessful()) {
          response = null;
        }
        ResponseBody errorBody = response.errorBody();
        String bodyError;
        try {
          // string() reads the whole body. closeFinally closes it on both the failure and success
          // paths, and on failure a close error is added as suppressed to the exception already in
          // flight.
          bodyError = errorBody.string();
        } catch (Throwable e) {
          CloseableKt.closeFinally(errorBody, e);
          throw e;
        }
        CloseableKt.closeFinally(errorBody, null);
        result = parseServerError((HttpException) t, bodyError);
      }
    } catch (Throwable e) {
      LoggerHolder.ErrorReporter.logError(e);
      result = new AppError.ApiException.UnknownException(e);
    }
    return (AppError.ApiException) result;
  }
}
