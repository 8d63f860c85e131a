/*
 * Hilt entry point in the activity component that injects the members of a SettingActivity.
 */
package com.dortalor.pdf.reader.presentation.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingActivity_GeneratedInjector {
  /**
   * Called with the activity to fill its injected fields.
   */
  void injectSettingActivity(SettingActivity settingActivity);
}
