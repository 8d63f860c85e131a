/*
 * Adds Hilt field injection to an AppCompatTextView. The ViewComponentManager is built lazily on
 * first request, and its generated component is treated as the MarkdownTextView injector. inject()
 * passes this view to that injector no more than once. Only the three-argument constructor exists,
 * so subclasses must supply context, attributes and a style attribute.
 */
package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dortalor.pdf.reader.widget.MarkdownTextView;
import com.dortalor.pdf.reader.widget.MarkdownTextView_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MarkdownTextViewBase extends AppCompatTextView implements GeneratedComponentManagerHolder {
    /**
     * Flipped to true before injecting, so later calls to inject() return immediately.
     */
    private boolean injected;
    private ViewComponentManager componentManager;

    public MarkdownTextViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.injected = false;
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public void inject() {
        // Requires that this instance actually be a MarkdownTextView, since the injector's
        // parameter has that type.
        if (!this.injected) {
            this.injected = true;
            ((MarkdownTextView_GeneratedInjector)this.generatedComponent()).injectMarkdownTextView(UnsafeCasts.<MarkdownTextView>unsafeCast(this));
        }
    }
}
