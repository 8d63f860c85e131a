/*
 * Collects one of two flows into the settings fragment, chosen by kind. Kind 0 takes
 * SettingUiState values and writes their version and language into the fragment's binding. Any
 * other kind takes HomeAction values and opens a file when a file-manager open succeeds. The cast
 * on each item must match the flow that the kind is used with.
 */
package com.zalratec.setting;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import kotlin.coroutines.Continuation;
import com.dortalor.pdf.reader.databinding.FragmentSettingBinding;
import kotlinx.coroutines.flow.FlowCollector;
import com.app.home.HomeAction;
import com.app.home.OpenFileFromFileManagerSuccess;
import kotlin.Unit;

public final class SettingStateCollector implements FlowCollector {
    public final int kind;
    public final SettingFragment fragment;

    public SettingStateCollector(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SettingUiState settingUiState = (SettingUiState) item;
                FragmentSettingBinding binding = this.fragment.getBinding();
                binding.versionText.setText(settingUiState.version);
                binding.languageText.setText(settingUiState.language);
                return Unit.INSTANCE;
            }

            default: {
                HomeAction homeAction = (HomeAction) item;
                // Other HomeAction types are ignored and still return Unit, so collection
                // continues.
                if (homeAction instanceof OpenFileFromFileManagerSuccess pathEvent) {
                    DocumentItem documentItem = pathEvent.documentItem;
                    this.fragment.openFile(documentItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
