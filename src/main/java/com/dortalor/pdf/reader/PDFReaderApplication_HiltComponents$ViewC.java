/*
 * Per-view component for views injected with their activity's context, and a child of ActivityC
 * through ViewCBuilderModule. Its two injector interfaces give it inject methods for
 * FakeProgressbar and MarkdownTextView.
 */
package com.dortalor.pdf.reader;

import com.dortalor.pdf.reader.widget.FakeProgressbar_GeneratedInjector;
import com.dortalor.pdf.reader.widget.MarkdownTextView_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class PDFReaderApplication_HiltComponents$ViewC implements
    FakeProgressbar_GeneratedInjector,
    MarkdownTextView_GeneratedInjector,
    ViewComponent,
    GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {
  }
}
