/*
 * Abstract base for building Android Typefaces. Subclasses provide creation from font entries or a
 * font family entry, plus the onResult and onFailure callbacks. The base class loads a font by
 * copying a stream or resource into a temp file, and picks the closest font entry for a style.
 */
package com.ralrono.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.app.files.FontFileUtils;
import com.app.font.FontEntry;
import com.app.fontfamily.FontFamilyEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.app.metrics.MetricsBuilder;
import com.app.style.StyleExtractor;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.jvm.internal.impl.renderer.b;
import kotlin.reflect.jvm.internal.impl.renderer.c;

public abstract class TypefaceCreator {
    public TypefaceCreator() {
        new ConcurrentHashMap<>();
    }

    public static float lerp(float start, float end, float fraction) {
        // Returns start at fraction 0 and end at fraction 1, so lerp(10, 20, 0.25) = 5 + 7.5 =
        // 12.5. Fractions outside 0 to 1 extrapolate.
        return (end * fraction) + ((1.0f - fraction) * start);
    }

    public static b createRendererOptions(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "changeOptions");
        c options = new c();
        function1.invoke(options);
        // Set after the callback runs, so the callback cannot leave a_3 false.
        options.a_3 = true;
        return new b(options);
    }

    public abstract Typeface createFromFontFamilyFiles(Context context, FontEntry[] fonts, int i);

    public abstract Typeface createFromFontInfo(Context context, FontFamilyEntry familyEntry, Resources resources, int i);

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File file = FontFileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyStreamToFile(inputStream, file)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // Once the temp file exists, this finally deletes it on every path, after
            // createFromFile has read it.
            file.delete();
        }
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resId, String path, int style) {
        File file = FontFileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            // Follows the same temp-file route as createFromInputStream, copying the resource
            // resId instead of a stream.
            if (!FontFileUtils.copyResourceToFile(file, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontEntry findBestFont(int i, FontEntry[] fonts) {
        new StyleExtractor(13);
        // Bit 0 of i asks for bold (weight 700, otherwise 400) and bit 1 asks for italic.
        int targetWeight = (i & 1) == 0 ? 400 : 700;
        boolean italic = (i & 2) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry font : fonts) {
            // Lower is closer: weight distance counts double, an italic mismatch adds one.
            int score = (Math.abs(font.weight - targetWeight) * 2) + (font.italic == italic ? 0 : 1);
            // The strict comparison keeps the earliest font on a tie. With i = 3, a 700 non-italic
            // font scores 1 and beats a 600 italic font scoring 200. An empty array returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public abstract void onFailure(Throwable throwable);

    public abstract void onResult(MetricsBuilder metricsBuilder);

    public TypefaceCreator(int i) {}
}
