/*
 * Measures the target view's centre on screen and copies it, together with the arrow offset, title
 * and content, into the controller's overlay, then asks for a redraw. The overlay is read when run
 * executes, not when the updater is built, so nothing changes if the overlay is null by then.
 */
package com.app.tutorial;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.reader.widget.spotlight.BoxTutorialView;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialUpdater implements Runnable {
    public final float arrowOffset;
    public final String content;
    public final TutorialController owner;
    public final String title;
    public final View targetView;

    public TutorialUpdater(View targetView, TutorialController owner, String title, String content, float arrowOffset) {
        this.targetView = targetView;
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.arrowOffset = arrowOffset;
    }

    @Override
    public final void run() {
        View view = this.targetView;
        // Each check fails with the captured parameter's name if its value is null.
        Intrinsics.checkNotNullParameter(view, "$targetView");
        TutorialController tutorialController = this.owner;
        Intrinsics.checkNotNullParameter(tutorialController, "this$0");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");
        // getLocationOnScreen gives the top-left corner, so the centre adds half the size; a view
        // at (100, 300) that is 80 × 40 gives (140, 320). onDraw uses these screen coordinates
        // directly as the overlay's own coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float width = (view.getWidth() / 2.0f) + location[0];
        float height = (view.getHeight() / 2.0f) + location[1];
        SpotlightOverlay spotlightOverlay = tutorialController.overlay;
        if (spotlightOverlay != null) {
            spotlightOverlay.spotlightX = width;
            spotlightOverlay.spotlightY = height;
            // The fixed offset becomes the box's x position, and onDraw uses it to place the arrow
            // relative to the box.
            spotlightOverlay.arrowX = this.arrowOffset;
            BoxTutorialView boxTutorialView = spotlightOverlay.tutorialView;
            boxTutorialView.getClass();
            // The binding's thumbnail and containerView are cast to text views and receive the
            // title and the content.
            ItemImageBinding itemImageBinding = boxTutorialView.binding;
            ((AppCompatTextView) itemImageBinding.thumbnail).setText(title);
            ((AppCompatTextView) itemImageBinding.containerView).setText(content);
            // The new positions only take effect in onDraw, which this invalidate schedules.
            spotlightOverlay.invalidate();
        }
    }
}
