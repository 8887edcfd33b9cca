/*
 * Receives one page of operators, merges it into the activity's adapter, then tells the activity
 * whether more can be loaded. The offset it was built with decides how the page is merged.
 */
package app.client.core.module.invoice.activity;

import java.util.List;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.SelectServiceAc;

import app.invoice.model.ServiceOrg;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

/** The page from offset 0 replaces the operators, later ones extend them; a full page of 20 may have more after it. */
public class ServicePageResultCallback implements DataCallback {
    public final SelectServiceAc activity;
    public final int offset;

    public ServicePageResultCallback(SelectServiceAc activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        List<ServiceOrg> list = (List<ServiceOrg>) o;
        if (offset == 0) {
            // An answer for offset 0 replaces everything, so an empty first page clears the list.
            activity.adapter.replaceAll(list);
        } else {
            activity.adapter.addOrgs(list);
        }
        // Fewer than 20 rows means the end was reached: 20 keeps load-more on and 7 turns it off.
        // Exactly 20 at the real end costs one more request.
        activity.setRefreshState(list.size() >= 20);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(activity, error.msg);
        // A failure passes false, the same value as reaching the end.
        activity.setRefreshState(false);
    }
}
