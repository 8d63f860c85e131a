/*
 * Registers ServiceC as a child of SingletonC, which installs this module, and binds its Builder
 * to ServiceComponentBuilder, the type SingletonC's service entry point returns.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$ServiceC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$ServiceCBuilderModule {
  @Binds
  ServiceComponentBuilder bind(PDFReaderApplication_HiltComponents$ServiceC.Builder builder);
}
