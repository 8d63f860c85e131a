/*
 * Value holder for a stroke's color, thickness and point list in final fields. Equality and
 * hashing cover all three fields, and a copy helper can replace the color or the thickness.
 */
package com.ralrono.pdfview;

import com.app.helpers.ShapeHelper;

import java.util.List;

public final class SignatureDrawer {
    public final int color;
    public final List points;
    public final int thickness;

    public SignatureDrawer(int color, int thickness, List points) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(points, "points");
        this.color = color;
        this.thickness = thickness;
        this.points = points;
    }

    // Bit 1 of mask keeps the current color, bit 2 keeps the current thickness.
    public static SignatureDrawer copy(SignatureDrawer drawer, int color, int thickness, int mask) {
        // Example: mask 1 keeps the old color and takes the new thickness, and mask 3 keeps both,
        // giving an equal copy. The same points list reference is reused in every case.
        int newColor = (mask & 1) != 0 ? drawer.color : color;
        int newThickness = (mask & 2) != 0 ? drawer.thickness : thickness;
        List points = drawer.points;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(points, "points");
        return new SignatureDrawer(newColor, newThickness, points);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignatureDrawer)) {
            return false;
        }
        SignatureDrawer signatureDrawer = (SignatureDrawer) obj;
        if (this.color != signatureDrawer.color) {
            return false;
        }
        if (this.thickness != signatureDrawer.thickness) {
            return false;
        }
        // Points compare with the list's own equals, so two drawers are equal only when their
        // points are equal and in the same order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.points, signatureDrawer.points);
    }

    @Override
    public final int hashCode() {
        // Combines color, thickness and points, the same three fields that equals compares.
        return this.points.hashCode() + ShapeHelper.hashScale(this.thickness, Integer.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        return "SignatureDrawer(color=" + this.color + ", thickness=" + this.thickness + ", points=" + this.points + ")";
    }
}
