/*
 * Reads a text style's size, colors, shadow, style bits, letter spacing and font settings from a
 * style resource once, at construction, and then applies them to a TextPaint. The font is resolved
 * in stages. tryResolveFont tries a synchronous load of fontResourceId and a one-time parse of the
 * font XML, ensureTypeface supplies a fallback from the family name or the numeric family, and
 * loadFont starts an asynchronous load whose FontLoadCallback stores the result. The fields
 * fontResolved, fontLookupDone and typeface are shared by these calls, and once fontResolved is
 * set, later calls reuse the stored typeface without loading again. updateDrawState applies font,
 * color and shadow together.
 */
package com.app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import com.ralrono.styles.StyleAttrs;
import com.app.compat.FontFamilyStyleable;
import com.app.font.BundleUtils;
import com.ralrono.media.MediaUtils;
import com.app.resources.FontResourcesCallback;
import com.app.resources.FontResourcesLoader;
import com.app.styles.TextAppearanceStyleable;
import com.app.util.DateFormatter;

import org.xmlpull.v1.XmlPullParser;

/**
 * Represents the attributes of a text appearance. */
public final class TextAppearance {
    /**
     * Read as a dimension in pixels, 0 when unset, and always applied by applyFontToPaint.
     */
    public float textSize;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    /**
     * Records whether letter spacing was set at all. An explicit 0 is therefore still applied,
     * while an absent value leaves the paint's existing spacing alone.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public final String fontFamilyName;
    /**
     * Read only on API 26 and later; below that it stays null.
     */
    public String fontVariationSettings;
    /**
     * Numeric family selector used by ensureTypeface: 1 is sans-serif (also the value when unset),
     * 2 serif, 3 monospace, and anything else the default typeface.
     */
    public final int fontFamily;
    /**
     * Font resource id taken from the same attribute as fontFamilyName. A value of 0 means there
     * is none, which makes loadFont report the current typeface at once.
     */
    public final int fontResourceId;
    /**
     * Set once the font outcome is final, on success or failure. It is never cleared, so later
     * calls stop trying to load.
     */
    public boolean fontResolved = false;
    /**
     * Guards the XML font-family lookup in tryResolveFont so that it runs at most once, even when
     * it finds nothing.
     */
    public boolean fontLookupDone = false;
    /**
     * Current best typeface: a resolved font, or the ensureTypeface fallback until an asynchronous
     * load replaces it.
     */
    public Typeface typeface;


