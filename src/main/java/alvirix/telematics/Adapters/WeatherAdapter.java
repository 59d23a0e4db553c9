/*
 * Shows flood coverage options for an insurance renewal as selectable cards and keeps the renewal
 * fragment's flood flags in step with them. Tapping a card makes it the only covered option, or
 * clears all options if it was already covered. It then sets isFlood or isExtendedFlood on
 * InsuranceRenewal2Fragment and asks the fragment to recalculate the quotation. The info icon
 * opens an info window that also shows the total payable, read from InsuranceRenewalActivity.
 */
package alvirix.telematics.Adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceInfoWindowActivity;
import alvirix.telematics.Drivemark.Activities.Insurance.InsuranceRenewalActivity;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewal2Fragment;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Flood;
import alvirix.telematics.R;
import alvirix.telematics.utils.StatsFormatter;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
    private ArrayList<Flood> floods;
    private InsuranceRenewalActivity activity;
    private InsuranceRenewal2Fragment fragment;

    public WeatherAdapter(ArrayList<Flood> floods, InsuranceRenewalActivity activity, InsuranceRenewal2Fragment fragment) {
        this.floods = floods;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public WeatherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_weather, parent, false);
        return new WeatherAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Flood coverage = floods.get(position);

        // Title, price and image are chosen by position: 0 is basic flood and 1 is extended flood,
        // both priced through StatsFormatter.toRM.
        if (position == 0) {
            holder.tTitle.setText(R.string.insurance_coverage_basic_flood);
            holder.tPrice.setText(StatsFormatter.toRM(coverage.getPrice()));
            holder.iImage.setImageResource(R.drawable.illustration_flood);
        }

        if (position == 1) {
            holder.tTitle.setText(R.string.insurance_coverage_extended_flood);
            holder.tPrice.setText(StatsFormatter.toRM(coverage.getPrice()));
            holder.iImage.setImageResource(R.drawable.illustration_ship_sinking);
        }

        // A covered option shows the check mark and selection frame with the image fully opaque
        // (alpha 255). An uncovered one shows the empty check and a dimmed image (alpha 50 of
        // 255).
        if (coverage.isCovered()) {
            holder.iUnselect.setVisibility(View.GONE);
            holder.iSelect.setVisibility(View.VISIBLE);
            holder.lSelect.setVisibility(View.VISIBLE);
            holder.iImage.setImageAlpha(255);
        } else {
            holder.iUnselect.setVisibility(View.VISIBLE);
            holder.iSelect.setVisibility(View.GONE);
            holder.lSelect.setVisibility(View.GONE);
            holder.iImage.setImageAlpha(50);
        }

        holder.iInfo.setOnClickListener( view -> {
            if (position == 0) {
                showInfoWindow(R.string.insurance_info_flood_title, R.string.insurance_info_flood_description);
            }
            if (position == 1) {
                showInfoWindow(R.string.insurance_info_extended_flood_title, R.string.insurance_info_extended_flood_description);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            // The state is read before the reset below, which is what lets a second tap on a
            // covered card clear it.
            boolean isChecked = floods.get(position).isCovered();

            for (Flood coverage1 : floods) {
                coverage1.setCovered(false);
            }

            // Worked cases: with basic covered, tapping basic leaves nothing covered and both
            // flags false. With basic covered, tapping extended leaves only extended covered, with
            // isFlood false and isExtendedFlood true. At most one option is covered after any tap.
            if (isChecked) {
                floods.get(position).setCovered(false);
                fragment.isFlood = false;
                fragment.isExtendedFlood = false;
                fragment.recalculateQuotation();
            } else {
                floods.get(position).setCovered(true);
                if (position == 0) {
                    fragment.isFlood = true;
                    fragment.isExtendedFlood = false;
                    fragment.recalculateQuotation();
                } else {
                    fragment.isFlood = false;
                    fragment.isExtendedFlood = true;
                    fragment.recalculateQuotation();
                }
            }

            // A full refresh is needed because the reset can change every card, not only the
            // tapped one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return floods.size();
    }

    private void showInfoWindow(int title, int description) {
        Intent intent = new Intent(fragment.getContext(), InsuranceInfoWindowActivity.class);
        intent.putExtra(InsuranceInfoWindowActivity.TITLE, fragment.getString(title));
        intent.putExtra(InsuranceInfoWindowActivity.DESCRIPTION, fragment.getString(description));

        // The total payable is the latest recalculated amount. When that total is 0, the selected
        // quotation's proposed total is shown instead, and both are formatted with toRM.
        String total = activity.latestAmount.getTotal() == 0 ? StatsFormatter.toRM(activity.selectedQuotation.getQuotation().getProposed().getAmount().getTotal()) : StatsFormatter.toRM(activity.latestAmount.getTotal());
        intent.putExtra(InsuranceInfoWindowActivity.TOTAL_PAYABLE, total);
        // Starting through the fragment with request code 0 returns any result to the fragment.
        fragment.startActivityForResult(intent, 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tTitle)
        TextView tTitle;

        @BindView(R.id.tPrice)
        TextView tPrice;

        @BindView(R.id.lSelect)
        FrameLayout lSelect;

        @BindView(R.id.iSelect)
        ImageView iSelect;

        @BindView(R.id.iUnselect)
        ImageView iUnselect;

        @BindView(R.id.iImage)
        ImageView iImage;

        @BindView(R.id.iInfo)
        ImageView iInfo;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
