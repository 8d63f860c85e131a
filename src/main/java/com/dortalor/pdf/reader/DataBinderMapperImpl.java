/*
 * Maps a layout resource id and an inflated view to the ViewDataBinding class for that layout. A
 * static SparseIntArray turns each of 22 R.layout ids into a small local code. getDataBinder(View,
 * int) switches on that code, checks the root view's tag against the one string that layout
 * expects, and then either builds the binding or throws. Most cases call a binding constructor
 * directly, while four build the binding inline: they map the bound views, store the binding on
 * the root and request a rebind. The array overload only validates the tag and returns null.
 * collectDependencies supplies one further mapper from the base adapters library.
 */
package com.dortalor.pdf.reader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.binding.ColorPickerItemBinding;
import com.dortalor.pdf.binding.CustomNativeAdBinding;
import com.dortalor.pdf.binding.CustomNativeAdBinding2;
import com.dortalor.pdf.binding.CustomNativeAdBinding3;
import com.dortalor.pdf.binding.CustomNativeBottomBinding;
import com.dortalor.pdf.binding.CustomNativeMediaBinding;
import com.dortalor.pdf.binding.DialogExitAppBinding;
import com.dortalor.pdf.binding.ExitImageBinding;
import com.dortalor.pdf.binding.ItemIconNameBinding;
import com.dortalor.pdf.binding.ItemNativeBannerBinding;
import com.dortalor.pdf.binding.LayoutNativeBannerInlistBinding;
import com.dortalor.pdf.binding.LayoutShimerNativeBannerInlistBinding;
import com.dortalor.pdf.binding.NativeAdAltBinding;
import com.dortalor.pdf.binding.NativeAdBinding;
import com.dortalor.pdf.binding.NativeBannerIconBinding;
import com.dortalor.pdf.binding.NativeMediaAdBinding;
import com.dortalor.pdf.binding.NavHostBinding;
import com.dortalor.pdf.binding.ShareFragmentBinding;
import com.dortalor.pdf.binding.TempNativeBannerAdBinding;
import com.dortalor.pdf.binding.TempNativeBannerBinding;
import com.dortalor.pdf.binding.TempNativeBannerBinding2;
import com.dortalor.pdf.binding.TitleDescSaveBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 22, one per layout. Each must stay above 0 because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats anything not
   * above 0 as an unknown layout. The codes must also be distinct, since they are switch labels.
   */
  private static final int LAYOUT_ACTIVITYEXIT = 1;

  private static final int LAYOUT_ACTIVITYSEARCH = 2;

  private static final int LAYOUT_ACTIVITYSHARE = 3;

  private static final int LAYOUT_DIALOGEXITAPP = 4;

  private static final int LAYOUT_DIALOGNOTSAVE = 5;

  private static final int LAYOUT_ITEMSHARE = 6;

  private static final int LAYOUT_LAYOUTBOTTOMEDITCOLORLISTITEM = 7;

  private static final int LAYOUT_LAYOUTNATIVEBANNERBOTTOM = 8;

  private static final int LAYOUT_LAYOUTNATIVEBANNERBR1 = 9;

  private static final int LAYOUT_LAYOUTNATIVEBANNERINLIST = 10;

  private static final int LAYOUT_LAYOUTNATIVEBANNERINLIST2 = 11;

  private static final int LAYOUT_LAYOUTNATIVEBANNERINLISTGRID = 12;

  private static final int LAYOUT_LAYOUTNATIVEBANNERLANGUAGE = 13;

  private static final int LAYOUT_LAYOUTNATIVEBANNERLANGUAGE1 = 14;

  private static final int LAYOUT_LAYOUTNATIVEBANNERLANGUAGE2 = 15;

  private static final int LAYOUT_LAYOUTNATIVEBANNERLARGE = 16;

  private static final int LAYOUT_LAYOUTNATIVEBANNERNORMAL = 17;

  private static final int LAYOUT_LAYOUTNATIVENORMAL = 18;

  private static final int LAYOUT_LAYOUTNATIVENORMALBOTTOM = 19;

  private static final int LAYOUT_LAYOUTNATIVENORMALBR1 = 20;

  private static final int LAYOUT_LAYOUTNATIVENORMALNOICON = 21;

  private static final int LAYOUT_LAYOUTSHIMERNATIVEBANNERINLIST = 22;

  /**
   * Sized for the 22 put calls below. Keys are the app's R.layout ids and values are the local
   * codes. The table is static, so a single copy serves every mapper instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Adding a layout takes three matching edits: a code constant, a put here and a case in
    // getDataBinder. A put without a matching case falls out of the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit, LAYOUT_ACTIVITYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_save, LAYOUT_DIALOGNOTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_edit_color_list_item, LAYOUT_LAYOUTBOTTOMEDITCOLORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_bottom, LAYOUT_LAYOUTNATIVEBANNERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_br_1, LAYOUT_LAYOUTNATIVEBANNERBR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_inlist, LAYOUT_LAYOUTNATIVEBANNERINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_inlist_2, LAYOUT_LAYOUTNATIVEBANNERINLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_inlist_grid, LAYOUT_LAYOUTNATIVEBANNERINLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_language, LAYOUT_LAYOUTNATIVEBANNERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_language_1, LAYOUT_LAYOUTNATIVEBANNERLANGUAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_language_2, LAYOUT_LAYOUTNATIVEBANNERLANGUAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_large, LAYOUT_LAYOUTNATIVEBANNERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_normal, LAYOUT_LAYOUTNATIVEBANNERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_normal, LAYOUT_LAYOUTNATIVENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_normal_bottom, LAYOUT_LAYOUTNATIVENORMALBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_normal_br_1, LAYOUT_LAYOUTNATIVENORMALBR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_normal_no_icon, LAYOUT_LAYOUTNATIVENORMALNOICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimer_native_banner_inlist, LAYOUT_LAYOUTSHIMERNATIVEBANNERINLIST);
  }

  /**
   * Builds a fresh one-element list on each call, holding the data binding library's base adapters
   * mapper as the only mapper this one depends on.
   */
  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Example: R.layout.item_share maps to code 6. A root
   * tagged "layout/item_share_0" yields new ItemIconNameBinding(view). Any other non-null tag
   * throws IllegalArgumentException naming item_share, and a null tag throws RuntimeException
   * before the switch is reached.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // An id missing from the table reads as 0 here, so such ids skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and it must be present for all of them, whatever
      // the case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 22 codes have a case, and each case either returns or throws, so there is no
      // fall-through between cases. A code from the table never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXIT: {
          // The literal's equals is called with the tag as its argument, so a tag that is not a
          // String never matches and ends in the exception below rather than a cast error.
          if ("layout/activity_exit_0".equals(tag)) {
            // The pairing of layout to binding class is fixed only by this switch, and the names
            // need not match: activity_exit builds ExitImageBinding.
            return new ExitImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            // activity_search builds NavHostBinding, and the tag suffix follows the same
            // "layout/<name>_0" form as every other case.
            return new NavHostBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            // activity_share pairs with ShareFragmentBinding; renaming either side requires
            // editing this case.
            return new ShareFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new DialogExitAppBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSAVE: {
          if ("layout/dialog_not_save_0".equals(tag)) {
            // dialog_not_save builds TitleDescSaveBinding, which is not a class named after the
            // layout.
            return new TitleDescSaveBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new ItemIconNameBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMEDITCOLORLISTITEM: {
          if ("layout/layout_bottom_edit_color_list_item_0".equals(tag)) {
            // The color list item layout builds ColorPickerItemBinding from the root view alone.
            return new ColorPickerItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_edit_color_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERBOTTOM: {
          if ("layout/layout_native_banner_bottom_0".equals(tag)) {
            // layout_native_banner_bottom builds TempNativeBannerBinding2, while
            // layout_native_banner_normal further down builds TempNativeBannerBinding, so the
            // similar names must not be swapped.
            return new TempNativeBannerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERBR1: {
          if ("layout/layout_native_banner_br_1_0".equals(tag)) {
            return new NativeBannerIconBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_br_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERINLIST: {
          if ("layout/layout_native_banner_inlist_0".equals(tag)) {
            // This in-list banner and the shimmer in-list layout at code 22 are separate entries
            // with separate binding classes.
            return new LayoutNativeBannerInlistBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_inlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERINLIST2: {
          if ("layout/layout_native_banner_inlist_2_0".equals(tag)) {
            return new ItemNativeBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_inlist_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERINLISTGRID: {
          // This case and the three native_normal cases build their binding here rather than
          // through a single-view constructor call.
          if ("layout/layout_native_banner_inlist_grid_0".equals(tag)) {
            // Built in place: map the bound views, tag the root and request a full rebind.
            Object viewsWithIds = NativeMediaAdBinding.idMap;
            // Fills a 9-slot array from the view tree using the binding's id map. Each slot is
            // cast below to the view type the layout holds at that index, so reordering or
            // retyping those views in the layout breaks these casts with ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, NativeMediaAdBinding.idMap);
            CardView cardView1 = (CardView) bindings[1];
            ShapeableImageView imageView4 = (ShapeableImageView) bindings[4];
            TextView textView7 = (TextView) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            IkmWidgetMediaView mediaView2 = (IkmWidgetMediaView) bindings[2];
            IkmWidgetAdLayout adLayout0 = (IkmWidgetAdLayout) bindings[0];
            TextView textView5 = (TextView) bindings[5];
            // Argument order must match the constructor: slots 4, 7, 6, 2 and 0, with text slot 7
            // passed before slot 6.
            NativeMediaAdBinding binding = new NativeMediaAdBinding(view, imageView4, textView7, textView6, mediaView2, adLayout0);
            // -1L sets every bit of the 64-bit dirty mask. The mask is narrowed to 1L under the
            // binding's lock just before the rebind request.
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the view that the constructor took from slot 0, so the
            // layout tag string no longer sits there.
            binding.adLayout.setTag(null);
            // Stores the binding under the R.id.dataBinding key on the root. This keyed tag is
            // separate from the plain tag cleared just above, so later binding lookups from this
            // view still find it.
            view.setTag(R.id.dataBinding, binding);
            // The write to the dirty mask is made while holding the binding's own monitor, the
            // same lock any other synchronized block on this binding uses.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // Asks data binding to schedule evaluation of the pending bindings, using the dirty
            // mask of 1L set just before.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_inlist_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERLANGUAGE: {
          if ("layout/layout_native_banner_language_0".equals(tag)) {
            return new CustomNativeAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERLANGUAGE1: {
          if ("layout/layout_native_banner_language_1_0".equals(tag)) {
            return new NativeAdBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_language_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERLANGUAGE2: {
          if ("layout/layout_native_banner_language_2_0".equals(tag)) {
            return new NativeAdAltBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_language_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERLARGE: {
          if ("layout/layout_native_banner_large_0".equals(tag)) {
            return new CustomNativeAdBinding2(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERNORMAL: {
          if ("layout/layout_native_banner_normal_0".equals(tag)) {
            return new TempNativeBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVENORMAL: {
          if ("layout/layout_native_normal_0".equals(tag)) {
            Object viewsWithIds = CustomNativeMediaBinding.sViewsWithIds;
            // Uses 8 slots, not 9, and CustomNativeMediaBinding's sViewsWithIds map; the dirty
            // field here is mDirtyFlags rather than dirtyFlags.
            Object[] bindings = ViewDataBinding.mapBindings(view, 8, CustomNativeMediaBinding.sViewsWithIds);
            ShapeableImageView imageView3 = (ShapeableImageView) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            IkmWidgetMediaView mediaView1 = (IkmWidgetMediaView) bindings[1];
            IkmWidgetAdLayout adLayout0 = (IkmWidgetAdLayout) bindings[0];
            TextView textView4 = (TextView) bindings[4];
            // Constructor order here is slots 3, 6, 7, 5, 1 and 0, which differs from the grid
            // case above, so each inline case must be edited against its own constructor.
            CustomNativeMediaBinding binding = new CustomNativeMediaBinding(view, imageView3, textView6, textView7, textView5, mediaView1, adLayout0);
            binding.mDirtyFlags = -1L;
            binding.adLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_native_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVENORMALBOTTOM: {
          if ("layout/layout_native_normal_bottom_0".equals(tag)) {
            Object viewsWithIds = CustomNativeBottomBinding.sViewsWithIds;
            // Same slot types and constructor order as layout_native_normal, but with
            // CustomNativeBottomBinding's own id map, so the two layouts can change independently.
            Object[] bindings = ViewDataBinding.mapBindings(view, 8, CustomNativeBottomBinding.sViewsWithIds);
            ShapeableImageView imageView3 = (ShapeableImageView) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            IkmWidgetMediaView mediaView1 = (IkmWidgetMediaView) bindings[1];
            IkmWidgetAdLayout adLayout0 = (IkmWidgetAdLayout) bindings[0];
            TextView textView4 = (TextView) bindings[4];
            CustomNativeBottomBinding binding = new CustomNativeBottomBinding(view, imageView3, textView6, textView7, textView5, mediaView1, adLayout0);
            binding.mDirtyFlags = -1L;
            binding.adLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_native_normal_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVENORMALBR1: {
          if ("layout/layout_native_normal_br_1_0".equals(tag)) {
            Object viewsWithIds = TempNativeBannerAdBinding.sViewsWithIds;
            // Maps 8 slots with TempNativeBannerAdBinding's id map; the slot types are the same as
            // in the two cases above.
            Object[] bindings = ViewDataBinding.mapBindings(view, 8, TempNativeBannerAdBinding.sViewsWithIds);
            ShapeableImageView imageView3 = (ShapeableImageView) bindings[3];
            ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
            IkmWidgetAdLayout adLayout0 = (IkmWidgetAdLayout) bindings[0];
            TextView textView4 = (TextView) bindings[4];
            IkmWidgetMediaView mediaView1 = (IkmWidgetMediaView) bindings[1];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView5 = (TextView) bindings[5];
            // TempNativeBannerAdBinding takes just the root view and slot 0, unlike the other
            // inline cases.
            TempNativeBannerAdBinding binding = new TempNativeBannerAdBinding(view, adLayout0);
            binding.mDirtyFlags = -1L;
            binding.adLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_native_normal_br_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVENORMALNOICON: {
          if ("layout/layout_native_normal_no_icon_0".equals(tag)) {
            // layout_native_normal_no_icon goes through a plain constructor, unlike the other
            // three native_normal layouts.
            return new CustomNativeAdBinding3(view);
          }
          throw new IllegalArgumentException("The tag for layout_native_normal_no_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHIMERNATIVEBANNERINLIST: {
          if ("layout/layout_shimer_native_banner_inlist_0".equals(tag)) {
            // The last code, 22, which matches the table's initial size.
            return new LayoutShimerNativeBannerInlistBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_shimer_native_banner_inlist is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids the table does not hold, because every known code returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Array overload for bindings built from several root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array returns null before the table or any tag is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, since no case in this overload constructs a
    // binding from a view array.
    return null;
  }
}
