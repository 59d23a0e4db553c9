/*
 * Shows the user's own scoreboard entry as exactly two rows built from one Scoreboard. Row 0 shows
 * the ranking block and row 1 the points block, and both receive the same texts and photos. A
 * non-null country selects national wording, with a kilometres-left message for unranked users
 * that is based on the current vehicle's distance. A null country selects friends wording, with
 * the friend count taken from FriendDataSource. Two private helpers can fetch score distributions
 * from ScoreboardDistributionRepository and draw them into a StatsGraph through setGraph.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.FriendDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.ScoreboardDistributions;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.ScoreboardDistributionRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.widget.StatsGraph;

public class MyRankingAdapter extends RecyclerView.Adapter<MyRankingAdapter.ViewHolder> {

    public Context context;
    public Scoreboard scoreboard;
    private String country;
    /**
     * Threshold in kilometres that the km_left message counts down to; it is compared with the
     * vehicle distance after division by 1000.
     */
    private int DISTANCE_REQUIRED = 200;

    public MyRankingAdapter(Scoreboard scoreboard, String country, Context context) {
        this.scoreboard = scoreboard;
        this.country = country;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_scoreboard_my_ranking, parent, false);

        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount limits positions to 0 and 1, and the stats block stays hidden in both.
        if (position == 0) {
            holder.lMyRanking.setVisibility(View.VISIBLE);
            holder.lPoints.setVisibility(View.GONE);
            holder.lStats.setVisibility(View.GONE);
        }
        if (position == 1) {
            holder.lMyRanking.setVisibility(View.GONE);
            holder.lPoints.setVisibility(View.VISIBLE);
            holder.lStats.setVisibility(View.GONE);
        }

        // Without a scoreboard only the visibility above is applied; texts and photos keep
        // whatever the holder showed before.
        if (scoreboard == null) {
            return;
        }
        // The points and the unit string are joined here with no separator added.
        holder.tPoints.setText(scoreboard.getPoints() + context.getString(R.string.scoreboard_points));
        if (country != null) {
            // A rank of 0 or less counts as unranked.
            if (scoreboard.getRank() > 0) {
                holder.tRanking.setText("#" + scoreboard.getRank());
                // The safe trip count both selects the plural form and fills its placeholder.
                // Without stats or trips the description is left unchanged.
                if (scoreboard.getStats() != null && scoreboard.getStats().getTrips() != null) {
                    holder.tDescription.setText(String.format(Locale.US, context.getResources().getQuantityString(R.plurals.safe_trips, scoreboard.getStats().getTrips().getSafe()), scoreboard.getStats().getTrips().getSafe()));
                }
            } else {
                DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();
                int distance = 0;
                // A missing vehicle or missing stats count as 0 km, so the message shows the full
                // 200 left.
                if (vehicle != null && vehicle.getStats() != null) {
                    // Integer division: 154,700 gives 154, so the row shows 46 followed by the
                    // km_left text.
                    distance = vehicle.getStats().getDistance() / 1000;
                }
                if (distance < DISTANCE_REQUIRED) {
                    holder.tRanking.setText((DISTANCE_REQUIRED - distance) + context.getString(R.string.scoreboard_km_left));
                    holder.tDescription.setText(context.getString(R.string.scoreboard_national_ranking_distance));
                } else {
                    // At or past the threshold but still unranked, the row shows the not-ranked
                    // text with the trips hint.
                    holder.tRanking.setText(context.getString(R.string.scoreboard_national_not_ranked));
                    holder.tDescription.setText(context.getString(R.string.scoreboard_national_ranking_trips));
                }
            }

        } else {
            if (scoreboard.getRank() > 0) {
                holder.tRanking.setText("#" + scoreboard.getRank());
            } else {
                holder.tRanking.setText(context.getString(R.string.scoreboard_national_not_ranked));
            }
            ArrayList<Friend> friends = FriendDataSource.getFriends();
            // The friend count picks the plural form and is also inserted into it, so 3 friends
            // fill the placeholder with 3.
            holder.tDescription.setText(String.format(Locale.US, context.getResources().getQuantityString(R.plurals.friends_scoreboard, friends.size()), friends.size()));
        }

        // Both image views load the same full-size photo. Without a photo they show the default
        // image.
        Picasso.with(context).cancelRequest(holder.iPhotoBig);
        Picasso.with(context).cancelRequest(holder.iPhotoSmall);
        // Pending loads are cancelled and the default image is set first. This stops a load from
        // an earlier bind from landing here later, and a scoreboard without a photo shows no old
        // one.
        holder.iPhotoBig.setImageResource(R.drawable.default_user_photo);
        holder.iPhotoSmall.setImageResource(R.drawable.default_user_photo);
        if (scoreboard.getPhoto() != null && scoreboard.getPhoto().getFull() != null) {
            Picasso.with(context)
                    .load(scoreboard.getPhoto().getFull())
                    .placeholder(R.drawable.default_user_photo)
                    .into(holder.iPhotoBig);
            Picasso.with(context)
                    .load(scoreboard.getPhoto().getFull())
                    .placeholder(R.drawable.default_user_photo)
                    .into(holder.iPhotoSmall);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two regardless of the data, matching the two blocks chosen by position in
        // onBindViewHolder.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tRanking)
        TextView tRanking;
        @BindView(R.id.tDescription)
        TextView tDescription;
        @BindView(R.id.tPoints)
        TextView tPoints;
        @BindView(R.id.iPhotoBig)
        ImageView iPhotoBig;
        @BindView(R.id.iPhotoSmall)
        ImageView iPhotoSmall;
        @BindView(R.id.lMyRanking)
        LinearLayout lMyRanking;
        @BindView(R.id.lStats)
        LinearLayout lStats;
        @BindView(R.id.lPoints)
        LinearLayout lPoints;
        @BindView(R.id.nationalStats)
        StatsGraph nationalStats;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // ButterKnife.bind fills the annotated fields from itemView; the Unbinder it returns
            // is not kept.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Get Scoreboard distributions for user to generate graph showing his points among others
     *
     */
    @SuppressWarnings("UnusedDeclaration")
    private void getScoreboardDistributionsCountry(StatsGraph graph, String currentPoint) {
        ScoreboardDistributionRepository distributionRepository = new ScoreboardDistributionRepository();
        // country must be non-null here because it is lowercased for the request. Cached and
        // server results both redraw the graph, so it can be drawn twice, and a failure leaves it
        // unchanged.
        distributionRepository.country(country.toLowerCase(), new RepositoryResponse<ArrayList<ScoreboardDistributions>>() {
            @SuppressWarnings("UnusedDeclaration")
            public void onCacheData(@NonNull ArrayList<ScoreboardDistributions> scoreboardDistributions) {
                setGraph(graph, scoreboardDistributions, currentPoint);
            }

            @SuppressWarnings("UnusedDeclaration")
            public void onServerData(@NonNull ArrayList<ScoreboardDistributions> scoreboardDistributions) {
                setGraph(graph, scoreboardDistributions, currentPoint);
            }

            public void onFailure(@NonNull alvirix.telematics.Drivemark.Model.Error error) {
            }
        });
    }

    /**
     * Get Scoreboard distributions for user to generate graph showing his points among others
     *
     */
    @SuppressWarnings("UnusedDeclaration")
    private void getScoreboardDistributionsFriends(StatsGraph graph, String currentPoint) {
        ScoreboardDistributionRepository distributionRepository = new ScoreboardDistributionRepository();
        // Same flow as the country variant, but for friends' distributions, so no country is
        // needed.
        distributionRepository.friends(new RepositoryResponse<ArrayList<ScoreboardDistributions>>() {
            @SuppressWarnings("UnusedDeclaration")
            public void onCacheData(@NonNull ArrayList<ScoreboardDistributions> scoreboardDistributions) {
                setGraph(graph, scoreboardDistributions, currentPoint);
            }

            @SuppressWarnings("UnusedDeclaration")
            public void onServerData(@NonNull ArrayList<ScoreboardDistributions> scoreboardDistributions) {
                setGraph(graph, scoreboardDistributions, currentPoint);
            }

            public void onFailure(@NonNull alvirix.telematics.Drivemark.Model.Error error) {
            }
        });
    }

    private void setGraph(StatsGraph graph, ArrayList<ScoreboardDistributions> scoreboardDistributions, String currentPoint) {
        // One row per distribution, holding the score then the count; scores 50 and 60 with counts
        // 3 and 7 give {{50,3},{60,7}}. currentPoint must parse as an integer, or Integer.valueOf
        // throws NumberFormatException.
        float[][] values = new float[scoreboardDistributions.size()][2];
        for (int x = 0; x < scoreboardDistributions.size(); x++) {
            values[x][0] = scoreboardDistributions.get(x).getScore();
            values[x][1] = scoreboardDistributions.get(x).getCount();
        }
        graph.update(values, Integer.valueOf(currentPoint));
    }
}
