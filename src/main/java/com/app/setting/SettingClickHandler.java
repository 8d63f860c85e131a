/*
 * Click callback for the settings screen that holds a SettingFragment2 and an index and, on
 * invoke, forwards the fragment and the clicked view to the matching static handler on
 * SettingFragment2, returning that handler's result.
 */
package com.app.setting;

import android.view.View;

import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import kotlin.jvm.functions.Function1;

public final class SettingClickHandler implements Function1 {
    public final int index;
    public final SettingFragment2 fragment;
    public SettingClickHandler(SettingFragment2 settingFragment2, int i) {
        this.index = i;
        this.fragment = settingFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View or the cast throws ClassCastException; indices 0 to 5 pick
        // specific handlers, and any other index goes to onPrivacyClick.
        switch (this.index) {
            case 0:
                return SettingFragment2.onUpgradeClick(this.fragment, (View)obj);
            case 1:
                return SettingFragment2.openFileManager(this.fragment, (View)obj);
            case 2:
                return SettingFragment2.openLanguageScreen(this.fragment, (View)obj);
            case 3:
                return SettingFragment2.openAddWidgetSheet(this.fragment, (View)obj);
            case 4:
                return SettingFragment2.onFeedbackClick(this.fragment, (View)obj);
            case 5:
                return SettingFragment2.onShareClick(this.fragment, (View)obj);
            default:
                return SettingFragment2.onPrivacyClick(this.fragment, (View)obj);
        }
    }
}
