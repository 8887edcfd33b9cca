/*
 * Connects one InvoiceOfElecAskAc view to the activity's click method through ButterKnife's
 * debounced listener base.
 */
package app.client.core.module.invoice.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOfElecAskAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOfElecAskAc_ViewBinding;

public class InvoiceOfElecAskOpenDataClickListener extends DebouncingOnClickListener {
    public final InvoiceOfElecAskAc activity;

    public InvoiceOfElecAskOpenDataClickListener(InvoiceOfElecAskAc_ViewBinding binding, InvoiceOfElecAskAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base onClick is final and drops taps while its shared flag is down; this runs only
        // for the taps that pass.
        activity.click(view);
    }
}