    public TextAppearance(Context context, int i) {
        // Attributes are read by index into the styleable arrays. The first array is recycled
        // before the second is obtained.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, TextAppearanceStyleable.textAppearance);
        this.textSize = typedArrayObtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = DateFormatter.getColorStateList(context, typedArrayObtainStyledAttributes, 3);
        DateFormatter.getColorStateList(context, typedArrayObtainStyledAttributes, 4);
        DateFormatter.getColorStateList(context, typedArrayObtainStyledAttributes, 5);
        this.textStyle = typedArrayObtainStyledAttributes.getInt(2, 0);
        this.fontFamily = typedArrayObtainStyledAttributes.getInt(1, 1);
        // Index 12 wins over 10 when both are present. The chosen index supplies both the resource
        // id and the family name.
        int i2 = typedArrayObtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResourceId = typedArrayObtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = typedArrayObtainStyledAttributes.getString(i2);
        typedArrayObtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = DateFormatter.getColorStateList(context, typedArrayObtainStyledAttributes, 6);
        this.shadowDx = typedArrayObtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = typedArrayObtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = typedArrayObtainStyledAttributes.getFloat(9, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(i, StyleAttrs.textAppearanceExtras);
        this.hasLetterSpacing = typedArrayObtainStyledAttributes2.hasValue(0);
        this.letterSpacing = typedArrayObtainStyledAttributes2.getFloat(0, 0.0f);
        // For the variation settings, index 3 wins over 1 when present.
        if (Build.VERSION.SDK_INT >= 26) {
            this.fontVariationSettings = typedArrayObtainStyledAttributes2.getString(!typedArrayObtainStyledAttributes2.hasValue(3) ? 1 : 3);
        }
        typedArrayObtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is null. It tries the family name with textStyle first, then
     * fontFamily; for example, fontFamily 2 with textStyle 1 gives Typeface.create(SERIF, 1). An
     * existing typeface is left unchanged.
     */
    public final void ensureTypeface() {
        String str;
        if (this.typeface == null && (str = this.fontFamilyName) != null) {
            this.typeface = Typeface.create(str, this.textStyle);
        }
        if (this.typeface == null) {
            int i = this.fontFamily;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i != 2) {
                if (i != 3) {
                    this.typeface = Typeface.DEFAULT;
                } else {
                    this.typeface = Typeface.MONOSPACE;
                }
            } else {
                this.typeface = Typeface.SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Delivers a typeface to the callback either at once or later. tryResolveFont runs first and
     * ensureTypeface fills a fallback if it fails, so typeface is set before any delivery. With no
     * font resource, or once the font is resolved, onRetrieved receives it synchronously (true).
     */
    public final void loadFont(Context context, com.app.font.FontRequestCallback callback) {
        if (!tryResolveFont(context)) {
            ensureTypeface();
        }
        int i = this.fontResourceId;
        if (i == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onRetrieved(this.typeface, true);
            return;
        }
        // Otherwise the resource loads asynchronously, and FontLoadCallback stores the result and
        // reports it with synchronous set to false.
        try {
            FontResourcesCallback fontResourcesCallback = new FontLoadCallback(this, callback);
            ThreadLocal threadLocal = FontResourcesLoader.typedValueCache;
            if (context.isRestricted()) {
                // A restricted context skips the load; failure code -4 is posted through the same
                // callback instead.
                fontResourcesCallback.postFailure(-4);
            } else {
                // Load font asynchronously
                FontResourcesLoader.getFont(context, i, new TypedValue(), 0, fontResourcesCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Both failure paths mark the font resolved, so later calls hand back the fallback
            // typeface instead of retrying. Reason 1 is used for a missing resource and -3 for any
            // other exception.
            this.fontResolved = true;
            callback.onRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            callback.onRetrievalFailed(-3);
        }
    }

    /**
     * Returns true when typeface holds a final font: already resolved, loaded synchronously, or
     * built from the font XML's family name. Returns false when there is no font resource or both
     * attempts fail, and typeface is then left unchanged.
     */
    public final boolean tryResolveFont(Context context) {
        int i = this.fontResourceId;
        if (this.fontResolved) {
            return true;
        }
        Typeface syncTypeface = null;
        if (i == 0) {
            return false;
        }

        ThreadLocal threadLocal = FontResourcesLoader.typedValueCache;
        // The synchronous attempt passes a null callback. It is skipped for a restricted context,
        // which leaves syncTypeface null.
        if (!context.isRestricted()) {
            // Try to load font synchronously
            syncTypeface = FontResourcesLoader.getFont(context, i, new TypedValue(), 0, null, false, true);
        }


        Typeface typefaceCreate = null;

        if (syncTypeface != null) {
            this.typeface = syncTypeface;
            this.fontResolved = true;
            return true;
        } else if (!this.fontLookupDone) {
            // Set before parsing, so an XML error or a missing family is not retried; after the
            // first call only the synchronous load is tried.
            this.fontLookupDone = true;
            Resources resources = context.getResources();

            String fontFamily = null;
            if (i != 0 && resources.getResourceTypeName(i).equals("font")) {
                try {
                    XmlPullParser xml = resources.getXml(i);
                    // Walks the XML to the first font-family start tag and reads its attribute at
                    // index 6 as a family name. Any Throwable is swallowed, which leaves
                    // fontFamily null.
                    while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                        if (xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals("font-family")) {
                            TypedArray typedArrayObtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xml), FontFamilyStyleable.fontFamily);
                            fontFamily = typedArrayObtainAttributes.getString(6);
                            typedArrayObtainAttributes.recycle();
                            break;
                        }
                        xml.next();
                    }
                } catch (Throwable th) {
                    // Ignored
                }
            }

            if (fontFamily != null) {
                Typeface typefaceCreate2 = Typeface.create(fontFamily, 0);
                // A result equal to Typeface.DEFAULT counts as no match, so an unknown name is not
                // treated as resolved. A match then gets textStyle applied.
                if (typefaceCreate2 != Typeface.DEFAULT) {
                    typefaceCreate = Typeface.create(typefaceCreate2, this.textStyle);
                }
            }
        }

        if (typefaceCreate != null) {
            this.typeface = typefaceCreate;
            this.fontResolved = true;
            return true;
        }

        return false;
    }

    /**
     * Applies the font first, then the text color and shadow color picked for the paint's
     * drawableState, each falling back to its list's default color. With no text color list a
     * fixed color is used, and with no shadow color list the shadow color is 0.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, com.app.font.FontRequestCallback callback) {
        applyFontAndLoad(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * If a final typeface is available, it is applied and nothing is loaded. Otherwise the
     * fallback is applied at once so the paint is usable now, and loadFont starts with a
     * PaintFontCallback that reapplies the real font to the same paint when it arrives.
     */
    public final void applyFontAndLoad(Context context, TextPaint textPaint, com.app.font.FontRequestCallback callback) {
        if (tryResolveFont(context) && this.fontResolved && this.typeface != null) {
            applyFontToPaint(context, textPaint, this.typeface);
        } else {
            ensureTypeface();
            applyFontToPaint(context, textPaint, this.typeface);
            loadFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // Uses the configuration-adjusted typeface when adjustTypeface returns one; otherwise it
        // uses the typeface passed in.
        Typeface adjustedTypeface = BundleUtils.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (adjustedTypeface != null) {
            typeface = adjustedTypeface;
        }
        textPaint.setTypeface(typeface);
        // Fake the requested styles that the typeface itself lacks
        int style = (~typeface.getStyle()) & this.textStyle;
        // Only the textStyle bits the typeface lacks are faked. For example, textStyle 3 with a
        // bold-only typeface (style 1) gives 3 & ~1 = 2, so fake bold stays off and the text is
        // skewed by -0.25.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (Build.VERSION.SDK_INT >= 26) {
            MediaUtils.setFontVariation(textPaint, this.fontVariationSettings);
        }
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
