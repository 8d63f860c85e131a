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

  private FragmentDocumentListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView imgNoFile, @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcvDocument, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.imgNoFile = imgNoFile;
    this.progressLoading = progressLoading;
    this.rcvDocument = rcvDocument;
    this.swipeRefresh = swipeRefresh;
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

      return new FragmentDocumentListBinding(
          (ConstraintLayout) rootView, imgNoFile, progressLoading, rcvDocument, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
