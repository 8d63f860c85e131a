// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of Word
// 2007 files (docx, dotx, dotm), whose paragraphs and tables Apache POI's XWPF reads.
package com.dortalor.pdfreader.xs.fc.doc;

import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import java.io.File;

public class DOCXReader extends AbstractReader {
    public DOCXReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        DocumentModel model = new DocumentModel(MainConstant.APPLICATION_TYPE_WP);
        DocumentModel.Part body = model.addPart(file.getName());
        try (XWPFDocument document = new XWPFDocument(OPCPackage.open(file, PackageAccess.READ))) {
            for (IBodyElement element : document.getBodyElements()) {
                checkAbort();
                if (element instanceof XWPFParagraph) {
                    body.texts.add(cleanParagraph(((XWPFParagraph) element).getText()));
                } else if (element instanceof XWPFTable) {
                    // A table shows as one line a row, its cells split by tabs.
                    for (XWPFTableRow row : ((XWPFTable) element).getRows()) {
                        StringBuilder line = new StringBuilder();
                        for (XWPFTableCell cell : row.getTableCells()) {
                            if (line.length() > 0) {
                                line.append('\t');
                            }
                            line.append(cleanParagraph(cell.getText()));
                        }
                        body.texts.add(line.toString());
                    }
                } else if (element instanceof XWPFSDT) {
                    body.texts.add(cleanParagraph(((XWPFSDT) element).getContent().getText()));
                }
            }
        }
        return model;
    }
}
