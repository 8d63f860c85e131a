/*
 * Shows the billing packages as a RecyclerView list, with BillingItemCallback.DIFF_CALLBACK
 * deciding which rows change when a new list is submitted. getItemViewType sends yearly package
 * ids to type 1 and all others to type 2. onCreateViewHolder turns type 2 into a SaleViewHolder
 * over the normal package layout and every other type into a PlanViewHolder. onBindViewHolder
 * fills each holder from its BillingModel. Both kinds of row take their selected state from the
 * model and get a PlanClickHandler built from the holder's adapter and the item.
 */
package com.billing.hi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.binding.FeatureItemBinding;
import com.dortalor.pdf.binding.TwoTextBinding;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingModel;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class BillingPackageAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Caller-supplied callback, fixed at construction and readable through this public field.
     */
    public final Function1 onItemClick;

    public BillingPackageAdapter(Function1 onItemClick) {
        super(BillingItemCallback.DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    // Yearly packages use view type 1, all others view type 2.
    @Override
    public final int getItemViewType(int position) {
        // Each item is cast to BillingModel, so the list must hold only BillingModel entries.
        return BillingViewModel.LIST_YEAR_PACKAGE_ID.contains(((BillingModel) getItem(position)).getId()) ? 1 : 2;
    }

    @Override
    public final long getItemId(int position) {
        // Derives a numeric id from the package id string's hashCode, widened from int to long;
        // distinct ids whose hashes collide get the same item id.
        return ((BillingModel) getCurrentList().get(position)).getId().hashCode();
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast runs for both holder types; the checkNotNull calls below throw if the list
        // holds a null at this position.
        BillingModel item = (BillingModel) getItem(position);
        if (holder instanceof PlanViewHolder) {
            PlanViewHolder planViewHolder = (PlanViewHolder) holder;
            Intrinsics.checkNotNull(item);

            ((AppCompatTextView) planViewHolder.binding.titleText).setText(item.getTitle());
            ((AppCompatTextView) planViewHolder.binding.priceText).setText(item.getPrice());

            // The root supplies the Context for string resources, and it is also the view that
            // shows selection and takes clicks.
            View root = (ConstraintLayout) planViewHolder.binding.root;
            String justLabel = root.getContext().getString(R.string.just);
            double pricePerWeek = item.getPricePerWeek();
            String currency = item.getCurrency();
            Locale locale = Locale.getDefault();

            // Uses the default locale's currency layout but always shows exactly three decimals,
            // rounding half up. For example, 2.5 in USD under a US locale comes out as $2.500.
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
            currencyFormat.setMinimumFractionDigits(3);
            currencyFormat.setMaximumFractionDigits(3);
            currencyFormat.setRoundingMode(RoundingMode.HALF_UP);
            // Currency.getInstance throws if the item's currency is not a valid ISO 4217 code, so
            // a bad or missing code makes the bind fail.
            currencyFormat.setCurrency(Currency.getInstance(currency));
            String weeklyPrice = currencyFormat.format(pricePerWeek);
            Intrinsics.checkNotNullExpressionValue(weeklyPrice, "format(...)");
            // Joins the just label, the formatted weekly price and the per-week label, each
            // separated by a single space.
            String perWeekLabel = justLabel + " " + weeklyPrice + " " + root.getContext().getString(R.string.per_week);

            ((AppCompatTextView) planViewHolder.binding.perWeekText).setText(perWeekLabel);

            root.setSelected(item.isSelected());
            // Plan rows pass kind 0 and sale rows kind 1 to PlanClickHandler, together with the
            // holder's adapter and the bound item.
            ViewUtilsKt.setClickAction(root, true, new PlanClickHandler(planViewHolder.adapter, item, 0));
            return;
        } else if (holder instanceof SaleViewHolder) {
            SaleViewHolder saleViewHolder = (SaleViewHolder) holder;
            Intrinsics.checkNotNull(item);

            TwoTextBinding binding = saleViewHolder.binding;
            binding.firstText.setText(item.getTitle());

            boolean trial = item.isTrial();
            View view = binding.getRoot();
            // Trial items show the then string and a space before the price, for example "<then>
            // $9.99"; other items show the price alone.
            String price = new StringBuilder(trial
                    ? view.getContext().getString(R.string.then) + " "
                    : "").append(item.getPrice()).toString();
            binding.secondText.setText(price);

            view.setSelected(item.isSelected());
            ViewUtilsKt.setClickAction(view, true, new PlanClickHandler(saleViewHolder.adapter, item, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Only view type 2 inflates the sale layout; type 1 and any other value end with a
        // PlanViewHolder.
        if (viewType != 1) {
            if (viewType == 2) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
                View view = inflater.inflate(R.layout.item_sub_package_normal, parent, false);
                // missingId tracks the id being looked up, so the exception names the first view that is
                // missing.
                int missingId = R.id.tvPackageName;
                AppCompatTextView tvPackageName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPackageName);
                if (tvPackageName != null) {
                    missingId = R.id.tvPrice;
                    AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                    if (tvPrice != null) {
                        final TwoTextBinding saleBinding =
                                new TwoTextBinding((ConstraintLayout) view, tvPackageName, tvPrice, 0);
                        return new SaleViewHolder(this, saleBinding);
                    }
                }
                // Reached when either child lookup returns null; missingId still holds the id that
                // failed, so getResourceName names it.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            final FeatureItemBinding binding = FeatureItemBinding.inflate(inflater, parent);
            holder = new PlanViewHolder(this, binding);
        } else {
            // Type 1, the yearly packages, uses the same plan layout as the fallback branch.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            final FeatureItemBinding binding = FeatureItemBinding.inflate(inflater, parent);
            holder = new PlanViewHolder(this, binding);
        }
        return holder;
    }
}
