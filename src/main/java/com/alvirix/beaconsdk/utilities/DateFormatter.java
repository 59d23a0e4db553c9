/*
 * Converts between timestamps and display or server strings using Joda-Time, java.text and
 * Android's DateFormat. It also parses birthday strings and turns elapsed times into readable
 * text. Server strings follow SERVER_DATE_TIME_FORMAT and are read as UTC, while parsed results
 * and display output use the device's default time zone. getLastUpdate takes its unit words from
 * string resources, so it needs a Context.
 */
package com.alvirix.beaconsdk.utilities;

import android.content.Context;
import android.text.format.DateFormat;

import com.alvirix.beaconsdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateFormatter
{
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    public static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats in the device's default time zone; the Locale argument only selects the calendar's
     * locale.
     */
    public static String toDateTime(long timeMilliSecond)
    {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeMilliSecond);
        String dateTime = DateFormat.format("dd-MM-yyyy HH:mm:ss", cal).toString();

        return dateTime;
    }

    public static String toDate(long timeMilliSecond)
    {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeMilliSecond);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();

        return date;
    }

    public static String toServerDate(DateTime date)
    {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(SERVER_DATE_FORMAT);
        return formatter.print(date).toUpperCase();
    }

    public static String toServerDateTime(DateTime date)
    {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT);
        String format = formatter.print(date).toUpperCase();

        return format;
    }

    /**
     * The AM/PM marker is printed for the default locale and upper-cased, giving for example "2:05
     * PM".
     */
    public static String toTime(DateTime date)
    {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("h:mm a");
        return formatter.print(date).toUpperCase();
    }

    /**
     * The shorter overloads default to SERVER_DATE_TIME_FORMAT and treat the input as UTC.
     */
    public static DateTime parse(String date)
    {
        return parse(date, SERVER_DATE_TIME_FORMAT);
    }

    public static DateTime parse(String date, DateTimeZone tz)
    {
        return parse(date, SERVER_DATE_TIME_FORMAT, tz);
    }

    public static DateTime parse(String date, String format)
    {
        return parse(date, format, DateTimeZone.UTC);
    }

    /**
     * A null input is replaced by the current UTC time in server format, so it parses to now
     * instead of failing. The string is read in tz and returned in the device's default zone. For
     * example, 10:00:00 read as UTC on a device at UTC+2 comes back as 12:00. A string that does
     * not match the format makes parseDateTime throw IllegalArgumentException.
     */
    public static DateTime parse(String date, String format, DateTimeZone tz)
    {
        if (date == null) {
            // default now UTC
            date = toServerDateTime(DateTime.now().withZone(DateTimeZone.UTC));
        }

        DateTimeFormatter formatter = DateTimeFormat.forPattern(format).withZone(tz);
        return formatter.parseDateTime(date).withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }

    public static DateTime nowUTC()
    {
        return new DateTime(System.currentTimeMillis()).withZone(DateTimeZone.UTC);
    }

    /**
     * Zero returns "0s". Below one minute the result is fractional seconds, e.g. 1500 becomes
     * "1.5s". From one minute up to one hour it is whole minutes and seconds, e.g. 125000 becomes
     * "2m 5s".
     */
    public static String durationToReadable(long milliseconds)
    {
        if (milliseconds == 0) {
            return "0s";
        }

        String duration = "";

        if (milliseconds >= 24*60*60*1000) {
            duration = "dhms";
        } else if (milliseconds >= 60*60*1000) {
            duration = "hms";
        } else if (milliseconds >= 60 * 1000) {
            duration = (milliseconds / 1000 / 60) + "m " + (milliseconds / 1000 % 60) + "s";
        } else {
            duration = ((float) milliseconds / 1000) + "s";
        }

        return duration;
    }

    /**
     * Prints the pattern in the date's own time zone.
     */
    public static String format(DateTime date, String format)
    {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(format);

        return formatter.print(date);
    }

    // converts a UTC date time to the local time (hh:mm a) when showTime is true,
    // otherwise to the local date (yyyy-MM-dd)
    public static String convertUTC(String date_tmp, boolean showTime)
    {
        // The input is read as UTC. The output formatters set no zone and so use the device
        // default, which is what shifts the time to local.
        SimpleDateFormat sdf = new SimpleDateFormat(SERVER_DATE_TIME_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = new Date();
        try {
            // On a parse failure, date keeps the current time it was given above, so the result
            // shows now rather than an error.
            date = sdf.parse(date_tmp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (showTime) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");

            String date_local = sdf1.format(date);

            return date_local;
        }
        else {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            String date_local = sdf1.format(date);

            return date_local;
        }
    }

    /**
     * Parses a birthday into a DateTime at 00:00, missing parts fall back to today.
     * Returns null when the birthday is null or setDefault is false.
     */
    public static DateTime getBirthdayInDateTime(String birthday, boolean setDefault)
    {
        int year;
        int day;
        int month;

        if (birthday == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();

        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        if (birthday != null && birthday.length() > 0) {
            String[] parts;
            int first = 0, second = 1;

            // A hyphen after position 0 selects hyphen splitting and swaps the indexes, making
            // parts[1] the month-or-day candidate. Otherwise the string is split on slashes and
            // parts[0] is the candidate.
            if (birthday.indexOf("-") > 0) {
                parts = birthday.split("-");
                first = 1;
                second = 0;
            } else {
                parts = birthday.split("/");
            }

            // A first part longer than 4 characters leaves today's day, month and year unchanged.
            if (parts[0].length() <= 4) {
                int other = day;

                // A 4-digit first part is the year, and parts[2] holds the other day-or-month
                // value. Otherwise the year is read from parts[2].
                if (parts[0].length() == 4) {
                    year = Integer.valueOf(parts[0]);
                    other = Integer.valueOf(parts[2]);
                } else if (parts[0].length() > 0) {
                    other = Integer.valueOf(parts[second]);
                    year = Integer.valueOf(parts[2]);
                }

                // A candidate above 12 cannot be a month, so it becomes the day. A slash form with
                // parts 13, 5 and a year gives day 13, month 5, while parts 5, 13 give month 5,
                // day 13. Non-numeric parts throw NumberFormatException, and fewer than three
                // parts throw ArrayIndexOutOfBoundsException.
                if (Integer.valueOf(parts[first]) > 12) {
                    day = Integer.valueOf(parts[first]);
                    month = other;
                } else {
                    month = Integer.valueOf(parts[first]);
                    day = other;
                }
            }
        }

        // Parsing runs before this check, so malformed input throws even when setDefault is false.
        // The DateTime is built in the default zone and throws for an impossible day such as 31 in
        // month 2.
        if (setDefault == false) {
            return null;
        } else {
            // returns at 00:00:00
            return new DateTime(year, month, day, 0, 0);
        }
    }

    /**
     * Same as calling the two-argument form with setDefault true.
     */
    public static DateTime getBirthdayInDateTime(String birthday)
    {
        return getBirthdayInDateTime(birthday, true);
    }

    /**
     * The difference is split into whole days plus hour-of-day, minute and second remainders. For
     * example, 90000 ms gives 1 minute and 30 seconds, producing "last updated 1" followed by the
     * min_one string and "ago". Counts below 2 use the singular resource in every branch.
     */
    public static String getLastUpdate(DateTime dateTime, DateTime now, Context context)
    {
        long diff = now.getMillis() - dateTime.getMillis();
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);

        if (diffHours > 23) {
            diffDays++;
            diffHours = diffHours - 24;
        }

        // Under a minute, below 15 s reads "a few seconds". A dateTime later than now gives a
        // negative difference, which also lands here as "a few seconds ago". Whole hours with zero
        // minutes show hours, preceded by days if any. Otherwise hours and minutes are shown, or
        // days and hours once a day has passed, dropping the minutes.
        if (diffDays < 1 && diffHours < 1 && diffMinutes < 1) {
            // less than a minute
            if(diffSeconds < 15) {
                return "last updated a few seconds ago";
            } else {
                return "last updated " + diffSeconds + " " + (diffSeconds < 2 ? context.getString(R.string.sec_one) : context.getString(R.string.sec_many)) + " ago";
            }
        } else if (diffDays < 1 && diffHours < 1 && diffMinutes > 0) {
            // less hour but more than one minutes
            return "last updated " + diffMinutes + " " + (diffMinutes < 2 ? context.getString(R.string.min_one) : context.getString(R.string.min_many)) + " ago";
        } else if (diffHours > 0 && diffMinutes < 1) {
            // more than an hour but no minute
            if (diffDays > 0) {
                // more than a day
                return "last updated "
                        + diffDays
                        + " "
                        + (diffDays < 2 ? context.getString(R.string.day_one) : context.getString(R.string.day_many))
                        + " "
                        + diffHours
                        + " "
                        + (diffHours < 2 ? context.getString(R.string.hour_one) : context.getString(R.string.hour_many))
                        + " ago";
            } else {
                return "last updated " + diffHours + " " + (diffHours < 2 ? context.getString(R.string.hour_one) : context.getString(R.string.hour_many)) + " ago";
            }
        } else {
            // hours and minutes

            if (diffDays > 0) {
                // more than a day
                return "last updated "
                        + diffDays
                        + " "
                        + (diffDays < 2 ? context.getString(R.string.day_one) : context.getString(R.string.day_many))
                        + " "
                        + diffHours
                        + " "
                        + (diffHours < 2 ? context.getString(R.string.hour_one) : context.getString(R.string.hour_many))
                        + " ago";
            } else {
                return "last updated "
                        + diffHours
                        + " "
                        + (diffHours < 2 ? context.getString(R.string.hour_one) : context.getString(R.string.hour_many))
                        + " "
                        + diffMinutes
                        + " "
                        + (diffMinutes < 2 ? context.getString(R.string.min_one) : context.getString(R.string.min_many))
                        + " ago";
            }
        }
    }

}
