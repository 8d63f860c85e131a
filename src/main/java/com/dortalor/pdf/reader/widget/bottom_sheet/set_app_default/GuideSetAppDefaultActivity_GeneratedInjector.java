/*
 * Declares a Hilt entry point installed in the activity-scoped component. Its one method lets that
 * component fill the injected fields of a GuideSetAppDefaultActivity instance.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuideSetAppDefaultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GuideSetAppDefaultActivity_GeneratedInjector {
  void injectGuideSetAppDefaultActivity(GuideSetAppDefaultActivity guideSetAppDefaultActivity);
}
