/*
 * Binds the bottom_sheet_option_read_pdf layout to twenty-four typed child references under a
 * LinearLayout root. The inflate overloads create the tree from the resource and may add it to a
 * parent, then delegate to bind. bind resolves each child by id in a fixed order and passes the
 * results to the private constructor. The fields include text views, image views, a SwitchCompat,
 * a LottieAnimationView, a NestedScrollView, a FrameLayout and two plain Views. If any one id
 * cannot be found, bind throws rather than returning a binding with gaps.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_option_read_pdf.xml.
 */
public final class BottomSheetOptionReadPdfBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received and cast; getRoot hands out this exact instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddBookMark;

  @NonNull
  public final AppCompatTextView btnAutoScroll;

  @NonNull
  public final AppCompatTextView btnBookmark;

  /**
   * The only SwitchCompat here. A view found under this id that is not a SwitchCompat fails the
   * implicit cast at its assignment in bind.
   */
  @NonNull
  public final SwitchCompat btnColorInversion;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final LottieAnimationView btnFavoriteAnim;

  @NonNull
  public final AppCompatTextView btnGoToPage;

  @NonNull
  public final AppCompatTextView btnMergePdf;

  @NonNull
  public final AppCompatTextView btnPdf2Image;

  @NonNull
  public final AppCompatTextView btnPrint;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatTextView btnSAD;

  @NonNull
  public final AppCompatTextView btnSetPassword;

  @NonNull
  public final AppCompatTextView btnSplitPDf;

  @NonNull
  public final AppCompatTextView btnViewSetting;

  /**
   * Held as a plain FrameLayout, so callers work with it through the FrameLayout and ViewGroup API
   * only.
   */
  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Typed as NestedScrollView. bind finds it by searching from the root, like every other field,
   * not by walking through any particular container.
   */
  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView toastFavorite;

  /**
   * view1 and view2SAD are typed only as View, so callers get no subclass methods on them, and any
   * view type under their ids satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2SAD;

  /**
   * Parameters come in alphabetical order, not in the order bind looks the views up. Each argument
   * in bind must line up by name with its parameter here, since most of them share the
   * AppCompatTextView type and a swap would still compile.
   */
  private BottomSheetOptionReadPdfBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddBookMark, @NonNull AppCompatTextView btnAutoScroll,
      @NonNull AppCompatTextView btnBookmark, @NonNull SwitchCompat btnColorInversion,
      @NonNull AppCompatTextView btnDetail, @NonNull AppCompatImageView btnFavorite,
      @NonNull LottieAnimationView btnFavoriteAnim, @NonNull AppCompatTextView btnGoToPage,
      @NonNull AppCompatTextView btnMergePdf, @NonNull AppCompatTextView btnPdf2Image,
      @NonNull AppCompatTextView btnPrint, @NonNull AppCompatTextView btnRename,
      @NonNull AppCompatTextView btnSAD, @NonNull AppCompatTextView btnSetPassword,
      @NonNull AppCompatTextView btnSplitPDf, @NonNull AppCompatTextView btnViewSetting,
      @NonNull FrameLayout flContainerAds, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView name, @NonNull NestedScrollView nestedView,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView toastFavorite,
      @NonNull View view1, @NonNull View view2SAD) {
    this.rootView = rootView;
    this.btnAddBookMark = btnAddBookMark;
    this.btnAutoScroll = btnAutoScroll;
    this.btnBookmark = btnBookmark;
    this.btnColorInversion = btnColorInversion;
    this.btnDetail = btnDetail;
    this.btnFavorite = btnFavorite;
    this.btnFavoriteAnim = btnFavoriteAnim;
    this.btnGoToPage = btnGoToPage;
    this.btnMergePdf = btnMergePdf;
    this.btnPdf2Image = btnPdf2Image;
    this.btnPrint = btnPrint;
    this.btnRename = btnRename;
    this.btnSAD = btnSAD;
    this.btnSetPassword = btnSetPassword;
    this.btnSplitPDf = btnSplitPDf;
    this.btnViewSetting = btnViewSetting;
    this.flContainerAds = flContainerAds;
    this.icon = icon;
    this.name = name;
    this.nestedView = nestedView;
    this.size = size;
    this.toastFavorite = toastFavorite;
    this.view1 = view1;
    this.view2SAD = view2SAD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionReadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionReadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, because attach is false. With
    // attach true, LayoutInflater would return the parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_option_read_pdf, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionReadPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any lookup skips the return at the end of this block and lands on the throw.
    // Reaching the return means all twenty-four views were found.
    missingId: {
      // Order matters only for error reporting. If icon and flContainerAds are both absent, the
      // exception names icon because it is tried first. If flContainerAds alone is absent, all
      // twenty-three earlier lookups still run before the throw names it.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFavoriteAnim;
      LottieAnimationView btnFavoriteAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteAnim == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnAutoScroll;
      AppCompatTextView btnAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoScroll == null) {
        break missingId;
      }

      id = R.id.btnAddBookMark;
      AppCompatTextView btnAddBookMark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookMark == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      AppCompatTextView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnGoToPage;
      AppCompatTextView btnGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPage == null) {
        break missingId;
      }

      id = R.id.btnViewSetting;
      AppCompatTextView btnViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSetting == null) {
        break missingId;
      }

      id = R.id.btnColorInversion;
      // findChildViewById is generic, so the cast to SwitchCompat happens at this assignment. A
      // view of another class under this id fails with a ClassCastException instead of reaching
      // the null check.
      SwitchCompat btnColorInversion = ViewBindings.findChildViewById(rootView, id);
      if (btnColorInversion == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.btnPdf2Image;
      AppCompatTextView btnPdf2Image = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf2Image == null) {
        break missingId;
      }

      id = R.id.btnSplitPDf;
      AppCompatTextView btnSplitPDf = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitPDf == null) {
        break missingId;
      }

      id = R.id.btnMergePdf;
      AppCompatTextView btnMergePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnMergePdf == null) {
        break missingId;
      }

      id = R.id.btnSetPassword;
      AppCompatTextView btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      AppCompatTextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.view2SAD;
      View view2SAD = ViewBindings.findChildViewById(rootView, id);
      if (view2SAD == null) {
        break missingId;
      }

      id = R.id.btnSAD;
      AppCompatTextView btnSAD = ViewBindings.findChildViewById(rootView, id);
      if (btnSAD == null) {
        break missingId;
      }

      id = R.id.toastFavorite;
      AppCompatTextView toastFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toastFavorite == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or this fails with a
      // ClassCastException after every child was already found.
      return new BottomSheetOptionReadPdfBinding((LinearLayout) rootView, btnAddBookMark,
          btnAutoScroll, btnBookmark, btnColorInversion, btnDetail, btnFavorite, btnFavoriteAnim,
          btnGoToPage, btnMergePdf, btnPdf2Image, btnPrint, btnRename, btnSAD, btnSetPassword,
          btnSplitPDf, btnViewSetting, flContainerAds, icon, name, nestedView, size, toastFavorite,
          view1, view2SAD);
    }
    // id still holds the lookup that failed, and its resource name goes into the message so the
    // missing view is identified by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
