package com.ralrono.vm;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import com.ralrono.kc.DataSetObserverAdapter;
import com.ralrono.qw.PagerAttachmentWrapper;
import com.ralrono.um.PagerAttachment;
import com.ralrono.x4.PagerView;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 handles ViewPager2; any other kind handles PagerView. A view or adapter of the other type
 * throws ClassCastException on the casts below.
 */
public final class PagerDotsAttacher extends com.tbuonomo.viewpagerdotsindicator.attacher.a {
    public final int kind;

    public PagerDotsAttacher(int kindInput) {
        this.kind = kindInput;
    }

    @Override
    public final PagerAttachment a(ViewGroup viewGroup, Object obj) {
        int id = this.kind;
        switch (id) {
            case 0:
                ViewPager2 attachable = (ViewPager2) viewGroup;
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) obj;
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                // The second argument differs per branch: 25 here, 26 for PagerView.
                return new PagerAttachmentWrapper(attachable, 25);
            default:
                PagerView attachable2 = (PagerView) viewGroup;
                PagerAdapter adapter2 = (PagerAdapter) obj;
                Intrinsics.checkNotNullParameter(attachable2, "attachable");
                return new PagerAttachmentWrapper(attachable2, 26);
        }
    }

    @Override
    public final Object b(ViewGroup viewGroup) {
        int id = this.kind;
        switch (id) {
            case 0:
                ViewPager2 adapter = (ViewPager2) viewGroup;
                Intrinsics.checkNotNullParameter(adapter, "attachable");
                // This can be null when no adapter has been set yet.
                return adapter.getAdapter();
            default:
                PagerView adapter2 = (PagerView) viewGroup;
                Intrinsics.checkNotNullParameter(adapter2, "attachable");
                return adapter2.getAdapter();
        }
    }

    @Override
    public final void c(ViewGroup viewGroup, Object obj, Function0 function0) {
        // The adapter passed in must be non-null, since an observer is registered on it directly.
        // Each call adds another observer, so repeated calls invoke function0 repeatedly.
        int id = this.kind;
        switch (id) {
            case 0:
                ViewPager2 attachable = (ViewPager2) viewGroup;
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) obj;
                Intrinsics.checkNotNullParameter(attachable, "attachable");
                adapter.registerAdapterDataObserver(new com.tbuonomo.viewpagerdotsindicator.attacher.b(function0));
                break;
            default:
                PagerView attachable2 = (PagerView) viewGroup;
                PagerAdapter adapter2 = (PagerAdapter) obj;
                Intrinsics.checkNotNullParameter(attachable2, "attachable");
                adapter2.registerDataSetObserver(new DataSetObserverAdapter(function0, 3));
                break;
        }
    }
}
