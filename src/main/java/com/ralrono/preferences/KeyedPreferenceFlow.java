package com.ralrono.preferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import com.core.flow.CollectibleFlow;
import kotlinx.coroutines.flow.FlowCollector;
import com.core.flow.SourceFlow;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow of a single preference: each upstream emission is passed through PreferenceValueCollector
 * with this key and its default.
 */
public final class KeyedPreferenceFlow implements CollectibleFlow {

    public final SourceFlow upstream;
    public final Preferences.Key key;
    public final Object defaultValue;

    public KeyedPreferenceFlow(SourceFlow flow, Preferences.Key key, Object obj) {
        this.upstream = flow;
        this.key = key;
        this.defaultValue = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        PreferenceValueCollector collector = new PreferenceValueCollector(flowCollector, this.key, this.defaultValue);
        Object collect = this.upstream.collect(collector, continuation);
        // The suspended marker must be returned unchanged so the coroutine resumes later. Any
        // other result means collection finished, and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
