/*
 * Draws a vertical picker from an adapter. Every row is drawn through one reused item view, which
 * the adapter rebinds for each index during onDraw. The row height is measured once from item 0
 * and cached, and it sets both the preferred height and the row spacing. onTouchEvent turns a drag
 * into the offset field and moves whole rows into currentItem. The GestureDetector gets the same
 * events afterwards and turns flings and taps into moveBy steps. Every change of item goes through
 * setCurrentItem, which clears the offset and notifies the listeners.
 */
package com.peldebex.client.weight.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.peldebex.client.weight.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel. The current item of the adapter is drawn in the middle between two lines, with
 * its neighbours above and below. Dragging or flinging vertically, or tapping a row above or below
 * the middle, changes the current item; each change is passed to the WheelChangeListeners.
 */
public class WheelView extends View {
    /**
     * Used only for the preferred height in onMeasure; with 40-px rows that is 5 × 40 = 200 px.
     */
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelAdapter adapter;
    /**
     * Kept within [0, count-1] by moveBy and the drag loops, but setCurrentItem itself rejects
     * only negative values; onDraw skips any row outside the adapter's range.
     */
    private int currentItem;
    private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
    /** item row reused for drawing every item */
    private View itemView;
    private int itemHeight;
    /** how far the rows are dragged; positive is downwards, towards the previous items */
    private int offset;
    /**
     * The Y of the previous touch event, so each ACTION_MOVE adds only the distance moved since
     * then.
     */
    private float lastY;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();

    /**
     * Registered with the current adapter; a data change re-measures and redraws the wheel.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity in px/s divided by five row heights, truncated toward zero. An upward
                // fling of -2000 with 40-px rows gives 2000 / 200 = 10 steps forward; below 200
                // px/s the result is 0, and moveBy ignores it.
                moveBy((int) (-velocityY / (getItemHeight() * 5)));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Distance of the tap from the centre in rows, rounded. For a 200-px view with
                // 40-px rows, a tap at y=150 gives (150-100)/40 = 1.25, so one step forward; a tap
                // within half a row of the centre gives 0.
                moveBy(Math.round((e.getY() - getHeight() / 2f) / getItemHeight()));
                return true;
            }
        });
    }

    /**
     * Back to the first item, not dragged, with no listeners.
     */
    public void reset() {
        // Bypasses setCurrentItem, so no listener hears this return to item 0, and callers must
        // add their listeners again afterwards.
        changingListeners.clear();
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        // Detached from the old adapter first, so the old adapter's notifyDataChanged stops
        // redrawing this wheel.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        // The cached row was inflated by the old adapter, so it is dropped for a new adapter;
        // setting the same adapter again keeps it.
        if (this.adapter != adapter) {
            itemView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        // Cleared on every call, even when the index is rejected or unchanged, so a partial drag
        // snaps back.
        offset = 0;
        if (index >= 0 && index != currentItem) {
            currentItem = index;
            // Iterates over a copy, so a listener that adds listeners, or calls reset, during its
            // callback does not disturb the loop.
            for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(changingListeners)) {
                listener.onSelected(index);
            }
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void moveBy(int steps) {
        // Clamps to [0, count-1]: with currentItem 8, 10 items and 5 steps, min(13, 9) gives 9.
        if (steps != 0 && itemCount() > 0) {
            setCurrentItem(Math.max(0, Math.min(currentItem + steps, itemCount() - 1)));
        }
    }

    private View getItemView(int index) {
        // Passing the last row back as convertView makes the adapter rebind text instead of
        // inflating a new row.
        itemView = adapter.getView(index, itemView, null);
        return itemView;
    }

    private int getItemHeight() {
        // Measured once, unconstrained, from item 0; every other item is assumed to be the same
        // height.
        if (itemHeight == 0 && itemCount() > 0) {
            View view = getItemView(0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        if (itemHeight == 0) {
            // Fallback of 40 dp (80 px at density 2.0). It is not cached, so a later adapter with
            // items is still measured.
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        float middleTop = (getHeight() - h) / 2f;
        int count = itemCount();
        // Half the rows that fit, plus two spare rows drawn as the offset moves them in: 200 / 40
        // / 2 + 2 = 4, so rows current ± 4 are drawn.
        int range = getHeight() / h / 2 + 2;
        for (int i = currentItem - range; i <= currentItem + range; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            // The one view is rebound, laid out and drawn before the next index, which is what
            // makes reusing it work.
            View view = getItemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), h);
            canvas.save();
            // For i = current+1 with offset -10, middleTop 80 and h 40, the row is drawn at y = 80
            // - 10 + 40 = 110.
            canvas.translate(0, middleTop + offset + (i - currentItem) * h);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, middleTop, getWidth(), middleTop, linePaint);
        canvas.drawLine(0, middleTop + h, getWidth(), middleTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return true;
        }
        int h = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset += (int) (event.getY() - lastY);
                lastY = event.getY();
                // Each whole row dragged down moves one item back and keeps the remainder: offset
                // 95 with h 40 at item 5 becomes 55 at item 4, then 15 at item 3.
                while (offset >= h && currentItem > 0) {
                    int rest = offset - h;
                    setCurrentItem(currentItem - 1);
                    offset = rest;
                }
                while (offset <= -h && currentItem < itemCount() - 1) {
                    int rest = offset + h;
                    setCurrentItem(currentItem + 1);
                    offset = rest;
                }
                // At either end the offset is pinned to 0, so the rows cannot be dragged past the
                // first or last item.
                if (currentItem == 0 && offset > 0 || currentItem >= itemCount() - 1 && offset < 0) {
                    offset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the nearest row. With h 40, an offset of 25 (more than 20)
                // steps one item back; -15 gives 0. The offset is zeroed before moveBy, so a zero
                // step still snaps the rows back.
                int steps = offset > h / 2 ? -1 : offset < -h / 2 ? 1 : 0;
                offset = 0;
                moveBy(steps);
                invalidate();
                break;
        }
        // Runs after the drag handling, so a fling or tap adds its own moveBy on top of the
        // release snap.
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
