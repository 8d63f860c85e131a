/*
 * Lets one class stand in for many unrelated listener, callback and provider interfaces by keeping
 * a single untyped `delegate` and an integer `kind` per instance. Each constructor fixes `kind`
 * and usually fills `delegate`, and each callback then casts `delegate` to the one type it needs
 * and forwards the event to that object or to a callback field it holds. An instance can therefore
 * only serve the callbacks whose cast matches its delegate; any other non-null delegate makes
 * those casts throw ClassCastException. The companion adds a static recursive walk over a Compose
 * layout-node tree.
 */
package com.app.component

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.node.LayoutNode
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.dockedtoolbar.DockedToolbarLayout
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.pdf.reader.presentation.premium.PremiumUserType
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel
import com.dortalor.pdf.reader.widget.bottom_sheet.option.CreatePdfBottomSheet
import com.pelveno.accessibility.NodeInfo
import com.pelveno.accessibility.NodeProviderLegacy
import com.pelveno.accessibility.NodeProviderV26
import com.pelveno.actionbar.ToolbarMenuHost
import com.pelveno.billing.PurchaseFailure
import com.billing.hi.PurchaseSuccess
import com.pelveno.collection.NodeVector
import com.app.assetpacks.ComponentHolder
import com.pelveno.engine.LoadJob
import com.pelveno.executor.WorkExecutor
import com.pelveno.factory.ObjectFactory
import com.pelveno.graphics.EdgeInsets
import com.pelveno.handler.MainLooperCallback
import androidx.core.view.WindowInsetsCompat
import com.pelveno.layout.PaddingState
import com.pelveno.layoutnode.ElementNode
import com.app.callbacks2.AdInteractionCallback
import com.app.callbacks2.PurchaseCallback
import com.pelveno.markdown.StringRenderer
import com.pelveno.menu.CascadingPopup
import com.pelveno.menu.MenuCallback
import com.pelveno.menu.MenuItemModel
import com.pelveno.menu.MenuModel
import com.pelveno.menu.MenuPresenter
import com.pelveno.menu.MenuPresenterCallback
import com.pelveno.menu.PopupMenuEntry
import com.pelveno.menu.SubMenuModel
import com.pelveno.modifier.ChainNode
import com.pelveno.pdfview.ContextProvider
import com.pelveno.pool.ObjectPool
import com.pelveno.popup.ArgumentBundle
import com.pelveno.popup.MenuHoverListener
import com.pelveno.props.RenderProps
import com.pelveno.provider.ContextHolder
import com.pelveno.provider.InstanceProvider
import com.pelveno.scroll.AdUnitFetcher
import com.pelveno.scroll.ScrollLayoutParams
import com.app.sheet.CreatePdfSheetAction
import com.pelveno.supplier.ValueSupplier
import com.pelveno.text.TextViewHelper
import com.pelveno.transition.DefaultImageTransition
import com.pelveno.transition.ImageTransition
import com.pelveno.transition.NoImageTransition
import com.pelveno.transition.TransitionProvider
import com.app.util2.ViewUtils
import com.pelveno.value.ValueBox
import com.pelveno.vungle.VungleAdEventListener
import com.ralrono.bottombar.BottomAppBarRunnable
import com.pelveno.window.InsetsListener
import com.pelveno.zoom.ZoomAttacher
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Callbacks that do nothing, or return null or false, are the defaults for roles with nothing to
 * forward; the open ones can be overridden.
 */
