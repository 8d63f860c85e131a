/*
 * Adapts one-argument callbacks to the signature fragment's static handlers, chosen by actionId: 0
 * document click, 1 back, 2 search, and any other id close search. It casts the argument and
 * returns whatever the handler returns.
 */
package com.app.signature;

import android.view.View;

import com.app.functions.ValueHandler;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment;

// Forwards to one of several fragment callbacks, chosen by actionId.
public final class DocumentFragmentCallback implements ValueHandler {
   public final int actionId;
   public final SignatureDocumentFragment fragment;

   public DocumentFragmentCallback(SignatureDocumentFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      switch (actionId) {
         case 0:
            // Id 0 expects a DocumentItem, and the other ids expect a View; passing the wrong type
            // throws ClassCastException.
            return SignatureDocumentFragment.onDocumentClick(fragment, (DocumentItem) it);
         case 1:
            return SignatureDocumentFragment.onBackClick(fragment, (View) it);
         case 2:
            return SignatureDocumentFragment.onSearchClick(fragment, (View) it);
      default:
         return SignatureDocumentFragment.onCloseSearchClick(fragment, (View) it);
      }
   }
}
