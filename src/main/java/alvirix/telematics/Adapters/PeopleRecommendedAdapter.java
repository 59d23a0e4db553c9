/*
 * Each RecommendedFriend row shows a name, mutual-friend count and photo, and one button whose
 * label, colours and enabled state come from the friendship status string. A tap calls send, which
 * calls requestFriend or deleteFriend with the user's id. When the server answers, send copies the
 * returned status into the same RecommendedFriend object and redraws only that row. This adapter
 * needs no fragment: the MainActivity it holds supplies resources and the Picasso context, and
 * shows errors.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriend;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsCancelAddFriend;
import alvirix.telematics.utils.Analytics.AnalyticsRequestAddFriend;
import alvirix.telematics.utils.Logger;

/**
 * Users found from the contacts and Facebook friends. The row's button sends a friend request, or
 * takes back one already sent; the row then shows the friendship's new status.
 */
public class PeopleRecommendedAdapter extends RecyclerView.Adapter<PeopleRecommendedAdapter.ViewHolder> {

    private static final String TAG = PeopleRecommendedAdapter.class.getSimpleName();
    /**
     * Compared with the status field on each item. Any other value, null included, counts as not
     * yet requested.
     */
    private static final String STATUS_PENDING = "pending";
    private static final String STATUS_ACCEPTED = "accepted";
    private List<RecommendedFriend> friends;
    /**
     * Supplies resources and the Picasso context, and shows request errors.
     */
    private MainActivity activity;

    public PeopleRecommendedAdapter(List<RecommendedFriend> friends, MainActivity activity) {
        this.friends = friends;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_people_recommended, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RecommendedFriend friend = friends.get(position);
        holder.tName.setText(friend.getUserData() != null ? friend.getUserData().getName() : null);
        holder.tMutual.setText(String.format(Locale.US, activity.getResources()
                .getQuantityString(R.plurals.mutual_friends, friend.getMutual()), friend.getMutual()));

        // Cancels a load still running for the row's previous item, then resets the default
        // picture so a stale photo cannot appear.
        Picasso.with(activity).cancelRequest(holder.iPhoto);
        holder.iPhoto.setImageResource(R.drawable.default_user_photo);
        if (friend.getPhoto() != null && friend.getPhoto().getFull() != null) {
            Picasso.with(activity).load(friend.getPhoto().getFull())
                    .placeholder(R.drawable.default_user_photo).into(holder.iPhoto);
        }

        // There are three cases. "accepted" shows the friends title on a disabled button.
        // "pending" shows requested in blue on a white outlined button. Any other status shows add
        // in white on a green button.
        boolean sent = STATUS_PENDING.equals(friend.getStatus());
        boolean accepted = STATUS_ACCEPTED.equals(friend.getStatus());
        holder.bAdd.setText(accepted ? R.string.title_friends : sent ? R.string.people_requested : R.string.people_add);
        // Only an accepted friendship disables the button, so a pending row can still be tapped,
        // and that tap takes the request back.
        holder.bAdd.setEnabled(!accepted);
        holder.bAdd.setBackgroundResource(sent ? R.drawable.selector_button_white_stroke : R.drawable.selector_button_green);
        holder.bAdd.setTextColor(activity.getResources().getColor(sent ? R.color.blue_light : R.color.white));

        // sent is captured at bind time. After the server answers, notifyItemChanged rebinds the
        // row and sets a listener that uses the new status.
        holder.bAdd.setOnClickListener(view -> send(friend, sent));
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Sends a request, or takes back the one sent, and shows the status the server answers for the
     * friendship: pending after a request (accepted when the other user had asked too), none once
     * taken back.
     */
    private void send(RecommendedFriend friend, boolean cancel) {
        // One callback serves both branches; cancel only chooses which analytics event it records.
        RepositoryResponse<Friend> response = new RepositoryResponse<Friend>() {
            @Override
            public void onCacheData(Friend data) {
            }

            @Override
            public void onServerData(Friend data) {
                Analytics.addEvent(cancel ? new AnalyticsCancelAddFriend() : new AnalyticsRequestAddFriend());
                // The item is updated in place, so the rebind that follows reads the status the
                // server returned.
                friend.setStatus(data.getStatus());
                // The row index is looked up when the answer arrives, not taken from the position
                // the row was bound at.
                notifyItemChanged(friends.indexOf(friend));
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to send friend request: " + error.getMessageForLog());
                activity.showError(error.getMessage());
            }
        };
        // Taking a request back deletes the pending friendship; otherwise a new request is sent.
        // Both use the recommended user's id.
        if (cancel) {
            new FriendRepository().deleteFriend(friend.getId(), response);
        } else {
            new FriendRepository().requestFriend(friend.getId(), response);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iPhoto) ImageView iPhoto;
        @BindView(R.id.tName) TextView tName;
        @BindView(R.id.tMutual) TextView tMutual;
        @BindView(R.id.bAdd) Button bAdd;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
