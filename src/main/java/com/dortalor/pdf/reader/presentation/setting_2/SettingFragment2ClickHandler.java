/*
 * Callback for SettingFragment2 that ignores its argument and launches
 * SettingFragment2$setupViews$1$7$1$1 with the stored fragment and binding in the fragment's
 * lifecycle scope, returning Unit without waiting.
 */
package com.dortalor.pdf.reader.presentation.setting_2;

import com.dortalor.pdf.reader.databinding.FragmentSetting2Binding;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

/**
 * Click callback for SettingFragment2. It keeps the fragment and FragmentSetting2Binding given at
 * construction and uses them on every invoke.
 */
public final class SettingFragment2ClickHandler implements Function1 {
    public final SettingFragment2 fragment;
    public final FragmentSetting2Binding settingsState;

    public SettingFragment2ClickHandler(SettingFragment2 fragment, FragmentSetting2Binding settingsState) {
        this.fragment = fragment;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object p0) {
        SettingFragment2 fragment = this.fragment;
        // The empty context keeps the scope's own dispatcher and DEFAULT start schedules the
        // coroutine at once; it is cancelled once the fragment's lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingFragment2$setupViews$1$7$1$1(fragment, settingsState, null));
        return Unit.INSTANCE;
    }
}
