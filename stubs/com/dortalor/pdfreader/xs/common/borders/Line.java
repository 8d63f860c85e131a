// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a shape's outline
// and its fill.
package com.dortalor.pdfreader.xs.common.borders;

import com.dortalor.pdfreader.xs.common.bg.BackgroundAndFill;

public class Line {
    private BackgroundAndFill backgroundAndFill;

    public BackgroundAndFill getBackgroundAndFill() {
        return backgroundAndFill;
    }

    public void setBackgroundAndFill(BackgroundAndFill backgroundAndFill) {
        this.backgroundAndFill = backgroundAndFill;
    }
}
