package app.base.adapter.list.delegate;

import app.base.adapter.list.ViewHolder;

/** One row type of a MultiItemTypeAdapter: its layout, which items it takes, and how it fills a row. */
public interface ItemViewDelegate {
    int getLayoutId();

    boolean isItemVisible(Object item, int position);

    void bindView(ViewHolder holder, Object item, int position);
}
