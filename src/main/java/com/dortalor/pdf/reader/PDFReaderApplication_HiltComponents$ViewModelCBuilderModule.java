/*
 * Registers ViewModelC as a child of ActivityRetainedC, which installs this module, and binds its
 * Builder to ViewModelComponentBuilder.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$ViewModelC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(PDFReaderApplication_HiltComponents$ViewModelC.Builder builder);
}
