/*
 * Gives typed access to the views of the fragment_summary_result layout, including a nested
 * toolbar binding. The inflate overloads build the tree and forward its root to bind. bind looks
 * up ten child views in the order of the fields and wraps the toolbar view in its own
 * LayoutToolbarTitleBinding before calling the private constructor. Once built, a binding is
 * immutable and tied to the single tree it was built from.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.MarkdownTextView;

/**
 * View binding for fragment_summary_result.xml.
 */
public final class FragmentSummaryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btShare;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final LinearLayoutCompat groupAction;

  @NonNull
  public final AppCompatImageView ivPagePreview;

  @NonNull
  public final ConstraintLayout layoutChat;

  /**
   * This field holds a nested binding rather than a view; bind creates it from the view with ID
   * layoutToolbar.
   */
  @NonNull
  public final LayoutToolbarTitleBinding layoutToolbar;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView numberOfPage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The lookup's generic result is cast on assignment, so the element with this ID must be a
   * MarkdownTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MarkdownTextView tvTextSummarized;

  private FragmentSummaryResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btShare, @NonNull AppCompatTextView btnCopy, @NonNull LinearLayoutCompat groupAction, @NonNull AppCompatImageView ivPagePreview, @NonNull ConstraintLayout layoutChat, @NonNull LayoutToolbarTitleBinding layoutToolbar, @NonNull LottieAnimationView lottieLoading, @NonNull AppCompatTextView numberOfPage, @NonNull NestedScrollView scrollView, @NonNull MarkdownTextView tvTextSummarized) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.btnCopy = btnCopy;
    this.groupAction = groupAction;
    this.ivPagePreview = ivPagePreview;
    this.layoutChat = layoutChat;
    this.layoutToolbar = layoutToolbar;
    this.lottieLoading = lottieLoading;
    this.numberOfPage = numberOfPage;
    this.scrollView = scrollView;
    this.tvTextSummarized = tvTextSummarized;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens separately
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_summary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every search, so a break carries the missing view's ID out of the block.
    // If, say, scrollView is missing, the eight lookups before it have succeeded, id holds
    // R.id.scrollView, and the message names that view.
    missingId: {
      id = R.id.btShare;
      AppCompatTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.groupAction;
      LinearLayoutCompat groupAction = ViewBindings.findChildViewById(rootView, id);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.ivPagePreview;
      AppCompatImageView ivPagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPagePreview == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      ConstraintLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Found as a plain View because only its binding is stored; the null check has to come
      // first, since the nested bind is given this view directly.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates from
      // here and the later views are never searched.
      LayoutToolbarTitleBinding binding_layoutToolbar = LayoutToolbarTitleBinding.bind(layoutToolbar);

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.numberOfPage;
      AppCompatTextView numberOfPage = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTextSummarized;
      MarkdownTextView tvTextSummarized = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSummarized == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException.
      return new FragmentSummaryResultBinding(
          (ConstraintLayout) rootView, btShare, btnCopy, groupAction, ivPagePreview, layoutChat,
          binding_layoutToolbar, lottieLoading, numberOfPage, scrollView, tvTextSummarized);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
