/*
 * Request callback giving a raw map on success and no detail on failure.
 */
package com.app.callbacks2;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public interface MapRequestCallback {
    void onFail();

    void onSuccess(HashMap hashMap);
}
