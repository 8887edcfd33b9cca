package app.base.adapter.list;

import android.content.Context;

import java.util.List;

import app.base.adapter.list.delegate.ItemViewDelegate;

/** A ListView adapter with one row layout; subclasses fill each row in convert. */
public abstract class BaseListAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseListAdapter(Context context, final int layoutId, List<T> dataList) {
        super(context, dataList);
        addItemViewDelegate(new ItemViewDelegate() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isItemVisible(Object item, int position) {
                return true;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void bindView(ViewHolder holder, Object item, int position) {
                convert(holder, (T) item, position);
            }
        });
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
