/*
 * Builds Call values for the backend endpoints without sending anything. Each method pairs a path,
 * relative to the configured server address, with what to send and the Java type the answer's data
 * is decoded into. NetUtil.request serializes the params to JSON, posts them to the path and
 * decodes with that type, so onSuccess receives an object of that type for the caller to cast.
 */
package app.main.modules.base.net;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.account.pay.model.AlipayOrderInfo;
import app.charge.model.ChargeOrderRequest;
import app.charge.model.ChargeSample;
import app.charge.model.ChargeStatus;
import app.charge.model.OrderDetail;
import app.charge.model.OrderKey;
import app.charge.model.OrderSnapshot;
import app.charge.model.PayAmount;
import app.charge.model.RechargeOrder;
import app.coupon.model.CouponBanner;
import app.coupon.model.CouponList;
import app.coupon.model.StationItem;
import app.invoice.model.AmountCount;
import app.invoice.model.InvoiceApplyRequest;
import app.invoice.model.InvoiceHeader;
import app.invoice.model.InvoiceOrderList;
import app.invoice.model.InvoiceRecord;
import app.invoice.model.InvoiceSummary;
import app.invoice.model.ServiceOrg;
import app.main.modules.account.balance.model.BalanceResp;
import app.main.modules.base.net.request.RequestParams;
import app.station.pile.model.FeeModelList;
import app.station.pile.model.ImageItem;
import app.station.pile.model.StationInfo;
import com.elnevik.xqc.TabMy.ModuleOrder.Model.OrderItem;
import core.charging.client.common.net.request.ChargeStateRequest;
import model.myfm.UserAccountInfo;

/** The backend's endpoints. Each method prepares a call; NetUtil.request sends it. */
public class ApiService {

    /**
     * There is one shared instance; the methods keep no state of their own, so it can be used from
     * any thread.
     */
    private static final ApiService INSTANCE = new ApiService();

    /** A prepared request: the endpoint's path, what it sends, and the type its data parses to. */
    public static class Call {
        public final String path;
        public final Object params;
        /**
         * This is a Class for single objects, or a TypeToken's Type for lists, since a List class
         * alone would leave Gson without the element type.
         */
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

    public Call getAccountInfo(ChargeStateRequest request) {
        // The request object itself becomes the JSON body, so its fields are the parameters sent.
        return new Call("account/balance", request, BalanceResp.class);
    }

    public Call getUserInfo() {
        // An empty RequestParams sends {} as the body.
        return new Call("user/info", new RequestParams(), UserAccountInfo.class);
    }

    public Call getChargeOrders() {
        // The data is decoded as ArrayList<OrderItem>, and callers cast it to that.
        return new Call("order/list", new RequestParams(), new TypeToken<ArrayList<OrderItem>>() {}.getType());
    }

    /** params: billPayId, orderType */
    public Call getOrderDetail(RequestParams params) {
        return new Call("order/detail", params, OrderItem.class);
    }

    /** params: inviteCode */
    public Call bindInviteCode(RequestParams params) {
        // Object.class lets Gson decode whatever data comes back; callers only need to know that
        // the code was 0.
        return new Call("user/inviteCode", params, Object.class);
    }

    /** params: image (the picture, Base64) */
    public Call uploadAvatar(RequestParams params) {
        // The picture travels inside the JSON body as a string, not as a multipart upload.
        return new Call("user/avatar", params, ImageItem.class);
    }

    /** The latest version: versionCode, versionName, downloadUrl. */
    public Call getLatestVersion() {
        // The answer is kept as a raw JsonObject, and the caller reads the version fields from it
        // by name.
        return new Call("app/version", new RequestParams(), JsonObject.class);
    }

    public Call loadHomeData(RequestParams params) {
        return new Call("home/data", params, CouponList.class);
    }

    public Call loadCoupons(RequestParams params) {
        return new Call("coupon/list", params, new TypeToken<ArrayList<CouponBanner>>() {}.getType());
    }

