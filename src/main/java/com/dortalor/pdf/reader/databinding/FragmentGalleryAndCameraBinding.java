/*
 * Binds a gallery screen that has an album picker and an image grid. Its root holds twelve
 * children, among them two RecyclerViews, several text views and an included layout exposed as a
 * GoButtonBinding. inflate creates the views and passes the root to bind. bind resolves each child
 * in a fixed order, wraps the included layout's view in its binding, and builds the object. If any
 * child is missing, bind throws a NullPointerException naming the first missing id, so a returned
 * binding never holds a null field.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.binding.GoButtonBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_gallery_and_camera.xml.
 */
public final class FragmentGalleryAndCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout albumContainer;

  @NonNull
  public final View albumCover;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatTextView btnImport;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final LinearLayoutCompat ivGalleryExpand;

  /**
   * Holds the binding of an included layout rather than a View. The included layout's children are
   * reached through this binding's own fields.
   */
  @NonNull
  public final GoButtonBinding openSetting;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvListAlbum;

  @NonNull
  public final AppCompatTextView tvGalleryName;

  @NonNull
  public final AppCompatTextView tvImageCount;

  @NonNull
  public final AppCompatTextView tvTapToSelect;

  /**
   * Private; instances exist only through bind, which null-checks every view it passes in.
   */
  private FragmentGalleryAndCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout albumContainer, @NonNull View albumCover, @NonNull FrameLayout btnBack, @NonNull AppCompatTextView btnImport, @NonNull AppCompatImageView ivDownArrow, @NonNull LinearLayoutCompat ivGalleryExpand, @NonNull GoButtonBinding openSetting, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvListAlbum, @NonNull AppCompatTextView tvGalleryName, @NonNull AppCompatTextView tvImageCount, @NonNull AppCompatTextView tvTapToSelect) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.albumCover = albumCover;
    this.btnBack = btnBack;
    this.btnImport = btnImport;
    this.ivDownArrow = ivDownArrow;
    this.ivGalleryExpand = ivGalleryExpand;
    this.openSetting = openSetting;
    this.rvImage = rvImage;
    this.rvListAlbum = rvListAlbum;
    this.tvGalleryName = tvGalleryName;
    this.tvImageCount = tvImageCount;
    this.tvTapToSelect = tvTapToSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryAndCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryAndCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent supplies layout params only. The attach step
    // below is what actually adds the view, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gallery_and_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryAndCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, if
    // tvGalleryName is missing, every lookup before it has succeeded, the two after it never run,
    // and tvGalleryName is the one reported.
    missingId: {
      id = R.id.albumContainer;
      ConstraintLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.albumCover;
      View albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnImport;
      AppCompatTextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivGalleryExpand;
      // The declared type must match the layout element. The generic lookup casts on assignment,
      // so a different view class under this id throws ClassCastException.
      LinearLayoutCompat ivGalleryExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryExpand == null) {
        break missingId;
      }

      id = R.id.openSetting;
      // The included layout is first found as a plain View by its include id, and only after the
      // null check is it wrapped by GoButtonBinding.bind.
      View openSetting = ViewBindings.findChildViewById(rootView, id);
      if (openSetting == null) {
        break missingId;
      }
      GoButtonBinding binding_openSetting = GoButtonBinding.bind(openSetting);

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvListAlbum;
      RecyclerView rvListAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvListAlbum == null) {
        break missingId;
      }

      id = R.id.tvGalleryName;
      AppCompatTextView tvGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryName == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      AppCompatTextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvTapToSelect;
      AppCompatTextView tvTapToSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToSelect == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded. Four arguments are AppCompatTextView and two
      // are RecyclerView, so a swapped pair would still compile and bind the wrong views; the
      // order must track the constructor exactly.
      return new FragmentGalleryAndCameraBinding(
          (ConstraintLayout) rootView, albumContainer, albumCover, btnBack, btnImport,
          ivDownArrow, ivGalleryExpand, binding_openSetting, rvImage, rvListAlbum, tvGalleryName,
          tvImageCount, tvTapToSelect);
    }
    // getResourceName converts the failing numeric id into a package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
