/*
 * Computes a carousel's keyline arrangement for a scroll position from a resting arrangement and
 * ordered start and end lists of arrangements. The constructor measures how far the start and end
 * arrangements shift the edge keylines, and computeOffsets turns each list into cumulative
 * fractions. interpolate maps a scroll position near either edge to a fraction, finds the two
 * neighbouring arrangements that bracket it and blends them keyline by keyline. moveKeyline and
 * resizeUnfocused build new arrangements by reordering or shrinking keylines.
 */
package com.ralrono.hb;

import com.app.helpers.ShapeHelper;
import com.ralrono.effects.HashCombiner;
import com.ralrono.ya.EvaluatorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineState {
    public final KeylineArrangement initialState;
    public final List startKeylines;
    public final List endKeylines;
    public final float startOffset;
    public final float endOffset;
    public final float[] startOffsets;
    public final float[] endOffsets;

    public KeylineState(KeylineArrangement initialState, ArrayList startKeylines, ArrayList endKeylines) {
        this.initialState = initialState;
        this.startKeylines = Collections.unmodifiableList(startKeylines);
        this.endKeylines = Collections.unmodifiableList(endKeylines);
        // Offset from the resting first keyline to the first keyline of the arrangement that
        // getFromEnd(1, startKeylines) picks; for example, locs 40 and 10 give 30.
        this.startOffset = ((KeylineArrangement) ShapeHelper.getFromEnd(1, startKeylines)).getFirstKeyline().loc - initialState.getFirstKeyline().loc;
        // Mirrors the start offset at the other edge: the resting last keyline minus the picked
        // end arrangement's last keyline.
        this.endOffset = initialState.getLastKeyline().loc - ((KeylineArrangement) ShapeHelper.getFromEnd(1, endKeylines)).getLastKeyline().loc;
        this.startOffsets = computeOffsets(this.startOffset, startKeylines, true);
        this.endOffsets = computeOffsets(this.endOffset, endKeylines, false);
    }

    /**
     * Entry 0 stays 0, and each later entry adds the step in first (start) or last (end) keyline
     * location divided by offset; the final entry is pinned to 1.0. Example: locs 0, 15, 30 with
     * offset 30 give 0, 0.5, 1.0.
     */
    public static float[] computeOffsets(float offset, ArrayList source, boolean isStart) {
        int n = source.size();
        float[] offsets = new float[n];
        for (int i = 1; i < n; i++) {
            KeylineArrangement p = (KeylineArrangement) source.get(i - 1);
            KeylineArrangement c = (KeylineArrangement) source.get(i);
            float diff = (isStart ? c.getFirstKeyline().loc - p.getFirstKeyline().loc : p.getLastKeyline().loc - c.getLastKeyline().loc) / offset;
            offsets[i] = (i == n - 1) ? 1.0f : offsets[i - 1] + diff;
        }
        return offsets;
    }

    /**
     * Moves the keyline at fromIndex to toIndex (counted after removal), then packs all keylines
     * edge to edge from startLoc, keeping mask, anchor and cutoff and marking indices
     * focalStart..focalEnd of the new order as focal.
     */
    public static KeylineArrangement moveKeyline(KeylineArrangement state, int fromIndex, int toIndex, float startLoc, int focalStart, int focalEnd, int carouselSize) {
        ArrayList items = new ArrayList<>(state.keylines);
        items.add(toIndex, (Keyline) items.remove(fromIndex));
        KeylineArrangementBuilder builder = new KeylineArrangementBuilder(state.itemSize, carouselSize);
        for (int i = 0; i < items.size(); i++) {
            Keyline item = (Keyline) items.get(i);
            float curWidth = item.maskedItemSize;
            boolean isFocused = i >= focalStart && i <= focalEnd;
            // Each centre is half the width past the running edge: widths 10 and 20 from startLoc
            // 0 give centres 5 and 20.
            builder.addKeyline(curWidth / 2.0f + startLoc, item.mask, curWidth, isFocused, item.isAnchor, item.cutoff, 0.0f, 0.0f);
            startLoc += item.maskedItemSize;
        }
        return builder.build();
    }

    /**
     * Shrinks each non-anchor keyline by an equal share of totalDistance and repacks them, leaving
     * anchors where they are and unfocused; fillRemainingStart starts packing at totalDistance and
     * records each move as a start shift, otherwise as an end shift.
     */
    public static KeylineArrangement resizeUnfocused(KeylineArrangement state, float totalDistance, int carouselSize, boolean fillRemainingStart, float maxSize) {
        List c;
        ArrayList oriKeylines = new ArrayList<>(c = state.keylines);
        float localItemSize;
        KeylineArrangementBuilder builder = new KeylineArrangementBuilder(localItemSize = state.itemSize, carouselSize);

        int locks = 0;
        for (Keyline cur : (List<Keyline>) c) {
            if (cur.isAnchor) {
                locks++;
            }
        }

        // Distance taken from each non-anchor keyline
        float averageDistance = totalDistance / (c.size() - locks);

        // Anchors do not advance this running edge, so only the resized keylines are packed
        // against each other.
        float keylineO = fillRemainingStart ? totalDistance : 0.0f;
        for (int i = 0; i < oriKeylines.size(); i++) {
            Keyline current = (Keyline) oriKeylines.get(i);
            if (current.isAnchor) {
                builder.addKeyline(current.locOffset, current.mask, current.maskedItemSize, false, true, current.cutoff, 0.0f, 0.0f);
            } else {
                boolean bl = i >= state.firstFocalIndex && i <= state.lastFocalIndex;
                // Example: totalDistance 30 with one anchor among three keylines takes 15 from
                // each of the others, so width 100 becomes 85, centred at 42.5 + 30 = 72.5 when
                // filling from the start.
                float newWidth = current.maskedItemSize - averageDistance;
                // The mask is 0 when the new width equals itemSize and 1 when it equals maxSize.
                float newMask = KeylineUtils.inverseLerp(newWidth, localItemSize, maxSize);
                float newLoc = newWidth / 2.0f + keylineO;
                float deltaToMove = Math.abs(newLoc - current.locOffset);
                float startShift = fillRemainingStart ? deltaToMove : 0.0f;
                float endShift = fillRemainingStart ? 0.0f : deltaToMove;
                builder.addKeyline(newLoc, newMask, newWidth, bl, false, current.cutoff, startShift, endShift);
                keylineO += newWidth;
            }
        }
        return builder.build();
    }

    /**
     * Returns the end arrangement chosen by getFromEnd(1, …), whose focal end padding shift
     * interpolate reads.
     */
    public final KeylineArrangement getEndKeyline() {
        return (KeylineArrangement) HashCombiner.getFromEnd(1, this.endKeylines);
    }

    /**
     * Inside the band between startBound and endBound it returns initialState; outside it, it
     * picks the start or end list and blends the two arrangements whose offset entries bracket the
     * mapped fraction.
     */
    public final KeylineArrangement interpolate(float scrollOffset, float containerSize, float contentSize) {
        float startBound = containerSize + this.startOffset;
        float endBound = contentSize - this.endOffset;
        float startMargin = this.getStartKeyline().getFocalKeyline().startPaddingShift;
        float endMargin = this.getEndKeyline().getFocalKeyline().endPaddingShift;
        // When the whole offset equals the focal keyline's padding shift, the band edge moves by
        // that shift as well.
        if (this.startOffset == startMargin) {
            startBound += startMargin;
        }
        if (this.endOffset == endMargin) {
            endBound -= endMargin;
        }
        float f1;
        List keylines;
        float[] offsets;
        if (scrollOffset < startBound) {
            f1 = EvaluatorUtils.mapRange(1.0f, 0.0f, containerSize, startBound, scrollOffset);
            keylines = this.startKeylines;
            offsets = this.startOffsets;
        } else if (scrollOffset > endBound) {
            f1 = EvaluatorUtils.mapRange(0.0f, 1.0f, endBound, contentSize, scrollOffset);
            keylines = this.endKeylines;
            offsets = this.endOffsets;
        } else {
            return this.initialState;
        }
        int n = keylines.size();
        float prevOffset = offsets[0];
        int index = 1;
        // Holds the fraction between the two steps and their indices
        float[] range;
        // Finds the first entry not below f1: offsets 0, 0.5, 1.0 with f1 0.75 stop at index 2,
        // giving fraction 0.5 between steps 1 and 2; if none matches, both steps are 0.
        while (true) {
            if (index >= n) {
                range = new float[]{0.0f, 0.0f, 0.0f};
                break;
            }
            float curOffset = offsets[index];
            if (f1 <= curOffset) {
                range = new float[]{EvaluatorUtils.mapRange(0.0f, 1.0f, prevOffset, curOffset, f1), index - 1, index};
                break;
            }
            index++;
            prevOffset = curOffset;
        }
        KeylineArrangement startKeyline = (KeylineArrangement) keylines.get((int) range[1]);
        KeylineArrangement endKeyline = (KeylineArrangement) keylines.get((int) range[2]);
        float fraction = range[0];

        // Blending needs matching item sizes and keyline counts, or IllegalArgumentException is
        // thrown.
        if (startKeyline.itemSize != endKeyline.itemSize) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
        }
        List sk = startKeyline.keylines;
        if (sk.size() != endKeyline.keylines.size()) {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
        }
        ArrayList interpolated = new ArrayList();
        for (int i = 0; i < sk.size(); i++) {
            Keyline start = (Keyline) sk.get(i);
            Keyline end = (Keyline) endKeyline.keylines.get(i);
            // Location, offset, mask and size are interpolated, and the remaining Keyline
            // arguments are false and zeros.
            float iO = EvaluatorUtils.lerp(start.loc, end.loc, fraction);
            float iOS = EvaluatorUtils.lerp(start.locOffset, end.locOffset, fraction);
            float iM = EvaluatorUtils.lerp(start.mask, end.mask, fraction);
            float iL = EvaluatorUtils.lerp(start.maskedItemSize, end.maskedItemSize, fraction);
            interpolated.add(new Keyline(iO, iOS, iM, iL, false, 0.0f, 0.0f, 0.0f));
        }
        // Focal indices are blended as integers with lerpInt; carousel size and item size come
        // from the start arrangement.
        int i = EvaluatorUtils.lerpInt(fraction, startKeyline.firstFocalIndex, endKeyline.firstFocalIndex);
        int j = EvaluatorUtils.lerpInt(fraction, startKeyline.lastFocalIndex, endKeyline.lastFocalIndex);
        int k = startKeyline.carouselSize;
        float l = startKeyline.itemSize;
        KeylineArrangement combined = new KeylineArrangement(l, interpolated, i, j, k);
        return combined;
    }

    /**
     * Returns the start arrangement chosen by getFromEnd(1, …), whose focal start padding shift
     * interpolate reads.
     */
    public final KeylineArrangement getStartKeyline() {
        return (KeylineArrangement) HashCombiner.getFromEnd(1, this.startKeylines);
    }
}
