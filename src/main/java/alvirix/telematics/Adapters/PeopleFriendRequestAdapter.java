/*
 * Shows pending friend requests, reading the name, mutual-friend count and photo from each Friend
 * and its User. Accept and decline both go through FriendRepository and use the same Reload
 * callback class. They differ only in the repository call, acceptFriend or deleteFriend, and in
 * the analytics event handed to Reload. Like the accepted-friends adapter, it never edits the
 * pending list; Reload calls the fragment's getFriendList once the server answers.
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
import alvirix.telematics.Drivemark.Fragments.People.PeopleFriendsFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsAcceptFriend;
import alvirix.telematics.utils.Analytics.AnalyticsBaseEvent;
import alvirix.telematics.utils.Analytics.AnalyticsDeclineFriend;
import alvirix.telematics.utils.Logger;

/**
 * Inbound friend requests of the people tab, each accepted or declined from its row; the fragment
 * then reloads its lists.
 */
public class PeopleFriendRequestAdapter extends RecyclerView.Adapter<PeopleFriendRequestAdapter.ViewHolder> {

    private static final String TAG = PeopleFriendRequestAdapter.class.getSimpleName();
    /**
     * Shared by reference with the caller; getItemCount and onBindViewHolder read it live.
     */
    private List<Friend> pending;
    private PeopleFriendsFragment fragment;

    public PeopleFriendRequestAdapter(List<Friend> pending, PeopleFriendsFragment fragment) {
        this.pending = pending;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_people_friend_request, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Friend friend = pending.get(position);
        final User user = friend.getUser();
        holder.tName.setText(user.getUserData() != null ? user.getUserData().getName() : null);
        // getMutual supplies both the plural choice and the number formatted into it, so counts
        // such as 1 and 5 can pick different wordings. Locale.US keeps the digits in one fixed
        // form.
        holder.tMutual.setText(String.format(Locale.US, holder.itemView.getResources()
                .getQuantityString(R.plurals.mutual_friends, friend.getMutual()), friend.getMutual()));

        // Cancels any photo load still running for the holder's previous request, and shows the
        // default picture until the new URL, if there is one, loads.
        Picasso.with(holder.itemView.getContext()).cancelRequest(holder.iPhoto);
        holder.iPhoto.setImageResource(R.drawable.default_user_photo);
        if (user.getPhoto() != null && user.getPhoto().getFull() != null) {
            Picasso.with(holder.itemView.getContext()).load(user.getPhoto().getFull())
                    .placeholder(R.drawable.default_user_photo).into(holder.iPhoto);
        }

        // Each tap makes a new repository and a new Reload. The event object travels with the
        // callback and is recorded only when the server answers.
        holder.bAccept.setOnClickListener(view -> new FriendRepository()
                .acceptFriend(friend.getFriendUserId(), new Reload(new AnalyticsAcceptFriend())));
        holder.bDecline.setOnClickListener(view -> new FriendRepository()
                .deleteFriend(friend.getFriendUserId(), new Reload(new AnalyticsDeclineFriend())));
    }

    @Override
    public int getItemCount() {
        return pending.size();
    }

    /**
     * Sends the event and reloads the fragment's lists once the server has answered.
     */
    private class Reload implements RepositoryResponse<Friend> {
        /**
         * Fixed at construction: the accept event or the decline event.
         */
        private final AnalyticsBaseEvent event;

        Reload(AnalyticsBaseEvent event) {
            this.event = event;
        }

        @Override
        public void onCacheData(Friend data) {
        }

        @Override
        public void onServerData(Friend data) {
            Analytics.addEvent(event);
            // Skipped when the fragment is no longer added, so a late reply does not touch a
            // detached fragment.
            if (fragment.isAdded()) fragment.getFriendList();
        }

        @Override
        public void onFailure(Error error) {
            Logger.e(TAG, "Failed to answer friend request: " + error.getMessageForLog());
            // The cast assumes the fragment's host activity is a MainActivity.
            if (fragment.isAdded()) ((MainActivity) fragment.getActivity()).showError(error.getMessage());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iPhoto) ImageView iPhoto;
        @BindView(R.id.tName) TextView tName;
        @BindView(R.id.tMutual) TextView tMutual;
        @BindView(R.id.bAccept) Button bAccept;
        @BindView(R.id.bDecline) Button bDecline;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
