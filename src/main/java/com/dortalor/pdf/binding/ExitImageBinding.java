package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ExitImageBinding extends BaseExitImageBinding {

  public static final SparseIntArray idMap = new SparseIntArray();
  static {
    idMap.put(R.id.exitImg, 1);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  public long dirtyFlags = -1;

  // Clears the pending-binding flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  // Reports whether any binding is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public ExitImageBinding(@NonNull View root) {
    // Two slots: slot 0 holds the root, which must be a ConstraintLayout, and slot 1 the exitImg
    // view, which must be an AppCompatImageView.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root,2, idMap));
  }

  private ExitImageBinding(View root, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);

    setRootTag(root);
    synchronized(this) {
      // dirtyFlags is 1 when requestRebind() is called, after setRootTag(root).
      dirtyFlags = 1;
    }
    requestRebind();
  }

}
