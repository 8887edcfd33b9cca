/*
 * Claims every FunctionItem whose funcID is not 0 for the function-cell layout, and hands binding
 * to FunctionAdapter.bindItem.
 */
package adapter.myfm;

import common.adapter.base.ItemViewDelegate;
import common.adapter.base.ItemViewHolder;

import model.myfm.FunctionItem;

public class FunctionItemDelegate implements ItemViewDelegate {

    public final FunctionAdapter adapter;
    public final int layoutId;

    public FunctionItemDelegate(FunctionAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public void convert(ItemViewHolder holder, Object item, int position) {
        FunctionItem data = (FunctionItem) item;
        adapter.bindItem(holder, data, position);
    }

    /**
     * The test also accepts funcID -1, which FunctionEndDelegate claims as well, and a null item
     * throws NullPointerException on data.funcID.
     */
    @Override
    public boolean isForViewType(Object item, int position) {
        FunctionItem data = (FunctionItem) item;
        return !(data.funcID == 0);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
