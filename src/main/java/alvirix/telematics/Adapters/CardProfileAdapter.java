/*
 * RecyclerView adapter that lists loyalty cards on MainActivity, one row per LoyaltyCard showing
 * its name, its formatted number and a divider. Rows have no click handling. Binding only copies
 * data into the views and hides the divider under the last card.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.R;

public class CardProfileAdapter extends RecyclerView.Adapter<CardProfileAdapter.ViewHolder> {

    /**
     * Read on every bind and for the item count. The adapter keeps the list it was given rather
     * than a copy, so changes to it must be followed by a notify call.
     */
    private ArrayList<LoyaltyCard> loyaltyCards;
    private MainActivity activity;

    public CardProfileAdapter(ArrayList<LoyaltyCard> loyaltyCards, MainActivity activity) {
        this.loyaltyCards = loyaltyCards;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LoyaltyCard loyaltyCard = loyaltyCards.get(position);
        holder.tName.setText(loyaltyCard.getName());

        // Empty numbers clear tNumber, so a recycled row does not show an earlier
        // card's number; getNumber() must not be null.
        if (loyaltyCard.getNumber().length() > 0) {
            holder.tNumber.setText(loyaltyCard.getNumberWithFormat());
        } else {
            holder.tNumber.setText("");
        }

        // The else branch matters because holders are recycled: with three cards, position 2 hides
        // the divider, and a holder later reused for position 0 must show it again.
        if (position == loyaltyCards.size() - 1) {
            holder.vBottomBorder.setVisibility(View.GONE);
        } else {
            holder.vBottomBorder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return loyaltyCards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tName)
        TextView tName;
        @BindView(R.id.tNumber)
        TextView tNumber;
        @BindView(R.id.vBottomBorder)
        View vBottomBorder;

        View view;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, so they are usable once
         * the constructor returns.
         */
        ViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
        }
    }


}
