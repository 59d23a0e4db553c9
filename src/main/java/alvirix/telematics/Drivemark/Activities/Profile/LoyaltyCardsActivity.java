/*
 * Loads the signed-in user's locally stored cards into a list, one entry per card type that has a
 * number, and shows it through LoyaltyCardAdapter. The adapter receives the activity itself, so it
 * can reach the public button and focus flag. Saving first checks that every entry has a number.
 * It then maps each entry to its field by comparing display names and sends one card type through
 * its own repository before the rest go in one bulk body. Only after the bulk call succeeds is the
 * stored user updated, the button reset to adding and RESULT_OK set. Removing an entry saves
 * straight away.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import alvirix.telematics.Adapters.LoyaltyCardAdapter;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CardsRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.PetronasMesraRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.CardsServiceBody;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsMesraCardSavedEvent;
import alvirix.telematics.utils.Logger;

/**
 * The user's loyalty cards, editable in place. The button adds a card type (picked in
 * AddLoyaltyCardActivity) until a number is being edited, then it reads "Update" and saves: the
 * Petronas Mesra card through its own endpoint, the others through PUT users/{id}/cards. Once
 * saved, the result is RESULT_OK.
 */
public class LoyaltyCardsActivity extends BaseActivity {
    /**
     * Log tag for save failures.
     */
    private static final String TAG = LoyaltyCardsActivity.class.getSimpleName();
    /**
     * Request code for AddLoyaltyCardActivity, checked in onActivityResult.
     */
    private static final int ADD_CARD_CODE = 1;

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rCards) RecyclerView rCards;
    /**
     * onAddCard reads this button's label to choose between adding and saving; updateCards sets it
     * back to the add label.
     */
    @BindView(R.id.bAddCard) public Button bAddCard;
    @BindView(R.id.pLoading) ProgressBar pLoading;

    /**
     * Set when a card is added, so its row takes focus for the number.
     */
    public boolean isHasFocus;

    /**
     * Card names hold display strings and act as keys: each type appears at most once, because
     * setCardList adds each type once and onActivityResult rejects duplicates.
     */
    private final ArrayList<LoyaltyCard> cards = new ArrayList<>();
    private LoyaltyCardAdapter adapter;
    /**
     * Local user record for the current Firebase uid; its cards are replaced after a successful
     * save.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_cards);
        ButterKnife.bind(this);
        enableBack(toolbar);

        // Requires a signed-in user; the local record is looked up by that user's uid.
        user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Filled before the adapter is created, so the adapter starts with these entries.
        setCardList(user.getUserData().getCards());

        rCards.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoyaltyCardAdapter(cards, this);
        rCards.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        showError(lParent, message);
    }

    /**
     * Same order as the profile screen shows them.
     */
    private void setCardList(Cards saved) {
        // Without saved cards the list starts empty.
        if (saved == null) return;
        addCard(saved.getBhpEcard(), R.string.card_bhp);
        addCard(saved.getCaltexJourney(), R.string.card_caltex);
        addCard(saved.getPetronasMesra(), R.string.card_petronas);
        addCard(saved.getPetronMiles(), R.string.card_petron);
        addCard(saved.getBonuslink(), R.string.card_shell);
        addCard(saved.getTouchngo(), R.string.card_tng);
        addCard(saved.getSocso(), R.string.card_socso);
    }

    private void addCard(LoyaltyCard saved, int name) {
        // Types without a number are skipped; only the display name and the number are copied.
        if (saved == null || saved.getNumber() == null) return;
        LoyaltyCard card = new LoyaltyCard();
        card.setName(getString(name));
        card.setNumber(saved.getNumber());
        cards.add(card);
    }

    @OnClick(R.id.bAddCard)
    void onAddCard() {
        // A label equal to the update string means a number is being edited, so the button saves;
        // any other label adds a card.
        if (bAddCard.getText().toString().equals(getString(R.string.common_update))) {
            saveCards();
        } else {
            startActivityForResult(new Intent(this, AddLoyaltyCardActivity.class), ADD_CARD_CODE);
        }
    }

    /**
     * The position indexes into cards; confirming removes that entry and saves at once, so the
     * removed type is sent as empty.
     */
    public void showRemoveWarning(int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.loyalty_cards_remove_title)
                .setMessage(R.string.loyalty_cards_remove_description)
                .setPositiveButton(R.string.loyalty_cards_remove, (dialog, which) -> {
                    cards.remove(position);
                    // Cleared so the refreshed list does not pull focus back to an entry.
                    isHasFocus = false;
                    adapter.notifyDataSetChanged();
                    saveCards();
                })
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Every card needs a number; a row without one shows its error. Cards no longer listed are
     * sent empty, which removes them.
     */
    private void saveCards() {
        hideKeyboard();
        boolean valid = true;
        // Checks every entry instead of stopping at the first, so each empty row shows its error;
        // a row scrolled off screen has no view and shows nothing, but still blocks the save.
        for (int i = 0; i < cards.size(); i++) {
            if (TextUtils.isEmpty(cards.get(i).getNumber())) {
                valid = false;
                View row = rCards.getLayoutManager().findViewByPosition(i);
                if (row != null) row.findViewById(R.id.tError).setVisibility(View.VISIBLE);
            }
        }
        if (!valid) return;

        CardsServiceBody body = new CardsServiceBody();
        // Every field starts as an empty string, so any type missing from the list is cleared; a
        // list holding only one card sends that number and "" for the other six.
        body.setBhpEcard("");
        body.setCaltexJourney("");
        body.setPetronasMesra("");
        body.setPetronMiles("");
        body.setBonuslink("");
        body.setTouchngo("");
        body.setSocso("");
        String mesra = null;
        // Entries are mapped by display name; a name matching none of the strings is ignored.
        for (LoyaltyCard card : cards) {
            String name = card.getName();
            String number = card.getNumber();
            if (name.equals(getString(R.string.card_bhp))) body.setBhpEcard(number);
            else if (name.equals(getString(R.string.card_caltex))) body.setCaltexJourney(number);
            else if (name.equals(getString(R.string.card_petronas))) mesra = number;
            else if (name.equals(getString(R.string.card_petron))) body.setPetronMiles(number);
            else if (name.equals(getString(R.string.card_shell))) body.setBonuslink(number);
            else if (name.equals(getString(R.string.card_tng))) body.setTouchngo(number);
            else if (name.equals(getString(R.string.card_socso))) body.setSocso(number);
        }

        pLoading.setVisibility(View.VISIBLE);
        // With no such card in the list, only the bulk update runs, and it sends that card's field
        // as "".
        if (mesra == null) {
            updateCards(body);
            return;
        }
        // Left out of the bulk update, which would otherwise clear it again.
        body.setPetronasMesra(null);
        // The bulk update is chained on success, so a failure here stops before any other card is
        // sent.
        new PetronasMesraRepository().updateMesraCard(user, mesra, new RepositoryResponse<LoyaltyCard>() {
            @Override
            public void onCacheData(LoyaltyCard data) {
            }

            @Override
            public void onServerData(LoyaltyCard data) {
                Analytics.addEvent(new AnalyticsMesraCardSavedEvent());
                updateCards(body);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                onSaveFailed(error);
            }
        });
    }

    private void updateCards(CardsServiceBody body) {
        new CardsRepository().updateCards(user, body, new RepositoryResponse<Cards>() {
            @Override
            public void onCacheData(Cards data) {
            }

            @Override
            public void onServerData(Cards data) {
                // The server's returned cards replace the stored ones before the user is written
                // back locally.
                user.getUserData().setCards(data);
                UserDataSource.update(user);
                pLoading.setVisibility(View.GONE);
                isHasFocus = false;
                bAddCard.setText(R.string.loyalty_cards_add);
                // The screen stays open; the result only tells the caller that something was
                // saved.
                setResult(Activity.RESULT_OK, new Intent());
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                onSaveFailed(error);
            }
        });
    }

    /**
     * Shared by both save calls: hides the spinner, shows the message and logs the detail.
     */
    private void onSaveFailed(alvirix.telematics.Drivemark.Model.Error error) {
        pLoading.setVisibility(View.GONE);
        showError(error.getMessage());
        Logger.e(TAG, "Failed to save loyalty cards: " + error.getMessageForLog());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed add-card pick with data is handled.
        if (requestCode != ADD_CARD_CODE || resultCode != Activity.RESULT_OK || data == null) return;

        String name = data.getStringExtra(AddLoyaltyCardActivity.CARD_NAME);
        // A type already in the list is ignored, keeping at most one entry per type.
        for (LoyaltyCard card : cards) {
            if (card.getName().equals(name)) return;
        }
        // The new entry has no number, so saving stays blocked until one is entered.
        LoyaltyCard card = new LoyaltyCard();
        card.setName(name);
        cards.add(card);
        // Signals the adapter to focus the new row; the insert is announced at the last position,
        // where add placed it.
        isHasFocus = true;
        adapter.notifyItemInserted(cards.size() - 1);
    }
}
