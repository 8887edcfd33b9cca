/*
 * Builds the MyFm function list from FunctionItems: three delegates pick a layout by funcID, and
 * all of them fill the row through bindItem. addItems and replaceItems change the backing list and
 * then redraw everything with notifyDataSetChanged. Rows whose isShow is false are set to GONE.
 */
package adapter.myfm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.oevcarar.oevcarar.R;

import common.adapter.BaseItemAdapter;
import common.adapter.base.ItemViewHolder;

import model.myfm.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseItemAdapter<FunctionItem> {

    /**
     * Delegates are added in the order item, header, end. The item delegate accepts every funcID
     * except 0, so a funcID of -1 matches both it and the end delegate, and BaseItemAdapter
     * decides which of the two is used.
     */
    public FunctionAdapter(Context context) {
        super(context, new ArrayList<FunctionItem>());
        addItemViewDelegate(new FunctionItemDelegate(this, R.layout.my_fm_function_item));
        addItemViewDelegate(new FunctionHeaderDelegate(this, R.layout.my_fm_function2_item));
        addItemViewDelegate(new FunctionEndDelegate(this, R.layout.my_fm_functionend_item));
    }

    public void addItems(List<FunctionItem> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then going through addItems gives a single notify call for the whole
     * swap.
     */
    public void replaceItems(List<FunctionItem> data) {
        this.data.clear();
        addItems(data);
    }

    public void bindItem(ItemViewHolder holder, FunctionItem item, int position) {
        if (item != null) {
            int funcID = item.funcID;
            // rows with funcID 0 or -1 show no name, mark or icon
            if (!(funcID == 0 || funcID == -1)){
                // tv_funcname
                if (TextUtils.isEmpty(item.funcName)) {
                    holder.setVisible(R.id.tv_funcname, false);
                } else {
                    holder.setText(R.id.tv_funcname, item.funcName);
                    holder.setVisible(R.id.tv_funcname, true);
                }
                // iv_funcmark
                if (item.mark == null) {
                    holder.setVisible(R.id.iv_funcmark, false);
                } else {
                    holder.setImageResource(R.id.iv_funcmark, item.mark);
                    holder.setVisible(R.id.iv_funcmark, true);
                }
                // iv_funcicon
                if (item.icon == null) {
                    holder.setVisible(R.id.iv_funcicon, false);
                } else {
                    holder.setImageResource(R.id.iv_funcicon, item.icon);
                    holder.setVisible(R.id.iv_funcicon, true);
                }
            }
            // Both branches set visibility because holders are reused, so a view hidden for one
            // item would otherwise stay GONE when it is bound to a shown item.
            if (item.isShow){
                holder.convertView.setVisibility(View.VISIBLE);
            }else {
                holder.convertView.setVisibility(View.GONE);
            }
        }

    }
}
