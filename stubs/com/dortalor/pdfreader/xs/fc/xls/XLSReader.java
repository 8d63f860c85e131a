// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of Excel 97
// workbooks (xls, xlt), whose sheets Apache POI's HSSF reads.
package com.dortalor.pdfreader.xs.fc.xls;

import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.File;

public class XLSReader extends AbstractReader {
    public XLSReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem(file, true);
             HSSFWorkbook workbook = new HSSFWorkbook(fs.getRoot(), true)) {
            return WorkbookText.read(workbook, this);
        }
    }
}
