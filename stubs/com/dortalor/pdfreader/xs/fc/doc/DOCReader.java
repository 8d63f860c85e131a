// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of Word 97
// files (doc, dot), whose paragraphs Apache POI's HWPF reads.
package com.dortalor.pdfreader.xs.fc.doc;

import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;

import org.apache.poi.hwpf.extractor.WordExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class DOCReader extends AbstractReader {
    public DOCReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        DocumentModel model = new DocumentModel(MainConstant.APPLICATION_TYPE_WP);
        DocumentModel.Part body = model.addPart(file.getName());
        try (InputStream in = new FileInputStream(file); WordExtractor extractor = new WordExtractor(in)) {
            for (String paragraph : extractor.getParagraphText()) {
                checkAbort();
                body.texts.add(cleanParagraph(WordExtractor.stripFields(paragraph)));
            }
        }
        return model;
    }
}
