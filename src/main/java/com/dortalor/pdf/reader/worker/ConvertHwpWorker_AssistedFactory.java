package com.dortalor.pdf.reader.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ConvertHwpWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @NonNull
  @Override
  ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters workerParams);
}
