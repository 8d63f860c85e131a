/*
 * Data binding for a native banner ad layout. The public constructor maps the view tree once into
 * a 10-slot array using VIEW_ID_INDICES, passes seven of the views to NativeBannerBindingBase,
 * tags the root, and requests a rebind. The binding has no variables, so executeBindings only
 * clears the dirty flags, and hasPendingBindings reports true from construction until that
 * happens.
 */
package com.dortalor.pdf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ItemNativeBannerBinding extends NativeBannerBindingBase {
  /**
   * Maps each child view id to its slot in the array built by mapBindings. Slots run from 1 to 9;
   * slot 0 is not in this table, and the constructor reads it as an IkmWidgetAdLayout.
   */
  public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

  static {
    VIEW_ID_INDICES.put(R.id.tempNativeBannerIcon, 1);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_app_icon, 2);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_appMediaView, 3);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_appMediaViewVideo, 4);
    VIEW_ID_INDICES.put(R.id.linearLayout, 5);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_ad, 6);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_body, 7);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_headline, 8);
    VIEW_ID_INDICES.put(R.id.tempNativeBanner_call_to_action, 9);
  }

  /**
   * Starts with every bit set. The constructor narrows it to bit 1 before the first rebind.
   */
  public long dirtyFlags = -1L;

  public ItemNativeBannerBinding(View root) {
    // 10 is the array length: one more than the highest slot index, 9, in VIEW_ID_INDICES.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10, VIEW_ID_INDICES));
  }

  // Views are mapped once and the resulting array is handed to the base constructor.
  private ItemNativeBannerBinding(View root, Object[] bindings) {
    super(root,
            (ShapeableImageView) bindings[2],
            (IkmWidgetMediaView) bindings[3],
            (IkmWidgetMediaView) bindings[4],
            (TextView) bindings[7],
            (AppCompatButton) bindings[9],
            (TextView) bindings[8],
            (FrameLayout) bindings[1]
    );
    LinearLayout linearLayout = (LinearLayout) bindings[5];
    TextView adLabel = (TextView) bindings[6];
    ((IkmWidgetAdLayout) bindings[0]).setTag(null);
    // Tagging the root links this binding to its view, so the binding can be found again from the
    // view.
    setRootTag(root);
    synchronized(this) {
      // dirtyFlags starts at -1 (all bits set) and is narrowed to bit 1 before requestRebind() runs.
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings; until it runs, dirtyFlags stays 1 and hasPendingBindings returns
    // true.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no variables to apply, so a binding pass only resets the flags to zero.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // The check runs under the same lock as the writes in the constructor and executeBindings, so
    // a reader sees a consistent flag value.
    synchronized(this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

}
