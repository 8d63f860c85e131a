/*
 * Serves two separate jobs, one for each constructor, and both share the same untyped fields. In
 * drawing mode, the TextProcessor callbacks build one RectF per text line by uniting word
 * rectangles, draw its scaled bounds on a Canvas, and publish that rect to the page view's bounds.
 * In parsing mode, a default-appearance string is tokenized: operands pile up until an operator
 * appears, the Tf operator sets the font name, font and size, and the g, rg and k operators set a
 * color. The callbacks cast the fields to their drawing-mode types, so they work only on an
 * instance built with the first constructor.
 */
package com.ralrono.pdfview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.dortalor.android.control.PageView
import com.dortalor.android.control.TextWord
import com.dortalor.android.libpdf.TextProcessor
import com.tom_roush.pdfbox.contentstream.operator.Operator
import com.tom_roush.pdfbox.cos.COSArray
import com.tom_roush.pdfbox.cos.COSBase
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.cos.COSNumber
import com.tom_roush.pdfbox.cos.COSString
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser
import com.tom_roush.pdfbox.pdmodel.PDResources
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import kotlin.jvm.internal.Ref

/**
 * 收集文字外观属性，或在画布上标出每一行文字的范围
 */
class TextAppearanceParser: TextProcessor {

    /**
     * Holds a PageView in drawing mode and the font's COSName in parsing mode.
     */
    lateinit var   pageView:Any
    /**
     * Holds a Canvas in drawing mode and the font found in the resources in parsing mode.
     */
    lateinit var  canvas: Any
    /**
     * Stays 12 unless set; in drawing mode it scales every edge of a line rect, and in parsing
     * mode it takes the Tf size.
     */
    var  fontSize: Float=12F
    /**
     * Holds a Paint in drawing mode and a PDColor after a color operator in parsing mode; it is
     * null until one of these is set.
     */
    var  paint: Any? = null
      /**
       * Holds the shared ObjectRef<RectF?> in drawing mode and the PDResources in parsing mode.
       */
      var lineRect:Any

    ///在画布上绘制每一行文字的范围
    constructor(obj: Ref.ObjectRef<RectF?>, pageViewParent:PageView, canvas: Canvas, fontSize: Float, paint: Paint)  {
        // The reference itself is kept, so the caller reads the current line rect through the same
        // ObjectRef.
        lineRect=obj
        this.pageView=pageViewParent
    this.canvas=canvas
        this.fontSize=fontSize
        this.paint=paint
    }

    ///从默认外观字符串中读取字体、字号和颜色
    constructor (defaultAppearance: COSString?, resources:PDResources?){
        if (defaultAppearance == null) {
            throw IllegalArgumentException("/DA is a required entry. Please set a default appearance first.")
        }
        if (resources == null) {
            throw IllegalArgumentException("/DR is a required entry")
        }
        lineRect= resources
        val daResources = resources
        val parser = defaultAppearance.bytes
        val arguments = ArrayList<COSBase>()
        // parseNextToken returns null at the end of the bytes, which ends the loop.
        var parser2 = PDFStreamParser(parser)
        var token: Any? = parser2.parseNextToken()
        while (token !== null) {
            if (token is Operator) {
                val value = token.name
                if ("Tf"== value) {
                    // Only the first two operands are read, and a Tf whose operands are not a name
                    // and a number is skipped without an error.
                    if (arguments.size < 2) {
                        throw IOException("Missing operands for set font operator " + Arrays.toString(arguments.toArray()))
                    }
                    val fontOperand = arguments.get(0)
                    val sizeOperand = arguments.get(1)
                    if (fontOperand is COSName && sizeOperand is COSNumber) {
                        val fontName: COSName = fontOperand
                        val font1 = daResources.getFont(fontName)
                        var size: Float = sizeOperand.floatValue()
                        if (font1 == null) {
                            throw IOException("Could not find font: /" + fontName.name)

                        } else {
                            this.pageView=fontName
                            this.canvas= font1
                            this.fontSize =size
                        }
                    }
                } else if ("g"== value) {
                    // g, rg and k share one handler because the operand count, not the operator,
                    // picks the color space.
                    setNonStrokingColor(arguments)
                } else if ("rg"== value) {
                    setNonStrokingColor(arguments)
                } else if ("k"== value) {
                    setNonStrokingColor(arguments)
                }
                // The list is cleared after every operator, including unknown ones, so operands
                // never carry over; for "/Helv 12 Tf 0 g" the Tf sees [Helv, 12] and the g sees
                // only [0].
                arguments.clear()


            } else {
                arguments.add(token as COSBase)
            }
            token = parser2.parseNextToken()
        }
    }

    fun setNonStrokingColor(arguments: java.util.ArrayList<COSBase>) {
        val space:   PDColorSpace
        // The operand count picks the color space: 1 gives gray, 3 gives RGB. Four operands are
        // CMYK, which this PDFBox has no space for, so they are converted to RGB.
        when (arguments.size) {
            1 -> space = PDDeviceGray.INSTANCE
            3 -> space = PDDeviceRGB.INSTANCE
            4 -> {
                val cmyk = COSArray().apply { addAll(arguments) }.toFloatArray()
                // Each RGB channel is (1 - C/M/Y) * (1 - K); for C=0, M=1, Y=0, K=0 this gives (1,
                // 0, 1).
                this.paint = PDColor(FloatArray(3) { (1 - cmyk[it]) * (1 - cmyk[3]) }, PDDeviceRGB.INSTANCE)
                return
            }
            else -> throw IOException(
                "Missing operands for set non stroking color operator " + Arrays.toString(
                    arguments.toArray()
                )
            )
        }

        val vals = COSArray()
        vals.addAll(arguments)
        this.paint= PDColor(vals, space)
    }
    /**
     * A fresh empty rect is published to the bounds as the same object, so the unions made later
     * in onWord show up there as well.
     */
    override fun onStartLine() {
        (lineRect as Ref.ObjectRef<RectF?>).element=RectF()
         (pageView as PageView).pageViewExt.bounds=(lineRect as Ref.ObjectRef<RectF?>).element
    }

    override fun onEndLine() {
        // Before any line has started the element is null and nothing happens; an empty rect skips
        // drawing but is still published.
        if ((lineRect as Ref.ObjectRef<RectF?>).element==null)return
        if (!(lineRect as Ref.ObjectRef<RectF?>).element!!.isEmpty) {
         (canvas as Canvas).drawRect(
                (lineRect as Ref.ObjectRef<RectF?>).element!!.left *fontSize,  ((lineRect as Ref.ObjectRef<RectF?>).element!!.top *fontSize),  ((lineRect as Ref.ObjectRef<RectF?>).element!!.right *fontSize),  (((lineRect as Ref.ObjectRef<RectF?>).element!!.bottom)*fontSize),
                 this.paint as Paint
            )
        }

        (pageView as PageView).pageViewExt.bounds=(lineRect as Ref.ObjectRef<RectF?>).element
    }
    /**
     * Resets exactly as a line start does, so a page without lines ends with an empty rect in the
     * bounds.
     */
    override fun onNoLine() {
        (lineRect as Ref.ObjectRef<RectF?>).element=RectF()
        (pageView as PageView).pageViewExt.bounds=(lineRect as Ref.ObjectRef<RectF?>).element
     }
    override fun onWord(word: TextWord) {
        if (word != null) {
          // A word arriving while no line rect exists is ignored; otherwise union grows the rect
          // to cover the word.
          if( (lineRect as Ref.ObjectRef<RectF?>).element!=null)
           (lineRect as Ref.ObjectRef<RectF?>).element!!.union(word)
        }
    }
}
