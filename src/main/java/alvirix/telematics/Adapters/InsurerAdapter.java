/*
 * Shows a fixed set of insurer rows, one per entry of a Boolean list in which true marks the
 * chosen row. Rows 0 and 1 take their price from the quotations of the activity's first renewal,
 * matched by insurer code. Rows above 1 are shown faded as not yet available and ignore taps.
 * Tapping row 0 or 1 stores the matching quotation in the activity, moves the selection flag to
 * that row, rebinds all rows and calls the fragment's enableButton.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewal1Fragment;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.InsuranceQuotation;
import alvirix.telematics.R;
import alvirix.telematics.utils.StatsFormatter;

public class InsurerAdapter extends RecyclerView.Adapter<InsurerAdapter.ViewHolder> {
    /**
     * Holds one flag per row; its size sets the item count.
     */
    private List<Boolean> insurer;
    public InsuranceRenewal1Fragment fragment;
    private InsuranceRenewalActivity activity;
    /**
     * These hold the formatted prices for rows 0 and 1. Each is set on the first bind that finds a
     * matching quotation and is reused after that, so a later change in the quotations does not
     * change the price shown.
     */
    private String etPrice;
    private String eiPrice;

    public InsurerAdapter(List<Boolean> insurer, InsuranceRenewal1Fragment fragment, InsuranceRenewalActivity insuranceRenewalActivity){
        this.insurer = insurer;
        this.fragment = fragment;
        this.activity = insuranceRenewalActivity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_insurer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With no renewal loaded, the holder is left untouched and keeps whatever an earlier bind
        // put in it.
        if (activity.renewals.size() == 0) {
            return;
        }
        ArrayList<InsuranceQuotation> quotations = activity.renewals.get(0).getQuotations();

        // Both selection views follow this row's flag, so after a tap only the tapped row shows
        // them.
        if (insurer.get(position)){
            holder.iSelect.setVisibility(View.VISIBLE);
            holder.lSelect.setVisibility(View.VISIBLE);
        } else {
            holder.iSelect.setVisibility(View.GONE);
            holder.lSelect.setVisibility(View.GONE);
        }
        // Alpha is reset first, because a recycled holder may have been faded by an earlier bind
        // to a row above 1, which uses 50 out of 255.
        holder.iLogo.setImageAlpha(255);
        if (position > 1) {
            holder.iLogo.setImageAlpha(50);
            holder.tTotalPayable.setVisibility(View.GONE);
            holder.tPrice.setText(R.string.insurance_available_soon);
            holder.lEtiqaTakaful.setVisibility(View.GONE);
            holder.lEtiqaInsurance.setVisibility(View.GONE);
        }
        if (position == 0) {
            holder.iLogo.setImageResource(R.drawable.logo_etiqa_takaful);

            for (InsuranceQuotation quotation : quotations) {
                // If several quotations share this code, the price stays at the first cached
                // value, and every match sets the same layouts again.
                if (quotation.getInsurerCode().equals(InsuranceRenewalActivity.ETIQA_TAKAFUL)) {
                    if (TextUtils.isEmpty(etPrice)) {
                        this.etPrice = StatsFormatter.toRM(quotation.getQuotation().getProposed().getAmount().getTotal());
                    }
                    holder.tPrice.setText(this.etPrice);
                    holder.tTotalPayable.setVisibility(View.VISIBLE);
                    holder.lEtiqaTakaful.setVisibility(View.VISIBLE);
                    holder.lEtiqaInsurance.setVisibility(View.GONE);
                }
            }
        }
        if (position == 1) {
            holder.iLogo.setImageResource(R.drawable.logo_etiqa_insurance);

            for (InsuranceQuotation quotation : quotations) {
                if (quotation.getInsurerCode().equals(InsuranceRenewalActivity.ETIQA_INSURANCE)) {
                    // Uses the same caching as row 0, but with eiPrice and the other insurer code.
                    if (TextUtils.isEmpty(this.eiPrice)) {
                        eiPrice = StatsFormatter.toRM(quotation.getQuotation().getProposed().getAmount().getTotal());
                    }
                    holder.tPrice.setText(this.eiPrice);
                    holder.tTotalPayable.setVisibility(View.VISIBLE);
                    holder.lEtiqaTakaful.setVisibility(View.GONE);
                    holder.lEtiqaInsurance.setVisibility(View.VISIBLE);
                }
            }
        }
        if (position == 2) {
            holder.iLogo.setImageResource(R.drawable.logo_allianz);
        }
        if (position == 3) {
            holder.iLogo.setImageResource(R.drawable.logo_tokio_marine);
        }

        holder.itemView.setOnClickListener(v -> {
            // Rows 2 and 3 are display-only. position is the value captured when the row was
            // bound.
            if (position == 2 || position == 3) {
                return;
            }
            if (position == 0) {
                // When several quotations match, the last one becomes the selected quotation.
                for (InsuranceQuotation quotation : quotations) {
                    if (quotation.getInsurerCode().equals(InsuranceRenewalActivity.ETIQA_TAKAFUL)) {
                        activity.selectedQuotation = quotation;
                    }
                }
            }
            if (position == 1) {
                for (InsuranceQuotation quotation : quotations) {
                    if (quotation.getInsurerCode().equals(InsuranceRenewalActivity.ETIQA_INSURANCE)) {
                        activity.selectedQuotation = quotation;
                    }
                }
            }
            // Every flag is cleared before this one is set, which leaves exactly one row selected.
            // notifyDataSetChanged then rebinds all rows so they show the change.
            for (int i = 0; i < insurer.size(); i++) {
                insurer.set(i, false);
            }
            insurer.set(position, true);
            notifyDataSetChanged();
            // This runs after every accepted tap, including a repeat tap on the row that is
            // already selected.
            fragment.enableButton();
        });
    }

    @Override
    public int getItemCount() {
        return insurer.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        @BindView(R.id.tTotalPayable) TextView tTotalPayable;
        @BindView(R.id.tPrice) TextView tPrice;
        @BindView(R.id.iSelect) ImageView iSelect;
        @BindView(R.id.iLogo) ImageView iLogo;
        @BindView(R.id.lEtiqaTakaful) LinearLayout lEtiqaTakaful;
        @BindView(R.id.lEtiqaInsurance) LinearLayout lEtiqaInsurance;
        @BindView(R.id.lSelect) LinearLayout lSelect;

        ViewHolder(View view){
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }
    }


}
