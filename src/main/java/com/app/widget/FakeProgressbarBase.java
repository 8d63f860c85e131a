/*
 * Supplies Hilt field injection for a rounded-corner progress bar view. A ViewComponentManager is
 * created lazily on first use, and its generated component is cast to the view's injector.
 * inject() hands the view to that injector at most once per instance. The three constructors only
 * forward to the superclass and clear the flag, so injection happens only when inject() is called.
 */
package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.dortalor.pdf.reader.widget.FakeProgressbar;
import com.dortalor.pdf.reader.widget.FakeProgressbar_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FakeProgressbarBase extends TextRoundCornerProgressBar implements GeneratedComponentManagerHolder {
    /**
     * Set before the injector runs, so repeated or nested calls to inject() do nothing after the
     * first.
     */
    private boolean injected;
    private ViewComponentManager componentManager;

    public FakeProgressbarBase(Context context) {
        super(context);
        this.injected = false;
    }

    public FakeProgressbarBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.injected = false;
    }

    public FakeProgressbarBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.injected = false;
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            // Created on first access and reused afterwards, so generatedComponent() always works
            // on the same manager.
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // Overridable factory. false is passed as the manager's fragment-bindings flag.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public void inject() {
        // The cast below needs this object to be a FakeProgressbar at runtime and the generated
        // component to implement FakeProgressbar_GeneratedInjector.
        if (!this.injected) {
            this.injected = true;
            ((FakeProgressbar_GeneratedInjector)this.generatedComponent()).injectFakeProgressbar(UnsafeCasts.<FakeProgressbar>unsafeCast(this));
        }
    }
}
