/*
 * Creates one shared ShareViewModel key module provider factory when the class is first
 * initialized.
 */
package com.app.share;

import com.dortalor.pdf.reader.presentation.share.ShareViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ShareKeyModule {
    public static final ShareViewModel_HiltModules_KeyModule_ProvideFactory factory;

    static {
        factory = new ShareViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
