/*
 * Shows the user's friends and incoming friend requests in two lists, with an empty state when
 * there are none. Each onResume calls getFriendList, which asks FriendRepository for the list.
 * Cached and server results take the same route: an empty list shows the empty state, otherwise
 * setFriendList splits the records into accepted friends and inbound pending requests, sorts each
 * group by name and sets the adapters. The static methods viewFriends and addFriends let other
 * code switch the people pager to the friends tab and add a friend by code. Both use a static
 * pager reference captured in onCreateView.
 */
package alvirix.telematics.Drivemark.Fragments.People;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alvirix.telematics.Adapters.PeopleFriendAdapter;
import alvirix.telematics.Adapters.PeopleFriendRequestAdapter;
import alvirix.telematics.Drivemark.Activities.AddFriendsActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsAcceptFriend;
import alvirix.telematics.utils.Logger;

public class PeopleFriendsFragment extends StackFragment {

  private static final String TAG = "PeopleFriendsFragment";
  private MainActivity activity;
  /**
   * Static so that the static viewFriends can reach it. It holds the pager found by the latest
   * onCreateView.
   */
  private static ViewPager viewPager;

  @BindView(R.id.rFriendRequest)
  RecyclerView rFriendRequest;

  @BindView(R.id.rFriends)
  RecyclerView rFriends;

  @BindView(R.id.lEmpty)
  LinearLayout lEmpty;
  @BindView(R.id.lFilled)
  LinearLayout lFilled;
  @BindView(R.id.lParent)
  FrameLayout lParent;
  @BindView(R.id.lFriendRequests)
  FrameLayout lFriendRequests;
  @BindView(R.id.lFriends)
  FrameLayout lFriends;
  @BindView(R.id.tTotalFriends)
  TextView tTotalFriends;
  @BindView(R.id.tTotalRequest)
  TextView tTotalRequest;
  @BindView(R.id.pLoading)
  ProgressBar pLoading;

  /**
   * Compared with equals against Friend.getStatus() and getDirection() in setFriendList.
   */
  private String STATUS_ACCEPTED = "accepted";
  private String STATUS_PENDING = "pending";

