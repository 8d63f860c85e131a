package com.dortalor.pdf.reader.notification;

import com.ralrono.g3.b;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ContinueReadNotification.class
)
public interface ContinueReadNotification_HiltModule {
  /**
   * The map key is this worker's fully qualified class name, and a lookup by that exact string
   * finds the factory. Duplicate keys fail the build.
   */
  @Binds
  @IntoMap
  @StringKey("com.dortalor.pdf.reader.notification.ContinueReadNotification")
  b bind(ContinueReadNotification_AssistedFactory factory);
}
