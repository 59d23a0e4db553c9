/*
 * Builds a list of recommended friends from the device's phone contacts and the signed-in Facebook
 * user's friends, then shows that list or an empty state. Each onResume, and each OK return from
 * the add-friends screen, starts a chain of steps. checkContactPermission reads contacts when
 * allowed, getFriendsList asks the Graph API for friend ids when an access token exists, and
 * getRecommended posts both lists to the friends service. The phones and facebook fields carry the
 * gathered ids between these asynchronous steps, and setEmptyState switches the layout once an
 * answer arrives.
 */
package alvirix.telematics.Drivemark.Fragments.People;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alvirix.telematics.Adapters.PeopleRecommendedAdapter;
import alvirix.telematics.Drivemark.Activities.AddFriendsActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriend;
import alvirix.telematics.Drivemark.Model.Drivemak.People.RecommendedFriendRequest;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeopleRecommendedFragment extends StackFragment {
  private static final String TAG = "PeopleRecommendedFragment";
  /**
   * Request code for the add-friends activity; onActivityResult matches on it to rerun the lookup.
   */
  public static final int FIND_FRIENDS_CODE = 4;

  private MainActivity activity;

  /**
   * Contact numbers and Facebook ids sent to the recommend call; each is replaced with a new list
   * at the start of its gathering step, so repeated runs do not accumulate duplicates.
   */
  private List<String> phones = new ArrayList<>();
  private List<String> facebook = new ArrayList<>();

  @BindView(R.id.rRecommended)
  RecyclerView rRecommended;
  @BindView(R.id.lEmpty)
  LinearLayout lEmpty;
  @BindView(R.id.lFilled)
  FrameLayout lFilled;
  @BindView(R.id.lParent)
  FrameLayout lParent;
  @BindView(R.id.pLoading)
  ProgressBar pLoading;

  public PeopleRecommendedFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_people_recommended, container, false);
    ButterKnife.bind(this, v);

    // The cast requires a MainActivity host; the activity is then the context for the permission
    // check, the contacts query and the adapter.
    activity = (MainActivity) getActivity();

    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    rRecommended.setLayoutManager(layoutManager);
    // The list does not take part in nested scrolling, leaving scrolling to the enclosing layout.
    rRecommended.setNestedScrollingEnabled(false);

    return v;
  }

  /**
   * Without the contacts permission the contact step is skipped and only Facebook is tried; with
   * neither, the empty state is shown and no recommend call is made.
   */
  private void checkContactPermission() {
    int hasReadContactPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
    if (hasReadContactPermission != PackageManager.PERMISSION_GRANTED) {
      checkFacebookLogin();
    } else {
      getContactList();
    }
  }

  private void checkFacebookLogin() {
    if (AccessToken.getCurrentAccessToken() != null) {
      getFriendsList();
    } else {
      setEmptyState(true);
    }
  }

  /**
   * Reads every phone row, drops blank numbers and strips dashes and spaces, so "+1 555-0100" is
   * sent as "+15550100". A failure while querying is logged, and the numbers read so far are kept,
   * so the chain still continues to the Facebook or recommend step.
   */
  private void getContactList() {
    phones = new ArrayList<>();
    try {
      ContentResolver cr = activity.getContentResolver();
      // try-with-resources closes the cursor even when reading a row throws.
      try (Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
          null, null)) {
        if (cur != null) {
          while (cur.moveToNext()) {
            String phoneNo = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            if (!TextUtils.isEmpty(phoneNo)) {
              phoneNo = phoneNo.replace("-", "");
              phoneNo = phoneNo.replace(" ", "");

              phones.add(phoneNo);
            }
          }
        }
      }
    } catch (Exception e) {
      Logger.e(TAG, "Failed to get contact list");
      Logger.e(TAG, e);
    }

    Log.d("contact", "Contacts read: " + phones.size());

    if (AccessToken.getCurrentAccessToken() != null) {
      getFriendsList();
    } else {
      getRecommended();
    }
  }

  /**
   * Issues an asynchronous Graph API request for the user's friends and collects each entry's "id"
   * into facebook. getRecommended runs after the response either way, including when the "data"
   * array is missing or an entry lacks a field, so the server still receives the phone list.
   */
  private void getFriendsList() {
    facebook = new ArrayList<>();
    GraphRequest request = new GraphRequest(
        AccessToken.getCurrentAccessToken(),
        "/me/friends",
        null,
        HttpMethod.GET,
        response -> {
          Log.d("Friends List: ", response.toString());
          try {
            JSONObject fbList = response.getJSONObject();
            if (fbList != null) {
              JSONArray friendsList = fbList.getJSONArray("data");
              if (friendsList.length() > 0) {
                // Any Facebook friend switches to the filled layout before the recommendations
                // arrive.
                setEmptyState(false);
                for (int i = 0; i < friendsList.length(); i++) {
                  JSONObject objectInArray = friendsList.getJSONObject(i);
                  String id = objectInArray.getString("id");
                  String name = objectInArray.getString("name");
                  Log.d("FbId", id);
                  Log.d("FbName", name);
                  facebook.add(id);
                }
                Log.d("fbfriendList", facebook.toString());
              }
            }
            getRecommended();
          } catch (JSONException e) {
            e.printStackTrace();
            getRecommended();
          }
        });
    request.executeAsync();
  }

  /**
   * Sends both collected lists to the friends service. A successful, non-empty answer is sorted by
   * name and shown; an empty body, an HTTP error or a network failure all show the empty state.
   */
  private void getRecommended() {
    RecommendedFriendRequest recommendedFriendRequest = new RecommendedFriendRequest();
    recommendedFriendRequest.setFacebook(facebook);
    recommendedFriendRequest.setPhone(phones);

    Call<ArrayList<RecommendedFriend>> friendRecommendedCall = DrivemarkRest.getFriendsService()
        .recommend(recommendedFriendRequest);
    friendRecommendedCall.enqueue(new Callback<ArrayList<RecommendedFriend>>() {
      @Override
      public void onResponse(Call<ArrayList<RecommendedFriend>> call, Response<ArrayList<RecommendedFriend>> response) {
        if (response.isSuccessful()) {
          if (response.body() != null && response.body().size() > 0) {
            setEmptyState(false);
            ArrayList<RecommendedFriend> friends = new ArrayList<>(response.body());

            // Case-sensitive name comparison; a missing user data or name counts as a single
            // space, which precedes letters and digits, so "Zoe", no name and "adam" sort as no
            // name, "Zoe", "adam".
            Collections.sort(friends, (friend, friend1) -> {
              String name = " ";
              String name1 = " ";

              if (friend.getUserData() != null && friend.getUserData().getName() != null) {
                name = friend.getUserData().getName();
              }

              if (friend1.getUserData() != null && friend1.getUserData().getName() != null) {
                name1 = friend1.getUserData().getName();
              }

              return name.compareTo(name1);
            });

            // A new adapter per response replaces the previous list instead of updating it.
            PeopleRecommendedAdapter adapter = new PeopleRecommendedAdapter(friends, activity);
            rRecommended.setAdapter(adapter);
          } else {
            setEmptyState(true);
          }
        } else {
          setEmptyState(true);
          Logger.e(TAG, "Failed to fetch Recommended List: "
              + response.code()
              + " "
              + response.message());
        }
      }

      @Override
      public void onFailure(Call<ArrayList<RecommendedFriend>> call, Throwable t) {
        setEmptyState(true);
        Logger.e(TAG, "Failed to fetch Recommended List: " + t.getMessage());
      }
    });
  }

  /**
   * Hides the spinner and toggles between the empty and filled layouts. True centres the parent so
   * the empty message sits mid-screen; false pins it to the top for the list.
   */
  private void setEmptyState(boolean flag) {
    pLoading.setVisibility(View.GONE);
    FrameLayout.LayoutParams lParentParam = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
    if (flag) {
      lParentParam.gravity = Gravity.CENTER;
      lParent.setLayoutParams(lParentParam);

      lEmpty.setVisibility(View.VISIBLE);
      lFilled.setVisibility(View.GONE);
    } else {
      lParentParam.gravity = Gravity.TOP;
      lParent.setLayoutParams(lParentParam);

      lEmpty.setVisibility(View.GONE);
      lFilled.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both the find-friends button and its text open the add-friends screen and expect a result.
   */
  @OnClick({R.id.bFindFriends, R.id.tFindFriends})
  void OnFindFriends() {
    Intent intent = new Intent(activity, AddFriendsActivity.class);
    startActivityForResult(intent, FIND_FRIENDS_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result reruns the lookup; a cancel leaves the current list as it is.
    if (requestCode == FIND_FRIENDS_CODE && resultCode == Activity.RESULT_OK) {
      checkContactPermission();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilds recommendations on every resume, so contacts or friends added elsewhere appear
    // without a manual refresh.
    checkContactPermission();
    Log.d(TAG, "onResume");
  }
}
