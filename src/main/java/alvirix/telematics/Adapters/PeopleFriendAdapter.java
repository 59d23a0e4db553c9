/*
 * Binds each Friend of the list it shares with PeopleFriendsFragment to a row, reading the name,
 * safe-trip count and photo from the friend's User. A tap on the row starts FriendsProfileActivity
 * with the friend's user id. The button opens a yes/no dialog, and yes calls unfriend, which
 * deletes the friendship through FriendRepository. When the server answers, unfriend records an
 * analytics event and calls the fragment's getFriendList; a failure is logged and shown through
 * MainActivity. The adapter never edits its list itself.
 */
package alvirix.telematics.Adapters;

import android.app.AlertDialog;
import android.content.Intent;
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

import alvirix.telematics.Drivemark.Activities.FriendsProfileActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Fragments.People.PeopleFriendsFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsDeleteFriend;
import alvirix.telematics.utils.Logger;

/**
 * Accepted friends of the people tab. A row opens the friend's profile; its button unfriends after
 * a confirmation, and the fragment then reloads its lists.
 */
public class PeopleFriendAdapter extends RecyclerView.Adapter<PeopleFriendAdapter.ViewHolder> {

    private static final String TAG = PeopleFriendAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied. onBindViewHolder and getItemCount read it directly, so
     * whoever changes the list must also notify the adapter.
     */
    private List<Friend> friends;
    /**
     * Used both to reload after an unfriend and to reach MainActivity for errors; each use is
     * skipped once the fragment is no longer added.
     */
    private PeopleFriendsFragment fragment;

    public PeopleFriendAdapter(List<Friend> friends, PeopleFriendsFragment fragment) {
        this.friends = friends;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_people_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Friend friend = friends.get(position);
        final User user = friend.getUser();
        // The name is null when the user has no user data, which leaves the TextView empty. The
        // same value fills the unfriend dialog's message.
        final String name = user.getUserData() != null ? user.getUserData().getName() : null;
        holder.tName.setText(name);

        // For example, safe = 3 picks the quantity string for 3 and formats 3 into it. Without
        // stats or trip counts the text is cleared, so a recycled row shows no earlier friend's
        // count.
        if (user.getStats() != null && user.getStats().getTrips() != null) {
            int safe = user.getStats().getTrips().getSafe();
            holder.tDescription.setText(String.format(Locale.US,
                    holder.itemView.getResources().getQuantityString(R.plurals.safe_trips, safe), safe));
        } else {
            holder.tDescription.setText(null);
        }

        // A recycled holder may still have a load running for the friend it showed before.
        // Cancelling that load and resetting the default picture stops the old photo from landing
        // on this row. Rows with no full photo URL keep the default picture.
        Picasso.with(holder.itemView.getContext()).cancelRequest(holder.iPhoto);
        holder.iPhoto.setImageResource(R.drawable.default_user_photo);
        if (user.getPhoto() != null && user.getPhoto().getFull() != null) {
            Picasso.with(holder.itemView.getContext()).load(user.getPhoto().getFull())
                    .placeholder(R.drawable.default_user_photo).into(holder.iPhoto);
        }

        // Both listeners capture this position's friend and name, and they are set again on every
        // bind, so a recycled row acts on the friend it now shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), FriendsProfileActivity.class);
            intent.putExtra("friend", friend.getFriendUserId());
            view.getContext().startActivity(intent);
        });

        // No request is sent until yes is pressed; no only dismisses the dialog.
        holder.bUnfriend.setOnClickListener(view -> new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.people_unfriend)
                .setMessage(view.getContext().getString(R.string.people_unfriend_description, name))
                .setPositiveButton(R.string.common_yes, (dialog, id) -> unfriend(friend))
                .setNegativeButton(R.string.common_no, (dialog, id) -> dialog.dismiss())
                .show());
    }

    private void unfriend(Friend friend) {
        // The cache callback is left empty, so only the server's answer triggers the reload or the
        // error.
        new FriendRepository().deleteFriend(friend.getFriendUserId(), new RepositoryResponse<Friend>() {
            @Override
            public void onCacheData(Friend data) {
            }

            @Override
            public void onServerData(Friend data) {
                Analytics.addEvent(new AnalyticsDeleteFriend());
                // isAdded keeps the callback from reaching into a fragment that was detached while
                // the request was running.
                if (fragment.isAdded()) fragment.getFriendList();
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to unfriend: " + error.getMessageForLog());
                if (fragment.isAdded()) ((MainActivity) fragment.getActivity()).showError(error.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iPhoto) ImageView iPhoto;
        @BindView(R.id.tName) TextView tName;
        @BindView(R.id.tDescription) TextView tDescription;
        @BindView(R.id.bUnfriend) Button bUnfriend;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
