// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of PDF
// files, whose text, page by page, pdfbox-android extracts.
package com.dortalor.pdfreader.xs.fc.pdf;

import android.app.Activity;

import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;

public class PDFReader extends AbstractReader {
    public PDFReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        Activity activity = control.getActivity();
        if (activity != null) {
            PDFBoxResourceLoader.init(activity.getApplicationContext());
        }
        DocumentModel model = new DocumentModel(MainConstant.APPLICATION_TYPE_PDF);
        try (PDDocument document = PDDocument.load(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= document.getNumberOfPages(); page++) {
                checkAbort();
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                DocumentModel.Part part = model.addPart(String.valueOf(page));
                for (String line : stripper.getText(document).split("\r\n|\r|\n")) {
                    if (!line.trim().isEmpty()) {
                        part.texts.add(line);
                    }
                }
            }
        }
        return model;
    }
}
