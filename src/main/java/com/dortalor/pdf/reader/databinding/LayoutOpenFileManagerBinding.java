/*
 * Binds the open-file-manager layout, a ConstraintLayout root with one required text button,
 * btnGo. The inflate overloads inflate the layout and pass the root to bind, and bind can also
 * wrap an already inflated tree. bind returns a binding only if btnGo is found; otherwise it
 * throws, naming that id.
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
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_open_file_manager.xml, the button that opens the file manager.
 */
public final class LayoutOpenFileManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved once by bind and guaranteed non-null for the binding's lifetime. Click listeners are
   * attached by the caller.
   */
  @NonNull
  public final AppCompatTextView btnGo;

  /**
   * Private, so btnGo always comes from a successful lookup in bind.
   */
  private LayoutOpenFileManagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnGo) {
    this.rootView = rootView;
    this.btnGo = btnGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the layout root; any attaching happens below.
    View root = inflater.inflate(R.layout.layout_open_file_manager, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenFileManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one required child, so a failure always reports R.id.btnGo.
    missingId: {
      id = R.id.btnGo;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutOpenFileManagerBinding((ConstraintLayout) rootView, btnGo);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
