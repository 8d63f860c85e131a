/*
 * Lets Hilt's activity-level component inject BillingActivity: the component implements this
 * interface, and calling the method below fills in the activity's injected members.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = BillingActivity.class
)
@GeneratedEntryPoint
public interface BillingActivity_GeneratedInjector {
  void injectBillingActivity(BillingActivity billingActivity);
}
