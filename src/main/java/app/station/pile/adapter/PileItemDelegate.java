/*
 * Renders a charging pile as a list row. Shared pile text comes from the owning adapter, then this
 * delegate adds the voltage, the current fee period with a link to fee details, and one full-width
 * view per gun. A click on the price arrow opens the fee detail screen for the pile stored on that
 * arrow, using the adapter's station id. Gun views are updated in place when the count matches the
 * previous bind and rebuilt otherwise.
 */
package app.station.pile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnevik.xqc.TabStation.ModuleStation.Activity.StationFeeDetailAc;
import com.oevcarar.oevcarar.R;

import app.base.adapter.list.ViewHolder;
import app.base.adapter.list.delegate.ItemViewDelegate;
import app.station.pile.model.GunStatus;
import app.station.pile.model.PileInfo;
import app.station.pile.view.GunStatusView;

/**
 * 第一种充电桩布局类型的适配器
 *
 */
public class PileItemDelegate implements ItemViewDelegate {
    public final PileListAdapter adapter;
    /**
     * Used to launch fee details and must be an Activity, since the click handler casts it.
     */
    public final Context context;

    public PileItemDelegate(PileListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.station_pile_item;
    }

    @Override
    public boolean isItemVisible(Object item, int position) {
        // Accepts every item unless the station dictionary id equals "03"; a missing dict or id
        // counts as a match.
        return adapter.getStationDict() == null || adapter.getStationDict().id == null
                || !"03".equals(adapter.getStationDict().id);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        PileInfo data = (PileInfo) item;
        if (data == null) {
            return;
        }
        //充电桩的公共属性
        adapter.bindPileFields(holder, data, position);
        //是否要显示电压的控件
        if (data.ratVolt != null) {
            holder.setText(R.id.tv_voltage, data.ratVolt);
            holder.setVisible(R.id.tv_voltage_tip, true);
        } else {
            holder.setText(R.id.tv_voltage, "");
            holder.setVisible(R.id.tv_voltage_tip, false);
        }

        ImageView iv_arrow = holder.getView(R.id.iv_pile_price_arrow);
        //有充电价格，显示充电价格的控件
        if (data.feeVo != null) {
            holder.setVisible(R.id.tv_pile_price, true);
            holder.setVisible(R.id.tv_pile_price_tip, true);
            // Joins time and fee with two spaces, e.g. time "10-12" and fee "1.5" give "10-12
            // 1.5".
            holder.setText(R.id.tv_pile_price, data.feeVo.thisPeriodTime + "  " + data.feeVo.thisPeriodFee + "");
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_pile_price, false);
            holder.setVisible(R.id.tv_pile_price_tip, false);
            iv_arrow.setVisibility(View.GONE);
        }
        //点击箭头查看收费详情
        iv_arrow.setTag(data);
        iv_arrow.setOnClickListener(v -> {
            PileInfo priceData = (PileInfo) v.getTag();
            StationFeeDetailAc.start((Activity) context, adapter.getStationId(), priceData.pileId, 0);
        });
        //枪的数据
        LinearLayout layout = holder.getView(R.id.ll_gun_contain);
        // A null gun list clears old views. An empty list with old views hits the mismatch branch
        // and also ends empty.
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
                            GunStatusView gunStatusView = new GunStatusView(adapter.getItemContext());
                            gunStatusView.setData(info);
                            // Full width, so each gun view spans the row, unlike the wrapped cells
                            // of the grid layout.
                            layout.addView(gunStatusView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    } else {
                        // The count is the same, so existing children are reused in order; each
                        // one must be a GunStatusView.
                        for (int i = 0; i < length; i++) {
                            GunStatus info = data.gunStatus.get(i);
                            GunStatusView gunStatusView = (GunStatusView) layout.getChildAt(i);
                            //新旧数据长度匹配
                            gunStatusView.setData(info);
                        }
                    }
                } else {
                    for (int i = 0; i < length; i++) {
                        GunStatus info = data.gunStatus.get(i);
                        GunStatusView gunStatusView = new GunStatusView(adapter.getEmptyItemContext());
                        gunStatusView.setData(info);
                        layout.addView(gunStatusView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
