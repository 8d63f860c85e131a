/*
 * Registers FragmentC as a child of ActivityC, which installs this module, and binds its Builder
 * to FragmentComponentBuilder.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$FragmentC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$FragmentCBuilderModule {
  @Binds
  FragmentComponentBuilder bind(PDFReaderApplication_HiltComponents$FragmentC.Builder builder);
}
