/*
 * Builds BrOnboardViewModel for Dagger with its no-argument constructor, so get and newInstance
 * each return a new view model. create returns the object in ViewModelFactoryHolder.INSTANCE and
 * builds no new factory.
 */
package com.dortalor.pdf.reader.presentation.new_onboard;

import com.app.onboard.ViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BrOnboardViewModel_Factory implements Factory<BrOnboardViewModel> {
  @Override
  public BrOnboardViewModel get() {
    return newInstance();
  }

  public static BrOnboardViewModel_Factory create() {
    return ViewModelFactoryHolder.INSTANCE;
  }

  public static BrOnboardViewModel newInstance() {
    return new BrOnboardViewModel();
  }
}
