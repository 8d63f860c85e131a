/*
 * Dagger factory with no dependencies: create hands out the shared instance kept in
 * RateAppFactoryHolder, while get and newInstance build a new RateAppManager on every call.
 */
package com.dortalor.pdf.reader.utils;

import com.app.util.RateAppFactoryHolder;
import com.app.util.RateAppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateAppManager_Factory implements Factory<RateAppManager> {
  @Override
  public RateAppManager get() {
    return newInstance();
  }

  public static RateAppManager_Factory create() {
    return RateAppFactoryHolder.INSTANCE;
  }

  public static RateAppManager newInstance() {
    return new RateAppManager();
  }
}
