/*
 * Bundles two unrelated deferred actions in one class, and the constructor decides which one the
 * shared Object fields hold. When built from two strings, a time and static session data, handle
 * forwards them with the supplied provider to the Crashlytics native component proxy. When built
 * from a store holder, an event iterable, a log event and an offset, execute raises the attempt
 * count of those events and records a next call time, each in its own store transaction. Each
 * method casts the fields to its own types, so it may only run on an instance made by the matching
 * constructor.
 */
package com.app.deferred;

import com.app.store.EventStore;
import com.app.store.NextCallTimeRecorder;
import com.app.sync.GuardedSection;
import com.ralrono.firebase.EventStoreTask;
import com.app.transport.LogEvent;
import com.app.upload.StoreHolder;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NativeSessionDeferredHandler implements Deferred.DeferredHandler, GuardedSection {
    public final long time;
    public final Object data;
    public final Object source;
    public final Object payload;

    public NativeSessionDeferredHandler(String payload, String source, long time, StaticSessionData sessionData) {
        this.payload = payload;
        this.source = source;
        this.time = time;
        this.data = sessionData;
    }

    public NativeSessionDeferredHandler(StoreHolder storeHolder, Iterable iterable, LogEvent logEvent, long time) {
        this.payload = storeHolder;
        this.source = iterable;
        this.data = logEvent;
        this.time = time;
    }

    @Override
    public Object execute() {
        StoreHolder holder = (StoreHolder) this.payload;
        EventStore store = (EventStore) holder.eventStore;
        Iterable elements = (Iterable) this.source;
        // With no events there is nothing to update, so only the next call time is recorded.
        if (elements.iterator().hasNext()) {
            String format = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(elements);
            store.inTransaction(new EventStoreTask(11, store, format));
        }
        long timestamp = holder.clock.getTime();
        long offset = this.time;
        LogEvent logEvent = (LogEvent) this.data;
        // The next call time is the clock's current time plus the stored offset; for example, 1000
        // plus an offset of 5000 stores 6000.
        store.inTransaction(new NextCallTimeRecorder(offset + timestamp, logEvent));
        return null;
    }

    @Override
    public void handle(Provider provider) {
        String payload = (String) this.payload;
        String source = (String) this.source;
        CrashlyticsNativeComponentDeferredProxy.a(payload, source, this.time, (StaticSessionData) this.data, provider);
    }
}
