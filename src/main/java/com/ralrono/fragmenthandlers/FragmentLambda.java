/*
 * Two-argument callback whose receiver and meaning depend on kind. Kinds 0, 1 and 3, and any value
 * above 3, forward an Integer position and a DocumentItem to onItemClick. The targets are, in that
 * order, the add-text, PDF-to-image, print-selection and signature document fragments, and the
 * receiver is cast to match. Kind 2 instead compares one context element with the element stored
 * under its key in the receiver SafeCollector's x, and returns a running count.
 */
package com.ralrono.fragmenthandlers;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment;
import kotlinx.coroutines.Job;
import com.ralrono.cu.j1;
import com.ralrono.cu.y;
import com.ralrono.hu.o;
import kotlin.jvm.functions.Function2;
import com.ralrono.yq.e;
import com.ralrono.yq.f;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class FragmentLambda implements Function2 {

    public final int kind;
    public final Object receiver;

    public FragmentLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return AddTextDocumentFragment.onItemClick((AddTextDocumentFragment) receiver, ((Integer) p1).intValue(), (DocumentItem) p2);
            case 1:
                return P2IDocumentFragment.onItemClick((P2IDocumentFragment) receiver, ((Integer) p1).intValue(), (DocumentItem) p2);
            case 2: {
                // p1 is the count so far. A matching element raises it by one, and a mismatch sets
                // it to Integer.MIN_VALUE: 2 with an identical element gives 3, and 2 with a
                // different one gives MIN_VALUE. A later +1 then gives MIN_VALUE + 1, which is
                // still negative.
                int intValue = ((Integer) p1).intValue();
                e contextElement = (e) p2;
                f key = contextElement.getKey();
                e element = ((SafeCollector) receiver).x.get(key);
                // For the y.b key both elements are treated as Jobs. Here the passed job matches
                // when its parent chain reaches the stored job; being identical is not required.
                if (key == y.b) {
                    Job convertJob = (Job) element;
                    Job adJob = (Job) contextElement;
                    // Walk up the parent chain of scoped coroutines until the collector's job is reached
                    while (true) {
                        if (adJob == null) {
                            adJob = null;
                            break;
                        } else if (adJob != convertJob && (adJob instanceof o)) {
                            o flowCollector = (o) adJob;
                            com.ralrono.cu.o jobHandle = (com.ralrono.cu.o) j1.b_3.get(flowCollector);
                            adJob = jobHandle == null ? null : jobHandle.getParent();
                        } else {
                            break;
                        }
                    }
                    // Stopping anywhere but the stored job throws, including stopping at null
                    // while a job is stored. When both are null, the count is returned unchanged.
                    if (adJob != convertJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + adJob + ", expected child of " + convertJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (convertJob != null) {
                        intValue++;
                    }
                    return Integer.valueOf(intValue);
                } else if (contextElement == element) {
                    intValue++;
                    return Integer.valueOf(intValue);
                } else {
                    intValue = Integer.MIN_VALUE;
                    return Integer.valueOf(intValue);
                }
            }
            case 3:
                return PrintSelectionFragment.onItemClick((PrintSelectionFragment) receiver, ((Integer) p1).intValue(), (DocumentItem) p2);
            default:
                return SignatureDocumentFragment.onItemClick((SignatureDocumentFragment) receiver, ((Integer) p1).intValue(), (DocumentItem) p2);
        }
    }
}
