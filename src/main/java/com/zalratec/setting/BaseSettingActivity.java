/*
 * Injects the settings activity through Hilt exactly once. A listener registered in the
 * constructor runs when the context becomes available, and inject() casts this activity to the
 * Hilt component holder and to SettingActivity to run the injector.
 */
package com.zalratec.setting;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity_GeneratedInjector;
import com.dortalor.pdf.reader.bridge.InjectListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSettingActivity extends BaseActivity {
    private boolean injected = false;

    public BaseSettingActivity() {
        // Registering in the constructor, before the activity is created, lets the listener run
        // when the context first becomes available.
        addOnContextAvailableListener(new InjectListener((SettingActivity) this, 18));
    }

    @Override
    public void inject() {
        // After the first call the flag makes every later call return at once, so injection
        // happens once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;

        SettingActivity_GeneratedInjector injector = (SettingActivity_GeneratedInjector)
                ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();

        injector.injectSettingActivity((SettingActivity) UnsafeCasts.unsafeCast(this));
    }
}
