/*
 * Builds a three-sentence text summary for a trip from its overall score and its per-component
 * breakdown. The headline and the closing suggestion each pick one of three tiers from the overall
 * score, at 75 and 35. The middle sentence comes from getAverageComponents, which lists component
 * types scoring under 75, and fromTypeToExplanationName turns each type into a readable name. A
 * null or empty breakdown is reported as all good.
 */
package alvirix.telematics.utils;

import java.util.ArrayList;
import java.util.Locale;

import alvirix.telematics.Drivemark.Model.DrivemarkComponent;
import alvirix.telematics.Drivemark.Model.DrivemarkTrip;

public class DrivingSummary {

    /**
     * Thresholds are inclusive: 75 or more is good, 35 to under 75 is average, and anything lower
     * is low.
     */
    public static final int MINIMUM_GOOD_SCORE = 75;
    public static final int MINIMUM_AVERAGE_SCORE = 35;
    public static final int MINIMUM_BAD_SCORE = 0;

    public static String generate(double mScore, DrivemarkTrip drivemarkTrip) {
        String driverSummary = "";
        // Like getAverageComponents, a null breakdown is treated as an empty one here.
        int mSize = drivemarkTrip.getAllBreakdown() == null ? 0 : drivemarkTrip.getAllBreakdown().size();
        // The mSize == 0 check short-circuits, so allComponentsGood never iterates a null
        // breakdown.
        boolean isAllGood = mSize == 0 || allComponentsGood(drivemarkTrip);

        // headline
        if (mScore >= MINIMUM_GOOD_SCORE) {
            driverSummary += "Fantastic Driving!";
        } else if (mScore >= MINIMUM_AVERAGE_SCORE) {
            driverSummary += "You\u2019re doing good, but we know you can do better.";
        } else {
            driverSummary += "Uh oh.. Seems like your driving score is low.";
        }

        // Types of components scoring under 75, in breakdown order.
        ArrayList<String> lowScoreComponent = getAverageComponents(drivemarkTrip);

        //detail summary
        if (isAllGood) {
            driverSummary += " Your driving speed, braking, cornering and acceleration are perfect.";
        } else if ((lowScoreComponent.size() == 3) && (lowScoreComponent.size() != mSize)) {
            // The size != mSize checks send the case where every component is low to the generic
            // sentence. For example, 4 components with 3 low name those three, but 3 components
            // all low use the final else, as do 4 or more low ones.
            driverSummary += String.format(Locale.US,
                    " Your %1s, %2s and %3s need some fine-tuning.",
                    fromTypeToExplanationName(lowScoreComponent.get(0)),
                    fromTypeToExplanationName(lowScoreComponent.get(1)),
                    fromTypeToExplanationName(lowScoreComponent.get(2)));
        } else if ((lowScoreComponent.size() == 2) && (lowScoreComponent.size() != mSize)) {
            driverSummary += String.format(
                    Locale.US,
                    " Your %1s and %2s need a little bit more attention.",
                    fromTypeToExplanationName(lowScoreComponent.get(0)),
                    fromTypeToExplanationName(lowScoreComponent.get(1)));
        } else if ((lowScoreComponent.size() == 1) && (lowScoreComponent.size() != mSize)) {
            driverSummary += String.format(
                    Locale.US,
                    "  Don't worry, you only have to work on your %1s to get a better score.",
                    fromTypeToExplanationName(lowScoreComponent.get(0)));
        } else {
            driverSummary += " Try to improve on your driving speed, braking, cornering and acceleration.";
        }

        //summary suggestion
        if (mScore >= MINIMUM_GOOD_SCORE) {
            // Uses the same tiers as the headline, so the opening and closing sentences always
            // match.
            driverSummary += " Keep up the great work to save on fuel and maintain a good DriveMark score.";
        } else if (mScore >= MINIMUM_AVERAGE_SCORE) {
            driverSummary += " With a little more tweaks to your driving, you\u2019ll be on track towards improving fuel efficiency and being much safer on the road.";
        } else {
            driverSummary += " Small changes to your driving greatly decrease chances of accidents and avoid incurring avoidable costly damages.";
        }

        return driverSummary;
    }

    private static boolean allComponentsGood(DrivemarkTrip drivemarkTrip) {
        // Requires a non-null breakdown; generate ensures this through its empty check.
        return countGoodComponent(drivemarkTrip) == drivemarkTrip.getAllBreakdown().size();
    }

    private static int countGoodComponent(DrivemarkTrip myTrip) {
        int count = 0;
        for (DrivemarkComponent component : myTrip.getAllBreakdown()) {
            // A score of exactly 75 counts as good here and is excluded from the low list, keeping
            // the two methods consistent.
            if (component.getScore() >= MINIMUM_GOOD_SCORE) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns a new list on each call, empty when the breakdown is null.
     */
    public static ArrayList<String> getAverageComponents(DrivemarkTrip myTrip) {
        ArrayList<String> lowComponent = new ArrayList<>();
        if (myTrip.getAllBreakdown() != null) {
            for (DrivemarkComponent component : myTrip.getAllBreakdown()) {
                if (component.getScore() < MINIMUM_GOOD_SCORE)
                    lowComponent.add(component.getType());
            }
        }

        return lowComponent;
    }

    public static String fromTypeToExplanationName(String type) {
        // An unknown type maps to an empty string, leaving a blank in the summary sentence. A null
        // type throws NullPointerException from the string switch.
        switch (type) {
            case "speed":
                return "Driving speed";
            case "harsh-accelerate":
                return "Acceleration";
            case "harsh-brake":
                return "Braking";
            case "harsh-corner":
                return "Cornering";
            default:
                return "";
        }
    }
}
