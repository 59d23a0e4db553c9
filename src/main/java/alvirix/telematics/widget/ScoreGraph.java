/*
 * Renders the most recent trip scores into an off-screen bitmap. The bitmap holds a filled area
 * whose top edge runs through up to six scores, and each point gets a dashed drop line, a
 * gradient-filled circle with the score number and a date label. drawGraph first calls getScores,
 * which also updates the static startScore with the score just before the shown window, and the
 * filled area starts from that value at the left edge. getDates picks the same trailing entries as
 * getScores, so dates[i] matches scores[i]. startScore is static and kept between calls, so a list
 * of six or fewer entries reuses whatever an earlier call left, starting at 100.
 */
package alvirix.telematics.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;

public class ScoreGraph {
    private static float maxScore = 100f;
    private static float startScore = maxScore;
    private static int SUMMARY_SIZE = 6;

    public static Bitmap drawGraph(ArrayList<TravelsSummary> summary, Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Two thirds of the screen width in pixels, divided as ints first: 1080 gives 360 * 2 =
        // 720.
        final int GRAPH_WIDTH = context.getResources().getDisplayMetrics().widthPixels / 3 * 2;
        final int GRAPH_HEIGHT = (int) (95f * density);
        // Scores are lifted by 40 before scaling against this 160 ceiling, so a score of 0 sits a
        // quarter of the way up and 100 at the very top.
        final float GRAPH_SCORE_MAX = maxScore + 60f;
        // Cast before halving, so at density 3 the inner radius is (int) 69 / 2 = 34 pixels.
        final int RADIUS = (int) (23f * density) / 2;
        final int RADIUS_OUTER = (int) (45f * density) / 2;

        int scores[] = getScores(summary);
        // An empty summary gives no scores, and the caller gets null instead of a bitmap.
        if(scores.length == 0) return null;
        float points[][] = new float[scores.length][2];
        int index = 0;
        // Each point gets x = its 1-based position and y = score + 40; with six scores the x slots
        // are 1 to 6 out of 7, so no circle touches either edge.
        for (int score : scores) {
            points[index][1] = score + 40;
            points[index][0] = ++index;
        }


        float scaledPoints[][] = new float[points.length][2];

        Paint line = new Paint();
        line.setFlags(Paint.ANTI_ALIAS_FLAG);
        line.setPathEffect(new CornerPathEffect(20 * density));
        line.setColor(context.getResources().getColor(R.color.graph_background));

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setTextSize(12 * density);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/din-next-lt-pro-bold-italic.otf"));

        Bitmap graph = Bitmap.createBitmap(GRAPH_WIDTH, GRAPH_HEIGHT, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(graph);

        Path path;

        Rect textBounds = new Rect();

        p.getTextBounds("100", 0, 3, textBounds);

        path = new Path();
        path.reset();
        path.moveTo(0, GRAPH_HEIGHT);
        // The 0 / (n + 1) term is integer division and yields 0, so the area rises at the left
        // edge to the height of startScore, which getScores has just set.
        path.lineTo(0 / (points.length + 1) * GRAPH_WIDTH, GRAPH_HEIGHT - (startScore + 40) / (GRAPH_SCORE_MAX) * GRAPH_HEIGHT);
        for (int i = 0; i < points.length; i++) {
                scaledPoints[i][0] = points[i][0] / ((points.length+1)) * GRAPH_WIDTH;
                // Pixel y counts down from the top: a score of 60 gives y = H - 100 / 160 * H =
                // 0.375 H.
                scaledPoints[i][1] = GRAPH_HEIGHT - points[i][1] / GRAPH_SCORE_MAX * GRAPH_HEIGHT;

                path.lineTo(scaledPoints[i][0], scaledPoints[i][1]);
        }

        // (0) / GRAPH_SCORE_MAX is 0, so this vertex is the bottom-right corner, and the next line
        // repeats it to close the fill.
        path.lineTo(GRAPH_WIDTH, GRAPH_HEIGHT - (0) / GRAPH_SCORE_MAX * GRAPH_HEIGHT);
        path.lineTo(GRAPH_WIDTH, GRAPH_HEIGHT);

        canvas.drawPath(path, line);

        Paint circle = new Paint();
        circle.setFlags(Paint.ANTI_ALIAS_FLAG);

        Path linePath  = new Path();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f*density);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        paint.setColor(context.getResources().getColor(R.color.dash_line));

        String dates[] = getDates(summary);
        Paint dp = new Paint();
        dp.setColor(context.getResources().getColor(R.color.date));
        dp.setTextSize(10*density );
        dp.setFlags(Paint.ANTI_ALIAS_FLAG);
        dp.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/din-next-lt-pro-medium-italic.otf"));

        for(int i=0; i<scaledPoints.length; i++) {
            String string = String.valueOf(scores[i]);
            String date = String.valueOf(dates[i]);
            linePath.reset();
            linePath.moveTo(scaledPoints[i][0], scaledPoints[i][1]);
            linePath.lineTo(scaledPoints[i][0], GRAPH_HEIGHT);
            canvas.drawPath(linePath, paint);



            // Both gradients are centred 9 dp up and left of the point and spread over the outer
            // radius, which is larger than the drawn circle.
            RadialGradient redGradient = new RadialGradient(scaledPoints[i][0]-(9*density), scaledPoints[i][1]-(9*density), RADIUS_OUTER,
                    context.getResources().getColor(R.color.score_good_gradient_start), context.getResources().getColor(R.color.score_good_gradient_end), Shader.TileMode.CLAMP);
            RadialGradient blueGradient = new RadialGradient(scaledPoints[i][0]-(9*density), scaledPoints[i][1]-(9*density), RADIUS_OUTER,
                    context.getResources().getColor(R.color.gradient_primary_start), context.getResources().getColor(R.color.gradient_primary_end), Shader.TileMode.CLAMP);

            circle.setShader(blueGradient);
            // Scores above 35 use the score_good colours; 35 and below keep the primary gradient.
            if(scores[i]>35){
                circle.setShader(redGradient);
            }
            canvas.drawCircle(scaledPoints[i][0], scaledPoints[i][1], RADIUS, circle);
            // The three-digit "100" gets a smaller font and a 9 dp left shift, "0" a 3 dp shift
            // and other values 6 dp, roughly centring the number in the circle.
            if(string.equals("100"))
                p.setTextSize(11*density);
            else
                p.setTextSize(12 * density);
            p.getTextBounds(string, 0, string.length(), textBounds);
            canvas.drawText(string, string.equals("100")? scaledPoints[i][0]-(9*density) :
                            string.equals("0")? scaledPoints[i][0]-(3*density) :
                            scaledPoints[i][0]-(6*density), scaledPoints[i][1]+(3*density),
                    p);

            dp.getTextBounds(date, 0, date.length(), textBounds);

            // Dates sit 5/160 of the height above the bottom, shifted 12 dp left of the point.
            canvas.drawText(date, scaledPoints[i][0]-(12*density), GRAPH_HEIGHT - (5) / GRAPH_SCORE_MAX * GRAPH_HEIGHT,
                    dp);
        }

        return graph;
    }
    /**
     * Returns the last min(n, 6) scores in list order. When the list is longer than six,
     * startScore becomes the score of the entry just before that window: with 10 entries, scores
     * come from indices 4 to 9 and startScore from index 3. Shorter lists leave startScore
     * unchanged.
     */
    private static int[] getScores(ArrayList<TravelsSummary> summary){
        int size = summary.size() > SUMMARY_SIZE? SUMMARY_SIZE : summary.size();
        if(summary.size()>size){
            int index = summary.size() - (size+1);
            if(index>=0){
                startScore = summary.get(index).getScore();
            }
        }
        int scores[] = new int[size];
        for(int i=1; i<=size; i++){
            // Filling from the end keeps list order: i = 1 writes the newest score into the last
            // slot.
            scores[scores.length - i] = summary.get(summary.size() - i).getScore();
        }
        return scores;

    }
    /**
     * Returns one label per score from getScores, in the same order, as the parsed yyyy-MM-dd date
     * formatted MMM d in upper case.
     */
    private static String[] getDates(ArrayList<TravelsSummary> summary){
        int size = summary.size() > SUMMARY_SIZE? SUMMARY_SIZE : summary.size();
        String dates[] = new String[size];

        String date = null;

        ArrayList<TravelsSummary> temp = new ArrayList<>();
        for(int i=0; i<size; i++){
            // Inserting at the front while walking backwards leaves temp holding the last size
            // entries in their original order.
            temp.add(0, summary.get(summary.size()-(i+1)));
        }

        // repeated dates are shown only once
        for(int i=0; i<size; i++){
            if(date == null) {
                date = temp.get(i).getDate();

                dates[i] = DateFormatter.format(DateFormatter.parse(date, "yyyy-MM-dd"), "MMM d").toUpperCase();
            } else if(temp.get(i).getDate().equals(date)){
                dates[i] = " ";
            } else if(!temp.get(i).getDate().equals(date)) {
                date = temp.get(i).getDate();

                dates[i] = DateFormatter.format(DateFormatter.parse(date, "yyyy-MM-dd"), "MMM d").toUpperCase();

            }
        }
        return dates;

    }

}
