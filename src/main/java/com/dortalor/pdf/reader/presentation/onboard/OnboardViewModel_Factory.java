/*
 * Builds OnboardViewModel for Dagger with its no-argument constructor, so get and newInstance each
 * return a new view model. create returns the object in OnboardFactories.factory and builds no new
 * factory.
 */
package com.dortalor.pdf.reader.presentation.onboard;

import com.dortalor.pdf.reader.lambdas.OnboardFactories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  @Override
  public OnboardViewModel get() {
    return newInstance();
  }

  public static OnboardViewModel_Factory create() {
    return OnboardFactories.factory;
  }

  public static OnboardViewModel newInstance() {
    return new OnboardViewModel();
  }
}
