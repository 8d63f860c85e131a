/*
 * Binds the document list screen: an empty-state text view, a progress bar, a RecyclerView, a
 * SwipeRefreshLayout and three included layouts, each exposed through its own binding class.
 * inflate creates the view tree and hands it to bind. bind fetches every required child in a fixed
 * order and wraps each included layout's view in its binding before constructing the object. A
 * missing child stops binding with a NullPointerException that names the first absent id. A
 * returned binding therefore has all seven fields set.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_document_list.xml.
 */
public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imgNoFile;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvDocument;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutOpenFileManagerBinding viewOpenFileMng;

  @NonNull
  public final LayoutOpenSettingBinding bannerRequestPermission;

  @NonNull
  public final LayoutSelectMoreFilesPermissionBinding selectMoreFilesPms;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private FragmentDocumentListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView imgNoFile, @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcvDocument, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutOpenFileManagerBinding viewOpenFileMng, @NonNull LayoutOpenSettingBinding bannerRequestPermission, @NonNull LayoutSelectMoreFilesPermissionBinding selectMoreFilesPms) {
    this.rootView = rootView;
    this.imgNoFile = imgNoFile;
    this.progressLoading = progressLoading;
    this.rcvDocument = rcvDocument;
    this.swipeRefresh = swipeRefresh;
    this.viewOpenFileMng = viewOpenFileMng;
    this.bannerRequestPermission = bannerRequestPermission;
    this.selectMoreFilesPms = selectMoreFilesPms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params here. Attaching is a separate step, so a null
    // parent is fine unless attachToParent is true, in which case addView throws.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is overwritten before each lookup. When a break leaves this block, id
    // identifies the view that was not found. For example, if imgNoFile, progressLoading and
    // rcvDocument resolve but swipeRefresh does not, the exception names swipeRefresh and the
    // later lookups never run.
    missingId: {
      id = R.id.imgNoFile;
      AppCompatTextView imgNoFile = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFile == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rcvDocument;
      RecyclerView rcvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rcvDocument == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewOpenFileMng;
      // The included layout is found as a plain View by its include id and then passed to that
      // layout's own bind. The constructor receives the resulting binding, not the View.
      View viewOpenFileMng = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenFileMng == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives a real view.
      LayoutOpenFileManagerBinding binding_viewOpenFileMng = LayoutOpenFileManagerBinding.bind(viewOpenFileMng);

      id = R.id.bannerRequestPermission;
      View bannerRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (bannerRequestPermission == null) {
        break missingId;
      }
      // The same find-then-wrap pattern is used for the second included layout, with a different
      // binding type.
      LayoutOpenSettingBinding binding_bannerRequestPermission = LayoutOpenSettingBinding.bind(bannerRequestPermission);

      id = R.id.selectMoreFilesPms;
      View selectMoreFilesPms = ViewBindings.findChildViewById(rootView, id);
      if (selectMoreFilesPms == null) {
        break missingId;
      }
      LayoutSelectMoreFilesPermissionBinding binding_selectMoreFilesPms = LayoutSelectMoreFilesPermissionBinding.bind(selectMoreFilesPms);

      // Reached only when all seven lookups succeeded. The arguments must follow the constructor's
      // parameter order: rootView, then the four plain views, then the three nested bindings.
      return new FragmentDocumentListBinding(
          (ConstraintLayout) rootView, imgNoFile, progressLoading, rcvDocument, swipeRefresh,
          binding_viewOpenFileMng, binding_bannerRequestPermission, binding_selectMoreFilesPms);
    }
    // The resource name turns the numeric id into a readable package:type/entry string, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
