/*
 * Callback for SettingFragment that ignores its argument and launches
 * SettingFragment$setupViews$1$7$1$1 with the fragment and binding in the fragment's lifecycle
 * scope.
 */
package com.dortalor.pdf.reader.presentation.setting;

import com.dortalor.pdf.reader.databinding.FragmentSettingBinding;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

public final class SettingFragmentClickHandler implements Function1 {
    public final SettingFragment fragment;
    public final FragmentSettingBinding settingsState;

    public SettingFragmentClickHandler(SettingFragment fragment, FragmentSettingBinding settingsState) {
        this.fragment = fragment;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object p0) {
        SettingFragment fragment = this.fragment;
        // Launch returns at once, so invoke hands back Unit before the coroutine finishes; the
        // coroutine is cancelled with the fragment's lifecycle.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingFragment$setupViews$1$7$1$1(fragment, settingsState, null));
        return Unit.INSTANCE;
    }
}
