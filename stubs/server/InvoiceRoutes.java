package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Invoices: the operators, each operator's invoiceable orders (finished and not yet invoiced),
 * applications, which take their orders out of that list, the history, and red invoices, which
 * reverse an invoice and give its orders back.
 */
final class InvoiceRoutes {

    private InvoiceRoutes() {
    }

    static void install(BackendServer server) {
        BackendServer.Handler operators = request -> {
            request.account();
            return page(list(server.state, "orgs"), request);
        };
        server.route("invoice/org/page", operators);
        server.route("invoice/org/list", operators);
        server.route("invoice/orders", request -> {
            request.account();
            List<JsonObject> orders = invoiceable(server, request);
            JsonObject answer = new JsonObject();
            answer.add("orgId", request.params.get("orgId"));
            answer.add("orderType", request.params.get("orderType"));
            answer.add("applyInvoiceType", org(server, request.integer("orgId")).get("applyInvoiceType"));
            answer.addProperty("count", orders.size());
            Map<String, JsonArray> months = new LinkedHashMap<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
            for (JsonElement order : page(orders, request)) {
                String month = format.format(order.getAsJsonObject().get("startTime").getAsLong());
                months.computeIfAbsent(month, m -> new JsonArray()).add(order);
            }
            JsonArray list = new JsonArray();
            months.forEach((month, group) -> {
                JsonObject item = new JsonObject();
                item.addProperty("month", month);
                item.add("orders", group);
                list.add(item);
            });
            answer.add("list", list);
            return answer;
        });
        server.route("invoice/orders/all", request -> {
            request.account();
            List<JsonObject> orders = invoiceable(server, request);
            JsonObject answer = new JsonObject();
            answer.addProperty("count", orders.size());
            answer.addProperty("amount", total(orders));
            return answer;
        });
        server.route("invoice/apply", request -> {
            request.account();
            require(request, "buyName", "请填写发票抬头");
            if ("1".equals(request.str("buyerType"))) require(request, "buyTaxpayerId", "请填写纳税人识别号");
            if ("1".equals(request.str("applyInvoiceType"))) require(request, "buyEmail", "请填写电子邮箱");
            else for (String field : new String[]{"recipientName", "recipientPhone", "recipientAddr"}) require(request, field, "请填写收件信息");
            List<String> listed = Arrays.asList(String.valueOf(request.str("billPayIds")).split(","));
            boolean all = Integer.valueOf(1).equals(request.integer("selectState"));
            List<JsonObject> orders = invoiceable(server, request).stream()
                    .filter(o -> all != listed.contains(o.get("billPayId").getAsString())).collect(Collectors.toList());
            if (orders.isEmpty()) throw new BackendServer.ApiError(1, "请选择开票订单");
            JsonObject invoice = request.params.deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonObject order : orders) {
                order.addProperty("invoiced", true);
                ids.add(order.get("billPayId"));
            }
            invoice.add("billPayIds", ids);
            invoice.add("orgId", orders.get(0).get("orgId"));
            invoice.addProperty("applyMoney", total(orders));
            return issue(server, invoice);
        });
        server.route("invoice/headers", request -> {
            request.account();
            Map<String, JsonObject> headers = new LinkedHashMap<>();
            for (JsonObject invoice : list(server.state, "invoices")) {
                String name = invoice.get("buyName").getAsString();
                if (invoice.has("redOf") || name.isEmpty()) continue;
                JsonObject header = headers.computeIfAbsent(name, n -> new JsonObject());
                header.addProperty("name", name);
                header.add("code", invoice.get("buyTaxpayerId"));
                header.addProperty("count", header.has("count") ? header.get("count").getAsInt() + 1 : 1);
            }
            return headers.values();
        });
        server.route("invoice/history", request -> {
            request.account();
            List<JsonObject> invoices = list(server.state, "invoices").stream()
                    .filter(i -> i.get("orgId").getAsInt() == request.integer("orgId"))
                    .sorted(Comparator.comparingInt((JsonObject i) -> i.get("invoiceId").getAsInt()).reversed())
                    .collect(Collectors.toList());
            JsonArray records = new JsonArray();
            for (JsonElement invoice : page(invoices, request)) {
                JsonObject record = detail(invoice.getAsJsonObject());
                record.addProperty("count", invoice.getAsJsonObject().getAsJsonArray("billPayIds").size());
                records.add(record);
            }
            return records;
        });
        server.route("invoice/detail", request -> {
            request.account();
            JsonObject invoice = invoice(server, request.integer("invoiceId"));
            JsonObject blue = invoice.has("redOf") ? invoice(server, invoice.get("redOf").getAsInt()) : invoice;
            JsonObject summary = new JsonObject();
            summary.add("blueInvoiceInfo", detail(blue));
            if (blue.has("redInvoiceId")) {
                summary.add("redInvoiceInfo", detail(invoice(server, blue.get("redInvoiceId").getAsInt())));
            }
            summary.addProperty("count", summary.size());
            return summary;
        });
        server.route("invoice/red", request -> {
            request.account();
            JsonObject blue = invoice(server, request.integer("invoiceId"));
            if (blue.has("redOf") || blue.has("redInvoiceId")) throw new BackendServer.ApiError(1, "该发票不能开具红票");
            for (JsonObject order : list(server.state, "orders")) {
                if (blue.getAsJsonArray("billPayIds").contains(order.get("billPayId"))) order.addProperty("invoiced", false);
            }
            JsonObject red = blue.deepCopy();
            red.addProperty("redOf", blue.get("invoiceId").getAsInt());
            blue.addProperty("redInvoiceId", issue(server, red));
            return null;
        });
    }

    /** Numbers the invoice, stamps it issued now and keeps it; answers its id. */
    private static int issue(BackendServer server, JsonObject invoice) {
        JsonArray invoices = server.state.getAsJsonArray("invoices");
        int id = 1;
        for (JsonElement other : invoices) id = Math.max(id, other.getAsJsonObject().get("invoiceId").getAsInt() + 1);
        invoice.addProperty("invoiceId", id);
        invoice.addProperty("applyTime", System.currentTimeMillis());
        invoice.addProperty("serialNo", String.format("FP%08d", id));
        invoices.add(invoice);
        return id;
    }

    /** The invoice as the app shows it: its dictionaries, and whether a red invoice is still possible. */
    private static JsonObject detail(JsonObject invoice) {
        JsonObject detail = invoice.deepCopy();
        boolean paper = "0".equals(invoice.get("applyInvoiceType").getAsString());
        detail.add("invoiceTypeDict", dict(invoice.get("invoiceType").getAsString(),
                "1".equals(invoice.get("invoiceType").getAsString()) ? "增值税专用发票" : paper ? "纸质增值税普通发票" : "电子增值税普通发票"));
        detail.add("buyerTypeDict", dict(invoice.get("buyerType").getAsString(), "1".equals(invoice.get("buyerType").getAsString()) ? "单位" : "个人"));
        detail.add("invoiceStatusDict", dict("2", "已开票"));
        boolean paired = invoice.has("redOf") || invoice.has("redInvoiceId");
        if (paired) detail.addProperty("redString", invoice.has("redOf") ? "红票" : "蓝票");
        detail.addProperty("canApplyRedFlag", paired ? "0" : "1");
        return detail;
    }

    private static JsonObject dict(String id, String desc) {
        JsonObject dict = new JsonObject();
        dict.addProperty("id", id);
        dict.addProperty("desc", desc);
        return dict;
    }

    private static void require(BackendServer.Request request, String field, String message) {
        String value = request.str(field);
        if (value == null || value.trim().isEmpty()) throw new BackendServer.ApiError(1, message);
    }

    /**
     * The operator's finished orders not yet invoiced, newest first; asked from an order's detail
     * (invoiceFrom "1"), those of every operator.
     */
    private static List<JsonObject> invoiceable(BackendServer server, BackendServer.Request request) {
        boolean fromOrder = "1".equals(request.str("invoiceFrom"));
        return list(server.state, "orders").stream()
                .filter(o -> (fromOrder || o.get("orgId").getAsInt() == request.integer("orgId")
                        && o.get("orderType").getAsInt() == request.integer("orderType"))
                        && "2".equals(o.get("orderStatus").getAsString()) && !o.get("invoiced").getAsBoolean())
                .sorted(Comparator.comparingLong((JsonObject o) -> o.get("startTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private static double total(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) total = total.add(order.get("actualFee").getAsBigDecimal());
        return total.doubleValue();
    }

    private static JsonObject org(BackendServer server, int orgId) {
        return BackendServer.find(server.state.getAsJsonArray("orgs"), "orgId", orgId, "运营商不存在");
    }

    private static JsonObject invoice(BackendServer server, int invoiceId) {
        return BackendServer.find(server.state.getAsJsonArray("invoices"), "invoiceId", invoiceId, "发票不存在");
    }

    private static List<JsonObject> list(JsonObject state, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : state.getAsJsonArray(name)) list.add(item.getAsJsonObject());
        return list;
    }

    /** The items from "first", at most "limit" of them. */
    private static JsonArray page(List<JsonObject> items, BackendServer.Request request) {
        JsonArray page = new JsonArray();
        int first = request.integer("first");
        for (int i = first; i < Math.min(items.size(), first + request.integer("limit")); i++) page.add(items.get(i));
        return page;
    }
}
