/*
 * Click listener whose onClick only reads BoxTutorialView's static defaultValue into a local
 * variable.
 */
package com.app.tutorial;

import android.view.View;

import com.dortalor.pdf.reader.widget.spotlight.BoxTutorialView;

public final class TutorialClickListener implements View.OnClickListener {
    @Override public final void onClick(View view) {
        int defaultValue = BoxTutorialView.defaultValue;
    }
}
