/*
 * Draws a circular gauge view: a background fill, a large numeric value with optional unit and
 * label text, and a ring of long and short ticks rotated around the center. Ticks whose share of
 * the range is below progress get gradient colors, and the rest get the base color. Layout is
 * computed lazily in init on the first draw, scaled from the canvas width, and drawGauge then
 * repaints from the shared fields on every onDraw. update sets the shown value at once, while
 * animateTo records targets and distances and has Runner step toward them on a handler about every
 * 16 ms. Loading mode runs a separate loop that shifts the gradient start offset, and canRun gates
 * both loops.
 */
package alvirix.telematics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class MeterGauge extends View {
    public static final String TAG = "MeterGauge";
    /**
     * Reference width: init scales sizes by canvasWidth / 540, so a 1080-pixel-wide canvas doubles
     * tick sizes and gives a 200-pixel main font.
     */
    private static final Float BASE_WIDTH = 540F;
    private static final Float BASE_FONT_SIZE = 100F;
    /**
     * These two paddings are used as raw pixels and are never multiplied by the scale factor.
     */
    private static final Float LABEL_TOP_PADDING = 20F;
    private static final Float UNIT_TEXT_PADDING = 5F;

    private Float[] center;
    private Canvas canvas;

    private Paint baseBarPaint;
    private Paint longBarPaint;
    private Paint shortBarPaint;
    private Paint textPaint;
    private Paint labelTextPaint;
    private Paint unitPaint;
    private Rect textBounds;
    private Rect unitBounds;
    private Rect labelTextBounds;

    /**
     * Null until the first draw; drawGauge treats that null as the signal to run init, so layout
     * comes from the first canvas only.
     */
    private Integer canvasWidth;
    private Integer canvasHeight;
    private Float radius;
    private Float tickRadius;
    private Float longBarIncrement;
    private Float shortBarIncrement;
    /**
     * Angle in degrees of the first long tick; an angle of zero draws a tick straight above the
     * center, so ticks spread symmetrically left and right of the top.
     */
    private Double start;
    private Float[] textPos;
    private Float mainTextLeft;
    private Float offset;

    private Integer[] baseColor;

    private Integer[] bgColor;

    private Integer range;
    private Integer subTickAmount;
    private Integer tickAmount;
    /**
     * Tick sizes start as attribute values in unscaled units; init overwrites the four lengths and
     * widths with scaled pixels.
     */
    private Integer tickWidth;
    private Integer tickLength;
    private Integer subTickWidth;
    private Integer subTickLength;

    private String unitText;
    private String labelText;
    private String tickBackgroundColor;
    private String tickColors;
    private String tickGradientStyle;

    /**
     * Kept in [0, 1); only the seamless gradient style reads it, to shift where the color cycle
     * begins.
     */
    private double tickGradientStartOffset;

    /**
     * Value frames and loading frames use separate handlers, so each queue can be cleared on its
     * own.
     */
    private Handler handler = new Handler();

    private Handler loadingHandler = new Handler();

    /**
     * A single Runner is reused; every runAnimation call rewrites its fields before posting it
     * again.
     */
    private Runner runner = new Runner();

    private String backgroundColor;

    private Paint.Align mainTextAlign;
    private String mainTextAlignR;

    private boolean loading;

    private static final long LOADING_ANIMATION_TIME = 1000;
    private static final long ANIMATION_DELTA = 16; // equivalent to 60fps
    private static final long ANIMATION_FPS = 60;
    private static final long ANIMATION_TIME = 500; // millisecond

    /**
     * Checked before each frame is scheduled, so setting it false stops both loops at their next
     * step.
     */
    private boolean canRun = true;

    private String value = "0";
    private Float progress = 0F;

    private float targetValue = 0;
    private float targetProgress = 0;

    private float lastValue = 0;
    private float lastProgress = 0;

    /**
     * Absolute distances fixed by animateTo; Runner moves a share of them proportional to elapsed
     * time, so a full move takes about 500 ms.
     */
    private float diffValue = 0;
    private float diffProgress = 0;

    public MeterGauge(Context context) {
        this(context, null);
    }

    public MeterGauge(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeterGauge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read only in this constructor; the other two constructors delegate to it.
        TypedArray a = context.obtainStyledAttributes(attrs, alvirix.telematics.R.styleable.MeterGauge, 0, 0);

        try {
            // Defaults of 300 and 15 give one long tick every 20 degrees.
            range = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_range, 300);
            subTickAmount = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_subTickAmount, 3);
            tickAmount = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_tickAmount, 15);
            tickWidth = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_tickWidth, 5);
            tickLength = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_tickLength, 40);
            subTickWidth = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_subTickWidth, 3);
            subTickLength = a.getInteger(alvirix.telematics.R.styleable.MeterGauge_subTickLength, 20);
            unitText = a.getString(alvirix.telematics.R.styleable.MeterGauge_unitText);
            labelText = a.getString(alvirix.telematics.R.styleable.MeterGauge_labelText);
            mainTextAlignR = a.getString(3);
            tickColors = a.getString(alvirix.telematics.R.styleable.MeterGauge_tickColors);
            tickBackgroundColor = a.getString(alvirix.telematics.R.styleable.MeterGauge_tickBackgroundColor);
            tickGradientStyle = a.getString(alvirix.telematics.R.styleable.MeterGauge_tickGradientStyle);
            tickGradientStartOffset = a.getFloat(alvirix.telematics.R.styleable.MeterGauge_tickGradientStartOffset, 0);
            loading = a.getBoolean(alvirix.telematics.R.styleable.MeterGauge_loading, false);
            canRun = a.getBoolean(5, true);

            // Default grey, in the "#rrggbb" form that hex2Dec requires.
            if(tickBackgroundColor == null) { tickBackgroundColor = "#888888"; }
            if(labelText == null) { labelText = ""; }

            // Any value other than null or "right" aligns the main text left, and mainTextLeft
            // then stays at 0.
            if(mainTextAlignR == null) { mainTextAlign = Paint.Align.CENTER; }
            else {
                if (mainTextAlignR.equals("right")) { mainTextAlign = Paint.Align.RIGHT; }
                else { mainTextAlign = Paint.Align.LEFT; }
            }

            backgroundColor = a.getString(alvirix.telematics.R.styleable.MeterGauge_backgroundColor);
            // White default in the six-digit form hex2Dec reads.
            if (backgroundColor == null) { backgroundColor = "#ffffff"; }

            // This posts loading frames before the view is attached; onAttachedToWindow clears
            // them and starts a single loop again.
            if (loading) { enableAsLoading(); }

        } finally {
            a.recycle();
        }
    }

    /**
     * Value "100" with progress 1 colors every tick, so the moving gradient offset shows across
     * the whole ring.
     */
    private void enableAsLoading() {
        loading = true;
        update("100", 1F);
        runLoadingAnimation(ANIMATION_DELTA);
    }

    /**
     * Each frame moves the gradient start offset by the time that passed since the previous frame,
     * so the cycle lasts about one second whatever the frame timing. The loop stops while
     * canRun is false or the view is detached from its window.
     */
    private void runLoadingAnimation(final float delta) {
        if (!canRun) {
            return;
        }

        final long now = System.currentTimeMillis();

        loadingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // delta is in milliseconds, so a 16 ms frame advances the offset by 0.016 and
                // about 1000 ms of frames complete one cycle.
                tickGradientStartOffset += (delta / 1000);
                // The wrap resets to exactly 0 and drops any overshoot past 1.
                if (tickGradientStartOffset >= 1) { tickGradientStartOffset = 0; }
                update("100", 1F);
                // The next step uses the time since this frame was scheduled, which is the 16 ms
                // delay plus any lateness.
                runLoadingAnimation(System.currentTimeMillis() - now);
            }
        }, ANIMATION_DELTA);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is kept so that init and drawGauge can read its size and draw on it during
        // this call.
        this.canvas = canvas;
        this.drawGauge();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loading) {
            // Clearing first prevents a second chain when frames were already queued by the
            // constructor or an earlier attach, which would double the speed.
            loadingHandler.removeCallbacksAndMessages(null);
            runLoadingAnimation(ANIMATION_DELTA);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only loading frames are cleared; value animation frames posted on the other handler stay
        // queued.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * value must parse as a float or Float.valueOf throws; storing lastValue and lastProgress lets
     * a later animateTo start from this point.
     */
    public void update(String value, float progress) {
        this.value  = value;
        this.progress = progress;
        this.lastValue = Float.valueOf(this.value);
        this.lastProgress = this.progress;
        this.invalidate();
    }

    public void animateTo(String value, float progress) {
        Float newValue = Float.valueOf(value);
        // For a new target, the animation restarts from the shown value (an integer string during
        // animation) and the current progress; a repeat call with the same target continues from
        // the last fractional frame values.
        if (!newValue.equals(targetValue)) {
            lastValue = Float.valueOf(this.value);
            lastProgress = this.progress;
        }
        targetValue = newValue;
        targetProgress = progress;

        // Example: from 0 to 100 with progress 0 to 0.5 gives diffValue 100 and diffProgress 0.5.
        diffValue = Math.abs(targetValue - lastValue);
        diffProgress = Math.abs(targetProgress - lastProgress);

        runAnimation(lastValue, lastProgress, ANIMATION_DELTA);
    }

    public void disable() {
        // Running loops stop at their next step; enable does not restart them, but a later
        // animateTo does, and so does reattaching when loading.
        canRun = false;
    }

    public void enable() {
        canRun = true;
    }

    /**
     * delta is the milliseconds since the previous frame; the first frame passes 16.
     */
    private void runAnimation(float lastValue, float lastProgress, float delta) {
        if (!canRun) {
            return;
        }

        runner.setTime(System.currentTimeMillis());
        runner.setDelta(delta);
        runner.setFromValue(lastValue);
        runner.setFromProgress(lastProgress);

        handler.postDelayed(runner, ANIMATION_DELTA);
    }

    public void reset() {
        // Only the shown value and progress change; lastValue, lastProgress and the targets keep
        // their old values.
        this.value  = "0";
        this.progress = 0F;
        this.invalidate();
    }

    private void init() {
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        // The radius becomes 0.35 of the canvas width, for example 189 pixels on a 540-pixel
        // canvas.
        Double width = canvasWidth * 0.7;
        // tickAmount / 2 is integer division, so 15 gives 7 and the floor changes nothing.
        Double align = Math.floor(tickAmount / 2);
        Float scale = canvasWidth / BASE_WIDTH;
        Float fontSize = BASE_FONT_SIZE * scale;
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Exo-BoldItalic.ttf");

        // Sizes are scaled in place, which is why init must run only once, as guarded by the null
        // check in drawGauge.
        tickLength = (int) (tickLength * scale);
        tickWidth = (int) (tickWidth * scale);
        tickRadius = 5F * scale;

        subTickLength = (int) (subTickLength * scale);
        subTickWidth = (int) (subTickWidth * scale);

        radius = width.floatValue() / 2F;
        center = new Float[]{canvasWidth / 2F, canvasHeight / 2F};
        // With defaults: 300 / 15 = 20 degrees per long tick, 20 / (3 + 1) = 5 degrees per short
        // tick, and start = -(20 × 7) = -140.
        longBarIncrement = range.floatValue() / tickAmount;
        shortBarIncrement = longBarIncrement / (subTickAmount + 1);
        start = -(longBarIncrement * align);
        baseColor = hex2Dec(tickBackgroundColor);
        bgColor = hex2Dec(backgroundColor);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(fontSize);
        textPaint.setTextAlign(mainTextAlign);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);

        Double labelFontSize = fontSize * 0.2;

        labelTextPaint = new Paint();
        labelTextPaint.setColor(Color.WHITE);
        labelTextPaint.setTextSize(labelFontSize.floatValue());
        labelTextPaint.setTypeface(typeface);
        labelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        baseBarPaint = new Paint();
        baseBarPaint.setARGB(255, baseColor[0], baseColor[1], baseColor[2]);
        baseBarPaint.setStyle(Paint.Style.FILL);
        baseBarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        longBarPaint = new Paint();
        longBarPaint.setStyle(Paint.Style.FILL);
        longBarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        shortBarPaint = new Paint();
        shortBarPaint.setStyle(Paint.Style.FILL);
        shortBarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        textBounds = new Rect();
        unitBounds = new Rect();
        labelTextBounds = new Rect();

        // Measuring "999" rather than the current value keeps the text position from shifting as
        // the value changes.
        textPaint.getTextBounds("999", 0, 3, textBounds);

        unitPaint = new Paint();

        // Without unit text, unitBounds stays empty with zero width, so the unit terms drop out of
        // offset and mainTextLeft.
        if (unitText != null) {
            if (unitText.length() > 0) {
                Double unitFontSize = fontSize * 0.13;
                unitPaint.setColor(Color.WHITE);
                unitPaint.setTextSize(unitFontSize.floatValue());
                unitPaint.setTypeface(typeface);
                unitPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                unitPaint.getTextBounds(unitText, 0, unitText.length(), unitBounds);
            }
        }

        // labelText defaults to an empty string when the attribute is missing.
        labelTextPaint.getTextBounds(labelText, 0, labelText.length(), labelTextBounds);

        // Baseline of the main text: the center plus half the height of "999", raised by the label
        // height to leave room for the label below.
        textPos = new Float[]{center[0], center[1] + (textBounds.height() / 2) - labelTextBounds.height()};

        mainTextLeft = 0F;
        // Half the combined width of the value, unit and padding.
        offset = ((textBounds.width() + unitBounds.width()) + UNIT_TEXT_PADDING) / 2F;

        if (mainTextAlignR == null) { mainTextLeft = textPos[0]; }
        else {
            // With right alignment the value ends (textWidth − unitWidth − 5) / 2 right of center,
            // and the unit is drawn 10 pixels further right.
            if (mainTextAlignR.equals("right")) {
                mainTextLeft = (textPos[0] - unitBounds.width() - UNIT_TEXT_PADDING) + offset;
            }
        }
    }

    private void drawGauge() {
        if (canvasWidth == null || canvasHeight == null) { this.init(); }

        Double start = this.start;
        Double fraction = 0.0;
        Double angle = 0.0;

        // The opaque fill clears the previous frame before anything else is drawn.
        canvas.drawARGB(255, bgColor[0], bgColor[1], bgColor[2]);

        canvas.drawText(value, mainTextLeft, textPos[1], textPaint);

        if (unitText != null) {
            if (unitText.length() > 0) {
                // The unit baseline sits near the top of the main text, raised by half the unit
                // height from the text's top.
                canvas.drawText(
                    unitText,
                    (textPos[0] - unitBounds.width()) + UNIT_TEXT_PADDING + offset,
                    (textPos[1] - textBounds.height()) + ( unitBounds.height() / 2),
                    unitPaint
                );
            }
        }

        // The label is centered on the view, with its baseline one label height plus 20 pixels
        // below the main text.
        canvas.drawText(labelText, center[0] - (labelTextBounds.width() / 2), textPos[1] + labelTextBounds.height() + LABEL_TOP_PADDING, labelTextPaint);

        // A one-pixel dot in the base color marks the center.
        canvas.drawCircle(center[0], center[1], 1, baseBarPaint);

        for (Integer tick = 0; tick < tickAmount; tick++) {
            // Fraction for the last default long tick: (140 + 140) / 300 ≈ 0.933, so fractions
            // stay below 1, and progress 1 colors every tick.
            angle = start + (tick * longBarIncrement);
            fraction = (angle - this.start) / range;

            Integer[] color;

            // The comparison is strict, so progress 0 leaves every tick in the base color.
            if (fraction < progress) {
                color = generateColor(fraction);
            } else {
                color = baseColor;
            }

            longBarPaint.setARGB(255, color[0], color[1], color[2]);

            canvas.save();

            canvas.rotate(angle.floatValue(), center[0], center[1]);

            // The float-coordinate drawRoundRect needs API 21; older versions draw square-cornered
            // ticks.
            if (Build.VERSION.SDK_INT >= 21) {
                // The rectangle starts on the circle above the center and runs tickLength toward
                // it; the rotation then swings it into place.
                canvas.drawRoundRect(
                    center[0], center[1] - radius, center[0] + tickWidth, (center[1] - radius) + tickLength,
                    tickRadius, tickRadius, longBarPaint
                );
            } else {
                canvas.drawRect(
                    center[0], center[1] - radius, center[0] + tickWidth, (center[1] - radius) + tickLength, longBarPaint
                );
            }

            canvas.restore();

            // No short ticks follow the last long tick, so with defaults 14 gaps get 3 short ticks
            // each.
            if ((tick + 1) < tickAmount) {
                for (Integer subTick = 0; subTick < subTickAmount; subTick++) {
                    // The angle builds up from the long tick's angle, giving 5, 10 and 15 degrees
                    // past it with defaults.
                    angle = angle + shortBarIncrement;
                    fraction = (angle - this.start) / range;

                    if (fraction < progress) {
                        color = generateColor(fraction);
                    } else {
                        color = baseColor;
                    }

                    shortBarPaint.setARGB(255, color[0], color[1], color[2]);

                    canvas.save();

                    canvas.rotate(angle.floatValue(), center[0], center[1]);

                    canvas.drawRect(
                            center[0], center[1] - radius, center[0] + subTickWidth, (center[1] - radius) + subTickLength, shortBarPaint
                    );

                    canvas.restore();
                }
            }
        }
    }

    /**
     * Expects "#rrggbb": the first character is dropped and three hex pairs are parsed; shorter
     * strings throw, and any characters after the sixth digit are ignored.
     */
    private Integer[] hex2Dec(String input) {
        input = input.substring(1);

        Integer[] output = {
                Integer.parseInt(input.substring(0, 2), 16),
                Integer.parseInt(input.substring(2, 4), 16),
                Integer.parseInt(input.substring(4, 6), 16)
        };

        return output;
    }

    /**
     * Linear blend c2 + round((c1 − c2) × key): key 0 gives c2, key 1 gives c1, and 0 to 255 at
     * key 0.5 gives 128.
     */
    private Integer decMul(Integer c1, Integer c2, Double key) {
        return (int) Math.round((c1 - c2) * key) + c2;
    }

    private Integer[] generateColor(Double fraction) {
        Double offset;
        Integer tickIndex;
        Integer[] color1, color2;
        String position;
        Integer tickAmount;
        double relative;
        double range;

        // Four default colors; tickColors replaces them, with entries split on commas and used as
        // they are, so each must be "#rrggbb" with no spaces.
        String[] colorArr = new String[]{"#00ff00", "#ffff00", "#ffa500", "#ff0000"};

        if (tickColors != null) {
            colorArr = tickColors.split(",");
        }

        // This local tickAmount counts the gaps between colors and hides the field of the same
        // name.
        tickAmount = colorArr.length - 1;

        position = tickGradientStyle;

        if (position == null) { position = "even"; }

        // Seamless treats the colors as a loop: after the last color the gradient blends back into
        // the first.
        if (position.equals("seamless")) {
            offset = (1 / colorArr.length / 2) + tickGradientStartOffset;

            // An offset of 1 or more keeps only its fractional part, for example 1.25 becomes
            // 0.25.
            if (offset >= 1) { offset = (double) offset % Math.floor(offset); }

            // Example with four colors, offset 0.25 and fraction 0.9: range = 4.6, index 4 wraps
            // to 0, and the key 0.6 blends from the first color to the second.
            range = (fraction + offset) * colorArr.length;
            relative = Math.floor(range);

            tickIndex = (int) relative;

            // One subtraction is enough while fraction and offset are each below 1, since range
            // then stays below twice the color count.
            if (tickIndex >= colorArr.length) { tickIndex = tickIndex - colorArr.length; }
            // x % floor(x) leaves the fractional part for any x of 1 or more, which becomes the
            // blend key.
            if (range >= 1) { range = range % Math.floor(range); }

            String color1Hex = colorArr[tickIndex];
            String color2Hex;

            if (tickIndex.equals(tickAmount)) { color2Hex = colorArr[0] ; }
            else { color2Hex = colorArr[tickIndex + 1]; }

            color1 = hex2Dec(color1Hex);
            color2 = hex2Dec(color2Hex);
        }
        else  {
            // Example with the four defaults and fraction 0.5: range = 1.5, so the blend runs from
            // the second color toward the third with key 0.5.
            range = fraction * tickAmount;
            // The clamp keeps the index inside the array when fraction reaches 1 or more; at the
            // last color both ends of the blend are the same.
            relative = Math.min(Math.floor(range), tickAmount);

            tickIndex = (int) relative;

            String color1Hex = colorArr[tickIndex];
            String color2Hex;

            if (tickIndex.equals(tickAmount)) { color2Hex = color1Hex ; }
            else { color2Hex = colorArr[tickIndex + 1]; }

            // range % tickIndex equals the fractional part because range < tickIndex + 1 ≤ 2 ×
            // tickIndex; at index 0 range is already below 1.
            if (tickIndex > 0) range = range % tickIndex;

            color1 = hex2Dec(color1Hex);
            color2 = hex2Dec(color2Hex);
        }

        // The arguments are passed second color first, so key 0 yields color1 and key 1 yields
        // color2.
        Integer m0 = decMul(color2[0], color1[0], range);
        Integer m1 = decMul(color2[1], color1[1], range);
        Integer m2 = decMul(color2[2], color1[2], range);

        return new Integer[]{m0, m1, m2};
    }

    /**
     * One animation frame: it moves from the stored start point by the elapsed share of the
     * distance, then schedules the next frame.
     */
    private class Runner implements  Runnable {
        private long time;
        private float delta;
        private float fromValue;
        private float fromProgress;

        public void setTime(long time) {
            this.time = time;
        }

        public void setDelta(float delta) {
            this.delta = delta;
        }

        public void setFromValue(float fromValue) {
            this.fromValue = fromValue;
        }

        public void setFromProgress(float fromProgress) {
            this.fromProgress = fromProgress;
        }

        @Override
        public void run() {
            // Share of the full move for this frame, for example 16 / 500 = 0.032, which is 3.2
            // units when diffValue is 100.
            float ds = delta / ANIMATION_TIME;
            float newValue;
            float newProgress;

            // The direction comes from progress alone; the value moves the same way and is clamped
            // at its target, which it reaches on the first frame if it lies on the other side.
            if (targetProgress < lastProgress) {
                newValue = Math.max(fromValue - (diffValue * ds), targetValue);
                newProgress = Math.max(fromProgress - (ds * diffProgress), targetProgress);
            } else {
                newValue = Math.min(fromValue + (diffValue * ds), targetValue);
                newProgress = Math.min(fromProgress + (ds * diffProgress), targetProgress);
            }

            // The shown text is truncated toward zero, while lastValue keeps the fractional value
            // for the next step.
            update(String.valueOf((int) newValue), newProgress);

            lastValue = newValue;
            lastProgress = newProgress;

            // Frames keep being scheduled until progress and value exactly reach their targets,
            // which the min/max clamp ensures.
            if (lastProgress != targetProgress || lastValue != targetValue) {
                runAnimation(lastValue, lastProgress, System.currentTimeMillis() - time);
            }
        }
    }
}