open class DelegatingHost : VungleAdEventListener,
        AdUnitFetcher,
        MediaViewListener,
        MenuCallback,
        PurchaseCallback,
        TransitionProvider,
        PAGAppOpenAdInteractionListener,
        MenuHoverListener,
        MenuPresenterCallback,
        InsetsListener,
        ValueSupplier,
        ObjectFactory,
        OnSuccessListener<Any?>,
        InstanceProvider,
        AdInteractionCallback {

    // Selects which role this instance plays for the shared callbacks.
    @JvmField
    val kind: Int

    /**
     * Holds the single object that every callback casts and forwards to; it is public and mutable,
     * so it can be set or replaced after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Picks the delegate from `kind`: 14 and 27 get the objects built below, and every other value
     * gets an accessibility node provider.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                delegate = Any()
                val mainLooper = Looper.getMainLooper()
                val callback = MainLooperCallback(this, 1)
                Handler(mainLooper, callback)
            }
            // The vector starts empty over a 16-slot array of nulls, with size set to 0
            // explicitly.
            27 -> {
                val nodes = arrayOfNulls<LayoutNode>(16)
                val vector = NodeVector()
                vector.content = nodes
                vector.size = 0
                delegate = vector
            }
            else -> {
                // NodeProviderV26 is used from API 26 up and NodeProviderLegacy below it; both are
                // handed this host.
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = NodeProviderV26(this)
                } else {
                    delegate = NodeProviderLegacy(this)
                }
            }
        }
    }

    /**
     * Leaves `delegate` null, so callbacks that need it work only after the public field is
     * assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Uses `kind` 1 and wraps the view in a TextViewHelper as the delegate.
     */
    constructor(view: TextView) {
        kind = 1
        delegate = TextViewHelper(view)
    }

    /**
     * Copies the properties into a new HashMap behind an unmodifiable view, so later changes to
     * `props.properties` are not seen, and writes through the delegate throw
     * UnsupportedOperationException.
     */
    constructor(props: RenderProps) {
        kind = 16
        delegate = Collections.unmodifiableMap(HashMap<Any?, Any?>(props.properties))
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Uses `kind` 0 and builds a key-to-value map from the set; an empty set gives an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(set: Set<*>) {
        kind = 0
        delegate = HashMap<Any?, Any?>()
        // Every element must be a KeyedEntry or the loop throws; when two entries share a key, the
        // one iterated last wins.
        for (entry in set as Set<KeyedEntry>) {
            val map = delegate as HashMap<Any?, Any?>
            map[entry.key] = entry.value
        }
    }

    /**
     * Defaults to null for every virtual view id; subclasses override it to supply node info.
     */
    open fun getHolderAt(virtualViewId: Int): NodeInfo? {
        return null
    }

    open fun createHolder(virtualViewId: Int): NodeInfo? {
        return null
    }

    private fun release() {
    }

    /**
     * Memory-cache hits get NoImageTransition.NONE, and every other source shares one
     * DefaultImageTransition kept in `delegate`.
     */
    override fun resolveCache(source: DataSource): ImageTransition {
        return if (source === DataSource.MEMORY_CACHE) {
            NoImageTransition.NONE
        } else {
            // The fading transition is created lazily and reused.
            if ((delegate as DefaultImageTransition?) == null) {
                // Only the first non-memory call creates the transition, and later calls return
                // that same instance; a non-null delegate of another type makes the cast above
                // throw.
                delegate = DefaultImageTransition()
            }
            delegate as DefaultImageTransition
        }
    }

    /**
     * The delegate must be a ComponentHolder whose `source` is a ContextProvider; each call wraps
     * that context in a new ContextHolder.
     */
    override fun createContextHolder(): Any {
        val context = ((delegate as ComponentHolder).source as ContextProvider).context
        return ContextHolder(context)
    }

    /**
     * Reads the ValueBox on every call and caches nothing, so later changes to the box are seen.
     */
    override fun provideValue(): Any? {
        return (delegate as ValueBox).value
    }

    /**
     * For a submenu, first closes the root of its parent chain with `false`, then forwards the
     * close to the delegate's `e` callback when it is set.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.findRootMenu().close(false)
        }
        val callback: MenuPresenterCallback? = (delegate as androidx.appcompat.widget.b).e

        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * Gives the child's start edge including its left margin: a decorated left of 40 with an 8 px
     * margin yields 32.
     */
    override fun getDecoratedStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as ScrollLayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * Sets the in-app-purchase state to true before sending PurchaseSuccess, so the state is
     * already updated when the event goes out.
     */
    override fun onProductPurchased(productId: String) {
        val viewModel: BillingViewModel = delegate as BillingViewModel
        viewModel.updateIAPState(true)
        val oldType: PremiumUserType = PremiumUserType.PREMIUM
        viewModel.sendBillingEvent(PurchaseSuccess())
    }

    /**
     * Builds a new LoadJob on each call from the bundle's four executors, two listeners and pool;
     * the argument order must match the LoadJob constructor.
     */
    override fun createSnapshot(): Any {
        val args: ArgumentBundle = delegate as ArgumentBundle
        return LoadJob(
                args.diskExecutor as WorkExecutor,
                args.sourceExecutor as WorkExecutor,
                args.unlimitedExecutor as WorkExecutor,
                args.animationExecutor as WorkExecutor,
                args.jobListener as com.bumptech.glide.load.engine.b,
                args.resourceListener as com.bumptech.glide.load.engine.b,
                args.pool as ObjectPool)
    }

    /**
     * Together with getContentWidth this gives the layout manager's usable horizontal span.
     */
    override fun getPaddingStart(): Int {
        return (delegate as RecyclerView.LayoutManager).paddingLeft
    }

    /**
     * Works on the delegate view; a null delegate does nothing.
     */
    open fun focusInput() {
        val view = delegate as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            // When nothing is focused, the window's content view is the fallback target.
            if (target == null) {
                target = view.rootView.findViewById(android.R.id.content)
            }
            // The runnable is posted only while the target's window has focus, so it runs on a
            // later main-thread pass rather than now.
            if (target != null && target.hasWindowFocus()) {
                target.post(BottomAppBarRunnable(target, 1))
            }
        }
    }

    /**
     * Uses the view's window token to hide the soft keyboard, with flags 0.
     */
    open fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Removes only the callbacks posted with this menu as token, which is the token
     * scheduleSubMenuOpen uses.
     */
    override fun cancelPendingCallbacks(menu: MenuModel, menuItem: MenuItemModel) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Sends the PurchaseFailure object to the BillingViewModel as its event.
     */
    override fun onPurchaseFailed(productId: String, error: IKBillingError) {
        val event = PurchaseFailure
        (delegate as BillingViewModel).sendBillingEvent(event)
    }

    /**
     * Adds system-bar and display-cutout insets to the top and bottom padding, and returns the
     * insets unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, initialPadding: PaddingState): WindowInsetsCompat {

        val dockedToolbarLayout: DockedToolbarLayout = delegate as DockedToolbarLayout

        val paddingTopFlag: Boolean? = dockedToolbarLayout.a_3
        // When both nullable flags are set and both are false, the insets pass through and the
        // padding is left unchanged.
        if (paddingTopFlag != null && dockedToolbarLayout.b != null && !paddingTopFlag && !dockedToolbarLayout.b) {
            return insets
        }

        // 7: system bars, 128: display cutout
        val systemBars: EdgeInsets = insets.impl.getInsets(7)
        val displayCutout: EdgeInsets = insets.impl.getInsets(128)
        // Despite their names, these sums hold the bottom and top insets; for example, a 48 px
        // bottom bar and no cutout give 48 here.
        val leftAndRightInsets: Int = systemBars.bottom + displayCutout.bottom
        val topAndBottomInsets: Int = systemBars.top + displayCutout.top

        val lp: ViewGroup.LayoutParams = view.getLayoutParams()

        var topInset = 0
        // The top inset applies only if the static `a` check passes for TOP, `a_3` is null and the
        // layout fits system windows.
        if (DockedToolbarLayout.a(dockedToolbarLayout, lp, Gravity.TOP)
                && dockedToolbarLayout.a_3 == null
                && dockedToolbarLayout.fitsSystemWindows) {
            topInset = topAndBottomInsets
        }
        var bottomInset = 0
        if (DockedToolbarLayout.a(dockedToolbarLayout, lp, Gravity.BOTTOM)
                && dockedToolbarLayout.b == null
                && dockedToolbarLayout.fitsSystemWindows) {
            bottomInset = leftAndRightInsets
        }

        var leftInset = 0
        // A set `b` overrides the gravity result: true takes the full bottom sum and false takes
        // 0; a null `b` falls back to `bottomInset`.
        if (dockedToolbarLayout.b != null) {
            if (dockedToolbarLayout.b) {
                leftInset = leftAndRightInsets
            }
        } else {
            leftInset = bottomInset
        }

        var rightInset = 0
        // `a_3` resolves the top value the same way, falling back to `topInset` when it is null.
        if (dockedToolbarLayout.a_3 != null) {
            if (dockedToolbarLayout.a_3) {
                rightInset = topAndBottomInsets
            }
        } else {
            rightInset = topInset
        }

        // Changes the passed PaddingState in place before applying it. For example, top 24, bottom
        // 48, `a_3` true and `b` null with BOTTOM gravity matching give top +24 and bottom +48.
        initialPadding.top += rightInset
        initialPadding.bottom += leftInset
        view.setPaddingRelative(
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom)
        return insets
    }

    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val toolbar = delegate as androidx.appcompat.widget.b
        // The delegate's own `c` menu is refused without reaching the callback.
        if (menu === toolbar.c) {
            return false
        }
        // Stores the submenu's item id in `y`; the cast throws if a non-submenu reaches this
        // point.
        toolbar.y = (menu as SubMenuModel).menuItem.id
        val cb: MenuPresenterCallback? = toolbar.e
        // Returns false when no callback is set, and otherwise returns the callback's answer.
        return cb != null && cb.onSubMenuOpened(menu)
    }

    override fun onPurchaseRestored(productId: String) {
    }

    /**
     * Gives the right limit of the content area: a width of 1080 with 16 px right padding yields
     * 1064.
     */
    override fun getContentWidth(): Int {
        val manager: RecyclerView.LayoutManager = delegate as RecyclerView.LayoutManager
        return manager.width - manager.paddingRight
    }

    /**
     * The delegate must be a ZoomAttacher; the scale is applied around the focus point and the
     * matrix is then applied.
     */
    open fun zoomTo(scaleFactor: Float, focusX: Float, focusY: Float) {
        val info: ZoomAttacher = delegate as ZoomAttacher
        // At the maximum scale, zoom-in steps are ignored but zoom-out steps still apply. The
        // check runs before scaling, so with a max of 3, a current scale of 2.9 and a factor of
        // 1.5, the result is 4.35.
        if (info.currentScale() < info.maxScale || scaleFactor < 1.0f) {
            info.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            info.applyMatrix()
        }
    }

    override fun onAdClick() {
    }

    /**
     * Forwards the click to the MediationAdCallback in `g` when it is set.
     */
    override fun onAdClicked() {
        val adInteractionCallback = (delegate as PangleAppOpenAd).g
        adInteractionCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        val adInteractionCallback = (delegate as PangleAppOpenAd).g
        adInteractionCallback?.onAdClosed()
    }

    override fun onAdShowed() {
        // Only `kind` 17 reacts: it reports the ad as opened, then records the impression, and
        // does neither when no callback is set.
        when (kind) {
            17 -> {
                val holder: PangleAppOpenAd = delegate as PangleAppOpenAd
                val cb: MediationAdCallback? = holder.g
                if (cb != null) {
                    cb.onAdOpened()
                    holder.g.reportAdImpression()
                }
            }
            else -> {
            }
        }
    }

    override fun getChildViewAt(i: Int): View? {
        return (delegate as RecyclerView.LayoutManager).getChildAt(i)
    }

    /**
     * Mirrors getDecoratedStart: a decorated right of 200 plus an 8 px margin yields 208.
     */
    override fun getDecoratedEnd(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as ScrollLayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedRight(view) + lp.rightMargin
    }

    /**
     * Clears every pending message, then schedules the submenu for the menu that follows `item`
     * among the showing menus.
     */
    override fun scheduleSubMenuOpen(item: MenuModel, parent: MenuItemModel) {
        val sc: CascadingPopup = delegate as CascadingPopup
        sc.handler.removeCallbacksAndMessages(null)
        val presenters = sc.showingMenus
        val size = presenters.size
        // Matches by identity; if `item` is not showing, nothing is scheduled, yet the pending
        // work has already been cleared.
        var presenterIndex = -1
        for (i in 0 until size) {
            if (item === (presenters[i] as PopupMenuEntry).menu) {
                presenterIndex = i
                break
            }
        }
        if (presenterIndex == -1) {
            return
        }
        // With menus [A, B, C] showing and `item` as B's menu, the next entry is C; for C the
        // index becomes 3, so null is passed.
        presenterIndex++
        val nextPresenter: PopupMenuEntry? =
                if (presenterIndex < presenters.size) presenters[presenterIndex] as PopupMenuEntry else null
        val runnable = MenuPresenter(this, nextPresenter, parent, item)
        val uptimeMillis = SystemClock.uptimeMillis()
        // Posts 200 ms ahead on the uptime clock with `item` as token, so cancelPendingCallbacks
        // for that menu can drop it before it runs.
        val subMenuTime = uptimeMillis + 200L
        sc.handler.postAtTime(runnable, item, subMenuTime)
    }

    /**
     * Defaults to not handling any accessibility action.
     */
    open fun handleAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onExitFullscreen(view: MediaView) {
    }

    override fun onFullscreenBackground(view: MediaView) {
    }

    override fun onFullscreenForeground(view: MediaView) {
    }

    /**
     * On show failure, runs a CreatePdfSheetAction on the sheet once its fragment is active.
     */
    override fun onAdShowFail(error: IKAdError) {
        val sheet = delegate as CreatePdfBottomSheet
        sheet.runOnFragmentActive(action = CreatePdfSheetAction(sheet, 1))
    }

    override fun onPause(view: MediaView) {
    }

    override fun onPlay(view: MediaView) {
    }

    override fun onVolumeChange(view: MediaView, volume: Float) {
    }

    /**
     * Forwards the video-complete event to the delegate's `d` callback when it is set.
     */
    override fun onComplete(view: MediaView) {
        (delegate as FacebookRtbNativeAd).d?.onVideoComplete()
    }

    /**
     * Returns a buffer only for a renderer of type `org.commonmark.internal.b` whose buffer is
     * non-empty; a null delegate, another renderer type or an empty buffer all give null.
     */
    open fun getTextBuffer(): StringBuilder? {
        val renderer = delegate as StringRenderer?
        if (renderer is org.commonmark.internal.b) {
            val tb: StringBuilder = renderer.b.b
            if (tb.length != 0) {
                return tb
            }
        }
        return null
    }

    /**
     * Each Vungle event fetches the adapter's listener through the static `j` and forwards the
     * event with the adapter as argument, doing nothing when no listener is returned.
     */
    override fun onAdClicked(baseAd: BaseAd) {
        val adapter = delegate as VungleInterstitialAdapter
        val cb = VungleInterstitialAdapter.j(adapter)
        cb?.onAdClicked(adapter)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        val adapter = delegate as VungleInterstitialAdapter
        val cb = VungleInterstitialAdapter.j(adapter)
        cb?.onAdClosed(adapter)
    }

    /**
     * Converts the Vungle error into an AdError, logs it as a warning, then forwards it to the
     * listener.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, error: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = delegate as VungleInterstitialAdapter
        val cb = VungleInterstitialAdapter.j(adapter)
        cb?.onAdFailedToLoad(adapter, adError)
    }

    /**
     * A playback failure is only logged and is not forwarded.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd, error: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = delegate as VungleInterstitialAdapter
        val cb = VungleInterstitialAdapter.j(adapter)
        cb?.onAdLoaded(adapter)
    }

    override fun onAdStart(baseAd: BaseAd) {
        val adapter = delegate as VungleInterstitialAdapter
        val cb = VungleInterstitialAdapter.j(adapter)
        cb?.onAdOpened(adapter)
    }

    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = delegate as VungleInterstitialAdapter
        val cb = VungleInterstitialAdapter.j(adapter)
        cb?.onAdLeftApplication(adapter)
    }

    /**
     * Reports every item click as not handled.
     */
    override fun onMenuItemClicked(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onEnterFullscreen(view: MediaView) {
    }

    /**
     * If the overflow menu is already showing, only a panel close is reported.
     */
    override fun onMenuPrepared(menu: MenuModel) {
        val context: ToolbarMenuHost = delegate as ToolbarMenuHost
        // 108 is the support action bar panel feature
        if (context.toolbarHolder.toolbar.isOverflowMenuShowing()) {
            context.windowCallback.onPanelClosed(108, menu)
        } else if (context.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            // An open is reported only if the window callback agrees to prepare the options panel,
            // which gets a null view.
            context.windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * `result` must be a List of the installed pack names.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        val installedPackNames = result as List<*>
        val storageManager = delegate as com.google.android.play.core.assetpacks.b

        val storageManagerCache = storageManager.b
        // This int from the cache is what each leftover file's static `b(file, true)` value is
        // compared against.
        val fileManager: Int = storageManagerCache.a()

        val allInstalledPackFiles: ArrayList<File> = storageManager.e() as ArrayList<File>

        // Removes packs that are no longer installed and do not match the current version.
        for (file in allInstalledPackFiles) {
            // Only files whose names are missing from the list are checked. For example, with
            // names [a, b] and files a, b and c, only c can reach `g`.
            if (!installedPackNames.contains(file.name)) {
                if (com.google.android.play.core.assetpacks.b.b(file, true) != fileManager) {
                    com.google.android.play.core.assetpacks.b.g(file)
                }
            }
        }
    }

    /**
     * `instance` is a single static slot shared by all callers.
     */
    companion object {
        @JvmField
        var instance: DelegatingHost? = null

        /**
         * Walks the node and then each child, depth-first, in child-index order.
         */
        @JvmStatic
        fun notifyPositioned(node: LayoutNode) {
            val pc = node.A
            // The modifier-chain scan runs only for an idle node that has no pending layout or
            // measure and has `q` set.
            if (pc.layoutState == LayoutNode.LayoutState.Idle && !pc.layoutPending && !pc.measurePending && node.q) {
                val head = node.z.f_2 as ChainNode
                // Skips the scan when no node in the chain has bit 256 in its aggregate set.
                if ((head.aggregateKindSet and 256) != 0) {
                    var outer: ChainNode? = head
                    while (outer != null) {
                        // The first element node with bit 256 in its own kind set ends the walk
                        // with a ClassCastException, so `F` is not cleared for it or for later
                        // nodes.
                        if ((outer.kindSet and 256) != 0 && outer is ElementNode) {
                            ViewUtils.requireCoordinator(outer, 256)
                            // Dispatching to such an element is treated as a failed cast.
                            outer.element as OnGloballyPositionedModifier
                            throw ClassCastException()
                        }
                        // Stops early once the nodes past this one carry no bit 256 in their
                        // aggregate set.
                        if ((outer.aggregateKindSet and 256) == 0) {
                            break
                        }
                        outer = outer.child
                    }
                }
            }
            // `F` is cleared on every node the walk completes, the parent before its children.
            node.F = false
            val children = node.k()
            var i = 0
            val size = children.size
            // The do-while runs only when there are children, so a leaf simply returns; the
            // recursion depth equals the tree depth.
            if (size > 0) {
                val array = children.content
                do {
                    val child = array[i]
                    notifyPositioned(child as LayoutNode)
                    i++
                } while (i < size)
            }
        }
    }

}
