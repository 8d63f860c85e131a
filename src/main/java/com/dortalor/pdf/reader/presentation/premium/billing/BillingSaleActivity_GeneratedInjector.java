/*
 * Lets Hilt's activity-level component inject BillingSaleActivity: the component implements this
 * interface, and calling the method below fills in the activity's injected members.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = BillingSaleActivity.class
)
@GeneratedEntryPoint
public interface BillingSaleActivity_GeneratedInjector {
  void injectBillingSaleActivity(BillingSaleActivity billingSaleActivity);
}
