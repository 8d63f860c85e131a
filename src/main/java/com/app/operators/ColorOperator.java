/*
 * Handles a content-stream color operator whose operands are color components: it takes the
 * stroking or non-stroking color space from the current graphics state, checks the operand count
 * against it, wraps the operands in a PdfArray and stores the resulting ColorSpaceValue as the
 * current color of the same kind. Subclasses may install a device space first and then delegate
 * here.
 */
package com.app.operators;

import com.app.color.ColorSpace;
import com.app.color.ColorSpaceValue;
import com.app.contentstream.OperatorBase;
import com.app.contentstream.OperatorContext;
import com.app.pdfobjects.PdfArray;
import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;

import java.io.IOException;
import java.util.List;

public class ColorOperator extends OperatorBase {
    // 0 sets the non-stroking color, anything else the stroking color.
    public final int kind;

    public ColorOperator(int i) {
        super();
        this.kind = i;
    }

    @Override
    public String getOperatorName() {
        switch (this.kind) {
            case 0:
                return "sc";
            default:
                return "SC";
        }
    }

    @Override
    public void setColorOperands(OperatorContext context, List list) throws IOException {
        ColorSpace colorSpace;
        int i = this.kind;
        if (i != 0) {
            colorSpace = this.context.getGraphicsState().strokingColorSpace;
        } else {
            colorSpace = this.context.getGraphicsState().nonStrokingColorSpace;
        }
        // A space with three components needs at least three operands; fewer throw
        // MissingOperandException, while extra operands stay in the array.
        if (list.size() < colorSpace.getNumberOfComponents()) {
            throw new MissingOperandException(context, list);
        }
        // When areOperandsValid returns false, the method returns and the current color stays as
        // it was.
        if (OperatorBase.areOperandsValid(list)) {
            PdfArray pdfArray = new PdfArray();
            // The array gets its own item list holding the same operand objects as list.
            pdfArray.items.addAll(list);
            ColorSpaceValue colorSpaceValue = new ColorSpaceValue(pdfArray, colorSpace);
            int i2 = this.kind;
            if (i2 != 0) {
                this.context.getGraphicsState().strokingColor = colorSpaceValue;
            } else {
                this.context.getGraphicsState().nonStrokingColor = colorSpaceValue;
            }
            return;
        }
    }
}
