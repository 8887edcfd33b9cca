/*
 * Extends the general invoice-form binding with the electronic screen's data toggle, its
 * collapsible rows and the top-right click. The constructor runs the parent binding first. It then
 * assigns the three fields and attaches one click listener each to tv_open_data and tv_right. Both
 * views are kept so unbind can detach their listeners, clear the fields and then unbind the
 * parent.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oevcarar.oevcarar.R;

import app.client.core.module.invoice.activity.InvoiceOfElecAskOpenDataClickListener;
import app.client.core.module.invoice.activity.InvoiceOfElecAskRightClickListener;

public class InvoiceOfElecAskAc_ViewBinding extends InvoiceAskAc_ViewBinding {
    public InvoiceOfElecAskAc target;

    /**
     * Both views are held so their click listeners can be removed in unbind; tv_right has no field
     * of its own in this binding.
     */
    public View openDataView;
    public View rightView;

    public InvoiceOfElecAskAc_ViewBinding(final InvoiceOfElecAskAc target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open_data, "field 'tv_open_data' and method 'click'");
        target.tv_open_data = Utils.castView(view, R.id.tv_open_data, "field 'tv_open_data'", TextView.class);
        openDataView = view;
        view.setOnClickListener(new InvoiceOfElecAskOpenDataClickListener(this, target));
        target.ll_close_data = Utils.findRequiredViewAsType(source, R.id.ll_close_data, "field 'll_close_data'", LinearLayout.class);
        target.ll_recive_email = Utils.findRequiredViewAsType(source, R.id.ll_recive_email, "field 'll_recive_email'", LinearLayout.class);
        // Looked up only for its click listener. tv_right is not assigned here, because the
        // activity's tv_right comes from its parent.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
        rightView = view;
        view.setOnClickListener(new InvoiceOfElecAskRightClickListener(this, target));
    }

    @Override
    public void unbind() {
        InvoiceOfElecAskAc target = this.target;
        // A repeated unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_open_data = null;
        target.ll_close_data = null;
        target.ll_recive_email = null;

        // Listeners are detached before the held views are dropped; skipping this would leave the
        // views calling into this binding.
        openDataView.setOnClickListener(null);
        openDataView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        // Parent bindings are released after this subclass's own, the reverse of construction.
        super.unbind();
    }
}
