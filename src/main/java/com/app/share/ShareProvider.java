/*
 * Returns one of two share activity parts by index: index 0 returns what createShareRcvAdapter
 * gives, and any other index returns what createWidgetAdView gives, both through ShareActivity's
 * static methods.
 */
package com.app.share;

import com.dortalor.pdf.reader.presentation.share.ShareActivity;

import kotlin.jvm.functions.Function0;

public final class ShareProvider implements Function0 {
    public final int index;
    public final ShareActivity activity;

    public ShareProvider(ShareActivity shareActivity, int n) {
        this.index = n;
        this.activity = shareActivity;
    }

    @Override
    public final Object invoke() {
        if (this.index != 0) return ShareActivity.createWidgetAdView(this.activity);
        return ShareActivity.createShareRcvAdapter(this.activity);
    }
}
