// Backend stand-in: version A's order, payment and gift card endpoints of the app's server (which can't
// be had): the member's order lists (unpaid, compose and group), detail, cancel, delete and confirm receipt, address,
// tracking and refund; the Alipay and WeChat pay requests (both leave the order unpaid: no endpoint
// pays); the recommended goods of the pay result; and the member's gift cards: list, detail, send,
// cancel a gift, covers and blessings, and the exchange of a card for its goods.
//
// Orders keep A's OrderStatus codes in "status" (see Store); the server sends its own order_status
// codes: 1 wait pay, 2 finish, 3 close, 4 cancel, 5 refund, 6 wait delivery, 7 wait group. Prices go
// out in cents. An order's type is its goods' type (1 electronic, 2 physical); "address" holds the
// delivery address of a physical order, "logistics" its tracking steps, "refund" its refund notes.
//
// Cards (table "cards"): id, member_id, card_no, card_pwd, card_name, card_image, goods_id, channel
// (1 bought, 2 received), status (1 usable, 2 being given, 3 given, 4 exchanged and waiting delivery,
// 6 finished, 7 expired), start_date, end_date, created_at, send_time, from_name, to_name, detail,
// exchange {order_cd, created_at, address...} once exchanged.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class OrderRoutes implements Routes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    /** A's OrderStatus code (index) to the server's order_status code. */
    private static final int[] WIRE = {0, 1, 7, 6, 2, 3, 4, 5};
    private static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject o) -> -Json.num(o, "created_at", 0));

    @Override
    public void register(BackendServer s) {
        s.a("/order/no/pay", r -> unpaid(r).stream().map(o -> order2(r.store(), o)).collect(Collectors.toList()));
        s.a("/order/compose/list", r -> page(r, ownOrders(r, o -> !"group".equals(Json.str(o, "kind"))
                && Json.integer(o, "status") != 1), o -> order2(r.store(), o)));
        s.a("/order/list", r -> page(r, ownOrders(r, o -> "group".equals(Json.str(o, "kind"))), o -> groupRow(r.store(), o)));
        s.a("/order/info", r -> detail(r.store(), PayRoutes.ownOrder(r, r.require("order_id"))));
        s.a("/order/cancel", OrderRoutes::cancel);
        s.a("/order/delete", OrderRoutes::delete);
        s.a("/order/confirm", OrderRoutes::confirm);
        s.a("/order/address", r -> address(PayRoutes.ownOrder(r, r.require("order_id"))));
        s.a("/order/logistic", r -> logistics(r.store(), PayRoutes.ownOrder(r, r.require("sub_order_id"))));
        s.a("/order/refund", r -> refund(r.store(), PayRoutes.ownOrder(r, r.require("order_id"))));
        s.a("/order/alipay/pay", r -> Json.obj("order_string", alipayOrder(r.store(), payable(r))));
        s.a("/order/wechat/pay", r -> wechatOrder(r.store(), payable(r)));
        s.a("/goods/boutique", OrderRoutes::boutique);

        s.a("/card/list", OrderRoutes::cards);
        s.a("/card/info", r -> card2(r.store(), ownCard(r, r.require("card_id"))));
        s.a("/card/ex/info", r -> exchange(r.store(), ownCard(r, r.require("card_id"))));
        s.a("/card/send", OrderRoutes::send);
        s.a("/card/send/cancel", OrderRoutes::cancelSend);
        s.a("/card/cover/cate", r -> r.store().table("card_cover_categories"));
        s.a("/card/cover", r -> covers(r.store(), r.param("category_id", "0")));
        s.a("/blessingWords", r -> r.store().table("blessing_words"));
        s.a("/card/logistics", r -> cardLogistics(r.store(), ownCard(r, r.require("card_id"))));
        s.a("/card/exchange", r -> exchangeCard(r, true));
        s.a("/card/pick", r -> exchangeCard(r, false));
    }

    // ---- orders ----

    /** The member's orders passing the filter and the order_type / order_status parameters, newest first. */
    static List<JsonObject> ownOrders(Req r, Predicate<JsonObject> filter) {
        Store store = r.store();
        String id = Json.str(r.user(), "id");
        closeExpired(store);
        String type = r.param("order_type", "0");
        int status = r.intParam("order_status", 0);
        return store.where("orders", "member_id", id).stream()
                .filter(filter)
                .filter(o -> "0".equals(type) || type.equals(String.valueOf(goodsType(store, o))))
                .filter(o -> status == 0 || WIRE[Json.integer(o, "status")] == status)
                .sorted(NEWEST).collect(Collectors.toList());
    }

    /** Unpaid orders of the type whose time to pay has not run out. */
    static List<JsonObject> unpaid(Req r) {
        return ownOrders(r, o -> Json.integer(o, "status") == 1);
    }

    /** Unpaid orders past their time to pay are closed. */
    static void closeExpired(Store store) {
        for (JsonObject o : store.table("orders")) {
            if (Json.integer(o, "status") == 1 && !store.isPaid(o) && Json.num(o, "pay_deadline", Long.MAX_VALUE) <= store.now()) {
                o.addProperty("status", 5);
            }
        }
    }

    /** ActivityResponseData: one page of the rows. */
    static JsonObject page(Req r, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> row) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("page_size", 10));
        List<JsonObject> rows = Json.page(all, page, size).stream().map(row).collect(Collectors.toList());
        return Json.obj("current_page", page, "page_size", size, "total", all.size(),
                "total_page", (all.size() + size - 1) / size, "data", rows);
    }

    /** 1 electronic, 2 physical: the type of the order's first goods. */
    static int goodsType(Store store, JsonObject order) {
        List<JsonObject> items = Json.objects(order.get("items"));
        JsonObject goods = items.isEmpty() ? null : store.byId("goods", Json.str(items.get(0), "goods_id"));
        return goods == null ? 1 : Json.integer(goods, "type");
    }

    static int source(JsonObject o) {
        return "group".equals(Json.str(o, "kind")) ? 4 : 1;
    }

    static String cents(String yuan) {
        return String.valueOf(Math.round(Json.decimal(Json.obj("v", yuan), "v") * 100));
    }

    /** OrderInfo2: a main order and its goods. */
    static JsonObject order2(Store store, JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonObject i : Json.objects(o.get("items"))) {
            double total = Json.decimal(i, "price") * Json.integer(i, "quantity");
            goods.add(Json.obj("id", Json.str(i, "id"), "order_id", Json.str(o, "id"), "order_sub_id", Json.str(o, "id"),
                    "goods_id", Json.str(i, "goods_id"), "sku_id", Json.str(i, "sku_id"), "sku_name", skuName(store, i),
                    "goods_image", Json.str(i, "image_url"), "goods_name", Json.str(i, "name"),
                    "goods_price", cents(Json.str(i, "price")), "real_price", cents(Json.money(total)),
                    "amount", Json.integer(i, "quantity"), "goods_type", goodsType(store, o)));
        }
        return Json.obj("id", Json.str(o, "id"), "order_no", Json.str(o, "order_no"),
                "goods_price", cents(Json.str(o, "goods_amount")), "real_price", cents(Json.str(o, "pay_amount")),
                "created_at", Json.num(o, "created_at", 0), "order_type", Json.integer(o, "data_type"),
                "order_status", WIRE[Json.integer(o, "status")], "source", source(o),
                "expire_time", Json.num(o, "pay_deadline", 0), "order_sub_goods", goods);
    }

    /** OrderGoods: a group order as one row, with the group's places left. */
    static JsonObject groupRow(Store store, JsonObject o) {
        JsonObject i = Json.objects(o.get("items")).get(0);
        return Json.obj("id", Json.str(o, "id"), "order_id", Json.str(o, "id"), "order_no", Json.str(o, "order_no"),
                "goods_id", Json.str(i, "goods_id"), "goods_image", Json.str(i, "image_url"), "goods_name", Json.str(i, "name"),
                "goods_price", cents(Json.str(i, "price")), "goods_real_price", cents(Json.str(i, "price")),
                "order_price", cents(Json.str(i, "price")), "real_price", cents(Json.str(o, "pay_amount")),
                "amount", Json.integer(i, "quantity"), "order_status", WIRE[Json.integer(o, "status")],
                "order_type", Json.integer(o, "data_type"), "goods_type", goodsType(store, o), "source", 4,
                "sku_id", Json.str(i, "sku_id"), "sku_name", skuName(store, i),
                "activity_group_id", Json.str(o, "group_id"), "group_avatar", Json.str(store.byId("users", Json.str(o, "member_id")), "avatar"),
                "remain_number", remain(store, o));
    }

    /** The places a group order's group still has: counted now, as members pay. */
    static int remain(Store store, JsonObject o) {
        JsonObject group = store.byId("groups", Json.str(o, "group_id"));
        return group == null ? Json.integer(o, "group_remain") : HomeRoutes.groupRemain(store, group);
    }

    static String skuName(Store store, JsonObject item) {
        JsonObject goods = store.byId("goods", Json.str(item, "goods_id"));
        for (JsonObject sku : Json.objects(goods == null ? null : goods.get("skus"))) {
            if (Json.str(sku, "id").equals(Json.str(item, "sku_id"))) {
                return Json.str(sku, "name");
            }
        }
        return "";
    }

    /** OrderDetail: the order with its time left to pay, its address (physical goods) and its goods. */
    static JsonObject detail(Store store, JsonObject o) {
        closeExpired(store);
        boolean waiting = Json.integer(o, "status") == 1;
        long left = waiting ? Math.max(0, Json.num(o, "pay_deadline", 0) - store.now()) : 0;
        JsonArray goods = new JsonArray();
        for (JsonObject i : Json.objects(o.get("items"))) {
            goods.add(Json.obj("id", Json.str(i, "goods_id"), "goods_name", Json.str(i, "name"), "goods_image", Json.str(i, "image_url"),
                    "goods_price", cents(Json.str(i, "price")), "real_price", cents(Json.str(i, "price")),
                    "sku_name", skuName(store, i), "amount", Json.integer(i, "quantity"),
                    "activity_id", Json.str(o, "activity_id", ""), "activity_type", 0));
        }
        JsonObject a = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : null;
        JsonObject addr = a == null ? null : Json.obj("id", Json.str(a, "id"), "order_id", Json.str(o, "id"),
                "name", Json.str(a, "name"), "mobile", Json.str(a, "phone"), "phone", Json.str(a, "phone"),
                "province", Json.str(a, "province"), "city", Json.str(a, "city"), "area", Json.str(a, "area"),
                "detail", Json.str(a, "detail"));
        double goodsAmount = Json.decimal(o, "goods_amount");
        double paid = Json.decimal(o, "pay_amount");
        return Json.obj("id", Json.str(o, "id"), "order_id", Json.str(o, "id"), "order_no", Json.str(o, "order_no"),
                "order_status", WIRE[Json.integer(o, "status")], "source", source(o),
                "order_type", Json.integer(o, "data_type"), "params_order_type", goodsType(store, o),
                "remain_time", left, "expire_time", Json.num(o, "pay_deadline", 0),
                "goods_price", cents(Json.money(goodsAmount)), "real_price", cents(Json.money(paid)),
                "coupon_money", cents(Json.money(Math.max(0, goodsAmount + Json.decimal(o, "freight") - paid))),
                "integral", (int) Math.floor(paid), "pay_channel", Json.integer(o, "pay_channel"),
                "pay_time", Json.num(o, "pay_time", 0), "created_at", Json.num(o, "created_at", 0),
                "order_addr", addr, "goods", goods);
    }

    /** Only an unpaid order can be cancelled: it becomes cancelled (6). */
    static Object cancel(Req r) {
        JsonObject o = PayRoutes.ownOrder(r, r.require("id"));
        if (Json.integer(o, "status") != 1 || r.store().isPaid(o)) {
            throw new ApiError("E_ORDER_STATE", "订单当前状态不能取消");
        }
        o.addProperty("status", 6);
        return true;
    }

    /** Only a closed or cancelled order can be deleted. */
    static Object delete(Req r) {
        JsonObject o = PayRoutes.ownOrder(r, r.require("id"));
        int status = Json.integer(o, "status");
        if (status != 5 && status != 6) {
            throw new ApiError("E_ORDER_STATE", "订单当前状态不能删除");
        }
        r.store().table("orders").remove(o);
        return true;
    }

    /** Only an order waiting for delivery can be confirmed as received: it becomes finished (4). */
    static Object confirm(Req r) {
        JsonObject o = PayRoutes.ownOrder(r, r.require("id"));
        if (Json.integer(o, "status") != 3) {
            throw new ApiError("E_ORDER_STATE", "订单当前状态不能确认收货");
        }
        o.addProperty("status", 4);
        return true;
    }

    /** AddressBean: where a physical order goes, or null. */
    static JsonObject address(JsonObject o) {
        JsonElement a = o.get("address");
        return a != null && a.isJsonObject() ? a.getAsJsonObject().deepCopy() : null;
    }

    /** LogisticsInfo: the order's tracking steps, newest first; none before it is shipped. */
    static JsonObject logistics(Store store, JsonObject o) {
        JsonObject l = o.has("logistics") && o.get("logistics").isJsonObject() ? o.getAsJsonObject("logistics") : null;
        if (l == null) {
            return Json.obj("company", "", "tip", "暂无物流信息", "express_code", "", "detail", new JsonArray());
        }
        return tracking(l);
    }

    static JsonObject tracking(JsonObject l) {
        List<JsonObject> steps = Json.objects(l.get("steps")).stream()
                .sorted(Comparator.comparingLong((JsonObject s) -> -Json.num(s, "time", 0)))
                .map(s -> Json.obj("context", Json.str(s, "remark"), "optime", date(Json.num(s, "time", 0)), "message", Json.str(s, "status")))
                .collect(Collectors.toList());
        return Json.obj("company", Json.str(l, "company"), "tip", "", "express_code", Json.str(l, "code"), "detail", steps);
    }

    /** PaymentOrder: what was refunded of a refunded order and the steps of the refund. */
    static JsonObject refund(Store store, JsonObject o) {
        if (Json.integer(o, "status") != 7) {
            throw new ApiError("E_ORDER_STATE", "订单未退款");
        }
        List<JsonObject> notes = Json.objects(o.get("refund")).stream()
                .map(n -> Json.obj("title", Json.str(n, "title"), "content", Json.str(n, "content")))
                .collect(Collectors.toList());
        return Json.obj("id", Json.str(o, "id"), "order_id", Json.str(o, "id"), "member_id", Json.str(o, "member_id"),
                "order_price", cents(Json.str(o, "pay_amount")), "pay_price", cents(Json.str(o, "pay_amount")),
                "pay_channel", Json.integer(o, "pay_channel"), "status", 1, "trans_no", "RF" + Json.str(o, "order_no"),
                "pay_date", Json.num(o, "pay_time", 0), "detail", notes);
    }

    /** An order that can still be paid: the member's, unpaid and within its time to pay. */
    static JsonObject payable(Req r) {
        JsonObject o = PayRoutes.ownOrder(r, r.require("order_id"));
        closeExpired(r.store());
        if (r.store().isPaid(o) || Json.integer(o, "status") != 1) {
            throw new ApiError("E_ORDER_STATE", "订单已失效或已支付");
        }
        return o;
    }

    /** The signed order string the Alipay SDK takes (the stand-in SDK never pays it). */
    static String alipayOrder(Store store, JsonObject o) {
        JsonObject biz = Json.obj("out_trade_no", Json.str(o, "order_no"), "total_amount", Json.str(o, "pay_amount"),
                "subject", Json.objects(o.get("items")).get(0).get("name").getAsString(), "product_code", "QUICK_MSECURITY_PAY");
        // Alipay's app order string also carries sign_type and a sign over its parameters, and
        // URL-encodes each value. This one has neither and puts biz_content in as raw JSON.
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + date(store.now())
                + "&biz_content=" + Json.GSON.toJson(biz);
    }

    /** WxPayOrder: the prepay order the WeChat SDK takes. */
    static JsonObject wechatOrder(Store store, JsonObject o) {
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        // WeChat's app pay request also carries appid. Its sign is an MD5 or HMAC-SHA256 over the
        // sorted parameters and the merchant key, and its prepayid comes from WeChat's unified
        // order. Here appid is left out, the prepayid is built from the order number, and the sign
        // is only the hex of a Java string hash of order number and nonce.
        return Json.obj("partnerid", "stand-in", "prepayid", "wx" + Json.str(o, "order_no"), "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(store.now()), "sign", Integer.toHexString((Json.str(o, "order_no") + nonce).hashCode()));
    }

    /** ActivityGoods2 list: up to four goods of the type on sale, other than those just bought. */
    static Object boutique(Req r) {
        Store store = r.store();
        String type = r.param("type", "");
        List<String> bought = List.of(r.param("now_id", "").split(","));
        return store.table("goods").stream()
                .filter(g -> Json.num(g, "status", 1) == 1 && !bought.contains(Json.str(g, "id")))
                .filter(g -> type.isEmpty() || !"1".equals(type) && !"2".equals(type) || type.equals(Json.str(g, "type")))
                .limit(4)
                .map(g -> Json.obj("id", Json.str(g, "id"), "activity_id", "", "name", Json.str(g, "name"), "humbnail_img", Json.str(g, "image_url")))
                .collect(Collectors.toList());
    }

    static String date(long epochSeconds) {
        return DATE.format(Instant.ofEpochSecond(epochSeconds));
    }

    // ---- gift cards ----

    static JsonObject ownCard(Req r, String id) {
        JsonObject card = r.store().byId("cards", id);
        if (card == null || !Json.str(r.user(), "id").equals(Json.str(card, "member_id"))) {
            throw new ApiError("E_CARD_NONE", "礼卡不存在");
        }
        expire(r.store(), card);
        return card;
    }

    /** A usable card past its end date expires. */
    static void expire(Store store, JsonObject card) {
        if (Json.integer(card, "status") == 1 && Json.num(card, "end_date", Long.MAX_VALUE) <= store.now()) {
            card.addProperty("status", 7);
        }
    }

    /** GiftCard list of a type (0 all, 1 usable, 2 used, 3 given) and status filter, paged. */
    static Object cards(Req r) {
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        String type = r.param("type", "0");
        String status = r.param("status", "0");
        List<JsonObject> all = store.where("cards", "member_id", member).stream()
                .peek(c -> expire(store, c))
                .filter(c -> inType(Json.integer(c, "status"), type, status))
                .sorted(NEWEST).collect(Collectors.toList());
        return Json.page(all, r.intParam("page", 1), r.intParam("page_size", 10)).stream()
                .map(c -> card2(store, c)).collect(Collectors.toList());
    }

    static boolean inType(int status, String type, String filter) {
        switch (type) {
            case "1":
                return status == 1;
            case "2":
                return "5".equals(filter) ? status == 4 || status == 5
                        : "6".equals(filter) ? status == 6 || status == 7 : status >= 4;
            case "3":
                return "2".equals(filter) ? status == 2 : "3".equals(filter) ? status == 3 : status == 2 || status == 3;
            default:
                return true;
        }
    }

    /** GiftCard2: the card with its goods. */
    static JsonObject card2(Store store, JsonObject c) {
        JsonObject goods = store.byId("goods", Json.str(c, "goods_id"));
        JsonObject out = Json.pick(c, "id", "member_id", "card_no", "card_pwd", "card_name", "card_image", "channel", "status",
                "from_name", "to_name", "detail", "goods_id", "older_card_status");
        out.addProperty("goods_name", Json.str(goods, "name"));
        out.addProperty("goods_image", Json.str(goods, "image_url"));
        out.addProperty("goods_type", Json.integer(goods, "type"));
        out.addProperty("goods_comment", Json.str(goods, "comment", ""));
        out.addProperty("goods_num", 1);
        out.addProperty("start_date", date(Json.num(c, "start_date", 0)));
        out.addProperty("end_date", date(Json.num(c, "end_date", 0)));
        out.addProperty("created_at", date(Json.num(c, "created_at", 0)));
        out.addProperty("send_time", Json.num(c, "send_time", 0) > 0 ? date(Json.num(c, "send_time", 0)) : "");
        out.addProperty("expire_status", Json.integer(c, "status") == 7 ? 1 : 0);
        out.addProperty("order_no", Json.str(c, "order_no", ""));
        out.addProperty("order_sub_id", Json.str(c, "order_id", ""));
        return out;
    }

    /** ExchangeOrder: what the card is exchanged for; once exchanged, where it goes (status 1). */
    static JsonObject exchange(Store store, JsonObject c) {
        JsonObject goods = store.byId("goods", Json.str(c, "goods_id"));
        JsonObject ex = c.has("exchange") && c.get("exchange").isJsonObject() ? c.getAsJsonObject("exchange") : null;
        JsonArray items = new JsonArray();
        for (JsonObject sku : Json.objects(goods == null ? null : goods.get("skus")).subList(0, goods == null ? 0 : 1)) {
            items.add(Json.obj("ex_name", Json.str(goods, "name") + " " + Json.str(sku, "name"), "ex_number", 1));
        }
        JsonObject out = Json.obj("card_name", Json.str(c, "card_name"), "card_image", Json.str(c, "card_image"),
                "card_no", Json.str(c, "card_no"), "goods_name", Json.str(goods, "name"), "goods_image", Json.str(goods, "image_url"),
                "comment", Json.str(goods, "comment", ""), "ex_goods", items, "status", ex == null ? 0 : 1);
        if (ex != null) {
            for (String k : new String[]{"order_cd", "created_at", "name", "phone", "province", "city", "area", "addr_detail"}) {
                out.add(k, ex.get(k) == null ? null : ex.get(k).deepCopy());
            }
        }
        return out;
    }

    /** Gives a usable bought card: it waits for the friend with the chosen cover and wish. */
    static Object send(Req r) {
        JsonObject c = ownCard(r, r.require("card_id"));
        if (Json.integer(c, "status") != 1) {
            throw new ApiError("E_CARD_STATE", "礼卡当前状态不能赠送");
        }
        c.addProperty("status", 2);
        c.addProperty("send_time", r.store().now());
        c.addProperty("cover", r.require("image"));
        c.addProperty("detail", r.require("detail"));
        return true;
    }

    /** Takes back a gift not yet received: the card is usable again. */
    static Object cancelSend(Req r) {
        JsonObject c = ownCard(r, r.require("id"));
        if (Json.integer(c, "status") != 2) {
            throw new ApiError("E_CARD_STATE", "礼卡不在赠送中");
        }
        c.addProperty("status", 1);
        c.remove("send_time");
        return true;
    }

    /** SelectableItem list: the covers of a category ("0" all). */
    static Object covers(Store store, String category) {
        return store.table("card_covers").stream()
                .filter(c -> "0".equals(category) || category.equals(Json.str(c, "category_id")))
                .map(c -> Json.obj("id", Json.str(c, "id"), "image", Json.str(c, "image")))
                .collect(Collectors.toList());
    }

    /** LogisticsInfo of the goods a card was exchanged for. */
    static JsonObject cardLogistics(Store store, JsonObject c) {
        JsonObject ex = c.has("exchange") && c.get("exchange").isJsonObject() ? c.getAsJsonObject("exchange") : null;
        JsonObject l = ex == null || !ex.has("logistics") ? null : ex.getAsJsonObject("logistics");
        return l == null ? Json.obj("company", "", "tip", "暂无物流信息", "express_code", "", "detail", new JsonArray()) : tracking(l);
    }

    /**
     * Exchanges a usable card with the SMS code sent for "exchange": sent to an address of the member
     * (it then waits for delivery), or picked up (finished at once).
     */
    static Object exchangeCard(Req r, boolean deliver) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject c = ownCard(r, r.require("card_id"));
        if (Json.integer(c, "status") != 1) {
            throw new ApiError("E_CARD_STATE", "礼卡当前状态不能兑换");
        }
        if (!store.checkCode(Json.str(user, "phone"), "exchange", r.require("code"))) {
            throw new ApiError("E_SMS_CODE", "验证码错误或已失效");
        }
        JsonObject ex = Json.obj("order_cd", "EX" + Json.str(c, "card_no"), "created_at", store.now());
        if (deliver) {
            JsonObject a = store.byId("addresses", r.require("address_id"));
            if (a == null || !Json.str(user, "id").equals(Json.str(a, "member_id"))) {
                throw new ApiError("E_ADDRESS", "收货地址不存在");
            }
            for (Map.Entry<String, String> k : Map.of("name", "name", "phone", "phone", "province", "province",
                    "city", "city", "area", "area", "addr_detail", "detail").entrySet()) {
                ex.addProperty(k.getKey(), Json.str(a, k.getValue()));
            }
            ex.add("logistics", Json.obj("company", "顺丰速运", "code", "SF" + Json.str(c, "card_no"),
                    "steps", List.of(Json.obj("time", store.now(), "status", "已下单", "remark", "兑换成功，等待仓库发货"))));
        }
        c.add("exchange", ex);
        c.addProperty("status", deliver ? 4 : 6);
        return true;
    }
}
