/*
 * Invoice application form. initView reads the launch extras (selection state, bill payment ids,
 * invoice type, amount, source and service organisation) into an InvoiceApplyRequest and starts
 * loading saved invoice headers for the autocomplete. If preferences hold a request cached under
 * user_invoice_msg, initView swaps it in and then writes the extras back over it. fillData pushes
 * formData into the inputs and sets the delivery rows and tax-number hint. On the confirm button,
 * clickOfBase copies the inputs back into formData and submits it through applyInvoice. For a
 * paper request below 200 it asks for confirmation first.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import app.ui.dialog.ConfirmDialog;
import app.main.modules.base.net.ApiService;
import core.charging.client.common.prefs.UserPrefs;
import app.invoice.adapter.InvoiceHeaderAdapter;
import app.invoice.model.InvoiceApplyRequest;
import app.invoice.model.InvoiceHeader;
import app.invoice.model.ServiceOrg;
import com.app.core.tabs.invoice.listener.ApplyCallback;
import com.app.core.tabs.invoice.listener.HeaderLoadCallback;
import com.google.gson.Gson;
import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import app.main.lib.common.core.util.NetUtil;

/**
 * 申请发票
 */
public class InvoiceAskAc extends BaseAc{

    /**
     * fillData shows or hides these three delivery rows together, based on applyInvoiceType.
     */
    public LinearLayout deliveryAddressLayout;       // 配送地址布局
    public LinearLayout deliveryPeopleLayout;        // 配送名称布局
    public LinearLayout deliveryPhoneLayout;         // 配送手机号布局

    public TextView invoiceTypeText;

    // 发票的表单数据
    public InvoiceApplyRequest formData = new InvoiceApplyRequest();

    public EditText recipientAddrInput;   // 地址输入
    public EditText recipientNameInput;   // 收件人姓名
    public EditText recipientPhoneInput;  // 收件人
    /**
     * The tip is visible while buyerOrgCheck applies and invisible for buyerPeopleCheck. INVISIBLE
     * rather than GONE keeps its space, so the layout does not shift.
     */
    public TextView invoiceNoMustTip;

    public TextView invoiceNumText;             // 开票金额
    /**
     * Suggestions come from headerAdapter. Picking one also fills taxNoInput with that header's
     * code.
     */
    public AutoCompleteTextView headerInput;  // 抬头
    public EditText taxNoInput;               // 税号
    public EditText mailInput;          // 邮箱
    public EditText bankInput; // 开户银行
    public EditText bankAccountInput;  // 银行账号
    public EditText addressInput; // 地址
    public EditText phoneInput;  // 电话
    public InvoiceHeaderAdapter headerAdapter;


    public CheckBox buyerOrgCheck;
    public CheckBox buyerPeopleCheck;

    public ServiceOrg orgBean; // 当前被选中的服务机构
    /**
     * These values from the launch Intent are kept apart from formData so they can be written
     * again after a cached request replaces formData.
     */
    public Double applyMoney;
    public Integer selectStateValue;
    public String billPayIdsValue;
    public String applyInvoiceTypeValue;
    public String invoiceFromValue;

