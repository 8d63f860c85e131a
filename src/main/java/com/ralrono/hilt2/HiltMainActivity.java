package com.ralrono.hilt2;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.bridge.InjectListener;
import com.dortalor.pdf.reader.databinding.ActivityMainBinding;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.MainActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MainActivity that runs its Hilt injection when the context becomes available. The
 * MainAct* bases extend MainActivity and override inject() with their own injector.
 */
public abstract class HiltMainActivity extends BaseActivity<ActivityMainBinding> {
    private boolean injected = false;

    public HiltMainActivity() {
        addOnContextAvailableListener(new InjectListener((MainActivity) this, 22));
    }

    @Override
    public void inject() {
        // Repeat calls do nothing, so injection runs once per instance.
        if (!this.injected) {
            this.injected = true;
            ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
