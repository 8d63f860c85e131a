/*
 * Produces the UiFlags binding by calling AppModule's appNotificationSessionManager method. The
 * binding takes no dependencies.
 */
package com.dortalor.pdf.reader.di;

import com.app.di.AppNotificationSessionManagerHolder;
import com.app.config.UiFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_AppNotificationSessionManagerFactory implements Factory<UiFlags> {
  @Override
  public UiFlags get() {
    return appNotificationSessionManager();
  }

  public static AppModule_AppNotificationSessionManagerFactory create() {
    // Returns the factory kept in the holder's static field instead of constructing a new one.
    // That works because this class has no fields to differ between callers.
    return AppNotificationSessionManagerHolder.notificationSessionManagerFactory;
  }

  public static UiFlags appNotificationSessionManager() {
    // A null from the module method throws NullPointerException here, so it never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.appNotificationSessionManager());
  }
}
