/*
 * Shows ranking tiers, one row each, where every row has a header label and an inner RecyclerView
 * of entries. Binding a row first sets the shared limit and offset fields from its position, then
 * gives the inner list an adapter over the shared blank placeholder list. Row 0 is then filled
 * from the scoreboards given to the constructor. Later rows fetch their page from
 * ScoreboardRepository, by country or by friends. A fresh tag object on the inner list marks each
 * bind, so a response is only applied to the bind that asked for it.
 */
package alvirix.telematics.Adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.ScoreboardRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Logger;

public class ScoreboardAdapter extends RecyclerView.Adapter<ScoreboardAdapter.ViewHolder> {

    private static final String TAG = ScoreboardAdapter.class.getSimpleName();
    /**
     * Only its size is read, as the number of tier rows.
     */
    private List<Integer> totalList;
    public MainActivity activity;
    private ArrayList<Scoreboard> scoreboards;
    private String country;
    /**
     * Shared placeholder list given to every row's inner adapter until real entries arrive;
     * ScoreboardRankingAdapter draws rows whose name is null as loading rows.
     */
    private ArrayList<Scoreboard> data = new ArrayList<>();
    /**
     * limit and offset are written by the limit setters during a bind and read later in the same
     * bind, so their values belong to the row bound most recently.
     */
    private int limit = 0;
    private int offset = 0;
    private boolean isFriendScoreboard;

