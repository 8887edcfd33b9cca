/*
 * Form for a special VAT invoice, reached from the electronic-invoice screen. It reuses
 * InvoiceAskAc, sets its own title, forces the invoice and apply types, fills the form, and shows
 * a warning when the amount is under 200.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oevcarar.oevcarar.R;

import app.invoice.model.ServiceOrg;
import app.ui.dialog.ConfirmDialog;

public class InvoiceOfSpecialAskAc extends InvoiceAskAc {

    /**
     * Unlike InvoiceOfElecAskAc.launch, it sends no invoiceFrom extra.
     */
    public static void launch(Activity activity, Integer selectState, String billPayIds, Double costCount, ServiceOrg org) {
        Intent intent = new Intent(activity, InvoiceOfSpecialAskAc.class);
        intent.putExtra("selectState", selectState);
        intent.putExtra("billPayIds", billPayIds);
        intent.putExtra("costCount", costCount);
        intent.putExtra("org", org);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_of_special_ask_ac);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tv_center.setText("开专票");

        // Always invoiceType "1" and applyInvoiceType "0", set before fillData so the form uses
        // them.
        formData.invoiceType = "1";
        formData.applyInvoiceType = "0";

        fillData();

        // The check is strict: 199.99 shows the notice, 200 does not.
        if (applyMoney < 200) {
            ConfirmDialog.showMessage(this, "增值税专用发票为纸质发票，开票金额少于200元，将会以到付的形式邮寄。");
        }
    }
}
