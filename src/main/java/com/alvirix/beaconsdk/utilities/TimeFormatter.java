/*
 * Formats a duration given in seconds as zero-padded hours, minutes and seconds.
 */
package com.alvirix.beaconsdk.utilities;

import java.util.Locale;

public class TimeFormatter
{
    /**
     * Hours do not wrap at 24 and fractions of a second are dropped: 3725.9 gives "01:02:05", and
     * 90000 gives "25:00:00".
     */
    public static String toHMS(double timeInSeconds)
    {
        int hours = (int) Math.floor(timeInSeconds / 3600);
        int minutes = (int) Math.floor(timeInSeconds / 60) % 60;
        int seconds = (int) (timeInSeconds % 60);

        return String.format(
                Locale.US, "%02d:%02d:%02d", hours, minutes, seconds
        );
    }
}
