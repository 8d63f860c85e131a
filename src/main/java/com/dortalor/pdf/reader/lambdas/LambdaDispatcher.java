/*
 * Wraps one deferred call as a kotlin Function0, so several screens and SDK classes can hand out
 * callbacks through a single class. Each instance stores a case number and two captured objects.
 * invoke switches on that number, casts both objects to the types the chosen branch expects, and
 * then either calls a static helper or runs an inline body. It returns Unit.INSTANCE or whatever
 * the helper returns. The two DocumentListFragment branches are the large inline ones: one reacts
 * to a MainUiState, and the other renders a UiResult into the adapter and the loading,
 * empty-state, banner and sample-row views.
 */
package com.dortalor.pdf.reader.lambdas;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.callbacks2.MarkerCallback;
import com.app.collections.ListExt;
import com.app.compat.PermissionCompat;
import com.tallator.callbacks.ConvertSuccessAction;
import com.tallator.callbacks.DocumentEvent;
import com.dortalor.pdf.binding.BannerPermissionBinding;
import com.dortalor.pdf.binding.DocumentListBinding;
import com.dortalor.pdf.binding.DrawSignatureBinding;
import com.app.databinding.EmptyStateBinding;
import com.app.dates.DateFormats;
import com.app.document.DocumentListCallback;
import com.app.document.ErrorResult;
import com.app.document.IdleState;
import com.app.documentlist.ListSubmittedCallback;
import com.app.document.SuccessResult;
import com.app.document.UiResult;
import com.ralrono.pdf.DocumentUtilsKt;
import com.app.home.HomeUiState;
import com.app.gallery.ConvertResult;
import com.app.gallery.GalleryUiState;
import com.app.main.MainUiState;
import com.dortalor.network.monitor.ConnectivityCallback;
import com.app.prefs.UserPrefs;
import com.app.sizes.SizeFormats;
import kotlin.Unit;
import com.app.tabs.ReaderTab;
import com.app.text.StringRegionKt;
import com.app.util.AppUtils;
import com.app.util.FileTypes;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.sdk.billing.data.remote.PurchaseData;
import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtils;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment;
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment;
import com.dortalor.pdf.reader.presentation.document.FileTab;
import com.dortalor.pdf.reader.presentation.document.ScreenTab;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import com.dortalor.pdf.reader.presentation.onboard.RequestStoragePermissionFragment;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.presentation.search.SearchFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;
import com.dortalor.pdf.reader.utils.DocumentActionUtils;
import com.dortalor.pdf.reader.utils.FragmentUtils;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;
import com.dortalor.sdk.ik_sdk.billing.BillingCallbackForwarder;
import com.dortalor.sdk.ik_sdk.billing.BillingJobForwarder;
import com.dortalor.sdk.ik_sdk.billing.MultiplePurchaseListener;
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker;
import com.dortalor.sdk.ik_sdk.logging.AdLogProcessor;
import com.dortalor.sdk.ik_sdk.purchase.PurchaseSender;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several small callback bodies, chosen by {@code caseId}, with the two captured
 * values {@code receiver} and {@code argument}.
 */
public final class LambdaDispatcher implements Function0<Object> {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * negative ones included, falls through to the AdLogProcessor default.
     */
    public final int caseId;
    /**
     * Its meaning depends on caseId. In cases 23 and 26 it is the activity or the UI state rather
     * than a fragment, so the caller must pair each caseId with the matching types or the cast
     * throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Cast per case, like receiver. In case 4 it is a Function0 that gets invoked, and in case 21
     * it is the callback to unregister.
     */
    public final Object argument;

