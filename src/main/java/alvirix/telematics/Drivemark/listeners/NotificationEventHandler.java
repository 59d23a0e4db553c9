/*
 * Supplies the content of the beacon SDK's foreground notifications for the idle, tracking and
 * upload states. Only the idle notification gets a custom big view, where each piece of text is
 * drawn into a bitmap with a font loaded from assets. The score comes from the current vehicle,
 * and a graph of the last month's trip summaries fills in later. All instances share one static
 * RemoteViews. An idle build creates it, and the asynchronous repository callbacks, the delayed
 * refresh and the static updateScoreGraph write into it, so they only show anything after an idle
 * build has run.
 */
package alvirix.telematics.Drivemark.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.alvirix.beaconsdk.BeaconSDK;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.SummariesMonthlyDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsSummariesDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.SummariesMonthly;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.Platform.Repositories.TravelsSummaryRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.widget.ScoreGraph;

import org.joda.time.DateTime;

public class NotificationEventHandler extends com.alvirix.beaconsdk.listeners.NotificationEventHandler {
    /**
     * Stays null until the first idle build, and each idle build replaces it. Callbacks still in
     * flight write into whichever instance is current when they run.
     */
    private static RemoteViews remoteViews;
    /**
     * File names under the "fonts/" assets folder, which setTextBitmap resolves through
     * Typeface.createFromAsset.
     */
    private static String avenirNextDemiBold = "Avenir-Next-DemiBold.ttf";
    private static String robotoRegular = "Roboto-Regular.ttf";

    public NotificationEventHandler(Context context) {
        super(context);
    }

    @Override
    public NotificationCompat.Builder onIdleBuildNotification(NotificationCompat.Builder notificationBuilder) {
        // Idle and tracking use the same target activity and request code 0, so they resolve to
        // one PendingIntent, which FLAG_UPDATE_CURRENT refreshes. FLAG_IMMUTABLE meets the
        // explicit mutability flag that Android 12 and later require.
        Intent intent = new Intent(getContext(), MainActivity.class);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        getContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getContext().getString(R.string.app_name))
                .setContentIntent(resultPendingIntent)
                .setCustomBigContentView(generateNotificationBigContentView());

