// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of Excel
// 2007 workbooks (xlsx, xltx, xltm, xlsm), whose sheets Apache POI's XSSF reads.
package com.dortalor.pdfreader.xs.fc.xls;

import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;

public class XLSXReader extends AbstractReader {
    public XLSXReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(OPCPackage.open(file, PackageAccess.READ))) {
            return WorkbookText.read(workbook, this);
        }
    }
}
