/*
 * Shows a list in a RecyclerView whose rows come from pluggable delegates. getItemViewType asks
 * the delegates, newest first, which one takes an item and returns that delegate's index as the
 * view type. onCreateViewHolder inflates that delegate's layout and wires row clicks, and
 * onBindViewHolder hands the row back to the same delegate to fill. The data list is kept by
 * reference and read on every call, so it must be non-null before the first layout.
 */
package common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.adapter.base.ItemViewDelegate;
import common.adapter.base.ItemViewHolder;

/**
 * A RecyclerView adapter whose rows come from delegates: the last-added delegate that takes an
 * item gives its layout and binds it. Clicks report the row's adapter position.
 */
public class BaseItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected final Context context;
    protected List<T> data;
    private final List<ItemViewDelegate> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void addItemViewDelegate(ItemViewDelegate delegate) {
        delegates.add(delegate);
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Scanning from the end lets a later delegate override an earlier one: if delegates [A, B]
        // both accept an item, the type is 1 and B draws it. Types are list indexes, so delegates
        // may only be appended.
        for (int type = delegates.size() - 1; type >= 0; type--) {
            if (delegates.get(type).isForViewType(data.get(position), position)) {
                return type;
            }
        }
        throw new IllegalArgumentException("no delegate for position " + position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(delegates.get(viewType).getLayoutId(), parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // The position and the listener are both read at click time: a recycled holder shows a
        // different row, and the listener may be set after rows exist.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener the long click returns false, so the event is not consumed.
        view.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
