package app.main.modules.base.net;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.invoice.model.AmountCount;
import app.invoice.model.InvoiceApplyRequest;
import app.invoice.model.InvoiceHeader;
import app.invoice.model.InvoiceOrderList;
import app.invoice.model.InvoiceRecord;
import app.invoice.model.InvoiceSummary;
import app.invoice.model.ServiceOrg;
import app.main.modules.account.balance.model.BalanceResp;
import app.main.modules.base.net.request.RequestParams;
import model.myfm.UserAccountInfo;

/** The backend's endpoints. Each method prepares a call; NetUtil.request sends it. */
public class ApiService {

    private static final ApiService INSTANCE = new ApiService();

    /** A prepared request: the endpoint's path, what it sends, and the type its data parses to. */
    public static class Call {
        public final String path;
        public final Object params;
        public final Type type;

        public Call(String path, Object params, Type type) {
            this.path = path;
            this.params = params;
            this.type = type;
        }
    }

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public Call getBalance() {
        return new Call("account/balance", new RequestParams(), BalanceResp.class);
    }

    public Call getUserInfo() {
        return new Call("user/info", new RequestParams(), UserAccountInfo.class);
    }

    /** Invoice operators, a page from "first" of "limit". */
    public Call getServicePage(RequestParams params) {
        return new Call("invoice/org/page", params, new TypeToken<List<ServiceOrg>>() {}.getType());
    }

    public Call getServiceList(RequestParams params) {
        return new Call("invoice/org/list", params, new TypeToken<List<ServiceOrg>>() {}.getType());
    }

    /** An operator's invoiceable orders ("orgId", "orderType"), a page grouped by month. */
    public Call getOrderList(RequestParams params) {
        return new Call("invoice/orders", params, InvoiceOrderList.class);
    }

    public Call getSelectAllOrders(RequestParams params) {
        return new Call("invoice/orders/all", params, AmountCount.class);
    }

    public Call applyInvoice(InvoiceApplyRequest request) {
        return new Call("invoice/apply", request, Object.class);
    }

    public Call getInvoiceHeaders() {
        return new Call("invoice/headers", new RequestParams(), new TypeToken<List<InvoiceHeader>>() {}.getType());
    }

    public Call invoiceHistory(RequestParams params) {
        return new Call("invoice/history", params, new TypeToken<List<InvoiceRecord>>() {}.getType());
    }

    public Call invoiceDetail(int invoiceId, RequestParams params) {
        params.put("invoiceId", invoiceId);
        return new Call("invoice/detail", params, InvoiceSummary.class);
    }

    public Call applyRedInvoice(RequestParams params) {
        return new Call("invoice/red", params, Object.class);
    }
}
