/*
 * Flow collector that applies emitted values to a SettingFragment2's views, with the index
 * choosing what kind of value it expects. Index 0 fills the version and language texts from
 * SettingUiState, index 1 switches the premium banners from PremiumFlowInfo, and any other index
 * reacts to HomeAction events. Each branch updates the UI at once and returns Unit without
 * suspending.
 */
package com.app.setting;

import android.view.View;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdf.binding.SettingBinding;
import com.app.home.HomeAction;
import com.app.home.OpenFileFromFileManagerSuccess;
import com.app.premium.PremiumFlowInfo;
import com.zalratec.setting.SettingUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingStateCollector implements FlowCollector {
    public final int index;
    public final SettingFragment2 fragment;
    public SettingStateCollector(SettingFragment2 settingFragment2, int i) {
        this.index = i;
        this.fragment = settingFragment2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value is cast to the type the index expects, so the collector must be
        // attached to a flow of the matching type or it throws ClassCastException.
        switch (this.index) {
            case 0: {
                SettingUiState settingUiState = (SettingUiState)obj;
                SettingBinding binding = SettingFragment2.access$getBinding(this.fragment);
                binding.versionText.setText(settingUiState.version);
                binding.languageText.setText(settingUiState.language);
                return Unit.INSTANCE;
            }
            case 1: {
                PremiumFlowInfo premiumFlowInfo = (PremiumFlowInfo)obj;
                SettingFragment2 settingFragment2 = this.fragment;
                View view = SettingFragment2.access$getBinding(settingFragment2).bannerPremium;
                // The two banners are exclusive: a non-premium user sees bannerPremium with
                // bannerPremiumArchive gone, and a premium user sees the reverse.
                if (!premiumFlowInfo.isUserPremium) {
                    // Visibility is only written when it differs, avoiding redundant setVisibility
                    // calls on repeated emissions with the same premium state.
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
                View view2 = SettingFragment2.access$getBinding(settingFragment2).bannerPremiumArchive;
                if (premiumFlowInfo.isUserPremium) {
                    if (view2.getVisibility() != View.VISIBLE) {
                        view2.setVisibility(View.VISIBLE);
                    }
                } else if (view2.getVisibility() != View.GONE) {
                    view2.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            default: {
                HomeAction homeAction = (HomeAction)obj;
                // Only a successful open from the file manager is acted on by opening its
                // document; other HomeAction types are ignored but still return Unit.
                if (homeAction instanceof OpenFileFromFileManagerSuccess) {
                    DocumentItem documentItem = ((OpenFileFromFileManagerSuccess) homeAction).documentItem;
                    this.fragment.openFile(documentItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
