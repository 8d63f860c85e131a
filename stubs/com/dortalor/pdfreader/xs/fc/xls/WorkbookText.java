// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the cells of each
// sheet of a workbook as the sheet shows them (formatted, formulas by their last result).
package com.dortalor.pdfreader.xs.fc.xls;

import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.AbortReaderError;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.util.ArrayList;
import java.util.List;

final class WorkbookText {
    private WorkbookText() {
    }

    static DocumentModel read(Workbook workbook, AbstractReader reader) throws AbortReaderError {
        DocumentModel model = new DocumentModel(MainConstant.APPLICATION_TYPE_SS);
        DataFormatter formatter = new DataFormatter();
        formatter.setUseCachedValuesForFormulaCells(true);
        for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
            Sheet sheet = workbook.getSheetAt(s);
            DocumentModel.Part part = model.addPart(sheet.getSheetName());
            // Rows and cells keep their places from A1, blank ones included, up to the last used.
            int lastRow = sheet.getLastRowNum();
            if (sheet.getPhysicalNumberOfRows() == 0) {
                lastRow = -1;
            }
            for (int r = 0; r <= lastRow; r++) {
                if (reader.isAborted()) {
                    throw new AbortReaderError("read aborted");
                }
                Row row = sheet.getRow(r);
                List<String> cells = new ArrayList<>();
                if (row != null) {
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        cells.add(formatter.formatCellValue(row.getCell(c)));
                    }
                }
                part.rows.add(cells);
            }
        }
        return model;
    }
}
