/*
 * Builds a driving summary screen. onCreateView binds views, reads the current vehicle and
 * signed-in user, and fills the headline totals from the user's stats, or from locally stored trip
 * summaries when those stats report no trips. Each onResume reloads travel summaries for the date
 * window taken from a TripsFragment; cached and server replies both feed the highlight cards, the
 * best-route panel and the day-streak grid. onResume also fills the driving-behaviour breakdown,
 * the date caption and four rows for earlier windows. setEmptyState switches between the empty and
 * filled layouts, and static members let other code refresh the avatar or page the trips
 * ViewPager.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import alvirix.telematics.Adapters.MyTripsAdapter;
import alvirix.telematics.Adapters.StreakAdapter;
import alvirix.telematics.Adapters.TripsBestRoutesAdapter;
import alvirix.telematics.Adapters.TripsHighlightAdapter;
import alvirix.telematics.Adapters.TripsStatsAdapter;
import alvirix.telematics.Adapters.TripsStreakPerformanceAdapter;
import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsSummariesDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.StreakPerformance;
import alvirix.telematics.Drivemark.Model.Drivemak.TripStats;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.DrivemarkBreakdown;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelsSummaryRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.AddressResolver;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.PhotoUtils;
import alvirix.telematics.utils.StatsFormatter;

import org.joda.time.DateTime;

/**
 * Extends StackFragment, whose getStacker() supplies the application object that is cast to
 * AppPreferences for preferences, the repository and address lookups.
 */
public class TripsStatsFragment extends StackFragment {
  private static final String TAG = "TripsStatsFragment";
  private TripsFragment tripsFragment;
  /**
   * False once onResume finishes and true after onPause.
   */
  public boolean isPaused = false;
  private AppPreferences pref;
  private MainActivity activity;
  /**
   * The current vehicle, read once in onCreateView and used only by setStreakPerformance;
   * fetchTripsData and setTripStats look the vehicle up again on each call.
   */
  private DrivemarkVehicle vehicle;
  /**
   * Static so the static viewAllTrips can reach it. Each onCreateView reassigns it from the host
   * activity's vTrips view, so it refers to the most recently created instance.
   */
  private static ViewPager viewPager;

  @BindView(R.id.rStats) RecyclerView rStats;
  @BindView(R.id.rTripsHighlight) RecyclerView rTripsHighlight;
  @BindView(R.id.rSafeTrips) RecyclerView rSafeTrips;
  @BindView(R.id.rBestRoutes) RecyclerView rBestRoutes;
  @BindView(R.id.rStreakPerformance) RecyclerView rStreakPerformance;

  @BindView(R.id.tTotalSafeTrips) TextView tTotalSafeTrips;
  @BindView(R.id.tTotalTrips) TextView tTotalTrips;
  @BindView(R.id.tDistance) TextView tDistance;
  @BindView(R.id.tDuration) TextView tDuration;
  @BindView(R.id.tSafeTrips) TextView tSafeTrips;
  @BindView(R.id.tSafeTripsDescription) TextView tSafeTripsDescription;

  @BindView(R.id.tStartAddress) TextView tStartAddress;
  @BindView(R.id.tEndAddress) TextView tEndAddress;
  @BindView(R.id.tScore) TextView tScore;
  @BindView(R.id.tBestDistance) TextView tBestDistance;
  @BindView(R.id.tBestDuration) TextView tBestDuration;
  @BindView(R.id.vBottomBar) View vBottomBar;
  @BindView(R.id.vBottomBarBestRoutes) View vBottomBarBestRoutes;
  @BindView(R.id.lEmpty) LinearLayout lEmpty;
    @BindView(R.id.lBestRoutes)
    LinearLayout lBestRoutes;