    /** The stations where an activity applies: params couponId. */
    public Call loadStations(RequestParams params) {
        return new Call("coupon/stations", params, new TypeToken<ArrayList<StationItem>>() {}.getType());
    }

    /** The stations, nearest first: params limit (optional), lat and lng (optional). */
    public Call getStations(RequestParams params) {
        // RequestParams is a LinkedHashMap, so the keys go out in the order they were put.
        return new Call("station/list", params, new TypeToken<ArrayList<StationInfo>>() {}.getType());
    }

    /** One station with its piles: params stationId. */
    public Call getStationDetail(RequestParams params) {
        return new Call("station/detail", params, StationInfo.class);
    }

    /** A pile's fee periods: params stationId, pileId. */
    public Call getStationFees(RequestParams params) {
        return new Call("station/fees", params, FeeModelList.class);
    }

    /** The account's fast-charge prepayment, or null. */
    public Call getFastChargeInfo(ChargeStateRequest request) {
        // An absent data field and a null one both reach onSuccess as null, so the callback must
        // check.
        return new Call("charge/fastChargeInfo", request, PayAmount.class);
    }

    /** Starts a charge by a gun's or a pile's code; a pile with several free guns answers its guns. */
    public Call startCharge(Object params) {
        // params is typed Object because the body may be any bean or map Gson can serialize. The
        // answer always decodes as OrderDetail, so that type must carry the several-guns case too.
        return new Call("charge/start", params, OrderDetail.class);
    }

    /** The account's ongoing charges. */
    public Call getChargeList(ChargeStateRequest request) {
        return new Call("charge/list", request, new TypeToken<ArrayList<OrderSnapshot>>() { }.getType());
    }

    /** Refunds the prepayment whose id the request holds; answers the account's figures. */
    public Call refundFastCharge(ChargeOrderRequest request) {
        return new Call("charge/refund", request, BalanceResp.class);
    }

    /** Invoice operators, a page from "first" of "limit". */
    public Call getServicePage(RequestParams params) {
        // Both operator calls decode to List<ServiceOrg>, which lets one result callback serve
        // either.
        return new Call("invoice/org/page", params, new TypeToken<List<ServiceOrg>>() {}.getType());
    }

    public Call getServiceList(RequestParams params) {
        // The result type is the same as the paged call's; which keys are sent is up to the
        // caller.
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
        // This writes invoiceId into the caller's map, so a params object that is used again keeps
        // that key for later calls.
        params.put("invoiceId", invoiceId);
        return new Call("invoice/detail", params, InvoiceSummary.class);
    }

    public Call applyRedInvoice(RequestParams params) {
        return new Call("invoice/red", params, Object.class);
    }

    /** Makes a fast-charge prepay order: params amount, payType; answers the order for the pay SDK. */
    public Call createRechargeOrder(RequestParams params) {
        return new Call("charge/prepayOrder", params, AlipayOrderInfo.class);
    }

    /** The prepay order once its payment reached the server, else null. */
    public Call getRechargeResult(ChargeStateRequest request) {
        return new Call("charge/rechargeResult", request, RechargeOrder.class);
    }

    /** A charge's live figures: params billPayId, orderType. */
    public Call getChargeStatus(RequestParams params) {
        // This sends the same two keys as getChargeSamples and stopCharge; ChargeDetailController
        // builds them fresh for each call.
        return new Call("charge/status", params, ChargeStatus.class);
    }

    /** A charge's samples, oldest first: params billPayId, orderType. */
    public Call getChargeSamples(RequestParams params) {
        // The data is decoded as ArrayList<ChargeSample>, in the order the server sent.
        return new Call("charge/samples", params, new TypeToken<ArrayList<ChargeSample>>() { }.getType());
    }

    /** Ends a charge: params billPayId, orderType; answers the order's key. */
    public Call stopCharge(RequestParams params) {
        // The OrderKey answer carries billPayId and orderType, which the detail screen uses to
        // open the finished order.
        return new Call("charge/stop", params, OrderKey.class);
    }
}
