/*
 * Adapter that is its own single delegate, so every row uses the one layout given and the
 * subclass's convert fills it.
 */
package app.base.adapter.list;

import android.content.Context;

import java.util.List;

import app.base.adapter.list.delegate.ItemViewDelegate;

/** ListView adapter with one kind of row: the layout given, filled by convert. */
public abstract class BaseListAdapter<T> extends MultiItemTypeAdapter<T> implements ItemViewDelegate {
    private final int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> dataList) {
        super(context, dataList);
        this.layoutId = layoutId;
        addItemViewDelegate(this);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean isItemVisible(Object item, int position) {
        // Accepting every item means getItemViewType always finds type 0 here and never throws.
        return true;
    }
}
