/*
 * Flow that narrows a DataStore Preferences stream to one key. Each collect wraps the downstream
 * collector, together with the key and default value, in a new PreferenceValueCollector and
 * collects upstream into it, so separate collections share no collector.
 */
package com.ralrono.preferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KeyedPreferenceFlow<T> implements Flow<T> {

    public final Flow<Preferences> upstream;
    public final Preferences.Key<T> key;
    public final T defaultValue;

    public KeyedPreferenceFlow(Flow<Preferences> upstream, Preferences.Key<T> key, T defaultValue) {
        this.upstream = upstream;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        PreferenceValueCollector<T> collector = new PreferenceValueCollector<>((FlowCollector<T>) flowCollector, this.key, this.defaultValue);
        Object result = this.upstream.collect(collector, continuation);
        // COROUTINE_SUSPENDED must be returned as is, so the caller suspends and is resumed later;
        // any other result means upstream finished, and collection completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
