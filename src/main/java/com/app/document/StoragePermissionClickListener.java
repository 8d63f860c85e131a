/*
 * On click, sets AdConfig2.adEnabled to false and has the DocumentListFragment request storage
 * permission; kind is stored, but both branches run the same steps.
 */
package com.app.document;

import android.view.View;

import com.dortalor.pdf.reader.base.BaseFragment;
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.app.ads2.AdConfig2;
import com.app.ads2.AdLogger;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final DocumentListFragment fragment;

    public StoragePermissionClickListener(DocumentListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseFragment baseFragment;
        switch (kind) {
            case 0 -> {
                baseFragment = fragment;
                // Throws if the fragment is null, before any flag changes.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                AdLogger.INSTANCE.getClass();
                // The flag is cleared before requestStoragePms runs, and because it is static it
                // changes for every reader of AdConfig2.
                AdConfig2.adEnabled = false;
                baseFragment.requestStoragePms();
            }
            default -> {
                baseFragment = fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                AdLogger.INSTANCE.getClass();
                AdConfig2.adEnabled = false;
                baseFragment.requestStoragePms();
            }
        }
    }
}
