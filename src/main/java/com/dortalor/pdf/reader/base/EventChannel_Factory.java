package com.dortalor.pdf.reader.base;

import com.ralrono.adcallbacks.EventChannelHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventChannel_Factory<E> implements Factory<EventChannel<E>> {
  @Override
  public EventChannel<E> get() {
    // Builds a new EventChannel on every call and caches nothing.
    return newInstance();
  }

  @SuppressWarnings("unchecked")
  public static <E> EventChannel_Factory<E> create() {
    // One shared factory serves every E, since it holds no state.
    return EventChannelHolder.INSTANCE;
  }

  public static <E> EventChannel<E> newInstance() {
    return new EventChannel<E>();
  }
}
