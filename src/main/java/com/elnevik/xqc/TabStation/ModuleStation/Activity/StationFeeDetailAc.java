/*
 * Loads the fee models of one pile and lists the periods of the model that feeType selects.
 * onCreate sets up a two-line adapter and sends getStationFees with stationId and pileId.
 * onSuccess reads feeType from the intent again, picks acFeeModel, dcFeeModel or feeModel, and
 * fills the adapter. Each row shows the period, its electricity and service prices and the total,
 * with the current period in the theme colour.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import java.util.ArrayList;

import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.station.pile.model.FeeModelList;
import app.station.pile.model.FeeTier;

/** A pile's fee periods, the current one marked. feeType picks the list: 0 by time, 1 AC, 2 DC. */
public class StationFeeDetailAc extends BaseAc implements DataCallback {

    public BaseListAdapter<FeeTier> adapter;

    /**
     * feeType is not sent to the server; it only chooses which returned list is shown.
     */
    public static void start(Activity act, String stationId, int pileId, int feeType) {
        act.startActivity(new Intent(act, StationFeeDetailAc.class)
                .putExtra("stationId", stationId).putExtra("pileId", pileId).putExtra("feeType", feeType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_ac);
        tv_center.setText("收费标准");
        adapter = new BaseListAdapter<FeeTier>(this, android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                FeeTier tier = (FeeTier) item;
                // The current period gets a suffix and the theme colour, and the others get grey.
                // Both branches set a colour, so a row's colour always matches its own tier.
                holder.setText(android.R.id.text1, tier.time + (tier.thisTime ? "    当前时段" : ""));
                ((TextView) holder.getView(android.R.id.text1)).setTextColor(getResources().getColor(tier.thisTime ? R.color.c_theme : R.color.c_666666, null));
                holder.setText(android.R.id.text2, "电费 " + tier.prcZxygz + "    服务费 " + tier.servPrice + "    合计 " + tier.price + " 元/度");
            }
        };
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        RequestParams params = new RequestParams();
        params.put("stationId", getIntent().getStringExtra("stationId"));
        // A missing pileId is sent as -1.
        params.put("pileId", getIntent().getIntExtra("pileId", -1));
        NetUtil.request(this, true, true, ApiService.getInstance().getStationFees(params), this);
    }

    @Override
    public void onSuccess(Object data) {
        FeeModelList fees = (FeeModelList) data;
        // feeType defaults to 0, and any value other than 1 or 2, such as 5, also falls to
        // feeModel.
        int feeType = getIntent().getIntExtra("feeType", 0);
        ArrayList<FeeTier> tiers = feeType == 1 ? fees.acFeeModel : feeType == 2 ? fees.dcFeeModel : fees.feeModel;
        // A list missing from the answer shows as empty.
        adapter.replaceAll(tiers == null ? new ArrayList<>() : tiers);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(this, error.msg);
    }
}
