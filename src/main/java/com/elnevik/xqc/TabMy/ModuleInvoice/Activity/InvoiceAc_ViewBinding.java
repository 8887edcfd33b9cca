/*
 * Binds the two menu TextViews of an InvoiceAc to their views in the layout and clears them again
 * in unbind. The inherited base binding handles the shared title bar views.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

public class InvoiceAc_ViewBinding extends BaseAc_ViewBinding {

    public InvoiceAc target;
    public InvoiceAc_ViewBinding(InvoiceAc target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or is not a TextView, and the message
        // quotes the field description.
        target.tv_invoice_ask = Utils.findRequiredViewAsType(view, R.id.tv_invoice_ask, "field 'tv_invoice_ask'", TextView.class);
        target.tv_invoice_history = Utils.findRequiredViewAsType(view, R.id.tv_invoice_history, "field 'tv_invoice_history'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceAc target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before anything else, so a second unbind hits the null check above and
        // throws instead of touching released fields.
        this.target = null;

        target.tv_invoice_ask = null;
        target.tv_invoice_history = null;

        super.unbind();
    }
}
