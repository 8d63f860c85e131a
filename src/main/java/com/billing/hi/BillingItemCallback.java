/*
 * Tells a RecyclerView list diff whether two entries are the same item and whether their contents
 * changed. Both entries are cast to a model type picked by the kind field. The shared
 * DIFF_CALLBACK instance uses kind 0, the BillingModel branch, and BillingPackageAdapter passes it
 * to its ListAdapter base. Identity is decided by the ids and content by equals, so an entry whose
 * id is unchanged but whose model is no longer equal is reported as changed rather than removed
 * and reinserted.
 */
package com.billing.hi;

import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;
import com.dortalor.pdf.reader.presentation.premium.billing.IntroFeatureModel;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

// Diff callback: kind 0 compares BillingModel items, any other kind IntroFeatureModel items.
public final class BillingItemCallback extends DiffUtil.ItemCallback<Object> {

    /**
     * Shared instance for BillingModel lists; kind 0 selects the BillingModel branch in both
     * methods.
     */
    public static final BillingItemCallback DIFF_CALLBACK = new BillingItemCallback(0);
    /**
     * Fixed at construction: 0 treats entries as BillingModel and every other value as
     * IntroFeatureModel, so a list must hold only the type its kind expects or the casts throw
     * ClassCastException.
     */
    public final int kind;

    public BillingItemCallback(int kind) {
        super();
        this.kind = kind;
    }

    // Same item when the ids match.
    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        switch (kind) {
            case 0:
                {
                    BillingModel oldItem = (BillingModel) oldObject;
                    BillingModel newItem = (BillingModel) newObject;
                    // The casts run before these checks, so a null entry passes the cast and is
                    // then rejected here with an exception naming the parameter.
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    // Intrinsics.areEqual is null-safe, so two null ids count as the same item.
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
            default:
                {
                    IntroFeatureModel oldItem = (IntroFeatureModel) oldObject;
                    IntroFeatureModel newItem = (IntroFeatureModel) newObject;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
        }
    }

    // Same contents when the models are equal.
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        switch (kind) {
            case 0:
                {
                    BillingModel oldItem = (BillingModel) oldObject;
                    BillingModel newItem = (BillingModel) newObject;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    return oldItem.equals(newItem);
                }
            default:
                {
                    IntroFeatureModel oldItem = (IntroFeatureModel) oldObject;
                    IntroFeatureModel newItem = (IntroFeatureModel) newObject;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    return oldItem.equals(newItem);
                }
        }
    }
}
