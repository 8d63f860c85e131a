package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class NativeMediaAdBinding extends NativeMediaAdBaseBinding {

  /**
   * Maps view IDs to slots 1 through 8 in declaration order; no ID here takes slot 0.
   */
  public static final SparseIntArray idMap = new SparseIntArray();
  static {
    idMap.put(R.id.card_media, 1);
    idMap.put(R.id.custom_media, 2);
    idMap.put(R.id.custom_containerAds, 3);
    idMap.put(R.id.custom_app_icon, 4);
    idMap.put(R.id.tv_ad, 5);
    idMap.put(R.id.custom_headline, 6);
    idMap.put(R.id.custom_body, 7);
    idMap.put(R.id.custom_call_to_action, 8);
  }

  /**
   * Starts at 0, unlike the sibling bindings that start at -1, so hasPendingBindings() reports nothing pending
   * until a flag is set.
   */
  public long dirtyFlags;

  // Clears the pending-binding flags.
  @Override
  public final void executeBindings() {
    // Both executeBindings() and hasPendingBindings() lock this object, so they never interleave on dirtyFlags.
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

  public NativeMediaAdBinding(@NonNull View root, @NonNull ShapeableImageView customAppIcon,
      @NonNull TextView customBody, @NonNull TextView headlineView,
      @NonNull IkmWidgetMediaView customMedia, @NonNull IkmWidgetAdLayout containerAds) {
    super(root, customAppIcon, customBody, headlineView, customMedia, containerAds);
  }
}
