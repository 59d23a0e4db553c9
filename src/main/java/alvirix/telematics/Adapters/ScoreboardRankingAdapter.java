/*
 * Draws the ranking entries of one scoreboard tier. An entry with a name shows its rank, name,
 * points, safe trips and photo. An entry without a name shows a loading layout whose five
 * backgrounds cross-fade back and forth. That loop runs on a main-thread Handler: each step posts
 * the next one and uses the drawable as its message token, so a single drawable's loop can be
 * cancelled, or all of them when the adapter detaches. In friend mode, tapping another user's
 * entry opens that friend's profile.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.FriendsProfileActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.R;

public class ScoreboardRankingAdapter extends RecyclerView.Adapter<ScoreboardRankingAdapter.ViewHolder> {

    public List<Scoreboard> scoreboards;
    public Context context;
    private boolean isFriendScoreboard;
    /**
     * Each adapter has its own Handler, so clearing it only cancels this adapter's animation
     * loops.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScoreboardRankingAdapter(List<Scoreboard> scoreboards, Context context, boolean isFriendScoreboard) {
        this.scoreboards = scoreboards;
        this.context = context;
        this.isFriendScoreboard = isFriendScoreboard;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scoreboard_ranking, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Scoreboard scoreboard = scoreboards.get(position);

        // The last entry hides its bottom border; with one entry, position 0 is the last. The
        // other branch shows the border again, which a recycled holder needs.
        if (position == scoreboards.size() - 1)
            holder.vBottomBorder.setVisibility(View.GONE);
        else
            holder.vBottomBorder.setVisibility(View.VISIBLE);

        // Stopping the loops matters because a recycled holder may have shown a placeholder
        // before, and its drawables would otherwise keep posting steps.
        if (scoreboard.getName() != null) {
            holder.lFilled.setVisibility(View.VISIBLE);
            holder.lLoading.setVisibility(View.GONE);
            stopTransition(holder.lEmptyRanking, holder.lEmptyAvatar, holder.lEmptyName, holder.lEmptySafeTrips, holder.lEmptyPoints);
        } else {
            // Placeholder rows show a pulsing loading background
            holder.lFilled.setVisibility(View.GONE);
            holder.lLoading.setVisibility(View.VISIBLE);

            transition(holder.lEmptyRanking, holder.lEmptyAvatar, holder.lEmptyName, holder.lEmptySafeTrips, holder.lEmptyPoints);
        }


        // The texts are set for placeholders too, while the filled layout is hidden.
        holder.tRanking.setText(String.valueOf(scoreboard.getRank()));
        holder.tName.setText(scoreboard.getName());
        holder.tScore.setText(String.valueOf(scoreboard.getPoints()));

        // Safe trips are set only when stats and trips are present. Otherwise the TextView is
        // cleared.
        holder.tTrips.setText("");
        if (scoreboard.getStats() != null)
            if (scoreboard.getStats().getTrips() != null)
                holder.tTrips.setText(String.format(Locale.US, context.getResources().getQuantityString(R.plurals.safe_trips, scoreboard.getStats().getTrips().getSafe()), scoreboard.getStats().getTrips().getSafe()));

        // The photo is loaded only when a full URL exists. Without one, the default image is
        // shown.
        Picasso.with(context).cancelRequest(holder.iPhoto);
        // The pending Picasso request was cancelled just before this, so a load started for an
        // earlier entry cannot land in this recycled view after the default image is set.
        holder.iPhoto.setImageResource(R.drawable.default_user_photo);
        if (scoreboard.getPhoto() != null) {
            if (scoreboard.getPhoto().getFull() != null) {
                Picasso.with(context).load(scoreboard.getPhoto().getFull()).placeholder(R.drawable.default_user_photo).into(holder.iPhoto);
            }
        }

        // A click needs a signed-in Firebase user, since getCurrentUser() is dereferenced. The
        // profile opens only in friend mode and only when the entry's id differs from the current
        // user's id, and the entry id is passed as the "friend" extra.
        holder.itemView.setOnClickListener(view -> {
            User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());
            if(isFriendScoreboard && !user.getId().equals(scoreboard.getId())) {
                Intent mpIntent = new Intent(context, FriendsProfileActivity.class);
                mpIntent.putExtra("friend", scoreboard.getId());
                context.startActivity(mpIntent);
            }
        });
    }

    /**
     * Starts one loop for each of the five placeholder frames, and each loop runs on its own.
     */
    private void transition(FrameLayout lEmptyRanking, FrameLayout lEmptyAvatar, FrameLayout lEmptyName, FrameLayout lEmptySafeTrips, FrameLayout lEmptyPoints) {

        createTransition(lEmptyRanking);
        createTransition(lEmptyAvatar);
        createTransition(lEmptyName);
        createTransition(lEmptySafeTrips);
        createTransition(lEmptyPoints);
    }

    /**
     * Fades forward for 800 ms, then hands off to the reverse step, which loops until the row is
     * filled or the adapter is detached.
     */
    private void createTransition(View layout) {
        // Removing by this token first cancels any loop already pending for this drawable, so
        // binding the same placeholder again does not start a second loop beside the first.
        TransitionDrawable background = (TransitionDrawable) layout.getBackground();
        handler.removeCallbacksAndMessages(background);
        background.setCrossFadeEnabled(true);
        // Timeline: the forward fade starts at 0 ms, the reverse is posted for 800 ms, the next
        // forward for 1600 ms, and so on, each step lasting 800 ms.
        background.startTransition(800);

        reverseTransition(background);
    }

    /**
     * Together with reverseTransition, this forms an 800 ms ping-pong. Each bind of a
     * placeholder restarts the loop on its drawables; it stops when the row is filled or the
     * adapter is detached.
     */
    private void startTransition(TransitionDrawable transition) {
        // The drawable is the token, which lets stopTransition and createTransition remove this
        // pending step.
        handler.postAtTime(() -> {
            transition.startTransition(800);

            reverseTransition(transition);
        }, transition, SystemClock.uptimeMillis() + 800);
    }

    private void reverseTransition(TransitionDrawable background) {
        // Every reverse step schedules the next forward step, so the loop only ends when its
        // pending message is removed.
        handler.postAtTime(() -> {
            background.reverseTransition(800);
            startTransition(background);
        }, background, SystemClock.uptimeMillis() + 800);
    }

    /**
     * Only pending steps are removed; a fade already running completes, and the loading layout is
     * hidden in this case.
     */
    private void stopTransition(View... layouts) {
        for (View layout : layouts)
            handler.removeCallbacksAndMessages(layout.getBackground());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A null token removes every pending message on this adapter's handler, ending all
        // placeholder loops at once.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, including any blank placeholder
        // entries.
        return scoreboards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.tRanking) TextView tRanking;
        @BindView(R.id.tName) TextView tName;
        @BindView(R.id.tTrips) TextView tTrips;
        @BindView(R.id.tScore) TextView tScore;
        @BindView(R.id.iPhoto) ImageView iPhoto;
        @BindView(R.id.vBottomBorder) View vBottomBorder;

        @BindView(R.id.lFilled) FrameLayout lFilled;
        @BindView(R.id.lLoading) FrameLayout lLoading;


        @BindView(R.id.lEmptyRanking) FrameLayout lEmptyRanking;
        @BindView(R.id.lEmptyAvatar) FrameLayout lEmptyAvatar;
        @BindView(R.id.lEmptyName) FrameLayout lEmptyName;
        @BindView(R.id.lEmptySafeTrips) FrameLayout lEmptySafeTrips;
        @BindView(R.id.lEmptyPoints) FrameLayout lEmptyPoints;

        ViewHolder(View v) {
            super(v);

            view = v;
            ButterKnife.bind(this, view);
        }
    }
}
