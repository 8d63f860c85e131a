/*
 * Maps click kinds onto static SettingFragment handlers: 0 back, 1 file manager, 2 language, 3 add
 * widget, 4 feedback, 5 share app, and any other value privacy policy. Each call casts its
 * argument to View and returns whatever the chosen handler returns.
 */
package com.zalratec.setting;

import android.view.View;

import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import kotlin.jvm.functions.Function1;

// Dispatches a click on one of the settings views, selected by kind.
public final class SettingFragmentCallback implements Function1 {
    public final int kind;
    public final SettingFragment fragment;

    public SettingFragmentCallback(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        SettingFragment handler = this.fragment;
        switch (this.kind) {
            case 0: {
                return SettingFragment.onBackButtonClicked(handler, (View) it);
            }

            case 1: {
                return SettingFragment.onFileManagerClicked(handler, (View) it);
            }

            case 2: {
                return SettingFragment.onLanguageClicked(handler, (View) it);
            }

            case 3: {
                return SettingFragment.onAddWidgetClicked(handler, (View) it);
            }

            case 4: {
                return SettingFragment.onFeedbackClicked(handler, (View) it);
            }

            case 5: {
                return SettingFragment.onShareAppClicked(handler, (View) it);
            }

            // Handles kind 6 and every other value not matched above.
            default: {
                return SettingFragment.onPrivacyPolicyClicked(handler, (View) it);
            }
        }
    }
}
