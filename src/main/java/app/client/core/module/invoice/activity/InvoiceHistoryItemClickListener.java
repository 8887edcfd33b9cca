/*
 * Item-click bridge from the invoice history list to InvoiceHistoryListAc.itemClick, without
 * ButterKnife's debounce.
 */
package app.client.core.module.invoice.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryListAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryListAc_ViewBinding;

public class InvoiceHistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final InvoiceHistoryListAc activity;

    public InvoiceHistoryItemClickListener(InvoiceHistoryListAc_ViewBinding binding, InvoiceHistoryListAc activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position goes on; the view and row id are dropped, and if the list has header rows
        // the position counts them too.
        activity.itemClick(position);
    }
}
