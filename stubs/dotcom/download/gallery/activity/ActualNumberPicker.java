// Stand-in for the ActualNumberPicker widget used as the crop screen's angle picker: holds an
// angle from -180 to 180 degrees, shows it as text, and changes it by one degree for every few
// pixels the user drags sideways, telling its listener each time.
package dotcom.download.gallery.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnValueChangedListener;

public class ActualNumberPicker extends View {

    private static final int MIN_VALUE = -180;
    private static final int MAX_VALUE = 180;
    private static final int PIXELS_PER_STEP_DP = 4;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pixelsPerStep;
    private OnValueChangedListener listener;
    private int value;
    private float lastX;

    public ActualNumberPicker(Context context) {
        this(context, null);
    }

    public ActualNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pixelsPerStep = PIXELS_PER_STEP_DP * density;
        TypedArray themeColors = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        textPaint.setColor(themeColors.getColor(0, Color.BLACK));
        themeColors.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** Clamps to the angle range; a change is drawn and reported to the listener. */
    public void setValue(int newValue) {
        int clamped = Math.max(MIN_VALUE, Math.min(MAX_VALUE, newValue));
        if (clamped == value) {
            return;
        }
        int oldValue = value;
        value = clamped;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(oldValue, value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (textPaint.getTextSize() * 2.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(value + "\u00B0", getWidth() / 2f, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((event.getX() - lastX) / pixelsPerStep);
                if (steps != 0) {
                    lastX += steps * pixelsPerStep;
                    setValue(value + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
