/*
 * Supplies ListView rows from dataList. getView asks getItemViewType for a delegate index. It then
 * inflates that delegate's layout for a new row, or takes the ViewHolder from a recycled row's
 * tag, and lets the same delegate fill it. A delegate's index in delegates is its view type, so
 * the order of addition decides both matching and type numbers.
 */
package app.base.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.adapter.list.delegate.ItemViewDelegate;

/**
 * ListView adapter with one delegate per kind of row. A row's kind is the first added delegate
 * that shows its item, and that same delegate fills the row.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * replaceAll clears this list in place, so it must be mutable; passing dataList itself to
     * replaceAll empties it before the copy and leaves no rows.
     */
    public List<T> dataList;
    private final List<ItemViewDelegate> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void addItemViewDelegate(ItemViewDelegate delegate) {
        delegates.add(delegate);
    }

    public void replaceAll(List<T> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this when the adapter is set and rejects a value below 1, so at least one
        // delegate must be added first.
        return delegates.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isItemVisible(dataList.get(position), position)) {
                return i;
            }
        }
        throw new IllegalStateException("no row kind for position " + position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate delegate = delegates.get(getItemViewType(position));
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(delegate.getLayoutId(), parent, false))
                : (ViewHolder) convertView.getTag();
        // convert also runs for recycled rows, so a delegate must set every view it changes on
        // each call.
        delegate.convert(holder, dataList.get(position), position);
        return holder.convertView;
    }
}
