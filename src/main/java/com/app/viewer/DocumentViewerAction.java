/*
 * Runs one of two viewer actions on the activity reached through holder.owner, chosen by kind.
 * Kind 0 takes a DocumentItem, stores its path and name on the activity and shows that name in the
 * title text. Any other kind takes an Integer and asks the activity's document view to go to that
 * page. Both branches return null.
 */
package com.app.viewer;

import com.app.callbacks.Callback;
import com.app.common.ListenerHolder;
import com.app.databinding.ViewOtherFileBinding;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;

public final class DocumentViewerAction implements Callback {
    public final int kind;
    public final ListenerHolder holder;

    public DocumentViewerAction(ListenerHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override // com.app.callbacks.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DocumentItem document = (DocumentItem) obj;
                // holder.owner must be a ViewOtherFileClickListener in both branches, and the
                // argument must match the kind; otherwise the cast throws ClassCastException.
                ViewOtherFileClickListener viewOtherFileClickListener = (ViewOtherFileClickListener) this.holder.owner;
                ViewOtherFileActivity.setFilePath(viewOtherFileClickListener.activity, document.path);
                ViewOtherFileActivity viewOtherFileActivity = viewOtherFileClickListener.activity;
                ViewOtherFileActivity.setFileName(viewOtherFileActivity, document.name);
                ((ViewOtherFileBinding) viewOtherFileActivity.binding).titleText.setText(ViewOtherFileActivity.getFileName(viewOtherFileActivity));
                return null;
            default:
                Integer it = (Integer) obj;
                ViewOtherFileActivity.getDocumentView(((ViewOtherFileClickListener) this.holder.owner).activity).goToPage(it);
                return null;
        }
    }
}
