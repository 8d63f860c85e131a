/*
 * Declares the entry point through which Hilt's activity component injects a SignatureActivity;
 * calling injectSignatureActivity on that component fills the activity's injected fields.
 */
package com.dortalor.pdf.reader.presentation.signature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignatureActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignatureActivity_GeneratedInjector {
  void injectSignatureActivity(SignatureActivity signatureActivity);
}
