/*
 * Shows a vertical list of loyalty card names read from the LoyaltyCards string-array resource,
 * using CardListAdapter in a RecyclerView under a toolbar with a back button. onCreate inflates
 * the layout, binds the views with ButterKnife and then fills the list. Errors are shown against
 * the root FrameLayout.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alvirix.telematics.Adapters.CardListAdapter;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class AddLoyaltyCardActivity extends BaseActivity {
    @BindView(R.id.lParent)
    FrameLayout lParent;
    @BindView(R.id.toolbar)
    Toolbar    toolbar;
    @BindView(R.id.rCards)
    RecyclerView rCards;

    public static String CARD_NAME = "name";

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_add_loyalty_cards);
        // Binding must follow setContentView so that rCards is set before setCardList uses it.
        ButterKnife.bind (this);
        enableBack (toolbar);
        setCardList ();
    }

    private void setCardList () {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager (this);
        rCards.setLayoutManager (linearLayoutManager);
        // Turns off nested scrolling, so the list does not scroll together with an enclosing
        // scrolling parent.
        rCards.setNestedScrollingEnabled (false);
        List<String> cardList = getCardList ();
        CardListAdapter adapter = new CardListAdapter (cardList, this);
        rCards.setAdapter (adapter);
    }

    public List<String> getCardList () {
        List<String> list = new ArrayList<> ();
        // Copies the resource array into a new ArrayList, so the caller gets a list it can resize,
        // unlike the fixed-size view from Arrays.asList. An empty array gives an empty list.
        list.addAll (Arrays.asList (getResources ().getStringArray (R.array.LoyaltyCards)));
        return list;
    }

    @Override
    public void showError (String message) {
        // Passes errors to BaseActivity's two-argument showError, with the root layout as the
        // anchor.
        showError (lParent, message);
    }
}
