/*
 * Wraps the activity_main layout: a ConstraintLayout root holding a plain view layer and a
 * FragmentContainerView navigation host. bind finds both below the root and returns a binding with
 * neither null, or throws.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseLoadingAdBgLayer;

  @NonNull
  public final FragmentContainerView navHostContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLoadingAdBgLayer, @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.baseLoadingAdBgLayer = baseLoadingAdBgLayer;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root that bind casts to
    // ConstraintLayout; parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Here the layer is checked first: with both ids absent, the message names
      // baseLoadingAdBgLayer, not nav_host_container.
      id = R.id.baseLoadingAdBgLayer;
      // Searched only among rootView's children and their descendants, never rootView itself.
      View baseLoadingAdBgLayer = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingAdBgLayer == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; binding a view of another class throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, baseLoadingAdBgLayer,
          navHostContainer);
    }
    // Reached only via break, with id left at the failed lookup; getResourceName turns it into a
    // name such as package:id/nav_host_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
