/*
 * Draws the editing overlay for one selected annotation and answers hit tests against it.
 * beginEditing pads the annotation's rect into annotRect and builds editPath from four side
 * segments. onDraw then paints that frame, the handle circles, a resize icon at the bottom-right
 * corner and a floating button bar. It recomputes buttonBarRect and the three slot rects on every
 * pass. The hit tests read annotRect and the resize icon bounds left by the last draw, so they
 * match what is on screen. clearEditing nulls annotRect, which stops drawing and makes the
 * annotRect-based tests return false.
 */
package com.dortalor.android.control;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class AnnotationEditView extends View
{
    /**
     * Holds four separate segments, one per side, not a closed outline. beginEditing rebuilds it
     * and clearEditing empties it.
     */
    public final Path editPath = new Path();
    /**
     * Shared by every frame type, so onDraw must set or clear its dash effect on each pass.
     */
    public final Paint strokePaint;
    public final Paint cornerPaint;
    public final Paint cornerFillPaint;
    public final Paint imageCornerPaint;
    /**
     * Makes 15 px dashes with 5 px gaps. onDraw uses it only for frames that are neither signature
     * nor image.
     */
    public final DashPathEffect dashEffect;
    public final Paint buttonFillPaint;
    public final Paint buttonShadowPaint;
    public final Paint labelPaint;
    public final Paint dividerPaint;
    /**
     * Replaced in every onDraw with the button bar's current bounds. Before the first draw it is
     * an empty rect.
     */
    public RectF buttonBarRect;
    /**
     * These three slot rects are filled in during onDraw, so they describe the layout of the most
     * recent frame. For images they are icon slots; otherwise they are label slots.
     */
    public final RectF firstButtonRect;
    public final RectF secondButtonRect;
    public final RectF thirdButtonRect;
    /**
     * Chooses the frame style, handle style and menu content in onDraw. beginEditing sets only
     * SIGNATURE or TEXT; any other value, such as IMAGE, must be assigned to this field directly.
     */
    public AddAnnotateViewContainer.AnnotType annotType;
    /**
     * This is the padded frame, not the annotation's own rect. Null means nothing is being edited.
     */
    public RectF annotRect;
    /**
     * Read only when placing the menu for IMAGE. A null value is treated as height 0.
     */
    public RectF parentRect;
    private static final float IMAGE_CORNER_RADIUS = 15.0f;
    /**
     * Half the side of the square hit zone around a corner, in pixels. A touch up to 60 px away on
     * both axes, inclusive, still counts.
     */
    private static final float MOVE_THRESHOLD = 60.0f;
    public final Drawable resizeIcon;
    public final Drawable rotateLeftIcon;
    public final Drawable rotateRightIcon;
    public final Drawable deleteIcon;
    /**
     * Converted from dp once, when the class loads.
     */
    public static final float MENU_WIDTH = dp(210.0f);
    public static final float MENU_HEIGHT = dp(45.0f);
    public static final float MENU_MARGIN = dp(10.0f);
    public static final float MENU_CORNER_RADIUS = dp(8.0f);
    public static final float LINE_INSET = dp(12.0f);
    /**
     * A third of this value, 20 px, is added on every side of the resize icon's bounds for hit
     * testing.
     */
    private static final float RESIZE_HANDLE_THRESHOLD = 60.0f;

    /**
     * Uses the system display metrics rather than a context's, so the result depends only on the
     * device density.
     */
    private static float dp(float value) {
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, value, android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    public AnnotationEditView(Context context) {
        super(context);
        Paint paint = new Paint();
        paint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setAntiAlias(true);
        this.strokePaint = paint;
        Paint borderCornerPaint = new Paint();
        borderCornerPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
        borderCornerPaint.setStyle(Paint.Style.STROKE);
        borderCornerPaint.setStrokeWidth(3.0f);
        borderCornerPaint.setAntiAlias(true);
        this.cornerPaint = borderCornerPaint;
        Paint cornerFill = new Paint();
        cornerFill.setColor(Color.WHITE);
        cornerFill.setStyle(Paint.Style.FILL);
        cornerFill.setAntiAlias(true);
        this.cornerFillPaint = cornerFill;
        Paint imageCornerStroke = new Paint();
        imageCornerStroke.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
        imageCornerStroke.setStyle(Paint.Style.STROKE);
        imageCornerStroke.setStrokeWidth(3.0f);
        imageCornerStroke.setAntiAlias(true);
        this.imageCornerPaint = imageCornerStroke;
        this.dashEffect = new DashPathEffect(new float[]{15.0f, 5.0f}, 0.0f);
        Paint menuFill = new Paint();
        menuFill.setColor(Color.WHITE);
        menuFill.setStyle(Paint.Style.FILL);
        this.buttonFillPaint = menuFill;
        Paint menuShadow = new Paint();
        // Opaque black; alpha 80 of 255 plus the blur turn it into a soft shadow.
        menuShadow.setColor(Color.BLACK);
        menuShadow.setAlpha(80);
        menuShadow.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
        this.buttonShadowPaint = menuShadow;
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dp(15.0f));
        textPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.roboto_regular));
        this.labelPaint = textPaint;
        Paint separatorPaint = new Paint();
        separatorPaint.setColor(Color.parseColor("#E3E3E3"));
        separatorPaint.setAntiAlias(true);
        separatorPaint.setStrokeWidth(dp(1.0f));
        this.dividerPaint = separatorPaint;
        this.buttonBarRect = new RectF();
        this.resizeIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_resize);
        this.rotateLeftIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_rotation_left);
        this.rotateRightIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rotate_right);
        this.deleteIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_image_delete);
        this.firstButtonRect = new RectF();
        this.secondButtonRect = new RectF();
        this.thirdButtonRect = new RectF();
    }

    /**
     * Frames the given rect; a signature gets a solid frame, text a dashed one.
     */
    public final void beginEditing(RectF rect, boolean isSignature) {
        // Pads the rect by 40 px on every side. For example, (100,100,200,150) becomes a frame of
        // (60,60,240,190).
        RectF frameRect = new RectF(rect.left - 40.0f, rect.top - 40.0f, rect.right + 40.0f, rect.bottom + 40.0f);
        this.annotType = isSignature ? AddAnnotateViewContainer.AnnotType.SIGNATURE : AddAnnotateViewContainer.AnnotType.TEXT;
        this.annotRect = frameRect;
        Path path = this.editPath;
        path.reset();
        float left = frameRect.left;
        float top = frameRect.top;
        // Each side segment lies 15 px inside the frame edge and stops 30 px short of each corner,
        // which leaves the corners open for the handle circles. With the frame (60,60,240,190),
        // the top runs from (90,75) to (210,75) and the right side from (225,90) to (225,160).
        float topStartX = left + 30.0f;
        float topY = top + 15.0f;
        float rightX = frameRect.right - 15.0f;
        float bottomY = frameRect.bottom - 15.0f;
        float leftX = frameRect.left + 15.0f;
        float bottomStartX = frameRect.right - 30.0f;
        float sideEndY = frameRect.bottom - 30.0f;
        float sideStartY = frameRect.top + 30.0f;
        path.moveTo(topStartX, topY);
        path.lineTo(frameRect.right - 30.0f, frameRect.top + 15.0f);
        path.moveTo(rightX, sideStartY);
        path.lineTo(rightX, sideEndY);
        path.moveTo(bottomStartX, bottomY);
        path.lineTo(frameRect.left + 30.0f, frameRect.bottom - 15.0f);
        path.moveTo(leftX, sideEndY);
        path.lineTo(leftX, sideStartY);
        // Triggers a redraw so the new frame appears.
        invalidate();
    }

    /**
     * Draws a square icon whose side is half the slot height, with 25% padding above and below,
     * centred in the slot. For example, a slot 80 px tall gets a 40 px icon. The bounds are
     * truncated to ints, and a null drawable draws nothing.
     */
    public static void drawIconCentered(Canvas canvas, Drawable drawable, RectF slotRect) {
        if (drawable != null) {
            float padding = slotRect.height() * 0.25f;
            float height = slotRect.height() - (2 * padding);
            float centerX = slotRect.centerX() - (height / 2.0f);
            float centerY = slotRect.centerY() - (height / 2.0f);
            drawable.setBounds((int) centerX, (int) centerY, (int) (centerX + height), (int) (centerY + height));
            drawable.draw(canvas);
        }
    }

    /**
     * Centres the label horizontally by its measured width. It places the baseline at centerY +
     * height/2 - bounds.bottom so the glyphs' bounding box, descent included, is centred
     * vertically. The optional divider runs down the slot's right edge, inset by LINE_INSET at the
     * top and bottom.
     */
    public final void drawLabel(Canvas canvas, String label, RectF slotRect, boolean drawDivider) {
        Rect rect = new Rect();
        Paint paint = this.labelPaint;
        paint.getTextBounds(label, 0, label.length(), rect);
        int width = rect.width();
        int height = rect.height();
        canvas.drawText(label, (slotRect.centerX() - (width / 2.0f)), ((slotRect.centerY() + (height / 2.0f)) - rect.bottom), paint);
        if (drawDivider) {
            canvas.drawLine(slotRect.right, slotRect.top + LINE_INSET, slotRect.right, slotRect.bottom - LINE_INSET, this.dividerPaint);
        }
    }

    public final boolean isInsideAnnotRect(float x, float y) {
        RectF rectF = this.annotRect;
        return rectF != null && rectF.contains(x, y);
    }

    /**
     * Uses the bounds onDraw last gave the resize icon, so the result follows the most recent
     * frame. For example, a 90 px icon becomes a 130 px square target.
     */
    public final boolean isOnResizeHandle(float x, float y) {
        Drawable drawable = this.resizeIcon;
        Rect bounds = drawable != null ? drawable.getBounds() : null;
        if (bounds == null) {
            return false;
        }
        RectF rectF = new RectF(bounds);
        rectF.left -= RESIZE_HANDLE_THRESHOLD / 3.0f;
        rectF.right += RESIZE_HANDLE_THRESHOLD / 3.0f;
        rectF.top -= RESIZE_HANDLE_THRESHOLD / 3.0f;
        rectF.bottom += RESIZE_HANDLE_THRESHOLD / 3.0f;
        return rectF.contains(x, y);
    }

    /**
     * Each corner test checks an inclusive 120 px square centred on that corner of the padded
     * frame. It returns false while no frame is set.
     */
    public final boolean isOnBottomLeftCorner(float x, float y) {
        RectF rectF = this.annotRect;
        if (rectF == null) {
            return false;
        }
        float left = rectF.left;
        float bottom = rectF.bottom;
        if (left - MOVE_THRESHOLD <= x && x <= MOVE_THRESHOLD + left && bottom - MOVE_THRESHOLD <= y && y <= bottom + MOVE_THRESHOLD) {
            return true;
        }
        return false;
    }

    public final boolean isOnTopLeftCorner(float x, float y) {
        RectF rectF = this.annotRect;
        if (rectF == null) {
            return false;
        }
        float left = rectF.left;
        float top = rectF.top;
        if (left - MOVE_THRESHOLD <= x && x <= MOVE_THRESHOLD + left && top - MOVE_THRESHOLD <= y && y <= top + MOVE_THRESHOLD) {
            return true;
        }
        return false;
    }

    public final boolean isOnTopRightCorner(float x, float y) {
        RectF rectF = this.annotRect;
        if (rectF == null) {
            return false;
        }
        float right = rectF.right;
        float top = rectF.top;
        if (right - MOVE_THRESHOLD <= x && x <= MOVE_THRESHOLD + right && top - MOVE_THRESHOLD <= y && y <= top + MOVE_THRESHOLD) {
            return true;
        }
        return false;
    }

    /**
     * After this, onDraw returns at once and the annotRect-based hit tests return false.
     */
    public final void clearEditing() {
        this.editPath.reset();
        this.annotRect = null;
        invalidate();
    }

    /**
     * Draws in a fixed order: frame path, corner handles, resize icon, bar background and then bar
     * content. The slot rects used for hit testing are rewritten here on every pass.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.annotRect == null) {
            return;
        }
        RectF rectF = this.annotRect;
        AddAnnotateViewContainer.AnnotType annotType = this.annotType;
        AddAnnotateViewContainer.AnnotType signatureType = AddAnnotateViewContainer.AnnotType.SIGNATURE;
        Paint paint = this.strokePaint;
        // Signature and image frames are solid, and all other types are dashed.
        if (annotType == signatureType || annotType == AddAnnotateViewContainer.AnnotType.IMAGE) {
            paint.setPathEffect(null);
        } else {
            paint.setPathEffect(this.dashEffect);
        }
        canvas.drawPath(this.editPath, paint);
        if (rectF != null) {
            AddAnnotateViewContainer.AnnotType imageType = AddAnnotateViewContainer.AnnotType.IMAGE;
            Paint outlinePaint = this.imageCornerPaint;
            Paint fillPaint = this.cornerFillPaint;
            // Only three corners get circles; the bottom-right one holds the resize icon instead.
            // Image handles are filled white and then outlined, while the others are outline only.
            if (annotType == imageType) {
                canvas.drawCircle(rectF.left + 15.0f, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(rectF.left + 15.0f, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, outlinePaint);
                canvas.drawCircle(rectF.right - 15.0f, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(rectF.right - 15.0f, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, outlinePaint);
                canvas.drawCircle(rectF.left + 15.0f, rectF.bottom - 15.0f, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(rectF.left + 15.0f, rectF.bottom - 15.0f, IMAGE_CORNER_RADIUS, outlinePaint);
            } else {
                canvas.drawCircle(rectF.left + 15.0f, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, this.cornerPaint);
                canvas.drawCircle(rectF.right - 15.0f, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, this.cornerPaint);
                canvas.drawCircle(rectF.left + 15.0f, rectF.bottom - 15.0f, IMAGE_CORNER_RADIUS, this.cornerPaint);
            }
            if (this.annotType == imageType) {
                // Images also get handles in the middle of each side
                float midX = (rectF.width() / 2.0f) + rectF.left;
                float midY = (rectF.height() / 2.0f) + rectF.top;
                canvas.drawCircle(midX, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(midX, rectF.top + 15.0f, IMAGE_CORNER_RADIUS, outlinePaint);
                canvas.drawCircle(rectF.right - 15.0f, midY, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(rectF.right - 15.0f, midY, IMAGE_CORNER_RADIUS, outlinePaint);
                canvas.drawCircle(midX, rectF.bottom - 15.0f, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(midX, rectF.bottom - 15.0f, IMAGE_CORNER_RADIUS, outlinePaint);
                canvas.drawCircle(rectF.left + 15.0f, midY, IMAGE_CORNER_RADIUS, fillPaint);
                canvas.drawCircle(rectF.left + 15.0f, midY, IMAGE_CORNER_RADIUS, outlinePaint);
            }
        }
        if (rectF != null) {
            Drawable drawable = this.resizeIcon;
            if (drawable != null) {
                float right = rectF.right;
                float bottom = rectF.bottom;
                // Places a 90 px square from 75 px inside to 15 px outside the bottom-right corner
                // of the frame.
                drawable.setBounds((int) (right - 75.0f), (int) (bottom - 75.0f), (int) (right + 15.0f), (int) (bottom + 15.0f));
            }
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
        float menuWidth = MENU_WIDTH;
        if (rectF != null) {
            // The menu sits centred above the annotation, or below it when there is no room above
            float menuLeft = kotlin.ranges.RangesKt.coerceIn(((rectF.width() / 2.0f) + rectF.left) - (menuWidth / 2.0f), 0.0f, Math.max(getRight() - menuWidth, 0.0f));
            float top = rectF.top;
            float margin = MENU_MARGIN;
            float menuHeight = MENU_HEIGHT;
            // The menu goes above the frame with a margin. If that would start above the view's
            // top, it goes below the frame instead.
            float menuTop = (top - margin) - menuHeight;
            if (menuTop < 0.0f) {
                menuTop = rectF.bottom + margin;
            }
            // An image frame nearly as tall as the parent leaves no room outside it, so the menu
            // moves inside: a margin below the frame's top, or vertically centred if it would
            // cross the bottom margin. For example, with a bar height of 45, a margin of 10 and a
            // frame from 0 to 50, the top is 10, but 10+45 = 55 is greater than 40, so the menu
            // top becomes 25-22.5 = 2.5.
            if (this.annotType == AddAnnotateViewContainer.AnnotType.IMAGE) {
                RectF parent = this.parentRect;
                float parentHeight = parent != null ? parent.height() : 0.0f;
                if (rectF.height() >= (parentHeight - menuHeight) - margin) {
                    float insideTop = rectF.top + margin;
                    menuTop = insideTop + menuHeight > rectF.bottom - margin ? rectF.centerY() - (menuHeight / 2.0f) : insideTop;
                }
            }
            this.buttonBarRect = new RectF(menuLeft, menuTop, menuLeft + menuWidth, menuHeight + menuTop);
            // The blurred shadow is painted first and the white fill over the same rect, so only
            // the soft edge of the shadow shows.
            canvas.drawRoundRect(this.buttonBarRect, MENU_CORNER_RADIUS, MENU_CORNER_RADIUS, this.buttonShadowPaint);
            canvas.drawRoundRect(this.buttonBarRect, MENU_CORNER_RADIUS, MENU_CORNER_RADIUS, this.buttonFillPaint);
        }
        if (this.annotType == AddAnnotateViewContainer.AnnotType.IMAGE) {
            if (this.annotRect != null) {
                // The three icon slots span 70% of the bar width, centred, and are 1.3 times the
                // bar height. For example, a 210×45 bar gives slots 49 wide and 58.5 tall,
                // starting 31.5 in and overhanging 6.75 above and below. drawIconCentered then
                // draws 29.25 px icons.
                float iconsWidth = this.buttonBarRect.width() * 0.7f;
                float step = iconsWidth / 3;
                float iconHeight = this.buttonBarRect.height() * 1.3f;
                float offsetX = (this.buttonBarRect.width() - iconsWidth) / 2.0f;
                float offsetY = (this.buttonBarRect.height() - iconHeight) / 2.0f;
                float firstLeft = this.buttonBarRect.left + offsetX;
                float firstTop = this.buttonBarRect.top + offsetY;
                this.firstButtonRect.set(firstLeft, this.buttonBarRect.top + offsetY, firstLeft + step, firstTop + iconHeight);
                float secondLeft = firstLeft + step;
                float secondTop = this.buttonBarRect.top + offsetY;
                this.secondButtonRect.set(secondLeft, secondTop, secondLeft + step, secondTop + iconHeight);
                float thirdLeft = 2 * step + firstLeft;
                float thirdTop = this.buttonBarRect.top + offsetY;
                this.thirdButtonRect.set(thirdLeft, thirdTop, thirdLeft + step, thirdTop + iconHeight);
                drawIconCentered(canvas, this.rotateLeftIcon, this.firstButtonRect);
                drawIconCentered(canvas, this.rotateRightIcon, this.secondButtonRect);
                drawIconCentered(canvas, this.deleteIcon, this.thirdButtonRect);
            }
        } else {
            boolean isText = this.annotType == AddAnnotateViewContainer.AnnotType.TEXT;
            Context context = getContext();
            // Text annotations label the first button "size". Every other non-image type labels it
            // "stroke".
            int firstLabelRes = isText ? R.string.size : R.string.stroke;
            String[] labels = new String[3];
            labels[0] = context.getString(firstLabelRes);
            labels[1] = getContext().getString(R.string.color);
            labels[2] = getContext().getString(R.string.delete);
            Rect[] labelBounds = {new Rect(), new Rect(), new Rect()};
            for (int index = 0; index < 3; index++) {
                String label = labels[index];
                this.labelPaint.getTextBounds(label, 0, label.length(), labelBounds[index]);
            }
            int totalWidth = 0;
            for (int index = 0; index < 3; index++) {
                totalWidth += labelBounds[index].width();
            }
            // The width left over after the labels is split into four gaps. Each slot is its label
            // width plus one gap, and the first slot starts half a gap in, so the last one ends
            // half a gap before the bar's end. For example, a bar of 210 and labels of 40, 45 and
            // 50 give a gap of 18.75, and the first slot runs from 9.375 to 68.125.
            float gap = (menuWidth - totalWidth) / 4;
            float firstLeft = (gap / 2) + this.buttonBarRect.left;
            this.firstButtonRect.set(firstLeft, this.buttonBarRect.top, labelBounds[0].width() + firstLeft + gap, this.buttonBarRect.bottom);
            float secondLeft = this.firstButtonRect.right;
            this.secondButtonRect.set(secondLeft, this.buttonBarRect.top, labelBounds[1].width() + secondLeft + gap, this.buttonBarRect.bottom);
            float thirdLeft = this.secondButtonRect.right;
            this.thirdButtonRect.set(thirdLeft, this.buttonBarRect.top, labelBounds[2].width() + thirdLeft + gap, this.buttonBarRect.bottom);
            // Only the first two slots get a divider on their right edge.
            drawLabel(canvas, labels[0], this.firstButtonRect, true);
            drawLabel(canvas, labels[1], this.secondButtonRect, true);
            drawLabel(canvas, labels[2], this.thirdButtonRect, false);
        }
    }
}
