/*
 * Defines the remote configuration entry stored under config_set_app_default, read into
 * SetAppDefaultConfig through SetAppDefaultConfigAdapter, with a default object built from 0. It
 * also exposes a static check that runs a coroutine block once and keeps its Boolean answer in a
 * shared static field.
 */
package com.dortalor.pdf.reader.utils.firebase_config;

import com.google.gson.JsonDeserializer;
import com.shaded.coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import com.app.remoteconfig2.SetAppDefaultConfig;

import kotlin.coroutines.EmptyCoroutineContext;

public final class FirebaseSetAppDefaultConfig extends RemoteConfigEntry {

    public static final FirebaseSetAppDefaultConfig INSTANCE = new FirebaseSetAppDefaultConfig(
            SetAppDefaultConfig.class, "config_set_app_default", SetAppDefaultConfigAdapter.INSTANCE);

    public FirebaseSetAppDefaultConfig(Class configClass, String key, JsonDeserializer deserializer) {
        super(configClass, key, deserializer);
    }

    @Override
    public final Object getDefaultValue() {
        return new SetAppDefaultConfig(0);
    }

    /**
     * Null means the check has not been computed yet; once it is set, every later call returns the
     * stored value without running the block.
     */
    public static Boolean cachedResult;

    // Runs the check once in a blocking coroutine and caches the result
    public static final boolean checkSADOtherFile() {
        Boolean cached = FirebaseSetAppDefaultConfig.cachedResult;
        if (cached != null) {
            return cached;
        }
        FirebaseSetAppDefaultConfig$checkSADOtherFile$1 block = new FirebaseSetAppDefaultConfig$checkSADOtherFile$1(2, null);
        Boolean result = (Boolean) CoroutineLauncher.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                block
        );
        // The result is cached before the null check, so a null result leaves the cache empty and
        // the following check throws.
        FirebaseSetAppDefaultConfig.cachedResult = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}
