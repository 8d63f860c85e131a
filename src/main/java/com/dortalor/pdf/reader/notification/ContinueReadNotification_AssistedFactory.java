/*
 * Declares the assisted factory for ContinueReadNotification workers. It receives the runtime
 * Context and WorkerParameters, and the injected dependencies come from the graph.
 */
package com.dortalor.pdf.reader.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ContinueReadNotification_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @NonNull
  @Override
  ListenableWorker create(@NonNull Context context,
      @NonNull WorkerParameters workerParameters);
}
