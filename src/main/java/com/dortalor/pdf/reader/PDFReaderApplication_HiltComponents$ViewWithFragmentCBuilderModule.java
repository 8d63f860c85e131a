/*
 * Registers ViewWithFragmentC as a child of FragmentC, which installs this module, and binds its
 * Builder to ViewWithFragmentComponentBuilder, the type FragmentC's builder entry point hands out.
 */
package com.dortalor.pdf.reader;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = PDFReaderApplication_HiltComponents$ViewWithFragmentC.class
)
@DisableInstallInCheck
interface PDFReaderApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(PDFReaderApplication_HiltComponents$ViewWithFragmentC.Builder builder);
}
