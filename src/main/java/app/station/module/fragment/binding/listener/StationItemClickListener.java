/*
 * Connects the station fragment's list to its item handler.
 */
package app.station.module.fragment.binding.listener;

import android.view.View;
import android.widget.AdapterView;

import com.elnevik.xqc.TabStation.ModuleStation.Activity.StationFm;
import com.elnevik.xqc.TabStation.ModuleStation.Activity.StationFm_ViewBinding;

/** Routes a tap on a station row to fragment.itemClick(position). */
public class StationItemClickListener implements AdapterView.OnItemClickListener {

    public final StationFm fragment;

    public StationItemClickListener(StationFm_ViewBinding binding, StationFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position goes on; the row view and id are dropped, so itemClick must map that
        // index back to a station itself.
        fragment.itemClick(position);
    }

}
