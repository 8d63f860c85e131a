/*
 * Non-stroking color operators: variant picks the operator name and, for the device variants,
 * which device color space becomes the non-stroking space before the base class reads the
 * components.
 */
package com.app.operators;

import com.app.color.ColorSpace;
import com.app.contentstream.OperatorContext;
import com.app.pdfobjects.PdfName;

import java.io.IOException;
import java.util.List;

public final class NonStrokeColorOperator extends ColorOperator {
    public final int variant;

    public NonStrokeColorOperator(int i) {
        // Kind 0 makes every base-class read and write go to the non-stroking space and color.
        super(0);
        this.variant = i;
    }

    @Override
    public final String getOperatorName() {
        // Variant 0 is scn, 1 is k, 2 is g, and any other value is rg.
        switch (this.variant) {
            case 0:
                return "scn";
            case 1:
                return "k";
            case 2:
                return "g";
            default:
                return "rg";
        }
    }

    @Override
    public void setColorOperands(OperatorContext context, List list) throws IOException {
        switch (this.variant) {
            case 1: {
                // The space must be installed before delegating, because the base method counts
                // the needed operands from it: DeviceCMYK requires four.
                ColorSpace colorSpace = this.context.resources.getColorSpace(PdfName.DEVICE_CMYK, false);
                this.context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                super.setColorOperands(context, list);
                return;
            }
            case 2: {
                // DeviceGray requires one component.
                ColorSpace colorSpace = this.context.resources.getColorSpace(PdfName.DEVICE_GRAY, false);
                this.context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                super.setColorOperands(context, list);
                return;
            }
            case 3: {
                // DeviceRGB requires three components.
                ColorSpace colorSpace = this.context.resources.getColorSpace(PdfName.DEVICE_RGB, false);
                this.context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                super.setColorOperands(context, list);
                return;
            }
            default:
                // Variant 0 keeps whatever non-stroking space the graphics state already holds.
                super.setColorOperands(context, list);
                return;
        }
    }
}
