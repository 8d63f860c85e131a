/*
 * A RecyclerView list adapter for Language rows, with items compared by the shared diff callback.
 * onCreateViewHolder inflates item_language and checks three required children, throwing a
 * NullPointerException that names the first missing id. A full bind sets the background, click
 * handler, text, flag and selected state. A partial bind with the "UPDATE_SELECT" payload
 * refreshes only the selected state. Clicks reach the constructor's listener through the view
 * holder.
 */
package com.garmedor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.BenefitItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.app.language.Language;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.Iterator;
import java.util.List;

public final class LanguageAdapter extends ListAdapter {
    public final Function1 listener;
    public final int backgroundRes;

    /**
     * backgroundRes is a background drawable resource. Zero or a negative value keeps the layout's own
     * background.
     */
    public LanguageAdapter(int backgroundRes, Function1<? super Language, kotlin.Unit> listener) {
        super(LanguageDiffCallbacks.itemCallback);
        this.listener = listener;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public final int getItemCount() {
        // The count comes from the list most recently submitted to the base ListAdapter.
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Object listItem = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "get(...)");
        Language language = (Language) listItem;
        int rowBackgroundRes = languageViewHolder.adapter.backgroundRes;
        BenefitItemBinding benefitItemBinding = languageViewHolder.binding;
        // Only a positive resource id is applied; otherwise the row keeps its layout background.
        if (rowBackgroundRes > 0) {
            benefitItemBinding.rootLayout.setBackgroundResource(rowBackgroundRes);
        }
        ConstraintLayout constraintLayoutRoot = benefitItemBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutRoot, "getRoot(...)");
        // The click handler is replaced on every bind and captures this bind's language, so a
        // recycled row reports the item it currently shows.
        ViewUtilsKt.setOnSingleClickListener(constraintLayoutRoot, true, it -> {
            Function1 languageListener = languageViewHolder.listener;
            // If the holder was given a null listener, clicks do nothing.
            if (languageListener != null) {
                languageListener.invoke(language);
            }
            return Unit.INSTANCE;
        });
        View rootLayout = benefitItemBinding.rootLayout;
        boolean isSelected = language.selected;
        rootLayout.setSelected(isSelected);
        // The text and the flag image are resource ids taken from the Language item.
        benefitItemBinding.benefitText.setText(language.languageTextId);
        benefitItemBinding.benefitIcon.setImageResource(language.flagResId);
        rootLayout.setSelected(isSelected);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, the base implementation delegates to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(languageViewHolder, position, payloads);
            return;
        }
        Iterator it = payloads.iterator();
        while (it.hasNext()) {
            // Other payloads are ignored. Each match re-reads the item at position.
            if (Intrinsics.areEqual(it.next(), "UPDATE_SELECT")) {
                languageViewHolder.binding.rootLayout.setSelected(((Language) getItem(position)).selected);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        // Id of the child currently being looked up, reported if it is missing.
        int missingId = R.id.btnCheck;
        // The lookups run in the order btnCheck, flag, language, and missingId moves forward
        // before each one. If flag is missing, for example, the message names R.id.flag. btnCheck
        // is only checked for presence and is not kept in the binding.
        if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnCheck)) != null) {
            missingId = R.id.flag;
            AppCompatImageView flagView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.flag);
            if (flagView != null) {
                missingId = R.id.language;
                AppCompatTextView languageView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.language);
                if (languageView != null) {
                    // The inflated root must be a ConstraintLayout, because the cast here fails
                    // otherwise.
                    BenefitItemBinding benefitItemBinding = new BenefitItemBinding((ConstraintLayout) viewInflate, flagView, languageView, 0);
                    return new LanguageViewHolder(this, benefitItemBinding, this.listener);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
