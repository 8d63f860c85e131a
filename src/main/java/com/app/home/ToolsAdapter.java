/*
 * Shows the home tools list as a RecyclerView ListAdapter over ToolsType items, in two row kinds
 * that each item decides for itself. An item with no icon resource becomes a section title row,
 * and any other item becomes a clickable feature row. onCreateViewHolder inflates and checks the
 * layout for the view type, and onBindViewHolder fills the row from its item. A click on a feature
 * row passes its ToolsType to the function given at construction.
 */
package com.app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.FeatureItemBinding;
import com.dortalor.pdf.binding.LinearTextBinding;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.ToolsType;

public final class ToolsAdapter extends ListAdapter {

    /**
     * One static diff callback instance serves every adapter of this class.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);

    /**
     * Stored as Object and cast back to Function1 on each click, so it must accept a ToolsType
     * argument.
     */
    public final Object onToolsClick;

    public ToolsAdapter(Function1 onToolsClick) {
        super(DIFF_CALLBACK);

        this.onToolsClick = onToolsClick;
    }

    // Items without an icon are section titles (type 0), the rest are tool features (type 1).
    @Override
    public final int getItemViewType(int position) {
        return ((ToolsType) this.getItem(position)).iconRes == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The branch follows the holder's class rather than the view type, so a holder of neither
        // class is left unbound.
        if (holder instanceof TabViewHolder) {
            ToolsType titleItem = (ToolsType) this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(titleItem, "getItem(...)");
            ToolsType titleType = titleItem;
            LinearTextBinding binding = ((TabViewHolder) holder).binding;
            binding.text.setText(((TabViewHolder) holder).itemView.getResources().getString(titleType.titleRes));
            // Only the AI tools title gets the tag drawable at its end. Every other title has its
            // drawables cleared, so a recycled row does not keep a tag from its earlier item.
            if (titleType.titleRes == R.string.title_ai_tools) {
                binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ai_tag, 0);
            } else {
                binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        } else if (holder instanceof DocumentViewHolder) {
            ToolsType item = (ToolsType) this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ToolsType tool = item;

            FeatureItemBinding binding = ((DocumentViewHolder) holder).binding;

            // The click action is set again on every bind and captures this position's item, so a
            // recycled row reports the tool it now shows.
            ViewUtilsKt.setClickAction((ConstraintLayout) binding.root, true, view -> {
                ((Function1) this.onToolsClick).invoke(tool);
                return Unit.INSTANCE;
            });
            String title = ((DocumentViewHolder) holder).itemView.getResources().getString(tool.titleRes);

            ((AppCompatTextView) binding.tvTitle).setText(title);

            ((AppCompatImageView) binding.ivIcon).setImageResource(tool.iconRes);
            AppCompatImageView tagNew = (AppCompatImageView) binding.tagNew;
            // The new tag is shown or hidden on every bind for the same recycling reason, and
            // visibility is written only when it changes.
            if (tool.isNew) {
                if (tagNew.getVisibility() != View.VISIBLE) {
                    tagNew.setVisibility(View.VISIBLE);
                }
            } else if (tagNew.getVisibility() != View.GONE) {
                tagNew.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        String missingId;
        // Any non-zero type inflates the feature layout, which matches type 1 from
        // getItemViewType.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_tool_feature, parent, false);
            // viewId always holds the ID currently being looked up, so the exception names the
            // first missing child. For example, a layout without ivIcon reports ivIcon even when
            // tvTitle is also missing.
            int viewId = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                viewId = R.id.ivIcon;
                AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                if (ivIcon != null) {
                    viewId = R.id.tagNew;
                    AppCompatImageView tagNew = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tagNew);
                    if (tagNew != null) {
                        viewId = R.id.tvTitle;
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            FeatureItemBinding binding =
                                    new FeatureItemBinding((ConstraintLayout) view,
                                            ivIcon, tagNew, tvTitle, 5);
                            return new DocumentViewHolder(this, binding);
                        }
                    }
                }
            }

            // Reached only when one of the four lookups returns null; getResourceName turns the ID
            // into its full resource name for the message.
            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            // Title rows need only a tvTitle child inside a LinearLayoutCompat root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_tool_title, parent, false);
            int viewId = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                LinearTextBinding binding =
                        new LinearTextBinding((LinearLayoutCompat) view, tvTitle, 0);
                return new TabViewHolder(binding);
            }

            missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
