/*
 * Routes clicks in the file viewer by kind. Kind 0 goes back, kind 1 opens the options bottom
 * sheet for the current file, and kind 2 hands off to the activity's action-button handler. Any
 * other kind starts a Word-to-PDF conversion or else sends a convert request and closes the
 * screen. Every branch reads its state from the activity at click time.
 */
package com.app.viewer;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortalor.pdf.reader.presentation.convert.ConvertChannel;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.app.callbacks.FeatureStartCallback;
import com.app.events.OptionEventListener;
import com.app.format.DateFormatter;

import kotlin.Pair;

public final class ViewOtherFileClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewOtherFileActivity activity;

    public ViewOtherFileClickListener(ViewOtherFileActivity viewOtherFileActivity, int kind) {
        this.kind = kind;
        this.activity = viewOtherFileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // The two pairs become the sheet's arguments bundle, keyed FILE_PATH and
                // IS_FILE_SAMPLE, so the sheet receives the file it was opened for.
                Pair[] pairArr = new Pair[2];
                ViewOtherFileActivity current = this.activity;
                FragmentManager supportFragmentManager = current.getSupportFragmentManager();
                String filePath = ViewOtherFileActivity.getFilePath(current);
                boolean isFileSample = ViewOtherFileActivity.isFileSample(current);
                OptionEventListener listener = new OptionEventListener(this, 8);
                OptionReadOtherBottomSheet optionReadOtherBottomSheet = new OptionReadOtherBottomSheet();
                // The listener is set before show, so it is in place before the sheet is shown.
                optionReadOtherBottomSheet.eventListener = listener;
                pairArr[0] = new Pair("FILE_PATH", filePath);
                pairArr[1] = new Pair("IS_FILE_SAMPLE", Boolean.valueOf(isFileSample));
                optionReadOtherBottomSheet.setArguments(DateFormatter.toBundle(pairArr));
                // The class name serves as the fragment tag in the fragment manager.
                optionReadOtherBottomSheet.show(supportFragmentManager, OptionReadOtherBottomSheet.class.getName());
                return;
            case 2:
                ViewOtherFileActivity.handleActionButtonClick(this.activity);
                return;
            default:
                ViewOtherFileActivity viewOtherFileActivity = this.activity;
                // Both checks must pass: conversion must be allowed and the load status must be 0;
                // otherwise the convert channel path below runs.
                if (ViewOtherFileActivity.canConvertToPdf(viewOtherFileActivity) && ViewOtherFileActivity.getLoadStatus(viewOtherFileActivity) == 0) {
                    AppFeature feature = AppFeature.WORD_TO_PDF;
                    FeatureStartCallback callback = new FeatureStartCallback(this, 4);
                    // The start goes through handleStartFeatureWithAdsCondition, with the
                    // WORD_TO_PDF feature, a callback tied to this listener, two event names and
                    // false.
                    this.activity.handleStartFeatureWithAdsCondition(feature, callback, "word_to_pdf_done", "word_to_pdf_reward", false);
                    return;
                }
                // Sends true on the convert channel and then finishes this activity.
                ConvertChannel.sendDoConvertOnPreview(true);
                viewOtherFileActivity.finish();
        }
    }
}
