package app.base.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.adapter.list.delegate.ItemViewDelegate;

/** A ListView adapter over dataList whose rows come from the first delegate that takes the item. */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> dataList;
    private final List<ItemViewDelegate> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void addItemViewDelegate(ItemViewDelegate delegate) {
        delegates.add(delegate);
    }

    public void replaceAll(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isItemVisible(dataList.get(position), position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no row type for position " + position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate delegate = delegates.get(getItemViewType(position));
        ViewHolder holder = ViewHolder.get(context, convertView, parent, delegate.getLayoutId());
        delegate.bindView(holder, getItem(position), position);
        return holder.convertView;
    }
}
