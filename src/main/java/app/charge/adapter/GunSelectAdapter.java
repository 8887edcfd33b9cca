/*
 * Fills a list of charging-gun rows, each showing the gun's number and, unless it is the selected
 * gun, a status text and a background chosen by the status id. convert compares each gun with
 * selectedGun by qrCode, and replaceAll swaps the whole list and redraws every row.
 */
package app.charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

import app.station.pile.model.GunStatus;
import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GunSelectAdapter extends BaseListAdapter {

    /**
     * Assigning this does not redraw any rows, so a later notifyDataSetChanged or replaceAll is
     * needed before convert shows the new selection.
     */
    public GunStatus selectedGun = null;

    public GunSelectAdapter(Context ctx) {
        super(ctx, R.layout.battery_station_select_gun_item, new ArrayList<GunStatus>());
    }

    @Override
    public void convert(final ViewHolder holder, final Object item, final int position) {
        final GunStatus gun = (GunStatus) item;
        TextView gunNo = holder.getView(R.id.tv_gun_no);
        //gunNo
        if(gun.innerId != null) gunNo.setText(gun.innerId + "");
        else gunNo.setText("");
        // The status text starts blank. A selected gun with a null qrCode never matches, so
        // nothing is highlighted. The early return leaves the status text blank and skips the
        // status background.
        holder.setText(R.id.tv_gun_status, "");
        // The match is on the qrCode value, not the object, so a new GunStatus with the same code,
        // such as one from a fresh replaceAll, stays highlighted.
        if(selectedGun != null && selectedGun.qrCode != null && selectedGun.qrCode.equals(gun.qrCode)){
            gunNo.setBackgroundResource(R.drawable.battery_gun_bg_pre);
            gunNo.setTextColor(context.getResources().getColor(R.color.c_white_name));
            return;
        }else{
            // This is set on every unselected row so that a reused row which last showed the
            // selected look does not keep it.
            gunNo.setBackgroundResource(R.drawable.battery_gun_bg_nor);
            gunNo.setTextColor(context.getResources().getColor(R.color.c_theme));
        }
        //gunStatus
        if(gun.gunStatusDict != null){
            holder.setText(R.id.tv_gun_status, gun.gunStatusDict.desc);
            // Putting the constant first in equals lets a null id fall through to the else branch
            // instead of throwing.
            final String st = gun.gunStatusDict.id;
            if("0".equals(st)) { //充电中
                gunNo.setBackgroundResource(R.mipmap.battery_gun_bg_charging);
            }
            else if("1".equals(st)) {
                gunNo.setBackgroundResource(R.drawable.battery_gun_bg_nor);
            }
            else if("2".equals(st)) { //离线
                gunNo.setBackgroundResource(R.mipmap.battery_gun_bg_offline);
            }
            else if("3".equals(st)) { //故障
                gunNo.setBackgroundResource(R.mipmap.battery_gun_bg_fault);
            }
            else if("4".equals(st)) {
                gunNo.setBackgroundResource(R.mipmap.battery_gun_bg_full);
            }
            else if("6".equals(st)) {
                gunNo.setBackgroundResource(R.drawable.battery_gun_bg_nor);
            }
            else { //未知状态
                gunNo.setBackgroundResource(R.mipmap.battery_gun_bg_fault);
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem has no such guard.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void replaceAll(List data) {
        // The elements are copied into the adapter's own list, so later changes to the passed list
        // do not show until replaceAll is called again.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

}
