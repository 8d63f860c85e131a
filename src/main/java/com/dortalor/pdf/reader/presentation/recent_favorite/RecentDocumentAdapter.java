/*
 * Feeds a RecyclerView with recent documents mixed with in-list native ad entries, laid out as a
 * list or a grid. getItemViewType picks each row's type from the DocumentItem's own viewType and
 * the adapter's viewMode. onCreateViewHolder inflates the matching layout and checks that its
 * required child views exist. onBindViewHolder fills document rows and starts content loading for
 * ad rows, and the payload overload refreshes only selection or ad state. showNativeAd is a static
 * helper that attaches an ad binding's views to its IkmWidgetAdLayout and starts or shows the ad.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.callbacks2.AdInteractionCallback;
import com.app.banner.HomeBannerBinding;
import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.binding.DocumentItemBinding2;
import com.dortalor.pdf.binding.InListAdBinding;
import com.dortalor.pdf.binding.LayoutNativeBannerInlistBinding;
import com.dortalor.pdf.binding.NativeBannerBindingBase;
import com.dortalor.pdf.binding.NativeMediaAdBaseBinding;
import com.app.format.DateFormatter;
import com.app.document.DocumentListDefaults;
import com.app.document.ItemLongClickListener;
import com.app.util.FileTypes;
import com.ralrono.pdf.DocumentUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.app.recent.CallbackViewHolder;
import com.app.recent.DocumentClickAction;
import com.app.recent.DocumentItemHolder;
import com.app.recent.DocumentViewHolder;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.List;

public final class RecentDocumentAdapter extends ListAdapter {
    /**
     * Only itemClickListener is handed straight to the document holders; the holders also receive
     * the adapter itself.
     */
    public final Function1 itemClickListener;
    public final Function1 itemLongClickListener;
    public final Function1 optionClickListener;
    public final LifecycleCoroutineScope scope;
    /**
     * Fixed placement name; showNativeAd does not read it and takes its placement as a parameter
     * instead.
     */
    public final String adPlacement = "home_native_list_file_2";
    public RecentViewMode viewMode;

    public RecentDocumentAdapter(Function1 itemClickListener, Function1 itemLongClickListener, Function1 optionClickListener, LifecycleCoroutineScope viewLifecycleScope) {
        // The DiffUtil item callback from DocumentListDefaults decides how submitted lists are
        // diffed against the current one.
        super(DocumentListDefaults.defaultCallback);
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.optionClickListener = optionClickListener;
        this.scope = viewLifecycleScope;
        // Starts in LIST mode, so document rows are type 2 until update switches the mode to GRID.
        this.viewMode = RecentViewMode.LIST;
    }

    // Rows take the new mode when they are next bound.
    public final void update(RecentViewMode viewMode) {
        this.viewMode = viewMode;
    }

    // Wires the native ad views of the binding into its ad layout and shows the ad in the widget
    public static final void showNativeAd(RecentDocumentAdapter adapter, IkmWidgetAdView adView, String placement, int layoutType, ViewDataBinding adBinding, AdInteractionCallback callback) {
        boolean isAdLoaded = adView.getIsAdLoaded();
        IkmWidgetAdLayout layout = null;
        // An ad that is already loaded is shown at once, with no rewiring of views; only the
        // not-loaded path wires a layout and starts a load.
        if (isAdLoaded) {
            adView.showLoadedAd(null);
        } else {
            // The ad view is shown before loading starts and is hidden again
            // only when no ad layout can be found.
            if (adView.getVisibility() != View.VISIBLE) {
                adView.setVisibility(View.VISIBLE);
            }
            // While a load is in flight the method stops here, so binding the same row again does
            // not start a second load.
            if (!adView.getIsAdLoading()) {
                View root = adBinding.getRoot();
                // The binding's root must itself be an IkmWidgetAdLayout; otherwise layout stays
                // null, no branch below wires anything and the failure path runs.
                if (root instanceof IkmWidgetAdLayout) {
                    layout = (IkmWidgetAdLayout) root;
                }
                // Binding types are checked in this order. Both mix-style bindings get the same
                // wiring: call-to-action, video media view and setMixIconAndMediaView(true). The
                // media binding gets a plain media view and no call-to-action.
                if (adBinding instanceof NativeBannerBindingBase) {
                    if (layout != null) {
                        NativeBannerBindingBase mixBinding = (NativeBannerBindingBase) adBinding;
                        layout.setTitleView(mixBinding.headline);
                        layout.setBodyView(mixBinding.body);
                        layout.setCallToActionView(mixBinding.callToAction);
                        layout.setIconView(mixBinding.appIcon);
                        layout.setMediaMixView(mixBinding.appMediaView);
                        layout.setMediaMixViewVideo(mixBinding.appMediaViewVideo);
                        IkmWidgetMediaView mediaMixViewVideo = layout.getMediaMixViewVideo();
                        if (mediaMixViewVideo != null) {
                            mediaMixViewVideo.setMediaAdjustViewBounds(true);
                        }
                        IkmWidgetMediaView mediaMixView = layout.getMediaMixView();
                        if (mediaMixView != null) {
                            mediaMixView.setMediaAdjustViewBounds(true);
                        }
                        // The same mix media view is fetched a second time, so it gets both bounds
                        // adjustment and CENTER_CROP.
                        IkmWidgetMediaView croppedMixView = layout.getMediaMixView();
                        if (croppedMixView != null) {
                            croppedMixView.setMediaScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        layout.setMixIconAndMediaView(true);
                    }
                } else if (adBinding instanceof NativeMediaAdBaseBinding) {
                    if (layout != null) {
                        NativeMediaAdBaseBinding nativeAdBinding = (NativeMediaAdBaseBinding) adBinding;
                        layout.setTitleView(nativeAdBinding.headline);
                        layout.setBodyView(nativeAdBinding.body);
                        layout.setIconView(nativeAdBinding.appIcon);
                        layout.setMediaView(nativeAdBinding.media);
                        IkmWidgetMediaView mediaView = layout.getMediaView();
                        if (mediaView != null) {
                            mediaView.setMediaAdjustViewBounds(true);
                        }
                        IkmWidgetMediaView croppedMediaView = layout.getMediaView();
                        if (croppedMediaView != null) {
                            croppedMediaView.setMediaScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                } else if (adBinding instanceof LayoutNativeBannerInlistBinding && layout != null) {
                    LayoutNativeBannerInlistBinding cardBinding = (LayoutNativeBannerInlistBinding) adBinding;
                    layout.setTitleView(cardBinding.headline);
                    layout.setBodyView(cardBinding.body);
                    layout.setCallToActionView(cardBinding.callToAction);
                    layout.setIconView(cardBinding.appIcon);
                    layout.setMediaMixView(cardBinding.appMediaView);
                    layout.setMediaMixViewVideo(cardBinding.appMediaViewVideo);
                    IkmWidgetMediaView mediaMixViewVideo = layout.getMediaMixViewVideo();
                    if (mediaMixViewVideo != null) {
                        mediaMixViewVideo.setMediaAdjustViewBounds(true);
                    }
                    IkmWidgetMediaView mediaMixView = layout.getMediaMixView();
                    if (mediaMixView != null) {
                        mediaMixView.setMediaAdjustViewBounds(true);
                    }
                    IkmWidgetMediaView croppedMixView = layout.getMediaMixView();
                    if (croppedMixView != null) {
                        croppedMixView.setMediaScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    layout.setMixIconAndMediaView(true);
                }
                // loadAd gets the caller's layoutType, placement and callback. With no layout, the
                // callback is told SHOWING_FAIL before the view is hidden.
                if (layout != null) {
                    adView.loadAd(layoutType, layout, placement, callback);
                } else {
                    callback.onAdShowFail(new IKAdError(IKSdkErrorCode.SHOWING_FAIL));
                    if (adView.getVisibility() != View.GONE) {
                        adView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Ad entries sit in the same list, so they are counted as rows.
        return getCurrentList().size();
    }

    // 0: list ad, 2: list document, 3: grid document
    @Override
    public final int getItemViewType(int position) {
        // An item whose viewType is 1 is an ad entry and gets type 0 in both list and grid mode.
        if (((DocumentItem) getCurrentList().get(position)).viewType == 1) {
            return 0;
        }
        // For example, a document item in GRID mode gives 3 and is created as a grid row holder.
        return this.viewMode == RecentViewMode.GRID ? 3 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int fileIconRes;
        // List document rows.
        if (holder instanceof DocumentItemHolder) {
            DocumentItemHolder documentItemHolder = (DocumentItemHolder) holder;
            DocumentItem item = (DocumentItem) getCurrentList().get(position);
            DocumentItemBinding2 binding = documentItemHolder.binding;
            // Icon, name, formatted date and size are set here; the holder's bind(item) then
            // applies the rest of the item's state.
            binding.thumbnail.setImageResource(FileTypes.getFileIconRes(item));
            binding.documentName.setText(item.name);
            binding.date.setText(DateFormatter.formatDate(item.dateModified));
            binding.size.setText(DocumentUtilsKt.formatFileSize(item));
            documentItemHolder.bind(item);
            return;
        }
        // Ad rows start loading their ad widget on every full bind.
        if (holder instanceof AdWidgetViewHolder) {
            ((AdWidgetViewHolder) holder).loadAdWidget();
            return;
        }
        // Grid document rows.
        if (holder instanceof CallbackViewHolder) {
            CallbackViewHolder callbackViewHolder = (CallbackViewHolder) holder;
            DocumentItem documentItem = (DocumentItem) getCurrentList().get(position);
            // The grid row is held in the shared banner binding: container is the favourite
            // button, imgBanner the option button, tvSubTitle the name, tvTitle the type icon and
            // tvCta the thumbnail.
            HomeBannerBinding homeBannerBinding = callbackViewHolder.binding;
            ((AppCompatTextView) homeBannerBinding.tvSubTitle).setText(documentItem.name);
            View optionButton = (AppCompatImageView) homeBannerBinding.imgBanner;
            // Sample files have no options; the option button is hidden while selecting
            if (documentItem.isFileSample) {
                // GONE, so the name view takes the freed space.
                if (optionButton.getVisibility() != View.GONE) {
                    optionButton.setVisibility(View.GONE);
                }
            } else if (documentItem.isSelecting) {
                // INVISIBLE: the button keeps its space, so the row does not shift when
                // selection mode toggles.
                if (optionButton.getVisibility() != View.INVISIBLE) {
                    optionButton.setVisibility(View.INVISIBLE);
                }
            } else if (optionButton.getVisibility() != View.VISIBLE) {
                optionButton.setVisibility(View.VISIBLE);
            }
            View favoriteButton = (AppCompatImageView) homeBannerBinding.container;
            if (documentItem.isFavorite) {
                if (favoriteButton.getVisibility() != View.VISIBLE) {
                    favoriteButton.setVisibility(View.VISIBLE);
                }
            } else if (favoriteButton.getVisibility() != View.GONE) {
                favoriteButton.setVisibility(View.GONE);
            }
            RecentDocumentAdapter adapter = callbackViewHolder.adapter;
            // Listeners are set again on every bind because each one captures this item. A
            // recycled row would otherwise act on the item it showed before. The two buttons share
            // DocumentClickAction and are told apart by its last argument, 0 or 1.
            ViewUtilsKt.setClickAction(favoriteButton, true, new DocumentClickAction(documentItem, adapter, 0));
            ViewUtilsKt.setClickAction(optionButton, true, new DocumentClickAction(adapter, documentItem, 1));
            View root = (ConstraintLayout) homeBannerBinding.root;
            // A tap on the row passes the item to the holder's callback, which is the
            // itemClickListener given when the holder was created.
            ViewUtilsKt.setClickAction(root, true, v -> {
                callbackViewHolder.callback.invoke(documentItem);
                return Unit.INSTANCE;
            });
            // A long press gets its own listener, built from the item and this binding.
            root.setOnLongClickListener(new ItemLongClickListener(1, documentItem, homeBannerBinding));
            // typeIconRes is used twice: for the small type icon, and as the Glide placeholder
            // while a PDF preview loads.
            int typeIconRes = FileTypes.getFileIconRes(documentItem);
            String path = documentItem.path;
            int fileTypeOrdinal = FileTypes.detectFileType(path).ordinal();
            // The detected type's ordinal picks the grid thumbnail. For example, ordinal 3 gives
            // ic_thumb_ppt_grid, and any ordinal other than 2, 3 or 4 gives R.drawable.bank.
            if (fileTypeOrdinal == 2) {
                fileIconRes = R.drawable.ic_thumb_word_grid;
            } else if (fileTypeOrdinal == 3) {
                fileIconRes = R.drawable.ic_thumb_ppt_grid;
            } else if (fileTypeOrdinal == 4) {
                fileIconRes = R.drawable.ic_thumb_excel_grid;
            } else {
                fileIconRes = R.drawable.bank;
            }
            // The thumbnail first gets the type thumbnail; for a locked PDF the next step
            // overwrites it.
            AppCompatImageView shapeableImageView = (ShapeableImageView) homeBannerBinding.tvCta;
            shapeableImageView.setImageResource(fileIconRes);
            ((AppCompatImageView) homeBannerBinding.tvTitle).setImageResource(typeIconRes);
            // A locked PDF keeps the lock thumbnail, because the preview load below is skipped for
            // it.
            if (com.app.pdf.DocumentUtilsKt.isPdfLocked(path)) {
                shapeableImageView.setImageResource(R.drawable.ic_thumb_pdf_lock_grid);
            }
            // Unlocked PDFs get a rendered preview as thumbnail
            if (FileTypes.isPdfFile(path) && !com.app.pdf.DocumentUtilsKt.isPdfLocked(path)) {
                // Glide loads a drawable for the DocumentItem itself into the thumbnail, showing
                // the type icon until it is ready.
                Glide.with(root).as(Drawable.class).load(documentItem).placeholder(typeIconRes).into(shapeableImageView);
            }
            return;
        }
        // Grid ad rows get their content from loadGridAdWidgetContent, using the row's context,
        // binding and adapter.
        if (holder instanceof DocumentViewHolder) {
            DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
            Context context = documentViewHolder.itemView.getContext();
            RecentDocumentAdapter recentDocumentAdapter = documentViewHolder.adapter;
            LoadGridAdWidgetContentKt.loadGridAdWidgetContent(context, documentViewHolder.binding, recentDocumentAdapter);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payload, super runs the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Each payload is handled in turn. Unknown payloads are ignored, and because the list is
        // not empty no full bind happens.
        for (Object payload : payloads) {
            // A selection change rebinds list document holders only; grid rows keep their old
            // state until their next full bind.
            if ("PAYLOAD_UPDATE_SELECTED".equals(payload)) {
                DocumentItem documentItem = (DocumentItem) getItem(position);
                if (holder instanceof DocumentItemHolder) {
                    ((DocumentItemHolder) holder).bind(documentItem);
                }
            } else if ("PAYLOAD_UPDATE_AD".equals(payload) && getItemViewType(position) == 0) {
                if (holder instanceof AdWidgetViewHolder) {
                    ((AdWidgetViewHolder) holder).loadAdWidget();
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the list ad layout.
        if (viewType == 0) {
            InListAdBinding adBinding = InListAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new AdWidgetViewHolder(this, adBinding);
        }
        // Type 1 goes to the else branch and builds a grid ad row; type 3 builds a grid document
        // row; any other type builds a list document row.
        if (viewType != 1) {
            if (viewType != 3) {
                View listRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_2, parent, false);
                // missingId always holds the ID being looked up, so the exception names the first missing
                // view. Keep the assign-then-find order for every lookup.
                int missingId = R.id.btn_favorite;
                AppCompatImageView favoriteButton = (AppCompatImageView) ViewBindings.findChildViewById(listRowView, R.id.btn_favorite);
                if (favoriteButton != null) {
                    missingId = R.id.btnOption;
                    FrameLayout optionButton = (FrameLayout) ViewBindings.findChildViewById(listRowView, R.id.btnOption);
                    if (optionButton != null) {
                        missingId = R.id.btnSelect;
                        AppCompatImageView selectButton = (AppCompatImageView) ViewBindings.findChildViewById(listRowView, R.id.btnSelect);
                        if (selectButton != null) {
                            missingId = R.id.date;
                            AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(listRowView, R.id.date);
                            if (dateView != null) {
                                missingId = R.id.divide;
                                View divide = ViewBindings.findChildViewById(listRowView, R.id.divide);
                                if (divide != null) {
                                    missingId = R.id.documentName;
                                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(listRowView, R.id.documentName);
                                    if (nameView != null) {
                                        missingId = R.id.flContainerAds;
                                        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(listRowView, R.id.flContainerAds);
                                        if (adContainer != null) {
                                            missingId = R.id.icOption;
                                            // icOption must exist in the layout but is not kept in
                                            // the binding.
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(listRowView, R.id.icOption)) != null) {
                                                missingId = R.id.size;
                                                AppCompatTextView sizeView = (AppCompatTextView) ViewBindings.findChildViewById(listRowView, R.id.size);
                                                if (sizeView != null) {
                                                    missingId = R.id.thumbnail;
                                                    ShapeableImageView thumbnailView = (ShapeableImageView) ViewBindings.findChildViewById(listRowView, R.id.thumbnail);
                                                    if (thumbnailView != null) {
                                                        DocumentItemBinding2 binding = new DocumentItemBinding2((ConstraintLayout) listRowView, favoriteButton, optionButton, selectButton, dateView, divide, nameView, adContainer, sizeView, thumbnailView);
                                                        return new DocumentItemHolder(this, binding, this.itemClickListener);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. For example, if btnSelect is missing,
                // missingId still holds R.id.btnSelect and the message names it.
                throw new NullPointerException("Missing required view with ID: ".concat(listRowView.getResources().getResourceName(missingId)));
            }
            View gridRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_grid, parent, false);
            // Same pattern as the list row: missingId tracks the current lookup so the exception names
            // the missing view.
            int missingId = R.id.btn_favorite;
            AppCompatImageView favoriteButton = (AppCompatImageView) ViewBindings.findChildViewById(gridRowView, R.id.btn_favorite);
            if (favoriteButton != null) {
                missingId = R.id.btnOption;
                AppCompatImageView optionButton = (AppCompatImageView) ViewBindings.findChildViewById(gridRowView, R.id.btnOption);
                if (optionButton != null) {
                    missingId = R.id.documentName;
                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(gridRowView, R.id.documentName);
                    if (nameView != null) {
                        missingId = R.id.ivIcon;
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(gridRowView, R.id.ivIcon);
                        if (iconView != null) {
                            missingId = R.id.thumbnail;
                            ShapeableImageView thumbnailView = (ShapeableImageView) ViewBindings.findChildViewById(gridRowView, R.id.thumbnail);
                            if (thumbnailView != null) {
                                missingId = R.id.thumbnailGroup;
                                // thumbnailGroup must exist but is not kept; the grid row is held
                                // in a HomeBannerBinding, which onBindViewHolder reads by its
                                // banner field names.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(gridRowView, R.id.thumbnailGroup)) != null) {
                                    HomeBannerBinding homeBannerBinding = new HomeBannerBinding((ConstraintLayout) gridRowView, favoriteButton, optionButton, nameView, iconView, thumbnailView, 1);
                                    // Grid rows also receive itemClickListener as the callback
                                    // their root click calls.
                                    return new CallbackViewHolder(this, homeBannerBinding, this.itemClickListener);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(gridRowView.getResources().getResourceName(missingId)));
        } else {
            // The grid ad layout is wrapped in an InListAdBinding around its IkmWidgetAdView
            // container.
            View gridAdView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_list_grid_ad, parent, false);
            IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(gridAdView, R.id.flContainerAds);
            if (adView != null) {
                InListAdBinding inListAdBinding = new InListAdBinding((FrameLayout) gridAdView, adView, 1);
                return new DocumentViewHolder(this, inListAdBinding);
            }
            // Without the ad container view, the grid ad row cannot be built and creation fails,
            // naming flContainerAds.
            throw new NullPointerException("Missing required view with ID: ".concat(gridAdView.getResources().getResourceName(R.id.flContainerAds)));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The focus listener is cleared so a reused holder does not carry one over to its next
        // item.
        holder.itemView.setOnFocusChangeListener(null);
    }
}
