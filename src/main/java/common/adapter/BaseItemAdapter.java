package common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.adapter.base.ItemViewDelegate;
import common.adapter.base.ItemViewHolder;

/** A RecyclerView adapter over data whose rows come from the first delegate that takes the item. */
public class BaseItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final List<T> data;
    private final List<ItemViewDelegate> delegates = new ArrayList<>();

    public BaseItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void addItemViewDelegate(ItemViewDelegate delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(data.get(position), position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no row type for position " + position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(delegates.get(viewType).getLayoutId(), parent, false));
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
