package com.dortalor.pdf.reader.di;

import com.app.billing.BillingManager;
import com.app.di.BillingHolder;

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
public final class AppModule_ProvideIKBillingFactory implements Factory<BillingManager> {
  @Override
  public BillingManager get() {
    return provideIKBilling();
  }

  // There are no dependencies, so the single factory instance from BillingHolder serves every
  // caller.
  public static AppModule_ProvideIKBillingFactory create() {
    return BillingHolder.INSTANCE;
  }

  public static BillingManager provideIKBilling() {
    // A null BillingManager from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIKBilling());
  }
}
