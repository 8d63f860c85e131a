/*
 * Immutable snapshot of an annotation's text and stroke styling that compares by value. Equality
 * and hashing are written by hand because the generated versions would compare the strokeColor
 * array by reference.
 */
package com.dortalor.android.libpdf

data class PDFAnnotationData(
    val textSize: Int,
    val textColor: Int,
    val strokeSize: Float,
    val strokeColor: FloatArray,
    val contents: String,
    val type:Int,
    val maxWidth: Float = 0f,
    val maxHeight: Float = 0f,
){
    fun getThicknessValue(): Int {
        // Type 28 reports thickness as a percentage of maxWidth
        return if (type == 28) {
            // A non-positive maxWidth falls back to 100, so strokeSize 5 gives 5 rather than
            // dividing by zero; toInt truncates, so 5 over 30 gives 16.
            val w = if (maxWidth <= 0f) 100f else maxWidth
            ((strokeSize / w) * 100).toInt()
        } else {
            textSize
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != PDFAnnotationData::class.java) return false

        other as PDFAnnotationData
        return textSize == other.textSize &&
                textColor == other.textColor &&
                strokeSize == other.strokeSize &&
                type == other.type &&
                maxWidth == other.maxWidth &&
                maxHeight == other.maxHeight &&
                strokeColor.contentEquals(other.strokeColor) &&
                contents == other.contents
    }

    /**
     * Mixes the same eight fields that equals checks, using the array's contents for strokeColor,
     * so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = textSize
        result = 31 * result + textColor
        result = 31 * result + strokeSize.hashCode()
        result = 31 * result + type
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + maxHeight.hashCode()
        result = 31 * result + strokeColor.contentHashCode()
        result = 31 * result + contents.hashCode()
        return result
    }
}
