package com.dortalor.pdf.reader.presentation.setting_2;

import com.dortalor.pdf.reader.databinding.FragmentSetting2Binding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Callback for SettingFragment2 that takes no input. It keeps the fragment and FragmentSetting2Binding
 * given at construction and uses them on every invoke.
 */
public final class SettingFragment2SetupAction implements Function0 {
    public final SettingFragment2 fragment;
    public final FragmentSetting2Binding settingsState;

    public SettingFragment2SetupAction(SettingFragment2 fragment, FragmentSetting2Binding settingsState) {
        this.fragment = fragment;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        SettingFragment2 fragment = this.fragment;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingFragment2$setupViews$1$7$1$1$1$1(fragment, settingsState, null));
        return Unit.INSTANCE;
    }
}
