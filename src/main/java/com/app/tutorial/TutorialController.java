/*
 * Creates a SpotlightOverlay the first time setup runs and reuses it afterwards, then posts a
 * TutorialUpdater on the target view to position the spotlight once the view can report its size
 * and location. setOnDismissListener does nothing while the overlay is null, so it must be called
 * after setup.
 */
package com.app.tutorial;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dortalor.pdf.reader.widget.spotlight.BoxTutorialView;

import kotlin.jvm.functions.Function0;

public final class TutorialController {
    public SpotlightOverlay overlay;

    public final void setup(FragmentActivity activity, View view, String title, String content, int arrowOffset) {
        if (activity == null) {
            // A null activity returns before an overlay exists, so getView keeps returning null.
            return;
        }
        // A repeated setup keeps the existing overlay; only the posted update changes its position
        // and text.
        if (this.overlay == null) {
            SpotlightOverlay spotlightOverlay = new SpotlightOverlay(activity);
            this.overlay = spotlightOverlay;
        }
        // post runs the update later on the UI thread, by which time layout has usually given the
        // view its size and screen position.
        view.post(new TutorialUpdater(view, this, title, content, arrowOffset));
    }

    public final void setOnDismissListener(Function0 callBack) {
        SpotlightOverlay spotlightOverlay = this.overlay;
        if (spotlightOverlay != null) {
            Function0 callbackAction = callBack;
            spotlightOverlay.onNextClick = callbackAction;
            BoxTutorialView boxTutorialView = spotlightOverlay.tutorialView;
            boxTutorialView.getClass();
            // The same callback runs on a tap on the overlay and on a tap on the box's label.
            boxTutorialView.binding.checkLabel.setOnClickListener(v -> callbackAction.invoke());
        }
    }

    /**
     * The overlay the caller adds to the window's decor view; null before setup has run.
     */
    public final View getView() {
        return this.overlay;
    }
}
