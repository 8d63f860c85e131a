/*
 * Collects flows for the signature document screen, with actionId choosing which stream this
 * instance reads. Stream 0 carries UiResult values: on success, only PDF items are kept and that
 * list goes to handleListPdf. Stream 1 sends search UI state to updateStateSearch. Any other id
 * sends DocumentState events to collectEvent. emit never suspends and always returns Unit.
 */
package com.app.signature;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.ralrono.pdftoimage.DocumentState;
import com.ralrono.pdftoimage.P2IDocumentUiState;
import com.app.document.SuccessResult;
import com.app.document.UiResult;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment;

import java.util.ArrayList;

// Passes emitted values to the fragment; actionId picks which stream this collects.
public final class DocumentFlowCollector implements FlowCollector {
   public final int actionId;
   public final SignatureDocumentFragment fragment;

   public DocumentFlowCollector(SignatureDocumentFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (actionId) {
         case 0:
            // A result that is not a SuccessResult is dropped, and the fragment is not called.
            UiResult result = (UiResult) value;
            if (result instanceof SuccessResult) {
               Iterable data = ((SuccessResult) result).data;
               // A new list is built on every emission and keeps the source order; data of pdf,
               // docx, pdf becomes a two-item list, and empty data still sends an empty list.
               ArrayList list = new ArrayList<>();
               for (Object element : data) {
                  // Every element is cast to DocumentItem, so a different element type throws
                  // ClassCastException.
                  if (((DocumentItem) element).isPdf()) {
                     list.add(element);
                  }
               }

               this.fragment.handleListPdf(list);
            }
            break;
         case 1:
            this.fragment.updateStateSearch((P2IDocumentUiState) value);
            break;
      default:
         this.fragment.collectEvent((DocumentState) value);
      }

      return Unit.INSTANCE;
   }
}
