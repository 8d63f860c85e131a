/*
 * Bundles many unrelated callback and helper behaviours into one class: each instance carries an
 * integer kind and a target object, and every method that uses the target casts it to the type it
 * expects. A caller must therefore build an instance whose target matches the methods it will
 * call, or those methods throw ClassCastException. The ad-show and ad-fail callbacks choose a
 * branch by kind, while the other methods assume one fixed target type. One group keeps a network
 * file cache: cacheFileName derives names, getCacheDir prepares the folder, writeCacheFile stores
 * a stream under a temporary name and findCachedFile looks up final names. Another group parses an
 * XML document in the stream constructor and fills character-indexed formula and symbol tables
 * from it.
 */
package com.pelveno.adapter;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.network.FileExtension;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdfreader.xs.common.IOfficeToPicture;
import com.pelveno.action.ActionNode;
import com.app.callbacks2.AdInteractionCallback;
import com.pelveno.attribute.Attribute;
import com.pelveno.bitmap.BitmapProvider;
import com.pelveno.cache.CacheOwner;
import com.pelveno.callback.ViewCallback;
import com.pelveno.content.ContentInfoBuilder;
import com.pelveno.contentinfo.ContentInfoUtils;
import com.pelveno.context.ContextHolder;
import com.pelveno.context.ContextProvider;
import com.pelveno.coordinator.LayoutParams2;
import com.pelveno.core.ContentInfoWrapper;
import com.pelveno.core.DragDataBuilder;
import com.pelveno.core.DragStarter;
import androidx.core.view.OnApplyWindowInsetsListener;
import com.pelveno.core.TokenStore;
import androidx.core.view.WindowInsetsCompat;
import com.dortalor.pdf.binding.TextContentGridBinding;
import kotlinx.coroutines.CompletableDeferred;
import com.tallator.dialog.Executable;
import com.pelveno.future.FutureCallback;
import com.pelveno.future.PendingResult;
import com.pelveno.future.ResultKey;
import com.pelveno.future.ResultValue;
import com.pelveno.handlers.Action;
import com.app.component.DelegatingHost;
import com.pelveno.layout.LayoutResult;
import com.pelveno.layout.NodeResult;
import com.pelveno.menu.Menu;
import com.pelveno.menu.MenuHost;
import com.pelveno.menuview.MenuPresenter;
import com.pelveno.node.LayoutNode;
import com.pelveno.node.NodeInfo;
import com.pelveno.noderender.NodeAdapter;
import com.dortalor.pdf.pagepreview.IndexedAction;
import com.pelveno.pager.MetricsBuilder;
import com.ralrono.pdfview.ScrollCallback;
import com.app.util.PrintCallback;
import com.pelveno.render.NodeFactory;
import com.pelveno.screen.ScreenCallback;
import com.pelveno.scroll.PagerScrollHelper;
import com.pelveno.state.StateHolder;
import com.pelveno.state.States;
import com.pelveno.task.TaskResult;
import com.pelveno.ui.MenuHolder;
import com.dortalor.pdf.update.AppUpdateManagerWrapper;
import com.dortalor.pdf.update.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import org.scilab.forge.jlatexmath.XMLResourceParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements many unrelated callback interfaces at once, so one instance can be handed to any of
 * them. Which ones actually work depends on what target holds.
 */
public final class ActionHandler implements ContentInfoBuilder, ScrollCallback, PagerScrollHelper, ActionNode, Executable, DragDataBuilder, ScreenCallback, ViewCallback, IOfficeToPicture, MenuHost, AdInteractionCallback, PAGRewardedAdInteractionListener, UpdateCallback, MenuPresenter, BitmapProvider, FutureCallback, OnApplyWindowInsetsListener, LayoutResult, OnSuccessListener, PrintCallback {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    // Object the selected behaviour works on.
    public Object target;

    /**
     * Kind 9. The target becomes a content-info builder seeded with the clip and its source, which
     * is the state that setUri, setFlags, setExtras and build all cast and mutate.
     */
    public ActionHandler(ClipData clip, int source) {
        this.kind = 9;
        this.target = ContentInfoUtils.newBuilder(clip, source);
    }

