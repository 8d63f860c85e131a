/*
 * Builds EventChannel objects for Dagger: get delegates to newInstance, which calls the
 * no-argument constructor, so each call yields a fresh channel unless the binding is scoped and
 * wrapped by the component.
 */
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
public final class EventChannel_Factory implements Factory<EventChannel> {
  @Override
  public EventChannel get() {
    return newInstance();
  }

  public static EventChannel_Factory create() {
    // One shared factory serves every caller, since it holds no state.
    return EventChannelHolder.eventChannelFactory;
  }

  public static EventChannel newInstance() {
    return new EventChannel();
  }
}
