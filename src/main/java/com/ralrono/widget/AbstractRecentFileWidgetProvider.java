/*
 * Widget broadcast receiver base that runs Hilt field injection once per instance, on the first
 * received broadcast, before AppWidgetProvider dispatches it to its callbacks.
 */
package com.ralrono.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider_GeneratedInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AbstractRecentFileWidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection must come before super.onReceive so injected fields are already set when the
    // dispatched callbacks run.
    inject(context);
    super.onReceive(context, intent);
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // The second check under the lock stops two threads that both saw false from injecting
        // twice; volatile makes the stored true visible to other threads.
        if (!injected) {
          ((RecentFileWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRecentFileWidgetProvider(UnsafeCasts.<RecentFileWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
