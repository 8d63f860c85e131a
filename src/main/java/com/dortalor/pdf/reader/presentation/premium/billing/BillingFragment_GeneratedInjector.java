/*
 * Lets Hilt's fragment-level component inject BillingFragment: the component implements this
 * interface, and calling the method below fills in the fragment's injected members.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = BillingFragment.class
)
@GeneratedEntryPoint
public interface BillingFragment_GeneratedInjector {
  void injectBillingFragment(BillingFragment billingFragment);
}
