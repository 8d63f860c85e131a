/*
 * Defines the per-service component. It is a child of SingletonC through ServiceCBuilderModule,
 * not of any activity component, so services see only singleton and @ServiceScoped bindings.
 * BaseService_GeneratedInjector gives it an inject method.
 */
package com.dortalor.pdf.reader;

import com.dortalor.pdf.reader.base.BaseService_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class PDFReaderApplication_HiltComponents$ServiceC implements
    BaseService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {
  }
}