    public void initView(){
        recipientAddrInput = findViewById(R.id.et_address_value);
        recipientNameInput = findViewById(R.id.et_name_value);
        recipientPhoneInput = findViewById(R.id.et_phone_value);
        invoiceNoMustTip = findViewById(R.id.tv_invice_no_must);
        invoiceNumText = findViewById(R.id.tv_invoice_num_value);
        invoiceTypeText = findViewById(R.id.tv_invoice_type);
        buyerOrgCheck = findViewById(R.id.cb_org);
        buyerPeopleCheck = findViewById(R.id.cb_people);
        headerInput = findViewById(R.id.ctv_invice_header_value);
        taxNoInput = findViewById(R.id.et_invice_no_value);
        mailInput = findViewById(R.id.et_mail_value);
        bankInput = findViewById(R.id.et_invoice_bank_value);
        bankAccountInput = findViewById(R.id.et_invoice_bank_num_value);
        addressInput = findViewById(R.id.et_invoice_address_value);
        phoneInput = findViewById(R.id.et_invoice_phone_value);
        deliveryAddressLayout = findViewById(R.id.ll_invoice_delivery_address);
        deliveryPeopleLayout = findViewById(R.id.ll_invoice_delivery_people);
        deliveryPhoneLayout = findViewById(R.id.ll_invoice_delivery_people_phone);

        // Each extra is read by cast, so the Intent must carry extras, and each value must have
        // the cast type, or a ClassCastException is thrown.
        formData.selectState = selectStateValue = (Integer)getIntent().getExtras().get("selectState");
        formData.billPayIds = billPayIdsValue = (String)getIntent().getExtras().get("billPayIds");
        formData.applyInvoiceType = applyInvoiceTypeValue = (String)getIntent().getExtras().get("applyInvoiceType");
        // The amount goes only into the field here; it reaches formData later, after the cache
        // step.
        applyMoney = (Double)getIntent().getExtras().get("costCount");
        invoiceFromValue = (String)getIntent().getExtras().get("invoiceFrom");
        orgBean = (ServiceOrg) getIntent().getSerializableExtra("org");
        if (orgBean != null) {
            formData.orgId = orgBean.orgId;
            formData.orderType = orgBean.orderType;
        }
        headerAdapter = new InvoiceHeaderAdapter(this);
        headerInput.setAdapter(headerAdapter);
        headerInput.setDropDownBackgroundResource(R.color.c_station_item);
        // 选中的抬头带出税号
        headerInput.setOnItemClickListener((parent, view, position, id) ->
                taxNoInput.setText(((InvoiceHeader) headerAdapter.getItem(position)).code));
        // Fetches the saved invoice headers. The response is handled by HeaderLoadCallback, which
        // receives this activity.
        NetUtil.request(this, false, true, ApiService.getInstance().getInvoiceHeaders(), new HeaderLoadCallback(this));

        // 如果缓存中的服务信息存在，根据缓存赋值表单的数据
        String serviceMsg = UserPrefs.getInstance().sp.getString("user_invoice_msg", null);
        // The cached JSON becomes a new formData object and discards the values set above. For
        // example, a cache with applyMoney 50 and an Intent costCount of 120 ends with applyMoney
        // 120, while buyName and the other buyer fields come from the cache.
        if (!TextUtils.isEmpty(serviceMsg)) {
            Gson gson = new Gson();
            formData = gson.fromJson(serviceMsg, InvoiceApplyRequest.class);
        }
        formData.applyMoney = applyMoney;
        formData.selectState = selectStateValue;
        formData.billPayIds = billPayIdsValue;
        formData.applyInvoiceType = applyInvoiceTypeValue;
        // orgId and orderType are written again only when an org was passed; otherwise any cached
        // orgId stays.
        if (orgBean != null) {
            formData.orgId = orgBean.orgId;
            formData.orderType = orgBean.orderType;
        }
    }

    /**
     * For invoiceType "1", only the recipient fields are filled. For any other type, the
     * checkboxes follow buyerType "1" or "2", and any other buyerType leaves them unchanged. The
     * delivery rows are hidden for applyInvoiceType "1" and shown and filled for "0".
     */
    public void fillData(){
        // The Double is joined as text, so 120.0 shows as "120.0元".
        invoiceNumText.setText(formData.applyMoney + "元");
        headerInput.setText(formData.buyName);
        taxNoInput.setText(formData.buyTaxpayerId);
        mailInput.setText(formData.buyEmail);
        bankInput.setText(formData.buyBank);
        bankAccountInput.setText(formData.buyAcct);
        addressInput.setText(formData.buyAddr);
        phoneInput.setText(formData.buyPhone);
        if (formData.invoiceType.equals("1")) {
            recipientAddrInput.setText(formData.recipientAddr);
            recipientNameInput.setText(formData.recipientName);
            recipientPhoneInput.setText(formData.recipientPhone);
        } else {
            if (formData.buyerType.equals("1")) {
                buyerOrgCheck.setChecked(true);
                buyerPeopleCheck.setChecked(false);
                invoiceNoMustTip.setVisibility(View.VISIBLE);
            } else if (formData.buyerType.equals("2")) {
                buyerOrgCheck.setChecked(false);
                buyerPeopleCheck.setChecked(true);
                invoiceNoMustTip.setVisibility(View.INVISIBLE);
            }
            if (formData.applyInvoiceType.equals("1")) {
                deliveryAddressLayout.setVisibility(View.GONE);
                deliveryPeopleLayout.setVisibility(View.GONE);
                deliveryPhoneLayout.setVisibility(View.GONE);
            } else if (formData.applyInvoiceType.equals("0")) {
                deliveryAddressLayout.setVisibility(View.VISIBLE);
                deliveryPeopleLayout.setVisibility(View.VISIBLE);
                deliveryPhoneLayout.setVisibility(View.VISIBLE);
                recipientAddrInput.setText(formData.recipientAddr);
                recipientNameInput.setText(formData.recipientName);
                recipientPhoneInput.setText(formData.recipientPhone);
            }
        }
    }

