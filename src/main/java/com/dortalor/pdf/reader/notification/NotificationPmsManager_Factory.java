/*
 * Provides a UiFlags binding by constructing one directly. There is no module method and no
 * dependency.
 */
package com.dortalor.pdf.reader.notification;

import com.app.config.FactoryHolder;
import com.app.config.UiFlags;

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
public final class NotificationPmsManager_Factory implements Factory<UiFlags> {
  @Override
  public UiFlags get() {
    return newInstance();
  }

  public static NotificationPmsManager_Factory create() {
    // Returns the factory kept in the holder's static field rather than a new instance, since this
    // class has no state.
    return FactoryHolder.notificationPmsManagerFactory;
  }

  public static UiFlags newInstance() {
    // Each call creates a new UiFlags; no scope is recorded here for reuse.
    return new UiFlags();
  }
}
