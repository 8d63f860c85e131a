/*
 * Binds the translate loading layout: a Lottie animation, a FakeProgressbar, title and subtitle
 * texts and an included toolbar that gets its own LayoutToolbarTitleBinding. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind looks up the
 * five views in a fixed order and stops at the first missing one, turning its id into a resource
 * name for the NullPointerException message.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.FakeProgressbar;

/**
 * View binding for layout_translate_loading_anim.xml.
 */
public final class LayoutTranslateLoadingAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * Nested binding of the included toolbar; its close icon and title are reached as
   * layoutToolbar.ivClose and layoutToolbar.title.
   */
  @NonNull
  public final LayoutToolbarTitleBinding layoutToolbar;

  @NonNull
  public final FakeProgressbar progressHorizontal;

  @NonNull
  public final AppCompatTextView subTitleAI;

  @NonNull
  public final AppCompatTextView titleAI;

  private LayoutTranslateLoadingAnimBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim, @NonNull LayoutToolbarTitleBinding layoutToolbar, @NonNull FakeProgressbar progressHorizontal, @NonNull AppCompatTextView subTitleAI, @NonNull AppCompatTextView titleAI) {
    this.rootView = rootView;
    this.anim = anim;
    this.layoutToolbar = layoutToolbar;
    this.progressHorizontal = progressHorizontal;
    this.subTitleAI = subTitleAI;
    this.titleAI = titleAI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateLoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateLoadingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned view is always the layout root
    // that bind expects; the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_translate_loading_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateLoadingAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The include tag's id names the included layout's root view, which is why it is looked up
      // as a plain View here and bound separately below.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included views are checked by LayoutToolbarTitleBinding.bind, so a missing close icon
      // or title throws from there with that layout's id, before progressHorizontal is ever looked
      // up.
      LayoutToolbarTitleBinding binding_layoutToolbar = LayoutToolbarTitleBinding.bind(layoutToolbar);

      id = R.id.progressHorizontal;
      FakeProgressbar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.subTitleAI;
      AppCompatTextView subTitleAI = ViewBindings.findChildViewById(rootView, id);
      if (subTitleAI == null) {
        break missingId;
      }

      id = R.id.titleAI;
      AppCompatTextView titleAI = ViewBindings.findChildViewById(rootView, id);
      if (titleAI == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // with ClassCastException.
      return new LayoutTranslateLoadingAnimBinding(
          (ConstraintLayout) rootView, anim, binding_layoutToolbar, progressHorizontal, subTitleAI,
          titleAI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
