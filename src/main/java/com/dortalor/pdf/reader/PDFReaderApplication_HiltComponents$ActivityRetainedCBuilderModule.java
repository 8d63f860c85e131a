/*
 * Registers ActivityRetainedC as a child of SingletonC, which installs this module, and binds its
 * Builder to ActivityRetainedComponentBuilder.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$ActivityRetainedC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$ActivityRetainedCBuilderModule {
  @Binds
  ActivityRetainedComponentBuilder bind(PDFReaderApplication_HiltComponents$ActivityRetainedC.Builder builder);
}
