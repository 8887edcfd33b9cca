/*
 * Starts the operator list again from its first row on pull-down. Offset 0 is the value at which
 * ServicePageResultCallback replaces the rows rather than appending.
 */
package app.client.core.module.invoice.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.SelectServiceAc;

/** Reloads the operators from the first page: the paged call for applying, the list call for history. */
public class ServiceRefreshListener implements OnRefreshListener {
    public final SelectServiceAc activity;

    public ServiceRefreshListener(SelectServiceAc activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // sourceType 0 picks the paged call and any other value picks the list call; the load-more
        // listener branches the same way.
        if (activity.sourceType == 0) {
            activity.requestServicePage(0);
        } else {
            activity.requestServiceList(0);
        }
    }
}
