// Backend stand-in: the payment status answers of the app's server (which can't be had), for
// version A (/order/find/pay) and version B's lib/api (order/orderPayInfo). An order is unpaid
// until a test's own call marks it paid (BackendServer.markPaid); no endpoint pays.
//
// Order records (table "orders"): id, order_no, member_id, kind, status (A's OrderStatus codes),
// goods_amount, freight, pay_amount, created_at, pay_deadline, pay_time, pay_channel, data_type
// (B: "1" retail, "2" staff), items [{id, goods_id, sku_id, name, image_url, price, quantity}].
package stub.backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.stream.Collectors;

final class PayRoutes implements Routes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    @Override
    public void register(BackendServer s) {
        s.a("/order/find/pay", r -> {
            JsonObject order = ownOrder(r, r.require("order_id"));
            return Json.obj("result", String.valueOf(r.store().isPaid(order)));
        });
        s.lib("order/orderPayInfo", r -> libOrder(r.store(), ownOrder(r, r.require("orderId"))));
    }

    /** The logged-in member's order by id or number; another member's order is not found. */
    static JsonObject ownOrder(Req r, String idOrNo) {
        JsonObject user = r.user();
        JsonObject order = r.store().order(idOrNo);
        if (order == null || !Json.str(user, "id").equals(Json.str(order, "member_id"))) {
            throw new ApiError("E_ORDER_NONE", "订单不存在");
        }
        return order;
    }

    /** B's Order: amounts as text, payStatus "1" unpaid / "2" paid, appOrderType its order state. */
    static JsonObject libOrder(Store store, JsonObject o) {
        boolean paid = store.isPaid(o);
        int status = Json.integer(o, "status");
        // B's states: "2" unpaid, "3" finished (paid), "4" closed.
        String state = status == 1 ? "2" : status == 5 || status == 6 ? "4" : "3";
        long deadline = Json.num(o, "pay_deadline", 0);
        long leftMs = !paid && status == 1 ? Math.max(0, deadline - store.now()) * 1000L : 0;
        double goods = Json.decimal(o, "goods_amount");
        double freight = Json.decimal(o, "freight");
        return Json.obj(
                "orderId", Json.str(o, "id"),
                "payAmount", Json.money(Json.decimal(o, "pay_amount")),
                "orderAmount", Json.money(goods),
                "totalAmount", Json.money(goods + freight),
                "expressFee", Json.money(freight),
                "appOrderType", state,
                "orderType", Json.str(o, "data_type", "1"),
                "payStatus", paid ? "2" : "1",
                "payType", Json.str(o, "pay_channel"),
                "createDate", date(Json.num(o, "created_at", 0)),
                "payDate", paid ? date(Json.num(o, "pay_time", 0)) : null,
                "payDeadlineDate", deadline > 0 ? date(deadline) : null,
                "leftMs", String.valueOf(leftMs),
                "orderItems", Json.objects(o.get("items")).stream().map(i -> {
                    JsonObject goodsRef = Json.obj("goodsId", Json.str(i, "goods_id"), "goodsName", Json.str(i, "name"),
                            "goodsImg", Json.str(i, "image_url"), "price", Json.money(Json.decimal(i, "price")));
                    JsonObject item = goodsRef.deepCopy();
                    item.addProperty("itemId", Json.str(i, "id"));
                    item.addProperty("goodsQuantity", Json.str(i, "quantity", "1"));
                    item.add("refGoods", goodsRef);
                    return item;
                }).collect(Collectors.toList()));
    }

    static String date(long epochSeconds) {
        return DATE.format(Instant.ofEpochSecond(epochSeconds));
    }
}
