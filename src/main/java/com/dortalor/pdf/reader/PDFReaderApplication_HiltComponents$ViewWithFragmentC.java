/*
 * Per-view component for views injected with a fragment context, and a child of FragmentC through
 * ViewWithFragmentCBuilderModule. It lists no injectors of its own and shares the @ViewScoped
 * annotation with ViewC.
 */
package com.dortalor.pdf.reader;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class PDFReaderApplication_HiltComponents$ViewWithFragmentC implements
    ViewWithFragmentComponent,
    GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
