package common.adapter.base;

/** One row type of a BaseItemAdapter: its layout, which items it takes, and how it fills a row. */
public interface ItemViewDelegate {
    int getLayoutId();

    boolean isForViewType(Object item, int position);

    void convert(ItemViewHolder holder, Object item, int position);
}
