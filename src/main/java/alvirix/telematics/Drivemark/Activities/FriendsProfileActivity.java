/*
 * Looks up one friend by the user id from the intent and fills the bound views from that friend's
 * User record. The friend list arrives through a repository callback that can fire twice, once
 * from the cache and once from the server; each delivery reruns the search and overwrites whatever
 * the earlier one set, while a failure is only logged and leaves the screen as it was.
 */
package alvirix.telematics.Drivemark.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowFriendProfileEvent;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.StatsFormatter;

/**
 * A friend's profile: photo, name, place and driving stats of the friend whose user id comes in
 * the extra "friend", shown from the stored friend list first, then from the server's.
 */
public class FriendsProfileActivity extends BaseActivity {

    private static final String TAG = FriendsProfileActivity.class.getSimpleName();

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iPhoto) ImageView iPhoto;
    @BindView(R.id.tName) TextView tName;
    @BindView(R.id.tLocation) TextView tLocation;
    @BindView(R.id.tScore) TextView tScore;
    @BindView(R.id.tTotalTrips) TextView tTotalTrips;
    @BindView(R.id.tSafeTrips) TextView tSafeTrips;
    @BindView(R.id.tDistance) TextView tDistance;

    /**
     * Read once in onCreate; if the extra is missing this stays null, no entry matches in
     * setFriend, and the views keep their layout defaults.
     */
    private String friendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_profile);
        // Binding has to come before enableBack, since toolbar is null until ButterKnife fills it.
        ButterKnife.bind(this);
        enableBack(toolbar);

        friendId = getIntent().getStringExtra("friend");
        new FriendRepository().friendList(new RepositoryResponse<ArrayList<Friend>>() {
            @Override
            public void onCacheData(ArrayList<Friend> data) {
                setFriend(data);
            }

            @Override
            public void onServerData(ArrayList<Friend> data) {
                // Server data can arrive after the user has left the screen; the isDestroyed check
                // keeps it from writing into views of a finished activity.
                if (!isDestroyed()) setFriend(data);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to fetch Friend Profile: " + error.getMessageForLog());
            }
        });

        // Recorded on every creation, whether or not the friend is later found.
        Analytics.addEvent(new AnalyticsShowFriendProfileEvent());
    }

    /**
     * Linear scan where the first entry with a matching id wins and later duplicates are ignored;
     * entries with a null id are skipped, and no match changes nothing.
     */
    private void setFriend(ArrayList<Friend> friends) {
        for (Friend friend : friends) {
            if (friend.getFriendUserId() != null && friend.getFriendUserId().equals(friendId)) {
                setUser(friend.getUser());
                return;
            }
        }
    }

    private void setUser(User user) {
        UserUserData data = user.getUserData();
        // Without user data the name and location keep their previous text.
        if (data != null) {
            tName.setText(data.getName());
            // City "Ipoh" and state "Perak" give "Ipoh, Perak"; only a state gives "Perak";
            // neither falls back to the country alone.
            if (data.getCity() != null && data.getState() != null) {
                tLocation.setText(data.getCity() + ", " + data.getState());
            } else if (data.getCity() != null || data.getState() != null) {
                tLocation.setText(data.getCity() != null ? data.getCity() : data.getState());
            } else {
                tLocation.setText(data.getCountry());
            }
        }

        // The placeholder shows while Picasso loads the full-size photo; with no photo URL the
        // view keeps its layout image.
        if (user.getPhoto() != null && user.getPhoto().getFull() != null) {
            Picasso.with(this).load(user.getPhoto().getFull()).placeholder(R.drawable.default_user_photo).into(iPhoto);
        }

        if (user.getDrivemark() != null) {
            // The score is rounded to a whole number, so 83.6 shows as "84".
            tScore.setText(String.valueOf(Math.round(user.getDrivemark().getScore())));
        }

        if (user.getStats() != null) {
            tDistance.setText(StatsFormatter.getDistance(user.getStats().getDistance()) + " km");
            if (user.getStats().getTrips() != null) {
                // Locale.US keeps the digits ASCII whatever the device locale.
                tTotalTrips.setText(String.format(Locale.US, "%d", user.getStats().getTrips().getTotal()));
                tSafeTrips.setText(String.format(Locale.US, "%d", user.getStats().getTrips().getSafe()));
            }
        }
    }

    @Override
    public void showError(String message) {
        showError(lParent, message);
    }
}
