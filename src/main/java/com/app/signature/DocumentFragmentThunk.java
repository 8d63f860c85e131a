/*
 * Adapts the signature fragment's static factories to a no-argument function: 0 creates the
 * document adapter, and any other id creates the ad view. Each invoke calls the factory again, so
 * any caching is up to the caller.
 */
package com.app.signature;

import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment;

import kotlin.jvm.functions.Function0;

// Forwards to one of several fragment factories, chosen by actionId.
public final class DocumentFragmentThunk implements Function0 {
   public final int actionId;
   public final SignatureDocumentFragment fragment;

   public DocumentFragmentThunk(SignatureDocumentFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (actionId) {
         case 0:
            return SignatureDocumentFragment.createDocumentAdapter(fragment);
      default:
         return SignatureDocumentFragment.createAdView(fragment);
      }
   }
}
