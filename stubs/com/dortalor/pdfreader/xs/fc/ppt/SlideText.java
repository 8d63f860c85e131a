// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the texts of each
// slide of a slide show (text boxes, groups and tables), as Apache POI's common slide model has them.
package com.dortalor.pdfreader.xs.fc.ppt;

import com.dortalor.pdfreader.xs.constant.MainConstant;
import com.dortalor.pdfreader.xs.fc.AbstractReader;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.AbortReaderError;

import org.apache.poi.sl.usermodel.GroupShape;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.sl.usermodel.TableShape;
import org.apache.poi.sl.usermodel.TextShape;

@SuppressWarnings({"rawtypes", "unchecked"})
final class SlideText {
    private SlideText() {
    }

    static DocumentModel read(SlideShow show, AbstractReader reader) throws AbortReaderError {
        DocumentModel model = new DocumentModel(MainConstant.APPLICATION_TYPE_PPT);
        int number = 0;
        for (Object o : show.getSlides()) {
            if (reader.isAborted()) {
                throw new AbortReaderError("read aborted");
            }
            Slide slide = (Slide) o;
            number++;
            String title = slide.getTitle();
            DocumentModel.Part part = model.addPart(title != null ? title : String.valueOf(number));
            for (Object shape : slide.getShapes()) {
                addTexts((Shape) shape, part);
            }
        }
        return model;
    }

    private static void addTexts(Shape shape, DocumentModel.Part part) {
        if (shape instanceof GroupShape) {
            for (Object child : (GroupShape) shape) {
                addTexts((Shape) child, part);
            }
        } else if (shape instanceof TableShape) {
            TableShape table = (TableShape) shape;
            for (int r = 0; r < table.getNumberOfRows(); r++) {
                StringBuilder line = new StringBuilder();
                for (int c = 0; c < table.getNumberOfColumns(); c++) {
                    TableCell cell = table.getCell(r, c);
                    if (c > 0) {
                        line.append('\t');
                    }
                    if (cell != null && cell.getText() != null) {
                        line.append(cell.getText());
                    }
                }
                part.texts.add(line.toString());
            }
        } else if (shape instanceof TextShape) {
            String text = ((TextShape) shape).getText();
            if (text != null && !text.trim().isEmpty()) {
                part.texts.add(text.replace('\u000b', '\n').replace('\r', '\n'));
            }
        }
    }
}
