/*
 * Thin static wrappers over ImageDecoder settings and TypefaceSpan construction; both of these
 * APIs need API level 28 or later.
 */
package com.dortalor.pdf.reader.animation;

import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class GraphicsUtils {
    public static void setDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }

    public static void castToSource(Object obj) {
        // Its only effect is a ClassCastException when obj is not an ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }
}
