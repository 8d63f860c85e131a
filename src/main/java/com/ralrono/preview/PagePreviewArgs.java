/*
 * Supplies one argument of the page-preview fragment per instance. The argument is read from the
 * fragment's Bundle each time invoke runs, and nothing is cached. A fragment without arguments
 * gets null or false instead.
 */
package com.ralrono.preview;

import android.os.Build;
import android.os.Bundle;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewFragment;
import com.core.locale.ApiCompat;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Reads the arguments of {@link PagePreviewFragment}; {@code kind} selects which one:
 *   0 — {@code KEY_PREVIEW_ITEM_INDEX} as an Integer (null without arguments)
 *   1 — {@code KEY_PREVIEW_ITEM_SELECTED} as a Boolean (false without arguments)
 *   2 — {@code ACTION_DOCUMENT_ARG} as a DocumentItem (null without arguments)
 */
public final class PagePreviewArgs implements Function0 {
    public final int kind;
    public final PagePreviewFragment fragment;

    /**
     * The kind is fixed at construction; any value other than 0 or 1 reads the document.
     */
    public PagePreviewArgs(PagePreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                PagePreviewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle arguments = fragment.getArguments();
                // When arguments exist but lack the key, Bundle.getInt yields 0 rather than null.
                if(arguments != null) return Integer.valueOf(arguments.getInt("KEY_PREVIEW_ITEM_INDEX"));
                return null;
            }
            case 1: {
                PagePreviewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle arguments = fragment.getArguments();
                boolean z = false;
                if(arguments != null) {
                    // getBoolean likewise yields false for a missing key.
                    z = arguments.getBoolean("KEY_PREVIEW_ITEM_SELECTED");
                }
                return Boolean.valueOf(z);
            }
            default: {
                Object object;
                PagePreviewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle arguments = fragment.getArguments();
                if(arguments != null) {
                    // API 34 and above go through ApiCompat, while API 33 and below use the older
                    // getParcelable(String).
                    if(Build.VERSION.SDK_INT > 33) {
                        object = (DocumentItem)ApiCompat.getActionDocumentFromBundle(arguments);
                    } else {
                        // A parcelable of another type stored under this key throws
                        // ClassCastException here.
                        object = (DocumentItem)arguments.getParcelable("ACTION_DOCUMENT_ARG");
                    }
                    return object;
                }
                return null;
            }
        }
    }
}
