/*
 * Runs Community tab jobs end to end: users are made with SignedIn.user, signed out as the app's
 * logout does, and signed back in with EmailAuthRepository. Server-side setup goes through
 * repository calls wrapped by await, and trips are uploaded by drive. Each job then starts
 * MainActivity through AppStart, steps the nested pagers with short idle periods, and finds pages
 * by fragment class across child fragment managers. Lists are checked by polling for a row that
 * shows a given text, and server state through friendship, table and map.
 */
package alvirix.telematics.Drivemark.Fragments;

import static alvirix.telematics.AppStart.friendship;
import static alvirix.telematics.AppStart.map;
import static alvirix.telematics.AppStart.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.beacon.DriveMarkClient;
import com.alvirix.beaconsdk.beacon.Packet;
import com.alvirix.beaconsdk.beacon.Record;
import com.alvirix.beaconsdk.beacon.UploadLocation;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import alvirix.telematics.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.AddFriendsActivity;
import alvirix.telematics.Drivemark.Activities.FriendsProfileActivity;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.Onboarding.SignInAndRegistrationTest;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.DataSources.BaseDataSource;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.People.PeopleFriendsFragment;
import alvirix.telematics.Drivemark.Fragments.People.PeopleRecommendedFragment;
import alvirix.telematics.Drivemark.Fragments.Scoreboard.ScoreboardFriendsFragment;
import alvirix.telematics.Drivemark.Fragments.Scoreboard.ScoreboardNationalFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.FriendRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.Repositories.AuthRepository;
import alvirix.telematics.Drivemark.retroRest.Repositories.EmailAuthRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;
import standin.api.Graph;

/** The Community tab's jobs, from the app's start with users signed in on the stand-ins; checked in views and on the API stand-in. */
@RunWith(AppRunner.class)
public class CommunityTabTest {
    /**
     * signUp and signIn share this password, so a user made in one step can sign in later.
     */
    private static final String PASSWORD = "secret12";
    /**
     * Set only by start(); app.follow and app.last in the tests act on the latest start.
     */
    private AppStart app;
    /**
     * Set by start(); fragment lookups and friendsScoreboard read it, so one of them fails with an
     * exception if start() has not run.
     */
    private MainActivity main;

