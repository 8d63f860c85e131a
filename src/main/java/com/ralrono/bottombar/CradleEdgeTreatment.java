/*
 * Draws one edge of a shape with a cradle cut into it for a floating action button, appending
 * lines and arcs to a ShapePathBuilder. The cradle is centred at the given center plus
 * horizontalOffset. Its margin and button corner scale with interpolation, so at 0 they collapse.
 * A zero diameter, or a vertical offset at least as large as the cradle radius, leaves the edge
 * straight.
 */
package com.ralrono.bottombar;

import com.app.text.StringFormatter;
import com.library.shape.ShapePathBuilder;
import com.library.shape.ShapePathProvider;

public final class CradleEdgeTreatment extends ShapePathProvider implements Cloneable {
    public float fabCradleMargin;
    public float fabCradleRoundedCornerRadius;
    public float fabDiameter;
    /**
     * Scaled by interpolation before use; the setter rejects negatives, but the public field can
     * also be written directly.
     */
    public float cradleVerticalOffset;
    public float horizontalOffset;
    /**
     * -1 marks a round button; any other value counts as round only within 0.05 of half of
     * fabDiameter.
     */
    public float cornerRadius;

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePathBuilder path) {
        float diameter = this.fabDiameter;
        if (diameter == 0.0f) {
            path.lineTo(length, 0.0f);
            return;
        }
        float roundedCornerRadius = this.fabCradleRoundedCornerRadius;
        // Equals the rounded corner radius plus half the diameter, e.g. diameter 56 and corner 4
        // give 32.
        float cradleRadius = ((roundedCornerRadius * 2.0f) + diameter) / 2.0f;
        float margin = this.fabCradleMargin * interpolation;
        float cradleCenter = center + this.horizontalOffset;
        float verticalOffset = StringFormatter.subtractMultiplyAdd(1.0f, interpolation, cradleRadius, this.cradleVerticalOffset * interpolation);
        // If verticalOffset reached cradleRadius, inner would be at least outer and the square
        // root below would get a zero or negative argument, so the edge stays flat instead.
        if (verticalOffset / cradleRadius >= 1.0f) {
            path.lineTo(length, 0.0f);
            return;
        }
        float fabCorner = interpolation * this.cornerRadius;
        // A corner radius of -1 or half the diameter means the button is fully round.
        boolean roundFab = (this.cornerRadius == -1.0f) || (Math.abs((this.cornerRadius * 2.0f) - diameter) < 0.1f);
        // Non-round buttons widen the sweep by 1.75 degrees and ignore the computed vertical
        // offset.
        float extraAngle = roundFab ? 0.0f : 1.75f;
        if (!roundFab) {
            verticalOffset = 0.0f;
        }
        float outer = cradleRadius + margin;
        float inner = verticalOffset + margin;
        // Half the width where a circle of radius outer, whose centre lies inner away from the
        // edge line, crosses that line; e.g. outer 36 and inner 4 give sqrt(1296 - 16), about
        // 35.78.
        float halfChord = (float) Math.sqrt((outer * outer) - (inner * inner));
        float leftX = cradleCenter - halfChord;
        float rightX = cradleCenter + halfChord;
        // Each margin arc sweeps this angle; with halfChord 35.78 and inner 4 it is about 83.6,
        // giving arcAngle 6.4 for a round button.
        float degrees = (float) Math.toDegrees(Math.atan(halfChord / inner));
        float arcAngle = (90.0f - degrees) + extraAngle;
        path.lineTo(leftX, 0.0f);
        float marginDiameter = margin * 2.0f;
        float leftArcRight = leftX + margin;
        // The left margin arc starts at 270 degrees inside a box 2 * margin wide centred on leftX,
        // rounding the join between the flat edge and the cradle.
        path.addArc(leftX - margin, 0.0f, leftArcRight, marginDiameter, 270.0f, degrees);
        if (roundFab) {
            float cradleLeft = cradleCenter - cradleRadius;
            // A round cradle is a single arc of radius cradleRadius offset by verticalOffset,
            // sweeping 2 * arcAngle - 180 from 180 - arcAngle; with arcAngle 6.4 that is about
            // -167.2 degrees starting at 173.6.
            path.addArc(cradleLeft, (-cradleRadius) - verticalOffset, cradleCenter + cradleRadius, cradleRadius - verticalOffset, 180.0f - arcAngle, (arcAngle * 2.0f) - 180.0f);
        } else {
            // Otherwise the cradle is two corner arcs joined by a straight line, each arc sweeping
            // half of the round sweep, with fabCorner already scaled by interpolation.
            float cornerDiameter = fabCorner * 2.0f;
            float cradleLeft = cradleCenter - cradleRadius;
            path.addArc(cradleLeft, -(fabCorner + this.fabCradleRoundedCornerRadius), cradleLeft + (this.fabCradleRoundedCornerRadius + cornerDiameter), this.fabCradleRoundedCornerRadius + fabCorner, 180.0f - arcAngle, ((arcAngle * 2.0f) - 180.0f) / 2.0f);
            float cradleRight = cradleCenter + cradleRadius;
            path.lineTo(cradleRight - ((this.fabCradleRoundedCornerRadius / 2.0f) + fabCorner), this.fabCradleRoundedCornerRadius + fabCorner);
            path.addArc(cradleRight - (cornerDiameter + this.fabCradleRoundedCornerRadius), -(fabCorner + this.fabCradleRoundedCornerRadius), cradleRight, this.fabCradleRoundedCornerRadius + fabCorner, 90.0f, arcAngle + (-90.0f));
        }
        float rightArcLeft = rightX - margin;
        // Mirrors the left margin arc: it starts at 270 - degrees and sweeps degrees, so it ends
        // at 270 on the right side.
        path.addArc(rightArcLeft, 0.0f, rightX + margin, marginDiameter, 270.0f - degrees, degrees);
        path.lineTo(length, 0.0f);
    }

    public final void setCradleVerticalOffset(float cradleVerticalOffset) {
        // Zero is accepted; only negative offsets throw.
        if (cradleVerticalOffset < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    public CradleEdgeTreatment(int value) {
        super(value);
    }
}
