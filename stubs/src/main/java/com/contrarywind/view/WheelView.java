// Stand-in for com.contrarywind.view.WheelView (Android-PickerView's wheel, not served here).
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel of items: the centre row is the selected one, with divider lines above and
 * below it. Drag or fling to turn it, or tap a row; it settles on a whole item and then tells its
 * OnItemSelectedListener. Inflatable from XML.
 */
public class WheelView extends View {

    /** FILL: dividers span the wheel; WRAP: they span the centre text only. */
    public enum DividerType {
        FILL, WRAP
    }

    /** Told when the wheel comes to rest on an item after a drag, fling or tap. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int CENTER_COLOR = 0xFF2A2A2A;
    private static final int OUTER_COLOR = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private List<?> items = Collections.emptyList();
    private int currentItem;
    /** The item at the centre line; fractional while turning. */
    private float position;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener onItemSelectedListener;

    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setColor(CENTER_COLOR);
        outerPaint.setColor(OUTER_COLOR);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        setTextSize(18);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // The size is applied in sp and any value is taken, even zero or negative; the library's
        // wheel scales by plain density and ignores sizes that are not positive.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Taken as given in this stub, while the library keeps the multiplier between 1 and 4 and
        // ignores zero.
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    /** How many rows show at once (made odd so one sits in the centre). */
    public void setItemsVisibleCount(int count) {
        // This stub only bumps an even count to odd; the library also adds two rows for the
        // half-shown top and bottom items.
        this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /** Unit text after the items, e.g. 年. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** true: the label follows the centre item only; false: it follows every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** Horizontal shift of the text, in pixels. */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /** The items shown; each is drawn as String.valueOf(item). Keeps the index, clamped. */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.<Object>emptyList() : items;
        stopAnimation();
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Moves straight to this item without telling the listener. */
    public void setCurrentItem(int index) {
        stopAnimation();
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        position = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // at least the text size, for a host whose fonts report no metrics
        return Math.max(fm.descent - fm.ascent, centerPaint.getTextSize()) * lineSpacingMultiplier;
    }

    private String itemText(int index, boolean center) {
        String text = String.valueOf(items.get(index));
        if (label != null && (center || !centerLabel)) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            maxWidth = Math.max(maxWidth, centerPaint.measureText(itemText(i, true)));
        }
        int width = (int) Math.ceil(maxWidth + centerPaint.getTextSize() * 2 + Math.abs(textXOffset))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = itemsVisibleCount / 2 + 1;
        int first = Math.max(0, (int) Math.floor(position) - half);
        int last = Math.min(items.size() - 1, (int) Math.ceil(position) + half);
        for (int i = first; i <= last; i++) {
            boolean center = Math.abs(i - position) < 0.5f;
            Paint paint = center ? centerPaint : outerPaint;
            String text = itemText(i, center);
            float y = centerY + (i - position) * rowHeight;
            canvas.drawText(text, centerX - paint.measureText(text) / 2f, y + baselineShift, paint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && !items.isEmpty()) {
            float textWidth = centerPaint.measureText(itemText(Math.round(position), true));
            float pad = centerPaint.getTextSize() / 2f;
            left = Math.max(0, centerX - textWidth / 2f - pad);
            right = Math.min(getWidth(), centerX + textWidth / 2f + pad);
        }
        canvas.drawLine(left, centerY - rowHeight / 2f, right, centerY - rowHeight / 2f, dividerPaint);
        canvas.drawLine(left, centerY + rowHeight / 2f, right, centerY + rowHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                position += (lastY - event.getY()) / rowHeight;
                position = Math.max(0, Math.min(position, items.size() - 1));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap turns the tapped row to the centre
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    performClick();
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    // a fling carries on for about a quarter of a second
                    float carry = -velocityTracker.getYVelocity() * 0.25f / rowHeight;
                    target = Math.round(position + carry);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                smoothScrollTo(Math.max(0, Math.min(target, items.size() - 1)));
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void smoothScrollTo(final int target) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration((long) (150 + 100 * Math.min(5, Math.abs(target - position))));
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settle(target);
                }
            }
        });
        animator.start();
    }

    private void settle(int index) {
        animator = null;
        currentItem = index;
        position = index;
        invalidate();
        // The listener is called at once, inside the animation's end callback, whereas the library
        // posts the selection to its listener after a short delay.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }
}
