package com.dortalor.pdf.reader.presentation.onboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's FragmentComponent extends this entry point to inject OnboardFragment.
 */
@GeneratedEntryPoint // 1. Tự động tạo mã cho các điểm tiêm
@InstallIn(FragmentComponent.class) // 2. Cho biết mã sẽ được chèn vào đâu
@OriginatingElement(topLevelClass = OnboardFragment.class)
public interface OnboardFragment_GeneratedInjector {

    void injectOnboardFragment(OnboardFragment onboardFragment);
}
