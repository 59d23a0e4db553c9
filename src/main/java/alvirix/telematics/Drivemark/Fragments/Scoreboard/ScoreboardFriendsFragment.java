/*
 * Shows the signed-in user's scoreboard among friends: a highlighted rank-1 entry, a horizontal
 * "my ranking" strip and a vertical list of the other friends. Each onResume clears the shared
 * lists and calls getScoreboard, which starts the friend-list fetch (it only decides whether the
 * load-more button shows) and the friends scoreboard fetch. Cached and then server data both flow
 * into setScoreboard, or into setEmptyState when too few entries arrive. setScoreboard pulls the
 * rank-1 entry out into the header via setBestAmongFriends and hands the rest, with totalList, to
 * a ScoreboardAdapter. OnLoadMore later grows totalList.
 */
package alvirix.telematics.Drivemark.Fragments.Scoreboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import alvirix.telematics.Adapters.MyRankingAdapter;
import alvirix.telematics.Adapters.ScoreboardAdapter;
import alvirix.telematics.Drivemark.Activities.AddFriendsActivity;
import alvirix.telematics.Drivemark.Activities.FriendsProfileActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.DataSources.FriendDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.ScoreboardRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.StatsFormatter;

public class ScoreboardFriendsFragment extends StackFragment {
    private static final String TAG = ScoreboardFriendsFragment.class.getSimpleName();
    @BindView(R.id.tName)
    TextView tName;
    @BindView(R.id.tLocation)
    TextView tLocation;
    @BindView(R.id.tScore)
    TextView tScore;
    @BindView(R.id.tSafeTrips)
    TextView tSafeTrips;
    @BindView(R.id.tTotalTrips)
    TextView tTotalTrips;
    @BindView(R.id.tDistance)
    TextView tDistance;
    @BindView(R.id.iPhoto)
    ImageView iPhoto;
    @BindView(R.id.lBestInScoreboard)
    LinearLayout lBestInScoreboard;
    @BindView(R.id.lEmptyFriends)
    LinearLayout lEmpty;
    @BindView(R.id.lFilled)
    LinearLayout lFilled;
    @BindView(R.id.lParent)
    FrameLayout lParent;
    @BindView(R.id.rRanking)
    RecyclerView rRanking;
    @BindView(R.id.rScoreboard)
    RecyclerView rScoreboard;
    @BindView(R.id.tTitle)
    TextView tTitle;
    @BindView(R.id.iBadge)
    ImageView iBadge;
    @BindView(R.id.pLoading)
    ProgressBar pLoading;
    @BindView(R.id.bLoadMore)
    Button bLoadMore;

