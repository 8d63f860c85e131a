/*
 * Builds a list of two-letter country codes once, on the first read of euCountriesLazy. The string
 * is split on a literal comma with no limit, and isNonEmpty drops empty pieces, so a doubled comma
 * adds no entry.
 */
package com.dortalor.sdk.ik_sdk.startup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class EuCountries {

    public static final kotlin.Lazy euCountriesLazy = kotlin.LazyKt.lazy(EuCountries::getEuCountries);

    public static final List getEuCountries() {
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(
                kotlin.text.StringsKt.splitToSequence(
                        "at,be,bg,hr,cy,cz,dk,ee,fi,fr,de,gr,hu,is,ie,it,lv,li,lt,lu,mt,nl,no,pl,pt,ro,sk,si,es,se,gb,uk,ch",
                        new String[]{","}, false, 0),
                EuCountries::isNonEmpty));
    }

    public static final boolean isNonEmpty(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.length() > 0;
    }
}
