/*
 * Entry screen for invoice management. It sets the title, makes the back button finish the screen,
 * and opens SelectServiceAc in mode 0 from the apply row or in mode 1 from the history row.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;

public class InvoiceAc extends BaseAc {

    @BindView(R.id.tv_invoice_ask)
    public TextView tv_invoice_ask;
    @BindView(R.id.tv_invoice_history)
    public TextView tv_invoice_history;

    /**
     * 启动Activity - 开票管理
     */
    public static void start(Activity act){
        // The screen is started only when checkLogin returns true; otherwise the call does
        // nothing.
        if (XqcApplication.checkLogin(act,true)){
            act.startActivity(new Intent(act, InvoiceAc.class));
        }
    }

    public void initView(){
        tv_center.setText("发票管理");
        ib_left.setVisibility(View.VISIBLE);
        ib_left.setOnClickListener(v -> finish());
        tv_invoice_ask.setOnClickListener(v -> SelectServiceAc.start(InvoiceAc.this, 0));  //申请开票
        tv_invoice_history.setOnClickListener(v -> SelectServiceAc.start(InvoiceAc.this, 1));  //开票历史
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_ac);

        // initView works on views from the invoice_ac layout, so it must run after setContentView.
        initView();
    }
}
