/*
 * Builds the context a view should use from its attributes. If materialThemeOverlay resolves to 0,
 * or the context is already a d whose a equals that resource, the context comes back unchanged.
 * Otherwise it is wrapped in a d with that resource, then in one more d per extra attribute in
 * attrResIds that resolves. Last, android:theme, or the app theme attribute when that is 0, is
 * applied to the outermost theme.
 */
package com.dortalor.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.ralrono.l.d;

public abstract class ThemeOverlayHelper {

    /**
     * Index 0 is android:theme and index 1 the app's theme attribute, read in that order below.
     */
    public static final int[] ATTRS_THEME =
            new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_OVERLAY_ATTRS =
            new int[] {R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attr, int def, int res) {
        return wrapWithOverlays(context, attr, def, res, new int[0]);
    }

    public static Context wrapWithOverlays(
            Context context, AttributeSet attr, int def, int res, int[] attrResIds) {
        // Try to resolve a material theme
        int themeResId = 0;
        boolean openForDialog = context instanceof d;

        TypedArray a = context.obtainStyledAttributes(attr, MATERIAL_OVERLAY_ATTRS, def, res);
        themeResId = a.getResourceId(0, 0);
        a.recycle();

        if (themeResId == 0 || openForDialog && ((d) context).a == themeResId) {
            return context;
        }

        // Make a context wrapper
        Context wrappedContext = new d(context, themeResId);

        if (attrResIds.length > 0) {
            // Attempt to resolve theme overlays
            int[] ids = new int[attrResIds.length];
            // Read from the original context, not the wrapper built above.
            a = context.obtainStyledAttributes(attr, attrResIds, def, res);
            for (int i = 0; i < attrResIds.length; i++) {
                ids[i] = a.getResourceId(i, 0);
            }

            a.recycle();

            // Add any theme overlays that resolved a value
            for (int id : ids) {
                // Example: three attributes resolving to x, 0 and y add two wrappers, y outermost.
                if (id != 0) {
                    // This overlay resolved
                    wrappedContext = new d(wrappedContext, id);
                }
            }
        }

        // Find any themeOverlay or theme attributes
        a = context.obtainStyledAttributes(attr, ATTRS_THEME);
        int themeOverlayResId = a.getResourceId(0, 0);
        int themeAttrResId = a.getResourceId(1, 0);
        a.recycle();

        // Apply any theme overlays first, then the theme if there is one.
        if (themeOverlayResId == 0) {
            themeOverlayResId = themeAttrResId;
        }

        if (themeOverlayResId != 0) {
            // With force true the style's values replace any already set in the wrapper's theme.
            wrappedContext.getTheme().applyStyle(themeOverlayResId, true);
        }

        return wrappedContext;
    }

}
