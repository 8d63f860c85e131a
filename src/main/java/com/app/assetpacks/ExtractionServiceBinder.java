/*
 * Binder whose only state is a reference to an ExtractionForegroundService, fixed at construction.
 */
package com.app.assetpacks;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionServiceBinder extends Binder {
   public final ExtractionForegroundService service;

   public ExtractionServiceBinder(ExtractionForegroundService service) {
      this.service = service;
   }
}
