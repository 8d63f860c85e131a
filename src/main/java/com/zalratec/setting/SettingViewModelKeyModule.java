/*
 * Keeps a single shared instance of the Hilt key-module provide factory for the settings view
 * model.
 */
package com.zalratec.setting;

import com.dortalor.pdf.reader.presentation.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SettingViewModelKeyModule {
    public static final SettingViewModel_HiltModules_KeyModule_ProvideFactory keyModuleFactory =
            new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
}
