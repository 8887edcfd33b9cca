/*
 * Records the tapped gun as the selection on both the activity and its adapter, then refreshes the
 * list so the adapter can redraw rows against the new selection.
 */
package app.charge.listener;

import android.view.View;
import android.widget.AdapterView;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSelectGunAc;

import app.charge.adapter.GunSelectAdapter;
import app.station.pile.model.GunStatus;

public class GunSelectItemClickListener implements AdapterView.OnItemClickListener {
    public final ChargeSelectGunAc activity;

    public GunSelectItemClickListener(ChargeSelectGunAc activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens when no adapter is set or the row holds null. position indexes dataList
        // directly, so that list must match the adapter's row order.
        if (activity.gunAdapter != null) {
            GunStatus gun = (GunStatus) activity.gunAdapter.dataList.get(position);
            if (gun != null) {
                activity.selectedGun = gun;
                GunSelectAdapter adapter = activity.gunAdapter;
                adapter.selectedGun = activity.selectedGun;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
