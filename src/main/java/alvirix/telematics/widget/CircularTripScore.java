/*
 * Draws a trip score as a ring gauge: a thin full circle as the track, then a thicker arc from the
 * top running clockwise for the score. Sizes and colors come from fields and color resources, and
 * no XML attributes are read. setProgress and setProgressWithAnimation convert a score out of 100
 * into sweepAngle and invalidate, and onDraw repaints both layers at the current size.
 */
package alvirix.telematics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import alvirix.telematics.R;

public class CircularTripScore extends View {

    private final float startAngle = -90;
    private float sweepAngle = 0;
    private float maxSweepAngle = 360;
    /**
     * Both layers use strokeWidth for their inset, so the thin track and the thick arc share one
     * radius.
     */
    private int strokeWidth = 10;
    private int strokeBackgroundWidth = 4;
    private int animationDuration = 600;
    private int maxProgress = 100;
    private int viewWidth;
    private int viewHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTripScore(Context context) {
        this(context, null);
    }

    public CircularTripScore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularTripScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initMeasurments();
        // The track is painted first so the progress arc covers it.
        drawBackground(canvas);
        drawProgress(canvas);
    }

    private void initMeasurments() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void drawProgress(Canvas canvas) {
        int xy = Math.min(viewWidth, viewHeight);
        // With a 150 px view the oval runs from 5 to 145, keeping the 10 px stroke inside the
        // view.
        RectF outerOval = new RectF(strokeWidth / 2, strokeWidth / 2, xy - strokeWidth / 2, xy - strokeWidth / 2);
        paint.setColor(getResources().getColor(R.color.blue_light));
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(outerOval, startAngle, sweepAngle, false, paint);
    }

    private void drawBackground(Canvas canvas) {
        int xy = Math.min(viewWidth, viewHeight);
        RectF outerOval = new RectF(strokeWidth / 2, strokeWidth / 2, xy - strokeWidth / 2, xy - strokeWidth / 2);
        paint.setColor(getResources().getColor(R.color.blue_trip_score));
        // The track is 4 px wide with butt caps, drawn through a full 360 degrees.
        paint.setStrokeWidth(strokeBackgroundWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(outerOval, startAngle, 360, false, paint);
    }

    /**
     * Set the progress to a specific value
     */
    public void setProgress(int i) {
        // Unlike CircularDrivingScore, zero is not raised to one, so setProgress(0) gives a sweep
        // of 0 degrees.
        this.sweepAngle = calcSweepAngleFromProgress(i);
        invalidate();
    }

    /**
     * Animate the progress to a specific value
     */
    public void setProgressWithAnimation(int progress) {
        // Starts from whatever sweep is current, so a second call made mid-animation begins from
        // the in-between value; the decelerating run lasts 600 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(sweepAngle, calcSweepAngleFromProgress(progress));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float calcSweepAngleFromProgress(int progress) {
        // 3.6 degrees per point: 80 gives 288 degrees.
        return (maxSweepAngle / maxProgress) * progress;
    }

}
