/*
 * Binds the detail screen's tip text, red-invoice button, container and bottom layout into
 * InvoiceHistoryDetailtAc fields, and gives the button a RedInvoiceClick listener. unbind nulls
 * those fields, removes the listener and then lets the base binding release its own views.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.app.core.tabs.invoice.listener.RedInvoiceClick;
import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

public class InvoiceHistoryDetailtAc_ViewBinding extends BaseAc_ViewBinding {

    public InvoiceHistoryDetailtAc target;

    public View redInvoiceView;

    public InvoiceHistoryDetailtAc_ViewBinding(InvoiceHistoryDetailtAc target, View view) {
        super(target, view);
        this.target = target;

        target.tv_ask_redinvoice_tip = Utils.findRequiredViewAsType(view, R.id.tv_ask_redinvoice_tip, "field 'tv_ask_redinvoice_tip'", TextView.class);
        // The button is looked up once and used twice, as a field after castView checks it is a
        // TextView and as the click target, so the description names both uses.
        View view1 = Utils.findRequiredView(view, R.id.tv_ask_redinvoice, "field 'tv_ask_redinvoice' and method 'click'");
        target.tv_ask_redinvoice = Utils.castView(view1, R.id.tv_ask_redinvoice, "field 'tv_ask_redinvoice'", TextView.class);
        redInvoiceView = view1;
        view1.setOnClickListener(new RedInvoiceClick(this, target));
        target.ll_contain = Utils.findRequiredViewAsType(view, R.id.ll_contain, "field 'll_contain'", LinearLayout.class);
        target.cl_bottom = Utils.findRequiredViewAsType(view, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        InvoiceHistoryDetailtAc target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_ask_redinvoice_tip = null;
        target.tv_ask_redinvoice = null;
        target.ll_contain = null;
        target.cl_bottom = null;

        // redInvoiceView still holds the button after the target field is nulled above, so the
        // listener can be removed here.
        redInvoiceView.setOnClickListener(null);
        redInvoiceView = null;

        super.unbind();
    }
}
