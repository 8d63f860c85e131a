package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class TitleDescSaveBinding extends BaseTitleDescBinding {

  public static final SparseIntArray idMap = new SparseIntArray();

  static {
    idMap.put(R.id.title, 1);
    idMap.put(R.id.desc, 2);
    idMap.put(R.id.btnCancel, 3);
    idMap.put(R.id.btnSave, 4);
  }

  public long dirtyFlags = -1L;

  // Clears the pending-binding flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  // Reports whether any binding is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  public TitleDescSaveBinding(@NonNull View root) {
    // Five slots: the root in slot 0, which must be a ConstraintLayout, and the four IDs above in
    // slots 1 to 4.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, idMap));
  }

  private TitleDescSaveBinding(@NonNull View root, Object[] bindings) {
    // btnCancel and btnSave receive slots 3 and 4, as idMap assigns them; title and desc get no
    // fields.
    super(root, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4]);
    // The title and description views have no fields; they are only type-checked.
    AppCompatTextView descText = (AppCompatTextView)bindings[2];
    AppCompatTextView titleText = (AppCompatTextView)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag((Object)null);
    this.setRootTag(root);
    synchronized(this) {
      // dirtyFlags is 1 when requestRebind() is called, after setRootTag(root).
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

}
