// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): reader of
// PowerPoint 97 files (ppt, pot), whose slides Apache POI's HSLF reads.
package com.dortalor.pdfreader.xs.fc.ppt;

import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.IControl;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.File;

public class PPTReader extends AbstractReader {
    public PPTReader(IControl control, String filePath) {
        super(control, filePath);
    }

    @Override
    protected DocumentModel read(File file) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem(file, true);
             HSLFSlideShow show = new HSLFSlideShow(fs)) {
            return SlideText.read(show, this);
        }
    }
}
