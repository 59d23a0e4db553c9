/*
 * Shows a national leaderboard for the signed-in user's country. On each resume it reads the
 * country, then asks ScoreboardRepository for the user's own standing and for the first page of
 * country entries; each request may answer first from cache and then from the server. Country
 * entries gather in scoreboards, the rank-1 entry is moved into a highlighted header, and the rest
 * are sorted and handed to ScoreboardAdapter together with totalList. The load-more button grows
 * totalList in steps of initialRanking and asks that adapter to redraw, so both lists are state
 * the fragment shares with it.
 */
package alvirix.telematics.Drivemark.Fragments.Scoreboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.GravitySnapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import alvirix.telematics.Adapters.MyRankingAdapter;
import alvirix.telematics.Adapters.ScoreboardAdapter;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.ScoreboardRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.Logger;

public class ScoreboardNationalFragment extends StackFragment {

    private static final String TAG = "ScoreboardNationalFragment";

    @BindView(R.id.lStats)
    LinearLayout lStats;

    @BindView(R.id.lEmptyNational)
    LinearLayout lEmpty;

    @BindView(R.id.lFilled)
    LinearLayout lFilled;

    @BindView(R.id.lBestInScoreboard)
    LinearLayout lBestInScoreboard;

    @BindView(R.id.lParent)
    FrameLayout lParent;

    @BindView(R.id.vStatsBar)
    View vStatsBar;

    @BindView(R.id.tTitle)
    TextView tTitle;

    @BindView(R.id.tName)
    TextView tName;

    @BindView(R.id.tLocation)
    TextView tLocation;

    @BindView(R.id.tScore)
    TextView tScore;

    @BindView(R.id.tSafeTrips)
    TextView tSafeTrips;

    @BindView(R.id.iPhoto)
    ImageView iPhoto;

    @BindView(R.id.rRanking)
    RecyclerView rRanking;

    @BindView(R.id.rScoreboard)
    RecyclerView rScoreboard;

    @BindView(R.id.pLoading)
    ProgressBar pLoading;

    @BindView(R.id.bLoadMore)
    Button bLoadMore;

    /**
     * Set in onCreateView by casting the host, so this fragment must be hosted by MainActivity; it
     * is the Context for layout managers, adapters, strings and Picasso.
     */
    private MainActivity activity;
    private ScoreboardAdapter scoreboardAdapter;
    /**
     * Holds the country entries for rScoreboard; the same list object goes to ScoreboardAdapter,
     * and setScoreboard removes the rank-1 entry from it and sorts it in place.
     */
    private ArrayList<Scoreboard> scoreboards = new ArrayList<>();
    /**
     * Each element is one step of the load-more sequence: it starts as a single initialRanking and
     * every click appends the last value plus initialRanking, giving 10, then 10,20, then
     * 10,20,30.
     */
    private List<Integer> totalList = new ArrayList<>();
    private int initialRanking = 10;
    /**
     * Read from the stored profile in onResume; a null value leads to the empty state, and it is
     * lower-cased for repository requests but shown as-is in the title.
     */
    private String country;

