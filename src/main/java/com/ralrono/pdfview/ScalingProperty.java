/*
 * Overrides the base class's beforeChange and afterChange hooks, choosing behaviour from kind. The
 * target field holds a ReaderView or an options object, depending on which constructor built the
 * instance.
 */
package com.ralrono.pdfview;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;

// Kinds 0 and 1 push the scaling flag to the displayed page; kind 2 guards locked renderer options.
public final class ScalingProperty extends com.ralrono.mr.a {
    /**
     * Fixed at construction and selects the branch in both hooks.
     */
    public final int kind;
    public final Object target;

    /**
     * The initial value is Boolean.FALSE, and whatever i is passed is stored as kind; afterChange
     * acts on the view only for 0 and 1.
     */
    public ScalingProperty(ReaderView el, int i) {
        super(Boolean.FALSE);
        switch (i) {
            case 0: {
                this.kind = i;
                this.target = el;
                break;
            }
            default: {
                this.kind = i;
                this.target = el;
                break;
            }
        }
    }

    /**
     * Always kind 2, with the given initial value; target holds the options object read by
     * beforeChange.
     */
    public ScalingProperty(Object initialValue, kotlin.reflect.jvm.internal.impl.renderer.c options) {
        super(initialValue);
        this.kind = 2;
        this.target = options;
    }

    @Override
    public void afterChange(com.ralrono.qr.s property, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                // newValue must be a Boolean: null fails on unboxing and any other type fails the
                // cast.
                boolean booleanValue = (Boolean) newValue;
                final ReaderView view = (ReaderView) ((ReaderView)this.target);
                // Only the page currently displayed receives the flag; when nothing is displayed,
                // or it is not a PageView, no update happens.
                final Object displayedView = view.getDisplayedView();
                final PageView pageView = (PageView) ((displayedView instanceof PageView) ? displayedView : null);
                if (pageView != null) {
                    pageView.setPageViewScaling(booleanValue);
                }

                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                boolean booleanValue = (Boolean) newValue;
                final ReaderView view = (ReaderView) ((ReaderView)this.target);
                final Object displayedView = view.getDisplayedView();
                final PageView pageView = (PageView) ((displayedView instanceof PageView) ? displayedView : null);
                if (pageView != null) {
                    pageView.setPageViewScaling(booleanValue);
                }

                break;
            }
            default: {
                // Kind 2 and any unlisted kind leave afterChange to the base class.
                super.afterChange(property, oldValue, newValue);
                break;
            }
        }
    }

    @Override
    public boolean beforeChange(com.ralrono.qr.s property, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                // While the options object's a_3 flag is set, every change is refused by throwing;
                // otherwise true is returned and the change goes ahead.
                if (((kotlin.reflect.jvm.internal.impl.renderer.c) this.target).a_3) {
                    throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
                }
                return true;
            }
            default: {
                // Kinds other than 2 defer to the base class's decision.
                return super.beforeChange(property, oldValue, newValue);
            }
        }
    }
}
