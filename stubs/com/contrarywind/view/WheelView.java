// Stand-in for com.contrarywind WheelView (not served): a vertical picker drawn with Canvas text. Scrolling runs
// through the project's wheel.FlingTask (fling), wheel.ScrollToItemTask (settle) and wheel.WheelHandler (UI thread).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wheel.FlingTask;
import wheel.ScrollToItemTask;
import wheel.WheelHandler;

public class WheelView extends View {

    public enum ACTION { CLICK, FLING, DAGGLE }

    public enum DividerType { FILL, WRAP }

    private final Handler handler = new WheelHandler(this);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private volatile float totalScrollY;
    private int initPosition;
    private int itemsVisible = 11;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private int offset;
    private float previousY, downY;
    private boolean flung;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Here the XML attributes reach only the View superclass, whereas the library's WheelView also
     * reads its own styled attributes, such as text colours, from them.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 20 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                scrollBy(velocityY);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The item at the centre line (nearest to the scroll position). */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public final void setTextSize(float sizeSp) {
        textSize = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return lineSpacingMultiplier * textSize;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void cancelFuture() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    /** Scrolls to the nearest item (FLING, DAGGLE) or by the tapped offset (CLICK), then settles. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        if (action == ACTION.FLING || action == ACTION.DAGGLE) {
            float h = getItemHeight();
            float mod = ((totalScrollY % h) + h) % h;
            offset = (int) (mod > h / 2 ? h - mod : -mod);
        }
        future = executor.scheduleWithFixedDelay(new ScrollToItemTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public final void onItemSelected() {
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getCurrentItem());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (itemsVisible * getItemHeight()), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                flung = false;
                previousY = downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                if (!isLoop) {
                    float h = getItemHeight();
                    totalScrollY = Math.max(-initPosition * h, Math.min(totalScrollY, (getItemsCount() - 1 - initPosition) * h));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (flung) break;
                if (Math.abs(event.getRawY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    int target = getCurrentItem() + rows;
                    if (!isLoop && (target < 0 || target >= getItemsCount())) break;
                    offset = (int) ((Math.round(totalScrollY / getItemHeight()) + rows) * getItemHeight() - totalScrollY);
                    smoothScroll(ACTION.CLICK);
                } else {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    /**
     * Items are drawn flat and evenly spaced here, whereas the library's WheelView draws them
     * curved like a turning drum, shrinking the rows away from the centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float h = getItemHeight();
        int change = (int) Math.floor(totalScrollY / h);
        float shift = totalScrollY - change * h;
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        for (int i = -itemsVisible / 2 - 1; i <= itemsVisible / 2 + 1; i++) {
            int index = initPosition + change + i;
            if (isLoop) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float itemCenter = centerY + i * h - shift;
            paint.setColor(Math.abs(itemCenter - centerY) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, itemCenter + textSize / 3, paint);
        }
        if (dividerColor == Color.TRANSPARENT) return;
        paint.setColor(dividerColor);
        float half = dividerType == DividerType.FILL ? getWidth() / 2f : Math.min(getWidth() / 2f, textSize * 4);
        canvas.drawLine(getWidth() / 2f - half, centerY - h / 2, getWidth() / 2f + half, centerY - h / 2, paint);
        canvas.drawLine(getWidth() / 2f - half, centerY + h / 2, getWidth() / 2f + half, centerY + h / 2, paint);
    }
}