    @Test
    @Config(shadows = SignInAndRegistrationTest.AndroidLikeGraphConnection.class, instrumentedPackages = "com.facebook")
    public void contactOrFacebookFriendIsRecommendedAndTheContactRequested() {
        // The uid returned is the key used later to check friendships on the server.
        String bea = signUp("rec.bea@example.com", "Bea", "Malaysia");
        User user = UserDataSource.get(bea);
        // The number is stored as a country code plus local digits. The address book entry in
        // Contacts writes the same number in local form with a dash and a space, and the test
        // expects the two to be matched.
        user.getUserData().setPhoneCountryCode("+60");
        user.getUserData().setPhoneNumber("175550142");
        await(r -> new UserRepository().update(user, r));
        // Signing out clears local data, so the next signUp starts from nothing.
        signOut();
        // Cal, without a phone number, links his Facebook account; he and Ann are friends on Facebook.
        Graph.addUser("fb-token-cal", facebookUser("1770021", "Cal Tester", "1770022"));
        Graph.addUser("fb-token-ann", facebookUser("1770022", "Ann Tester", "1770021"));
        String cal = signUp("rec.cal@example.com", "Cal", "Malaysia");
        // The token string is the key under which Graph.addUser registered this user; the null
        // arguments leave permissions and expiry unset.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-cal", FacebookSdk.getApplicationId(), "1770021",
                null, null, null, null, null, null));
        // Linking is a Firebase Task, so its completion is polled; whether it succeeded is not
        // checked here.
        Task<AuthResult> linked = FirebaseAuth.getInstance().getCurrentUser()
                .linkWithCredential(FacebookAuthProvider.getCredential("fb-token-cal"));
        assertTrue(AppStart.until(linked::isComplete, 5000));
        // The server's copy of the user is read, and must succeed, before the session ends.
        await(r -> new UserRepository().get(cal, r));
        signOut();
        String ann = signUp("rec.ann@example.com", "Ann", "Malaysia");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-ann", FacebookSdk.getApplicationId(), "1770022",
                null, null, null, null, null, null));
        // The provider is registered under the contacts authority, so the app's contact queries
        // reach Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // Without this grant the app would not be allowed to read the address book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        View people = people(0, PeopleRecommendedFragment.class);
        RecyclerView list = people.findViewById(R.id.rRecommended);
        // Both must appear: one user through the address book, the other through the Facebook
        // friendship.
        assertTrue(AppStart.until(() -> row(list, "Bea Tester") != null && row(list, "Cal Tester") != null, 10000));
        TextView add = row(list, "Bea Tester").findViewById(R.id.bAdd);
        assertEquals("Add", add.getText().toString());
        add.performClick();
        // The row is found again on each poll, because the list may rebind its rows after the
        // click.
        assertTrue(AppStart.until(() -> "Requested".equals(((TextView) row(list, "Bea Tester").findViewById(R.id.bAdd)).getText().toString()), 10000));
        Map<String, Object> f = friendship(ann, bea);
        // The request is stored as pending, with the user who clicked as its sender.
        assertEquals("pending", f.get("status"));
        assertEquals(ann, f.get("from"));
    }

    @Test
    public void acceptedRequestPutsEachOnTheOthersListAndScoreboard() {
        String bob = signUp("acc.bob@example.com", "Bob", "Malaysia");
        signOut();
        String ann = signUp("acc.ann@example.com", "Ann", "Malaysia");
        // Ten records of 800 m, one minute apart, make one trip of 8000 m. This gives the
        // requester a trip, and her profile later shows a total of 1 trip.
        drive(10, 800);
        // The request goes from the signed-in user to the other user's uid.
        await(r -> new FriendRepository().requestFriend(bob, r));
        signOut();
        signIn("acc.bob@example.com");

        // Tab 1 is the friends page, where pending requests are listed.
        RecyclerView requests = people(1, PeopleFriendsFragment.class).findViewById(R.id.rFriendRequest);
        assertTrue(AppStart.until(() -> row(requests, "Ann Tester") != null, 10000));
        row(requests, "Ann Tester").findViewById(R.id.bAccept).performClick();
        // Once the request is accepted, the requester moves from the requests list to the friends
        // list.
        RecyclerView friends = fragment(PeopleFriendsFragment.class).findViewById(R.id.rFriends);
        assertTrue(AppStart.until(() -> row(friends, "Ann Tester") != null, 10000));
        assertEquals("accepted", friendship(ann, bob).get("status"));

        // Bob's friends scoreboard: Ann, who drove, is the best among his friends; her card opens her profile.
        View board = friendsScoreboard();
        assertTrue(AppStart.until(() -> "Ann Tester".equals(text(board, R.id.tName)), 10000));
        board.findViewById(R.id.lBestInScoreboard).performClick();
        // follow(500) lets the profile activity that the click started come up before last() is
        // read.
        app.follow(500);
        FriendsProfileActivity profile = (FriendsProfileActivity) app.last();
        assertTrue(AppStart.until(() -> "Ann Tester".equals(text(profile.findViewById(R.id.lParent), R.id.tName)), 5000));
        assertEquals("1", text(profile.findViewById(R.id.lParent), R.id.tTotalTrips));

        // doLogout runs on the open main screen, the path that signOut() copies before any screen
        // is open.
        main.doLogout();
        // Clears the record of activities the logout started, so it holds nothing before the next
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        signIn("acc.ann@example.com");
        // The accepted friendship must show on the requester's list too.
        RecyclerView annFriends = people(1, PeopleFriendsFragment.class).findViewById(R.id.rFriends);
        assertTrue(AppStart.until(() -> row(annFriends, "Bob Tester") != null, 10000));
        View annBoard = friendsScoreboard();
        // The other user is looked for in the scoreboard list, not on the best card.
        assertTrue(AppStart.until(() -> row(annBoard.findViewById(R.id.rScoreboard), "Bob Tester") != null, 10000));
    }

    @Test
    public void declinedRequestIsRemoved() {
        String cal = signUp("dec.cal@example.com", "Cal", "Malaysia");
        signOut();
        String dan = signUp("dec.dan@example.com", "Dan", "Malaysia");
        // One pending request is set up through the repository before the other user signs back
        // in.
        await(r -> new FriendRepository().requestFriend(cal, r));
        signOut();
        signIn("dec.cal@example.com");

        View people = people(1, PeopleFriendsFragment.class);
        RecyclerView requests = people.findViewById(R.id.rFriendRequest);
        assertTrue(AppStart.until(() -> row(requests, "Dan Tester") != null, 10000));
        row(requests, "Dan Tester").findViewById(R.id.bDecline).performClick();
        // With its only request gone, the page shows its empty layout.
        assertTrue(AppStart.until(() -> people.findViewById(R.id.lEmpty).getVisibility() == View.VISIBLE, 10000));
        // Declining removes the friendship on the server; it is not kept with another status.
        assertNull(friendship(cal, dan));
    }

    @Test
    public void unfriendedFriendIsRemoved() {
        String eve = signUp("unf.eve@example.com", "Eve", "Malaysia");
        signOut();
        String fay = signUp("unf.fay@example.com", "Fay", "Malaysia");
        await(r -> new FriendRepository().requestFriend(eve, r));
        signOut();
        signIn("unf.eve@example.com");
        // The request is accepted through the repository, so this test exercises only the unfriend
        // path.
        await(r -> new FriendRepository().acceptFriend(fay, r));

        View people = people(1, PeopleFriendsFragment.class);
        RecyclerView friends = people.findViewById(R.id.rFriends);
        assertTrue(AppStart.until(() -> row(friends, "Fay Tester") != null, 10000));
        row(friends, "Fay Tester").findViewById(R.id.bUnfriend).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppStart.until(() -> people.findViewById(R.id.lEmpty).getVisibility() == View.VISIBLE, 10000));
        assertNull(friendship(eve, fay));
    }

    @Test
    public void nationalListPagesWithLoadMore() {
        // Eleven users of one country: Nat00 has driven far enough to be ranked, the others are listed unranked.
        for (int i = 0; i < 10; i++) {
            // %02d pads the index to two digits, so the names run from Nat00 to Nat09.
            signUp("nat" + i + "@example.com", String.format("Nat%02d", i), "Brunei");
            // Thirty records of 7500 m each add up to 225000 m; the board later still shows 200 km
            // left to be ranked.
            if (i == 0) drive(30, 7500);
            signOut();
        }
        // The eleventh user stays signed in and views the board.
        signUp("nat10@example.com", "Nat10", "Brunei");

        ((ViewPager) start().findViewById(R.id.vMain)).setCurrentItem(2);
        AppStart.idle(500);
        View board = fragment(ScoreboardNationalFragment.class);
        RecyclerView pages = board.findViewById(R.id.rScoreboard);
        assertTrue(AppStart.until(() -> row(pages, "Nat09 Tester") != null, 10000));
        // The top card shows the only user who drove.
        assertEquals("Nat00 Tester", text(board, R.id.tName));
        assertEquals("200 km left to be ranked", text(board.findViewById(R.id.rRanking), R.id.tRanking));
        // The adapter counts pages, not users: Nat09 shows on the single first page, while Nat10
        // needs a second page that Load more adds.
        assertEquals(1, pages.getAdapter().getItemCount());

        board.findViewById(R.id.bLoadMore).performClick();
        assertTrue(AppStart.until(() -> row(pages, "Nat10 Tester") != null, 10000));
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    @Test
    public void inviteLinkCarriesTheCode() {
        // No country is given, so the national board has nothing to rank this user in.
        String gus = signUp("inv.gus@example.com", "Gus", null);
        View friends = people(1, PeopleFriendsFragment.class);
        // Without a country the national board asks for one in the profile.
        View national = fragment(ScoreboardNationalFragment.class);
        assertEquals(View.VISIBLE, national.findViewById(R.id.lEmptyNational).getVisibility());
        national.findViewById(R.id.bEditProfile).performClick();
        app.follow(500);
        assertTrue(app.last() instanceof EditProfileActivity);

        // The friends view fetched before opening the profile editor is still used to start the
        // search.
        friends.findViewById(R.id.bFindFriends).performClick();
        app.follow(500);
        AddFriendsActivity add = (AddFriendsActivity) app.last();
        add.findViewById(R.id.bShareCode).performClick();
        // The share dialog opens asynchronously, so its appearance is polled.
        assertTrue(AppStart.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The share code is read from the server's users table under this user's uid, so the
        // dialog is checked against the stored code.
        String code = (String) map(table("users").get(gus)).get("shareCode");
        assertNotNull(code);
        assertTrue(shadowOf(dialog).getTitle().toString().endsWith("/invite/" + code));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(100);
        // Confirming starts a send intent from the add-friends screen, and its text must end with
        // the invite path and code.
        Intent share = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/invite/" + code));
    }

    // ---- users and trips ----

    private static String signUp(String email, String firstName, String country) {
        // SignedIn.user leaves the new user signed in, so the current Firebase user is the one
        // just made.
        SignedIn.user(email, PASSWORD, firstName, country);
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** What the app's logout (FragmentStackerActivity.doLogout) does, before any screen is open. */
    private static void signOut() {
        // Firebase and Facebook are signed out, beacon tracking is stopped before the SDK is
        // destroyed, and local tables and app preferences are emptied, so the next user finds
        // nothing cached.
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        BeaconSDK.stopTracking(RuntimeEnvironment.getApplication());
        BeaconSDK.destroy();
        BaseDataSource.truncateAll();
        AppPreferences.getApp().clear();
    }

    private static void signIn(String email) {
        // The repository needs a live Activity, so a plain one is built and set up to host the
        // login.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // result[0] stays null until a callback runs; "" means success, and any other value is the
        // error text.
        String[] result = {null};
        new EmailAuthRepository(host, AppPreferences.getApp()).login(email, PASSWORD, new AuthRepository.AuthResponse() {
            @Override
            public void onSuccess(boolean isNew) {
                result[0] = "";
            }

            @Override
            public void onFailure(Error error, boolean errorReachBottom) {
                // String.valueOf turns a missing message into "null", so a failure always ends the
                // wait and fails the check.
                result[0] = String.valueOf(error.getMessage());
            }
        });
        assertTrue(AppStart.until(() -> result[0] != null, 15000));
        assertEquals("", result[0]);
    }

    /** A user of the Graph stand-in with one Facebook friend. */
    private static Map<String, Object> facebookUser(String id, String name, String friend) {
        // A user map holding an id, a name and a one-element friends list, the shape that
        // Graph.addUser is given here.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("name", name);
        user.put("friends", Arrays.asList(friend));
        return user;
    }

    @SuppressWarnings("rawtypes")
    private interface Call {
        void run(RepositoryResponse response);
    }

    @SuppressWarnings("unchecked")
    private static void await(Call call) {
        String[] result = {null};
        // Cached data is ignored; only a server answer or a failure ends the wait.
        call.run(new RepositoryResponse<Object>() {
            @Override public void onCacheData(Object data) {}
            @Override public void onServerData(Object data) { result[0] = ""; }
            @Override public void onFailure(Error error) { result[0] = error.getMessageForLog(); }
        });
        assertTrue(AppStart.until(() -> result[0] != null, 15000));
        // On failure the log message becomes the assertion's actual value, so the cause is shown.
        assertEquals("", result[0]);
    }

    /** One trip of the signed-in user's device, sent through the SDK's beacon client: records a minute apart. */
    private static void drive(int records, int metresEach) {
        // Records start four hours back, one minute apart. With drive(10, 800) the last record is
        // nine minutes after the first, and the latitudes step by 0.001 from 4.89 to 4.899.
        long t0 = System.currentTimeMillis() - 4 * 3600000L;
        Packet packet = new Packet();
        for (int i = 0; i < records; i++) {
            Record r = new Record();
            r.timestamp = new Date(t0 + i * 60000L);
            r.latitude = 4.89 + i / 1000.0;
            r.longitude = 114.94;
            r.speed = 60;
            r.distance = metresEach;
            r.accuracy = 5;
            r.event = Record.Event.TRACK;
            packet.records.add(r);
        }
        // The upload is sent for the current vehicle's IMEI, so a vehicle must be stored for the
        // signed-in user.
        UploadLocation upload = new UploadLocation(new DriveMarkClient(), DrivemarkVehicleDataSource.getCurrent().getImei(),
                BeaconSDK.config.jejakaUrl, BeaconSDK.config.jejakaPort, BeaconSDK.config.jejakaSecret);
        upload.setPacket(packet);
        List<Throwable> end = new ArrayList<>();
        // Completion adds null and an error adds the exception, so the first entry tells which of
        // the two ended the upload.
        upload.execute(new rx.Subscriber<Object>() {
            @Override public void onCompleted() { end.add(null); }
            @Override public void onError(Throwable e) { end.add(e); }
            @Override public void onNext(Object o) {}
        });
        assertTrue(AppStart.until(() -> !end.isEmpty(), 15000));
        assertNull(end.get(0));
    }

    /** The device's address book: one contact with a local number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query, whatever its arguments, returns this one name and number row.
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[] {"Bea", "017-555 0142"});
            return cursor;
        }
        /**
         * Only query matters to the app; the other operations change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- screens ----

    private MainActivity start() {
        app = new AppStart();
        // The cast needs a signed-in user; a start that ends on another screen throws here.
        main = (MainActivity) app.start(AppStart.launchIntent());
        return main;
    }

    /** Community tab, people page, then the recommended (0) or friends (1) tab. */
    private View people(int tab, Class<? extends Fragment> shown) {
        ((ViewPager) start().findViewById(R.id.vMain)).setCurrentItem(2);
        // Each page change is followed by a short idle, so the pager can create the next page's
        // fragments before they are looked up.
        AppStart.idle(300);
        ((ViewPager) main.findViewById(R.id.vCommunity)).setCurrentItem(1);
        AppStart.idle(300);
        ((ViewPager) main.findViewById(R.id.vPeople)).setCurrentItem(tab);
        AppStart.idle(300);
        return fragment(shown);
    }

    /** The friends page of the scoreboard, in the Community tab of the running app. */
    private View friendsScoreboard() {
        ((ViewPager) main.findViewById(R.id.vMain)).setCurrentItem(2);
        ((ViewPager) main.findViewById(R.id.vCommunity)).setCurrentItem(0);
        AppStart.idle(300);
        ((ViewPager) main.findViewById(R.id.vScoreboard)).setCurrentItem(1);
        AppStart.idle(300);
        return fragment(ScoreboardFriendsFragment.class);
    }

    private View fragment(Class<? extends Fragment> cls) {
        View view = fragment(main.getSupportFragmentManager(), cls);
        // A missing page fails the test with the fragment's class name rather than a null pointer
        // further on.
        if (view == null) throw new AssertionError(cls.getSimpleName() + " is not shown");
        return view;
    }

    /** Pages of a pager inside a fragment sit in that fragment's child manager. */
    private static View fragment(FragmentManager manager, Class<? extends Fragment> cls) {
        // Depth-first: a matching fragment with a view wins; otherwise its child manager is
        // searched, but only for added fragments.
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
            View view = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (view != null) return view;
        }
        return null;
    }

    private static String text(View parent, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list row holding a text view that shows {@code text}, or null; nested lists are searched too. */
    private static View row(RecyclerView list, String text) {
        // Only the list's laid-out children are checked, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        // Buttons are TextViews too, so a button's label can match. A text view is compared in
        // full whatever its own visibility.
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        // Groups that are not visible are skipped with everything inside them, so hidden rows and
        // sections never match.
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    // ---- the API stand-in's store ----

    /** The friendship between two users on the stand-in, or null. */}