  private String DIRECTION_INBOUND = "inbound";
  private String DIRECTION_OUTBOUND = "outbound";

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_people_friends, container, false);
    ButterKnife.bind(this, view);
    activity = (MainActivity) getActivity();
    // vPeople is the pager in PeopleFragment's layout, found through the activity's view tree
    // rather than this fragment's view.
    viewPager = getActivity().findViewById(R.id.vPeople);
    LinearLayoutManager llm = new LinearLayoutManager(activity);
    rFriends.setLayoutManager(llm);
    rFriends.setNestedScrollingEnabled(false);

    LinearLayoutManager llm1 = new LinearLayoutManager(activity);
    rFriendRequest.setLayoutManager(llm1);
    rFriendRequest.setNestedScrollingEnabled(false);

    return view;
  }

  public void getFriendList() {
    FriendRepository friendRepository = new FriendRepository();
    friendRepository.friendList(new RepositoryResponse<ArrayList<Friend>>() {
      @Override
      public void onCacheData(ArrayList<Friend> data) {
        if (data.size() > 0) {
          setEmptyState(false);
          setFriendList(data);
        } else {
          setEmptyState(true);
        }
      }

      @Override
      public void onServerData(ArrayList<Friend> data) {
        // Server data can arrive after the fragment has been detached. Returning here avoids
        // getString, which throws when the fragment is not attached, and avoids updating views
        // that are gone.
        if (!isAdded()) {
          return;
        }
        if (data.size() > 0) {
          setEmptyState(false);
          setFriendList(data);
        } else {
          setEmptyState(true);
        }
      }

      @Override
      public void onFailure(Error error) {
        // A failure only logs. The progress bar and whatever lists were shown before stay as they
        // were.
        Logger.e(TAG, "Failed to fetch Friend List: " + error.getMessageForLog());
      }
    });
  }

  private void setFriendList(ArrayList<Friend> data) {
    List<Friend> accepted = new ArrayList<>();
    List<Friend> pending = new ArrayList<>();
    // Records with a null status are skipped, and pending outbound requests are dropped. For
    // example, accepted A, pending inbound B and pending outbound C give accepted [A] and pending
    // [B].
    for (Friend f : data) {
      if (f.getStatus() != null) {
        if (f.getStatus().equals(STATUS_ACCEPTED)) {
          accepted.add(f);
        } else if (f.getStatus().equals(STATUS_PENDING) &&
            f.getDirection().equals(DIRECTION_INBOUND)) {
          pending.add(f);
        }
      }
    }

    // Data can be non-empty and still leave both groups empty, for example when it holds only
    // outbound requests. That case falls through to the empty state.
    if (accepted.size() > 0 || pending.size() > 0) {
      // Each section has its own try, so a failure in one, such as a view field cleared by unbind,
      // does not stop the other.
      try {
        if (accepted.size() > 0) {
          lFriends.setVisibility(View.VISIBLE);
          tTotalFriends.setText(getString(R.string.people_friends_total, accepted.size()));
          // The analytics friend count is updated only when at least one accepted friend exists.
          Analytics.updateFriendsCount(accepted.size());
          sortFriendList(accepted);
          PeopleFriendAdapter adapterFriends = new PeopleFriendAdapter(accepted, this);
          rFriends.setAdapter(adapterFriends);
        } else {
          lFriends.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        if (pending.size() > 0) {
          lFriendRequests.setVisibility(View.VISIBLE);
          tTotalRequest.setText(String.valueOf(pending.size()));
          sortFriendList(pending);
          PeopleFriendRequestAdapter adapterFriendRequest = new PeopleFriendRequestAdapter(pending,
              this);
          rFriendRequest.setAdapter(adapterFriendRequest);
        } else {
          lFriendRequests.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      setEmptyState(true);
    }
  }

  private void sortFriendList(List<Friend> list) {
    // A missing user data object or name sorts as a single space, which comes before letters.
    // compareTo is case-sensitive, so "Bob" sorts before "alice" because 'B' (66) is less than 'a'
    // (97).
    Collections.sort(list, (friend1, friend2) -> {
      String name1 = friend1.getUser().getUserData() != null &&
          friend1.getUser().getUserData().getName() != null?
          friend1.getUser().getUserData().getName()
          :" ";
      String name2 = friend2.getUser().getUserData() != null &&
          friend2.getUser().getUserData().getName() != null ?
          friend2.getUser().getUserData().getName()
          :" ";
      return name1.compareTo(name2);
    });
  }

  /**
   * Hides the progress bar and switches between the empty and filled layouts. pLoading is
   * null-checked because this can run after unbind.
   */
  private void setEmptyState(boolean isEmpty) {
    if (pLoading != null) {
      pLoading.setVisibility(View.GONE);
    }
    // New MATCH_PARENT params replace lParent's params on every call. Only the gravity differs:
    // centered for the empty state, top for the list.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    if (isEmpty) {
      try {
        params.gravity = Gravity.CENTER;
        lParent.setLayoutParams(params);

        lEmpty.setVisibility(View.VISIBLE);
        lFilled.setVisibility(View.GONE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        params.gravity = Gravity.TOP;
        lParent.setLayoutParams(params);
        lEmpty.setVisibility(View.GONE);
        lFilled.setVisibility(View.VISIBLE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Both the button and the text open the add-friends screen.
   */
  @OnClick({R.id.bFindFriends, R.id.tFindFriends})
  void OnFindFriends() {
    Intent intent = new Intent(activity, AddFriendsActivity.class);
    startActivity(intent);
  }

  /**
   * Page index 1 is the friends tab, matching position 1 in PeopleFragment's adapter. Does nothing
   * if no pager has been captured yet.
   */
  public static void viewFriends() {
    if (viewPager != null) {
      viewPager.setCurrentItem(1);
    }
  }

  /**
   * Looks up a friend by code. On success or failure the pager switches to the friends tab, and a
   * failure also shows the error through the given activity.
   */
  public static void addFriends(String code, final MainActivity activity) {
    FriendRepository friendRepository = new FriendRepository();
    friendRepository.friendByCode(code, new RepositoryResponse<Friend>() {
      @Override
      public void onCacheData(Friend data) {
        // A cached result is ignored. Only the server's answer counts for adding a friend.
        return;
      }

      @Override
      public void onServerData(Friend data) {
        viewFriends();
        Analytics.addEvent(new AnalyticsAcceptFriend());
      }

      @Override
      public void onFailure(Error error) {
        viewFriends();
        Logger.e(TAG, "Failed to add friend by code: " + error.getMessageForLog());
        activity.showError(error.getMessage());
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetches the list on every resume. PeopleFragment.onResume also calls this onResume
    // directly once its tabs are loaded.
    getFriendList();
    Log.d(TAG, "onResume");
  }
}