    public ScoreboardAdapter(List<Integer> totalList, ArrayList<Scoreboard> scoreboards, MainActivity mainActivity, String country, boolean isFriendScoreboard) {
        this.totalList = totalList;
        activity = mainActivity;
        this.scoreboards = scoreboards;
        this.country = country;
        this.isFriendScoreboard = isFriendScoreboard;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scoreboard, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // Each created holder appends ten blank entries to the shared data list, so the list grows
        // by ten for every holder RecyclerView creates.
        for (int i = 0; i < 10; i++) {
            data.add(new Scoreboard());
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // This must run before the fetch below, because that fetch reads the limit and offset
        // fields it sets. A position with no matching case keeps the previous row's limit, offset
        // and label.
        if (isFriendScoreboard)
            setFriendsLimit(position, holder.tTotalList);
        else
            setNationalLimit(position, holder.tTotalList);

        // The new object is compared by identity in the fetch callbacks. If this view is bound
        // again before a response arrives, the tag changes and the older response is dropped.
        holder.rScoreboardRanking.setTag(R.id.rScoreboardRanking, new Object());
        LinearLayoutManager scoreboardLayoutManager = new LinearLayoutManager(activity);
        holder.rScoreboardRanking.setLayoutManager(scoreboardLayoutManager);
        // Turning off nested scrolling lets the outer list handle the scroll gestures.
        holder.rScoreboardRanking.setNestedScrollingEnabled(false);

        // The placeholder adapter shows loading rows until setScoreboards swaps in real data.
        ScoreboardRankingAdapter rankingAdapter = new ScoreboardRankingAdapter(data, activity, isFriendScoreboard);
        holder.rScoreboardRanking.setAdapter(rankingAdapter);

        // Row 0 uses the list passed in and makes no network request.
        if (position == 0) {
            setScoreboards(holder.rScoreboardRanking, scoreboards);
        } else {

            if (isFriendScoreboard)
                getFriendsScoreboard(limit, offset, holder.rScoreboardRanking, holder.tTotalList);
            else
                getNationalScoreboard(limit, offset, holder.rScoreboardRanking, holder.tTotalList);
        }
    }

    /**
     * The label number is offset plus limit. Position 2 requests 30 entries after the first 20, so
     * the label reads top 50; position 3 requests 50 after 50 and reads top 100.
     */
    private void setNationalLimit(int position, TextView tTotalList) {
        switch (position) {
            case 0:
                limit = 10;
                offset = 0;
                tTotalList.setText(activity.getString(R.string.scoreboard_top, 10));
                break;

            case 1:
                limit = 10;
                offset = 10;
                tTotalList.setText(activity.getString(R.string.scoreboard_top, 20));
                break;

            case 2:
                limit = 30;
                offset = 20;
                tTotalList.setText(activity.getString(R.string.scoreboard_top, 50));
                break;

            case 3:
                limit = 50;
                offset = 50;
                tTotalList.setText(activity.getString(R.string.scoreboard_top, 100));
                break;
        }
    }

    /**
     * Only positions 0 and 1 are handled. Position 1 requests up to 90 entries after the first 10,
     * and its label is formatted with 20.
     */
    private void setFriendsLimit(int position, TextView tTotalList) {
        switch (position) {
            case 0:
                limit = 10;
                offset = 0;
                tTotalList.setText(activity.getString(R.string.scoreboard_top, 10));
                break;

            case 1:
                limit = 90;
                offset = 10;
                tTotalList.setText(activity.getString(R.string.scoreboard_top, 20));
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        @BindView(R.id.tTotalList) TextView tTotalList;
        @BindView(R.id.rScoreboardRanking) RecyclerView rScoreboardRanking;


        ViewHolder(View v) {
            super(v);

            view = v;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The parameters shadow the fields and carry the values set for this bind. country is
     * lower-cased before the call, so it must not be null.
     */
    private void getNationalScoreboard(int limit, int offset, RecyclerView rScoreboardRanking, TextView tTotalList) {
        final Object request = rScoreboardRanking.getTag(R.id.rScoreboardRanking);
        new ScoreboardRepository().country(country.toLowerCase(), limit, offset, new RepositoryResponse<ArrayList<Scoreboard>>() {
            @Override
            public void onCacheData(ArrayList<Scoreboard> data) {
                // Cache data and server data pass the same check, and each can replace the inner
                // adapter. An empty result leaves the placeholders in place.
                if (data.size() > 0 && rScoreboardRanking.getTag(R.id.rScoreboardRanking) == request) {
                    setScoreboards(rScoreboardRanking, data);
                }
            }

            @Override
            public void onServerData(ArrayList<Scoreboard> data) {

                if (data.size() > 0 && rScoreboardRanking.getTag(R.id.rScoreboardRanking) == request)
                    setScoreboards(rScoreboardRanking, data);
            }

            @Override
            public void onFailure(Error error) {
                // The error is shown with the row's label view as its anchor, and the failure is
                // also logged.
                activity.showError(tTotalList, error.getMessage());
                Logger.e(TAG, "Failed to fetch National Scoreboard: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Same flow as getNationalScoreboard, but without the country: the tag is captured, non-empty
     * results are applied only while the tag is unchanged, and failures are shown and logged.
     */
    private void getFriendsScoreboard(int limit, int offset, RecyclerView rScoreboardRanking, TextView tTotalList) {
        final Object request = rScoreboardRanking.getTag(R.id.rScoreboardRanking);
        new ScoreboardRepository().friends(limit, offset, new RepositoryResponse<ArrayList<Scoreboard>>() {
            @Override
            public void onCacheData(ArrayList<Scoreboard> data) {
                if (data.size() > 0 && rScoreboardRanking.getTag(R.id.rScoreboardRanking) == request) {
                    setScoreboards(rScoreboardRanking, data);
                }
            }

            @Override
            public void onServerData(ArrayList<Scoreboard> data) {

                if (data.size() > 0 && rScoreboardRanking.getTag(R.id.rScoreboardRanking) == request)
                    setScoreboards(rScoreboardRanking, data);
            }

            @Override
            public void onFailure(Error error) {
                activity.showError(tTotalList, error.getMessage());
                Logger.e(TAG, "Failed to fetch National Scoreboard: " + error.getMessageForLog());
            }
        });
    }

    /**
     * A new adapter is created for every update instead of changing the existing one, so the inner
     * list redraws its entries in full.
     */
    private void setScoreboards(RecyclerView rScoreboardRanking, ArrayList<Scoreboard> data) {
        ScoreboardRankingAdapter rankingAdapter = new ScoreboardRankingAdapter(data, activity, isFriendScoreboard);
        rScoreboardRanking.setAdapter(rankingAdapter);
    }

    private void getFriendList(TextView tTotalList) {
        FriendRepository friendRepository = new FriendRepository();
        friendRepository.stopOnCache();
        friendRepository.friendList(new RepositoryResponse<ArrayList<Friend>>() {

            @Override
            public void onCacheData(ArrayList<Friend> data) {
                setTotalFriends(tTotalList, data);
            }

            @Override
            public void onServerData(ArrayList<Friend> data) {
                setTotalFriends(tTotalList, data);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to fetch Friend List: " + error.getMessageForLog());
            }
        });
    }

    private void setTotalFriends(TextView tTotalList, ArrayList<Friend> data) {
        tTotalList.setText(String.format(Locale.US, activity.getResources().getQuantityString(R.plurals.friends, data.size(), data.size())));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Sets the number of tier rows; each row picks its tier from its position.
        return totalList.size();
    }
}
