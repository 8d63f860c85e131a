/*
 * Stroking color operators: variant selects the operator name and, for the device variants, which
 * device color space is installed as the stroking space before the base class reads the
 * components.
 */
package com.app.operators;

import com.app.color.ColorSpace;
import com.app.contentstream.OperatorContext;
import com.app.pdfobjects.PdfName;

import java.io.IOException;
import java.util.List;

public final class StrokeColorOperator extends ColorOperator {
    public final int variant;

    public StrokeColorOperator(int i) {
        // Kind 1 routes every base-class read and write to the stroking space and color.
        super(1);
        this.variant = i;
    }

    @Override
    public final String getOperatorName() {
        // Variant 0 is SCN, 1 is K, 2 is G, and any other value is RG.
        switch (this.variant) {
            case 0:
                return "SCN";
            case 1:
                return "K";
            case 2:
                return "G";
            default:
                return "RG";
        }
    }

    @Override
    public void setColorOperands(OperatorContext context, List list) throws IOException {
        switch (this.variant) {
            case 1: {
                // Set before delegating because the base method checks the operand count against
                // this space; K therefore needs four operands.
                ColorSpace colorSpace = this.context.resources.getColorSpace(PdfName.DEVICE_CMYK, false);
                this.context.getGraphicsState().strokingColorSpace = colorSpace;
                super.setColorOperands(context, list);
                return;
            }
            case 2: {
                // G therefore needs one operand.
                ColorSpace colorSpace = this.context.resources.getColorSpace(PdfName.DEVICE_GRAY, false);
                this.context.getGraphicsState().strokingColorSpace = colorSpace;
                super.setColorOperands(context, list);
                return;
            }
            case 3: {
                // RG therefore needs three operands.
                ColorSpace colorSpace = this.context.resources.getColorSpace(PdfName.DEVICE_RGB, false);
                this.context.getGraphicsState().strokingColorSpace = colorSpace;
                super.setColorOperands(context, list);
                return;
            }
            default:
                // Variant 0 uses the stroking space already set in the graphics state.
                super.setColorOperands(context, list);
                return;
        }
    }
}
