// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of
// PowerPoint 2007 files (pptx, pptm, potx, potm), whose slides Apache POI's XSLF reads.
package com.dortalor.pdfreader.xs.fc.ppt;

import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.xslf.usermodel.XMLSlideShow;

import java.io.File;

public class PPTXReader extends AbstractReader {
    public PPTXReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        try (XMLSlideShow show = new XMLSlideShow(OPCPackage.open(file, PackageAccess.READ))) {
            return SlideText.read(show, this);
        }
    }
}
