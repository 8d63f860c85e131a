/*
 * Applies one of four operations to an argument together with a string captured at construction,
 * chosen by mode. Modes 0 and 1 hand the string and the argument to ActivityProvider and
 * IKSdkDbDaoImpl. Mode 2 picks or combines two strings, and any other mode slices the stored
 * string by a SplitRange.
 */
package com.tallator.callbacks2;

import com.dortalor.sdk.ik_sdk.startup.ActivityProvider;
import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl;
import com.tallator.ads.AdErrorFactory;
import kotlin.jvm.internal.Intrinsics;
import com.tallator.lambda.ValueMapper;
import com.tallator.ranges.SplitRange;
import com.lib.sqlite.SqlConnection;
import com.tallator.text.StringUtils;

import kotlin.Pair;

public final class StringPrefixMapper implements ValueMapper {

    /** Selects which mapping is applied to the argument. */
    public final int mode;

    public final String text;

    public StringPrefixMapper(String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ActivityProvider.mapKeyedPair(this.text, (Pair) obj);
            case 1:
                return IKSdkDbDaoImpl.runForKey(this.text, (SqlConnection) obj);
            case 2:
                String str = (String) obj;
                // A null argument throws NullPointerException naming it here, before
                // StringUtils.check runs.
                Intrinsics.checkNotNull(str, "it");
                if (StringUtils.check(str)) {
                    // Keep the longer of the two strings.
                    if (str.length() >= this.text.length()) {
                        // On equal length the argument wins: ab against a stored cd returns ab.
                        return str;
                    }
                    return this.text;
                }
                // When check is false, the two strings go to AdErrorFactory.combine with the
                // stored text first and the argument second.
                return AdErrorFactory.combine(this.text, str);
            default:
                SplitRange splitRange = (SplitRange) obj;
                // Mode 3 and any unlisted mode reach this branch. A null range throws here, and a
                // non-SplitRange argument fails on the cast above.
                Intrinsics.checkNotNull(splitRange, "it");
                return StringUtils.slice(this.text, splitRange);
        }
    }
}