    public ActionHandler(Action action, Function0 targetChanged) {
        this.kind = 1;
        this.target = action;
    }

    public ActionHandler(EmptyList emptyList) {
        this.kind = 11;
        this.target = emptyList;
    }

    /**
     * Kind 21. The input is parsed eagerly, ignoring comment nodes and whitespace-only element
     * content, and only the root element is kept as target for loadFormulaMappings and
     * loadSymbolMappings. Any parser or IO failure is rethrown as XMLResourceParseException
     * carrying msg, so a half-built handler never escapes.
     */
    public ActionHandler(InputStream in, String msg) {
        this.kind = 21;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringElementContentWhitespace(true);
            factory.setIgnoringComments(true);
            this.target = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception ex) {
            throw new XMLResourceParseException(msg, ex);
        }
    }

    /**
     * Leaves target null. This suits getBitmap, which allocates its bitmap on first use, but any
     * method that dereferences target would fail.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
    }

    public ActionHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 16. The target is a fresh StateHolder set to States.DEFAULT, and getState hands back
     * that same holder.
     */
    public ActionHandler() {
        this.kind = 16;
        StateHolder state = new StateHolder();
        state.value = States.DEFAULT;
        new Rect();
        new Rect();
        this.target = state;
    }

    private final void detach() {
    }

    private final void prepare() {
    }

    private final void release() {
    }

    private final void reset() {
    }

    // Builds the cache file name for a url, replacing it with its MD5 hex digest when it is too long.
    public static String cacheFileName(String url, FileExtension extension, boolean temp) {
        // The extension string comes from the enum constant. With temp it is prefixed by ".temp",
        // so writes and lookups of the same url produce different names.
        String extension2 = extension.a;
        if (temp) {
            extension2 = ".temp".concat(extension2);
        }
        String fileName = url.replaceAll("\\W+", "");
        // Caps the base name so that base plus extension stays within 242 characters. With a
        // 5-character extension the cap is 237, or 232 when the ".temp" prefix is added.
        int length = 242 - extension2.length();
        if (fileName.length() > length) {
            try {
                // Over-long names are replaced by their MD5 digest, which is 16 bytes and
                // therefore a fixed 32 hex characters, well under the cap.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(fileName.getBytes());
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    // "%02x" prints each byte as two lowercase hex digits. Negative bytes are
                    // printed as their unsigned value, so the output is always 32 characters.
                    builder.append(String.format("%02x", Byte.valueOf(b)));
                }
                fileName = builder.toString();
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable, the name falls back to plain truncation at the cap, which
                // can make long urls that share a prefix collide.
                fileName = fileName.substring(0, length);
            }
        }
        // Example: url "a/b", a 5-char extension ".json" and temp false give
        // "lottie_cache_ab.json".
        return "lottie_cache_" + fileName + extension2;
    }

    /**
     * Probes the three known extensions in a fixed order: JSON, then ZIP, then GZIP. It returns
     * the first existing file, or null if none exists. Only final (non-temp) names are checked, so
     * a file written by writeCacheFile is not found under its temporary name.
     */
    public File findCachedFile(String url) {
        File file = new File(getCacheDir(), cacheFileName(url, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDir(), cacheFileName(url, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDir(), cacheFileName(url, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * The target must be a CacheOwner. Every call recomputes the folder under the context's cache
     * dir and repairs it: a plain file occupying the path is deleted, then the directory is
     * created if absent.
     */
    public File getCacheDir() {
        CacheOwner cacheOwner = (CacheOwner) this.target;
        cacheOwner.getClass();
        File file = new File(cacheOwner.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Reads only the first CharacterToFormulaMappings element. If it is absent, item(0) is null
     * and both arrays stay untouched.
     */
    public void loadFormulaMappings(String[] textFormulaMappings, String[] textStyleMappings) {
        Element element = (Element) ((Element) this.target).getElementsByTagName("CharacterToFormulaMappings").item(0);
        if (element != null) {
            NodeList elementsByTagName = element.getElementsByTagName("Map");
            // Each Map entry must have a non-empty char and formula, and char must be exactly one
            // character, or parsing stops with an exception. Entries already applied stay written.
            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                Element element2 = (Element) elementsByTagName.item(i);
                String textChar = element2.getAttribute("char");
                String texFormula = element2.getAttribute("formula");
                String styleText = element2.getAttribute("text");
                if (textChar.equals("")) {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", element2.getTagName(), "char", null);
                }
                if (texFormula.equals("")) {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", element2.getTagName(), "formula", null);
                }
                if (textChar.length() != 1) {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", element2.getTagName(), "char", "must have a value that contains exactly 1 character!");
                }
                // The character's code is the index, so the array must be longer than the largest
                // code used. A later Map for the same character overwrites an earlier one.
                textFormulaMappings[(int) textChar.charAt(0)] = texFormula;
                // The style array is optional. An absent text attribute reads as an empty string
                // and is skipped, leaving any earlier value at that index.
                if (textStyleMappings != null && !styleText.equals("")) {
                    textStyleMappings[(int) textChar.charAt(0)] = styleText;
                }
            }
        }
    }

    /**
     * Follows the same rules as loadFormulaMappings, but reads the CharacterToSymbolMappings
     * section and its symbol attribute instead of formula.
     */
    public void loadSymbolMappings(String[] textSymbolMappings, String[] textStyleMapping) {
        Element element = (Element) ((Element) this.target).getElementsByTagName("CharacterToSymbolMappings").item(0);
        if (element != null) {
            NodeList elementsByTagName = element.getElementsByTagName("Map");
            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                Element element2 = (Element) elementsByTagName.item(i);
                String textChar = element2.getAttribute("char");
                String texSymbol = element2.getAttribute("symbol");
                String styleText = element2.getAttribute("text");
                if (textChar.equals("")) {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", element2.getTagName(), "char", null);
                }
                if (texSymbol.equals("")) {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", element2.getTagName(), "symbol", null);
                }
                if (textChar.length() != 1) {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", element2.getTagName(), "char", "must have a value that contains exactly 1 character!");
                }
                textSymbolMappings[(int) textChar.charAt(0)] = texSymbol;
                if (textStyleMapping != null && !styleText.equals("")) {
                    textStyleMapping[(int) textChar.charAt(0)] = styleText;
                }
            }
        }
    }

    /**
     * Writes to the temporary-name variant of the key's cache file, overwriting any earlier temp
     * file, and returns it. Turning it into a final name is left to the caller.
     */
    public File writeCacheFile(String cacheKey, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(getCacheDir(), cacheFileName(cacheKey, extension, true));
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1, so streams of any length work
                // without loading them fully.
                byte[] buffer = new byte[1024];
                for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The outer finally closes the input stream even when the output file cannot be
            // opened, so the caller must not reuse the stream after this call.
            stream.close();
        }
        return file;
    }

    @Override
    public void setUri(Uri uri) {
        ContentInfoUtils.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void onCloseMenu(Menu menu, boolean allMenusAreClosing) {
        ((MenuHolder) this.target).closeActionMenu(menu);
    }

    @Override
    public ContentInfoWrapper build() {
        // Builds the platform ContentInfo from the builder and wraps it twice so callers receive
        // the library's own wrapper type.
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoUtils.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void callBack(Bitmap bitmap) {
    }

    @Override
    public void dispose() {
    }

    public NodeFactory findRenderer(Class nodeType) {
        // The target must be a Map keyed by node class. An unregistered class yields null rather
        // than an exception.
        return (NodeFactory) ((Map) this.target).get(nodeType);
    }

    public StateHolder getState() {
        return (StateHolder) this.target;
    }

    @Override
    public void complete(ResultKey key, ResultValue value) {
        ((PendingResult) this.target).complete(value);
    }

    @Override
    public Bitmap getBitmap(int width, int height) {
        // A zero width or height returns null without touching the cached bitmap.
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap bitmap = (Bitmap) this.target;
        // The cached bitmap is reused only when both dimensions match exactly. Asking for 100x200
        // twice returns the same object, while a later 100x300 request recycles it and allocates a
        // new one.
        if (bitmap == null || bitmap.getWidth() != width || ((Bitmap) this.target).getHeight() != height) {
            Bitmap bitmap2 = (Bitmap) this.target;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            // ARGB_8888 uses four bytes per pixel, so 100x300 costs 120,000 bytes. Callers holding
            // the previous bitmap must drop it, because it has been recycled.
            this.target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return (Bitmap) this.target;
    }

    @Override
    public byte getModeType() {
        return (byte) 1;
    }

    @Override
    public void notifyUpdate() {
        ((AppUpdateManagerWrapper) this.target).launchUpdate();
    }

    @Override
    public boolean isZoom() {
        return false;
    }

    @Override
    public boolean onSubMenuOpened(Menu menu) {
        // Forwards the opening of the submenu to the window's callback with the feature id 108, if
        // a callback is set. The method reports the event as handled either way.
        Window.Callback callback = ((MenuHolder) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public NodeResult createLayoutNode(LayoutNode layoutNode) {
        // Only the tag "b" gets a node, created as a kind-2 NodeAdapter bound to this handler.
        // Every other tag returns null.
        if ("b".equals(layoutNode.getTagName())) {
            return new NodeAdapter(this, 2);
        }
        return null;
    }

    @Override
    public void bindNode(LayoutNode layoutNode, NodeInfo nodeInfo, LayoutNode layoutNode2) {
    }

    @Override
    public void setNodeValue(LayoutNode layoutNode, Object value) {
    }

    @Override
    public void onAdClick() {
        int i = this.kind;
    }

    @Override
    public void onAdClicked() {
        // The mediation callback may not be set yet, so a click before it exists is silently
        // dropped.
        MediationAdCallback mediationAdCallback = ((PangleRewardedAd) this.target).rewardedAdCallback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        // A dismissal is forwarded as closed only when the mediation callback is present.
        MediationAdCallback mediationAdCallback = ((PangleRewardedAd) this.target).rewardedAdCallback;
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdClosed();
        }
    }

    @Override
    public void onAdReady() {
        // Resolves the waiting deferred with true. Any coroutine awaiting it resumes at that
        // point.
        Boolean value = Boolean.TRUE;
        ((CompletableDeferred) (CompletableDeferred) this.target).complete(value);
    }

    @Override
    public void onAdShowFail(IKAdError error) {
        // Kinds 14 and 17 delegate to their wrapped listener. Every other kind treats the target
        // as a DetailBottomSheet.
        switch (this.kind) {
            case 14:
                ((IndexedAction) this.target).onAdShowFail(error);
                return;
            case 17:
                ((AdInteractionCallback) this.target).onAdShowFail(error);
                return;
            default:
                DetailBottomSheet detailBottomSheet = (DetailBottomSheet) this.target;
                View container = ((TextContentGridBinding) detailBottomSheet.getBinding()).flContainerAds;
                // 8 is View.GONE. The ads container is collapsed so that a failed ad leaves no
                // empty space, and setVisibility is skipped if it is already gone.
                if (container.getVisibility() != 8) {
                    container.setVisibility(8);
                }
                return;
        }
    }

    @Override
    public void onAdShowed() {
        // Unlike onAdShowFail, unknown kinds do nothing here. Kind 18 drives the rewarded-ad
        // mediation callback.
        switch (this.kind) {
            case 14:
                ((IndexedAction) this.target).onAdShowed();
                return;
            case 17:
                ((AdInteractionCallback) this.target).onAdShowed();
                return;
            case 18:
                PangleRewardedAd rewardedAd = (PangleRewardedAd) this.target;
                MediationAdCallback mediationAdCallback = rewardedAd.rewardedAdCallback;
                if (mediationAdCallback != null) {
                    // Opening is reported before the impression, and both are reported only when
                    // the callback exists.
                    mediationAdCallback.onAdOpened();
                    rewardedAd.rewardedAdCallback.reportAdImpression();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        TaskResult taskResult = (TaskResult) obj;
        ((com.google.android.play.core.assetpacks.a) this.target).f();
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem rewardItem) {
        // The reward item's details are not passed on. The mediation callback only learns that a
        // reward was earned.
        MediationRewardedAdCallback mediationRewardedAdCallback = ((PangleRewardedAd) this.target).rewardedAdCallback;
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward();
        }
    }

    @Override
    public void onUserEarnedRewardFail(int errorCode, String errorMessage) {
        // The failure is turned into an SDK error and only logged at debug level, so no mediation
        // callback hears about it.
        AdError createSdkError = PangleConstants.createSdkError(errorCode, "Failed to reward user: " + errorMessage);
        Log.d(PangleMediationAdapter.TAG, createSdkError.toString());
    }

    @Override
    public void onPrintComplete() {
        OptionBottomSheet optionBottomSheet = (OptionBottomSheet) this.target;
        Context context = optionBottomSheet.getContext();
        Context context2 = optionBottomSheet.getContext();
        // 0 is Toast.LENGTH_SHORT. If the sheet is detached, its context is null and the text is
        // null too.
        Toast.makeText(context, context2 != null ? context2.getString(R.string.print_completed) : null, 0).show();
    }

    @Override
    public void fail(ResultKey key, Throwable throwable) {
        ((PendingResult) this.target).completeExceptionally(throwable);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoUtils.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setModeType(byte modeType) {
    }

    @Override
    public boolean scrollToNextPage(View view) {
        // The next index is taken from the view passed in, but the page is changed on the target's
        // pager, so both should be the same pager.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) ((MetricsBuilder) this.target).viewPager;
        // The smooth scroll happens only when user input is enabled. Otherwise nothing moves, yet
        // true is still returned.
        if (viewPager.mUserInputEnabled) {
            viewPager.setCurrentItemInternal(nextItem, true);
        }
        return true;
    }

    @Override
    public void bindAttribute(LayoutNode layoutNode, Attribute attribute) {
    }

    @Override
    public LayoutResult createLayoutResult(NodeInfo nodeInfo, LayoutNode layoutNode) {
        return null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean willNotDraw;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets end the method early, so repeated dispatches of the same insets cause no
        // state change or relayout.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            // The status-bar background is drawn only when there is a positive top inset.
            boolean drawStatusBar = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBar;
            // Drawing is disabled only when there is neither a status-bar background nor a view
            // background, so onDraw is skipped only when there is nothing to paint.
            if (drawStatusBar || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            } else {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            TokenStore tokenStore = insets.impl;
            if (!tokenStore.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = DragStarter.registry;
                    if (childAt.getFitsSystemWindows() && ((LayoutParams2) childAt.getLayoutParams()).behavior != null && tokenStore.isConsumed()) {
                        break;
                    }
                    i++;
                }
            }
            // A relayout is requested whenever the insets change, so children are measured again
            // against the new values.
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unchanged, so this listener never consumes them for later
        // handlers.
        return insets;
    }

    @Override
    public void onPrintError(Exception e) {
        // Shows the print-failure message as a short toast. The exception itself is not shown or
        // logged.
        OptionBottomSheet optionBottomSheet = (OptionBottomSheet) this.target;
        Context context = optionBottomSheet.getContext();
        Context context2 = optionBottomSheet.getContext();
        Toast.makeText(context, context2 != null ? context2.getString(R.string.print_failed) : null, 0).show();
    }

    @Override
    public Object createContextHolder() {
        // Reaches through the host's delegate to its provider's context and wraps it in a new
        // holder on every call.
        Context applicationContext = ((ContextProvider) ((DelegatingHost) this.target).delegate).context;
        return new ContextHolder(applicationContext);
    }
}
