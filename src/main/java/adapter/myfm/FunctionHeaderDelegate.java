/*
 * Claims FunctionItems whose funcID is 0 for the header layout and leaves all view filling to
 * FunctionAdapter.bindItem, so its only job is choosing the layout.
 */
package adapter.myfm;

import common.adapter.base.ItemViewDelegate;
import common.adapter.base.ItemViewHolder;

import model.myfm.FunctionItem;

public class FunctionHeaderDelegate implements ItemViewDelegate {

    public final FunctionAdapter adapter;
    public final int layoutId;

    public FunctionHeaderDelegate(FunctionAdapter adapter, int layoutId) {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public void convert(ItemViewHolder holder, Object item, int position) {
        FunctionItem data = (FunctionItem) item;
        adapter.bindItem(holder, data, position);
    }

    /**
     * The cast assumes the adapter holds only FunctionItems, and a null item throws
     * NullPointerException when data.funcID is read.
     */
    @Override
    public boolean isForViewType(Object item, int position) {
        FunctionItem data = (FunctionItem) item;
        return data.funcID == 0;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