    /**
     * Holds the entries shown in rScoreboard; setScoreboard passes this same list on, so the
     * rank-1 removal and the sort change this field, and ScoreboardAdapter gets this list, not a
     * copy.
     */
    private ArrayList<Scoreboard> scoreboards = new ArrayList<>();
    /**
     * Ascending limits shared with ScoreboardAdapter; each data load resets it to one entry of
     * initialRanking, and each load-more appends the last value plus initialRanking.
     */
    private List<Integer> totalList = new ArrayList<>();
    /**
     * Page step, matching the limit of 10 passed to the scoreboard request.
     */
    private int initialRanking = 10;
    /**
     * Stays null until a rank-1 entry has been found; OnLoadMore checks it before use.
     */
    private ScoreboardAdapter scoreboardAdapter;
    /**
     * Set only when the rank-1 entry matches a locally stored friend, so a tap on the header does
     * nothing when the user is first.
     */
    private String bestAmongFriendsId;
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run before initUI, which reads the bound views, and activity is set first
        // because the layout managers need it.
        View rootView = inflater.inflate(R.layout.fragment_scoreboard_content, container, false);
        ButterKnife.bind(this, rootView);
        activity = (MainActivity) getActivity();
        initUI();
        return rootView;
    }

    private void initUI() {
        tTitle.setText(R.string.scoreboard_title_friends);
        iBadge.setImageResource(R.drawable.icon_badge_friends);
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(rRanking);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rRanking.setLayoutManager(linearLayoutManager);
        rRanking.setNestedScrollingEnabled(false);
        rRanking.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        LinearLayoutManager rvScoreboardLayoutManager = new LinearLayoutManager(activity);
        rScoreboard.setLayoutManager(rvScoreboardLayoutManager);
        rScoreboard.setNestedScrollingEnabled(false);
        bLoadMore.setText(R.string.scoreboard_friends_load_more);
    }

    private void getScoreboard(){
        getFriendList();
        // Requests 10 entries from offset 0; the cache callback may run first, and the server
        // callback then replaces what it showed.
        new ScoreboardRepository().friends(10, 0, new RepositoryResponse<ArrayList<Scoreboard>>() {
            @Override
            public void onCacheData(ArrayList<Scoreboard> cacheData) {
                // A cached list needs at least two entries to be drawn; with one or none the empty
                // state shows until server data arrives.
                if (cacheData.size()>1) {
                    for (int i=0; i<cacheData.size(); i++) {
                        // Entries with rank 0 are dropped; i is stepped back so the element that
                        // shifts into slot i is checked too, e.g. ranks [0,0,3] become [0,3] then
                        // [3].
                        if (cacheData.get(i).getRank()==0) {
                            cacheData.remove(i);
                            i--;
                        }
                    }
                    // No clear here, as onResume has already emptied both lists before this first
                    // callback.
                    totalList.add(initialRanking);
                    scoreboards.addAll(cacheData);
                    setScoreboard(scoreboards);
                }else{
                    setEmptyState();
                }
            }

            @Override
            public void onServerData(ArrayList<Scoreboard> dataServer) {
                // Server replies can come after the fragment is detached, when its views and
                // context are no longer usable.
                if (!isAdded()) return;
                // Unlike the cache path, one server entry is enough to draw, and rank-0 entries
                // are not filtered here.
                if (dataServer.size()>0) {
                    // Clearing drops the cached page so the server page is not appended to it.
                    totalList.clear();
                    totalList.add(initialRanking);
                    scoreboards.clear();
                    scoreboards.addAll(dataServer);
                    setScoreboard(scoreboards);
                }else{
                    setEmptyState();
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to fetch Scoreboard Friend List: " + error.getMessageForLog());
            }
        });
    }

    private void setScoreboard(ArrayList<Scoreboard> scoreboards) {
        try {
            rRanking.setVisibility(View.VISIBLE);
            lBestInScoreboard.setVisibility(View.VISIBLE);
            lEmpty.setVisibility(View.GONE);
            pLoading.setVisibility(View.GONE);

            lFilled.setVisibility(View.VISIBLE);
            rScoreboard.setVisibility(View.VISIBLE);

            // Fetches my own ranking separately, each time the list is drawn.
            setRanking();
            // Without a rank-1 entry the header fields keep their old text and no new adapter is
            // set.
            for (Scoreboard scoreboard : scoreboards) {
                if (scoreboard.getRank() == 1) {
                    setBestAmongFriends(scoreboard);
                    // The loop breaks right after this removal, so the iterator is never advanced
                    // over the changed list.
                    scoreboards.remove(scoreboard);
                    // Sorts the remaining entries by ascending rank, e.g. ranks 4, 2, 3 become 2,
                    // 3, 4.
                    Collections.sort(scoreboards, (sb1, sb2) -> Integer.valueOf(sb1.getRank()).compareTo(sb2.getRank()));
                    scoreboardAdapter = new ScoreboardAdapter(totalList, scoreboards, activity,null,true);
                    rScoreboard.setAdapter(scoreboardAdapter);
                    break;
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void setRanking() {
        new ScoreboardRepository().meFriends(new RepositoryResponse<Scoreboard>() {
            @Override
            public void onCacheData(Scoreboard cacheData) {
                MyRankingAdapter myRankingAdapter  = new MyRankingAdapter(cacheData, null, activity);
                rRanking.setAdapter(myRankingAdapter);
            }

            @Override
            public void onServerData(Scoreboard dataServer) {
                MyRankingAdapter myRankingAdapter  = new MyRankingAdapter(dataServer, null, activity);
                rRanking.setAdapter(myRankingAdapter);
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to fetch My Ranking: " + error.getMessageForLog());
            }
        });
    }

    /**
     * Fills the header from the scoreboard entry, then takes distance, total trips and location
     * from the locally stored friend record, or from the current user's own record when that user
     * holds rank 1.
     */
    private void setBestAmongFriends(Scoreboard scoreboard) {
        tName.setText(scoreboard.getName());
        tScore.setText(String.valueOf(scoreboard.getPoints()));
        // Without a full-size photo URL, iPhoto keeps whatever image it already shows.
        if (scoreboard.getPhoto()!=null){
            if (scoreboard.getPhoto().getFull()!=null) {
                Picasso.with(activity)
                        .load(scoreboard.getPhoto().getFull())
                        .placeholder(R.drawable.default_user_photo)
                        .into(iPhoto);
            }
        }

        if (scoreboard.getStats()!=null) {
            if (scoreboard.getStats().getTrips()!=null) {
                tSafeTrips.setText(String.valueOf(scoreboard.getStats().getTrips().getSafe()));
            }
        }

        // A null friend here means the id is not in the local friend store; the else branch then
        // checks whether it is the current user.
        Friend friend = FriendDataSource.get(scoreboard.getId());
        if (friend!=null) {
            bestAmongFriendsId = scoreboard.getId();

            if (friend.getUser().getStats()!=null) {
                setDistance(friend.getUser().getStats().getDistance());

                if (friend.getUser().getStats().getTrips()!=null) {
                    setTotalTrips(friend.getUser().getStats().getTrips().getTotal());
                }
            }

            UserUserData userUserData = friend.getUser().getUserData();
            if (userUserData!=null) {
                setAddress(userUserData);
            }

        }else{
            // Needs a signed-in Firebase user and a stored User record for that id; only when its
            // id equals the entry's id are its stats and address shown.
            User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());
            if (user.getId().equals(scoreboard.getId())) {
                if (user.getStats()!=null) {
                    setDistance(user.getStats().getDistance());

                    if (user.getStats().getTrips()!=null) {
                        setTotalTrips(user.getStats().getTrips().getTotal());
                    }
                }
                UserUserData userUserData = user.getUserData();
                if (userUserData !=null) {
                    setAddress(userUserData);
                }
            }
        }
    }

    public void getFriendList() {
        FriendRepository friendRepository = new FriendRepository();
        friendRepository.stopOnCache();
        friendRepository.friendList(new RepositoryResponse<ArrayList<Friend>>() {
            @Override
            public void onCacheData(ArrayList<Friend> cacheData) {
                // Both callbacks ignore the passed list and read the friend store.
                ArrayList<Friend> friends = FriendDataSource.getFriends();
                if (bLoadMore!=null){
                    // The button shows only with more than 10 friends, i.e. more than one page of
                    // 10.
                    if (friends.size()>10){
                        bLoadMore.setVisibility(View.VISIBLE);
                    }else{
                        bLoadMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onServerData(ArrayList<Friend> dataServer) {
                // Only the server callback checks isAdded; both check bLoadMore for null.
                if (!isAdded()) return;
                ArrayList<Friend> friends = FriendDataSource.getFriends();
                if (bLoadMore!=null){
                    if (friends.size()>10){
                        bLoadMore.setVisibility(View.VISIBLE);
                    }else{
                        bLoadMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to fetch Friend List: " + error.getMessageForLog());
            }
        });
    }

    /**
     * lFilled stays visible so the empty-friends layout inside it can be seen, while the ranking,
     * header and list are hidden.
     */
    private void setEmptyState() {
        try {
            rRanking.setVisibility(View.GONE);
            lBestInScoreboard.setVisibility(View.GONE);
            lEmpty.setVisibility(View.VISIBLE);
            pLoading.setVisibility(View.GONE);

            lFilled.setVisibility(View.VISIBLE);
            rScoreboard.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setTotalTrips(int total){
        tTotalTrips.setText(String.valueOf(total));
    }

    private void setDistance(int distance){
        // StatsFormatter does the conversion; this only adds the unit.
        tDistance.setText(StatsFormatter.getDistance(distance) +" km");
    }

    /**
     * Writes "City, State" when both exist, else whichever one exists; with neither, tLocation
     * keeps its previous text.
     */
    private void setAddress(UserUserData userUserData){
        if (userUserData.getCity()!=null && userUserData.getState()!=null){
            tLocation.setText(userUserData.getCity() + ", " + userUserData.getState());
        }else if (userUserData.getCity()!=null){
            tLocation.setText(userUserData.getCity());
        }else if (userUserData.getState()!=null){
            tLocation.setText(userUserData.getState());
        }
    }

    @OnClick(R.id.bFindFriends)
    void OnFindFriends() {
        startActivity(new Intent(activity, AddFriendsActivity.class));
    }

    @OnClick(R.id.lBestInScoreboard)
    void OnFriendsClick() {
        // Opens the friend's profile by id under the "friend" extra.
        if (bestAmongFriendsId!=null) {
            Intent intent = new Intent(activity, FriendsProfileActivity.class);
            intent.putExtra("friend", bestAmongFriendsId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.bLoadMore)
    void OnLoadMore() {
        // Grows the shown limit by initialRanking. The tap does nothing until scoreboardAdapter
        // exists, which needs a rank-1 entry to have been found, and a limit is shown.
        if (scoreboardAdapter == null || totalList.isEmpty()) return;
        // Example: [10] becomes [10, 20], then the adapter is told to redraw.
        totalList.add(totalList.get(totalList.size()-1)+initialRanking);
        scoreboardAdapter.notifyDataSetChanged();
        // Hidden after one extra page; it shows again only when getFriendList runs on the next
        // resume.
        bLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are emptied before refetching so the callbacks start from a clean state on
        // every return to the screen.
        totalList.clear();
        scoreboards.clear();
        getScoreboard();
        Log.d(TAG,"onResume");
    }
}
