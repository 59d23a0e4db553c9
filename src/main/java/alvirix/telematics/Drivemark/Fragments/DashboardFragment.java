/*
 * Drives a dashboard screen showing a monthly driving score, four category gauges, the last seven
 * trips with a safe-trip streak, tips, stories, and controls for automatic or manual trip
 * tracking. Creation binds the views, shows a placeholder state and starts animated fetches, while
 * each resume reloads the user, re-reads the tracking state from BeaconSDK and fetches again
 * without animation. Repository callbacks feed vehicle, trip and monthly data into the score,
 * gauge and list views, and a stored vehicle id that differs from the user record's first vehicle
 * logs the user out. The fragment listens for tracking events between onResume and onPause, so
 * trip start and end refresh the buttons and the radar animation.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.listeners.TrackingListener;
import com.alvirix.beaconsdk.models.PositionModel;
import com.wdullaer.materialdatetimepicker.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Adapters.MyTripsAdapter;
import alvirix.telematics.Adapters.StoryAdapter;
import alvirix.telematics.Adapters.TipsAdapter;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.WebViewActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsSummariesDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.Community.CommunityFragment;
import alvirix.telematics.Drivemark.Fragments.Trip.TripsStatsFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.SummariesMonthly;
import alvirix.telematics.Drivemark.Model.Drivemak.Tips;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.DrivemarkBreakdown;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.listeners.NotificationEventHandler;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.DrivemarkVehicleRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.SummariesMonthlyRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelsSummaryRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.PhotoUtils;
import alvirix.telematics.utils.StatsFormatter;
import alvirix.telematics.widget.CircularDrivingScore;
import alvirix.telematics.widget.DrivemarkScore;

import org.joda.time.DateTime;

public class DashboardFragment extends StackFragment implements TrackingListener{

    /**
     * Log tag for the Logger calls in the repository failure handlers.
     */
    private String TAG = DashboardFragment.class.getSimpleName();

    @BindView(R.id.bManualTracking) Button bManualTracking;
    @BindView(R.id.bEndTracking) Button bEndTracking;
    @BindView(R.id.trackEnableToggle) CheckBox trackEnableToggle;
    @BindView(R.id.tToggleAuto) TextView tToggleAuto;
    @BindView(R.id.tToggleManual) TextView tToggleManual;
    @BindView(R.id.lTrackToggle) LinearLayout lTrackToggle;
    @BindView(R.id.lManual) FrameLayout lManual;

    @BindView(R.id.lParent) NestedScrollView lParent;
    @BindView(R.id.tTracking) TextView tTracking;
    @BindView(R.id.bStartTrack) Button bStartTrack;
    @BindView(R.id.vTopBar) Button vTopBar;
    @BindView(R.id.vBottomBar) Button vBottomBar;
    @BindView(R.id.pDrivemark) DrivemarkScore pDrivemark;
    @BindView(R.id.lMyTrips) LinearLayout lMyTrips;
    @BindView(R.id.rMyTrips) RecyclerView rMyTrips;
    @BindView(R.id.rTips) RecyclerView rTips;
    @BindView(R.id.lTips) LinearLayout lTips;
    @BindView(R.id.tSafeTrips) TextView tSafeTrips;
    @BindView(R.id.lBackgroundScore) FrameLayout lBackgroundScore;
    @BindView(R.id.lDrivemarkScore) LinearLayout lDrivemarkScore;
    @BindView(R.id.lStats) LinearLayout lStats;
    @BindView(R.id.lTipsText) LinearLayout lTipsText;
    @BindView(R.id.rStories) RecyclerView rStories;
    @BindView(R.id.lLevelRebates) LinearLayout lLevelRebates;

    @BindView(R.id.tEmptyScore) TextView tEmptyScore;
    @BindView(R.id.tScore) TextView tScore;
    @BindView(R.id.tBraking) TextView tBraking;
    @BindView(R.id.tAccelerating) TextView tAccelerating;
    @BindView(R.id.tSpeeding) TextView tSpeeding;
    @BindView(R.id.tCornering) TextView tCornering;
    @BindView(R.id.tTripsLeft) TextView tTripsLeft;
    @BindView(R.id.tTips) TextView tTips;
    @BindView(R.id.tLevel) TextView tLevel;
    @BindView(R.id.tRebate) TextView tRebate;

    @BindView(R.id.pBraking) CircularDrivingScore pBraking;
    @BindView(R.id.pAccelerating) CircularDrivingScore pAccelerating;
    @BindView(R.id.pSpeeding) CircularDrivingScore pSpeeding;
    @BindView(R.id.pCornering) CircularDrivingScore pCornering;

    @BindView(R.id.iRadar) ImageView iRadar;
    /**
     * Set by updateUI to true when BeaconSDK is not tracking. The radar loop reads it at the end
     * of each cycle to decide whether to hide the radar or play again.
     */
    private boolean isStop;
    private MainActivity activity;
    /**
     * Radar animation built by animateTracking and kept in a field so that its own end listener
     * can restart the same set.
     */
    private AnimationSet animationSet;
    /**
     * Vehicle read from local storage when the view is created. Its id is checked against the user
     * record, and a null here makes the creation-time fetch log out.
     */
    private DrivemarkVehicle vehicle;
    /**
     * Main pager from the hosting activity, found by id vMain. The streak-history and friends
     * handlers switch it to pages 1 and 2.
     */
    private ViewPager viewPager;
    /**
     * User loaded from UserDataSource in onResume by Firebase uid. setLevel and updateVehicleStats
     * return early while it is null, which holds during the first onCreateView because nothing
     * assigns it before onResume.
     */
    private User user;

    /**
     * Setup order lets the placeholder render first. The tips list layout is configured before
     * setEmptyState installs its tips adapter, and the empty state is applied before
     * fetchData(false) starts the animated load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_v2, container, false);
        ButterKnife.bind(this, view);

        this.activity = (MainActivity) getActivity();
        this.viewPager = getActivity().findViewById(R.id.vMain);
        this.bStartTrack.setVisibility(View.GONE);
        this.vehicle = DrivemarkVehicleDataSource.getCurrentWithLog();

        setTipsRecyclerView();

        setEmptyState(true, false);
        fetchData(false);

        this.animateUI();

        setStoriesRecyclerView();
        setStories();

        setLevel();

        return view;
    }

    /**
     * Fills the level and rebate block from the cached user. The level/rebates row is shown only
     * when the country is exactly "Malaysia", and it is left unchanged when the country is null.
     * Rebates are formatted by StatsFormatter.toMYR. A rank level of 0 is shown as 1, so
     * getLevel() 0 reads "Level 1" and 3 reads "Level 3".
     */
    private void setLevel(){
        if(user == null){
            return;
        }

        if(user.getUserData() != null && user.getUserData().getCountry() != null){
            this.lLevelRebates.setVisibility(user.getUserData().getCountry().equals("Malaysia") ? View.VISIBLE : View.GONE);
        }

        if(this.user.getUserData() != null){
            this.tRebate.setText(StatsFormatter.toMYR(this.user.getUserData().getRebates()));
        }

        if(this.user.getRanks() != null){
            int level = this.user.getRanks().getLevel() == 0 ? 1 : this.user.getRanks().getLevel();
            this.tLevel.setText("Level " + level);
        }
    }

    /**
     * With a stored vehicle, starts three independent requests: the vehicle list, last month's
     * trips and the vehicle id check. Without one, only the creation call (flag false) logs out,
     * and the resume call (flag true) does nothing. The flag is passed on to decide whether gauges
     * animate or jump.
     */
    private void fetchData(boolean doUpdateVehicleData) {
        if(this.vehicle != null) {
            fetchVehicleData(doUpdateVehicleData);
            fetchTripsData();
            checkVehicleId(this.vehicle.getVehicleId(), false);
        } else {
            if(!doUpdateVehicleData) {
                getStacker().doLogout();
            }
        }
    }

    /**
     * Horizontal tips carousel that snaps items to the start edge. Nested scrolling is off, so its
     * scroll is not passed to the outer NestedScrollView, and the paging touch slop needs a longer
     * drag before scrolling starts.
     */
    private void setTipsRecyclerView(){
        GravitySnapHelper startSnapHelper = new GravitySnapHelper(Gravity.START);
        startSnapHelper.attachToRecyclerView(rTips);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rTips.setLayoutManager(layoutManager);
        rTips.setNestedScrollingEnabled(false);
        rTips.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
    }

    /**
     * Tips shown once data exists, built with a new adapter each time setEmptyState(false, …)
     * runs. The list order is tip 1, tip 3, tip 2.
     */
    private void setTips(){
        List<Tips> tips = new ArrayList<>();
        tips.add(new Tips(getString(R.string.dashboard_tip_1_title), getString(R.string.dashboard_tip_1_description), PhotoUtils.setBitmap(activity, R.drawable.icon_flag)));
        tips.add(new Tips(getString(R.string.dashboard_tip_3_title), getString(R.string.dashboard_tip_3_description), PhotoUtils.setBitmap(activity, R.drawable.icon_trophy_green)));
        tips.add(new Tips(getString(R.string.dashboard_tip_2_title), getString(R.string.dashboard_tip_2_description), PhotoUtils.setBitmap(activity, R.drawable.icon_fuel_green)));

        TipsAdapter tipsAdapter = new TipsAdapter(tips, activity);
        rTips.setAdapter(tipsAdapter);
    }

    /**
     * Placeholder tip set: the same three tips as setTips, preceded by an empty-state tip with the
     * car icon.
     */
    private void setTipsEmptyState(){
        List<Tips> tips = new ArrayList<>();
        tips.add(new Tips(getString(R.string.dashboard_tip_empty_1_title), getString(R.string.dashboard_tip_empty_1_description), PhotoUtils.setBitmap(activity, R.drawable.icon_car)));
        tips.add(new Tips(getString(R.string.dashboard_tip_1_title), getString(R.string.dashboard_tip_1_description), PhotoUtils.setBitmap(activity, R.drawable.icon_flag)));
        tips.add(new Tips(getString(R.string.dashboard_tip_3_title), getString(R.string.dashboard_tip_3_description), PhotoUtils.setBitmap(activity, R.drawable.icon_trophy_green)));
        tips.add(new Tips(getString(R.string.dashboard_tip_2_title), getString(R.string.dashboard_tip_2_description), PhotoUtils.setBitmap(activity, R.drawable.icon_fuel_green)));

        TipsAdapter tipsAdapter = new TipsAdapter(tips, activity);
        rTips.setAdapter(tipsAdapter);
    }

    /**
     * Requests travel summaries from one month before now up to now, both formatted by
     * DateFormatter.toServerDate. Joda's minusMonths clamps to the shorter month, so the 31st of a
     * month that follows a 30-day month starts the range on the 30th.
     */
    private void fetchTripsData(){
        DateTime todayDate = new DateTime();
        DateTime lastMonthDate = todayDate.minusMonths(1);

        TravelsSummaryRepository repository = new TravelsSummaryRepository((AppPreferences) getStacker().getApplication());
        repository.getByDuration(vehicle.getVehicleId(), DateFormatter.toServerDate(lastMonthDate), DateFormatter.toServerDate(todayDate), new RepositoryResponse<ArrayList<TravelsSummary>>() {
            @Override
            public void onCacheData(ArrayList<TravelsSummary> data) {
                // Cached trips fill the list at once, and the server result replaces them when it
                // arrives.
                setMyTrips(data);
            }

            @Override
            public void onServerData(ArrayList<TravelsSummary> data) {
                // A server reply that arrives after the fragment is detached is dropped. On
                // success the score graph notification is refreshed as well.
                if (!isAdded()) return;
                setMyTrips(data);
                NotificationEventHandler.updateScoreGraph(activity);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to fetch Travel Summary List: " + error.getMessageForLog());
                // Error code -1 logs the user out; any other failure is only logged.
                if(error.getCode() == -1){
                    getStacker().doLogout();
                }
            }
        });
    }

    /**
     * Loads the vehicle list and uses only its first entry; null or empty results are ignored on
     * both the cache and server paths. Only the server result re-runs the vehicle id check, with
     * the id just received.
     */
    private void fetchVehicleData(boolean doUpdateVehicleData){

        DrivemarkVehicleRepository msDrivemarkVehicleRepository = new DrivemarkVehicleRepository();
        msDrivemarkVehicleRepository.list(new RepositoryResponse<ArrayList<DrivemarkVehicle>>() {
            @Override
            public void onCacheData(ArrayList<DrivemarkVehicle> data) {
                if (data == null) return;
                if (data.size() < 1) return;
                DrivemarkVehicle vehicleList = data.get(0);
                updateVehicleStats(vehicleList, doUpdateVehicleData);
            }

            @Override
            public void onServerData(ArrayList<DrivemarkVehicle> data) {
                if (!isAdded()) return;
                if (data == null) return;
                if (data.size() < 1) return;
                DrivemarkVehicle vehicleList = data.get(0);
                updateVehicleStats(vehicleList, doUpdateVehicleData);
                checkVehicleId(vehicleList.getVehicleId(), doUpdateVehicleData);
            }

            @Override
            public void onFailure(Error error) {
                // Failures reach the stacker's error display only while a stacker exists and the
                // fragment is attached.
                if (getStacker() == null || !isAdded()) return;
                Logger.e(TAG, "Failed to fetch vehicle data: " + error.getMessageForLog());
                getStacker().showError(error.getMessage());
            }
        });
    }

    /**
     *
     * Update vehicle stats
     *
     */

    private void updateVehicleStats(DrivemarkVehicle vehicleList, boolean doUpdateVehicleData){
        // Chooses among three states from the cached user's trip stats. Missing trip stats give
        // the placeholder. A total below 1 gives the placeholder and then checks locally stored
        // trips, which may replace it. Otherwise it requests the monthly score, shows the trips
        // list and fills the four gauges from the vehicle's breakdown.
        if(user == null){
            return;
        }

        if(user.getStats() == null || user.getStats().getTrips() == null){
            setEmptyState(true, false);
            return;
        }

        if(user.getStats().getTrips().getTotal() < 1){
            setEmptyState(true, false);
            checkTripLocal(doUpdateVehicleData);
            return;
        }

        fetchSummariesMonthly(doUpdateVehicleData);

        setEmptyState(false, false);

        // With no drivemark or no breakdown, the gauges keep their previous values and no update
        // broadcast is sent.
        if(vehicleList.getDrivemark() == null){
            return;
        }

        DrivemarkBreakdown breakdown = vehicleList.getDrivemark().getBreakdown();

        if(breakdown == null){
            return;
        }

        // Breakdown values are truncated to int, so a braking value of 79.9 becomes 79 and gets
        // the bad indicator.
        setStats((int)breakdown.getHarshBrake(), tBraking, pBraking, doUpdateVehicleData);
        setStats((int)breakdown.getHarshAccelerate(), tAccelerating, pAccelerating, doUpdateVehicleData);
        setStats((int)breakdown.getSpeed(), tSpeeding, pSpeeding, doUpdateVehicleData);
        setStats((int)breakdown.getHarshCorner(), tCornering, pCornering, doUpdateVehicleData);

        // The VEHICLE_UPDATED broadcast is sent only after all four gauges have been set from a
        // complete breakdown.
        Intent intent = new Intent("alvirix.telematics.VEHICLE_UPDATED");
        activity.sendBroadcast(intent);
    }

    /**
     * Shows one category score on its label and circular gauge. The label text changes only for
     * values above 0, so a 0 keeps the previous text. The background uses the bad indicator below
     * 80 and the good one from 80 up, so 79 is bad and 80 is good. With doUpdateVehicleData set,
     * the gauge jumps straight to the value; otherwise it animates.
     */
    private void setStats(int breakdownStat, TextView tStat, CircularDrivingScore pStat, boolean doUpdateVehicleData){
        if(breakdownStat > 0){
            tStat.setText(String.valueOf(breakdownStat));
        }

        Drawable statBackground = (breakdownStat < 80) ? activity.getDrawable(R.drawable.score_indicator_bad) : activity.getDrawable(R.drawable.score_indicator_good);
        tStat.setBackground(statBackground);

        if(doUpdateVehicleData){
            pStat.setProgress(breakdownStat);
        }else {
            pStat.setProgressWithAnimation(breakdownStat);
        }
    }

    /**
     *
     * Update drivemark score according to current month
     *
     */

    private void fetchSummariesMonthly(boolean doUpdateVehicleData) {
        // Asks for the current month's summary, keyed by DateFormatter.toServerDateMonth of now.
        // Both cache and server results go to setScore, the server one only while the fragment is
        // attached.
        DateTime todayDate = new DateTime();

        SummariesMonthlyRepository repository = new SummariesMonthlyRepository();
        repository.getByMonth(DateFormatter.toServerDateMonth(todayDate), new RepositoryResponse<SummariesMonthly>() {
            @Override
            public void onCacheData(SummariesMonthly data) {
                setScore(data, doUpdateVehicleData);
            }

            @Override
            public void onServerData(SummariesMonthly data) {
                if (!isAdded()) return;
                setScore(data, doUpdateVehicleData);
            }

            @Override
            public void onFailure(Error error) {
                if (!isAdded()) return;
                Logger.e(TAG, "Failed to fetch monthly score: " + error.getMessageForLog());
                getStacker().showError(error.getMessage());
            }
        });
    }

    /**
     * A null summary or null score animates the main gauge to 0 and switches the header to the
     * monthly empty state. Otherwise the score is truncated to int, so 87.6 shows "87", and is set
     * with or without animation under the same flag as the gauges.
     */
    private void setScore(SummariesMonthly monthlyData, boolean doUpdateVehicleData){
        if(monthlyData == null || monthlyData.getScore() == null){
            this.pDrivemark.setProgressWithAnimation(0);
            setEmptyStateMonthly(true);
            return;
        }
        setEmptyStateMonthly(false);

        Double drivemarkScore = monthlyData.getScore();
        tScore.setText(String.valueOf(drivemarkScore.intValue()));

        if(doUpdateVehicleData){
            pDrivemark.setProgress(drivemarkScore.intValue());
        }else {
            pDrivemark.setProgressWithAnimation(drivemarkScore.intValue());
        }
    }

    /**
     *
     * Analyse trip data stored locally
     *
     */

    private void checkTripLocal(boolean doUpdateVehicleData){
        // Reached when the cached user's trip total is below 1. A null local list leaves the
        // current state in place, and an empty one re-applies the placeholder. Any stored trip
        // shows the content with every score at 100 and then requests the monthly score, whose
        // result can overwrite the main score.
        ArrayList<TravelsSummary> travels = TravelsSummariesDataSource.all();

        if(travels == null){
            return;
        }

        if(travels.size() < 1){
            setEmptyState(true, false);
            return;
        }

        setEmptyState(false, true);
        setStatsFilledState();
        fetchSummariesMonthly(doUpdateVehicleData);
    }

    /**
     *
     * Stats States
     *
     */

    private void setStatsEmptyState(){
        // Drops the four gauges to 0 with the bad indicator, but leaves their label texts as they
        // were.
        tBraking.setBackground(activity.getDrawable(R.drawable.score_indicator_bad));
        pBraking.setProgressWithAnimation(0);

        tAccelerating.setBackground(activity.getDrawable(R.drawable.score_indicator_bad));
        pAccelerating.setProgressWithAnimation(0);

        tSpeeding.setBackground(activity.getDrawable(R.drawable.score_indicator_bad));
        pSpeeding.setProgressWithAnimation(0);

        tCornering.setBackground(activity.getDrawable(R.drawable.score_indicator_bad));
        pCornering.setProgressWithAnimation(0);
    }

    private void setStatsFilledState(){
        // Sets the main score to 100 without animation and the four category gauges to 100 with
        // animation and good indicators.
        tScore.setText("100");
        pDrivemark.setProgress(100);

        tBraking.setText("100");
        tBraking.setBackground(activity.getDrawable(R.drawable.score_indicator_good));
        pBraking.setProgressWithAnimation(100);

        tAccelerating.setText("100");
        tAccelerating.setBackground(activity.getDrawable(R.drawable.score_indicator_good));
        pAccelerating.setProgressWithAnimation(100);

        tSpeeding.setText("100");
        tSpeeding.setBackground(activity.getDrawable(R.drawable.score_indicator_good));
        pSpeeding.setProgressWithAnimation(100);

        tCornering.setText("100");
        tCornering.setBackground(activity.getDrawable(R.drawable.score_indicator_good));
        pCornering.setProgressWithAnimation(100);
    }

    /**
     *
     * Page States
     *
     */

    public void setEmptyState(boolean isEmpty, boolean hasTripLocal){

        // With isEmpty true, hides the score and trips list, shows the top bar and the empty-score
        // and trips-left texts, then loads the placeholder tips and zeroed gauges. With isEmpty
        // false, it always shows the trips list and full tips, but switches the header to the
        // score view only when hasTripLocal is true. In the other case the header is left for
        // setEmptyStateMonthly to set.
        if(isEmpty){
            this.tTripsLeft.setVisibility(View.VISIBLE);
            this.tEmptyScore.setVisibility(View.VISIBLE);
            this.vTopBar.setVisibility(View.VISIBLE);
            this.tScore.setVisibility(View.INVISIBLE);
            this.tTracking.setVisibility(View.GONE);
            this.vBottomBar.setVisibility(View.GONE);
            this.lMyTrips.setVisibility(View.GONE);

            setTipsEmptyState();

            setStatsEmptyState();

        }else {
            if(hasTripLocal) {
                this.tTripsLeft.setVisibility(View.GONE);
                this.tEmptyScore.setVisibility(View.GONE);
                this.vTopBar.setVisibility(View.GONE);
                this.tScore.setVisibility(View.VISIBLE);
                this.tTracking.setVisibility(View.VISIBLE);
                this.vBottomBar.setVisibility(View.VISIBLE);
            }
            this.lMyTrips.setVisibility(View.VISIBLE);

            setTips();
        }
    }

    /**
     * Toggles only the score header between the top bar with two prompt texts and the score with
     * its tracking text and bottom bar. Unlike setEmptyState, it also rewrites the two prompt
     * texts, and it leaves the trips list and tips alone.
     */
    public void setEmptyStateMonthly(boolean isEmpty){
        if(isEmpty){
            this.tTripsLeft.setVisibility(View.VISIBLE);
            this.tTripsLeft.setText(getString(R.string.dashboard_monthly_make_1_trip));

            this.tEmptyScore.setVisibility(View.VISIBLE);
            this.tEmptyScore.setText(getString(R.string.dashboard_monthly_start_new_score));

            this.vTopBar.setVisibility(View.VISIBLE);
            this.tScore.setVisibility(View.INVISIBLE);
            this.tTracking.setVisibility(View.GONE);
            this.vBottomBar.setVisibility(View.GONE);
        }else {
            this.tTripsLeft.setVisibility(View.GONE);
            this.tEmptyScore.setVisibility(View.GONE);
            this.vTopBar.setVisibility(View.GONE);
            this.tScore.setVisibility(View.VISIBLE);
            this.tTracking.setVisibility(View.VISIBLE);
            this.vBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * My Trips
     *
     */

    public void setMyTrips(ArrayList<TravelsSummary> rawMyTrips){

        // Runs for both cached and server trip data, installing a new layout manager and adapter
        // on each call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rMyTrips.setLayoutManager(layoutManager);
        rMyTrips.setNestedScrollingEnabled(false);
        rMyTrips.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

        List<TravelsSummary> cutMyTrips = new ArrayList<>();

        // Keeps only the newest seven trips, so ten trips give indexes 3 to 9. With seven or more,
        // the result is a subList view of the input; fewer are copied into the new list.
        if(rawMyTrips.size() > 0){
            if(rawMyTrips.size() >= 7){
                cutMyTrips = rawMyTrips.subList(rawMyTrips.size() - 7, rawMyTrips.size());
            }else {
                cutMyTrips.addAll(rawMyTrips);
            }
        }

        // Pads with new TravelsSummary objects so the row always has exactly seven slots; three
        // trips get four padding entries.
        while(cutMyTrips.size() < 7){
            cutMyTrips.add(new TravelsSummary());
        }

        MyTripsAdapter myTripsAdapter = new MyTripsAdapter(cutMyTrips, activity);
        rMyTrips.setAdapter(myTripsAdapter);
        rMyTrips.scrollToPosition(rawMyTrips.size() - 1);

        // Counts the run of scores of 80 or more that ends at the newest slot. Entries with a null
        // score neither add to nor reset the count. For scores 90, 60, 85, 88, 95, 81, 99, the 60
        // resets the count, leaving 5.
        int streakTrips = 0;
        for(TravelsSummary trips: cutMyTrips){
            if(trips.getScore() != null && trips.getScore().intValue() >= 80){
                streakTrips = streakTrips + 1;
            }else if(trips.getScore() != null && trips.getScore().intValue() < 80){
                streakTrips = 0;
            }
        }

        // For 0 and 1, a message is set but the label stays hidden. Counts 2 to 5 use the
        // formatted count text, 6 uses the almost-complete text and 7 the full-streak text.
        switch (streakTrips){
            case 0:
                tSafeTrips.setText(R.string.safe_trips_no_safe_trips);
                tSafeTrips.setVisibility(View.GONE);
                break;

            case 1:
                tSafeTrips.setText(R.string.safe_trips_have_one_safe_trips);
                tSafeTrips.setVisibility(View.GONE);
                break;

            case 6:
                tSafeTrips.setText(getString(R.string.safe_trips_almost_safe_trips, streakTrips));
                tSafeTrips.setVisibility(View.VISIBLE);
                break;

            case 7:
                tSafeTrips.setText(R.string.safe_trips_full_safe_trips);
                tSafeTrips.setVisibility(View.VISIBLE);
                break;

            default:
                tSafeTrips.setText(getString(R.string.safe_trips_have_safe_trips, streakTrips));
                tSafeTrips.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     *
     * Stories
     *
     */

    private void setStoriesRecyclerView(){
        // Same horizontal, start-snapping, paging-slop setup as the tips list.
        GravitySnapHelper startSnapHelper = new GravitySnapHelper(Gravity.START);
        startSnapHelper.attachToRecyclerView(rStories);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rStories.setLayoutManager(layoutManager);
        rStories.setNestedScrollingEnabled(false);
        rStories.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
    }

    /**
     * Installs a new StoryAdapter on creation and again on every resume, and skips this while
     * rStories is unbound.
     */
    private void setStories(){
        StoryAdapter storyAdapter = new StoryAdapter(activity);
        if(rStories != null){
            rStories.setAdapter(storyAdapter);
        }
    }

    /**
     *
     * Manual and Auto Toggle
     *
     */

    private void setTrackToogle() {
        // Shows BeaconSDK.config.autoStart in the UI without animation, then wires the checkbox so
        // a change turns auto start on or off in BeaconSDK and plays the animated switch. This
        // runs on every resume, so the checkbox listener is replaced each time.
        if(tToggleAuto != null) {
            if (BeaconSDK.config.autoStart) {
                auto(false);
            } else {
                manual(false);
            }
        }

        if(trackEnableToggle != null) {
            trackEnableToggle.setChecked(BeaconSDK.config.autoStart);
            trackEnableToggle.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    BeaconSDK.enableAutoStart(activity);
                   auto(true);
                } else {
                    BeaconSDK.disableAutoStart(activity);
                    manual(true);
                }
            });
        }
    }

    /**
     * Auto mode shows the auto label, hides the manual label while keeping its space, slides the
     * manual controls out and sets the auto tip text. With animate set, the tips banner plays once
     * the slide ends.
     */
    private void auto(boolean animate) {
        this.tToggleAuto.setVisibility(View.VISIBLE);
        this.tToggleManual.setVisibility(View.INVISIBLE);
        this.animateButtonOut(animate);
        this.tTips.setText(R.string.scoring_tips_auto);
    }

    /**
     * Manual mode removes the auto label from layout, shows the manual label, slides the manual
     * controls in and sets the start-trip tip text.
     */
    private void manual(boolean animate) {
        this.tToggleAuto.setVisibility(View.GONE);
        this.tToggleManual.setVisibility(View.VISIBLE);
        this.animateButtonIn(animate);
        this.tTips.setText(R.string.scoring_tips_start);
    }

    /**
     * Loads the user record for the signed-in Firebase uid and compares its first vehicle's id
     * with vehicleId; a mismatch logs out. A user with no vehicles is ignored, cached data is
     * ignored, and failures are only logged.
     */
    private void checkVehicleId(int vehicleId, boolean doUpdateVehicleData){
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        UserRepository userRepository = new UserRepository();

        userRepository.get(currentUser.getUid(), new RepositoryResponse<User>() {
            @Override
            public void onServerData(User data) {
                if(data.getVehicles().size() == 0){
                    return;
                }

                // The first vehicle entry is cast to DrivemarkVehicle to read its id.
                DrivemarkVehicle vehicle = (DrivemarkVehicle) data.getVehicles().get(0);

                if(vehicle.getVehicleId() != vehicleId){
                    getStacker().doLogout();
                }
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load user: " + error.getMessageForLog());
            }

            @Override
            public void onCacheData(User data) {

            }
        });
    }

    /**
     *
     * Web Views
     *
     */

    @OnClick(R.id.lLevel)
    void onLevelClick(){
        // Both web view handlers open WebViewActivity and differ only in the webviewType extra,
        // "level" here and "rebate" below.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webviewType", "level");
        startActivity(intent);
    }

    @OnClick(R.id.lRebates)
    void onRebateClick(){
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webviewType", "rebate");
        startActivity(intent);
    }

    /**
     *
     * Button Triggers
     *
     */

    @OnClick(R.id.bManualTracking)
    void OnManualStart(){
        // Swaps to the end button and shows the tips banner with the end-trip hint before starting
        // a manual trip in BeaconSDK.
        bManualTracking.setVisibility(View.GONE);
        bEndTracking.setVisibility(View.VISIBLE);
        animateTipsIn(0);
        tTips.setText(R.string.scoring_tips_end);
        BeaconSDK.manualStart(activity);
    }

    @OnClick(R.id.bEndTracking)
    void OnManualEnd(){
        // Restores the start button and stops the manual trip; no banner is shown here.
        bManualTracking.setVisibility(View.VISIBLE);
        bEndTracking.setVisibility(View.GONE);
        BeaconSDK.manualStop(activity);
    }

    @OnClick(R.id.lToggle)
    void OnToggleClick() {
        // Flips the checkbox when its surrounding row is tapped. The checked-change listener from
        // setTrackToogle then performs the mode switch.
        if(trackEnableToggle != null) {
            if (trackEnableToggle.isChecked()) {
                trackEnableToggle.setChecked(false);
            } else {
                trackEnableToggle.setChecked(true);
            }
        }
    }

    @Override
    public void onResume() {
        // The user is reloaded from local storage by Firebase uid, which requires a signed-in
        // Firebase user. fetchData(true) then updates the gauges and score without animation.
        super.onResume();
        BeaconSDK.registerListener(activity, this);

        this.user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());

        updateUI();

        setTrackToogle();

        fetchData(true);

        setStories();

        setLevel();
    }

    @Override
    public void onPause() {
        // Removes the listener registered in onResume, so tracking events stop reaching the
        // fragment while it is paused.
        super.onPause();
        BeaconSDK.removeListener(activity, this);
    }

    @OnClick(R.id.lStreakHistory)
    void OnStreakHistoryClick(){
        this.viewPager.setCurrentItem(1);
        TripsStatsFragment.viewAllTrips();
    }

    @OnClick(R.id.lFriends)
    void OnViewFriendsClick(){
        this.viewPager.setCurrentItem(2);
        CommunityFragment.viewFriends();
    }

    @OnClick(R.id.bStartTrack)
    void OnClickStartTrack(){
        // The button text doubles as the tracking state. updateUI sets it to start_track when
        // idle, so a match starts tracking and any other text stops it.
        if(bStartTrack.getText().equals(getString(R.string.start_track))){
            BeaconSDK.startTracking(activity);
        } else {
            BeaconSDK.stopTracking(activity);
        }
    }

    /**
     *
     * Animate
     *
     */

    private void animateUI(){
        // Staggered entrance. The score background fades in and the score block slides up at once,
        // the stats follow after 200 ms, the tips heading fades and slides after 400 ms, and the
        // tips list slides in after 500 ms. AnimationSet(false) lets the two heading animations
        // keep their own interpolators.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        fadeInAnimation.setDuration(300);
        this.lBackgroundScore.startAnimation(fadeInAnimation);

        Animation slideUpScore = AnimationUtils.loadAnimation(activity, R.anim.move_up);
        slideUpScore.setDuration(300);
        this.lDrivemarkScore.startAnimation(slideUpScore);

        Animation slideUpStats = AnimationUtils.loadAnimation(activity, R.anim.move_up);
        slideUpStats.setStartOffset(200);
        slideUpStats.setDuration(300);
        this.lStats.startAnimation(slideUpStats);

        Animation fadeInTipsText = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        fadeInTipsText.setStartOffset(400);
        fadeInTipsText.setDuration(300);

        Animation slideUpTipsText = AnimationUtils.loadAnimation(activity, R.anim.move_up);
        slideUpTipsText.setStartOffset(400);
        slideUpTipsText.setDuration(300);

        AnimationSet tipsAnimationSet = new AnimationSet(false);
        tipsAnimationSet.addAnimation(fadeInTipsText);
        tipsAnimationSet.addAnimation(slideUpTipsText);
        this.lTipsText.startAnimation(tipsAnimationSet);

        Animation animationSlideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
        animationSlideIn.setStartOffset(500);
        animationSlideIn.setDuration(300);

        Animation rightScrollAnimation = AnimationUtils.loadAnimation(activity, R.anim.move_right);
        rightScrollAnimation.setDuration(100);
        Animation leftScrollAnimation = AnimationUtils.loadAnimation(activity, R.anim.move_left);
        leftScrollAnimation.setDuration(100);

        // Chained listeners move the list right and then left, 100 ms each, once the slide-in
        // ends.
        this.rTips.startAnimation(animationSlideIn);
        animationSlideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rTips.startAnimation(rightScrollAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rightScrollAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rTips.startAnimation(leftScrollAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Plays the radar pulse: a 1500 ms scale with a fade-out that starts at 500 ms and lasts 1000
     * ms, so both end together. Fill before and after hold the first and last frames. The end
     * listener restarts the same set until isStop is true and then hides the radar, and an
     * exception while loading the animations is only printed.
     */
    private void animateTracking(){
        try {
            Animation alphaAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
            alphaAnim.setDuration(1000);
            alphaAnim.setStartOffset(500);

            Animation scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.scale);
            scaleAnim.setDuration(1500);

            animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnim);
            animationSet.addAnimation(alphaAnim);
            animationSet.setFillAfter(true);
            animationSet.setFillBefore(true);

            iRadar.startAnimation(animationSet);
            iRadar.setVisibility(View.VISIBLE);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(isStop) {
                        iRadar.setVisibility(View.GONE);
                    }else{
                        iRadar.startAnimation(animationSet);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Syncs the controls with BeaconSDK.isCurrentlyTracking(). While tracking, it sets the stop
     * and currently-tracking texts, starts the radar loop and clears isStop, and in manual mode it
     * also shows the end button. Otherwise it sets the start and my-score texts and sets isStop,
     * so a running radar loop hides itself at its next cycle end.
     */
    private void updateUI() {
        if (BeaconSDK.isCurrentlyTracking()) {
            if (bStartTrack != null) {
                bStartTrack.setText(R.string.stop_tracking);
            }
            if (tTracking != null) {
                tTracking.setText(R.string.currently_tracking);
            }
            animateTracking();
            isStop = false;

            if (!BeaconSDK.config.autoStart) {
                if (bManualTracking != null) {
                    bManualTracking.setVisibility(View.GONE);
                }
                if (bEndTracking != null) {
                    bEndTracking.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (bStartTrack != null) {
                bStartTrack.setText(R.string.start_track);
            }
            if (tTracking != null) {
                tTracking.setText(R.string.my_score);
            }
            isStop = true;
        }
    }

    /**
     * Shows the tips banner with a fade and slide up after delay ms. When that animation ends,
     * animateTipsOut is scheduled 1700 ms later, so the banner stays fully shown for about 1.7 s.
     */
    private void animateTipsIn(int delay){
        lTips.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_slide_up);
        fadeInAnimation.setStartOffset(delay);
        lTips.startAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lTips.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> animateTipsOut(), 1700);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fades and slides the banner down and sets it GONE only when the animation ends, so it stays
     * drawn during the animation.
     */
    final void animateTipsOut(){
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_slide_down);
        lTips.startAnimation(fadeOutAnimation);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lTips.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Makes the manual controls visible before animating them in. With animate set, the tips
     * banner follows 50 ms after the slide-in ends.
     */
    private void animateButtonIn(final boolean animate){
        lManual.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_slide_up);
        lManual.startAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lManual.setVisibility(View.VISIBLE);
                if (animate) {
                    animateTipsIn(50);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides the manual controls after they slide out and resets them to the start-button state, so
     * the next switch to manual shows start rather than end. With animate set, the tips banner
     * follows at once.
     */
    private void animateButtonOut(final boolean animate){
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_slide_down);
        lManual.startAnimation(fadeOutAnimation);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lManual.setVisibility(View.GONE);

                bManualTracking.setVisibility(View.VISIBLE);
                bEndTracking.setVisibility(View.GONE);
                if (animate) {
                    animateTipsIn(0);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     *
     * Tracking Listener
     *
     */

    @Override
    public void onStartTracking() {
        // Tracking start only refreshes the controls and starts the radar loop; per-position
        // updates in onTracking are ignored.
        updateUI();
    }

    @Override
    public void onTracking(PositionModel position, PositionModel lastPosition) {
    }

    @Override
    public void onEndTracking() {
        // A completed trip refreshes the controls and shows the tips banner with the save hint. An
        // invalid trip end below refreshes the controls without the banner.
        updateUI();

        animateTipsIn(0);
        tTips.setText(R.string.scoring_tips_save);
    }

    @Override
    public void onEndTrackInvalid() {
        updateUI();
    }
}
