package alvirix.telematics.utils;

import java.util.Locale;

/**
 * toHMS does not wrap hours at 24, so 90000 s gives "25:00:00".
 */
public class TimeFormatter {

    /**
     * Converts a time in seconds to hours, minutes and seconds
     *
     * @param seconds the duration in seconds
     * @return a string with the time formatted in hh:mm:ss
     */
    static String toHMS(double seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d",
                (int) Math.floor(seconds / 3600),
                (int) Math.floor(seconds / 60) % 60,
                (int) (seconds % 60));
    }

}
