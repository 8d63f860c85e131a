package com.dortalor.android.control;

/**
 * Enum class representing various PDF annotation types supported by the library.
 *
 * <p>Each annotation type corresponds to a specific PDF annotation subtype as defined in the
 * PDF specification. This enum allows easy identification and mapping of annotation types
 * used in the application.</p>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * AnnotationType type = AnnotationType.TYPE_HIGHLIGHT;
 * int code = type.code;
 * }</pre>
 */
public enum AnnotationType
{
    /**
     * Declaration order must keep each ordinal equal to its code. Annotation indexes values() with
     * the code, and ReaderModeSwitchMap hard-codes ordinals such as 8, 15 and 28.
     */
    TYPE_TEXT(0), //annotation type "Text"
    TYPE_LINK(1), //annotation type "Link"
    TYPE_FREE_TEXT(2), //annotation type "FreeText"
    TYPE_LINE(3), //annotation type "Line"
    TYPE_SQUARE(4), //annotation type "Square"
    TYPE_CIRCLE(5), //annotation type "Circle"
    TYPE_POLYGON(6), //annotation type "Polygon"
    TYPE_POLY_LINE(7), //annotation type "PolyLine"
    TYPE_HIGHLIGHT(8), //annotation type "Highlight"
    TYPE_UNDERLINE(9), //annotation type "Underline"
    TYPE_SQUIGGLY(10), //annotation type "Squiggly"
    TYPE_STRIKE_OUT(11), //annotation type "StrikeOut"
    TYPE_REDACT(12), //annotation type "Redact"
    TYPE_STAMP(13), //annotation type "Stamp"
    TYPE_CARET(14), //annotation type "Caret"
    TYPE_INK(15), //annotation type "Ink"
    TYPE_POPUP(16), //annotation type "Popup"
    TYPE_FILE_ATTACHMENT(17), //annotation type "FileAttachment"
    TYPE_SOUND(18), //annotation type "Sound"
    TYPE_MOVIE(19), //annotation type "Movie"
    TYPE_RICH_MEDIA(20), //annotation type "RichMedia"
    TYPE_WIDGET(21), //annotation type "Widget"
    TYPE_SCREEN(22), //annotation type "Screen"
    TYPE_PRINTER_MARK(23), //annotation type "PrinterMark"
    TYPE_TRAP_NET(24), //annotation type "TrapNet"
    TYPE_WATERMARK(25), //annotation type "Watermark"
    TYPE_3D(26), //annotation type "3D"
    TYPE_PROJECTION(27), //annotation type "Projection"
    TYPE_INK_SIGNATURE(28), //annotation type "InkSignature"
    /**
     * Declared last, so its ordinal is 29 even though its code is -1. ReaderModeSwitchMap indexes
     * it at 29, so a constant added before it moves that slot too.
     */
    TYPE_UNKNOWN(-1); //unknown annotation type

    /**
     * The integer code corresponding to the PDF annotation type.
     */
    public final int code;

    /**
     * Private constructor to initialize the enum with its PDF annotation type code.
     *
     * @param code The integer code corresponding to the PDF annotation type.
     */
    private AnnotationType(int code) {
        this.code = code;
    }
}
