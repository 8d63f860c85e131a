/*
 * Creates LoadingDialogManager objects tied to a host Fragment taken from the provider. The scope
 * metadata names the fragment scope, so within one fragment component the binding is scoped and a
 * single manager is kept rather than get being called again.
 */
package com.dortalor.pdf.reader.base;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingDialogManager_Factory implements Factory<LoadingDialogManager> {
  private final Provider<Fragment> hostProvider;

  public LoadingDialogManager_Factory(Provider<Fragment> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public LoadingDialogManager get() {
    // The host is read when a manager is built, not when this factory is created.
    return newInstance(hostProvider.get());
  }

  public static LoadingDialogManager_Factory create(Provider<Fragment> hostProvider) {
    return new LoadingDialogManager_Factory(hostProvider);
  }

  public static LoadingDialogManager newInstance(Fragment host) {
    return new LoadingDialogManager(host);
  }
}
