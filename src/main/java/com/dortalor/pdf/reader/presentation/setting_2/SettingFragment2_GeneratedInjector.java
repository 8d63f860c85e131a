/*
 * Hilt entry point in the fragment component that injects the members of a SettingFragment2.
 */
package com.dortalor.pdf.reader.presentation.setting_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFragment2_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from the fragment component.
   */
  void injectSettingFragment2(SettingFragment2 settingFragment2);
}
