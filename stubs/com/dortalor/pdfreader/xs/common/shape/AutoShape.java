// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a preset shape,
// with its outline.
package com.dortalor.pdfreader.xs.common.shape;

import com.dortalor.pdfreader.xs.common.borders.Line;

public class AutoShape {
    private Line line;

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }
}
