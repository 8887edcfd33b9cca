/*
 * Chart marker that writes the sample matching the highlighted x into tv_marker. setItemBeans must
 * come before any highlight, since refreshContent walks the list with no null check.
 */
package app.charge.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.oevcarar.oevcarar.R;

import java.text.SimpleDateFormat;
import java.util.List;

import app.charge.model.ChargeSample;
import app.common.util.TimeUtils;

/** Shows the readings of the sample at the highlighted point; ortMode 2 adds SOC and temperature. */
public class ChargeMarkerView extends MarkerView {

    private final TextView tv_marker;
    /**
     * Only 2 adds the extra line; the default 0 or any other value shows time, voltage and
     * current.
     */
    private int ortMode;
    private List<ChargeSample> itemBeans;

    public ChargeMarkerView(Context context) {
        super(context, R.layout.charge_marker_view);
        tv_marker = findViewById(R.id.tv_marker);
    }

    public void setOrtMode(int ortMode) {
        this.ortMode = ortMode;
    }

    public void setItemBeans(List<ChargeSample> itemBeans) {
        this.itemBeans = itemBeans;
    }

    /** The samples' times are in seconds here (ChargeDetailChartCallback rewrites them). */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        for (ChargeSample s : itemBeans) {
            // Exact float equality picks the sample; with several matches the last one wins, and
            // with none the previous text stays.
            if (s.time.floatValue() == highlight.getX()) {
                // Seconds times 1000 gives milliseconds, e.g. 3600 becomes 3600000.
                String text = TimeUtils.formatTime(s.time * 1000, new SimpleDateFormat("HH:mm")) + "\n电压 " + s.chargeU + "V  电流 " + s.chargeI + "A";
                tv_marker.setText(ortMode == 2 ? text + "\nSOC " + s.chargeSoc + "%  电池温度 " + s.chargeTemp + "℃" : text);
            }
        }
        super.refreshContent(e, highlight);
    }
}
