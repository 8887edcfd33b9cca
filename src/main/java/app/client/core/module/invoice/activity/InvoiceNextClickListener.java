/*
 * Debounced ButterKnife listener that hands taps on one InvoiceOrderListAc view to the activity's
 * click method.
 */
package app.client.core.module.invoice.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOrderListAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOrderListAc_ViewBinding;

public class InvoiceNextClickListener extends DebouncingOnClickListener {
    /**
     * The only state, set once; the binding argument to the constructor is not kept.
     */
    public final InvoiceOrderListAc activity;

    public InvoiceNextClickListener(InvoiceOrderListAc_ViewBinding binding, InvoiceOrderListAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
