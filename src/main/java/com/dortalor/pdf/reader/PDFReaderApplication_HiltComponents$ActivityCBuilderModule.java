/*
 * Registers ActivityC as a child of ActivityRetainedC, which installs this module, and binds its
 * Builder to ActivityComponentBuilder.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$ActivityC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$ActivityCBuilderModule {
  @Binds
  ActivityComponentBuilder bind(PDFReaderApplication_HiltComponents$ActivityC.Builder builder);
}
