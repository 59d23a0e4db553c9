/*
 * Converts between millisecond timestamps, Joda DateTime values and the text forms used by the
 * server and the UI. Server strings are parsed as UTC by default and returned in the device's time
 * zone. The Calendar-based helpers also format in the device's zone. The class also builds
 * readable durations, time-ago labels and a birthday date from loosely formatted text.
 */
package alvirix.telematics.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class DateFormatter {

    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    public static final String SERVER_DATE_TIME_FORMAT = SERVER_DATE_FORMAT + " HH:mm:ss";

    // Formats a millisecond timestamp as date and time
    public static String toDateTime(long timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp);
        // The HH pattern is a 24-hour clock, so 13:05 prints as 13:05.
        return DateFormat.format("dd-MM-yyyy HH:mm:ss", cal).toString();
    }

    /**
     * Formats as yyyy-MM-dd in the device's default time zone.
     */
    public static String toDate(long timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp);
        return DateFormat.format(SERVER_DATE_FORMAT, cal).toString();
    }

    /**
     * Prints in the DateTime's own zone; upper-casing has no effect on digit-only patterns like
     * this one.
     */
    public static String toServerDate(DateTime date) {
        return DateTimeFormat
                .forPattern(SERVER_DATE_FORMAT)
                .print(date).toUpperCase();
    }

    public static String toServerDateMonth(DateTime date) {
        return DateTimeFormat
                .forPattern("yyyy-MM")
                .print(date).toUpperCase();
    }

    public static String toServerDateTime(DateTime date) {
        return DateTimeFormat
                .forPattern(SERVER_DATE_TIME_FORMAT)
                .print(date).toUpperCase();
    }

    /**
     * Twelve-hour clock with an upper-cased marker: 15:05 prints as 3:05 PM.
     */
    public static String toTime(DateTime date) {
        return DateTimeFormat
                .forPattern("h:mm a")
                .print(date).toUpperCase();
    }

    public static DateTime parse(String stringDate) {
        return parse(stringDate, SERVER_DATE_TIME_FORMAT);
    }

    public static DateTime parse(String stringDate, DateTimeZone dateTimeZone) {
        return parse(stringDate, SERVER_DATE_TIME_FORMAT, dateTimeZone);
    }

    public static DateTime parse(String stringDate, String format) {
        return parse(stringDate, format, DateTimeZone.UTC);
    }

    /**
     * The text is read in dateTimeZone and the result is moved to the device's zone, so 10:00:00
     * read as UTC becomes 12:00 on a UTC+2 device, the same instant. A null string stands for the
     * current UTC time.
     */
    public static DateTime parse(String stringDate, String format, DateTimeZone dateTimeZone) {
        if (stringDate == null) {
            stringDate = DateFormatter.toServerDateTime(DateTime.now().withZone(DateTimeZone.UTC));
        }
        return DateTimeFormat
                .forPattern(format)
                .withZone(dateTimeZone)
                .parseDateTime(stringDate).withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }

    public static DateTime nowUTC() {
        return new DateTime(System.currentTimeMillis()).withZone(DateTimeZone.UTC);
    }

    public static String durationToReadable(long milliseconds) {
        String readableDuration;
        // Zero prints 0s; under a minute the value is shown in fractional seconds, so 1500 ms
        // prints 1.5s.
        if (milliseconds == 0) {
            readableDuration = 0 + "s";
        } else if (milliseconds >= DateUtils.DAY_IN_MILLIS) {
            readableDuration = "dhms";
        } else if (milliseconds >= DateUtils.HOUR_IN_MILLIS) {
            readableDuration = "hms";
        } else if (milliseconds >= DateUtils.MINUTE_IN_MILLIS) {
            // 125000 ms gives 125000 / 60000 = 2 minutes and 125 seconds mod 60 = 5, printed as 2m
            // 5s.
            readableDuration = milliseconds / DateUtils.MINUTE_IN_MILLIS + "m " + (milliseconds / DateUtils.SECOND_IN_MILLIS % 60) + "s";
        } else {
            readableDuration = ((float) milliseconds) / DateUtils.SECOND_IN_MILLIS + "s";
        }

        return readableDuration;
    }

    public static String format(DateTime date, String format) {
        return DateTimeFormat
                .forPattern(format)
                .print(date);
    }

    /**
     * Reads the input as UTC and prints in the device's default zone, as a 12-hour time or as a
     * date.
     */
    public static String convertUTC(String datetime, boolean showTIme) {
        //@string In UTC format
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date value = new Date();

        try {
            value = formatter.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateFormatter;

        if (showTIme) {
            dateFormatter = new SimpleDateFormat("hh:mm a"); //this format changeable
        } else {
            dateFormatter = new SimpleDateFormat("yyyy-MM-dd"); //this format changeable
        }

        return dateFormatter.format(value);
    }


    /**
     * Splits on a dash or a slash. With a dash the day index is 0 and the month index 1; with a
     * slash the day is 1 and the month 0. A four-character first part is the year, with the day in
     * the third part; otherwise the third part is the year. So a slash form starting with 13 is
     * read as day 13 via the swap below.
     */
    public static DateTime getBirthdayInDateTime(String birthday, boolean is_tahun_depan) {
        if (birthday == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int bday = day;
        int bmonth = month;


        // Empty text, or a first part longer than four characters, keeps today's day, month and
        // year.
        if (birthday != null && birthday.length() > 0) {
            String[] splitBirthdays;
            int dayPosition = 1, monthPosition = 0;
            if (birthday.indexOf("-") > 0) {
                splitBirthdays = birthday.split("-");
                //Check MonthPosition
                int temp = dayPosition;
                dayPosition = monthPosition;
                monthPosition = temp;
            } else {
                splitBirthdays = birthday.split("/");
            }

            if (splitBirthdays[0].length() <= 4) {

//                YYYY-MM-DD
                if (splitBirthdays[0].length() == 4) {
                    year = Integer.valueOf(splitBirthdays[0]);
                    day = Integer.valueOf(splitBirthdays[2]);
                } else if (splitBirthdays[0].length() > 0) {
//                    DD-MM-YYYY or MM/DD/YYYY
                    day = Integer.valueOf(splitBirthdays[dayPosition]);
                    year = Integer.valueOf(splitBirthdays[2]);
                }

                // A month value above 12 means day and month are swapped
                if (Integer.valueOf(splitBirthdays[monthPosition]) > 12) {
                    bday = Integer.valueOf(splitBirthdays[monthPosition]);
                    bmonth = day;
                } else {
                    bday = day;
                    bmonth = Integer.valueOf(splitBirthdays[monthPosition]);
                }

            }
        }

        // Parsing runs first, but when is_tahun_depan is false the result is always null.
        if (!is_tahun_depan) {
            return null;
        }

        // Midnight in the device's zone; an impossible day or month makes the DateTime constructor
        // throw.
        return new DateTime(year, bmonth, bday, 0, 0);
    }

    public static DateTime getBirthdayInDateTime(String birthday) {
        return getBirthdayInDateTime(birthday, true);
    }

    public static String getLastUpdate(DateTime time, DateTime systemtime, Context context) {
        // Splits the elapsed milliseconds into whole days, plus hours, minutes and seconds left
        // within them. For example, 3720000 ms is 1 hour 2 minutes and prints last updated 1 hrs
        // ago 2 mins ago. 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, and prints 1 days 1
        // hrs ago, dropping the minutes once there are days.
        long last = systemtime.getMillis() - time.getMillis();
        String timeago = "last updated ";

        long seconds = last / 1000 % 60;
        long min = last / 60000 % 60;
        long hour = last / 3600000 % 24;
        long day = last / 86400000;

        if (hour > 23) {
            day += 1;
            hour -= 24;
        }

        // For an exact whole number of days, hour and min are zero and the days are shown,
        // such as 2 days prints "2 days 0 hrs ago".
        if (day < 1 && hour < 1 && min < 1)
            if (seconds < 15) {
                timeago += "a few seconds ago";
            } else {
                timeago += seconds + " secs ago";
            }
        else if (day < 1 && hour < 1 && min > 0) {
            timeago += min + " mins ago";
        } else if (hour > 0 && min < 1) {
            if (day > 0) {
                timeago += day + " days " + hour + " hrs ago";
            } else {
                timeago += hour + " hrs ago";
            }
        } else {
            if (day > 0) {
                timeago += day + " days " + hour + " hrs ago";
            } else {
                timeago += hour + " hrs ago " + min + " mins ago";
            }
        }
        return timeago;
    }
}
