/*
 * RecyclerView adapter that shows loyalty card names, held as plain strings, in a pick list for
 * AddLoyaltyCardActivity. Tapping a row marks it, returns that name to the caller as the activity
 * result under CARD_NAME, and closes the activity, so each row acts as a one-tap choice.
 */
package alvirix.telematics.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import alvirix.telematics.Drivemark.Activities.Profile.AddLoyaltyCardActivity;
import alvirix.telematics.R;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {

    private List<String> loyaltyCards;
    private AddLoyaltyCardActivity activity;

    public CardListAdapter(List<String> loyaltyCards, AddLoyaltyCardActivity activity) {
        this.loyaltyCards = loyaltyCards;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is the vehicle selector one, so it must contain the tTitle and iSelect
        // ids that the holder binds.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_vehicle_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String loyaltyCard = loyaltyCards.get(position);
        holder.tTitle.setText(loyaltyCard);

        // The card string is captured at bind time, so the result carries the name shown in that
        // row.
        holder.itemView.setOnClickListener(view -> {
            holder.iSelect.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.putExtra(AddLoyaltyCardActivity.CARD_NAME, loyaltyCard);
            // The result has to be set before finish so that the calling activity receives
            // RESULT_OK together with the extra.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });

    }

    @Override
    public int getItemCount() {
        return loyaltyCards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tTitle)
        TextView tTitle;
        @BindView(R.id.iSelect)
        ImageView iSelect;

        View view;

        ViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
        }
    }


}
