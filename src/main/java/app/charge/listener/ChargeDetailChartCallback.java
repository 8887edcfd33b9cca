/*
 * Turns a list of charge samples into two line charts on the charge detail screen. onSuccess
 * converts each sample's time, attaches one marker view per chart, and builds four point lists
 * from chargeU, chargeI, chargeSoc and chargeTemp keyed by time. It then splits them by the
 * activity's ortMode. With mode 2, the first chart gets the chargeU and chargeI series and the
 * second gets SOC and temperature. Otherwise the first chart shows chargeU and the second shows
 * chargeI alone. The axis labels are updated to match, and failures are ignored.
 */
package app.charge.listener;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailCharsAc;
import com.oevcarar.oevcarar.R;

import app.charge.chart.ChargeMarkerView;
import app.charge.model.ChargeSample;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.common.util.TimeUtils;

import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ChargeDetailChartCallback implements DataCallback {
    public final ChargeDetailCharsAc activity;

    public ChargeDetailChartCallback(ChargeDetailCharsAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result becomes an empty list, so the charts receive empty data instead of the
        // loops below failing on null.
        ArrayList<ChargeSample> chargeSamples = (ArrayList<ChargeSample>) result;

        if (chargeSamples == null) {
            chargeSamples = new ArrayList<>();
        } else {
            for (ChargeSample chargeSample : chargeSamples) {
                // Format and re-parse with a pattern without year, then keep the result in seconds
                String timeText = TimeUtils.formatTime(chargeSample.time, new SimpleDateFormat("MM-dd HH:mm:ss"));
                // The time field is overwritten in place, so the same sample objects handed to the
                // markers below carry the converted seconds rather than the original value.
                chargeSample.time = TimeUtils.parseTime(timeText, new SimpleDateFormat("MM-dd HH:mm:ss")) / 1000L;
            }
        }

        LineChart lc_0 = activity.lc_0;
        LineChart lc_1 = activity.lc_1;

        // ortMode is read once here and decides which series go to which chart; the label block at
        // the end reads it again through getOrtMode.
        int ortMode = ChargeDetailCharsAc.getOrtMode(activity);

        // Each chart gets its own marker instance, because setChartView ties a marker to one
        // chart; both markers share the same sample list.
        ChargeMarkerView chargeMarkerView = new ChargeMarkerView(activity);
        chargeMarkerView.setOrtMode(ortMode);
        chargeMarkerView.setItemBeans(chargeSamples);
        chargeMarkerView.setChartView(lc_0);
        lc_0.setMarker(chargeMarkerView);
        chargeMarkerView = new ChargeMarkerView(activity);
        chargeMarkerView.setOrtMode(ortMode);
        chargeMarkerView.setItemBeans(chargeSamples);
        chargeMarkerView.setChartView(lc_1);
        lc_1.setMarker(chargeMarkerView);

        ArrayList<Entry> voltageEntries = new ArrayList<>();
        ArrayList<Entry> currentEntries = new ArrayList<>();
        ArrayList<Entry> socEntries = new ArrayList<>();
        ArrayList<Entry> tempEntries = new ArrayList<>();
        // Each sample adds one point to all four lists at the same x, so the lists stay equal in
        // length and aligned by index. longValue() drops any fraction before the value goes into
        // the float Entry; for example, a reading of 401.6 becomes 401.
        for (ChargeSample chargeSample : chargeSamples) {
            voltageEntries.add(new Entry(chargeSample.time.longValue(), chargeSample.chargeU.longValue()));
            currentEntries.add(new Entry(chargeSample.time.longValue(), chargeSample.chargeI.longValue()));
            socEntries.add(new Entry(chargeSample.time.longValue(), chargeSample.chargeSoc.longValue()));
            tempEntries.add(new Entry(chargeSample.time.longValue(), chargeSample.chargeTemp.longValue()));
        }


        // Each series uses the same style: no value labels, smoothed cubic lines, a filled area
        // and no point circles.
        LineDataSet dataSet_chart1_set0 = new LineDataSet(voltageEntries, "DataSet 0");
        dataSet_chart1_set0.setDrawValues(false);
        dataSet_chart1_set0.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet_chart1_set0.setColor(Color.parseColor("#317efb"));
        dataSet_chart1_set0.setDrawFilled(true);
        dataSet_chart1_set0.setDrawCircles(false);
        // Fill drawables are set only on API 18 (JELLY_BEAN_MR2) and above.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_blue);
            dataSet_chart1_set0.setFillDrawable(drawable);
        }

        LineDataSet dataSet_chart1_set1 = new LineDataSet(currentEntries, "DataSet 1");
        dataSet_chart1_set1.setDrawValues(false);
        dataSet_chart1_set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet_chart1_set1.setDrawFilled(true);
        dataSet_chart1_set1.setDrawCircles(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        // Highlighting stays enabled so a touch still drives the marker, while the transparent
        // highlight colour hides the crosshair lines.
        dataSet_chart1_set0.setHighlightEnabled(true);
        dataSet_chart1_set0.setHighLightColor(Color.TRANSPARENT);
        dataSets.add(dataSet_chart1_set0);

        ArrayList<ILineDataSet> chart2DataSets = new ArrayList<ILineDataSet>();
        // In mode 2 the chargeI series moves to the right axis in green so it can share the first
        // chart with chargeU on the left. Chart two then carries SOC on the left axis and
        // temperature on the right.
        if (ortMode == 2) {
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_green);
                dataSet_chart1_set1.setFillDrawable(drawable);
            }
            dataSet_chart1_set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet_chart1_set1.setColor(Color.parseColor("#2ac275"));

            LineDataSet dataSet_chart2_set1 = new LineDataSet(socEntries, "DataSet 1");
            dataSet_chart2_set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet_chart2_set1.setDrawValues(false);
            dataSet_chart2_set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet_chart2_set1.setColor(Color.parseColor("#317efb"));
            dataSet_chart2_set1.setDrawFilled(true);
            dataSet_chart2_set1.setDrawCircles(false);
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_blue);
                dataSet_chart2_set1.setFillDrawable(drawable);
            }


            LineDataSet dataSet_chart2_set2 = new LineDataSet(tempEntries, "DataSet 1");
            dataSet_chart2_set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet_chart2_set2.setDrawValues(false);
            dataSet_chart2_set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet_chart2_set2.setColor(Color.parseColor("#2ac275"));
            dataSet_chart2_set2.setDrawFilled(true);
            dataSet_chart2_set2.setDrawCircles(false);
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_green);
                dataSet_chart2_set2.setFillDrawable(drawable);
            }

            dataSet_chart1_set1.setHighlightEnabled(true);
            dataSet_chart1_set1.setHighLightColor(Color.TRANSPARENT);
            dataSets.add(dataSet_chart1_set1);

            dataSet_chart2_set1.setHighlightEnabled(true);
            dataSet_chart2_set1.setHighLightColor(Color.TRANSPARENT);
            chart2DataSets.add(dataSet_chart2_set1);

            dataSet_chart2_set2.setHighlightEnabled(true);
            dataSet_chart2_set2.setHighLightColor(Color.TRANSPARENT);
            chart2DataSets.add(dataSet_chart2_set2);
        } else {
            // In other modes chargeI is the only series on chart two, on the left axis and in the
            // same blue as chargeU.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_blue);
                dataSet_chart1_set1.setFillDrawable(drawable);
            }
            dataSet_chart1_set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet_chart1_set1.setColor(Color.parseColor("#317efb"));
            dataSet_chart1_set1.setHighlightEnabled(true);
            dataSet_chart1_set1.setHighLightColor(Color.TRANSPARENT);
            chart2DataSets.add(dataSet_chart1_set1);
        }

        LineData data = new LineData(dataSets);
        lc_0.setData(data);
        data = new LineData(chart2DataSets);
        lc_1.setData(data);

        // The labels follow the same split. Mode 2 names all three axis labels. Other modes hide
        // tv_A and tv_temp and reuse tv_soc for the current axis, since chart two then holds only
        // chargeI.
        if (ChargeDetailCharsAc.getOrtMode(activity) == 2) {
            activity.tv_A.setText("电池电流(A)");
            activity.tv_soc.setText("SOC(%)");
            activity.tv_temp.setText("电池温度(℃)");
        } else {
            activity.tv_A.setVisibility(View.INVISIBLE);
            activity.tv_soc.setText("电池电流(A)");
            activity.tv_temp.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Failures are ignored: the charts keep whatever data they had and no error is shown.
     */
    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
