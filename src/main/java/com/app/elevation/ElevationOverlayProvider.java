package com.app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.app.colors.ViewUtils;
import com.app.graphics.ColorTools;
import com.app.theme.CloseableUtils;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * Utility class that calculates surface colors with overlay for a given elevation value.
 */
public final class ElevationOverlayProvider {
    /**
     * 5.1 is 2% of 255 and rounds to 5. That alpha, out of 255, is used for the accent tint layer.
     */
    public static final int MAX_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);
    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;
    public final boolean elevationOverlayEnabled;
    public final int accentColor;

    public ElevationOverlayProvider(Context context) {
        this.elevationOverlayEnabled = CloseableUtils.getAttrBoolean(context, false, R.attr.elevationOverlayEnabled);
        this.overlayColor = ViewUtils.getAttrColorOr(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ViewUtils.getAttrColorOr(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ViewUtils.getAttrColorOr(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Calculates an elevation overlay if necessary and returns the resulting color. If no overlay
     * should be calculated, this returns the provided color unaltered.
     */
    public final int compositeOverlay(float elevation, int backgroundColor) {
        // Only a background whose opaque form equals colorSurface gets an overlay. Any other color
        // passes through unchanged, as does every color when the attribute is off.
        if (!elevationOverlayEnabled || ColorTools.setAlpha(backgroundColor, 255) != surfaceColor) {
            return backgroundColor;
        }

        float overlayAlphaPercent = 0;
        // Zero or negative density or elevation keeps the alpha at 0. Example: elevation 6 at
        // density 2 gives ln(1 + 3) × 4.5 + 2 ≈ 8.24, so the alpha is about 0.082.
        if (!(displayDensity <= 0) && !(elevation <= 0)) {
            // Calculate overlay alpha percentage based on logarithmic function of
            // elevation.
            overlayAlphaPercent = ((float) Math.log1p(elevation / displayDensity) * 4.5f + 2) / 100;
        }
        // The cap is reached only when log1p(elevation / density) exceeds about 21.8.
        overlayAlphaPercent = Math.min(overlayAlphaPercent, 1);
        // The alpha is saved before compositing onto the opaque background and put back at the
        // end, so a translucent surface stays translucent.
        int backgroundAlpha = Color.alpha(backgroundColor);

        // Composite the overlay color and background color.
        int compositeColor = ViewUtils.withAlpha(overlayAlphaPercent, ColorTools.setAlpha(backgroundColor, 255), overlayColor);

        // Tint with the accent color once an overlay is applied.
        if (overlayAlphaPercent > 0 && accentColor != Color.TRANSPARENT) {
            // The accent is laid over at alpha 5, and only when an overlay exists.
            compositeColor =
                    ColorTools.composite(ColorTools.setAlpha(accentColor, MAX_OVERLAY_ALPHA), compositeColor);
        }

        // Keep the original background alpha.
        compositeColor = ColorTools.setAlpha(compositeColor, backgroundAlpha);

        return compositeColor;
    }
}
