/*
 * Wraps the reader screen's view tree, whose root must be a ConstraintLayout, and exposes each
 * required child view as a final field. Both inflate overloads turn the layout resource into a
 * tree and pass it to bind. Bind finds each id below the root, wraps some sub-trees in their own
 * binding classes, and hands everything to the constructor. It throws at the first id that yields
 * no view, so an instance built by bind never holds a null field. After construction nothing is
 * looked up again: callers reach the tree through the fields and getRoot.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView;
import com.dortalor.pdf.reader.presentation.widget.CursorView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_pdf_reader.xml.
 */
public final class FragmentPdfReaderBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, so the root reference cannot be replaced
   * after construction; it is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built over the view found under this id, not the view itself; that binding's
   * own fields reach the sub-tree's children.
   */
  @NonNull
  public final LayoutAutoScrollBinding autoScrollLayout;

  @NonNull
  public final LayoutBottomAnnotationBinding bottomAnnotationLayout;

  @NonNull
  public final LayoutBottomEditBinding bottomEditLayout;

  @NonNull
  public final LayoutBottomSignatureBinding bottomSignatureLayout;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final ConstraintLayout convertFrame;

  @NonNull
  public final AppCompatTextView currentPage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView documentName;

  @NonNull
  public final LinearLayoutCompat documentNameContainer;

  @NonNull
  public final DrawActionView drawActionView;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final CursorView horizontalCursor;

  @NonNull
  public final LayoutEditBottomTabBinding layoutEditBottomTab;

  @NonNull
  public final AppCompatImageView noResultFound;

  @NonNull
  public final View overlayLayout;

  @NonNull
  public final LinearLayoutCompat pageInfoContainer;

  @NonNull
  public final FrameLayout pdfReaderFrame;

  @NonNull
  public final ConstraintLayout previewPageContainer;

  @NonNull
  public final RecyclerView rcvPreviewPage;

  @NonNull
  public final AppCompatTextView toastMessage;

  @NonNull
  public final LinearLayoutCompat toolbarContainer;

  /**
   * Bound from the id toolbar_edit, so searching the layout for the field name alone will not find
   * it; the other toolbar fields follow the same pattern.
   */
  @NonNull
  public final LayoutToolbarEditBinding toolbarEdit;

  @NonNull
  public final LayoutToolbarPreviewBinding toolbarPreview;

  @NonNull
  public final LayoutToolbarReadBinding toolbarRead;

  @NonNull
  public final LayoutToolbarSearchBinding toolbarSearch;

  @NonNull
  public final AppCompatTextView totalPage;

  @NonNull
  public final TextView tvPageNumberCenter;

  @NonNull
  public final CursorView verticalCursor;

  /**
   * This field and the ones after it are typed as plain View, so callers must cast before using
   * anything beyond View methods.
   */
  @NonNull
  public final View rlPdfContent;

  @NonNull
  public final View pencilDrawView;

  /**
   * Declared here but taken as the constructor's last parameter; field order and parameter order
   * are independent of each other.
   */
  @NonNull
  public final View btnUndo;

  @NonNull
  public final View divider2;

  @NonNull
  public final View toolsLayout;

  @NonNull
  public final View topContainer;

  @NonNull
  public final View llContainer;

  @NonNull
  public final View bottom;

  @NonNull
  public final View containerAdjustment;

  /**
   * Like the other binding-typed fields, this one comes from calling the nested class's bind on
   * the found view, and that call can itself throw if the sub-tree lacks its own ids.
   */
  @NonNull
  public final LayoutReaderOptionsPanelBinding optionsPanel;

  @NonNull
  public final LayoutReaderColorPickerBinding colorPicker;

  @NonNull
  public final LayoutReaderSizePickerBinding sizePicker;

  @NonNull
  public final LayoutReaderBottomBarBinding bottomBar;

  @NonNull
  public final LayoutReaderAdjustmentBinding adjustment;

  public FragmentPdfReaderBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAutoScrollBinding autoScrollLayout, @NonNull LayoutBottomAnnotationBinding bottomAnnotationLayout, @NonNull LayoutBottomEditBinding bottomEditLayout, @NonNull LayoutBottomSignatureBinding bottomSignatureLayout, @NonNull MaterialButton btnConvert, @NonNull AppCompatImageView btnEdit, @NonNull ConstraintLayout convertFrame, @NonNull AppCompatTextView currentPage, @NonNull View divider, @NonNull AppCompatTextView documentName, @NonNull LinearLayoutCompat documentNameContainer, @NonNull DrawActionView drawActionView, @NonNull FrameLayout flContainerAds, @NonNull CursorView horizontalCursor, @NonNull LayoutEditBottomTabBinding layoutEditBottomTab, @NonNull AppCompatImageView noResultFound, @NonNull View overlayLayout, @NonNull LinearLayoutCompat pageInfoContainer, @NonNull FrameLayout pdfReaderFrame, @NonNull ConstraintLayout previewPageContainer, @NonNull RecyclerView rcvPreviewPage, @NonNull AppCompatTextView toastMessage, @NonNull LinearLayoutCompat toolbarContainer, @NonNull LayoutToolbarEditBinding toolbarEdit, @NonNull LayoutToolbarPreviewBinding toolbarPreview, @NonNull LayoutToolbarReadBinding toolbarRead, @NonNull LayoutToolbarSearchBinding toolbarSearch, @NonNull AppCompatTextView totalPage, @NonNull TextView tvPageNumberCenter, @NonNull CursorView verticalCursor, @NonNull View rlPdfContent, @NonNull View pencilDrawView, @NonNull View divider2, @NonNull View toolsLayout, @NonNull View topContainer, @NonNull View llContainer, @NonNull View bottom, @NonNull View containerAdjustment, @NonNull LayoutReaderOptionsPanelBinding optionsPanel, @NonNull LayoutReaderColorPickerBinding colorPicker, @NonNull LayoutReaderSizePickerBinding sizePicker, @NonNull LayoutReaderBottomBarBinding bottomBar, @NonNull LayoutReaderAdjustmentBinding adjustment, @NonNull View btnUndo) {
    this.rootView = rootView;
    this.autoScrollLayout = autoScrollLayout;
    this.bottomAnnotationLayout = bottomAnnotationLayout;
    this.bottomEditLayout = bottomEditLayout;
    this.bottomSignatureLayout = bottomSignatureLayout;
    this.btnConvert = btnConvert;
    this.btnEdit = btnEdit;
    this.convertFrame = convertFrame;
    this.currentPage = currentPage;
    this.divider = divider;
    this.documentName = documentName;
    this.documentNameContainer = documentNameContainer;
    this.drawActionView = drawActionView;
    this.flContainerAds = flContainerAds;
    this.horizontalCursor = horizontalCursor;
    this.layoutEditBottomTab = layoutEditBottomTab;
    this.noResultFound = noResultFound;
    this.overlayLayout = overlayLayout;
    this.pageInfoContainer = pageInfoContainer;
    this.pdfReaderFrame = pdfReaderFrame;
    this.previewPageContainer = previewPageContainer;
    this.rcvPreviewPage = rcvPreviewPage;
    this.toastMessage = toastMessage;
    this.toolbarContainer = toolbarContainer;
    this.toolbarEdit = toolbarEdit;
    this.toolbarPreview = toolbarPreview;
    this.toolbarRead = toolbarRead;
    this.toolbarSearch = toolbarSearch;
    this.totalPage = totalPage;
    this.tvPageNumberCenter = tvPageNumberCenter;
    this.verticalCursor = verticalCursor;
    this.rlPdfContent = rlPdfContent;
    this.pencilDrawView = pencilDrawView;
    // Assigned in field order even though btnUndo arrives as the final parameter.
    this.btnUndo = btnUndo;
    this.divider2 = divider2;
    this.toolsLayout = toolsLayout;
    this.topContainer = topContainer;
    this.llContainer = llContainer;
    this.bottom = bottom;
    this.containerAdjustment = containerAdjustment;
    this.optionsPanel = optionsPanel;
    this.colorPicker = colorPicker;
    this.sizePicker = sizePicker;
    this.bottomBar = bottomBar;
    this.adjustment = adjustment;
  }

  /**
   * Returns the stored ConstraintLayout directly, with no lookup, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container from which to build
   * layout parameters, and the returned root is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from that container.
   * Attaching is deferred and done with addView only when attachToParent is true; a true flag with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here, so inflate returns the layout root itself rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing id throws while the root is already added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and returns only when all are found. On the first miss it throws,
   * so a layout lacking bottomEditLayout fails there even if later ids are missing too.
   */
  @NonNull
  public static FragmentPdfReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes id before searching, so leaving this labeled block by break carries the
    // id of the absent view to the code after the block.
    missingId: {
      id = R.id.autoScrollLayout;
      // findChildViewById searches the children of rootView, so an id set on rootView itself is
      // not matched.
      View autoScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view. Any
      // missing-id error from its own sub-tree is raised before the later ids here are checked.
      LayoutAutoScrollBinding binding_autoScrollLayout = LayoutAutoScrollBinding.bind(autoScrollLayout);

      id = R.id.bottomAnnotationLayout;
      View bottomAnnotationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnnotationLayout == null) {
        break missingId;
      }
      LayoutBottomAnnotationBinding binding_bottomAnnotationLayout = LayoutBottomAnnotationBinding.bind(bottomAnnotationLayout);

      id = R.id.bottomEditLayout;
      View bottomEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditLayout == null) {
        break missingId;
      }
      LayoutBottomEditBinding binding_bottomEditLayout = LayoutBottomEditBinding.bind(bottomEditLayout);

      id = R.id.bottomSignatureLayout;
      View bottomSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSignatureLayout == null) {
        break missingId;
      }
      LayoutBottomSignatureBinding binding_bottomSignatureLayout = LayoutBottomSignatureBinding.bind(bottomSignatureLayout);

      id = R.id.btnConvert;
      // The result is assigned to a MaterialButton, so a view of another class under this id fails
      // with ClassCastException rather than with the missing-id error.
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.convertFrame;
      ConstraintLayout convertFrame = ViewBindings.findChildViewById(rootView, id);
      if (convertFrame == null) {
        break missingId;
      }

      id = R.id.currentPage;
      AppCompatTextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.documentName;
      AppCompatTextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.documentNameContainer;
      LinearLayoutCompat documentNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentNameContainer == null) {
        break missingId;
      }

      id = R.id.drawActionView;
      DrawActionView drawActionView = ViewBindings.findChildViewById(rootView, id);
      if (drawActionView == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.horizontalCursor;
      CursorView horizontalCursor = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCursor == null) {
        break missingId;
      }

      id = R.id.layoutEditBottomTab;
      // Held as a raw View only until LayoutEditBottomTabBinding.bind wraps it; no field of this
      // class keeps the raw view.
      View layoutEditBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditBottomTab == null) {
        break missingId;
      }
      LayoutEditBottomTabBinding binding_layoutEditBottomTab = LayoutEditBottomTabBinding.bind(layoutEditBottomTab);

      id = R.id.noResultFound;
      AppCompatImageView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      View overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.pageInfoContainer;
      LinearLayoutCompat pageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageInfoContainer == null) {
        break missingId;
      }

      id = R.id.pdfReaderFrame;
      FrameLayout pdfReaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (pdfReaderFrame == null) {
        break missingId;
      }

      id = R.id.previewPageContainer;
      ConstraintLayout previewPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewPageContainer == null) {
        break missingId;
      }

      id = R.id.rcvPreviewPage;
      RecyclerView rcvPreviewPage = ViewBindings.findChildViewById(rootView, id);
      if (rcvPreviewPage == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      AppCompatTextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayoutCompat toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The id is written with an underscore while the local and the field use camelCase, so
      // renaming the id in the layout means changing this reference as well.
      id = R.id.toolbar_edit;
      View toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }
      LayoutToolbarEditBinding binding_toolbarEdit = LayoutToolbarEditBinding.bind(toolbarEdit);

      id = R.id.toolbar_preview;
      View toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }
      LayoutToolbarPreviewBinding binding_toolbarPreview = LayoutToolbarPreviewBinding.bind(toolbarPreview);

      id = R.id.toolbar_read;
      View toolbarRead = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRead == null) {
        break missingId;
      }
      LayoutToolbarReadBinding binding_toolbarRead = LayoutToolbarReadBinding.bind(toolbarRead);

      id = R.id.toolbar_search;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbarSearch = LayoutToolbarSearchBinding.bind(toolbarSearch);

      id = R.id.totalPage;
      AppCompatTextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      id = R.id.tvPageNumberCenter;
      TextView tvPageNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumberCenter == null) {
        break missingId;
      }

      id = R.id.verticalCursor;
      CursorView verticalCursor = ViewBindings.findChildViewById(rootView, id);
      if (verticalCursor == null) {
        break missingId;
      }

      // From here on the locals are typed View, so any View subclass under these ids passes the
      // lookup without a cast error.
      id = R.id.rlPdfContent;
      View rlPdfContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPdfContent == null) {
        break missingId;
      }

      id = R.id.pencilDrawView;
      View pencilDrawView = ViewBindings.findChildViewById(rootView, id);
      if (pencilDrawView == null) {
        break missingId;
      }

      // Looked up in this position but passed to the constructor last, after binding_adjustment.
      id = R.id.btnUndo;
      View btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.toolsLayout;
      View toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      View llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.containerAdjustment;
      View containerAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (containerAdjustment == null) {
        break missingId;
      }

      id = R.id.optionsPanel;
      View optionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionsPanel == null) {
        break missingId;
      }
      LayoutReaderOptionsPanelBinding binding_optionsPanel = LayoutReaderOptionsPanelBinding.bind(optionsPanel);

      id = R.id.colorPicker;
      View colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }
      LayoutReaderColorPickerBinding binding_colorPicker = LayoutReaderColorPickerBinding.bind(colorPicker);

      id = R.id.sizePicker;
      View sizePicker = ViewBindings.findChildViewById(rootView, id);
      if (sizePicker == null) {
        break missingId;
      }
      LayoutReaderSizePickerBinding binding_sizePicker = LayoutReaderSizePickerBinding.bind(sizePicker);

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      LayoutReaderBottomBarBinding binding_bottomBar = LayoutReaderBottomBarBinding.bind(bottomBar);

      id = R.id.adjustment;
      View adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }
      LayoutReaderAdjustmentBinding binding_adjustment = LayoutReaderAdjustmentBinding.bind(adjustment);

      // Arguments follow the constructor's parameter order, not the lookup order, which is why
      // btnUndo comes last. The cast of rootView throws ClassCastException if the layout root is
      // not a ConstraintLayout, even after every lookup has succeeded.
      return new FragmentPdfReaderBinding(
          (ConstraintLayout) rootView, binding_autoScrollLayout, binding_bottomAnnotationLayout,
          binding_bottomEditLayout, binding_bottomSignatureLayout, btnConvert, btnEdit,
          convertFrame, currentPage, divider, documentName, documentNameContainer,
          drawActionView, flContainerAds, horizontalCursor, binding_layoutEditBottomTab,
          noResultFound, overlayLayout, pageInfoContainer, pdfReaderFrame, previewPageContainer,
          rcvPreviewPage, toastMessage, toolbarContainer, binding_toolbarEdit,
          binding_toolbarPreview, binding_toolbarRead, binding_toolbarSearch, totalPage,
          tvPageNumberCenter, verticalCursor, rlPdfContent, pencilDrawView, divider2,
          toolsLayout, topContainer, llContainer, bottom, containerAdjustment,
          binding_optionsPanel, binding_colorPicker, binding_sizePicker, binding_bottomBar, binding_adjustment,
          btnUndo);
    }
    // Reached only through a break, while id still holds the absent view's id. getResourceName
    // turns that id into the package:type/entry form; for R.id.btnEdit, for example, the name ends
    // in id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
