/*
 * Holds a list of strings and the index of the chosen one, and draws a three-row window around
 * that index. Each finished tap moves the index by one. setData resets the choice to the first
 * item, and setSelected moves it silently. Only taps notify the listener, which receives the newly
 * chosen string.
 */
package com.elnevik.xqc.Util.ViewGroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker: the chosen item in the middle, its neighbours above and below. A tap on the
 * upper half moves to the previous item, on the lower half to the next, and reports the new item.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * Centre alignment makes drawText's x the middle of the text.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private OnSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 18 density-independent pixels to pixels using the display density.
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<String> data) {
        // The list is kept by reference, so later changes to it show on the next draw.
        this.data = data;
        selected = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Shows text as chosen, without reporting it. */
    public void setSelected(String text) {
        if (data.contains(text)) {
            selected = data.indexOf(text);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift counts, so one tap moves one step. With selected 0, a tap on the upper
        // half gives next -1, which fails the bound check, so nothing changes or is reported.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int next = selected + (event.getY() < getHeight() / 2f ? -1 : 1);
            if (next >= 0 && next < data.size()) {
                selected = next;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The height splits into three rows, and row i+1 shows the item at selected+i with its
        // baseline 0.65 of a row down; height 300 gives baselines 65, 165 and 265.
        float row = getHeight() / 3f;
        for (int i = -1; i <= 1; i++) {
            // A missing neighbour at either end of the list, or an empty list, leaves its row
            // blank.
            if (selected + i >= 0 && selected + i < data.size()) {
                paint.setColor(i == 0 ? Color.BLACK : Color.LTGRAY);
                canvas.drawText(data.get(selected + i), getWidth() / 2f, row * (i + 1) + row * 0.65f, paint);
            }
        }
    }
}
