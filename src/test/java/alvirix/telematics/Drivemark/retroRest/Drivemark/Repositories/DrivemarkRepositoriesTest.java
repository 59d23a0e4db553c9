/*
 * Runs the DriveMark repositories end to end. Users are created in Firebase Auth and then through
 * UserRepository, and trips are sent with the beacon SDK's UploadLocation. Each repository answer
 * is collected by Result and awaited by polling the main looper. Tests cover friend requests,
 * cached stories, the friends scoreboard, insurance renewals and personal accident claims. The
 * Firebase sign-in is global state, so signIn has to precede any call made as a given user; signUp
 * leaves the new user signed in, and befriend leaves the second user signed in.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.beacon.DriveMarkClient;
import com.alvirix.beaconsdk.beacon.HarshDriving;
import com.alvirix.beaconsdk.beacon.Packet;
import com.alvirix.beaconsdk.beacon.Record;
import com.alvirix.beaconsdk.beacon.UploadLocation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alvirix.telematics.Adapters.StoryAdapter;
import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.DataSources.ScoreboardFriendsDataSource;
import alvirix.telematics.Drivemark.DataSources.StoryDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.InsuranceQuotation;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Renewals;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.Story;
import alvirix.telematics.Drivemark.Model.Drivemak.User.Beneficiary;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import rx.Subscriber;

/**
 * The DriveMark API repositories against the API stand-in: users signed in through the Firebase
 * Auth stand-in, created through the app's own registration call, their trips uploaded through the
 * SDK's beacon client.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivemarkRepositoriesTest {
    /**
     * Every signed-up user gets this password, so signIn needs only the user's stored e-mail to
     * sign in again.
     */
    private static final String PASSWORD = "secret-123";

    /** What one repository call delivered from the server. */
    private static class Result<T> implements RepositoryResponse<T> {
        /**
         * Each callback keeps the last value from its path. All three start null, so a null server
         * value with a null failure means no answer has arrived yet.
         */
        T cache;
        T server;
        Error failure;

        @Override public void onCacheData(T data) { cache = data; }
        @Override public void onServerData(T data) { server = data; }
        @Override public void onFailure(Error error) { failure = error; }

        /**
         * Waits for server data or a failure, and fails with the error's log message. A cache
         * answer alone never ends the wait.
         */
        T get() {
            await(() -> server != null || failure != null);
            assertTrue("failed: " + (failure == null ? "" : failure.getMessageForLog()), failure == null);
            return server;
        }

        /**
         * For calls expected to fail: if server data arrives first, assertNotNull fails.
         */
        Error error() {
            await(() -> server != null || failure != null);
            assertNotNull("expected a failure", failure);
            return failure;
        }
    }

    /**
     * Polls for up to 20 s. Each round idles the main looper so callbacks posted to it run, then
     * sleeps 10 ms so work on other threads can progress. An interrupt only restores the thread's
     * flag, and the loop continues.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits for a Play services Task and returns its result. A failed task fails the test with its
     * exception text.
     */
    private static <T> T done(Task<T> task) {
        await(task::isComplete);
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        return task.getResult();
    }

    /** Signs a new person up (Firebase, then the API's user with vehicle) and leaves him signed in. */
    private static User signUp(String firstname) {
        // The random UUID in the e-mail keeps every sign-up unique across tests and runs.
        String email = firstname.toLowerCase() + "." + UUID.randomUUID() + "@example.com";
        // Creating the Firebase account also signs it in, so the create call below runs as this
        // user.
        AuthResult auth = done(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD));
        User user = new User();
        // The API user id is the Firebase uid. The friend and scoreboard checks later compare ids
        // against it.
        user.setId(auth.getUser().getUid());
        // getUserData on a new User returns a non-null object, since its setters are called on it
        // directly.
        UserUserData data = user.getUserData();
        data.setEmail(email);
        data.setFirstname(firstname);
        data.setLastname("Tester");
        data.setCountry("Malaysia");
        Result<User> created = new Result<>();
        new UserRepository().create(user, created);
        // Returns the server's reply rather than the local user, because drive and withProfile
        // read the vehicle the server created at index 0.
        return created.get();
    }

    private static void signIn(User user) {
        done(FirebaseAuth.getInstance().signInWithEmailAndPassword(user.getUserData().getEmail(), PASSWORD));
    }

    /** One trip of the user's device: ten records a minute apart, with this many harsh brakes. */
    private static void drive(User user, int harshBrakes) {
        DrivemarkVehicle vehicle = user.getVehicles().get(0);
        // Records start an hour ago, one minute apart, with latitude rising 0.001 degree each.
        // With harshBrakes set to 3, records 0 to 2 become HARSH brake events of value 45 and the
        // other seven stay TRACK.
        long t0 = System.currentTimeMillis() - 3600000L;
        Packet packet = new Packet();
        for (int i = 0; i < 10; i++) {
            Record r = new Record();
            r.timestamp = new Date(t0 + i * 60000L);
            r.latitude = 3.1466 + i / 1000.0;
            r.longitude = 101.7108;
            r.speed = 50;
            r.distance = 800;
            r.accuracy = 5;
            r.event = Record.Event.TRACK;
            if (i < harshBrakes) {
                r.event = Record.Event.HARSH;
                r.harsh = new HarshDriving();
                r.harsh.type = HarshDriving.Type.BRAKE;
                r.harsh.value = 45;
            }
            packet.records.add(r);
        }
        // The vehicle's IMEI names the device, and the host, port and secret come from the SDK
        // config.
        UploadLocation upload = new UploadLocation(new DriveMarkClient(), vehicle.getImei(),
                BeaconSDK.config.jejakaUrl, BeaconSDK.config.jejakaPort, BeaconSDK.config.jejakaSecret);
        upload.setPacket(packet);
        // Completion adds null and an error adds the throwable. The first entry therefore tells
        // which came first, and null means the upload succeeded.
        final List<Throwable> end = new ArrayList<>();
        upload.execute(new Subscriber<Object>() {
            @Override public void onCompleted() { end.add(null); }
            @Override public void onError(Throwable e) { end.add(e); }
            @Override public void onNext(Object o) {}
        });
        await(() -> !end.isEmpty());
        assertEquals(null, end.get(0));
    }

    private static Friend friendOf(ArrayList<Friend> friends, User other) {
        // Matches on the friend's user id and returns null if absent, so a missing friend shows up
        // as a NullPointerException in the caller.
        for (Friend f : friends) if (other.getId().equals(f.getFriendUserId())) return f;
        return null;
    }

    private static ArrayList<Friend> friendList() {
        Result<ArrayList<Friend>> list = new Result<>();
        new FriendRepository().friendList(list);
        return list.get();
    }

    /**
     * The first user sends the request and the second accepts it, so the second user is still
     * signed in afterwards.
     */
    private static void befriend(User a, User b) {
        signIn(a);
        Result<Friend> request = new Result<>();
        new FriendRepository().requestFriend(b.getId(), request);
        request.get();
        signIn(b);
        Result<Friend> accepted = new Result<>();
        new FriendRepository().acceptFriend(a.getId(), accepted);
        accepted.get();
    }

    @Test
    public void aRequestAcceptedByTheOtherUserShowsOnBothFriendLists() {
        User alice = signUp("Alice");
        User bob = signUp("Bob");

        signIn(alice);
        Result<Friend> request = new Result<>();
        new FriendRepository().requestFriend(bob.getId(), request);
        // A new request is pending, and on the requester's list it shows as outbound.
        assertEquals("pending", request.get().getStatus());
        assertEquals("outbound", friendOf(friendList(), bob).getDirection());

        signIn(bob);
        // The receiver sees the same request as pending and inbound before accepting it.
        Friend inbound = friendOf(friendList(), alice);
        assertEquals("pending", inbound.getStatus());
        assertEquals("inbound", inbound.getDirection());
        Result<Friend> accepted = new Result<>();
        new FriendRepository().acceptFriend(alice.getId(), accepted);
        accepted.get();

        // After acceptance, both lists show accepted, and the entry carries the other user's
        // profile.
        assertEquals("accepted", friendOf(friendList(), alice).getStatus());
        signIn(alice);
        Friend friend = friendOf(friendList(), bob);
        assertEquals("accepted", friend.getStatus());
        assertEquals("Bob", friend.getUser().getUserData().getFirstname());
    }

    @Test
    public void storiesOfACategoryComeFromTheCacheWithoutTheOtherCategories() {
        // Stories are written straight into the local store with only a category, so the cache
        // answer comes from them.
        StoryDataSource.create(story(StoryAdapter.STORY_ID_1));
        StoryDataSource.create(story(StoryAdapter.QUOTE_ID));

        Result<ArrayList<Story>> quotes = new Result<>();
        new StoriesRepository().stories("Malaysia", StoryAdapter.QUOTE_ID, quotes);
        // Only the cache callback is read, so this checks the category filter on local data alone,
        // without waiting for the server.
        assertEquals(1, quotes.cache.size());
        assertEquals(StoryAdapter.QUOTE_ID, quotes.cache.get(0).getCategoryId());
    }

    private static Story story(String categoryId) {
        Story story = new Story();
        story.setCategoryId(categoryId);
        return story;
    }

    @Test
    public void friendsScoreboardRanksByScoreAndPagesWithLimitAndOffset() {
        User careful = signUp("Careful");
        User me = signUp("Middle");
        User idle = signUp("Idle");
        // One user drives with no harsh brakes and the other with three, so the first should score
        // higher; the third user never drives.
        drive(careful, 0);
        drive(me, 3);
        befriend(me, careful);
        befriend(me, idle);

        signIn(me);
        Result<ArrayList<Scoreboard>> first = new Result<>();
        // The arguments are limit and offset, so limit 2 at offset 0 asks for the top two.
        new ScoreboardRepository().friends(2, 0, first);
        ArrayList<Scoreboard> page = first.get();
        assertEquals(2, page.size());
        assertEquals(careful.getId(), page.get(0).getId());
        assertEquals(1, page.get(0).getRank());
        assertEquals(me.getId(), page.get(1).getId());
        assertEquals(2, page.get(1).getRank());
        assertTrue(page.get(0).getScore() > page.get(1).getScore());

        // A page of one after the first is answered from the cache first: rank 2 alone.
        assertTrue(AppStart.until(() -> ScoreboardFriendsDataSource.all().size() == 2, 5000));
        Result<ArrayList<Scoreboard>> cached = new Result<>();
        new ScoreboardRepository().friends(1, 1, cached);
        // With limit 1 and offset 1, the cache gives only the second stored entry.
        assertEquals(1, cached.cache.size());
        assertEquals(me.getId(), cached.cache.get(0).getId());
        // get() then waits for the server answer as well, so no call is left pending when the test
        // moves on.
        cached.get();

        Result<Scoreboard> mine = new Result<>();
        new ScoreboardRepository().meFriends(mine);
        // The signed-in user's own row has rank 2 and the same points as on the list page.
        assertEquals(2, mine.get().getRank());
        assertEquals(page.get(1).getPoints(), mine.get().getPoints());

        Result<ArrayList<Scoreboard>> next = new Result<>();
        new ScoreboardRepository().friends(2, 2, next);
        assertEquals(1, next.get().size());
        // The user who never drove fills the third place but has rank 0.
        assertEquals(idle.getId(), next.get().get(0).getId());
        assertEquals(0, next.get().get(0).getRank());

        Result<ArrayList<Scoreboard>> end = new Result<>();
        // Offset 4 is past all three entries and gives an empty list, not a failure.
        new ScoreboardRepository().friends(2, 4, end);
        assertEquals(0, end.get().size());
    }

    /**
     * Replaces the profile of the user's first vehicle with a fixed plate, insurer 3 and the given
     * maker, model, year and expiry. It changes the vehicle object held in the user, which both
     * save calls in the renewal test send.
     */
    private static DrivemarkVehicle withProfile(User user, long maker, long model, long year, String expiry) {
        DrivemarkVehicle vehicle = user.getVehicles().get(0);
        VehicleProfile profile = new VehicleProfile();
        profile.setPlateNumber("WXY 1234");
        profile.setMaker(maker);
        profile.setModel(model);
        profile.setYear(year);
        Insurer insurer = new Insurer();
        insurer.setInsurance(3);
        insurer.setExpiredBy(expiry);
        profile.setInsurance(insurer);
        vehicle.setProfile(profile);
        return vehicle;
    }

    private static InsuranceQuotation quotation(ArrayList<Renewals> renewals, String insurerCode) {
        // Searches only the first renewal's quotations by insurer code, and returns null if the
        // code is missing.
        for (InsuranceQuotation q : renewals.get(0).getQuotations()) if (q.getInsurerCode().equals(insurerCode)) return q;
        return null;
    }

    private static ArrayList<Renewals> renewals() {
        Result<ArrayList<Renewals>> list = new Result<>();
        new InsuranceRenewalRepository().renewalList(list);
        return list.get();
    }

    @Test
    public void aRenewalQuotationFollowsTheStoredVehicleProfile() {
        User user = signUp("Renewer");
        // A new user has no renewal until a vehicle profile with an insurance expiry is stored.
        assertEquals(0, renewals().size());

        // The expiry is 20 days ahead. The quotation is expected to end one year after that
        // expiry, at 00:00:00.
        String expiry = LocalDate.now().plusDays(20).toString();
        int year = LocalDate.now().getYear();
        Result<User> saved = new Result<>();
        // The first save goes through the user repository, with maker 1 and model 1 on a
        // three-year-old vehicle.
        new UserRepository().updateWithVehicle(user, withProfile(user, 1, 1, year - 3, expiry), saved);
        saved.get();
        ArrayList<Renewals> small = renewals();
        assertEquals(1, small.size());
        assertEquals("pending", small.get(0).getStatus());
        InsuranceQuotation myvi = quotation(small, "MT");
        assertEquals(LocalDate.now().plusDays(20).plusYears(1) + " 00:00:00", myvi.getEndsAt());

        Result<DrivemarkVehicle> updated = new Result<>();
        // The second save goes through the vehicle repository with maker 4 and model 10. The same
        // renewal is kept, and its MT quotation then covers and costs more.
        new DrivemarkVehicleRepository().update(withProfile(user, 4, 10, year - 3, expiry), updated);
        updated.get();
        ArrayList<Renewals> big = renewals();
        assertEquals(small.get(0).getId(), big.get(0).getId());
        InsuranceQuotation camry = quotation(big, "MT");
        assertTrue(camry.getQuotation().getProposed().getSumCovered() > myvi.getQuotation().getProposed().getSumCovered());
        assertTrue(camry.getQuotation().getProposed().getAmount().getTotal() > myvi.getQuotation().getProposed().getAmount().getTotal());
    }

    @Test
    public void aPersonalAccidentClaimMovesTheCurrentPolicyFromClaimableToClaimed() {
        User user = signUp("Claimer");
        Result<PersonalAccident> before = new Result<>();
        new PersonalAccidentsRepository().getCurrentMonth(before);
        // A new user's policy for the current month starts as claimable.
        assertEquals("claimable", before.get().getStatus());

        UserUserData data = user.getUserData();
        data.setFullname("Claimer Tester");
        data.setIcNo("900101-14-5678");
        data.setBirthday("1990-01-01");
        data.setPhoneCountryCode("+60");
        data.setPhoneNumber("123456789");
        data.setLine1("1 Jalan Mawar");
        data.setCity("Shah Alam");
        data.setState("Selangor");
        data.setPostcode("40000");
        PersonalAccident claim = new PersonalAccident();
        claim.setUser(data);
        claim.setBeneficiary(new Beneficiary());
        claim.setInsurerId(1);
        Result<PersonalAccident> incomplete = new Result<>();
        // A claim with an empty beneficiary comes back as a failure with HTTP code 422.
        new PersonalAccidentsRepository().claimCoverage(claim, incomplete);
        assertEquals(422, incomplete.error().getHttpCode());

        Beneficiary beneficiary = new Beneficiary();
        beneficiary.setFullname("Parent Tester");
        beneficiary.setIcNo("600101-14-1234");
        beneficiary.setPhoneCountryCode("+60");
        beneficiary.setPhoneNumber("129999999");
        beneficiary.setRelationship("parent");
        claim.setBeneficiary(beneficiary);
        Result<PersonalAccident> claimed = new Result<>();
        // The same claim with a full beneficiary succeeds. The month's policy then reads claimed,
        // with insurer id 1.
        new PersonalAccidentsRepository().claimCoverage(claim, claimed);
        assertEquals("claimed", claimed.get().getStatus());

        Result<PersonalAccident> after = new Result<>();
        new PersonalAccidentsRepository().getCurrentMonth(after);
        assertEquals("claimed", after.get().getStatus());
        assertEquals(1, after.get().getInsurerId());
    }
}
