/*
 * Defines one row kind for BaseItemAdapter: its accept test, its layout id and its binding step.
 */
package common.adapter.base;

/** One kind of row of a BaseItemAdapter: which items it takes, its layout, and how it binds them. */
public interface ItemViewDelegate {

    int getLayoutId();

    boolean isForViewType(Object item, int position);

    void convert(ItemViewHolder holder, Object item, int position);
}
