/*
 * Declares the Hilt entry point in the fragment component through which a SampleBaseFragment
 * instance receives its injected fields.
 */
package com.dortalor.pdf.reader.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SampleBaseFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SampleBaseFragment_GeneratedInjector {
  void injectSampleBaseFragment(SampleBaseFragment unsafeCastedInstance);
}