    @OnClick({R.id.bt_ok, R.id.cb_org, R.id.cb_people})
    public void clickOfBase(View view) {

        switch (view.getId()) {
            case R.id.bt_ok:     // 确认提交
                // The buyer fields are copied on every submit, whatever the invoice type.
                formData.buyName = headerInput.getText().toString();  // 购买方名称
                formData.buyTaxpayerId = taxNoInput.getText().toString();  // 纳税人识别号
                formData.buyEmail = mailInput.getText().toString();        // 邮箱
                formData.buyBank = bankInput.getText().toString();   // 开户银行
                formData.buyAcct = bankAccountInput.getText().toString(); // 开户帐号
                formData.buyAddr = addressInput.getText().toString();     // 地址
                formData.buyPhone = phoneInput.getText().toString();      // 电话
                // invoiceFrom is replaced only by a non-empty extra, so a value from the cache
                // survives otherwise.
                if (!TextUtils.isEmpty(invoiceFromValue)) {
                    formData.invoiceFrom = invoiceFromValue;
                }
                // Recipient fields are read for invoiceType "1", or for other types when
                // applyInvoiceType is "0". buyerType is "1" only when buyerOrgCheck is checked, so
                // two unchecked boxes give "2".
                if (formData.invoiceType.equals("1")) {
                    formData.recipientAddr = recipientAddrInput.getText().toString();
                    formData.recipientName = recipientNameInput.getText().toString();
                    formData.recipientPhone = recipientPhoneInput.getText().toString();
                } else {
                    if ("0".equals(formData.applyInvoiceType)) {
                        formData.recipientAddr = recipientAddrInput.getText().toString();
                        formData.recipientName = recipientNameInput.getText().toString();
                        formData.recipientPhone = recipientPhoneInput.getText().toString();
                    }
                    if (buyerOrgCheck.isChecked()) {
                        formData.buyerType = "1";
                    } else {
                        formData.buyerType = "2";
                    }
                }
                // A paper request ("0") below 200 submits only from the dialog's confirm button.
                // For example, 150 prompts, while 200, or any amount of type "1", submits at once.
                // applyMoney is unboxed for the comparison.
                if (formData.applyInvoiceType.equals("0") && applyMoney < 200) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setMessage("纸质发票，开票金额少于200元，将会以到付的形式邮寄。");
                    confirmDialog.onConfirm = () -> {
                       submit(formData);
                    };
                    confirmDialog.show();
                }
                else {
                    submit(formData);
                }

                break;
            case R.id.cb_org: // 购买方条件
                // Only the tip changes on these checkbox clicks; neither case changes the other
                // checkbox.
                if (buyerOrgCheck.isChecked()) {
                    invoiceNoMustTip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_people:
                if (buyerPeopleCheck.isChecked()) {
                    invoiceNoMustTip.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * 开票
     */
    public void submit(InvoiceApplyRequest request) {
        // Posts the request to applyInvoice. ApplyCallback receives the activity and the same
        // request object that was sent.
        NetUtil.request(this,true,true,ApiService.getInstance().applyInvoice(request),
                new ApplyCallback(this, request));
    }
}
