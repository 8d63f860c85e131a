/*
 * Builds a row of page dots inside a container and keeps it redrawn as a pager changes. attach
 * creates a centered horizontal LinearLayout, replaces the container's contents with it, and, by
 * kind, registers adapter and page-selection listeners that all call one refresh Runnable. That
 * Runnable reads the pager's current page count and position on each run and hands them to draw,
 * which reconciles the number of child views and restyles every dot.
 */
package com.ralrono.vm;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page dots for a pager, drawn into the container the layout gives for them. Kind 0 attaches to a
 * ViewPager2; any other kind to a ViewPager. A pager of the other type throws ClassCastException.
 * The dots follow the pager's page count and its current page.
 */
public final class PagerDotsAttacher {
    /**
     * Fixed at construction and read in attach to choose the cast and the listener types.
     */
    public final int kind;

    public PagerDotsAttacher(int kindInput) {
        this.kind = kindInput;
    }

    /**
     * Fills container with one dot per page and keeps the dots in step with the pager: the current
     * page's dot is wide and dark, the others small and light.
     */
    public final void attach(ViewGroup container, ViewGroup pager) {
        Intrinsics.checkNotNullParameter(container, "dotsIndicator");
        Intrinsics.checkNotNullParameter(pager, "attachable");
        LinearLayout dots = new LinearLayout(container.getContext());
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setGravity(Gravity.CENTER);
        // Earlier children are dropped, so a second attach leaves only the new row visible.
        container.removeAllViews();
        container.addView(dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        switch (this.kind) {
            case 0: {
                ViewPager2 viewPager2 = (ViewPager2) pager;
                RecyclerView.Adapter adapter = viewPager2.getAdapter();
                // The adapter is re-read on every run, so a pager with no adapter draws zero dots.
                Runnable refresh = () -> draw(dots, viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount(), viewPager2.getCurrentItem());
                // Only an adapter present at attach time gets a data observer; one set later still
                // feeds refresh, but only page selection triggers it.
                if (adapter != null) {
                    // A page added or removed later redraws the dots.
                    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            refresh.run();
                        }

                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            refresh.run();
                        }

                        @Override
                        public void onItemRangeRemoved(int positionStart, int itemCount) {
                            refresh.run();
                        }
                    });
                }
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        refresh.run();
                    }
                });
                // Draws once immediately so the dots appear before any page or data event.
                refresh.run();
                return;
            }
            default: {
                ViewPager viewPager = (ViewPager) pager;
                PagerAdapter adapter = viewPager.getAdapter();
                Runnable refresh = () -> draw(dots, viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
                if (adapter != null) {
                    // notifyDataSetChanged on a PagerAdapter reaches onChanged, which covers pages
                    // being added or removed.
                    adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                        @Override
                        public void onChanged() {
                            refresh.run();
                        }
                    });
                }
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        refresh.run();
                    }
                });
                // Initial draw for the ViewPager branch, matching the ViewPager2 one.
                refresh.run();
            }
        }
    }

    /**
     * Sizes are density-independent: at density 2.0, size is 16 px and margin 8 px, so the
     * selected dot is 48 by 16 px and every other dot 16 by 16 px.
     */
    private static void draw(LinearLayout dots, int count, int current) {
        float density = dots.getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        // Existing children are reused: extras are trimmed from the end and plain Views appended
        // until the row holds exactly count dots; a count of 0 empties it.
        while (dots.getChildCount() > count) {
            dots.removeViewAt(dots.getChildCount() - 1);
        }
        while (dots.getChildCount() < count) {
            dots.addView(new android.view.View(dots.getContext()));
        }
        for (int i = 0; i < count; i++) {
            android.view.View dot = dots.getChildAt(i);
            // A current outside 0 to count-1 leaves every dot unselected.
            boolean selected = i == current;
            // A fresh drawable per dot on every draw; a corner radius of half the height makes a
            // circle, or a pill for the wider selected dot.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(size / 2f);
            shape.setColor(selected ? 0xFF4F6BED : 0xFFD2D8E6);
            dot.setBackground(shape);
            // The selected dot is three times as wide as it is tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(selected ? size * 3 : size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
        }
    }
}
