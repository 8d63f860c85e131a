/*
 * Registers ViewC as a child of ActivityC, which installs this module, and binds its Builder to
 * ViewComponentBuilder.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$ViewC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$ViewCBuilderModule {
  @Binds
  ViewComponentBuilder bind(PDFReaderApplication_HiltComponents$ViewC.Builder builder);
}
