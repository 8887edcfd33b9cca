// Stand-in for MPAndroidChart's LineChart (library not served): draws each set of its LineData as a line
// in the set's colour, scaled to the data's x range and to the y range of the set's axis, with the set's
// fill, circles and values when enabled. A touch highlights the nearest entry with a vertical line and
// shows the chart's marker there (for the first set).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private LineData data;
    private float touchX = Float.NaN;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(10 * density);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch event, moves and lifts too, moves the highlight, which stays after the
        // finger lifts; the library routes touches through its touch listener, which highlights on
        // a tap and also drags and zooms.
        touchX = ev.getX();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        // No axes, grid, legend or description are drawn, unlike the library.
        float left = getPaddingLeft(), top = getPaddingTop() + paint.getTextSize(), bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingRight() - left, height = bottom - top;
        float xMin = data.getXMin(), xSpan = Math.max(data.getXMax() - xMin, 1e-6f);
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float yMin = data.getYMin(set.getAxisDependency());
            float ySpan = Math.max(data.getYMax(set.getAxisDependency()) - yMin, 1e-6f);
            float[] xs = new float[n], ys = new float[n];
            Path line = new Path();
            int nearest = 0;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = left + (e.getX() - xMin) / xSpan * width;
                ys[i] = bottom - (e.getY() - yMin) / ySpan * height;
                if (i == 0) line.moveTo(xs[i], ys[i]);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (xs[i - 1] + xs[i]) / 2;
                    // Control points sit at the x midpoint; the library also weighs in the set's
                    // cubic intensity, which this stub lacks.
                    line.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else line.lineTo(xs[i], ys[i]);
                if (Math.abs(xs[i] - touchX) < Math.abs(xs[nearest] - touchX)) nearest = i;
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled() && fill != null) {
                Path area = new Path(line);
                area.lineTo(xs[n - 1], bottom);
                area.lineTo(xs[0], bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) left, (int) top, (int) (left + width), (int) bottom);
                fill.draw(canvas);
                canvas.restore();
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(xs[i], ys[i], 3 * density, paint);
                // Values print with String.valueOf, not through a value formatter.
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(set.getEntryForIndex(i).getY()), xs[i], ys[i] - 4 * density, paint);
            }
            if (set.isHighlightEnabled() && !Float.isNaN(touchX)) {
                paint.setColor(set.getHighLightColor());
                canvas.drawLine(xs[nearest], top, xs[nearest], bottom, paint);
                Entry e = set.getEntryForIndex(nearest);
                if (getMarker() != null && set == data.getDataSets().get(0)) {
                    getMarker().refreshContent(e, new Highlight(e.getX(), e.getY(), 0));
                    getMarker().draw(canvas, xs[nearest], ys[nearest]);
                }
            }
        }
    }
}
