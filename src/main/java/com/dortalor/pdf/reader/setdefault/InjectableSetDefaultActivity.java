/*
 * Base for GuideSetAppDefaultActivity that wires Hilt member injection. The constructor registers
 * an InjectDispatcher as a context-available listener, and inject asks the generated component to
 * inject the activity's members.
 */
package com.dortalor.pdf.reader.setdefault;

import com.dortalor.pdf.reader.base.BaseActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity_GeneratedInjector;
import com.ralrono.hilt2.InjectDispatcher;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSetDefaultActivity extends BaseActivity<com.dortalor.pdf.reader.databinding.ActivityGuideSetAppDefaultBinding> {
    public InjectableSetDefaultActivity() {
        // The cast succeeds only when the runtime instance is a GuideSetAppDefaultActivity.
        addOnContextAvailableListener(new InjectDispatcher((GuideSetAppDefaultActivity) this, 5));
    }

    private boolean injected = false;

    @Override
    public void inject() {
        // The flag makes injection happen at most once, even when inject is called repeatedly.
        if (!injected) {
            injected = true;
            ((GuideSetAppDefaultActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectGuideSetAppDefaultActivity(UnsafeCasts.<GuideSetAppDefaultActivity>unsafeCast(this));
        }
    }
}