    /**
     * Only stores the three values; nothing runs until invoke is called, so the same instance can
     * be invoked again and repeat the branch.
     */
    public LambdaDispatcher(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * The returned Object is either Unit.INSTANCE or the helper's own return value.
     */
    @Override
    public Object invoke() {
        // Everything thrown inside any branch, including failed casts and checked exceptions,
        // passes through sneakyThrow instead of being wrapped.
        try {
            switch (caseId) {
                // ---- RequestStoragePermissionFragment ----
                case 0: {
                    // Shows a widget ad in the given view, using the shimmer banner layout as the
                    // loading placeholder and the fixed ad-placement string.
                    RequestStoragePermissionFragment outer = (RequestStoragePermissionFragment) receiver;
                    IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) argument;
                    outer.showWidgetAd(ikmWidgetAdView,
                            com.dortalor.pdf.pdfreader.pdfviewer.editor.R.layout.shimmer_loading_banner,
                            "pdf_to_image_result_banner");
                    return Unit.INSTANCE;
                }

                // ---- PdfReaderFragment ----
                case 1: {
                    // Cases 1 and 2 forward the fragment and the ready object to static helpers on
                    // PdfReaderFragment and return their results.
                    return PdfReaderFragment.onControllerReady((PdfReaderFragment) receiver, (PdfReaderController) argument);
                }
                case 2: {
                    return PdfReaderFragment.onBindingReady((PdfReaderFragment) receiver, (DrawSignatureBinding) argument);
                }
                case 3: {
                    // Forwards the selected ReaderTab to the fragment's tab handler and then
                    // returns Unit.
                    PdfReaderFragment this$0 = (PdfReaderFragment) receiver;
                    this$0.onTabSelectedHandle((ReaderTab) argument);
                    return Unit.INSTANCE;
                }
                // Records the last interstitial-ad time on the main view model first, then runs
                // the wrapped Function0. The recorded time is set even if that function throws.
                case 4: {
                    ((PdfReaderFragment) receiver).getMainViewModel().setLastTimeShowInterAd();
                    ((Function0<?>) argument).invoke();
                    return Unit.INSTANCE;
                }

                // ---- ConvertFileActivity ----
                case 5: {
                    // Passes the dialog's string result to the activity's quit-dialog helper.
                    return ConvertFileActivity.quitDialogAction((ConvertFileActivity) receiver, (String) argument);
                }

                // ---- P2ISuccessFragment ----
                case 6: {
                    // Same banner helper pattern as cases 12 and 13, each on its own success
                    // fragment.
                    P2ISuccessFragment self = (P2ISuccessFragment) receiver;
                    IkmWidgetAdView adView = (IkmWidgetAdView) argument;
                    return P2ISuccessFragment.showBannerAd(self, adView);
                }

                // ---- MultiplePurchaseListener ----
                case 7: {
                    // Here the String is the receiver and the billing error code is the argument.
                    // Case 8 also takes its String as receiver, but it calls a different helper
                    // with null as the first argument.
                    String p2 = (String) receiver;
                    IKSdkBillingErrorCode p = (IKSdkBillingErrorCode) argument;
                    return MultiplePurchaseListener.errorMessage(p2, p);
                }

                // ---- BillingCallbackForwarder ----
                case 8: {
                    String p = (String) receiver;
                    PurchaseInfo info = (PurchaseInfo) argument;
                    // The first parameter is passed as a literal null, so the helper receives only
                    // the string and the purchase info.
                    return BillingCallbackForwarder.errorMessage(null, p, info);
                }

                // ---- BillingJobForwarder ----
                case 9: {
                    // receiver must be a MarkerCallback, not a fragment.
                    return BillingJobForwarder.errorMessage((MarkerCallback) receiver, (IKSdkBillingErrorCode) argument);
                }

                // ---- ConvertFileProcessFragment ----
                case 10: {
                    // Cases 10 and 11 both go to ConvertFileProcessFragment helpers: one for the
                    // success interstitial and one for the conversion-success event.
                    ConvertFileProcessFragment cf = (ConvertFileProcessFragment) receiver;
                    return ConvertFileProcessFragment.showSuccessInterAds(cf, (ConvertSuccessAction) argument);
                }
                case 11: {
                    return ConvertFileProcessFragment.onConvertSuccessEvent((ConvertFileProcessFragment) receiver, (DocumentEvent) argument);
                }

                // ---- ConvertFileSuccessFragment ----
                case 12: {
                    return ConvertFileSuccessFragment.showBannerAd((ConvertFileSuccessFragment) receiver, (IkmWidgetAdView) argument);
                }

                // ---- ConvertFileW2PSuccessFragment ----
                case 13: {
                    return ConvertFileW2PSuccessFragment.showBannerAd((ConvertFileW2PSuccessFragment) receiver, (IkmWidgetAdView) argument);
                }

                // ---- UnlockPdfFragment ----
                case 14: {
                    // Hands the chosen DocumentItem to the unlock dialog helper.
                    UnlockPdfFragment fragment = (UnlockPdfFragment) receiver;
                    DocumentItem item = (DocumentItem) argument;
                    return UnlockPdfFragment.showUnlockDialogForItem(fragment, item);
                }

                // ---- com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker ----
                case 15: {
                    // The receiver is the event name and the argument is a raw HashMap of
                    // parameters.
                    return AnalyticsTracker.logEvent((String) receiver, (HashMap) argument);
                }

                // ---- P2IPageSelectionFragment ----
                case 16: {
                    // Passes the confirmed document to the page-selection helper.
                    P2IPageSelectionFragment fragment = (P2IPageSelectionFragment) receiver;
                    DocumentItem selected = (DocumentItem) argument;
                    return P2IPageSelectionFragment.onConvertConfirmed(fragment, selected);
                }

                // ---- PurchaseSender ----
                case 17: {
                    // Pairs the purchase data with the failure that occurred.
                    PurchaseData data = (PurchaseData) receiver;
                    Throwable error = (Throwable) argument;
                    return PurchaseSender.errorMessage(data, error);
                }

                // ---- DocumentListFragment ----
                case 18: {
                    // Reacts to a MainUiState in three independent steps: permission-driven
                    // visibility when a Context exists, then refresh-list versus sample-row setup,
                    // then the rate or update follow-up.
                    final DocumentListFragment this$0 = (DocumentListFragment) receiver;
                    final MainUiState state = (MainUiState) argument;
                    // getContext is null when the fragment is detached. In that case the first
                    // visibility block is skipped entirely, but the later steps still run and call
                    // requireContext.
                    Context ctx = this$0.getContext();
                    if (ctx != null) {
                        // On API 30 and above, all-files access decides the result. Below that,
                        // both the write and the read storage permissions must return 0
                        // (PERMISSION_GRANTED).
                        boolean hasStorage = Build.VERSION.SDK_INT >= 30
                                ? Environment.isExternalStorageManager()
                                : (PermissionCompat.checkSelfPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                                        && PermissionCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE") == 0);
                        // Without storage access, the empty-state view and the permission banner
                        // are both made visible; with access, both are gone. Each check avoids a
                        // redundant setVisibility call.
                        View emptyStateLayout = ((DocumentListBinding) this$0.getBinding()).emptyState.root;
                        if (!hasStorage) {
                            if (emptyStateLayout.getVisibility() != View.VISIBLE) {
                                emptyStateLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (emptyStateLayout.getVisibility() != View.GONE) {
                                emptyStateLayout.setVisibility(View.GONE);
                            }
                        }
                        ConstraintLayout layoutPermission = (ConstraintLayout) ((DocumentListBinding) this$0.getBinding()).bannerPermission.bannerLayout;
                        if (!hasStorage) {
                            if (layoutPermission.getVisibility() != View.VISIBLE) {
                                layoutPermission.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (layoutPermission.getVisibility() != View.GONE) {
                                layoutPermission.setVisibility(View.GONE);
                            }
                        }
                    }

                    // This uses the state's own flag, not hasStorage from above, so the two checks
                    // can disagree. The flag alone chooses between showing the refresh list and
                    // building the sample row.
                    if (state.isStoragePermissionGranted) {
                        View refreshLayout = ((DocumentListBinding) this$0.getBinding()).refreshLayout;
                        if (refreshLayout.getVisibility() != View.VISIBLE) {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Builds a preview row from a bundled sample file whose extension matches
                        // the current file tab.
                        FileTab mCurrentTab = this$0.getFileTab();
                        // AssetManager.list can throw IOException; it escapes unchanged through
                        // sneakyThrow.
                        String[] sampleAssets = this$0.requireContext().getAssets().list("sample");
                        // Sample file extension shown for each file tab
                        String extension;
                        // The mapping is by ordinal. Ordinals 0 and 2 both use pdf, 1 uses hwp, 3
                        // docx, 4 xls and 5 ppt. Adding a FileTab constant without extending this
                        // switch makes it throw NoWhenBranchMatchedException.
                        switch (mCurrentTab.ordinal()) {
                            case 0:
                            case 2:
                                extension = "pdf";
                                break;
                            case 1:
                                extension = "hwp";
                                break;
                            case 3:
                                extension = "docx";
                                break;
                            case 4:
                                extension = "xls";
                                break;
                            case 5:
                                extension = "ppt";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The first asset that matches wins. For ordinal 3 with assets a.pdf and
                        // b.docx, sampleName becomes b.docx. A null list or no match leaves it
                        // null.
                        String sampleName = null;
                        if (sampleAssets != null) {
                            for (String assetName : sampleAssets) {
                                if (StringRegionKt.endsWith(assetName, extension, true)) {
                                    sampleName = assetName;
                                    break;
                                }
                            }
                        }
                        DocumentItem documentItem = null;
                        if (sampleName != null) {
                            // The asset-relative path sample/<name> is copied into storage, and
                            // the returned path is turned into a DocumentItem.
                            File file = new File("sample/".concat(sampleName));
                            String path = DocumentActionUtils.copyAssetToStorage(this$0.requireContext(), file);
                            documentItem = DocumentUtilsKt.toDocumentItem(new File(path));
                        }
                        // Without a sample, the thumbnail keeps its current image, while the name,
                        // date and size texts below are set to null.
                        if (documentItem != null) {
                            ((DocumentListBinding) this$0.getBinding()).itemLayout.thumbnail
                                    .setImageResource(FileTypes.getFileIconRes(documentItem));
                        }
                        // The extra-info area is always hidden in the sample row.
                        View extraInfo = ((DocumentListBinding) this$0.getBinding()).itemLayout.extraInfo;
                        if (extraInfo.getVisibility() != View.GONE) {
                            extraInfo.setVisibility(View.GONE);
                        }
                        ((DocumentListBinding) this$0.getBinding()).itemLayout.nameText.setText(documentItem != null ? documentItem.name : null);
                        ((DocumentListBinding) this$0.getBinding()).itemLayout.dateText
                                .setText(documentItem != null ? DateFormats.formatDate(documentItem.dateModified / 1000L) : null);
                        ((DocumentListBinding) this$0.getBinding()).itemLayout.sizeText
                                .setText(documentItem != null ? SizeFormats.formatFileSize(documentItem.size) : null);
                        // Collapses the sample row and passes a DeferredAction built with case 17,
                        // the possibly null documentItem and this fragment.
                        ConstraintLayout itemLayout = ((DocumentListBinding) this$0.getBinding()).itemLayout.root;
                        ViewUtils.collapseView(itemLayout, true, new DeferredAction(17, documentItem, this$0));
                    }

                    // The branches are exclusive. A session value of exactly 2 only tries the rate
                    // dialog. Otherwise, a pending app update first sets rated to TRUE if it was
                    // still null, and then runs DocumentListCallback variant 1, but only while the
                    // fragment is active.
                    if (state.appSession == 2) {
                        this$0.showRateDialogWithCheckCondition();
                    } else if (state.hasUpdateApp) {
                        UserPrefs prefs = this$0.getNotificationPmsManager();
                        if (prefs.rated == null) {
                            prefs.rated = Boolean.TRUE;
                        }
                        FragmentUtils.runIfFragmentActive(this$0, new DocumentListCallback(this$0, 1));
                    }
                    return Unit.INSTANCE;
                }

                // ---- DocumentListFragment ----
                case 19: {
                    // Renders a UiResult. ErrorResult hides loading and shows an empty ALL list.
                    // IdleState shows loading. SuccessResult fills the adapter and the views. Any
                    // other subtype throws NoWhenBranchMatchedException.
                    final DocumentListFragment this$0 = (DocumentListFragment) receiver;
                    UiResult uiState = (UiResult) argument;
                    final DocumentListBinding binding = (DocumentListBinding) this$0.getBinding();

                    if (uiState instanceof ErrorResult) {
                        View loadingView = binding.loadingView;
                        if (loadingView.getVisibility() != View.GONE) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // An error clears the list state through updateEmptyState with an empty
                        // list on the ALL tab, whatever tab is selected.
                        this$0.updateEmptyState(ScreenTab.ALL, EmptyList.INSTANCE);
                    } else if (uiState.equals(IdleState.INSTANCE)) {
                        View loadingView2 = binding.loadingView;
                        if (loadingView2.getVisibility() != View.VISIBLE) {
                            loadingView2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Only SuccessResult reaches the rendering code below.
                        if (!(uiState instanceof SuccessResult)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        SuccessResult successResult = (SuccessResult) uiState;
                        // Refresh completion is delayed so the refresh stays open at least 300 ms.
                        // The delay is 300 minus the elapsed time, clamped to 0..300, then shifted
                        // left 16 bits. For example, 120 ms elapsed gives 180, passed as 180 << 16
                        // = 11796480; 500 ms elapsed gives 0.
                        if (successResult.isRefreshing) {
                            SmartRefreshLayout smRefreshLayout = binding.refreshLayout;
                            smRefreshLayout.finishRefresh(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - smRefreshLayout.mLastOpenTime)), 300) << 16, true, Boolean.FALSE);
                        }
                        // The id of the item currently shown first is captured before the new list
                        // is submitted, or -1 when the adapter is empty. ListSubmittedCallback
                        // receives it.
                        List currentList = this$0.getDocumentRcvAdapter().getCurrentList();
                        DocumentItem firstItem = (DocumentItem) ListExt.firstOrNull(currentList);
                        long firstItemId = firstItem != null ? firstItem.documentId : -1L;
                        Iterable data = this$0.getDocumentListByFileTab(successResult.data);
                        ArrayList mDocumentList = new ArrayList<>();
                        // Keeps only documents with a positive size, so zero-byte files never
                        // appear and never count toward emptiness checks below.
                        for (Object item : data) {
                            if (((DocumentItem) item).size > 0L) {
                                mDocumentList.add(item);
                            }
                        }
                        // This separate copy receives the ad placeholder, so mDocumentList stays
                        // the real documents used for emptiness checks and for the callback.
                        ArrayList mDocumentListItem = ListExt.toArrayList(mDocumentList);

                        // For non-premium users, DocumentItem.EMPTY goes in at index 1, which
                        // needs at least one real item; the isEmpty guard ensures that. Three
                        // documents d0, d1, d2 become [d0, EMPTY, d1, d2].
                        if (!mDocumentList.isEmpty() && !this$0.isUserPremium()) {
                            mDocumentList.size();
                            mDocumentListItem.add(1, DocumentItem.EMPTY);
                        }
                        View loadingView3 = binding.loadingView;
                        if (loadingView3.getVisibility() != View.GONE) {
                            loadingView3.setVisibility(View.GONE);
                        }

                        // The empty-state update uses the list with the placeholder and the tab
                        // read from the home view model at this moment.
                        this$0.updateEmptyState(((HomeUiState) this$0.getHomeViewModel().getUiState().getValue()).screenTab, mDocumentListItem);
                        // The placeholder-bearing list goes to the adapter, while the callback
                        // gets the filtered list and the previous first id.
                        this$0.getDocumentRcvAdapter().submitList(mDocumentListItem, new ListSubmittedCallback(this$0, mDocumentList, firstItemId, 0));

                        // A null context takes the else branch, just like having storage
                        // permission.
                        Context context = this$0.getContext();
                        EmptyStateBinding emptyState = binding.emptyState;
                        BannerPermissionBinding bannerPermission = binding.bannerPermission;
                        View emptyStateLayout = emptyState.root;
                        View bannerPermissionView = (ConstraintLayout) bannerPermission.bannerLayout;
                        // Without permission, the banner and the empty state are both visible
                        // exactly when no real documents remain.
                        if (context != null && !AppUtils.hasStoragePermission(context)) {
                            if (mDocumentList.isEmpty()) {
                                if (bannerPermissionView.getVisibility() != View.VISIBLE) {
                                    bannerPermissionView.setVisibility(View.VISIBLE);
                                }
                            } else if (bannerPermissionView.getVisibility() != View.GONE) {
                                bannerPermissionView.setVisibility(View.GONE);
                            }
                            if (mDocumentList.isEmpty()) {
                                if (emptyStateLayout.getVisibility() != View.VISIBLE) {
                                    emptyStateLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (emptyStateLayout.getVisibility() != View.GONE) {
                                emptyStateLayout.setVisibility(View.GONE);
                            }
                            // The sample row shows only on the ALL tab, and only if a fresh
                            // permission check on a fresh context still fails; otherwise it is
                            // hidden.
                            View pdfTileRow = ((DocumentListBinding) this$0.getBinding()).itemLayout.root;
                            Context context2;
                            if (((HomeUiState) this$0.getHomeViewModel().getUiState().getValue()).screenTab == ScreenTab.ALL
                                    && (context2 = this$0.getContext()) != null && !AppUtils.hasStoragePermission(context2)) {
                                if (pdfTileRow.getVisibility() != View.VISIBLE) {
                                    pdfTileRow.setVisibility(View.VISIBLE);
                                }
                            } else if (pdfTileRow.getVisibility() != View.GONE) {
                                pdfTileRow.setVisibility(View.GONE);
                            }
                        } else {
                            // With permission or without a context, the sample row and the banner
                            // are always hidden. The empty state shows only on the ALL tab with no
                            // real documents.
                            View pdfTileRow = ((DocumentListBinding) this$0.getBinding()).itemLayout.root;
                            if (pdfTileRow.getVisibility() != View.GONE) {
                                pdfTileRow.setVisibility(View.GONE);
                            }
                            if (bannerPermissionView.getVisibility() != View.GONE) {
                                bannerPermissionView.setVisibility(View.GONE);
                            }
                            if (((HomeUiState) this$0.getHomeViewModel().getUiState().getValue()).screenTab == ScreenTab.ALL && mDocumentList.isEmpty()) {
                                if (emptyStateLayout.getVisibility() != View.VISIBLE) {
                                    emptyStateLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (emptyStateLayout.getVisibility() != View.GONE) {
                                emptyStateLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                // ---- RecentFavoriteFragment ----
                case 20: {
                    // Delegates UiResult rendering for the recent and favorite screen to its own
                    // helper.
                    return RecentFavoriteFragment.applyDocumentState((RecentFavoriteFragment) receiver, (UiResult) argument);
                }

                // ---- ConnectivityManager ----
                case 21:
                    ((ConnectivityManager) receiver).unregisterNetworkCallback((ConnectivityCallback) argument);
                    // Returns Unit after unregistering the captured connectivity callback from the
                    // manager.
                    return Unit.INSTANCE;

                // ---- Home2Fragment ----
                case 22: {
                    // The argument is a path string passed to the scan helper.
                    String path = (String) argument;
                    return Home2Fragment.openScanFromTool((Home2Fragment) receiver, path);
                }
                case 23: {
                    // The roles are swapped here: receiver is the activity that starts the screen,
                    // and argument is the Home2Fragment whose arguments supply the path.
                    Context activity = (FragmentActivity) receiver;
                    Intent intent = new Intent(activity, GuideSetAppDefaultActivity.class);
                    BaseBundle arguments = ((Home2Fragment) argument).getArguments();
                    // FILE_PATH is null when the fragment has no arguments bundle or the key is
                    // absent. IS_OPEN_FILE is always false from this branch.
                    intent.putExtra("FILE_PATH", arguments != null ? arguments.getString("FILE_PATH") : null);
                    intent.putExtra("IS_OPEN_FILE", false);
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                }

                // ---- SearchFragment ----
                case 24: {
                    // Opens the reader for a search result and tags it with sourceFrom set to
                    // search.
                    SearchFragment fragment = (SearchFragment) receiver;
                    DocumentItem item = (DocumentItem) argument;
                    Context requireActivity = fragment.requireActivity();
                    Intent intent = new Intent(requireActivity, PdfReaderActivity.class);
                    // The item is copied through copy$default, with the current time in epoch
                    // seconds (currentTimeMillis / 1000) as one of the overridden fields. The
                    // final mask argument picks which defaults the copy keeps.
                    intent.putExtra("DOCUMENT_ITEM", DocumentItem.copy$default(item, 0L, null, null, 0L, false, false, false, false, System.currentTimeMillis() / 1000L, null, 0, null, 516095));
                    intent.putExtra("sourceFrom", "search");
                    // Launches through the fragment's activityLauncher instead of calling
                    // startActivity directly.
                    fragment.activityLauncher.launch(intent);
                    return Unit.INSTANCE;
                }

                // ---- AdEventTracker ----
                case 25: {
                    // Both values go straight to the tracker's static helper.
                    return AdEventTracker.trackAdEvent((AdEventTracker) receiver, (IKAdapterDto) argument);
                }

                // ---- GalleryFragment ----
                case 26: {
                    // The roles are swapped here: receiver is the GalleryUiState and argument is
                    // the fragment.
                    GalleryUiState state = (GalleryUiState) receiver;
                    GalleryFragment fragment = (GalleryFragment) argument;
                    return GalleryFragment.updateProgress(state, fragment);
                }

                // ---- ReOrderPageFragment ----
                case 27: {
                    // Cases 27 and 28 go to ReOrderPageFragment helpers: one for the success
                    // interstitial on a document, and one for the conversion result.
                    return ReOrderPageFragment.showSuccessInterAd((ReOrderPageFragment) receiver, (DocumentItem) argument);
                }
                case 28: {
                    return ReOrderPageFragment.onConvertSuccess((ReOrderPageFragment) receiver, (ConvertResult) argument);
                }

                // ---- AdLogProcessor ----
                default:
                    // This catches every caseId outside 0 to 28, so an unexpected number reaches
                    // this branch and usually fails the String cast.
                    return AdLogProcessor.processLog((String) receiver, (IKAdapterDto) argument);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException from AssetManager.list) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
