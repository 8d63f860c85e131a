/*
 * Routes one argument through one of 28 indexed transforms, or through a null test for any other
 * index, so a single Function1 class can back many small callbacks for ad loading, JSON
 * serialization, reader state and remote config. The index is fixed at construction, and each
 * invoke casts the argument to the type its case expects, so passing the wrong type throws
 * ClassCastException. Cases 0 to 5 return sort and tie-break keys for priority lists, and 6 to 9
 * hand loaded ads to coroutine helpers.
 */
package com.app.lambdas2;

import android.view.View;

import com.pelveno.extract.TextParagraph;
import com.dortalor.pdf.reader.action.PdfReaderUiState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;
import com.dortalor.sdk.ik_sdk.ads6.AdLoadManager;
import com.dortalor.sdk.ik_sdk.loader2.LoadAdCoroutine;
import com.dortalor.sdk.ik_sdk.loader2.PriorityAdLoader;
import com.dortalor.sdk.ik_sdk.loader2.PriorityAdShower;
import com.dortalor.sdk.ik_sdk.loader2.ShowAdCoroutine;
import com.dortalor.sdk.ik_sdk.rewarded.InterstitialRewardShowCoroutine;
import com.dortalor.sdk.ik_sdk.rewarded.RewardedAdShowCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.su.l;
import com.ralrono.su.n;
import com.ralrono.su.p;
import com.ralrono.tu.u;
import kotlin.Unit;
import com.ralrono.yt.i;

import java.util.Map;

public final class PriorityMapper implements Function1 {
    public final int index;

    public PriorityMapper(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            // Keys come in pairs per class: the even index gives the primary sort key and the odd
            // index gives the tie-break key, e.g. 2 and 3 for PriorityAdShower.
            case 0:
                return PriorityAdLoader.sortKey((SDKAdPriorityDto) object);
            case 1:
                return PriorityAdLoader.tieBreakKey((SDKAdPriorityDto) object);
            case 2:
                return PriorityAdShower.sortKey((SDKAdPriorityDto) object);
            case 3:
                return PriorityAdShower.tieBreakKey((SDKAdPriorityDto) object);
            case 4:
                return ShowAdCoroutine.sortKey((SDKAdPriorityDto) object);
            case 5:
                return ShowAdCoroutine.tieBreakKey((SDKAdPriorityDto) object);
            case 6:
                return LoadAdCoroutine.filterLoadedAd((IKSdkBaseLoadedAd) object);
            case 7:
                return LoadAdCoroutine.mapLoadedAd((IKSdkBaseLoadedAd) object);
            case 8:
                return LoadAdCoroutine.describeLoadedAd((IKSdkBaseLoadedAd) object);
            case 9:
                return LoadAdCoroutine.checkLoadedAd((IKSdkBaseLoadedAd) object);
            case 10:
                return AdLoadManager.logMessage((String) object);
            case 11: {
                // Registers one element descriptor per JSON element kind
                com.ralrono.pu.a descriptorBuilder = (com.ralrono.pu.a) object;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                n jsonPrimitive = new n(0);
                com.ralrono.pu.a.a(descriptorBuilder, "JsonPrimitive", new p(jsonPrimitive));
                n jsonNull = new n(1);
                com.ralrono.pu.a.a(descriptorBuilder, "JsonNull", new p(jsonNull));
                n jsonLiteral = new n(2);
                com.ralrono.pu.a.a(descriptorBuilder, "JsonLiteral", new p(jsonLiteral));
                n jsonObject = new n(3);
                com.ralrono.pu.a.a(descriptorBuilder, "JsonObject", new p(jsonObject));
                n jsonArray = new n(4);
                com.ralrono.pu.a.a(descriptorBuilder, "JsonArray", new p(jsonArray));
                // Returns Unit because the work is done by mutating the builder passed in.
                return Unit.INSTANCE;
            }
            case 12: {
                // Splits a map entry into a key string and a value; a null entry fails the check
                // below before either part is read.
                Map.Entry entry = (Map.Entry) object;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                l value = (l) entry.getValue();
                StringBuilder builder = new StringBuilder();
                u.a(builder, key);
                // The result is whatever u.a left in the builder for the key, then a colon, then
                // String.valueOf of the value, so a null value prints as null.
                String entryText = builder.append(':').append(value).toString();
                Intrinsics.checkNotNullExpressionValue(entryText, "toString(...)");
                return entryText;
            }
            case 13:
                // Indexes 13 and 14 both return the content field, while 15 to 17 return extras,
                // details and mode in that order.
                return ((PdfReaderUiState) object).content;
            case 14:
                return ((PdfReaderUiState) object).content;
            case 15:
                return ((PdfReaderUiState) object).extras;
            case 16:
                return ((PdfReaderUiState) object).details;
            case 17:
                return ((PdfReaderUiState) object).mode;
            case 18:
                // Only checks that the view is non-null and returns Unit; no view state changes.
                Intrinsics.checkNotNullParameter((View) object, "it");
                return Unit.INSTANCE;
            case 19:
                return InterstitialRewardShowCoroutine.logMessage((String) object);
            case 20:
                return RewardedAdShowCoroutine.logMessage((String) object);
            case 21: {
                ((Boolean) object).getClass();
                return Unit.INSTANCE;
            }
            case 22:
                return SplitPdfSelectionFragment.onTextChanged((String) object);
            case 23:
                return SummaryResultFragment.onPositionSelected((Integer) object);
            case 24:
                return ((TextParagraph) object).text;
            case 25: {
                FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
                // With these settings, the remote config client refetches at most once every 300
                // seconds (five minutes) and gives up on a fetch after 30 seconds.
                builder.setMinimumFetchIntervalInSeconds(300L);
                builder.setFetchTimeoutInSeconds(30L);
                return Unit.INSTANCE;
            }
            case 26: {
                i sequence = (i) object;
                Intrinsics.checkNotNullParameter(sequence, "it");
                // Returns the argument's own iterator() after the null check.
                return sequence.iterator();
            }
            case 27:
                // Index 27 is the identity mapping: breaking out returns the argument unchanged,
                // null included.
                break;
            default:
                // Any other index autoboxes the null test, so index 30 with "x" returns
                // Boolean.FALSE and with null returns Boolean.TRUE.
                object = object == null;
                break;
        }
        return object;
    }
}
