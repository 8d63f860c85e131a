/*
 * Declares a Hilt entry point installed in the application-wide singleton component. Its one
 * method lets that component inject a RecentFileWidgetProvider's fields.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentFileWidgetProvider.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RecentFileWidgetProvider_GeneratedInjector {
  void injectRecentFileWidgetProvider(RecentFileWidgetProvider recentFileWidgetProvider);
}
