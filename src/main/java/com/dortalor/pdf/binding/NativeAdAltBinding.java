package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class NativeAdAltBinding extends NativeAdAltBaseBinding {

  public static final SparseIntArray idMap = new SparseIntArray();

  static {
    idMap.put(R.id.customNative_app_icon, 1);
    idMap.put(R.id.customNative_ad, 2);
    idMap.put(R.id.customNative_headline, 3);
    idMap.put(R.id.customNative_call_to_action, 4);
    idMap.put(R.id.customNative_body, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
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

  public NativeAdAltBinding(@NonNull View root) {
    // Six slots: slot 0 for the root, which must be an IkmWidgetAdLayout, plus the five IDs mapped
    // above.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, idMap));
  }

  private NativeAdAltBinding(@NonNull View root, Object[] bindings) {
    // Arguments follow idMap slots: icon 1, body 5, call to action 4, headline 3, which differs
    // from the listing order.
    super(root, (ShapeableImageView)bindings[1], (TextView)bindings[5], (AppCompatButton)bindings[4], (TextView)bindings[3]);
    // The ad label view has no field; it is only type-checked.
    TextView adLabel = (TextView)bindings[2];
    ((IkmWidgetAdLayout)bindings[0]).setTag((Object)null);
    this.setRootTag(root);
    synchronized(this) {
      // dirtyFlags is 1 when requestRebind() is called, after setRootTag(root).
      dirtyFlags = 1L;
    }

    this.requestRebind();
  }

}
