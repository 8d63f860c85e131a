package com.dortalor.pdf.reader.di;

import com.ralrono.hf.IKBilling;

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
public final class AppModule_ProvideIKBillingFactory implements Factory<IKBilling> {
  @Override
  public IKBilling get() {
    return provideIKBilling();
  }

  // There are no dependencies, so the single factory instance from InstanceHolder serves every
  // caller.
  public static AppModule_ProvideIKBillingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IKBilling provideIKBilling() {
    // A null IKBilling from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIKBilling());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideIKBillingFactory INSTANCE = new AppModule_ProvideIKBillingFactory();
  }
}
