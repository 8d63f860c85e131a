/*
 * Hilt entry point, installed in the view component, whose single method injects the dependencies
 * of a MarkdownTextView into that view's fields.
 */
package com.dortalor.pdf.reader.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MarkdownTextView.class
)
public interface MarkdownTextView_GeneratedInjector {
  void injectMarkdownTextView(MarkdownTextView markdownTextView);
}
