/*
 * Passes a tap on a row of the select-service list to the activity that owns the list.
 */
package app.client.core.module.invoice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.SelectServiceAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.SelectServiceAc_ViewBinding;

public class SelectServiceItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectServiceAc activity;

    public SelectServiceItemClickListener(SelectServiceAc_ViewBinding binding, SelectServiceAc activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position goes on; the row view and id are dropped, so itemclick must look up
        // the operator at that index itself.
        activity.itemclick(position);
    }
}
