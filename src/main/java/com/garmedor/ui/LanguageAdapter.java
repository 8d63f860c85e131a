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

/**
 * List adapter for Language rows. Each holder gets the same listener and background resource.
 */
public final class LanguageAdapter extends ListAdapter {
    public final Function1 listener;
    public final int backgroundRes;

    /**
     * i is a background drawable resource. Zero or a negative value keeps the layout's own
     * background.
     */
    public LanguageAdapter(int i, Function1<? super Language, kotlin.Unit> function1) {
        super(LanguageDiffCallbacks.itemCallback);
        this.listener = function1;
        this.backgroundRes = i;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Object obj = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Language language = (Language) obj;
        int i2 = languageViewHolder.adapter.backgroundRes;
        BenefitItemBinding benefitItemBinding = languageViewHolder.binding;
        // The value is the same for every row of this adapter, so a recycled row never needs
        // resetting.
        if (i2 > 0) {
            benefitItemBinding.rootLayout.setBackgroundResource(i2);
        }
        ConstraintLayout constraintLayoutRoot = benefitItemBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutRoot, "getRoot(...)");
        // Attached on every bind so the click carries this row's current Language rather than one
        // from an earlier position.
        ViewUtilsKt.setOnSingleClickListener(constraintLayoutRoot, true, it -> {
            Function1 languageListener = languageViewHolder.listener;
            if (languageListener != null) {
                languageListener.invoke(language);
            }
            return Unit.INSTANCE;
        });
        View rootLayout = benefitItemBinding.rootLayout;
        boolean z = language.selected;
        rootLayout.setSelected(z);
        benefitItemBinding.benefitText.setText(language.languageTextId);
        benefitItemBinding.benefitIcon.setImageResource(language.flagResId);
        rootLayout.setSelected(z);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Empty payloads go to the superclass. Only the "UPDATE_SELECT" payload is handled here,
        // and it changes just the selected state.
        if (list.isEmpty()) {
            super.onBindViewHolder(languageViewHolder, i, list);
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Other payloads are ignored. Each match re-reads the item at i.
            if (Intrinsics.areEqual(it.next(), "UPDATE_SELECT")) {
                boolean z = ((Language) getItem(i)).selected;
                languageViewHolder.binding.rootLayout.setSelected(z);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, so the parent supplies only layout params.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        // Id of the child currently being looked up, reported if it is missing.
        int i = R.id.btnCheck;
        // btnCheck is only required to exist and is not kept in the binding.
        if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnCheck)) != null) {
            i = R.id.flag;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.flag);
            if (appCompatImageView != null) {
                i = R.id.language;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.language);
                if (appCompatTextView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    BenefitItemBinding benefitItemBinding = new BenefitItemBinding(constraintLayout, appCompatImageView, appCompatTextView, 0);
                    Function1 listener = this.listener;
                    return new LanguageViewHolder(this, benefitItemBinding, listener);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
