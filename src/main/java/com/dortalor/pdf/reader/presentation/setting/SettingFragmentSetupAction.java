/*
 * Callback for SettingFragment that takes no input and launches
 * SettingFragment$setupViews$1$7$1$1$1$1 with the fragment and binding in the fragment's lifecycle
 * scope.
 */
package com.dortalor.pdf.reader.presentation.setting;

import com.dortalor.pdf.reader.databinding.FragmentSettingBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SettingFragmentSetupAction implements Function0 {
    public final SettingFragment fragment;
    public final FragmentSettingBinding settingsState;

    public SettingFragmentSetupAction(SettingFragment fragment, FragmentSettingBinding settingsState) {
        this.fragment = fragment;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        SettingFragment fragment = this.fragment;
        // The empty context keeps the scope's own dispatcher, and DEFAULT start schedules the
        // coroutine right away; invoke does not wait for it.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingFragment$setupViews$1$7$1$1$1$1(fragment, settingsState, null));
        return Unit.INSTANCE;
    }
}
