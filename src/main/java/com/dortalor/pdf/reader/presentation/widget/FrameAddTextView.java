/*
 * Builds a text entry panel for adding text. It inflates one layout, looks up its five child views
 * by hand, wraps them in a binding and pads the top by the status bar height. The field is
 * prefilled with the trimmed input and focused with the keyboard shown. The done button passes the
 * typed text to onDone and the close button calls onClose, each after hiding the keyboard. A
 * coroutine in the given lifecycleScope runs
 * FrameAddTextViewLifecycleKt.observeThumbnailWhenResumed with the given lifecycle and the
 * binding.
 */
package com.dortalor.pdf.reader.presentation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.binding.ItemImageBinding;
import com.app.ui.CloseableUtils;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import kotlin.text.StringsKt;

public final class FrameAddTextView extends ConstraintLayout {

   public FrameAddTextView(Lifecycle lifecycle, LifecycleCoroutineScope lifecycleScope, Context context, String text, Function1<String, Unit> onDone, Function0<Unit> onClose, Function0<Unit> onDismiss) {
      super(context, null, 0);
      // The layout is inflated without attaching and then added, so the inflated root becomes this
      // view's single child and is the view the lookups below search.
      View root = LayoutInflater.from(context).inflate(R.layout.layout_pdf_add_text, this, false);
      addView(root);
      // missingId always holds the ID being looked up, so when a lookup returns null the exception
      // below names that view; for example, a layout without btnDone falls through with missingId
      // set to R.id.btnDone.
      int missingId = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btnClose);
      if (btnClose != null) {
         missingId = R.id.btnDone;
         AppCompatTextView btnDone = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btnDone);
         if (btnDone != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, R.id.divider);
            if (divider != null) {
               missingId = R.id.inputText;
               AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.inputText);
               if (inputText != null) {
                  missingId = R.id.viewToolBar;
                  View viewToolBar = ViewBindings.findChildViewById(root, R.id.viewToolBar);
                  if (viewToolBar != null) {
                     // The layout's root must be a ConstraintLayout; the cast fails otherwise.
                     ConstraintLayout layout = (ConstraintLayout) root;
                     ItemImageBinding binding = new ItemImageBinding(layout, btnClose, btnDone, divider, inputText, viewToolBar);
                     layout.setPadding(0, CloseableUtils.getStatusBarHeight(context), 0, 0);
                     // Focus and keyboard are posted, so they come once the panel is laid out.
                     inputText.post(() -> {
                        inputText.requestFocus();
                        ViewUtilsKt.showKeyboard(inputText);
                     });
                     // The text shown is trimmed and the cursor goes after it: "  note " becomes
                     // "note" with the selection at 4.
                     String trimmed = StringsKt.trim((CharSequence) text).toString();
                     inputText.setText(trimmed);
                     inputText.setSelection(trimmed.length());
                     // This checks the untrimmed text, and isBlank gives the same answer as for
                     // the trimmed form, since a string is blank exactly when its trimmed form is
                     // empty.
                     btnDone.setEnabled(!StringsKt.isBlank(text));
                     // A tap anywhere on the panel gives the field focus and the keyboard again.
                     ViewUtilsKt.setClickAction(layout, false, v -> {
                        inputText.post(() -> {
                           inputText.requestFocus();
                           ViewUtilsKt.showKeyboard(inputText);
                        });
                        return Unit.INSTANCE;
                     });
                     // The coroutine lives as long as lifecycleScope, not as long as this view.
                     kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FrameAddTextViewLifecycleKt.observeThumbnailWhenResumed(lifecycle, binding, continuation));
                     ViewUtilsKt.setClickAction(btnDone, true, v -> {
                        ViewUtilsKt.hideKeyboard(inputText);
                        // The keyboard is hidden first. The text goes out as typed, without the
                        // trim applied at setup, and onDone's result becomes the click action's
                        // result.
                        return onDone.invoke(String.valueOf(inputText.getText()));
                     });
                     ViewUtilsKt.setClickAction(btnClose, true, v -> {
                        ViewUtilsKt.hideKeyboard(inputText);
                        return onClose.invoke();
                     });
                     return;
                  }
               }
            }
         }
      }

      // Reached only when one of the five lookups returned null.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
