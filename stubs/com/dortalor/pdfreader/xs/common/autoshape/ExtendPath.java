// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a drawing path with
// the outline and fill it is drawn with.
package com.dortalor.pdfreader.xs.common.autoshape;

import android.graphics.Path;

import com.dortalor.pdfreader.xs.common.bg.BackgroundAndFill;
import com.dortalor.pdfreader.xs.common.borders.Line;

public class ExtendPath {
    private Path path = new Path();
    private Line line;
    private BackgroundAndFill backgroundAndFill;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public BackgroundAndFill getBackgroundAndFill() {
        return backgroundAndFill;
    }

    public void setBackgroundAndFill(BackgroundAndFill backgroundAndFill) {
        this.backgroundAndFill = backgroundAndFill;
    }
}
