/*
 * Packs four unrelated jobs into one class, each picked by a constructor and served by its own
 * methods, with the five fields holding different objects per job. The layout-node constructor
 * feeds measureAndLayout and disposeNodes, which turn pointer input into hit paths and dispatch
 * them. The HttpCache constructor feeds detach. The tab constructor feeds attach and populateTabs,
 * which keep a TabLayout in step with a ViewPager2. The activity constructor feeds the
 * OtherOpenFileCallback methods that log and report file opening. Calling a method from another
 * job fails at its casts.
 */
package com.app.viewer;

import androidx.viewpager2.widget.ViewPager2;

import com.ralrono.media.UiActionTask;
import com.app.util.AnalyticsEvents;
import kotlin.jvm.internal.Intrinsics;
import com.app.collections.NodeVector;
import com.app.webkit.ListenerDispatcher;
import com.app.geometry.Offsets;
import com.app.hittest.HitResultList;
import com.app.httpcore.CacheBodySink;
import com.app.httpcore.HttpCache;
import com.app.input.PointerChangeProducer;
import com.app.math.OffsetPacking;
import com.dortalor.pdf.pagepreview.IndexedAction;
import com.app.pointer.HitNode;
import com.app.pointer.PointerState;
import com.app.streams.DataSink;
import com.app.tabs.AdapterChangeObserver;
import com.app.tabs.PageChangeTabSync;
import com.app.tabs.TabConfigurator;
import com.app.tabs.TabEntry;
import com.app.tabs.TabSelectionPagerSync;
import com.core.tasks.TaskDispatcher;
import com.app.util.Closeables;
import com.google.android.material.tabs.TabLayout;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdfreader.xs.system.OtherOpenFileCallback;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class OpenFileCallback implements OtherOpenFileCallback {
    public final Object owner;
    public final Object target;
    public final Object delegate;
    /**
     * context is not final because attach stores the pager's adapter in it.
     */
    public Object context;
    /**
     * attached means something different per job: a reentrancy guard in measureAndLayout, a
     * run-once flag in detach, the attached state for tabs, and a tracking flag passed to
     * analytics.
     */
    public boolean attached;

    /**
     * Pointer job: rejects a null root, and keeps an empty HitResultList in context that
     * measureAndLayout reuses for every pointer.
     */
    public OpenFileCallback(androidx.compose.ui.node.e layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "root");
        this.owner = layoutNode;
        this.target = new IndexedAction((androidx.compose.ui.node.c) layoutNode.z.c);
        this.delegate = new PointerChangeProducer(1);
        this.context = new HitResultList();
    }

    /**
     * Cache job: target is the DataSink from responseBody.d(1), and delegate wraps that sink in a
     * CacheBodySink that also receives this callback.
     */
    public OpenFileCallback(HttpCache context, okhttp3.internal.cache.a responseBody) {
        this.context = context;
        this.owner = responseBody;
        this.target = responseBody.d(1);
        this.delegate = new CacheBodySink(context, this, (DataSink) this.target);
    }


    public void detach() {
        // The check and set happen under the cache's lock, so only the first caller goes on and
        // every later call returns here. Closing the sink and calling a() run outside the lock,
        // and an IOException from a() is swallowed.
        synchronized ((HttpCache) this.context) {
            if (this.attached) {
                return;
            }
            this.attached = true;
        }
        Closeables.closeQuietly((DataSink) this.target);
        try {
            ((okhttp3.internal.cache.a) this.owner).a();
        } catch (IOException unused) {
        }
    }


    public OpenFileCallback(
            TabLayout tabLayout, ViewPager2 viewPager, TabConfigurator tabConfigurationStrategy) {
        this.owner = tabLayout;
        this.target = viewPager;
        this.delegate = tabConfigurationStrategy;
    }

    /**
     * Report job: owner holds the event name, target the file name, delegate the file type and
     * attached the tracking flag, all passed to the analytics calls in onFail.
     */
    public OpenFileCallback(
            ViewOtherFileActivity activity, String eventName, boolean trackingFlag, String fileName, String fileType) {
        this.context = activity;
        this.owner = eventName;
        this.attached = trackingFlag;
        this.target = fileName;
        this.delegate = fileType;
    }

    public void attach() {
        // Nothing in the tab job resets attached, so a second attach throws.
        if (this.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        ViewPager2 viewPager2 = (ViewPager2) this.target;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = viewPager2.getAdapter();
        // The adapter is kept in context before the null check because populateTabs reads it from
        // there.
        this.context = adapter;
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        } else {
            // The flag is set before listeners are added, and the tabs are built only after the
            // adapter observer is registered; then the current pager item is passed to n.
            this.attached = true;
            viewPager2.b(new PageChangeTabSync((TabLayout) this.owner));
            TabSelectionPagerSync tabSelectedListener = new TabSelectionPagerSync(viewPager2, 1);
            TabLayout tabLayout = (TabLayout) this.owner;
            tabLayout.a(tabSelectedListener);
            AdapterChangeObserver adapterDataObserver = new AdapterChangeObserver(this, 0);
            adapter.registerAdapterDataObserver(adapterDataObserver);
            this.populateTabs();
            tabLayout.n(viewPager2.getCurrentItem(), 0.0F, true, true, true);
        }
    }


    /**
     * Rebuilds one tab per adapter item: after k() runs, each new tab from i() is handed with its
     * index to the TabConfigurator and added with b(tab, false). With no adapter only k() runs.
     */
    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.owner;
        tabLayout.k();
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = (androidx.recyclerview.widget.RecyclerView.Adapter) this.context;
        if (adapter != null) {
            int count = adapter.getItemCount();

            for(int i = 0; i < count; ++i) {
                TabEntry tab = tabLayout.i();
                ((TabConfigurator) this.delegate).configure(tab, i);
                tabLayout.b(tab, false);
            }

            // The pager position is clamped to the last tab before selecting. With 4 tabs and
            // current item 6, min(6, 3) picks tab 3, and l() runs only when that differs from the
            // selected position. Zero items skip this step.
            if (count > 0) {
                int lastTab = tabLayout.getTabCount() - 1;
                int currentItem = Math.min(((ViewPager2) this.target).getCurrentItem(), lastTab);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.l(tabLayout.h(currentItem), true);
                }
            }

        }
    }

    /**
     * Always returns 0. While a call is running, attached is true, so a nested call returns at
     * once without work. The flag is reset in finally even when a step throws.
     */
    public int measureAndLayout(IndexedAction measureSpec, androidx.compose.ui.platform.a pointerNode, boolean forceRequestLayout) {
        HitResultList hitResults = (HitResultList) this.context;
        if (this.attached) {
            return 0;
        }
        this.attached = true;
        try {
            IndexedAction produced = ((PointerChangeProducer) this.delegate).produce(measureSpec, pointerNode);
            LinkedHashMap changes = (LinkedHashMap) produced.changes;
            // true khi không có con trỏ nào đang hoặc vừa được nhấn
            boolean isHover;
            // An empty change map gives isHover true; one pointer pressed now or just before makes
            // it false.
            allReleased: {
                Collection values = changes.values();
                if (values == null || !values.isEmpty()) {
                    for (PointerState state : (Collection<PointerState>) values) {
                        if (state.pressed || state.previousPressed) {
                            isHover = false;
                            break allReleased;
                        }
                    }
                }
                isHover = true;
            }

            Iterator iterator = changes.values().iterator();
            while (iterator.hasNext()) {
                IndexedAction tracker = (IndexedAction) this.target;
                PointerState p0Node = (PointerState) iterator.next();
                // When some pointer is down, only pointers that just went down (previousPressed
                // false, pressed true) are hit-tested; in hover every pointer is. A pointer held
                // down across both states is skipped.
                if (!isHover) {
                    Intrinsics.checkNotNullParameter(p0Node, "<this>");
                    boolean changedToDown = !p0Node.previousPressed && p0Node.pressed;
                    if (!changedToDown) {
                        continue;
                    }
                }
                boolean needExpandingChildren = p0Node.type == 1;
                ((androidx.compose.ui.node.e) this.owner).l(p0Node.position, (HitResultList) this.context, needExpandingChildren, true);
                // hitResults is the same list passed to l(), so whatever it gathered is stored
                // under the pointer's id. The list is then cleared, leaving it empty for the next
                // pointer.
                if (!hitResults.isEmpty()) {
                    tracker.addHitPath(p0Node.id, hitResults);
                    hitResults.clear();
                }
            }

            IndexedAction tracker = (IndexedAction) this.target;
            ((ListenerDispatcher) tracker.dispatcher).finishChildren();
            tracker.dispatchChanges(produced, forceRequestLayout);
            Collection values = changes.values();
            if (values == null || !values.isEmpty()) {
                for (PointerState state : (Collection<PointerState>) values) {
                    Intrinsics.checkNotNullParameter(state, "<this>");
                    long position = state.position;
                    float x = Offsets.getX(position);
                    long previousPosition = state.previousPosition;
                    Offsets.isEqual(OffsetPacking.pack(x - Offsets.getX(previousPosition),
                            Offsets.getY(position) - Offsets.getY(previousPosition)), Offsets.ZERO);
                }
            }
            return 0;
        } finally {
            this.attached = false;
        }
    }

    public void disposeNodes() {
        // Nothing is disposed while measureAndLayout is running. Otherwise the remembered pointers
        // are dropped, each child node gets dispatchCancel in order, and the chain is emptied.
        if (!this.attached) {
            ((PointerChangeProducer) this.delegate).previousPointers.clear();
            NodeVector nodeChain = (NodeVector) ((ListenerDispatcher) ((IndexedAction) this.target).dispatcher).children;
            if (nodeChain.size > 0) {
                for (int i = 0; i < nodeChain.size; i++) {
                    ((HitNode) nodeChain.content[i]).dispatchCancel();
                }
            }
            nodeChain.clear();
        }
    }

    @Override
    public void onFail() {
        // Both analytics events and the UI-thread task run inside one try, so any exception from
        // them is printed and not rethrown. The task is posted only if both logs return normally.
        try {
            AnalyticsEvents.logReadFileStart(0, (String)this.owner, (String)this.target, (String)this.delegate, this.attached);
            AnalyticsEvents.logOpenFile(0, (String)this.target, "fail", "Cant Open", (String)this.delegate, this.attached);
            ((ViewOtherFileActivity) this.context).runOnUiThread(new TaskDispatcher(this, 17));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess() {
        // The UiActionTask runs on the activity's UI handler 3000 ms after success is reported.
        ViewOtherFileActivity.getUiHandler((ViewOtherFileActivity) this.context).postDelayed(new UiActionTask(this, 10), 3000L);
    }

    @Override
    public void onSuccessReadFile() {
        ViewOtherFileActivity.onReadFileSuccess((ViewOtherFileActivity) this.context);
    }
}
