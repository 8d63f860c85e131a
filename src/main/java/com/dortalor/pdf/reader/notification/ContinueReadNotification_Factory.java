/*
 * Builds ContinueReadNotification workers, combining the Context and WorkerParameters supplied at
 * run time with a Document2 from the injected provider. The assisted factory implementation calls
 * get(). newInstance is the plain constructor call.
 */
package com.dortalor.pdf.reader.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralrono.repository3.Document2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContinueReadNotification_Factory {
  // Read once per get(), so every worker built takes whatever Document2 the provider yields at
  // that moment.
  private final Provider<Document2> documentProvider;

  public ContinueReadNotification_Factory(Provider<Document2> documentProvider) {
    this.documentProvider = documentProvider;
  }

  // The caller supplies the Context and parameters for each run; only the Document2 comes from the
  // graph.
  public ContinueReadNotification get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, documentProvider.get());
  }

  public static ContinueReadNotification_Factory create(Provider<Document2> documentProvider) {
    return new ContinueReadNotification_Factory(documentProvider);
  }

  public static ContinueReadNotification newInstance(Context context,
      WorkerParameters workerParameters, Document2 document) {
    return new ContinueReadNotification(context, workerParameters, document);
  }
}
