/*
 * Wraps one inflated row and offers setters that look up a child view by id on each call and set
 * its text, visibility or image. setVisible uses GONE for false, so a hidden view gives up its
 * space as well.
 */
package common.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseItemAdapter: convertView is the row, the setters reach its views by id. */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final View convertView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public void setText(int viewId, String text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        convertView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) convertView.findViewById(viewId)).setImageResource(resId);
    }
}
