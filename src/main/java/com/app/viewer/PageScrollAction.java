package com.app.viewer;

import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdfreader.xs.wp.control.Word;

import kotlin.jvm.functions.Function2;

/**
 * Lambda class đại diện cho hàm: a, b -> { ... }
 */
public final class PageScrollAction implements Function2 {
    public final ViewOtherFileActivity activity;

    public PageScrollAction(ViewOtherFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Ép kiểu các tham số
        float progressF = ((Number) p1).floatValue();
        float offsetF = ((Number) p2).floatValue();

        ViewOtherFileActivity instance = this.activity;
        ViewOtherFileActivity.onScrollbarDragged(instance);

        // Tính vị trí cuộn đích theo tỉ lệ vị trí trên thanh cuộn
        int desScroll = (int) (offsetF / (instance.binding.verticalCursor.getHeight() - instance.binding.verticalCursor.getChildViewHeight()) * ((Word) instance.getControl().getView()).totalWordHeight());

        instance.binding.verticalCursor.moveCursor(offsetF);
        ((Word) instance.getControl().getView()).scrollToPosition(desScroll);

        return null;
    }
}
