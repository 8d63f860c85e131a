package com.dortalor.pdf.reader.presentation.new_onboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The Hilt FragmentComponent extends this entry point, which is how the fragment is given its
 * injected fields.
 */
@GeneratedEntryPoint // 1. Tự động tạo mã cho các điểm tiêm
@InstallIn(FragmentComponent.class) // 2. Cho biết mã sẽ được chèn vào đâu
@OriginatingElement(topLevelClass = BROnboardFragment.class) // 3. Chỉ định mã được định nghĩa trong BROnboardFragment
public interface BROnboardFragment_GeneratedInjector {

    // 4. Định nghĩa một phương thức để chèn các phụ thuộc vào BROnboardFragment
    void injectBROnboardFragment(BROnboardFragment broOnboardFragment);
}
