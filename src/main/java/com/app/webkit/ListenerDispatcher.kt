/*
 * Routes many unrelated callback, factory and helper interfaces through one class. Each instance
 * holds a kind number and a target object, and most methods cast target to the type they need, so
 * a method works only on an instance built with a matching target and otherwise fails with an
 * exception. The constructors fill target directly, or for kinds 5, 17 and 19 with a fresh parser
 * pool, pointer-node array or Huffman root. onAdShowed and onAdShowFail branch on kind; the other
 * methods rely on the cast alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.webkit

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.Toast
import com.app.adevents.AdEventListener
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import com.app.assetpacks.LocalModule
import com.app.assetpacks.PackFileLocator
import com.app.assetpacks.PackStorageHolder
import com.app.assetpacks.StatusResolver
import com.app.billing.PurchaseFailed
import com.app.billing.PurchaseSucceeded
import com.app.boundary.BoundaryReflection
import com.app.callbacks.AdLoadCallback
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import com.app.clicks.ClickListener
import com.app.collection.GrowableArray
import com.app.context.ContextHolder
import com.dortalor.pdf.binding.NativeBannerBinding
import com.app.dependencies.Dependency
import com.app.descriptors.CopyBuilder
import com.app.descriptors.Declaration
import com.app.descriptors.FunctionDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import com.app.descriptors.PackageFragments
import com.app.engine.JobFactory
import com.app.events.PointerEventBatch
import com.app.fab.FabSize
import com.app.function.ValueFunction
import com.app.functions.ObserverFunction
import com.app.gesture.GestureDetectorImpl
import com.app.gif.HeaderParser
import com.app.huffman.HuffmanNode
import com.app.imagekit.CacheProvider
import com.app.imagekit.Util
import com.app.impl.BuiltFunction
import com.app.inject.Provider
import com.app.listeners.AdShowListener
import com.app.listeners.PurchaseListener
import com.app.log.Logger
import com.app.logging.LogTree
import com.app.messaging.PortWrapper
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import com.app.node.NodeDelegate
import com.app.pointer.PointerNode
import com.app.pool.ObjectFactory
import com.app.pools.ObjectPool
import com.app.print.PrintListener
import com.app.runtime.ObserverHandle
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import com.app.supply.ValueProvider
import com.app.text.EditTextHelper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import com.app.visibility.Visibility
import com.app.webmessage.WebMessage
import com.app.webmessage.WebMessageHandler
import com.app.wiring.Binding
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment
import com.dortalor.pdf.reader.presentation.premium.PremiumUserType
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel
import com.dortalor.pdf.reader.utils.AdLoader
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.ArrayDeque
import java.util.LinkedHashMap
import kotlin.collections.EmptyList
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/** Shared holder whose behaviour is chosen by [kind]; [target] is the wrapped object. */
class ListenerDispatcher : WebMessageListenerBoundaryInterface, AdShowListener, AdEventListener, ObserverHandle,
    ValueFunction, GestureDetectorImpl, PurchaseListener, ClassDataFinder, Provider, ObjectFactory, Binding,
    CopyBuilder, ValueProvider, StatusResolver, ClickListener, PrintListener, FabSize {
    /** Inserts a new code to the huffman tree. */
    @Throws(IOException::class)
    fun insertCode(codeLen: Int, huffmanCode: Int, symbol: Int) {
        // Walks codeLen bits of huffmanCode from the most significant down, going right on a 1 bit
        // and left on a 0 bit and creating missing nodes. For example, codeLen 3 and code 0b101 go
        // right, left, right, and the third node becomes the leaf holding symbol. Target must be
        // the HuffmanNode root set up by kind 19.
        var d = target as HuffmanNode
        for (i in 0 until codeLen) {
            // Infix shr binds looser than minus, so this reads (huffmanCode shr (codeLen - 1 - i))
            // and 1; at i = 0 it takes the top bit of the code.
            val noMoreFollowing = huffmanCode shr codeLen - 1 - i and 1 == 1
            val t = if (noMoreFollowing) d.right else d.left
            d = if (t == null) {
                val nd = HuffmanNode()
                // Only the node created at the final bit gets the symbol and the leaf flag;
                // intermediate nodes stay internal.
                if (i == codeLen - 1) {
                    nd.value = symbol
                    nd.isLeaf = true
                }

                // An all-zero code marks every node it creates with zeroPath, since its whole path
                // is left turns.
                if (huffmanCode == 0) {
                    nd.zeroPath = true
                }

                if (!noMoreFollowing) d.left = nd else d.right = nd
                nd
            } else {
                // Passing through or landing on an existing leaf means this code repeats or
                // extends an earlier one, so the insert fails with IOException.
                if (t.isLeaf) throw IOException("node is leaf, no other following")
                t
            }
        }
    }

    /** Inserts a new node to the huffman tree. */
    @Throws(IOException::class)
    fun insertNode(symbol: Int, dec: HuffmanNode) {
        // Same walk as insertCode but always over the low 12 bits of symbol, hanging the supplied
        // dec node at the twelfth level. For example, symbol 5 is 000000000101: nine left turns,
        // then right, left, right.
        var d = target as HuffmanNode
        for (i in 0 until 12) {
            val noMoreFollowing = symbol shr 12 - 1 - i and 1 == 1
            val t = if (noMoreFollowing) d.right else d.left
            d = if (t == null) {
                // Only a missing twelfth-level slot receives dec; the first eleven levels get
                // plain internal nodes.
                val nd =
                    if (i == 12 - 1) dec else
                        HuffmanNode()

                if (symbol == 0) {
                    nd.zeroPath = true
                }

                if (!noMoreFollowing) d.left = nd else d.right = nd
                nd
            } else {
                if (t.isLeaf) throw IOException("node is leaf, no other following")
                t
            }
        }
    }

    override fun provide(): Any {
        // Target must be a LocalModule whose contextSource is a ContextHolder; each call builds a
        // new PackFileLocator.
        val context = ((target as LocalModule).contextSource as ContextHolder).context
        return PackFileLocator(context)
    }

    override fun build(): FunctionDeclaration {
        // Returns the wrapped BuiltFunction itself, so the chained setters below do not change
        // what is built.
        return target as BuiltFunction
    }

    override fun apply(o1: Any?): Any {
        // The argument is ignored; every call yields the same wrapped target.
        return target as androidx.activity.result.a<*>
    }

    override fun getSupportedFeatures(): Array<String> {
        // Lists the web-message features this listener declares it handles.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun onPostMessage(
        webView: WebView,
        webMessage: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The message arrives as a raw InvocationHandler, so it is first cast to the boundary
        // interface through BoundaryReflection before its ports and payload can be read.
        val boundaryInterfaceMessage = BoundaryReflection.castTo(
            WebMessageBoundaryInterface::class.java, webMessage
        ) as WebMessageBoundaryInterface

        val messagePorts = boundaryInterfaceMessage.ports
        val ports = arrayOfNulls<PortWrapper>(messagePorts.size)

        for (i in messagePorts.indices) {
            // Each incoming port gets its own PortWrapper bound to that port's boundary interface,
            // and ports keep the order they had in the message.
            val port = PortWrapper(3, false)
            port.boundaryPort = BoundaryReflection.castTo(
                WebMessagePortBoundaryInterface::class.java, messagePorts[i]
            ) as WebMessagePortBoundaryInterface
            ports[i] = port
        }

        var data: WebMessage? = null
        // With payload support, type 0 becomes a string message and type 1 an array-buffer
        // message; any other type leaves data null and nothing is delivered. Without that support,
        // the message's string data is used.
        if (WebFeatures.messagePayload.isSupported()) {
            val boundaryInterfacePayload = BoundaryReflection.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryInterfaceMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type: Int = boundaryInterfacePayload.type
            if (type == 0) {
                data = WebMessage(boundaryInterfacePayload.asString)
            } else if (type == 1) {
                data = WebMessage(boundaryInterfacePayload.asArrayBuffer)
            }
        } else {
            data = WebMessage(boundaryInterfaceMessage.data)
        }

        // The reply proxy is obtained through getOrCreatePeer, with PeerFactory building the
        // ReplyProxy when needed, and the converted message goes to the wrapped WebMessageHandler.
        if (data != null) {
            val pxry: IsomorphicObjectBoundaryInterface = BoundaryReflection.castTo(
                JsReplyProxyBoundaryInterface::class.java, replyProxy
            ) as JsReplyProxyBoundaryInterface
            (target as WebMessageHandler).onPostMessage(
                webView,
                data,
                sourceOrigin,
                isMainFrame,
                pxry.getOrCreatePeer(PeerFactory(pxry, 0)) as ReplyProxy
            )
        }
    }

    override fun onPrintCompleted() {
        // Target must be the OptionReadPdfBottomSheet; the toast text comes from the
        // print_completed resource through that sheet's context.
        val context = (target as OptionReadPdfBottomSheet).context
        val contextThemeWrapper = (target as OptionReadPdfBottomSheet).context
        Toast.makeText(
            context,
            contextThemeWrapper?.getString(R.string.print_completed),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPurchaseRestored(productName: String) {
        return
    }

    override fun onPurchaseSuccess(productName: String) {
        // Target must be the BillingSaleViewModel; the product name is not used, so any successful
        // purchase sets the state to true and then sends PurchaseSucceeded.
        val viewModel = target as BillingSaleViewModel
        viewModel.updateIAPState(true)
        val type = PremiumUserType.PREMIUM
        viewModel.sendBillingEvent(PurchaseSucceeded())
        return
    }

    override fun onPurchaseFailed(productName: String, typeError: IKBillingError) {
        // Every failure, whatever typeError holds, sends the same PurchaseFailed event.
        val viewModel = target as BillingSaleViewModel
        viewModel.sendBillingEvent(PurchaseFailed)
        typeError.message == "BILLING_USER_CANCELED"
        return
    }

    override fun resolveStatus(type: Int, typeString: String): Int {
        // Registered means storage.m(typeString) returned non-null, and an IOException counts as
        // unregistered. An unregistered typeString with type 4 gives 8, and a registered one with
        // any type other than 4 gives 4. Otherwise type comes back unchanged: type 2 unregistered
        // stays 2, and type 4 registered stays 4.
        val lg = (target as PackStorageHolder).storage
        var registeredType: Boolean = try {
            lg.m(typeString) != null
        } catch (e: IOException) {
            false
        }

        if (!registeredType && type == 4) return 8

        registeredType = try {
            lg.m(typeString) != null
        } catch (e: IOException) {
            false
        }

        return if (registeredType && type != 4) 4 else type
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // Both dimensions are WRAP_CONTENT, so the size follows the content.
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).I
    }

    override fun getWidth(): Int {
        val sx = target as ExtendedFloatingActionButton

        // Example: measured width 200, collapsedPadding 16, I 20 and J 24 give 200 - 32 + 20 + 24
        // = 212.
        val w = sx.measuredWidth - 2 * sx.collapsedPadding + sx.I + sx.J
        return w
    }

    override fun getHeight(): Int {
        val sx = target as ExtendedFloatingActionButton
        // Height is the measured height alone, with no padding adjustment, so it is 0 until the
        // view has been measured.
        val h = sx.measuredHeight
        return h
    }

    override fun getPaddingEnd(): Int {
        val sx = target as ExtendedFloatingActionButton
        val h = sx.J
        return h
    }

    /**
     * This setter, like every CopyBuilder setter in the class, ignores its argument and returns
     * this. A chained copy therefore ends at build() with the wrapped BuiltFunction unchanged.
     */
    override fun setTypeParameters(parameters: EmptyList): CopyBuilder {
        return this
    }

    override fun setValueParameters(parameters: List<*>): CopyBuilder {
        return this
    }

    override fun setVisibility(visibility: Visibility): CopyBuilder {
        return this
    }

    override fun create(): Any {
        // Target must be a JobFactory; each call builds a new com.bumptech.glide.load.engine.a
        // from the factory's cacheProvider and jobPool.
        val factory = target as JobFactory
        return com.bumptech.glide.load.engine.a(
            factory.cacheProvider as CacheProvider,
            factory.jobPool as ObjectPool
        )
    }

    override fun setSubstitution(substitution: TypeSubstitution): CopyBuilder {
        return this
    }

    override fun setHiddenToOvercomeSignatureClash(): CopyBuilder {
        return this
    }

    override fun findClassData(classId: ClassId): ClassData? {
        // Only the package part of classId selects the fragments to search. Fragments not of type
        // c are skipped, the first non-null ClassData found is returned, and the result is null
        // when no fragment has the class.
        val topLevelClassName = classId.packageFqName
        for (source in PackageFragments.packageFragments(target as PackageFragmentProvider, topLevelClassName)) {
            if (source !is kotlin.reflect.jvm.internal.impl.serialization.deserialization.c) continue
            val clazz = source.j.findClassData(classId)
            if (clazz != null) {
                return clazz
            }
        }

        return null
    }

    override fun setDropOriginalInContainingParts(): CopyBuilder {
        return this
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyBuilder {
        return this
    }

    override fun setModality(modality: Modality): CopyBuilder {
        return this
    }

    override fun onAdClick() {
    }

    override fun setSignatureChange(): CopyBuilder {
        return this
    }

    override fun setKind(kind: Kind): CopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): CopyBuilder {
        return this
    }

    override fun setName(name: Name): CopyBuilder {
        return this
    }

    override fun onAdStart(baseAd: BaseAd) {
    }

    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Forwards only when i(adapter) returns non-null; i is called again for the forward
        // itself.
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun setOwner(owner: Declaration): CopyBuilder {
        return this
    }

    override fun setPreserveSourceElement(): CopyBuilder {
        return this
    }

    override fun setReturnType(type: KotlinType): CopyBuilder {
        return this
    }

    override fun setCopyOverrides(): CopyBuilder {
        return this
    }

    override fun get(): Any {
        // A null from the wrapped provider becomes a NullPointerException with this message, so
        // callers never receive null.
        return (target as Provider).get() as Dependency?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun onPrintFailed(e: Exception) {
        // Same as onPrintCompleted but with the print_failed text; the exception itself is neither
        // shown nor logged.
        val context = (target as OptionReadPdfBottomSheet).context
        val contextThemeWrapper = (target as OptionReadPdfBottomSheet).context
        Toast.makeText(
            context,
            contextThemeWrapper?.getString(R.string.print_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    @Synchronized
    fun recycle(listener: HeaderParser) {
        // Clearing rawData and header first means a pooled parser keeps no reference to earlier
        // data. Target must be the ArrayDeque from kind 5, and @Synchronized serializes concurrent
        // recycling on this instance.
        listener.rawData = null
        listener.header = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<HeaderParser>).offer(listener)
    }

    fun removeDetachedNodes() {
        // Target must be the GrowableArray from kind 17, and attached nodes are recursed into.
        // Example: with [A detached, B attached], A is removed and cancelled at index 0, B slides
        // to index 0 and is recursed into, then index 1 ends the loop.
        var index = 0
        while (true) {
            val vector = target as GrowableArray
            if (index >= vector.count) return
            val node = vector.items[index] as PointerNode
            if (!(node.modifierNode as NodeDelegate).node.isAttached) {
                // A detached node is removed and cancelled; the pass then checks the next node.
                vector.removeAt(index)
                node.dispatchCancel()
                // The index is not advanced because removeAt has shifted the following node into
                // this slot.
                continue
            }
            index++
            node.removeDetachedNodes()
        }
    }

    fun buildCache(
        map: LinkedHashMap<*, *>,
        parentCoordinates: androidx.compose.ui.node.c,
        event: PointerEventBatch,
        isInBounds: Boolean
    ): Boolean {
        // The count is read once, so nodes added during the pass are not visited.
        val vector = target as GrowableArray
        val count = vector.count
        var changed = false
        if (count > 0) {
            val items = vector.items
            var index = 0
            do {
                // The call comes before || changed so every node's buildCache runs; with the
                // operands swapped, an earlier true result would skip the remaining nodes. The
                // result is true if any node reported a change.
                changed = (items[index] as PointerNode).buildCache(map, parentCoordinates, event, isInBounds) || changed
            } while (++index < count)
        }
        return changed
    }

    fun cleanUpHits(event: PointerEventBatch) {
        val vector = target as GrowableArray
        // Iterating from the end means removeAt never shifts nodes that are still to be checked;
        // nodes with no pointer ids left are dropped.
        for (index in vector.count - 1 downTo 0) {
            if ((vector.items[index] as PointerNode).pointerIds.count == 0) {
                vector.removeAt(index)
            }
        }
    }

    fun removeObserver() {
        // Target must be the lambda stored by the ObserverFunction constructor. The removal from g
        // runs while holding the monitor of c_3, so it does not interleave with other code that
        // locks the same object.
        val observer = target as Lambda<*>
        synchronized(androidx.compose.runtime.snapshots.d.c_3) {
            androidx.compose.runtime.snapshots.d.g.remove(observer)
        }
    }

    override fun onAdLoaded(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdFailedToLoad(ad: BaseAd, error: VungleError) {
        // The SDK error is converted to an AdError and logged as a warning, then forwarded with
        // the adapter.
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdClicked(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdClicked(adapter)
            // One click is reported as both clicked and opened, in that order.
            VungleInterstitialAdapter.i(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdFailedToPlay(ad: BaseAd, error: VungleError) {
        // Play failures are only logged; nothing is forwarded.
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdShowed() {
        // Only kind 2 reacts, marking the OnboardFragment ready for a new ad; other kinds ignore
        // the callback.
        when (kind) {
            2 -> {
                (target as OnboardFragment).readyLoadNewAd = true
            }
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        when (kind) {
            2 -> {
                // Kind 2 logs under the IKAd tag, marks the fragment ready for a new ad and hides
                // its ikmView when it is present.
                val logger: LogTree = Logger.tree
                logger.tag("IKAd")
                logger.log("onAdShowFail: $error")
                val fragment = target as OnboardFragment
                fragment.readyLoadNewAd = true
                val adView: View? = fragment.ikmView

                if (adView != null) {
                    if (adView.visibility != View.GONE) {
                        adView.visibility = View.GONE
                    }
                }
            }
            11 -> {
                // Kind 11 loads a native banner into the activity's bottom view, passing a new
                // AdLoadCallback tied to this dispatcher and the activity's lifecycle.
                val activity = target as ViewOtherFileActivity
                AdLoader.loadNativeBanner(
                    ViewOtherFileActivity.bottomAdView(activity), "read_file_native_banner_bottom",
                    R.layout.shimmer_loading_native_banner,
                    NativeBannerBinding.inflate(LayoutInflater.from(activity.applicationContext)),
                    AdLoadCallback(this, 11), activity.lifecycle
                )
            }
            else -> {
                // Any kind other than 2 and 11 expects target to be an IkmWidgetAdView and only
                // hides it.
                val adView: View = target as IkmWidgetAdView
                if (adView.visibility != View.GONE) {
                    adView.visibility = View.GONE
                }
            }
        }
    }

    private fun reserved() {
    }

    private fun placeholder() {
    }

    private fun spare() {
    }

    private fun blank() {
    }

    private fun idle() {
    }

    companion object {
        /**
         * Wraps a platform CollectionInfo as kind 10. The platform obtain takes isHierarchical
         * before selectionMode, so the two arguments are reordered here.
         */
        @JvmStatic
        fun obtainCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            isHierarchical: Boolean
        ): ListenerDispatcher {
            return ListenerDispatcher(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    rowCount,
                    columnCount,
                    isHierarchical,
                    selectionMode
                ),
                10
            )
        }
    }

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds other than 5, 17 and 19 leave target null here; because it is a var, it can be
        // assigned later.
        when (kind) {
            // Kind 5 starts an empty pool of HeaderParser objects for recycle.
            5 -> {
                // Reading the field initializes the utility class.
                Util.hexChars
                target = ArrayDeque<HeaderParser>(0)
            }

            // Kind 17 starts an empty GrowableArray with 16 preallocated slots, used by the
            // pointer-node methods.
            17 -> {
                val nodes = arrayOfNulls<PointerNode>(16)
                val vector = GrowableArray()
                @Suppress("UNCHECKED_CAST")
                vector.items = nodes as Array<Any?>
                vector.count = 0
                target = vector
            }

            // Kind 19 starts the tree with an empty root for insertCode and insertNode.
            19 -> {
                target = HuffmanNode()
            }

            else -> {

            }
        }
    }

    /**
     * Stores kind as given, with no check that it matches the type of target.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context, onGestureListener: GestureDetector.OnGestureListener) {
        this.kind = 8
        // Kind 8 wraps a platform GestureDetector; the null handler makes it use the constructing
        // thread's looper.
        target = GestureDetector(context, onGestureListener, null)
    }

    constructor(observer: ObserverFunction) {
        this.kind = 7
        // Kind 7 keeps the observer as a Lambda, the type removeObserver casts target to.
        this.target = observer as Lambda<*>
    }

    constructor(editText: EditText) {
        this.kind = 1
        // Kind 1 wraps the EditText in a new EditTextHelper.
        this.target = EditTextHelper(editText)
    }
}
