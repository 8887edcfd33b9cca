/*
 * Asks for the next rows when the list is pulled up, choosing the same call the refresh listener
 * uses for that source type, so both gestures read one endpoint.
 */
package app.client.core.module.invoice.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.SelectServiceAc;

/** Loads the operators that follow the ones shown. */
public class ServiceLoadMoreListener implements OnLoadMoreListener {
    public final SelectServiceAc activity;

    public ServiceLoadMoreListener(SelectServiceAc activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (activity.sourceType == 0) {
            // The count of rows already shown is the offset passed on, for example 20 after one
            // full page.
            activity.requestServicePage(activity.adapter.getCount());
        } else {
            activity.requestServiceList(activity.adapter.getCount());
        }
    }
}
