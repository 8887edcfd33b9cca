/*
 * Screen for requesting a general VAT invoice, built on the InvoiceAskAc form. One of two static
 * starters puts the selection into intent extras. onCreate sets the layout and runs initView,
 * which fixes the invoice type and the buyer-type behaviour before calling fillData. The top-right
 * button hands the same selection to the special-invoice screen. A bus event with tag 5 closes the
 * screen. EventBus registration in initView is paired with unregistering in onDestroy.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oevcarar.oevcarar.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.client.core.common.event.BusEvent;
import app.invoice.model.ServiceOrg;
import app.config.AppConfig;

public class InvoiceOfElecAskAc extends InvoiceAskAc {

    @BindView(R.id.tv_open_data) public TextView tv_open_data;
    @BindView(R.id.ll_close_data) public LinearLayout ll_close_data;
    @BindView(R.id.ll_recive_email) public LinearLayout ll_recive_email;

    /**
     * Passing invoiceFrom "1" later hides the top-right special-invoice button, whatever the
     * config says.
     */
    public static void launch(Activity activity, Integer selectState, String billPayIds, Double costCount, String invoiceFrom) {
        Intent intent = new Intent(activity, InvoiceOfElecAskAc.class);
        intent.putExtra("selectState", selectState);
        intent.putExtra("billPayIds", billPayIds);
        intent.putExtra("costCount", costCount);
        intent.putExtra("invoiceFrom", invoiceFrom);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_of_elec_ask_ac);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        tv_center.setText("索要发票");

        // The special-invoice entry is shown only when the config asks for it. It is hidden with
        // INVISIBLE, so the title bar keeps its space.
        if (AppConfig.isSpecialInvoiceNeeded()) {
            tv_right.setText("开专票");
            tv_right.setTextColor(getResources().getColor(R.color.c_666666));
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.INVISIBLE);
        }

        // Checking one buyer box unchecks the other. Unchecking does nothing, so
        // formData.buyerType keeps the last checked value, "1" for buyerOrgCheck or "2" for
        // buyerPeopleCheck.
        buyerOrgCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                formData.buyerType = "1";
                buyerPeopleCheck.setChecked(false);
            }
        });

        buyerPeopleCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                formData.buyerType = "2";
                buyerOrgCheck.setChecked(false);
            }
        });

        // This screen always sets invoiceType "0"; InvoiceOfSpecialAskAc sets "1".
        formData.invoiceType = "0";
        // When nothing has set applyInvoiceType, it defaults to "1", the electronic label.
        if (formData.applyInvoiceType == null) {
            formData.applyInvoiceType = "1";
        }
        // Only "1" and "0" are handled; any other value leaves the label unchanged. "0" (paper)
        // also removes the e-mail row with GONE.
        if (formData.applyInvoiceType.equals("1")) {
            invoiceTypeText.setText("电子增值税普通发票");
        } else if (formData.applyInvoiceType.equals("0")) {
            invoiceTypeText.setText("纸质增值税普通发票");
            ll_recive_email.setVisibility(View.GONE);
        }

        // Runs after the config check, so invoiceFrom "1" overrides it and hides the button with
        // GONE.
        if ("1".equals(invoiceFromValue)) {
            tv_right.setVisibility(View.GONE);
        }

        // Runs last, after invoiceType and applyInvoiceType have their final values.
        fillData();
    }

    @OnClick(value = {R.id.tv_right, R.id.tv_open_data})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_open_data:
                // The visibility of ll_close_data is the only toggle state. Each click flips it
                // and swaps the label and the arrow icon to match.
                if (ll_close_data.getVisibility() == View.VISIBLE) {
                    ll_close_data.setVisibility(View.GONE);
                    tv_open_data.setText("展开数据");
                    tv_open_data.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_btn_downarrow, 0);
                } else {
                    ll_close_data.setVisibility(View.VISIBLE);
                    tv_open_data.setText("收起数据");
                    tv_open_data.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_btn_uparrow, 0);
                }
                break;

            case R.id.tv_right:
                // Forwards the parent's selection, amount and org to the special-invoice form.
                InvoiceOfSpecialAskAc.launch(this, formData.selectState, formData.billPayIds, applyMoney, orgBean);
                break;
        }
    }

    @Subscribe
    public void eventBusReceive(BusEvent event) {
        switch (event.tag) {
            // InvoiceOrderListAc also finishes on tag 5, so one such event closes both screens.
            case 5: {
                finish();
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Used by InvoiceOrderListAc. invoiceFrom is fixed at "0", so only the config decides the
     * top-right button. It also carries the org and applyInvoiceType extras, which launch does
     * not.
     */
    public static void launchWithOrg(Activity activity, Integer selectState, String billPayIds, Double costCount, ServiceOrg org, String applyInvoiceType) {
        Intent intent = new Intent(activity, InvoiceOfElecAskAc.class);
        intent.putExtra("selectState", selectState);
        intent.putExtra("billPayIds", billPayIds);
        intent.putExtra("costCount", costCount);
        intent.putExtra("invoiceFrom", "0");
        intent.putExtra("org", org);
        intent.putExtra("applyInvoiceType", applyInvoiceType);
        activity.startActivity(intent);
    }

}
