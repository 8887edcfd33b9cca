/*
 * Contract a row kind fulfils; items arrive as Object, so isItemVisible and convert must check or
 * cast them.
 */
package app.base.adapter.list.delegate;

import app.base.adapter.list.ViewHolder;

/** One kind of list row: its layout, which items it shows, and how it fills a row. */
public interface ItemViewDelegate {

    int getLayoutId();

    boolean isItemVisible(Object item, int position);

    void convert(ViewHolder holder, Object item, int position);
}
