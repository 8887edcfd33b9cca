/*
 * Renders a charging pile as a grid row. It first fills the text shared by both layouts through
 * the owning adapter, then lays out one grid cell view per gun. The adapter supplies the station
 * dictionary that decides whether this delegate applies, and the contexts used to build the gun
 * views. Gun cells are updated in place when the count is unchanged and rebuilt otherwise.
 */
package app.station.pile.adapter;

import android.view.ViewGroup;
import android.widget.GridLayout;

import com.oevcarar.oevcarar.R;

import app.base.adapter.list.ViewHolder;
import app.base.adapter.list.delegate.ItemViewDelegate;
import app.station.pile.model.GunStatus;
import app.station.pile.model.PileInfo;
import app.station.pile.view.GunStatusGridView;

/**
 * 第二种充电桩布局类型的适配器
 *
 */
public class PileGridItemDelegate implements ItemViewDelegate {
    public final PileListAdapter adapter;

    public PileGridItemDelegate(PileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.station_pile_item2;
    }

    @Override
    public boolean isItemVisible(Object item, int position) {
        // Accepts every item unless the station dictionary id equals "01". A missing dict or id
        // counts as a match, so ids other than "01" and "03" are accepted by both this and the
        // list delegate.
        return adapter.getStationDict() == null || adapter.getStationDict().id == null
                || !"01".equals(adapter.getStationDict().id);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        PileInfo data = (PileInfo) item;
        if (data == null) {
            return;
        }
        //充电桩的公共属性
        adapter.bindPileFields(holder, data, position);
        //枪的数据
        GridLayout layout = holder.getView(R.id.gl_gun_contain);
        // A null gun list clears cells left by the previously bound pile. An empty list with old
        // cells takes the mismatch branch and also ends empty.
        if (data.gunStatus != null) {
            if (layout != null) {
                int childCount = layout.getChildCount();
                int length = data.gunStatus.size();
                if (childCount > 0) {
                    //新旧数据长度不匹配
                    if (childCount != length) {
                        layout.removeAllViews();
                        for (int i = 0; i < length; i++) {
                            GunStatus info = data.gunStatus.get(i);
                            GunStatusGridView gunStatusView = new GunStatusGridView(adapter.getGridItemContext());
                            gunStatusView.setData(info);
                            layout.addView(gunStatusView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    } else {
                        // The counts match, so each existing child is updated in order; this
                        // requires every child to be a GunStatusGridView.
                        for (int i = 0; i < length; i++) {
                            GunStatus info = data.gunStatus.get(i);
                            GunStatusGridView gunStatusView = (GunStatusGridView) layout.getChildAt(i);
                            //新旧数据长度匹配
                            gunStatusView.setData(info);
                        }
                    }
                } else {
                    // A fresh row has no cells, so one cell is built per gun.
                    for (int i = 0; i < length; i++) {
                        GunStatus info = data.gunStatus.get(i);
                        GunStatusGridView gunStatusView = new GunStatusGridView(adapter.getGridEmptyItemContext());
                        gunStatusView.setData(info);
                        layout.addView(gunStatusView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        } else {
            if (layout != null && layout.getChildCount() > 0) {
                layout.removeAllViews();
            }
        }
    }
}
