/*
 * Places an ink signature on the page currently shown in the holder's reader view, then invokes
 * the reader view's onSignatureAdded callback. execute finds the displayed PageView and moves its
 * offsetY down by 40. It takes a centre point from the page's position and converts a 400 by 200
 * pixel box around that point into page units. It then launches a coroutine on the page's scope
 * that calls addInkSignature with the path, a scaled width and that box. run is empty, so all the
 * work happens in execute.
 */
package com.dortalor.android.control;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.ralrono.pdfview.ViewTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InkSignatureTask extends ViewTask {
    public final PdfReaderController holder;
    public final PointF[][] path;
    public final float scalePercent;
    public final int pageNumber;

    public InkSignatureTask(PdfReaderController holder, PointF[][] path, float scalePercent, int pageNumber) {
        this.holder = holder;
        this.path = path;
        this.scalePercent = scalePercent;
        this.pageNumber = pageNumber;
    }

    @Override
    public void execute() {
        ReaderView readerView = this.holder.readerView;
        if (readerView != null) {
            PointF[][] inkPath = this.path;
            Intrinsics.checkNotNullParameter(inkPath, "path");
            PageView pageView = null;
            View displayedView = readerView.getDisplayedView();
            if (displayedView instanceof PageView) {
                pageView = (PageView) displayedView;
            }
            if (pageView != null) {
                // offsetY grows on every execution, so each later signature is centred lower on
                // the page.
                pageView.offsetY += 40;
                int left = pageView.getLeft() + (pageView.getWidth() / 2);
                // Vertical centre of the page, pushed down by half of offsetY; for example,
                // offsetY 40, height 800 and top 0 give 420.
                int top = (pageView.offsetY + (pageView.getHeight() + pageView.getTop())) / 2;
                Point size = pageView.mSize;
                // Screen pixels per page unit; for example, width 1000, mSourceScale 1 and mSize.x
                // 500 give 2. A missing mSize divides by 1 instead.
                float pixelScale = (pageView.getWidth() * pageView.mSourceScale) / (size != null ? size.x : 1.0f);
                RectF textRect = PageView.createTextRect(pageView, "", 100.0f);
                float scaleFactor = this.scalePercent / 100.0f;
                // Text-rect width in pixels, scaled by the percentage; for example, width 50,
                // pixelScale 2 and scalePercent 150 give 150.
                float signatureWidth = (textRect.width() * pixelScale) * scaleFactor;
                int pageIndex = pageView.page;
                // Dividing by pixelScale turns the pixel box into page units; for example, left
                // 500, top 400 and pixelScale 2 give (150, 150, 350, 250).
                RectF signatureRect = new RectF((left - 200.0f) / pixelScale, (top - 100.0f) / pixelScale, (left + 200.0f) / pixelScale, (top + 100.0f) / pixelScale);
                // Only start one signature insertion at a time
                if (!pageView.hqValid) {
                    pageView.hqValid = true;
                    // Copies into finals so that the coroutine lambda can capture them.
                    final PageView target = pageView;
                    final int color = this.pageNumber;
                    BuildersKt.launch(pageView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> PageViewAddInkSignatureKt.addInkSignature(target, pageIndex, inkPath, signatureWidth, color, signatureRect, continuation));
                }
            }
            // Runs whether or not a PageView was displayed or a new insertion was started.
            Function0 callback = readerView.onSignatureAdded;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public void run() {
    }
}
