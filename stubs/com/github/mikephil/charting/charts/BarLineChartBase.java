/*
 * Stand-in for MPAndroidChart 3.0.x's BarLineChartBase (com.github.PhilJay:MPAndroidChart, JitPack
 * only): a chart with an x axis and a left and a right y axis, drawn plainly on a Canvas from the
 * data it is given: y labels on round steps from the data's range, grid and axis lines, x labels
 * through the axis formatter, the data itself (drawn by LineChart), the values when there are
 * fewer than 100 entries, the legend and the description. Without data it shows the no-data text.
 * It takes no touches and does not animate: animateX just draws the chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Both y axes in this stub share one range, worked out from all data with the left axis's bottom
 * space and label count, unlike MPAndroidChart, where the right axis takes its own range and
 * settings from the data sets that depend on it.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density = getResources().getDisplayMetrics().density;
    protected final RectF contentRect = new RectF();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private final int maxVisibleValueCount = 100;
    private T data;
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Kept for a chart that draws its grid background; like the library's, this one does not. */
    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    /** Extra room on each side of the x range, in x units. */
    protected abstract float xSpace();

    /** Draws one data set inside the content area. */
    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set);

    protected float px(float x) {
        RectF c = contentRect;
        return c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    protected float py(float y) {
        RectF c = contentRect;
        return c.bottom - (y - yMin) / (yMax - yMin) * c.height();
    }

    protected float dp(float value) {
        return value * density;
    }

    /** Draws the value of an entry centred above (x, y) when values are shown. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        // Values show only while the data has fewer than 100 entries in all, a limit fixed here
        // with no setter; the library lets that limit be set and lets zooming in raise it.
        if (!set.isDrawValuesEnabled() || data.getEntryCount() >= maxVisibleValueCount) {
            return;
        }
        String text = format(e.getY());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(63, 63, 63));
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - dp(4), paint);
    }

    protected static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = data.getXMin() - xSpace();
        xMax = data.getXMax() + xSpace();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float dataMin = data.getYMin();
        float dataMax = Math.max(data.getYMax(), dataMin);
        // When every y value is equal, this stub widens the range to the value's size, at least 1:
        // all y at 50 gives range 50, so the axis runs from 45 to 55; the library instead moves
        // each bound 1 outward first, giving 48.8 to 51.2.
        float range = dataMax - dataMin == 0 ? Math.max(1f, Math.abs(dataMax)) : dataMax - dataMin;
        yMin = dataMin - range * axisLeft.getSpaceBottom() / 100f;
        // The space above the highest value is fixed here at a tenth of the range, unlike the
        // library's YAxis, whose space-top percentage can be set.
        yMax = dataMax + range * 0.1f;
        List<Float> yLabels = yLabels(yMin, yMax, axisLeft.getLabelCount());

        // The content area leaves room for the y labels, the x labels, the legend and a margin.
        List<List<IDataSet<? extends Entry>>> legendRows = legendRows();
        float legendLine = dp(legend.getTextSize()) * 1.6f;
        float legendHeight = legendRows.size() * legendLine;
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (float v : yLabels) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(format(v)));
        }
        float xLabelHeight = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 1.6f : 0;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean legendBelow = legend.getPosition() == Legend.LegendPosition.BELOW_CHART_LEFT;
        RectF c = contentRect;
        c.set(dp(10) + (axisLeft.isEnabled() ? yLabelWidth + dp(6) : 0),
                dp(10) + (xBottom ? 0 : xLabelHeight) + (legendBelow ? 0 : legendHeight),
                getWidth() - dp(10) - (axisRight.isEnabled() ? yLabelWidth + dp(6) : 0),
                getHeight() - dp(10) - (xBottom ? xLabelHeight : 0) - (legendBelow ? legendHeight : 0));
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }

        drawYAxis(canvas, axisLeft, yLabels, c.left, true);
        drawYAxis(canvas, axisRight, yLabels, c.right, false);
        drawXAxis(canvas, xBottom);
        canvas.save();
        canvas.clipRect(c);
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, sets.get(i));
        }
        canvas.restore();
        drawLegend(canvas, legendRows, legendLine, legendBelow ? getHeight() - dp(10) - legendHeight : dp(10));
        drawDescription(canvas);
    }

    private static List<Float> yLabels(float min, float max, int count) {
        double raw = (max - min) / Math.max(1, count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 2.5, 5, 10}) {
            step = m * magnitude;
            if (step >= raw) {
                break;
            }
        }
        List<Float> labels = new ArrayList<>();
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            labels.add((float) v);
        }
        return labels;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> labels, float x, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = contentRect;
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        for (float v : labels) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, axis, c.left, y, c.right, y);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(format(v), left ? x - dp(6) : x + dp(6), y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        canvas.drawLine(x, c.top, x, c.bottom, paint);
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF c = contentRect;
        float first = (float) Math.ceil(data.getXMin());
        float last = (float) Math.floor(data.getXMax());
        int steps = (int) (last - first);
        // X labels fall only on whole x values, every n-th one with n = ceil(number of whole
        // values / label count), not on the library's round-number interval: x from 0 to 30 with 6
        // labels gives n = ceil(31 / 6) = 6, so labels 0, 6, 12, ..., 30.
        int every = Math.max(1, (int) Math.ceil((steps + 1) / (double) xAxis.getLabelCount()));
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = first; x <= last; x += every) {
            float sx = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, xAxis, sx, c.top, sx, c.bottom);
            }
            String text = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(x, xAxis) : format(x);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(text, sx, bottom ? c.bottom + paint.getTextSize() * 1.3f : c.top - paint.getTextSize() * 0.4f, paint);
        }
        float y = bottom ? c.bottom : c.top;
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
        canvas.drawLine(c.left, y, c.right, y, paint);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1) / 2);
        paint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    private List<List<IDataSet<? extends Entry>>> legendRows() {
        List<List<IDataSet<? extends Entry>>> rows = new ArrayList<>();
        if (!legend.isEnabled()) {
            return rows;
        }
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        float maxWidth = (getWidth() - dp(20)) * legend.getMaxSizePercent();
        float width = 0;
        List<IDataSet<? extends Entry>> row = null;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            float w = legendEntryWidth(set);
            if (row == null || (legend.isWordWrapEnabled() && width + w > maxWidth && !row.isEmpty())) {
                row = new ArrayList<>();
                rows.add(row);
                width = 0;
            }
            row.add(set);
            width += w;
        }
        return rows;
    }

    private float legendEntryWidth(IDataSet<? extends Entry> set) {
        return dp(8) + dp(4) + paint.measureText(set.getLabel()) + dp(12);
    }

    private void drawLegend(Canvas canvas, List<List<IDataSet<? extends Entry>>> rows, float line, float top) {
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float form = dp(8);
        for (List<IDataSet<? extends Entry>> row : rows) {
            float x = dp(10);
            float mid = top + line / 2;
            for (IDataSet<? extends Entry> set : row) {
                paint.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2, mid, form / 2, paint);
                } else {
                    canvas.drawRect(x, mid - form / 2, x + form, mid + form / 2, paint);
                }
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + form + dp(4), mid + paint.getTextSize() / 3, paint);
                x += legendEntryWidth(set);
            }
            top += line;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null
                || description.getText().isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTypeface(description.getTypeface());
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - dp(10), getHeight() - dp(10), paint);
    }
}
