/*
 * Runs one of two home screen actions about making the app the default, chosen by the index fixed
 * at construction. Index 0 saves the session flag through the main view model and sets the
 * call-to-action color index to 0. Any other index opens GuideSetAppDefaultActivity. Both paths
 * return Unit, as the Function0 contract expects.
 */
package com.app.home;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.Unit;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;

import kotlin.jvm.functions.Function0;

public final class GuideSetAppDefaultLauncher implements Function0 {
    public final int index;
    public final HomeFragment fragment;

    public GuideSetAppDefaultLauncher(HomeFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> {
                this.fragment.getMainViewModel().saveSessionShowSAD();
                this.fragment.getSetAppDefaultManager().setCtaColorIndex(0);
                yield Unit.INSTANCE;
            }
            default -> {
                Context context = this.fragment.requireContext();
                Intent intent = new Intent(this.fragment.requireContext(), GuideSetAppDefaultActivity.class);
                // FILE_PATH is forwarded from the fragment's arguments when a bundle exists. With
                // no bundle, or a bundle without that key, the extra is put as null.
                BaseBundle bundle = this.fragment.getArguments();
                String path;
                if (bundle != null) {
                    path = bundle.getString("FILE_PATH");
                } else {
                    path = null;
                }
                intent.putExtra("FILE_PATH", path);
                // This path always sends IS_OPEN_FILE as false.
                intent.putExtra("IS_OPEN_FILE", false);
                context.startActivity(intent);

                yield Unit.INSTANCE;
            }
        };
    }
}
