/*
 * Dagger factory with no dependencies: create hands out the shared instance kept in
 * SetDefaultAppFactoryHolder, while get and newInstance build a new SetAppDefaultManager on every
 * call.
 */
package com.dortalor.pdf.reader.utils;

import com.app.util.SetDefaultAppFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetAppDefaultManager_Factory implements Factory<SetAppDefaultManager> {
  @Override
  public SetAppDefaultManager get() {
    return newInstance();
  }

  public static SetAppDefaultManager_Factory create() {
    return SetDefaultAppFactoryHolder.factory;
  }

  public static SetAppDefaultManager newInstance() {
    return new SetAppDefaultManager();
  }
}