        return notificationBuilder;
    }

    @Override
    public NotificationCompat.Builder onTrackingBuildNotification(NotificationCompat.Builder notificationBuilder) {

        Intent intent = new Intent(getContext(), MainActivity.class);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        getContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        // The tracking notification uses plain title and text instead of a custom view, and adds a
        // ticker plus default sound and lights.
        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(getContext().getString(R.string.tracking_notification_ticker))
                .setContentTitle(getContext().getString(R.string.app_name))
                .setContentText(getContext().getString(R.string.tracking_notification_desc))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(resultPendingIntent);

        return notificationBuilder;
    }

    @Override
    public NotificationCompat.Builder onUploadBuildNotification(NotificationCompat.Builder notificationCompatBuilder) {
        // No content intent is set, so this builder only carries the icon, ticker, title and text.
        notificationCompatBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(getContext().getString(R.string.uploading_trip))
                .setContentTitle(getContext().getString(R.string.app_name))
                .setContentText(getContext().getString(R.string.uploading_trip_description));

        return notificationCompatBuilder;
    }

    private RemoteViews generateNotificationBigContentView() {
        // The score starts at 100 and is replaced by the vehicle's drivemark score. The font size
        // then depends on it: a score of 100 draws "100" at 40, a score of 87.6 draws "87" at 55,
        // and a negative score draws "--" at 55.
        Double score = 100d;
        final DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();

        remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.custom_push_notification);
        // On Xiaomi and Redmi devices the root layout background is set to transparent.
        if (isXiaomi()){
            remoteViews.setInt(R.id.lParent, "setBackgroundResource", android.R.color.transparent);
        }

        // With no current vehicle, or a vehicle without a drivemark, only the empty-state texts
        // are shown and no trip request is made.
        if (vehicle == null){
            return setEmptyState(remoteViews, getContext());
        }

        if (vehicle != null){
            if (vehicle.getDrivemark() == null) return setEmptyState(remoteViews, getContext());
            score = vehicle.getDrivemark().getScore();
        }

        // The transparency argument is the alpha byte in hex. "ff" gives opaque text and "66"
        // gives faded text.
        remoteViews.setImageViewBitmap(R.id.tTitle, setTextBitmap(getContext().getString(R.string.app_name),
                robotoRegular ,12, "ff", getContext()));

        remoteViews.setImageViewBitmap(R.id.tScore, setTextBitmap(score >= 0.0 ? String.valueOf(score.intValue()) : "--", avenirNextDemiBold,
                score != 100d ? 55 : 40, "ff", getContext()));

        remoteViews.setImageViewBitmap(R.id.tDrivemark, setTextBitmap(getContext().getString(R.string.app_name).toUpperCase(),
                avenirNextDemiBold, 12, "66", getContext()));

        // new Handler() binds to the calling thread's Looper. After 10 seconds it requests the
        // trips again and asks the SDK to re-post the notification, so graph data that arrived
        // asynchronously in the meantime becomes visible.
        Handler handler = new Handler();
        handler.postDelayed(() -> { getTrips(vehicle); BeaconSDK.updateNotification(getContext());
        }, 10*1000);

        // getTrips returns the shared RemoteViews at once, before any graph is drawn. The graph is
        // filled into that same object when the repository responds.
        return getTrips(vehicle);
    }

    /**
     * Reads the current month's score from local data and starts a repository request for trip
     * summaries from one month ago up to now. The view is returned without waiting, and both the
     * cache and the server responses redraw the graph into the static view. A null vehicle is not
     * checked here, so callers must pass a non-null one.
     */
    private RemoteViews getTrips(DrivemarkVehicle vehicle) {
        DateTime now = new DateTime();
        DateTime oneMonthBefore = now.minusMonths(1);
        String month = DateFormatter.toServerDateMonth(now);
        final SummariesMonthly summaryMonthly = SummariesMonthlyDataSource.getByMonth(month);

        // When there is no summary for the month, or it has no score, the value is -1, which
        // setGraph renders as "--".
        final Double finalScore = summaryMonthly != null
                ? (summaryMonthly.getScore() != null ? summaryMonthly.getScore() : -1d) : -1d;

        new TravelsSummaryRepository(getContext()).getByDuration(vehicle.getVehicleId(),
                DateFormatter.toServerDate(oneMonthBefore),
                DateFormatter.toServerDate(now),
                new RepositoryResponse<ArrayList<TravelsSummary>>() {

                    @Override
                    public void onCacheData(ArrayList<TravelsSummary> travelsSummaries) {
                        setGraph(travelsSummaries, remoteViews, finalScore, getContext());
                    }

                    @Override
                    public void onServerData(ArrayList<TravelsSummary> travelsSummaries) {
                        setGraph(travelsSummaries, remoteViews, finalScore, getContext());
                    }

                    // On failure the view keeps whatever it already shows.
                    @Override
                    public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {

                    }
                });

        return remoteViews;
    }

    /**
     * Redraws the graph from locally stored summaries, without a network request, and then has the
     * SDK re-post the notification. With no current vehicle the score stays 0 and shows as "0".
     * With a vehicle but no monthly score it is -1 and shows as "--". If no idle build has created
     * the view yet, setGraph finds it null and writes nothing.
     */
    public static void updateScoreGraph(Context context) {
        DateTime now = new DateTime();
        DateTime oneMonthBefore = now.minusMonths(1);

        Double fData = 0d;

        if (DrivemarkVehicleDataSource.getCurrent() != null) {
            String month = DateFormatter.toServerDateMonth(now);
            final SummariesMonthly summaryMonthly = SummariesMonthlyDataSource.getByMonth(month);

            fData = summaryMonthly != null ? (summaryMonthly.getScore() != null ? summaryMonthly.getScore() : -1d) : -1d;
        }

        final ArrayList<TravelsSummary> travelsSummaries = TravelsSummariesDataSource.getByDuration(
                DateFormatter.toServerDate(oneMonthBefore),
                DateFormatter.toServerDate(now)
        );
        final Double fDataFinal = fData;
        setGraph(travelsSummaries, remoteViews, fDataFinal, context);
        BeaconSDK.updateNotification(context);
    }

    private boolean isXiaomi() {
        // The manufacturer string is lower-cased first, so any casing of either name matches.
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi") || Build.MANUFACTURER.toLowerCase().equals("redmi");
    }

    /**
     * Renders one line of text into a bitmap, so the custom fonts can appear in a RemoteViews. The
     * colour is "#" + alpha + "333333", so "55" gives "#55333333", a translucent dark grey. The
     * size is in dp, scaled by screen density: 12 at density 2 gives 24 px. The bitmap is 20 dp
     * wider and 5 dp taller than the measured text bounds.
     */
    private static Bitmap setTextBitmap(String text, String fontFamily, int textSize, String transparency, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFamily);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#"+transparency+"333333"));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(typeface);
        paint.setTextSize((float) textSize * scale);

        Rect bounds = new Rect();
        // The bounds size the bitmap, and their height is used as the baseline when the text is
        // drawn.
        paint.getTextBounds(text, 0, text.length(), bounds);

        Bitmap bitmap = Bitmap.createBitmap((bounds.width() + (int) (20 * scale)), bounds.height() + (int) (5 * scale), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, 0, bounds.height(), paint);
        return bitmap;
    }

    /**
     * Draws the trip graph and, when both the bitmap and the view exist, sets the graph with the
     * score and label texts. Otherwise it falls back to the empty state, which does nothing on a
     * null view. The score rules match the idle build: 100 is drawn at size 40, any other value at
     * 55, and negatives as "--".
     */
    private static void setGraph(ArrayList<TravelsSummary> travelsSummaries, RemoteViews remoteViews, Double score, Context context) {
        Bitmap bitmap = ScoreGraph.drawGraph(travelsSummaries, context);

        if (bitmap != null && remoteViews != null) {
            remoteViews.setImageViewBitmap(R.id.iGraph, bitmap);
            // A single space replaces any empty-state message left from an earlier render.
            remoteViews.setImageViewBitmap(R.id.tDescription, setTextBitmap(" " ,
                    robotoRegular ,12, "55", context));

            remoteViews.setImageViewBitmap(R.id.tScore, setTextBitmap(score >= 0.0 ? String.valueOf(score.intValue()) : "--", avenirNextDemiBold,
                    score != 100d ? 55 : 40, "ff", context));

            remoteViews.setImageViewBitmap(R.id.tDrivemark, setTextBitmap(context.getString(R.string.app_name).toUpperCase(),
                    avenirNextDemiBold, 12, "66", context));
        } else {
            setEmptyState(remoteViews, context);
        }
    }

    /**
     * Sets the title and the empty-state message, and blanks the score and label with single
     * spaces, so that no score from an earlier render remains. Returns the same instance it
     * received, which may be null.
     */
    private static RemoteViews setEmptyState(RemoteViews remoteViews, Context context) {

        if (remoteViews != null) {

            remoteViews.setImageViewBitmap(R.id.tTitle, setTextBitmap(context.getString(R.string.app_name),
                    robotoRegular, 12, "ff", context));

            remoteViews.setImageViewBitmap(R.id.tDescription, setTextBitmap(context.getString(R.string.notification_empty_state),
                    robotoRegular, 12, "55", context));

            remoteViews.setImageViewBitmap(R.id.tScore, setTextBitmap(" ",
                    avenirNextDemiBold, 55, "ff", context));

            remoteViews.setImageViewBitmap(R.id.tDrivemark, setTextBitmap(" ",
                    avenirNextDemiBold, 12, "66", context));
        }

        return remoteViews;
    }
}
