/*
 * Single-method callback that receives the exception from a failed operation.
 */
package com.app.transport;

public interface ErrorCallback {
    void onError(Exception err);
}
