package common.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView row and lookups of its child views. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View convertView;

    public ItemViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }

    public ItemViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
