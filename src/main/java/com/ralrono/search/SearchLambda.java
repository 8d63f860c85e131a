/*
 * Runs one of two deferred actions through Kotlin's Function0, selected by which constructor built
 * the instance. One launches ViewOtherFileActivity for a document from a SearchFragment. The other
 * builds an array of descriptors from a base name and an array of element names.
 */
package com.ralrono.search;

import android.content.Intent;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.search.SearchFragment;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.pu.g;
import com.ralrono.pu.l;
import com.ralrono.ru.w;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SearchLambda implements Function0 {
    /**
     * Only 0 or 1 can be set by these constructors. invoke treats anything other than 0 as the
     * descriptor-building branch.
     */
    public final int kind;
    /**
     * Its meaning depends on the branch: the fileType extra in branch 0, the number of descriptors
     * in branch 1.
     */
    public final int number;
    public final Object target;
    public final Object argument;

    public SearchLambda(int number, String target, w argument) {
        this.kind = 1;
        this.number = number;
        this.target = target;
        this.argument = argument;
    }

    public SearchLambda(SearchFragment target, DocumentItem argument, int number) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final SearchFragment this$0 = (SearchFragment) this.target;
                final DocumentItem document = (DocumentItem) this.argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(document, "$document");
                // requireActivity throws if the fragment is not attached, so this must run while
                // the fragment has an activity.
                Intent intent = new Intent(this$0.requireActivity(), (Class<?>) ViewOtherFileActivity.class);
                intent.putExtra("path", document.path);
                intent.putExtra("name", document.name);
                intent.putExtra("fromAppActivity", true);
                // Concatenating with "" turns the number into its decimal string, e.g. 3 becomes
                // "3".
                intent.putExtra("fileType", "" + this.number);
                intent.putExtra("sourceFrom", "search");

                this$0.activityLauncher.a(intent);
                return Unit.INSTANCE;
            default:
                // One element descriptor per name, each built as "<serialName>.<elementName>"
                int count = this.number;
                // A negative count throws NegativeArraySizeException, and zero returns an empty
                // array.
                g[] descriptors = new g[count];
                for (int i = 0; i < count; i++) {
                    // The w argument's e array must hold at least count entries. For target "Doc",
                    // e = {"a","b"} and a count of 2, the names are "Doc.a" and "Doc.b".
                    descriptors[i] = com.ralrono.cw.b.j((String) this.target + "." + ((w) this.argument).e[i], l.h, new g[0]);
                }
                return descriptors;
        }
    }
}
