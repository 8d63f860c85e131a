/*
 * Declares the Hilt entry point in the activity component through which a SampleBaseActivity
 * instance receives its injected fields.
 */
package com.dortalor.pdf.reader.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SampleBaseActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SampleBaseActivity_GeneratedInjector {
  void injectSampleBaseActivity(SampleBaseActivity unsafeCastedInstance);
}
