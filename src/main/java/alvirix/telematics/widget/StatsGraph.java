/*
 * A touchable view that strokes a gradient line through the points given to update and puts a
 * filled circle on the point whose x equals the given score. While a finger is down it also shows
 * a dashed marker with the y value of the point to the left of the touch. update stores the points
 * and score, sizes coordinates and computes maxValue; onDraw uses all of these, so update comes
 * first. onTouchEvent keeps the touch x in lineX and clears it when the finger lifts. Each drawn
 * point is logged with its pixel position, its x labelled as score and its y as count.
 */
package alvirix.telematics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class StatsGraph extends View {
    private static final float SMOOTHNESS_RADIUS = 50f;

    private static final float MARKER_LINE_DASH_LENGTH = 5f;
    private static final float MARKER_LINE_BOTTOM_MARGIN = 5f;
    private static final float MARKER_LINE_WIDTH = 1f;

    private static final float FONT_SIZE = 10f;

    private static final float TEXT_LEFT_MARGIN = 3f;
    private static final float TEXT_RIGHT_MARGIN = 3f;

    private int[] graphColor;
    private float[] graphGradientStops;

    private Float lineX = null;

    private Path graph, markerLine;
    private Paint graphPaint;
    private Paint markerLinePaint;
    private Paint textPaint;
    private Paint circlePaint;
    /**
     * Radius in raw pixels, not scaled by density, as is the stroke width of 5.
     */
    private static final float CIRCLE_RADIUS = 10;

    private Rect textBounds;

    private float[][] values;
    private float[][] coordinates;
    private float maxValue;
    private float markerLineBottomMargin;
    private float textLeftMargin;
    private float textRightMargin;
    /**
     * The x value of the point that gets the circle.
     */
    private int score;

    private static final float TOP_EXTRA_PADDING = 5f;
    private float extraTopPadding;

    public StatsGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        float density = context.getResources().getDisplayMetrics().density;
        extraTopPadding = TOP_EXTRA_PADDING * density;

        graph = new Path();
        markerLine = new Path();

        CornerPathEffect cornerPathEffect = new CornerPathEffect(SMOOTHNESS_RADIUS);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{MARKER_LINE_DASH_LENGTH, MARKER_LINE_DASH_LENGTH}, 0);

        graphPaint = new Paint();
        graphPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        graphPaint.setPathEffect(cornerPathEffect);
        // The curve is stroked rather than filled, so the path needs no closing edge at the right.
        graphPaint.setStyle(Paint.Style.STROKE);
        graphPaint.setStrokeWidth(5f);
        graphColor = new int[]{Color.parseColor("#0449ae"), Color.parseColor("#1cbfc1")};
        graphGradientStops = new float[]{0.0f, 0.7f};

        circlePaint = new Paint();
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#2AD79D"));

        markerLinePaint = new Paint();
        markerLinePaint.setStyle(Paint.Style.STROKE);
        markerLinePaint.setStrokeWidth(MARKER_LINE_WIDTH * density);
        markerLinePaint.setColor(0xff000000);
        markerLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        markerLinePaint.setPathEffect(dashPathEffect);
        markerLineBottomMargin = extraTopPadding;

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(FONT_SIZE * density);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();

        textLeftMargin = TEXT_LEFT_MARGIN * density;
        textRightMargin = TEXT_RIGHT_MARGIN * density;

    }

    public void update(float[][] values, int score) {
        this.values = values;
        this.score = score;
        coordinates  = new float[values.length][2];

        // The maximum starts at 0. If no count is positive, 1 is used instead so that the y values
        // in onDraw stay finite.
        maxValue = 0;
        for (float[] value : values)
            maxValue = Math.max(maxValue, value[1]);
        if (maxValue <= 0)
            maxValue = 1;

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any action but ACTION_UP moves the marker and stops the parent from intercepting the
        // drag; ACTION_UP hides it.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            lineX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else
            lineX = null;

        invalidate();

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (graph == null || values == null || values.length == 0)
            return;

        // A three-digit sample sets the top padding that keeps the count label clear of the curve.
        textPaint.getTextBounds("123", 0, 3, textBounds);

        float height = canvas.getHeight();
        float width = canvas.getWidth();
        // Counts fill only the upper half: y = topPadding + height / 2 * (1 - count / max). With
        // height 200 and topPadding 20, the largest count sits at 20 and zero at 120.
        float offside_y = height / 2;

        float topPadding = textBounds.height() + extraTopPadding;

        graphPaint.setShader(new LinearGradient(0, getHeight(), getWidth(), getHeight(), graphColor, graphGradientStops, Shader.TileMode.MIRROR));

        graph.reset();
        // The stroke starts at the bottom-left corner, so a vertical edge rises to the first
        // count.
        graph.moveTo(0, height);
        // The 0 / (n + 1) is integer division and is always 0. The first vertex uses the first
        // count, mapped the same way as the loop points.
        graph.lineTo(0/(values.length+1) * width, topPadding + height - values[0][1] / maxValue * (height - offside_y) - offside_y);
        // These stay at 0, 0 when no point has x equal to score, and the circle is then drawn at
        // the top-left corner.
        float circleX = 0, circleY = 0;
        for (int i = 0; i < values.length; i++) {
            // An x equal to values.length maps to the right edge.
            coordinates[i][0] =  values[i][0] / values.length * width;
            coordinates[i][1] = topPadding + height - values[i][1] / maxValue * (height - offside_y) - offside_y;
            graph.lineTo(coordinates[i][0], coordinates[i][1]);
            Log.d("graph","x: "+coordinates[i][0] +" y: "+ coordinates[i][1]+" score: "+values[i][0]+" count: "+values[i][1]);
            // An exact float comparison against the int score; when several x values match, the
            // last one gets the circle.
            if(values[i][0] == score) {
                circleX = coordinates[i][0];
                circleY = coordinates[i][1];
            }
        }

        canvas.drawPath(graph, graphPaint);
        canvas.drawCircle(circleX, circleY, CIRCLE_RADIUS, circlePaint);
        if (lineX == null)
            return;

        int index = -1;
        float currX = 0;
        // The last segment whose x range holds the touch wins, and the marker snaps to its left
        // point; touches outside the points draw nothing.
        for (int i = 0; i < coordinates.length && i + 1 < coordinates.length; i++) {
            float[] point1 = coordinates[i];
            float[] point2 = coordinates[i + 1];

            if (lineX >= point1[0] && lineX <= point2[0]) {
                index = i;
                currX = point1[0];
            }
        }

        if (index < 0)
            return;

        String value = ""+(int) values[index][1];
        textPaint.getTextBounds(value, 0, value.length(), textBounds);
        // The count is centred over the marker and clamped between the side margins, with its
        // baseline at the text height.
        canvas.drawText(value, Math.min(Math.max(currX - textBounds.width() / 2, textLeftMargin), width - textBounds.width() - textRightMargin), textBounds.height(), textPaint);

        markerLine.reset();
        // The marker starts just below the label and ends at the bottom of the view.
        markerLine.moveTo(currX, textBounds.height() + markerLineBottomMargin);
        markerLine.lineTo(currX, getHeight());
        canvas.drawPath(markerLine, markerLinePaint);
    }
}
