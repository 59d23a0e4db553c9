/*
 * Static helpers that turn raw trip numbers into display text. They format distances in metres,
 * speeds in knots, durations in seconds and amounts of Malaysian ringgit. The duration methods
 * share getDays, getHours and getMinutes, which split seconds into whole days, hours within the
 * day and minutes within the hour. Some durations come back as localized plural strings from
 * resources, while others fill caller-supplied TextViews.
 */
package alvirix.telematics.utils;

import android.content.Context;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import alvirix.telematics.R;

public class StatsFormatter {

    /**
     * Under 1 km the value is rounded to one decimal, so 450 m gives 0.45, then Math.round(4.5) =
     * 5, then "0.5". From 1 km up it is truncated to whole km, so 1999 m gives "1". Grouping
     * follows the default locale, so 12,345,000 m gives "12,345" in a US locale.
     */
    public static String getDistance(int meters){
        float km = meters / 1000f;
        String distance;

        if (km < 1) {
            distance = String.valueOf(NumberFormat.getNumberInstance(Locale.getDefault()).format((float)Math.round(km * 10) / 10));
        } else {
            distance = String.valueOf(NumberFormat.getNumberInstance(Locale.getDefault()).format((int)km));
        }

        return distance;
    }

    public static String getSpeed(double speedInKnots) {
        // Converts knots to km/h and rounds to a whole number, so 10 knots gives 18.52, shown as
        // "19".
        return String.format(Locale.US, "%.0f", speedInKnots * 1.852);
    }

    /**
     * Shows at most two units and drops the smallest. For example, 90061 s is 1 day, 1 hour, 1
     * minute and 1 s, and is shown as the days and hours strings only. A second unit that is zero
     * is left out, and anything under one minute returns "0 min".
     */
    public static String getDuration(Context context, int secs) {
        int minutes = getMinutes(secs);
        int hours = getHours(secs);
        int days = getDays(secs);

        String duration;

        if (days > 0 ) {
            if (hours > 0) {
                duration = context.getResources().getQuantityString(R.plurals.x_days, days, days) + " " + context.getResources().getQuantityString(R.plurals.x_hrs, hours, hours);
            } else {
                duration = context.getResources().getQuantityString(R.plurals.x_days, days, days);
            }
        } else if (hours > 0) {
            if (minutes > 0) {
                duration = context.getResources().getQuantityString(R.plurals.x_hrs, hours, hours) + " " + context.getResources().getQuantityString(R.plurals.x_mins, minutes, minutes);
            } else {
                duration = context.getResources().getQuantityString(R.plurals.x_hrs, hours, hours);
            }
        } else if (minutes > 0) {
            duration = context.getResources().getQuantityString(R.plurals.x_mins, minutes, minutes);
        } else {
            duration = "0 min";
        }

        return duration;
    }

    /**
     * Hours are not wrapped at 24 here, so 90000 s gives "25:00 hrs" and 3900 s gives "1:05 hrs".
     * Under an hour it falls back to the minutes plural, and under a minute it returns "0 h".
     */
    public static String getDurationInHours(Context context, int secs) {
        int minutes = getMinutes(secs);
        int hours = secs / 3600;

        String duration;

        if (hours > 0) {
            if (minutes > 0) {
                // Pads single-digit minutes with a zero so that 1 h 5 min reads "1:05" rather than
                // "1:5".
                if (minutes < 10) {
                    duration = hours + ":0" + minutes + " hrs";
                } else {
                    duration = hours + ":" + minutes + " hrs";
                }
            } else {
                duration = hours + ":00 hrs";
            }
        } else if (minutes > 0) {
            duration = context.getResources().getQuantityString(R.plurals.x_mins, minutes, minutes);
        } else {
            duration = "0 h";
        }

        return duration;
    }

    /**
     * Puts the larger unit's value and label into primary and pText, and the next unit into
     * secondary and sText. When that next unit is zero, the secondary views are not touched and
     * keep any earlier text, so the caller must clear them.
     */
    public static void getDuration(Context context, int secs, TextView primary, TextView pText, TextView secondary, TextView sText) {
        int days = getDays(secs);
        int hours = getHours(secs);
        int minutes = getMinutes(secs);

        if (days > 0 ) {
            primary.setText(String.valueOf(days));
            pText.setText(context.getResources().getQuantityString(R.plurals.days, days));

            if (hours > 0) {
                secondary.setText(String.valueOf(hours));
                sText.setText(context.getResources().getQuantityString(R.plurals.hrs, hours));
            }

        } else if (hours > 0) {
            primary.setText(String.valueOf(hours));
            pText.setText(context.getResources().getQuantityString(R.plurals.hrs, hours));

            if (minutes > 0) {
                secondary.setText(String.valueOf(minutes));
                sText.setText(context.getResources().getQuantityString(R.plurals.mins, minutes));
            }

        } else {
            // Under an hour the secondary views are never set; zero minutes shows "0" with the
            // plural label for 0.
            primary.setText(minutes > 0 ? String.valueOf(minutes) : "0");
            pText.setText(context.getResources().getQuantityString(R.plurals.mins, minutes));
        }
    }

    // Conversion from sec to Units
    public static int getDays(int secs) { return secs / 86400; }
    /**
     * Gives the hours left after whole days, so 90000 s is 25 hours total and yields 1.
     */
    public static int getHours(int secs) { return (secs / 3600) % 24; }
    /**
     * Gives the minutes left after whole hours, so 3661 s yields 1.
     */
    public static int getMinutes(int secs) { return (secs / 60) % 60; }

    /**
     * Formats with the default locale's currency pattern but forces ringgit, then shows the "MYR"
     * code as "RM" wherever the pattern renders it. A null amount gives "RM0.00".
     */
    public static String toRM(Double amount) {
        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        cf.setCurrency(Currency.getInstance("MYR"));

        if (amount != null)
            return cf.format(amount).replace("MYR", "RM");
        else
            return "RM0.00";
    }

    /**
     * amount is treated as cents, so 1050 formats as 10.50. Both
     * null and 0 return the fixed placeholder.
     */
    public static String toMYR(Integer amount) {
        // The replace inserts a space after the currency code only when the locale's pattern
        // renders the code as "MYR".
        NumberFormat cf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        cf.setCurrency(Currency.getInstance("MYR"));

        if (amount != null && amount != 0)
            return cf.format(amount / 100.0).replace("MYR", "MYR ");
        else
            return "MYR 00.00";
    }
}
