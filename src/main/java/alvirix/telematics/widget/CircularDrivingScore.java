/*
 * Draws a score as a single ring arc that starts at the top and grows clockwise, with its color
 * and stroke width read from XML attributes. Callers pass a score out of maxProgress (100) to
 * setProgress or setProgressWithAnimation, which turn it into sweepAngle and request a redraw;
 * onDraw then reads the current size and paints the arc. The animated path updates sweepAngle
 * frame by frame, so both setters share that one field.
 */
package alvirix.telematics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import alvirix.telematics.R;

public class CircularDrivingScore extends View {

    private final float startAngle = -90;
    private float sweepAngle = 0;
    private float maxSweepAngle = 360;
    private int progressColor;
    private int strokeWidth;
    private int animationDuration = 600;
    private int maxProgress = 100;
    private int viewWidth;
    private int viewHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularDrivingScore(Context context) {
        this(context, null);
    }

    public CircularDrivingScore(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.CircularDrivingScore, 0, 0);
        try {
            // Attribute indexes follow the order in the CircularDrivingScore styleable; white and
            // 10 px are used when an attribute is absent.
            progressColor = array.getInteger(0, Color.WHITE);
            strokeWidth = array.getInteger(1, 10);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initMeasurments();
        drawOutlineArc(canvas);
    }

    private void initMeasurments() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void drawOutlineArc(Canvas canvas) {
        int xy = Math.min(viewWidth, viewHeight);
        // The oval is inset by half the stroke so the stroke stays inside the square; with xy 200
        // and stroke 10 it spans 5 to 195. Integer division rounds odd widths down.
        RectF outerOval = new RectF(strokeWidth / 2, strokeWidth / 2, xy - strokeWidth / 2, xy - strokeWidth / 2);
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(outerOval, startAngle, sweepAngle, false, paint);
    }

    /**
     * Set the progress to a specific value
     */
    public void setProgress(int i) {
        // Zero becomes one, so a score of 0 still shows a 3.6 degree stub rather than no arc.
        final int progress = (i == 0 ? 1 : i);
        this.sweepAngle = calcSweepAngleFromProgress(progress);
        invalidate();
    }

    /**
     * Animate the progress to a specific value
     */
    public void setProgressWithAnimation(int i) {
        final int progress = (i == 0 ? 1 : i);
        ValueAnimator animator = ValueAnimator.ofFloat(sweepAngle, calcSweepAngleFromProgress(progress));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float calcSweepAngleFromProgress(int progress) {
        return (maxSweepAngle / maxProgress) * progress;
    }

}
