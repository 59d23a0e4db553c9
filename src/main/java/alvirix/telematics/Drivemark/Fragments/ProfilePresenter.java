package alvirix.telematics.Drivemark.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * The profile screen's logic that needs no views: the driving stats it unlocks, day counts for
 * insurance and personal-accident dates, and the rating prompt.
 */
public class ProfilePresenter {

    public interface View {
        void unlockProfile(int safeTrips, int distance, int duration);

        void showError(String message);
    }

    private final View view;

    public ProfilePresenter(View view) {
        this.view = view;
    }

    /**
     * The stats show only once the user has driven a trip; until then the placeholders stay.
     */
    public void setStats(User user) {
        Stats stats = user.getStats();
        if (stats == null || stats.getTrips() == null || stats.getTrips().getTotal() <= 0) return;

        Integer safe = stats.getTrips().getSafe();
        view.unlockProfile(safe == null ? 0 : safe, stats.getDistance(), stats.getDuration());
    }

    /**
     * Days from today until the insurance expires; negative once it has.
     */
    public long checkExpiry(String expiredBy) {
        return daysFromToday(expiredBy);
    }

    /**
     * Days since the insurance lapsed; negative while it is still valid.
     */
    public long checkLapse(String expiredBy) {
        return -daysFromToday(expiredBy);
    }

    /**
     * Days left until the cover ends, never below 0; 0 without an end date.
     */
    public long checkDaysLeft(String endDate) {
        if (endDate == null || endDate.isEmpty()) return 0;
        return Math.max(0, daysFromToday(endDate));
    }

    private static long daysFromToday(String date) {
        DateTime dateTime = DateFormatter.getBirthdayInDateTime(date);
        return Days.daysBetween(LocalDate.now(), dateTime.toLocalDate()).getDays();
    }

    /**
     * Asks for a store rating. Agreeing opens the app's store page and stops the prompt for good.
     */
    public void popupEnjoy(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.profile_rating_title)
                .setMessage(R.string.profile_rating_description)
                .setPositiveButton(R.string.profile_rating_rate, (dialog, which) -> {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit()
                            .putBoolean(ProfileFragment.RATING, true).apply();
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        view.showError(activity.getString(R.string.profile_rating_no_store));
                    }
                })
                .setNegativeButton(R.string.profile_rating_later, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
