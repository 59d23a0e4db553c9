/*
 * A touchable view that fills the area under a line through the points given to update, coloured
 * with a horizontal two-colour gradient. While a finger is down it also shows a dashed vertical
 * marker and a KM/H label for the point to the left of the touch. update stores the points, sizes
 * coordinates to match and computes maxValue; onDraw reads all three, so update must run before
 * anything is drawn. onTouchEvent records the touch x in lineX and requests a redraw, and lineX
 * returns to null when the finger lifts, which hides the marker.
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
import android.view.MotionEvent;
import android.view.View;

public class SplineGraph extends View {
    /**
     * Corner rounding radius in raw pixels; unlike the margins and font size it is not multiplied
     * by density.
     */
    private static final float SMOOTHNESS_RADIUS = 50f;

    private static final float MARKER_LINE_DASH_LENGTH = 5f;
    private static final float MARKER_LINE_BOTTOM_MARGIN = 5f;
    private static final float MARKER_LINE_WIDTH = 1f;

    private static final float FONT_SIZE = 10f;

    private static final float TEXT_LEFT_MARGIN = 3f;
    private static final float TEXT_RIGHT_MARGIN = 3f;

    private int[] graphColor;
    private float[] graphGradientStops;

    /**
     * Touch x while a finger is down, null otherwise; onDraw shows the marker only when it is set.
     */
    private Float lineX = null;

    private Path graph, markerLine;
    private Paint graphPaint;
    private Paint markerLinePaint;
    private Paint textPaint;

    private Rect textBounds;

    /**
     * Each row is an x and y pair; x is scaled against values.length and y against maxValue.
     */
    private float[][] values;
    private float[][] coordinates;
    private float maxValue;
    private float markerLineBottomMargin;
    private float textLeftMargin;
    private float textRightMargin;

    private static final float TOP_EXTRA_PADDING = 5f;
    private float extraTopPadding;

    public SplineGraph(Context context, @Nullable AttributeSet attrs) {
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
        graphColor = new int[]{Color.parseColor("#3b91c6"), Color.parseColor("#5b5bc9")};
        graphGradientStops = new float[]{0.0f, 0.7f};

        markerLinePaint = new Paint();
        markerLinePaint.setStyle(Paint.Style.STROKE);
        markerLinePaint.setStrokeWidth(MARKER_LINE_WIDTH * density);
        markerLinePaint.setColor(0xaaffffff);
        markerLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        markerLinePaint.setPathEffect(dashPathEffect);
        markerLineBottomMargin = extraTopPadding;

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(FONT_SIZE * density);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();

        textLeftMargin = TEXT_LEFT_MARGIN * density;
        textRightMargin = TEXT_RIGHT_MARGIN * density;

    }

    public void update(float[][] values) {
        this.values = values;

        coordinates  = new float[values.length][2];

        // The maximum starts at 0. If no value is positive, 1 is used instead so that the
        // division in onDraw stays finite.
        maxValue = 0;
        for (float[] value : values)
            maxValue = Math.max(maxValue, value[1]);
        if (maxValue <= 0)
            maxValue = 1;

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every action other than ACTION_UP moves the marker and keeps the parent from taking over
        // the gesture, so a scrolling container does not steal the drag.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            lineX = event.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else
            lineX = null;

        invalidate();

        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (graph == null || values == null || values.length == 0)
            return;

        // The sample label sizes the top padding so the value text above the curve has room.
        textPaint.getTextBounds("123 KM/H", 0, 8, textBounds);

        float height = canvas.getHeight();
        float width = canvas.getWidth();
        // Values use only the upper half of the height: the y formula reduces to topPadding +
        // height / 2 * (1 - v / max). With height 200 and topPadding 20, the maximum lands at 20
        // and zero at 120.
        float offside_y = height / 2;

        float topPadding = textBounds.height() + extraTopPadding;

        graphPaint.setShader(new LinearGradient(0, getHeight(), getWidth(), getHeight(), graphColor, graphGradientStops, Shader.TileMode.MIRROR));

        graph.reset();
        graph.moveTo(0, height);
        // This first vertex is mapped the same way as the loop points, so the filled edge starts
        // at the height of the first value.
        graph.lineTo(0, topPadding + height - values[0][1] / maxValue * (height - offside_y) - offside_y);
        for (int i = 0; i < values.length; i++) {
            // An x equal to values.length maps to the right edge.
            coordinates[i][0] =  values[i][0] / values.length * width;
            coordinates[i][1] = topPadding + height - values[i][1] / maxValue * (height - offside_y) - offside_y;

            graph.lineTo(coordinates[i][0], coordinates[i][1]);
        }
        // Dropping to the bottom-right corner closes the filled shape.
        graph.lineTo(width, height);

        canvas.drawPath(graph, graphPaint);

        if (lineX == null)
            return;

        int index = -1;
        float currX = 0;
        // The loop does not break, so when the touch lies on a shared endpoint the later segment
        // wins, and the marker snaps to the left point of that segment. A touch right of the last
        // point or left of the first finds nothing and draws no marker.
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

        String value = (int) values[index][1] + " KM/H";
        textPaint.getTextBounds(value, 0, value.length(), textBounds);
        // The label is centred over the marker and clamped so it stays inside the left and right
        // margins; its baseline sits at the text height, at the top of the view.
        canvas.drawText(value, Math.min(Math.max(currX - textBounds.width() / 2, textLeftMargin), width - textBounds.width() - textRightMargin), textBounds.height(), textPaint);

        markerLine.reset();
        // The marker starts just below the label and runs to the bottom of the view.
        markerLine.moveTo(currX, textBounds.height() + markerLineBottomMargin);
        markerLine.lineTo(currX, getHeight());
        canvas.drawPath(markerLine, markerLinePaint);
    }
}
