/*
 * Declares the Hilt entry point in the service component through which a BaseService instance
 * receives its injected members.
 */
package com.dortalor.pdf.reader.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BaseService_GeneratedInjector {
  void injectBaseService(BaseService unsafeCastedInstance);
}
