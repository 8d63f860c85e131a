package com.app.viewer;

import com.app.callbacks.BiCallback;
import com.app.databinding.ViewOtherFileBinding;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;

/**
 * Lambda class đại diện cho hàm: a, b -> { ... }
 */
public final class PageScrollAction implements BiCallback {
    public final ViewOtherFileActivity activity;

    public PageScrollAction(ViewOtherFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Ép kiểu các tham số
        Float progressF = (Float) p1;
        Float offsetF = (Float) p2;

        ViewOtherFileActivity instance = this.activity;
        ViewOtherFileActivity.onScrollbarDragged(instance);

        // Tính vị trí cuộn đích theo tỉ lệ vị trí trên thanh cuộn
        int desScroll = (int) (offsetF / (((ViewOtherFileBinding) instance.binding).scrollBar.getHeight() - ((ViewOtherFileBinding) instance.binding).scrollBar.getChildViewHeight()) * ViewOtherFileActivity.getDocumentView(instance).totalWordHeight());

        ((ViewOtherFileBinding) instance.binding).scrollBar.setScrollPosition(offsetF);
        ViewOtherFileActivity.getDocumentView(instance).scrollToPosition(desScroll);

        return null;
    }
}
