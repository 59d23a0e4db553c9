/*
 * Shows an editable list of loyalty cards and writes the typed numbers back into the card objects
 * of the list it was given. onCreateViewHolder gives each new row's number field a watcher that
 * groups digits with spaces. onBindViewHolder resets the focus listener, swaps in a watcher tied
 * to the row's current position, and fills in the card's name and formatted number. The owning
 * activity is read and changed: its isHasFocus flag decides which row takes focus, focus changes
 * relabel its bAddCard button, and removal clicks go to its showRemoveWarning.
 */
package alvirix.telematics.Adapters;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.Profile.LoyaltyCardsActivity;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.R;

public class LoyaltyCardAdapter extends RecyclerView.Adapter<LoyaltyCardAdapter.ViewHolder> {

    private LoyaltyCardsActivity activity;
    /**
     * Held by reference, not copied; the watchers store edited numbers into these same card
     * objects.
     */
    private ArrayList<LoyaltyCard> loyaltyCards;

    public LoyaltyCardAdapter(ArrayList<LoyaltyCard> loyaltyCards,LoyaltyCardsActivity loyaltyCardsActivity) {
       this.loyaltyCards = loyaltyCards;
       this.activity = loyaltyCardsActivity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_loyalty_card, parent, false);

        ViewHolder holder = new ViewHolder(photoView);
        // Added here rather than on bind, so each number field carries exactly one formatting
        // watcher however often the row is rebound.
        setEditText(holder.eNumber);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The formatting watcher is added once per holder; the number watcher for the previous
        // position is replaced on each bind.
        final LoyaltyCard card = loyaltyCards.get(position);
        // setOnFocusChangeListener replaces any earlier listener, so rebinding does not stack
        // them.
        onFocusListener(holder.eNumber,holder.lNumber);
        setTextChangeListener(holder.tNumber,holder.tError,position);
        // Only the last row can take focus, for example position 2 when there are 3 cards.
        if(activity.isHasFocus && position+1 == loyaltyCards.size()){
            holder.eNumber.requestFocus();
        }
        holder.tCard.setText(card.getName());
        // Setting the text fires the watchers attached to this holder, so binding also writes the
        // stored number back into the card without spaces.
        holder.eNumber.setText(card.getNumberWithFormat());
        holder.tRemove.setOnClickListener(v-> {
            // The click reports the position captured when the row was bound.
            activity.showRemoveWarning(position);
        });
    }

    private void setEditText(EditText eNumber) {
        eNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Group the card number in blocks of four separated by a space
                if (s.length() > 0 && (s.length() % 5 == 0)) {
                    // A length that is a multiple of 5 and ends in a space means a digit after a
                    // separator was deleted, so the separator goes too; for example "1234 5" minus
                    // its last digit leaves "1234".
                    final char c = s.charAt(s.length() - 1);
                    if (' ' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // A length still a multiple of 5 means a fifth character was just typed, so a
                // space goes before it: "12345" becomes "1234 5". Each edit re-enters this watcher
                // with the new length, which then fails both checks.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    s.insert(s.length() - 1, String.valueOf(' '));
                }
            }
        });
    }

    private void onFocusListener(EditText eNumber, LinearLayout lNumber) {
        // Gaining focus marks the row as selected and relabels the activity's add button with the
        // update text; losing focus restores the background but leaves the label as it is.
        eNumber.setOnFocusChangeListener((v, hasFocus) -> {
           if (hasFocus){
               Drawable background = activity.getDrawable(R.drawable.edit_text_select);
               lNumber.setBackground(background);
               activity.bAddCard.setText(R.string.common_update);
           }else {
               lNumber.setBackground(activity.getDrawable(R.drawable.edit_text_unselect));
           }

        });
    }


    protected void setTextChangeListener(final TextInputLayout tNumber, final TextView tError,final int position) {
        // The current watcher is kept as a tag under R.id.tNumber, so a recycled row drops the
        // watcher for its old position before it gets the new one; otherwise edits would also
        // overwrite cards the row showed earlier.
        TextWatcher previous = (TextWatcher) tNumber.getTag(R.id.tNumber);
        if (previous != null) {
            tNumber.getEditText().removeTextChangedListener(previous);
        }
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if(loyaltyCards.size()>0){
                    // Spaces added by the formatter are stripped before storing, so "1234 5678" is
                    // saved as "12345678". Any edit also hides both error displays for the row.
                    loyaltyCards.get(position).setNumber(s.toString().replace(" ",""));
                    tError.setVisibility(View.GONE);
                    tNumber.setErrorEnabled(false);
                }

            }
        };
        tNumber.getEditText().addTextChangedListener(watcher);
        tNumber.setTag(R.id.tNumber, watcher);
    }

    @Override
    public int getItemCount() {
        return loyaltyCards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tRemove)
        TextView tRemove;
        @BindView(R.id.tCard)
        TextView tCard;
        @BindView(R.id.tError)
        TextView tError;
        @BindView(R.id.tNumber)
        TextInputLayout tNumber;
        @BindView(R.id.eNumber)
        EditText eNumber;
        @BindView(R.id.lNumber)
        LinearLayout lNumber;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // ButterKnife.bind fills the annotated fields from itemView; the Unbinder it returns
            // is not kept.
            ButterKnife.bind(this, itemView);

        }
    }
}