  /**
   * Not bound by ButterKnife but looked up by hand in onCreateView, and static so that updatePhoto
   * can draw into it without an instance; it stays null until a view has been created.
   */
  public static ImageView ivAvatar;
    @BindView(R.id.rStreak) RecyclerView rStreak;
    @BindView(R.id.lEmptyStreak) LinearLayout lEmptyStreak;
    @BindView(R.id.lFilledStreak) LinearLayout lFilledStreak;
    @BindView(R.id.tStreakTitle) TextView tStreakTitle;
    @BindView(R.id.tDate) TextView tDate;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment.
    View view = inflater.inflate(R.layout.fragment_trips_stats, container, false);
    // Binding must come before initUI, because initUI and everything it calls write to the bound
    // fields.
    ButterKnife.bind(this, view);
    activity = (MainActivity) getActivity();
    viewPager = (ViewPager) getActivity().findViewById(R.id.vTrips);
    ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
    // A new TripsFragment supplies the yyyy-MM-dd start and end strings read by fetchTripsData,
    // setWeeklyDate and setPreviousStreak.
    tripsFragment = new TripsFragment();
    pref = (AppPreferences) getStacker().getApplication();
    // May be null when no vehicle is selected; setStreakPerformance checks for that before it
    // builds its adapter.
    vehicle = DrivemarkVehicleDataSource.getCurrent();
    // Runs last, because it needs activity for its layout managers and photo loading.
    initUI();
    return view;
  }

  private void initUI() {
      // The snap helper settles a horizontal fling with a card flush to the start edge, and the
      // paging touch slop requires a longer drag before the list starts scrolling.
      GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START); //snap to start
      snapHelper.attachToRecyclerView(rTripsHighlight);

      LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
      rTripsHighlight.setLayoutManager(horizontalLayoutManager);
      // Nested scrolling is turned off, so a drag on this horizontal strip is not passed on to an
      // enclosing scrolling parent.
      rTripsHighlight.setNestedScrollingEnabled(false);
      rTripsHighlight.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

      GravitySnapHelper statsSnapHelper = new GravitySnapHelper(Gravity.START);
      statsSnapHelper.attachToRecyclerView(rStats);

      LinearLayoutManager statsLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
      rStats.setLayoutManager(statsLayoutManager);
      rStats.setNestedScrollingEnabled(false);
      rStats.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

      //User Details
      User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());

      // The user is looked up by the signed-in Firebase user's id. The rounded avatar is drawn
      // only when a full-size photo URL exists; otherwise the layout's default image stays.
      if (user.getPhoto() != null && user.getPhoto().getFull() != null) {
        PhotoUtils.setRoundedPhotoToView(activity, user.getPhoto().getFull(), ivAvatar);
      }

      // There are three branches. Missing trip stats show the empty layout and stop. A total below
      // 1 shows the empty layout, then checkTripLocal may switch to the filled one; for example, a
      // total of 0 with 3 local summaries shows 3 trips. Any other total fills the layout from the
      // server stats.
      if (user.getStats() == null || user.getStats().getTrips() == null) {
          setEmptyState(true);
        return;
      }else if(user.getStats().getTrips().getTotal() < 1){
        setEmptyState(true);
          // No trips in the user stats, fall back to the locally stored summaries
          checkTripLocal(user);
      }else{
          setEmptyState(false);
          setStats(user.getStats().getTrips().getSafe(), user.getStats().getTrips().getTotal(),
                  user.getStats().getDistance(), user.getStats().getDuration());
      }
  }

  /**
   * Distance goes through StatsFormatter.getDistance with " km" appended, and duration is
   * formatted in hours. Each text also gets the title colour, replacing the colour the layout gave
   * it.
   */
  private void setStats(int totalSafeTrips, int totalTrips, int distance, int duration){
      //User Stats
      tTotalSafeTrips.setText(String.valueOf(totalSafeTrips));
      tTotalSafeTrips.setTextColor(getResources().getColor(R.color.text_color_title));

      tTotalTrips.setText(String.valueOf(totalTrips));
      tTotalTrips.setTextColor(getResources().getColor(R.color.text_color_title));
      tDistance.setText(StatsFormatter.getDistance(distance) + " km");
      tDistance.setTextColor(getResources().getColor(R.color.text_color_title));
      tDuration.setText(StatsFormatter.getDurationInHours(activity, duration));
      tDuration.setTextColor(getResources().getColor(R.color.text_color_title));
  }

  /**
   * Adds up distance and duration over every local summary and uses the summary count as the trip
   * total, while the safe-trip count still comes from the user stats. For example, summaries of
   * 1200 and 800 distance with 600 and 900 duration give 2 trips, 2000 distance and 1500 duration.
   * A null list leaves the empty state that the caller set.
   */
  private void checkTripLocal(User user){
      ArrayList<TravelsSummary> localTravelSummaries = TravelsSummariesDataSource.all();
      int localDistance = 0;
      int localDuration = 0;
      if(localTravelSummaries != null){
          if (localTravelSummaries.size() >= 1){
              for(TravelsSummary t: localTravelSummaries){
                      localDistance = localDistance + t.getDistance();
                      localDuration = localDuration + t.getDuration();

              }
              setEmptyState(false);
              // user.getStats().getTrips() is non-null here, because initUI only calls this method
              // from the branch that has already checked it.
              setStats(user.getStats().getTrips().getSafe(), localTravelSummaries.size(), localDistance, localDuration);

          }else{
              setEmptyState(true);
          }
      }
  }

  private void fetchTripsData() {
    DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();

    // Without a current vehicle nothing is requested, and the lists keep whatever adapters they
    // already have.
    if (vehicle == null) return;

      // The request starts one day before the window start. Both callbacks filter that extra day
      // back out before building the streak.
      DateTime startDate = DateFormatter.parse(tripsFragment.getStartDate(), "yyyy-MM-dd");

    // A new repository is built for each fetch. The start is sent one day early in server form,
    // and the end string is passed exactly as TripsFragment returns it. Both the cache callback
    // and the server callback may fire for one request.
    new TravelsSummaryRepository((AppPreferences) getStacker().getApplication()).getByDuration(
            vehicle.getVehicleId(),
            DateFormatter.toServerDate(startDate.minusDays(1)),
            tripsFragment.getEndDate(), new RepositoryResponse<ArrayList<TravelsSummary>>() {
              // An empty cache hides the best-routes panel. The highlight and best-route setters
              // return early on an empty list, so only the streak is rebuilt, and it shows the
              // empty placeholder.
              @Override public void onCacheData(ArrayList<TravelsSummary> data) {
                  if(data.size() <= 0){
                      lBestRoutes.setVisibility(View.GONE);
                  }
                  setTripsHighlight(data);
                  setBestRoutes(data);
                  setStreak(withoutExtraDay(data, startDate));
              }

              @Override public void onServerData(ArrayList<TravelsSummary> data) {
                // Server responses can arrive after the fragment is detached. Touching views then
                // would fail, so they are skipped. Server data drops the extra day before the
                // streak, as cached data does.
                if (!isAdded()) return;

                // Server data can only make the panel visible. An empty server reply leaves
                // whatever visibility the cache reply or setEmptyState set.
                if(data.size() > 0){
                    lBestRoutes.setVisibility(View.VISIBLE);
                }
                setTripsHighlight(data);
                setBestRoutes(data);
                setStreak(withoutExtraDay(data, startDate));
              }

              // A failure is only logged; the views keep the cached or earlier content.
              @Override public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to fetch Travel Summary List: "+error.getMessageForLog());
              }
            });
  }

  //Leave out the extra day fetched before the start date
  private static ArrayList<TravelsSummary> withoutExtraDay(ArrayList<TravelsSummary> data, DateTime startDate) {
      // Each summary's date is parsed and reformatted as yyyy-MM-dd, then compared with the string
      // toServerDate gives for the day before the start. A match needs both strings in the same
      // form. Every other entry is kept in its original order, and all entries from that day are
      // dropped.
      ArrayList<TravelsSummary> travelsSummaryArrayList = new ArrayList<>();
      for(int i = 0 ; i < data.size(); i++){
          String data_date = DateFormatter.format(DateFormatter.parse(data.get(i).getDate(), "yyyy-MM-dd"), "yyyy-MM-dd");
          String true_startDate = DateFormatter.toServerDate(startDate.minusDays(1));
          if(!data_date.equals(true_startDate))
          {
              travelsSummaryArrayList.add(data.get(i));
          }
      }
      return travelsSummaryArrayList;
  }

  /**
   * Builds four fixed categories in a fixed order from the vehicle's breakdown. For example, a
   * harsh-brake value of 87.9 is shown as 87.
   */
  private void setTripStats(){
      DrivemarkVehicle drivemarkVehicle = DrivemarkVehicleDataSource.getCurrent();

      // A missing vehicle, drivemark or breakdown returns early. The breakdown values are cut
      // to int.
      if(drivemarkVehicle == null || drivemarkVehicle.getDrivemark() == null) return;

      DrivemarkBreakdown breakdown = drivemarkVehicle.getDrivemark().getBreakdown();

      if(breakdown == null) return;

      List<TripStats> tripStatsList = new ArrayList<TripStats>();
      tripStatsList.add(new TripStats("speed", (int) breakdown.getSpeed()));
      tripStatsList.add(new TripStats("harsh-brake", (int) breakdown.getHarshBrake()));
      tripStatsList.add(new TripStats("harsh-corner", (int) breakdown.getHarshCorner()));
      tripStatsList.add(new TripStats("harsh-accelerate", (int) breakdown.getHarshAccelerate()));

      // Each call replaces the adapter on rStats, so repeated resumes rebuild the cards from the
      // latest breakdown.
      TripsStatsAdapter tripsStatsAdapter = new TripsStatsAdapter(tripStatsList, activity,"drivemark");
      rStats.setAdapter(tripsStatsAdapter);
  }

  /**
   * Works on a copy because the caller passes the same list on to setBestRoutes and setStreak,
   * which need its original order.
   */
  private void setTripsHighlight(ArrayList<TravelsSummary> data) {
    if(data == null || data.size() <= 0) return;

    List<TravelsSummary> summaryList = new ArrayList(data);

    ArrayList<TravelsSummary> canHide = new ArrayList<TravelsSummary>();

    // Both sorts are ascending, so the last element is taken each time: the highest score, then
    // the longest distance. For example, scores 70, 90, 85 with distances 5, 3, 9 give the
    // 90-score trip and then the 9-distance trip. The same summary can appear twice, and among
    // ties the later one in the list wins.
    Collections.sort(summaryList, (TravelsSummary o1, TravelsSummary o2)-> o1.getScore().compareTo(o2.getScore()));
    canHide.add(summaryList.get(summaryList.size()-1));

    // getDistance returns a primitive, so it is boxed to Integer to use compareTo.
    Collections.sort(summaryList, (TravelsSummary o1, TravelsSummary o2)-> ((Integer) o1.getDistance()).compareTo(o2.getDistance()));

    canHide.add(summaryList.get(summaryList.size()-1));
    TripsHighlightAdapter tripsHighlightAdapter = new TripsHighlightAdapter(canHide, this);
    rTripsHighlight.setAdapter(tripsHighlightAdapter);
  }

    /**
     * The seven-column grid lays the streak out in week rows. At most the last 21 entries are
     * kept: 25 entries keep entries 4 to 24. A list shorter than 7 is padded with blank summaries
     * to fill one row, so 3 entries plus 4 blanks make 7, while 10 entries stay 10.
     */
    public void setStreak(ArrayList<TravelsSummary> data) {
        rStreak.setLayoutManager(new GridLayoutManager(activity, 7));
        rStreak.setNestedScrollingEnabled(false);
        rStreak.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

        List<TravelsSummary> realTravelSummary = new ArrayList<>();

        if(data.size() > 0){
            lFilledStreak.setVisibility(View.VISIBLE);
            lEmptyStreak.setVisibility(View.GONE);
               if(data.size() >= 21){
                // subList returns a view of data, but it always holds 21 entries, so the padding
                // loop below never adds to it and data is not changed.
                realTravelSummary = data.subList(data.size() - 21, data.size());
               }else{
                   realTravelSummary.addAll(data);
               }
        }else{
            // An empty list shows the empty title and the placeholder row, and it still gets seven
            // blank cells below.
            tStreakTitle.setText(R.string.trip_safe_trip_week_empty);
            setEmptyStreak();
        }

        while (realTravelSummary.size() < 7){
            realTravelSummary.add(new TravelsSummary());
        }

        StreakAdapter streakAdapter = new StreakAdapter(realTravelSummary, activity);
        rStreak.setAdapter(streakAdapter);
    }

    /**
     * Shows the empty streak layout and fills rSafeTrips with seven blank summaries, so the
     * placeholder row always shows a full week. The layout manager is replaced on each call.
     */
    public void setEmptyStreak() {
            lFilledStreak.setVisibility(View.GONE);
            lEmptyStreak.setVisibility(View.VISIBLE);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rSafeTrips.setLayoutManager(horizontalLayoutManager);
        rSafeTrips.setNestedScrollingEnabled(false);
        rSafeTrips.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);



        List<TravelsSummary> travelsSummaryList = new ArrayList<>();
        while (travelsSummaryList.size() < 7) {
            travelsSummaryList.add(new TravelsSummary());
        }

        MyTripsAdapter myTripsAdapter = new MyTripsAdapter(travelsSummaryList, activity);
        rSafeTrips.setAdapter(myTripsAdapter);
    }



    /**
     * The caption has the form "start day month - end day month year"; only the end part includes
     * the year, and each part uses the default month name.
     */
    private void setWeeklyDate(){
      String true_date_startDate =  DateFormatter.format(DateFormatter.parse(tripsFragment.getStartDate(), "yyyy-MM-dd"), "d MMMM");
      String true_date_endDate = DateFormatter.format(DateFormatter.parse(tripsFragment.getEndDate(), "yyyy-MM-dd"), "d MMMM yyyy");
        tDate.setText(true_date_startDate + " - " + true_date_endDate);
    }

  /**
   * Sorting ascending by score and then reversing gives descending order, with tied entries ending
   * up in reverse of their input order. The top entry fills the header, and the next two at most
   * go to the list. For example, scores 60, 95, 80, 70 give 95 in the header and then 80 and 70.
   */
  private void setBestRoutes(ArrayList<TravelsSummary> data) {
    if(data == null || data.size() == 0) return;

    List<TravelsSummary> summaryList = new ArrayList<>(data);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    rBestRoutes.setLayoutManager(linearLayoutManager);

    Collections.sort(summaryList, (TravelsSummary o1, TravelsSummary o2)-> o1.getScore().compareTo(o2.getScore()));
    Collections.reverse(summaryList);

    TravelsSummary summary = summaryList.get(0);
    summaryList.remove(0);

    tScore.setText(String.valueOf(summary.getScore()));

    // An address is requested only for an end that has coordinates, and the callback writes the
    // text. An end without coordinates keeps the text from the previous call.
    if(summary.getStart() != null && summary.getStart().getLatitude() != null){
      AddressResolver.resolve(pref, summary.getStart().getLatitude(), summary.getStart().getLongitude(), false, (address)->{
        tStartAddress.setText(address);
      });
    }

    if(summary.getEnd() != null && summary.getEnd().getLatitude() != null){
      AddressResolver.resolve(pref, summary.getEnd().getLatitude(), summary.getEnd().getLongitude(), false, (address)->{
        tEndAddress.setText(address);
      });
    }

    tBestDistance.setText(StatsFormatter.getDistance(summary.getDistance()) + " km");
    tBestDuration.setText(StatsFormatter.getDuration(activity, summary.getDuration()));

    ArrayList<TravelsSummary> bestRoute = new ArrayList<>();

    if(summaryList.size() < 2){
      bestRoute.addAll(summaryList);
    }else{
      bestRoute.addAll(summaryList.subList(0, 2));
    }

    TripsBestRoutesAdapter tripsBestRoutesAdapter = new TripsBestRoutesAdapter(bestRoute, this);
    rBestRoutes.setAdapter(tripsBestRoutesAdapter);
    // With a single summary the list is empty, so its bottom bar is hidden.
    if(summaryList.size() == 0){
      vBottomBarBestRoutes.setVisibility(View.GONE);
    }
  }



  /**
   * Builds rows for the windows shifted back by 7, 14, 21 and 28 days. The layout manager is set
   * even when there is no vehicle; in that case the rows are built and then dropped, and
   * rStreakPerformance keeps its old adapter.
   */
  private void setStreakPerformance(){
      LinearLayoutManager streakPerfomanceAdapter = new LinearLayoutManager(activity);
      rStreakPerformance.setLayoutManager(streakPerfomanceAdapter);
      rStreakPerformance.setNestedScrollingEnabled(false);

      List<StreakPerformance> streakPerformances = new ArrayList<>();
      streakPerformances.add(setPreviousStreak(7));
      streakPerformances.add(setPreviousStreak(14));
      streakPerformances.add(setPreviousStreak(21));
      streakPerformances.add(setPreviousStreak(28));

      if (vehicle == null) return;

      TripsStreakPerformanceAdapter tripsStreakPerformanceAdapter = new TripsStreakPerformanceAdapter(streakPerformances, this, vehicle.getVehicleId() );
      rStreakPerformance.setAdapter(tripsStreakPerformanceAdapter);
  }

  /**
   * Both ends are moved back by the same number of days, so the window keeps its length. For
   * example, a week moved back by 14 gives the week that ends two weeks earlier.
   */
  private StreakPerformance setPreviousStreak(int day){
      DateTime startDate = DateFormatter.parse(tripsFragment.getStartDate(), "yyyy-MM-dd");
      DateTime sevenDaysAgo = startDate.minusDays(day);

      DateTime endDate = DateFormatter.parse(tripsFragment.getEndDate(), "yyyy-MM-dd");
      DateTime sevenDaysAgoEndDate = endDate.minusDays(day);

      return new StreakPerformance(sevenDaysAgo, sevenDaysAgoEndDate);
  }

  /**
   * The streak layouts are switched here too, so a later setStreak or setEmptyStreak call can
   * override them. A non-empty state shows lBestRoutes before any summaries arrive; the fetch
   * callbacks may then hide it.
   */
  private void setEmptyState(boolean isEmpty){
    //True shows the empty layout, false shows the stats
    if(isEmpty) {
      vBottomBar.setVisibility(View.VISIBLE);
      lEmpty.setVisibility(View.VISIBLE);
      rTripsHighlight.setVisibility(View.GONE);
      rStats.setVisibility(View.GONE);
      lBestRoutes.setVisibility(View.GONE);
      lFilledStreak.setVisibility(View.GONE);
      lEmptyStreak.setVisibility(View.VISIBLE);
    }else{
        vBottomBar.setVisibility(View.GONE);
        lEmpty.setVisibility(View.GONE);
        rTripsHighlight.setVisibility(View.VISIBLE);
        rStats.setVisibility(View.VISIBLE);
        lBestRoutes.setVisibility(View.VISIBLE);
        lFilledStreak.setVisibility(View.VISIBLE);
        lEmptyStreak.setVisibility(View.GONE);
    }
  }

  /**
   * Moves the trips pager to page 1, the same page viewAllTrips opens.
   */
  @OnClick(R.id.lStreakHistory)
  void OnStreakHistoryClick() {
      viewPager.setCurrentItem(1);
  }

  /**
   * Static, so it can be called without an instance. It looks the user up again and loads the full
   * photo with Picasso, unrounded, unlike the rounded image initUI draws. It does nothing if there
   * is no photo or no avatar view has been created yet.
   */
  public static void updatePhoto(Context context){
    User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());

    if (user.getPhoto() == null || user.getPhoto().getFull() == null || ivAvatar == null) {
      return;
    }

    Picasso.with(context).load(user.getPhoto().getFull()).into(ivAvatar);
  }

  /**
   * Needs an onCreateView to have run first, because until then viewPager is null.
   */
  public static void viewAllTrips() {
    viewPager.setCurrentItem(1);
  }

  /**
   * Each resume reloads the summaries, breakdown, date caption and performance rows for the
   * current window before the paused flag is cleared.
   */
  @Override
  public void onResume() {
    super.onResume();
    fetchTripsData();
    setTripStats();
    setWeeklyDate();
    fetchTripsData();
    setStreakPerformance();
    Log.d(TAG, "onResume");
    isPaused = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    isPaused = true;
  }
}
