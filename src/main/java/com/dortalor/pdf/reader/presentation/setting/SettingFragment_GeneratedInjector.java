/*
 * Lets the fragment component inject the members of a SettingFragment through Hilt.
 */
package com.dortalor.pdf.reader.presentation.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from the fragment component.
   */
  void injectSettingFragment(SettingFragment settingFragment);
}
