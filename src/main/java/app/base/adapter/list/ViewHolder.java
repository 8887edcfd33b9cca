/*
 * Wraps one inflated row and caches its child views by id, so repeated fills of a recycled row
 * skip findViewById.
 */
package app.base.adapter.list;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** A list row's views, each looked up once. */
public class ViewHolder {
    final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    ViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how MultiItemTypeAdapter gets this holder back from a recycled row.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller uses the result.
        return (V) view;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
