/*
 * List adapter over StationInfo rows on the platform's two-line item layout; BaseListAdapter calls
 * convert for each row to fill its two text views.
 */
package app.station.pile.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;
import app.station.pile.model.StationInfo;

/** Station rows: name and distance, then address and free piles of each kind. */
public class StationListAdapter extends BaseListAdapter<StationInfo> {

    public StationListAdapter(Context context) {
        // Starts with an empty list, so no rows show until data is given to the base adapter.
        super(context, android.R.layout.simple_list_item_2, new ArrayList<>());
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        StationInfo station = (StationInfo) item;
        holder.setText(android.R.id.text1, station.stationName + "    " + station.distance);
        // With 2 of 4 DC and 0 of 6 AC piles free, the second line ends "直流空闲 2/4    交流空闲 0/6"; a
        // null field prints as "null".
        holder.setText(android.R.id.text2, station.address + "\n直流空闲 " + station.dcPileIdle + "/" + station.dcPileTotal
                + "    交流空闲 " + station.acPileIdle + "/" + station.acPileTotal);
    }
}
