/*
 * Draws a score as an open gauge: a 240 degree track from lower left over the top to lower right,
 * with a progress arc laid over it from the same start. Stroke width comes from an XML attribute
 * and colors from resources. setProgress and setProgressWithAnimation map a score out of 100 onto
 * sweepAngle and invalidate; onDraw repaints the track, then the progress, at the current size.
 */
package alvirix.telematics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import alvirix.telematics.R;

public class DrivemarkScore extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so 150 is lower left; adding maxSweepAngle
     * 240 ends at 390, that is 30, lower right, leaving a 120 degree gap at the bottom.
     */
    private final float startAngle = 150;
    private float sweepAngle = 0;
    private float maxSweepAngle = 240;
    private int strokeWidth;
    private int animationDuration = 600;
    private int maxProgress = 100;
    private int viewWidth;
    private int viewHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrivemarkScore(Context context) {
        this(context, null);
    }

    public DrivemarkScore(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.DrivemarkScore, 0, 0);
        try {
            // Index 0 is the first DrivemarkScore styleable attribute; 20 px is used when it is
            // unset.
            strokeWidth = array.getInteger(0, 20);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initMeasurments();
        drawBackground(canvas);
        drawProgress(canvas);
    }

    private void initMeasurments() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void drawProgress(Canvas canvas) {
        int xy = Math.min(viewWidth, viewHeight);
        // With stroke 20 and a 300 px view the oval spans 10 to 290, so the stroke stays inside.
        RectF outerOval = new RectF(strokeWidth / 2, strokeWidth / 2, xy - strokeWidth / 2, xy - strokeWidth / 2);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(outerOval, startAngle, sweepAngle, false, paint);
    }

    private void drawBackground(Canvas canvas) {
        int xy = Math.min(viewWidth, viewHeight);
        RectF outerOval = new RectF(strokeWidth / 2, strokeWidth / 2, xy - strokeWidth / 2, xy - strokeWidth / 2);
        paint.setColor(getResources().getColor(R.color.blue_drivemark_score));
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        // Same oval, width and round caps as the progress arc, so the progress lies exactly on the
        // track.
        canvas.drawArc(outerOval, startAngle, maxSweepAngle, false, paint);
    }

    /**
     * Set the progress to a specific value
     */
    public void setProgress(int i) {
        // There is no zero floor here, so a score of 0 gives an empty sweep.
        this.sweepAngle = calcSweepAngleFromProgress(i);
        invalidate();
    }

    /**
     * Animate the progress to a specific value
     */
    public void setProgressWithAnimation(int progress) {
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
        // 2.4 degrees per point: 50 gives 120 degrees, so the arc ends at 270, straight up.
        return (maxSweepAngle / maxProgress) * progress;
    }

}