    public ScoreboardNationalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scoreboard_content, container, false);
        ButterKnife.bind(this, view);

        activity = (MainActivity) getActivity();

        initUI();

        return view;
    }

    /**
     * The stats row and bar are hidden in this national view. rRanking scrolls horizontally with
     * start-gravity snapping and paging touch slop, while rScoreboard is a plain vertical list;
     * nested scrolling is turned off on both.
     */
    private void initUI() {
        lStats.setVisibility(View.GONE);
        vStatsBar.setVisibility(View.GONE);

        new GravitySnapHelper(Gravity.START).attachToRecyclerView(rRanking);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rRanking.setLayoutManager(categoryLayoutManager);
        rRanking.setNestedScrollingEnabled(false);
        rRanking.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rScoreboard.setLayoutManager(linearLayoutManager);
        rScoreboard.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the user's own standing in the country and shows it through MyRankingAdapter; cache
     * and server answers each install a new adapter, so a server result replaces a cached one. The
     * rRanking null checks skip the update once the binding has cleared the views.
     */
    private void setRanking() {
        new ScoreboardRepository().meCountry(country.toLowerCase(), new RepositoryResponse<Scoreboard>() {
            @Override
            public void onCacheData(Scoreboard data) {
                if (rRanking != null) {
                    MyRankingAdapter myRankingAdapter = new MyRankingAdapter(data, country, activity);
                    rRanking.setAdapter(myRankingAdapter);
                }
            }

            @Override
            public void onServerData(Scoreboard data) {
                if (rRanking != null) {
                    MyRankingAdapter myRankingAdapter = new MyRankingAdapter(data, country, activity);
                    rRanking.setAdapter(myRankingAdapter);
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                // Failure is only logged, so the ranking strip keeps whatever adapter it already
                // had.
                Logger.e(TAG, "Failed to fetch Scoreboard National List: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Requests 10 entries from offset 0 for the country; the button is shown with its top-20 label
     * before any data arrives.
     */
    private void getScoreboard() {
        bLoadMore.setVisibility(View.VISIBLE);
        bLoadMore.setText(activity.getString(R.string.scoreboard_top, 20) + "...");

        new ScoreboardRepository().country(country.toLowerCase(), 10, 0, new RepositoryResponse<ArrayList<Scoreboard>>() {
            @Override
            public void onCacheData(ArrayList<Scoreboard> data) {
                // Empty pages are ignored, so the spinner stays visible until a non-empty answer
                // or a failure.
                if (data.size() > 0) {
                    // remove entries ranked 0 from the list
                    for (int i = 0; i < data.size(); i++) {
                        // Decrementing i after a removal re-checks the element that shifted into
                        // that slot: ranks [0, 0, 3] lose index 0 twice and leave [3].
                        if (data.get(i).getRank() == 0) data.remove(i--);
                    }
                    // Handle load more list
                    totalList.add(initialRanking);
                    // Nothing is cleared here; onResume clears both lists before the request, so a
                    // cached page starts from empty.
                    scoreboards.addAll(data);
                    setScoreboard(scoreboards);
                }
            }

            @Override
            public void onServerData(ArrayList<Scoreboard> data) {
                if (data.size() > 0) {
                    // A server answer replaces any cached page: both lists are reset, so totalList
                    // returns to its single first step and entries are not duplicated.
                    totalList.clear();
                    totalList.add(initialRanking);
                    scoreboards.clear();
                    scoreboards.addAll(data);
                    setScoreboard(scoreboards);
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                pLoading.setVisibility(View.GONE);
                // Hides the spinner and shows the error message inside lParent through the
                // stacker.
                getStacker().showError(lParent, error.getMessage());
                Logger.e(TAG, "Failed to fetch National Scoreboard List: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Shows the filled layout, copies the first rank-1 entry into the header, removes it, sorts
     * the rest by rank and installs a new ScoreboardAdapter. The loop must break right after the
     * remove, because continuing a for-each over a modified ArrayList throws
     * ConcurrentModificationException. If no entry has rank 1, no adapter is set and rScoreboard
     * keeps its previous one.
     */
    private void setScoreboard(ArrayList<Scoreboard> scoreboards) {
        rRanking.setVisibility(View.VISIBLE);
        lBestInScoreboard.setVisibility(View.VISIBLE);

        lEmpty.setVisibility(View.GONE);
        pLoading.setVisibility(View.GONE);
        lFilled.setVisibility(View.VISIBLE);
        bLoadMore.setVisibility(View.VISIBLE);

        for (Scoreboard scoreboardFor : scoreboards) {
            if (scoreboardFor.getRank() == 1) {
                setBestInCountry(scoreboardFor);
                scoreboards.remove(scoreboardFor);

                // Compares ranks as Integer in ascending order, so ranks 5, 2, 3 become 2, 3, 5.
                Collections.sort(scoreboards, (scoreboard, scoreboard1) ->
                        Integer.valueOf(scoreboard.getRank()).compareTo(scoreboard1.getRank()));

                scoreboardAdapter = new ScoreboardAdapter(totalList, scoreboards, activity, country, false);
                rScoreboard.setAdapter(scoreboardAdapter);

                break;
            }
        }
    }

    /**
     * Fills the rank-1 header with name, points, a pluralised safe-trip count in tLocation, and
     * the full-size photo or the default image.
     */
    private void setBestInCountry(Scoreboard scoreboard) {
        tName.setText(scoreboard.getName());
        tScore.setText(String.valueOf(scoreboard.getPoints()));

        // Any exception while formatting the safe-trip text, such as a null safe count, is printed
        // and leaves tLocation unchanged.
        if (scoreboard.getStats() != null && scoreboard.getStats().getTrips() != null) {
            try {
                tLocation.setText(String.format(
                        Locale.US,
                        getResources().getQuantityString(R.plurals.safe_trips, scoreboard.getStats().getTrips().getSafe().intValue()),
                        scoreboard.getStats().getTrips().getSafe()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        if (scoreboard.getPhoto() != null && scoreboard.getPhoto().getFull() != null) {
            // Picasso shows the default photo as placeholder while the full image loads.
            Picasso.with(activity)
                    .load(scoreboard.getPhoto().getFull())
                    .placeholder(R.drawable.default_user_photo)
                    .into(iPhoto)
            ;
        } else {
            iPhoto.setImageResource(R.drawable.default_user_photo);
        }
    }

    /**
     * Used when no country is known: hides the ranking strip, header, spinner and load-more button
     * and shows the empty panel inside the filled layout; the catch absorbs exceptions such as
     * views already nulled by unbinding.
     */
    private void setEmptyState() {
        try {
            rRanking.setVisibility(View.GONE);
            lBestInScoreboard.setVisibility(View.GONE);

            lEmpty.setVisibility(View.VISIBLE);
            pLoading.setVisibility(View.GONE);
            lFilled.setVisibility(View.VISIBLE);
            bLoadMore.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bEditProfile)
    void OnEditProfile() {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bLoadMore)
    void OnLoadMore() {
        // Does nothing until a page has produced an adapter and the first step exists.
        if (scoreboardAdapter == null || totalList.isEmpty()) return;
        // Appends the next step and redraws: from [10] a click gives [10, 20] and the top-50
        // label, the next gives [10, 20, 30] and the top-100 label, and a fourth step hides the
        // button.
        totalList.add(totalList.get(totalList.size() - 1) + initialRanking);
        scoreboardAdapter.notifyDataSetChanged();

        if (totalList.size() == 2) {
            bLoadMore.setText(activity.getString(R.string.scoreboard_top, 50) + "...");
        } else if (totalList.size() == 3) {
            bLoadMore.setText(activity.getString(R.string.scoreboard_top, 100) + "...");
        } else if (totalList.size() == 4) {
            bLoadMore.setVisibility(View.GONE);
        }

        // The scroller snaps its target to the top; after a 3-second delay rScoreboard is scrolled
        // toward position 5, then toward positions 1 and 2.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(5);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rScoreboard.getLayoutManager().startSmoothScroll(smoothScroller);
                rScoreboard.smoothScrollToPosition(1);
                rScoreboard.scrollToPosition(2);
            }
        }, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so a change saved through EditProfileActivity shows on return;
        // assumes a signed-in Firebase user.
        country = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid()).getUserData().getCountry();

        // A null tTitle means the views are not bound. setRanking starts first, and both lists are
        // cleared before getScoreboard so a new page does not stack on the previous resume's
        // entries.
        if (country != null && tTitle != null) {
            tTitle.setText(getString(R.string.scoreboard_title_national) + country);
            setRanking();
            totalList.clear();
            scoreboards.clear();
            getScoreboard();
        } else {
            setEmptyState();
        }

        Log.d(TAG, "onResume");
    }

}
