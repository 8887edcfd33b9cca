/*
 * Adapter for a station's pile list. It starts with an empty list and registers a list-row
 * delegate and a grid-row delegate, each of which decides from stationDict whether it applies.
 * Callers set stationDict and stationId directly. The delegates read these back through the
 * getters and call bindPileFields for the text common to both layouts.
 */
package app.station.pile.adapter;

import android.content.Context;

import com.oevcarar.oevcarar.R;

import app.base.adapter.list.MultiItemTypeAdapter;
import app.base.adapter.list.ViewHolder;

import app.station.pile.model.DictItem;
import app.station.pile.model.PileInfo;

import java.util.ArrayList;

public class PileListAdapter extends MultiItemTypeAdapter<PileInfo> {
    public DictItem stationDict;
    public String stationId;

    public PileListAdapter(Context context) {
        super(context, new ArrayList<>());
        addItemViewDelegate(new PileItemDelegate(this, context));
        addItemViewDelegate(new PileGridItemDelegate(this));
    }

    public DictItem getStationDict() {
        return stationDict;
    }

    /**
     * All four context getters return the same adapter context.
     */
    public Context getItemContext() {
        return context;
    }

    public Context getEmptyItemContext() {
        return context;
    }

    public Context getGridItemContext() {
        return context;
    }

    public Context getGridEmptyItemContext() {
        return context;
    }

    public String getStationId() {
        return stationId;
    }

    @Override
    public int getCount() {
        // A null data list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public void bindPileFields(ViewHolder holder, PileInfo data, int position) {
        if (data == null) {
            return;
        }

        holder.setText(R.id.tv_pile_name, data.name);
        // A missing standard dict clears the field, while a dict whose desc is null displays the
        // text "null" through String.valueOf.
        if (data.nationalStandardDict != null) {
            holder.setText(R.id.tv_standard, String.valueOf(data.nationalStandardDict.desc));
        } else {
            holder.setText(R.id.tv_standard, "");
        }
        //充电桩类型
        if (data.typeDict != null) {
            holder.setText(R.id.tv_pile_type, data.typeDict.desc);
        } else {
            holder.setText(R.id.tv_pile_type, "");
        }
        //单枪功率
        holder.setText(R.id.tv_pile_power, data.power);
    }
}
