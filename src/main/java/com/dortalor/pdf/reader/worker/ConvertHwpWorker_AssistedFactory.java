/*
 * Lets the worker factory build a ConvertHwpWorker from the Context and WorkerParameters it
 * receives; the worker's other constructor arguments come from injection.
 */
package com.dortalor.pdf.reader.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ConvertHwpWorker_AssistedFactory extends WorkerAssistedFactory<ConvertHwpWorker> {
  @NonNull
  @Override
  ConvertHwpWorker create(@NonNull Context context, @NonNull WorkerParameters workerParams);
}
