// Backend stand-in: version B's goods, order, gift, address and partner endpoints of the app's
// server (which can't be had), for B's screens of ui/goods, ui/order, ui/user and ui/zc.
//
// lib/api (B's Retrofit protocol):
//   product/cart/update     an add to cart without goodsQty adds one piece (else LibRoutes')
//   act/recList             the staff area (rcmdType 7 goods, 8 top and 9 bottom banner); other
//                           types are LibRoutes' (this area is listed before it)
//   product/list, product/detail, product/getVirtualDetail (cards and blessings of a custom card),
//   member/addDiyGoods      a custom card: table "diys" {id, member_id, goods_id, cover_id, title,
//                           content, sign, phone, give_type "1" friend / "2" me}
//   order/create, order/list, order/detail, order/orderCancel, order/expressInfo, order/payInit
//                           (answers the pay parameters of an unpaid order, unsigned: nothing here
//                           can pay; E_ORD_1006 past its deadline, E_ORD_1007 when cancelled)
//   order/myGift, order/myGiftInfo, order/exchangedProdInfo, order/exchangeProd (the member's
//                           cards: table "cards", see OrderRoutes)
//   member/updateAddr, member/delAddr, dict/area, member/updateMember, member/updateMemAva,
//   auth/logout (the app forgets its tokens; the server keeps no sessions to end)
// The partner channel, on A's paths (B's jLib client shares A's host; it names the member by
// "uid", A's client by its token): /activity/app-act-info, /goods/app-goods-list,
// /order/app-order-add, -list, -info, -delete, -express, /send_sms, /order/pay, /user/info on the
// partner tables "zc_goods", "zc_orders" (see MyRoutes). This area is listed before MyRoutes: each
// answer carries MyRoutes' keys for A's screens and B's keys for B's.
//
// Orders are the shared table "orders" (A's status codes, see Store and PayRoutes); a custom card
// line keeps its "diy_id" and, once paid, becomes a card (table "cards", its card_no "MC" + order
// number + line id) of the buyer or of the friend it was given to.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

final class LibGoodsRoutes implements Routes {
    private static final long PAY_WINDOW = 30 * 60;
    private static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject o) -> -Json.num(o, "created_at", 0));

    @Override
    public void register(BackendServer s) {
        s.lib("act/recList", LibGoodsRoutes::recList);
        // B's add to cart (the goods detail) sends no goodsQty: it adds one piece; the rest is LibRoutes'
        s.lib("product/cart/update", r -> {
            r.params.putIfAbsent("goodsQty", "1");
            return LibRoutes.cartUpdate(r);
        });
        // goods
        s.lib("product/list", LibGoodsRoutes::goodsList);
        s.lib("product/detail", r -> Json.obj("goodsInfo", detail(r, goods(r.store(), r.require("goodsId"))),
                "rcmdGoodsList", LibRoutes.goodsOnSale(r.store()).stream()
                        .filter(g -> !Json.str(g, "id").equals(r.param("goodsId")))
                        .map(LibRoutes::libGoods).collect(Collectors.toList())));
        s.lib("product/getVirtualDetail", LibGoodsRoutes::diyOptions);
        s.lib("member/addDiyGoods", LibGoodsRoutes::addDiy);
        // orders
        s.lib("order/create", LibGoodsRoutes::createOrder);
        s.lib("order/list", LibGoodsRoutes::orderList);
        s.lib("order/detail", r -> order(r.store(), PayRoutes.ownOrder(r, r.require("orderId"))));
        s.lib("order/orderCancel", LibGoodsRoutes::cancelOrder);
        s.lib("order/payInit", LibGoodsRoutes::payInit);
        s.lib("order/expressInfo", r -> express(r.store(), OrderRoutes.ownCard(r, r.require("orderCardId"))));
        // gifts
        s.lib("order/myGift", r -> Json.obj("list", Json.page(gifts(r), r.intParam("pageNo", 1), r.intParam("pageSize", 10))));
        s.lib("order/myGiftInfo", r -> gift(r.store(), OrderRoutes.ownCard(r, r.require("orderCardId"))));
        s.lib("order/exchangedProdInfo", r -> exchanged(r.store(), OrderRoutes.ownCard(r, r.require("orderCardId"))));
        s.lib("order/exchangeProd", LibGoodsRoutes::exchange);
        // member
        s.lib("member/updateAddr", LibGoodsRoutes::saveAddress);
        s.lib("member/delAddr", LibGoodsRoutes::deleteAddress);
        // the provinces are the children of one root (the country)
        s.lib("dict/area", r -> List.of(Json.obj("id", "0", "text", "中国", "children", areas(r.store().table("regions")))));
        s.lib("auth/logout", r -> {
            // The app forgets its token first and names it again in "logoutToken".
            if (r.store().userByToken(r.header("logoutToken")) == null) {
                r.user();
            }
            return null;
        });
        s.lib("member/updateMember", r -> {
            String name = r.require("nickName");
            if (name.length() > 20) {
                throw new ApiError("E_MEM_NAME", "昵称不能超过20个字");
            }
            r.user().addProperty("nikename", name);
            return null;
        });
        s.lib("member/updateMemAva", r -> LibStartRoutes.libUser(newAvatar(r.user())));
        // partner channel: B's jLib client reaches these paths on the host of A's client (RequestAPI)
        // and names the member by "uid", A's client by its token. Each answer carries both clients'
        // keys (A's from MyRoutes, B's added): listed before MyRoutes, these serve both.
        s.a("/activity/app-act-info", r -> MyRoutes.partner(r.store(), partnerUser(r)));
        s.a("/goods/app-goods-list", r -> {
            partnerUser(r);
            return r.store().table("zc_goods").stream().map(g -> {
                JsonObject o = g.deepCopy();
                o.addProperty("number", 0);
                o.addProperty("g_num", 0);
                return o;
            }).collect(Collectors.toList());
        });
        s.a("/order/app-order-add", LibGoodsRoutes::addPartnerOrder);
        s.a("/order/app-order-list", r -> {
            String status = r.param("status", "");
            return r.store().where("zc_orders", "uid", Json.str(partnerUser(r), "id")).stream()
                    .filter(o -> status.isEmpty() || status.equals(Json.str(o, "status")))
                    .sorted(NEWEST).map(o -> merge(MyRoutes.partnerOrderRow(o), partnerOrder(o))).collect(Collectors.toList());
        });
        s.a("/order/app-order-info", r -> {
            if ("card".equals(r.param("type"))) {
                // B's order detail asks for the delivery of one of its (card) orders; like every jLib
                // call it names the member by uid, without a token
                JsonObject o = r.store().order(r.require("o_id"));
                if (o == null || !Json.str(partnerUser(r), "id").equals(Json.str(o, "member_id"))) {
                    throw new ApiError("E_ORDER_NONE", "订单不存在");
                }
                return cardOrderLogistics(r, o);
            }
            JsonObject o = ownPartnerOrder(r, r.require("o_id"));
            return merge(merge(MyRoutes.partnerOrderDetail(o), partnerOrderDetail(o)), partnerOrder(o));
        });
        s.a("/order/app-order-delete", r -> {
            JsonObject o = ownPartnerOrder(r, r.require("o_id"));
            if (Json.integer(o, "status") != 1) {
                throw new ApiError("订单不能取消");
            }
            r.store().table("zc_orders").remove(o);
            return true;
        });
        s.a("/order/app-order-express", r -> MyRoutes.partnerLogistics(ownPartnerOrder(r, r.param("o_id", r.param("id")))));
        s.a("/send_sms", r -> {
            JsonObject user = partnerUser(r);
            String phone = r.param("phone") == null ? Json.str(user, "phone") : LoginRoutes.phone(r.param("phone"));
            user.addProperty("zc_pay_phone", phone);
            r.store().sendCode(phone, "zc");
            return null;
        });
        s.a("/order/pay", LibGoodsRoutes::payPartnerOrder);
        s.a("/user/info", r -> {
            JsonObject user = partnerUser(r);
            if (Json.integer(user, "isZcRole") != 1) {
                throw new ApiError("非合作渠道会员");
            }
            JsonObject p = r.store().object("zc_partner");
            return Json.obj("org_name", Json.str(p, "username"), "org_address", Json.str(p, "r_address"));
        });
    }

    /** The keys of b added to a copy of a (a's win). */
    static JsonObject merge(JsonObject a, JsonObject b) {
        JsonObject out = a.deepCopy();
        b.entrySet().forEach(e -> {
            if (!out.has(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        });
        return out;
    }

    /** A delivered order's tracking as B's ZcOrder logistics; none before it is sent. */
    static JsonObject cardOrderLogistics(Req r, JsonObject o) {
        JsonObject l = o.has("logistics") && o.get("logistics").isJsonObject() ? o.getAsJsonObject("logistics") : null;
        if (l == null) {
            throw new ApiError("暂无物流信息");
        }
        JsonObject a = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : new JsonObject();
        List<JsonObject> steps = new ArrayList<>();
        for (JsonObject st : Json.objects(l.get("steps"))) {
            steps.add(0, Json.obj("optimeFmt", PayRoutes.date(Json.num(st, "time", 0)), "context", Json.str(st, "remark")));
        }
        return Json.obj("id", Json.str(o, "id"), "orderNumber", Json.str(o, "order_no"), "status", 4,
                "money", Json.str(o, "pay_amount"), "goodsList", new JsonArray(),
                "logistics", Json.obj("e_type", Json.str(l, "company"), "e_id", Json.str(l, "code"),
                        "r_address", Json.str(a, "province", "") + Json.str(a, "city", "") + Json.str(a, "area", "") + Json.str(a, "detail", ""),
                        "tip", "", "e_info", steps));
    }

    /** An uploaded avatar (A's and B's upload): the member's avatar becomes a new image of its own. */
    static JsonObject newAvatar(JsonObject user) {
        int n = Json.integer(user, "avatar_version") + 1;
        user.addProperty("avatar_version", n);
        user.addProperty("avatar", urlOf(Json.str(user, "avatar")) + "/img/avatar-" + Json.str(user, "id") + "-" + n + ".png");
        return user;
    }

    static String urlOf(String url) {
        return url == null ? "" : url.replaceFirst("^(https?://[^/]+).*$", "$1");
    }

    // ---- goods ----

    static JsonObject goods(Store store, String id) {
        JsonObject g = store.byId("goods", id);
        if (g == null) {
            throw new ApiError("E_GOODS_1001", "商品不存在");
        }
        return g;
    }

    /** rcmdType 7 staff goods (all goods on sale), 8 and 9 the staff area's top and bottom banner. */
    static List<JsonObject> recList(Req r) {
        Store store = r.store();
        switch (r.param("rcmdType", "")) {
            case "7":
                return LibRoutes.goodsOnSale(store).stream().map(LibGoodsRoutes::staffGoods).collect(Collectors.toList());
            case "8":
            case "9":
                String image = Json.str(store.object("purchase"), "8".equals(r.param("rcmdType")) ? "top_banner" : "bottom_banner", "");
                List<JsonObject> banner = new ArrayList<>();
                if (!image.isEmpty()) {
                    banner.add(Json.obj("id", "staff-" + r.param("rcmdType"), "title", "员工内购", "coverImg", image, "url", ""));
                }
                return banner;
            default:
                return LibRoutes.recList(r);
        }
    }

    /** A goods of the staff area: its B goods tagged as a staff goods. */
    static JsonObject staffGoods(JsonObject g) {
        JsonObject rec = LibRoutes.recomGoods(g);
        rec.getAsJsonObject("goods").addProperty("goodsTagType", "3");
        rec.addProperty("brief", Json.str(g, "name"));
        return rec;
    }

    /** goodsType "1" real, "2" custom; goodsTagType "3" the staff list (for staff members only). */
    static List<JsonObject> goodsList(Req r) {
        boolean staff = "3".equals(r.param("goodsTagType"));
        if (staff && !Json.bool(r.user(), "staff")) {
            throw new ApiError("E_GOODS_STAFF", "您没有购买该商品的资格");
        }
        String type = r.param("goodsType", "");
        return LibRoutes.goodsOnSale(r.store()).stream()
                .filter(g -> type.isEmpty() || type.equals(LibRoutes.goodsType(g)))
                .map(g -> {
                    JsonObject out = brief(g);
                    if (staff) {
                        out.addProperty("goodsTagType", "3");
                    }
                    return out;
                }).collect(Collectors.toList());
    }

    static JsonObject brief(JsonObject g) {
        JsonObject out = LibRoutes.libGoods(g);
        List<String> skus = Json.objects(g.get("skus")).stream().map(k -> Json.str(k, "name")).collect(Collectors.toList());
        out.addProperty("brief", String.join("、", skus));
        return out;
    }

    /** The goods detail: its pictures, the H5 detail page and what a share of it says. */
    static JsonObject detail(Req r, JsonObject g) {
        JsonObject out = brief(g);
        String base = urlOf(Json.str(g, "image_url"));
        String id = Json.str(g, "id");
        out.addProperty("goodsDsc", Json.str(g, "name"));
        out.add("goodsThulPics", Json.tree(List.of(Json.obj("goodsNo", id, "picType", "1", "sortIndex", "1",
                "picUrl", Json.str(g, "image_url")))));
        out.addProperty("detlUrl", base + "/h5/details.html?goodsid=" + id);
        out.add("goodsShare", Json.obj("title", Json.str(g, "name"), "content", out.get("brief").getAsString(),
                "imgUrl", Json.str(g, "image_url"), "linkUrl", base + "/h5/details.html?goodsid=" + id));
        return out;
    }

    /** A custom card's choices: the cover categories, the covers and the blessings of the seed. */
    static JsonObject diyOptions(Req r) {
        Store store = r.store();
        JsonObject g = goods(store, r.require("goodsId"));
        if (!"2".equals(LibRoutes.goodsType(g))) {
            throw new ApiError("E_GOODS_1001", "不是定制卡商品");
        }
        List<JsonObject> categories = store.table("card_cover_categories");
        List<JsonObject> covers = store.table("card_covers").stream().map(c -> {
            JsonObject cat = store.byId("card_cover_categories", Json.str(c, "category_id"));
            return Json.obj("tmplId", Json.str(c, "id"), "tmplName", Json.str(cat, "name", ""),
                    "tmplBlss", "", "tmplType", Json.str(c, "category_id"),
                    "tmplImg", Json.str(c, "image"), "tmplPic", Json.str(c, "image"));
        }).collect(Collectors.toList());
        List<JsonObject> words = new ArrayList<>();
        List<JsonObject> seed = store.table("blessing_words");
        for (int i = 0; i < seed.size(); i++) {
            words.add(Json.obj("ctntId", String.valueOf(i + 1), "ctntTitle", Json.str(seed.get(i), "title"),
                    "ctntCtnt", Json.str(seed.get(i), "detail"), "ctntType", "1"));
        }
        return Json.obj("goodsId", Json.str(g, "id"), "ctntList", words, "prodTmplList", covers,
                "sysDics", categories.stream().map(c -> Json.obj("label", Json.str(c, "name"), "value", Json.str(c, "id")))
                        .collect(Collectors.toList()),
                "goods", brief(g));
    }

    /** Saves a custom card: its cover, blessing and to whom it goes (a friend's phone, or me). */
    static JsonObject addDiy(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject g = goods(store, r.require("goodsId"));
        JsonObject cover = store.byId("card_covers", r.require("tmplId"));
        if (cover == null) {
            throw new ApiError("E_DIY_CARD", "卡片不存在");
        }
        String give = r.require("sendTyp");
        if (!"1".equals(give) && !"2".equals(give)) {
            throw new ApiError("E_DIY_TYPE", "赠送方式不正确");
        }
        String phone = r.param("phoneNo", "");
        if ("1".equals(give)) {
            LoginRoutes.phone(phone);
        }
        JsonObject diy = store.insert("diys", Json.obj("member_id", Json.str(user, "id"), "goods_id", Json.str(g, "id"),
                "cover_id", Json.str(cover, "id"), "cover", Json.str(cover, "image"), "title", r.param("blssTitle", ""),
                "content", r.require("blssCtnt"), "sign", r.param("blssSign", ""), "phone", "1".equals(give) ? phone : "",
                "give_type", give, "created_at", store.now()));
        return Json.obj("diyId", Json.str(diy, "id"));
    }

    // ---- orders ----

    /** B's Order: PayRoutes' with its delivery address, pay channel and each line's goods and card. */
    static JsonObject order(Store store, JsonObject o) {
        JsonObject out = PayRoutes.libOrder(store, o);
        int channel = Json.integer(o, "pay_channel");
        out.addProperty("payType", channel == 1 ? "Wechat" : channel == 2 ? "Alipay" : null);
        JsonElement a = o.get("address");
        if (a != null && a.isJsonObject()) {
            out.add("orderDelv", address(a.getAsJsonObject()));
        }
        JsonArray items = out.getAsJsonArray("orderItems");
        List<JsonObject> lines = Json.objects(o.get("items"));
        for (int i = 0; i < items.size() && i < lines.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject line = lines.get(i);
            JsonObject g = store.byId("goods", Json.str(line, "goods_id"));
            if (g != null) {
                item.addProperty("goodsType", LibRoutes.goodsType(g));
                item.addProperty("discPrice", Json.money(Json.decimal(line, "price")));
                item.addProperty("brief", Json.str(g, "name"));
                item.getAsJsonObject("refGoods").addProperty("goodsType", LibRoutes.goodsType(g));
            }
            JsonObject diy = store.byId("diys", Json.str(line, "diy_id"));
            if (diy != null) {
                item.add("goodsDiy", diyInfo(diy));
                JsonObject card = diyCard(store, o, line, diy);
                if (card != null) {
                    item.add("orderCard", cardInfo(card));
                }
                item.add("giftShare", Json.obj("title", "送你一张定制奶卡", "content", Json.str(diy, "content"),
                        "imgUrl", Json.str(diy, "cover"), "linkUrl", urlOf(Json.str(diy, "cover")) + "/h5/gift.html?diy=" + Json.str(diy, "id")));
            }
        }
        return out;
    }

    /**
     * The card a paid custom card line became: the buyer's (give type "2"), or the friend's whose
     * phone it names (a member, else nobody's until then); made when first asked for.
     */
    static JsonObject diyCard(Store store, JsonObject order, JsonObject line, JsonObject diy) {
        if (!store.isPaid(order)) {
            return null;
        }
        String no = "MC" + Json.str(order, "order_no") + Json.str(line, "id");
        for (JsonObject c : store.table("cards")) {
            if (no.equals(Json.str(c, "card_no"))) {
                return c;
            }
        }
        boolean self = "2".equals(Json.str(diy, "give_type"));
        JsonObject buyer = store.byId("users", Json.str(order, "member_id"));
        JsonObject owner = self ? buyer : store.userByPhone(Json.str(diy, "phone"));
        long paid = Json.num(order, "pay_time", store.now());
        return store.insert("cards", Json.obj("member_id", owner == null ? "" : Json.str(owner, "id"), "card_no", no,
                "card_pwd", "", "card_name", Json.str(line, "name"), "card_image", Json.str(diy, "cover"),
                "goods_id", Json.str(line, "goods_id"), "channel", self ? 1 : 2, "status", 1,
                "order_id", Json.str(order, "id"), "order_no", Json.str(order, "order_no"), "diy_id", Json.str(diy, "id"),
                "from_name", Json.str(buyer, "nikename"), "send_time", paid, "detail", Json.str(diy, "content"),
                "start_date", paid, "end_date", paid + 365 * 86400L, "created_at", paid));
    }

    /** B's Gift.CardInfo of a card. */
    static JsonObject cardInfo(JsonObject c) {
        return Json.obj("orderCardId", Json.str(c, "id"), "cardNo", Json.str(c, "card_no"),
                "startDate", PayRoutes.date(Json.num(c, "start_date", 0)).substring(0, 10),
                "endDate", PayRoutes.date(Json.num(c, "end_date", 0)).substring(0, 10),
                "cardSts", cardState(c), "mineFlag", c.has("exchange") ? "1" : "0", "shareUrl", "");
    }

    static JsonObject diyInfo(JsonObject diy) {
        return Json.obj("sndType", Json.str(diy, "give_type"), "blessing", Json.str(diy, "content"),
                "blssTitle", Json.str(diy, "title"), "blssSign", Json.str(diy, "sign"),
                "tmplPic", Json.str(diy, "cover"), "tmplImg", Json.str(diy, "cover"), "mobileNo", Json.str(diy, "phone"));
    }

    /** B's Address of an address record (the member's, or the copy an order keeps). */
    static JsonObject address(JsonObject a) {
        String p = Json.str(a, "province_code", "p");
        String c = Json.str(a, "city_code", "c");
        String d = Json.str(a, "area_code", "d");
        return Json.obj("addrId", Json.str(a, "id"), "memId", Json.str(a, "member_id"), "consignee", Json.str(a, "name"),
                "mobilePhoneNo", Json.str(a, "phone"), "provCode", p, "ctyCode", c, "dstrCode", d,
                "detlAddress", Json.str(a, "detail"), "dfltAddress", Json.integer(a, "is_default") == 1 ? "1" : "0",
                "regionName", Json.obj(p, Json.str(a, "province"), c, Json.str(a, "city"), d, Json.str(a, "area")));
    }

    /**
     * An order of goods (from the detail or the cart lines given by cartId) or of one custom card
     * (diyId): real goods need the member's address; prices and stock are checked and the stock
     * taken; the cart lines bought are removed. It waits 30 minutes for payment.
     */
    static JsonObject createOrder(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        String member = Json.str(user, "id");
        List<JsonObject> wanted = Json.objects(r.json().get("goodsList"));
        if (wanted.isEmpty()) {
            throw new ApiError("E_ORD_1001", "请选择商品");
        }
        JsonArray items = new JsonArray();
        double amount = 0;
        boolean delivered = false;
        List<String> cartIds = new ArrayList<>();
        for (JsonObject w : wanted) {
            JsonObject g = store.byId("goods", Json.str(w, "goodsId"));
            if (g == null || Json.num(g, "status", 1) != 1) {
                throw new ApiError("E_GOODS_1002", "商品已下架");
            }
            int count = (int) Json.num(w, "quantity", 1);
            if (count < 1) {
                throw new ApiError("E_ORD_1002", "购买数量不正确");
            }
            if (count > Json.integer(g, "stock")) {
                throw new ApiError("E_GOODS_1003", "商品库存不足");
            }
            JsonObject line = Json.obj("id", String.valueOf(items.size() + 1), "goods_id", Json.str(g, "id"),
                    "name", Json.str(g, "name"), "image_url", Json.str(g, "image_url"), "price", Json.str(g, "price"), "quantity", count);
            String diyId = Json.str(w, "diyId");
            if (diyId != null && !diyId.isEmpty()) {
                JsonObject diy = store.byId("diys", diyId);
                if (diy == null || !member.equals(Json.str(diy, "member_id")) || !Json.str(g, "id").equals(Json.str(diy, "goods_id"))) {
                    throw new ApiError("E_ORD_1003", "定制信息不存在");
                }
                line.addProperty("diy_id", diyId);
            } else if ("1".equals(LibRoutes.goodsType(g))) {
                delivered = true;
            }
            String cartId = Json.str(w, "cartId");
            if (cartId != null && !cartId.isEmpty()) {
                cartIds.add(cartId);
            }
            amount += count * Json.decimal(g, "price");
            items.add(line);
        }
        JsonObject address = null;
        if (delivered) {
            address = store.byId("addresses", r.param("addressId"));
            if (address == null || !member.equals(Json.str(address, "member_id"))) {
                throw new ApiError("E_ORD_1004", "请选择收货地址");
            }
        }
        for (JsonObject line : Json.objects(items)) {
            JsonObject g = store.byId("goods", Json.str(line, "goods_id"));
            g.addProperty("stock", Json.integer(g, "stock") - Json.integer(line, "quantity"));
        }
        // staff cart lines (type 2) make a staff order
        boolean staffLines = store.table("carts").stream().anyMatch(l -> member.equals(Json.str(l, "member_id"))
                && cartIds.contains(Json.str(l, "id")) && Json.num(l, "type", 1) == 2);
        store.table("carts").removeIf(l -> member.equals(Json.str(l, "member_id")) && cartIds.contains(Json.str(l, "id")));
        String id = store.nextId("orders");
        JsonObject order = Json.obj("id", id, "order_no", "NO" + store.today().replace("-", "") + id, "member_id", member,
                "kind", "normal", "status", 1, "data_type", staffLines ? "2" : "1",
                "goods_amount", Json.money(amount), "freight", "0.00", "pay_amount", Json.money(amount),
                "created_at", store.now(), "pay_deadline", store.now() + PAY_WINDOW, "pay_time", 0, "items", items);
        if (address != null) {
            order.add("address", address.deepCopy());
        }
        store.insert("orders", order);
        return order(store, order);
    }

    /** appOrderType "1" all, "2" unpaid, "3" finished; newest first, paged. */
    static JsonObject orderList(Req r) {
        Store store = r.store();
        String type = r.param("appOrderType", "1");
        List<JsonObject> all = store.where("orders", "member_id", Json.str(r.user(), "id")).stream()
                .sorted(NEWEST).map(o -> order(store, o))
                .filter(o -> "1".equals(type) || type.equals(Json.str(o, "appOrderType")))
                .collect(Collectors.toList());
        return Json.obj("list", Json.page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
    }

    /** Only an unpaid order can be cancelled; its stock goes back. */
    static Object cancelOrder(Req r) {
        Store store = r.store();
        JsonObject o = PayRoutes.ownOrder(r, r.require("orderId"));
        if (Json.integer(o, "status") != 1 || store.isPaid(o)) {
            throw new ApiError("E_ORD_1005", "订单当前状态不能取消");
        }
        o.addProperty("status", 6);
        for (JsonObject line : Json.objects(o.get("items"))) {
            JsonObject g = store.byId("goods", Json.str(line, "goods_id"));
            if (g != null) {
                g.addProperty("stock", Json.integer(g, "stock") + Json.integer(line, "quantity"));
            }
        }
        return null;
    }

    /**
     * The pay parameters of an unpaid order for its channel ("Wechat" or "Alipay"). The answer
     * carries no signature (none can be made here), so the app declines to pay with it.
     */
    static JsonObject payInit(Req r) {
        Store store = r.store();
        JsonObject o = PayRoutes.ownOrder(r, r.require("orderId"));
        String type = r.require("payType").toLowerCase(Locale.ROOT);
        if (!"wechat".equals(type) && !"alipay".equals(type)) {
            throw new ApiError("E_ORD_1008", "不支持的支付方式");
        }
        int status = Json.integer(o, "status");
        if (status == 5 || status == 6) {
            throw new ApiError("E_ORD_1007", "订单已取消");
        }
        if (store.isPaid(o) || status != 1) {
            throw new ApiError("E_ORD_1009", "订单已支付");
        }
        if (Json.num(o, "pay_deadline", Long.MAX_VALUE) <= store.now()) {
            throw new ApiError("E_ORD_1006", "订单已超时");
        }
        String prepay = "prepay-" + Json.str(o, "order_no");
        return Json.obj("appId", "stand-in", "partnerId", "stand-in", "prepayId", prepay, "package", "Sign=WXPay",
                "nonceStr", Long.toHexString(store.now()), "timeStamp", String.valueOf(store.now()),
                "sign", "alipay".equals(type) ? "out_trade_no=" + Json.str(o, "order_no") + "&total_amount=" + Json.str(o, "pay_amount") : "");
    }

    /** The tracking of the goods a card was exchanged for (none before it is exchanged). */
    static JsonObject express(Store store, JsonObject card) {
        JsonObject ex = card.has("exchange") && card.get("exchange").isJsonObject() ? card.getAsJsonObject("exchange") : null;
        JsonObject l = ex == null || !ex.has("logistics") ? null : ex.getAsJsonObject("logistics");
        if (l == null) {
            return Json.obj("address", null, "tipsTitle", null, "tipsContent", null, "expressInfo", null);
        }
        List<JsonObject> steps = Json.objects(l.get("steps"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = steps.size() - 1; i >= 0; i--) {
            JsonObject st = steps.get(i);
            list.add(Json.obj("optime", Json.str(st, "time"), "optimeFmt", PayRoutes.date(Json.num(st, "time", 0)),
                    "context", Json.str(st, "remark"), "expressCode", Json.str(l, "code"), "message", Json.str(st, "status")));
        }
        return Json.obj("address", Json.str(ex, "province", "") + Json.str(ex, "city", "") + Json.str(ex, "area", "")
                        + Json.str(ex, "addr_detail", ""),
                "tipsTitle", null, "tipsContent", null,
                "expressInfo", Json.obj("companyCode", Json.str(l, "company"), "expressCode", Json.str(l, "code"),
                        "trackStatus", Json.obj("code", "shipped"), "expressList", list));
    }

    // ---- gifts (the member's cards) ----

    /** The member's cards that are theirs to exchange or were exchanged, newest first. */
    static List<JsonObject> gifts(Req r) {
        Store store = r.store();
        return store.where("cards", "member_id", Json.str(r.user(), "id")).stream()
                .peek(c -> OrderRoutes.expire(store, c))
                .filter(c -> cardState(c) != null)
                .sorted(NEWEST).map(c -> gift(store, c)).collect(Collectors.toList());
    }

    /** B's card state: "1" not exchanged (usable), "2" exchanged; given and expired cards have none. */
    static String cardState(JsonObject c) {
        int status = Json.integer(c, "status");
        return status == 1 ? "1" : status == 4 || status == 5 || status == 6 ? "2" : null;
    }

    static JsonObject gift(Store store, JsonObject c) {
        JsonObject goods = store.byId("goods", Json.str(c, "goods_id"));
        JsonObject owner = store.byId("users", Json.str(c, "member_id"));
        boolean received = Json.integer(c, "channel") == 2;
        String state = cardState(c);
        long sent = Json.num(c, received ? "send_time" : "created_at", 0);
        return Json.obj("cardId", Json.str(c, "id"), "cardSts", state,
                "goodsDiy", Json.obj("sndType", received ? "1" : "2", "blessing", Json.str(c, "detail", ""),
                        "blssTitle", Json.str(c, "card_name"), "blssSign", received ? Json.str(c, "from_name") : Json.str(owner, "nikename"),
                        "tmplPic", Json.str(c, "card_image"), "tmplImg", Json.str(c, "card_image")),
                "goodsId", Json.str(c, "goods_id"), "linkGoodsId", Json.str(c, "goods_id"),
                "goodsName", Json.str(c, "card_name"), "goodsImg", Json.str(c, "card_image"),
                "goodsBrief", Json.str(goods, "name"),
                "orderCard", cardInfo(c),
                "ordrMemNm", received ? Json.str(c, "from_name") : Json.str(owner, "nikename"),
                "ordrNickNm", received ? Json.str(c, "from_name") : Json.str(owner, "nikename"),
                "ordrMpNo", received ? "" : Json.str(owner, "phone"),
                "ordrPayDt", sent > 0 ? PayRoutes.date(sent) : "",
                "sndType", received ? "1" : "2");
    }

    /** What an exchanged card went to: where, when and which goods. */
    static JsonObject exchanged(Store store, JsonObject c) {
        JsonObject ex = c.has("exchange") && c.get("exchange").isJsonObject() ? c.getAsJsonObject("exchange") : null;
        if (ex == null) {
            throw new ApiError("E_CARD_STATE", "礼卡尚未兑换");
        }
        return Json.obj("cardNo", Json.str(c, "card_no"), "mineFlag", "1",
                "createDate", PayRoutes.date(Json.num(ex, "created_at", 0)), "mobilePhoneNo", Json.str(ex, "phone"),
                "detlAddress", Json.str(ex, "province", "") + Json.str(ex, "city", "") + Json.str(ex, "area", "") + Json.str(ex, "addr_detail", ""),
                "status", "1", "cardProdDTOs", exchangeGoods(store, c), "consignee", Json.str(ex, "name"));
    }

    /** A card is exchanged for one piece of the first sku of its goods. */
    static List<JsonObject> exchangeGoods(Store store, JsonObject c) {
        JsonObject goods = store.byId("goods", Json.str(c, "goods_id"));
        List<JsonObject> skus = Json.objects(goods == null ? null : goods.get("skus"));
        List<JsonObject> out = new ArrayList<>();
        if (!skus.isEmpty()) {
            out.add(Json.obj("prodName", Json.str(goods, "name") + " " + Json.str(skus.get(0), "name"), "prodCount", "1"));
        }
        return out;
    }

    /**
     * Exchanges a usable card, with the SMS code sent to the member's phone for "card", for its goods
     * delivered to one of the member's addresses: it then waits for delivery.
     */
    static JsonObject exchange(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject c = OrderRoutes.ownCard(r, r.require("orderCardId"));
        if (Json.integer(c, "status") != 1) {
            throw new ApiError("E_CARD_STATE", "礼卡当前状态不能兑换");
        }
        JsonObject a = store.byId("addresses", r.require("addressId"));
        if (a == null || !Json.str(user, "id").equals(Json.str(a, "member_id"))) {
            throw new ApiError("E_ADDRESS", "收货地址不存在");
        }
        if (!store.checkCode(Json.str(user, "phone"), "card", r.require("code"))) {
            throw new ApiError("E_SMS_CODE", "验证码错误或已失效");
        }
        JsonObject ex = Json.obj("order_cd", "EX" + Json.str(c, "card_no"), "created_at", store.now(),
                "name", Json.str(a, "name"), "phone", Json.str(a, "phone"), "province", Json.str(a, "province"),
                "city", Json.str(a, "city"), "area", Json.str(a, "area"), "addr_detail", Json.str(a, "detail"),
                "logistics", Json.obj("company", "顺丰速运", "code", "SF" + Json.str(c, "card_no"),
                        "steps", List.of(Json.obj("time", store.now(), "status", "已下单", "remark", "兑换成功，等待仓库发货"))));
        c.add("exchange", ex);
        c.addProperty("status", 4);
        return Json.obj("cardExFlag", "1", "appMsg", "兑换成功", "cardProds", exchangeGoods(store, c));
    }

    // ---- addresses and areas ----

    /** Creates (no addrId) or updates one of the member's addresses; the area names come from the codes. */
    static Object saveAddress(Req r) {
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        String id = r.param("addrId", "");
        JsonObject a;
        if (id.isEmpty()) {
            a = Json.obj("member_id", member);
        } else {
            a = store.byId("addresses", id);
            if (a == null || !member.equals(Json.str(a, "member_id"))) {
                throw new ApiError("E_ADDRESS", "收货地址不存在");
            }
        }
        String name = r.require("consignee");
        String phone = LoginRoutes.phone(r.require("phoneNo"));
        String detail = r.require("detlAddress");
        JsonObject province = region(store.table("regions"), r.require("provCode"));
        JsonObject city = region(Json.objects(province.get("children")), r.require("ctyCode"));
        JsonObject area = region(Json.objects(city.get("children")), r.require("dstrCode"));
        boolean dflt = "1".equals(r.param("dfltAddress")) || store.where("addresses", "member_id", member).stream()
                .noneMatch(x -> x != a);
        if (dflt) {
            store.where("addresses", "member_id", member).forEach(x -> x.addProperty("is_default", 0));
        }
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("province", Json.str(province, "area_name"));
        a.addProperty("province_code", Json.str(province, "area_code"));
        a.addProperty("city", Json.str(city, "area_name"));
        a.addProperty("city_code", Json.str(city, "area_code"));
        a.addProperty("area", Json.str(area, "area_name"));
        a.addProperty("area_code", Json.str(area, "area_code"));
        a.addProperty("detail", detail);
        a.addProperty("is_default", dflt ? 1 : 0);
        if (id.isEmpty()) {
            store.insert("addresses", a);
        }
        return null;
    }

    static JsonObject region(List<JsonObject> level, String code) {
        return level.stream().filter(x -> code.equals(Json.str(x, "area_code"))).findFirst()
                .orElseThrow(() -> new ApiError("E_AREA", "所在地区不正确"));
    }

    /** Deletes one of the member's addresses; the first left becomes the default when it was. */
    static Object deleteAddress(Req r) {
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        JsonObject a = store.byId("addresses", r.require("addrId"));
        if (a == null || !member.equals(Json.str(a, "member_id"))) {
            throw new ApiError("E_ADDRESS", "收货地址不存在");
        }
        store.table("addresses").remove(a);
        List<JsonObject> left = store.where("addresses", "member_id", member);
        if (Json.integer(a, "is_default") == 1 && !left.isEmpty()) {
            left.get(0).addProperty("is_default", 1);
        }
        return null;
    }

    /** B's AreaItem tree of the seed's regions. */
    static List<JsonObject> areas(List<JsonObject> level) {
        return level.stream().map(x -> Json.obj("id", Json.str(x, "area_code"), "text", Json.str(x, "area_name"),
                "children", areas(Json.objects(x.get("children"))))).collect(Collectors.toList());
    }

    // ---- partner channel ----

    /** jLib names the member by "uid"; the login token names them too. */
    static JsonObject partnerUser(Req r) {
        JsonObject user = r.userOrNull();
        if (user == null) {
            user = r.store().byId("users", r.param("uid"));
        }
        if (user == null) {
            throw ApiError.auth();
        }
        return user;
    }

    static JsonObject ownPartnerOrder(Req r, String id) {
        JsonObject o = r.store().byId("zc_orders", id);
        if (o == null || !Json.str(partnerUser(r), "id").equals(Json.str(o, "uid"))) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    /** Saves the chosen goods (o_goods_detail) as an unpaid partner order within the quota left; answers its id. */
    static JsonObject addPartnerOrder(Req r) {
        Store store = r.store();
        JsonObject user = partnerUser(r);
        JsonArray goods = JsonParser.parseString(r.require("o_goods_detail")).getAsJsonArray();
        double cost = 0;
        for (JsonObject g : Json.objects(goods)) {
            JsonObject known = store.table("zc_goods").stream().filter(x -> Json.str(g, "g_id").equals(Json.str(x, "g_id")))
                    .findFirst().orElseThrow(() -> new ApiError("商品不存在"));
            cost += Json.integer(g, "g_num") * Json.decimal(known, "g_sale_price");
        }
        double left = Json.decimal(MyRoutes.partner(store, user), "current");
        if (cost > left) {
            throw new ApiError("认筹额度不足");
        }
        JsonArray lines = new JsonArray();
        for (JsonObject g : Json.objects(goods)) {
            JsonObject known = store.table("zc_goods").stream().filter(x -> Json.str(g, "g_id").equals(Json.str(x, "g_id")))
                    .findFirst().get();
            int count = Json.integer(g, "g_num");
            if (count <= 0) {
                throw new ApiError("商品数量不正确");
            }
            lines.add(Json.obj("imageUrl", Json.str(known, "g_img"), "name", Json.str(known, "g_name"), "spec", Json.str(known, "g_spec"),
                    "unitPrice", Json.str(known, "g_sale_price"), "count", count));
        }
        if (lines.size() == 0) {
            throw new ApiError("请选择商品");
        }
        // the record MyRoutes keeps for the same partner orders
        JsonObject p = store.object("zc_partner");
        String id = store.nextId("zc_orders");
        store.insert("zc_orders", Json.obj("id", id, "o_id", "ZC" + store.today().replace("-", "") + id, "uid", Json.str(user, "id"),
                "act_id", r.param("act_id", Json.str(p, "act_id")), "org_id", r.param("org_id", Json.str(p, "org_id")), "status", 1,
                "c_cost", Json.money(cost), "goods", lines, "r_name", Json.str(p, "username"), "r_phone", Json.str(p, "phone"),
                "r_address", Json.str(p, "r_address"), "c_time", MyRoutes.time(store.now()), "p_time", "", "created_at", store.now()));
        return Json.obj("id", id);
    }

    /** B's ZcOrder: number, status, money, goods, receiver and logistics. */
    static JsonObject partnerOrder(JsonObject o) {
        return Json.obj("id", Json.str(o, "id"), "orderNumber", Json.str(o, "o_id"), "status", Json.integer(o, "status"),
                "money", Json.str(o, "c_cost"), "goodsList", partnerGoods(o), "logistics", MyRoutes.partnerLogistics(o),
                "name", Json.str(o, "r_name"), "phone", Json.str(o, "r_phone"), "address", Json.str(o, "r_address"));
    }

    static List<JsonObject> partnerGoods(JsonObject o) {
        return Json.objects(o.get("goods")).stream().map(g -> Json.obj("g_name", Json.str(g, "name"), "g_spec", Json.str(g, "spec"),
                "g_sale_price", Json.str(g, "unitPrice"), "g_num", Json.integer(g, "count"))).collect(Collectors.toList());
    }

    /** B's OrderDetail. */
    static JsonObject partnerOrderDetail(JsonObject o) {
        List<JsonObject> goods = partnerGoods(o);
        return Json.obj("orderNum", Json.str(o, "o_id"), "orderType", "认筹订单", "payStatues", Json.integer(o, "status"),
                "cTime", Json.str(o, "c_time"), "pTime", Json.str(o, "p_time"),
                "goodsCount", goods.stream().mapToInt(g -> Json.integer(g, "g_num")).sum(),
                "money", Json.str(o, "c_cost"), "goodsList", goods,
                "name", Json.str(o, "r_name"), "phone", Json.str(o, "r_phone"), "address", Json.str(o, "r_address"));
    }

    /**
     * Confirms an unpaid partner order with the SMS code sent for it (A's client also gives the
     * recipient); it stays unpaid (settled offline).
     */
    static Object payPartnerOrder(Req r) {
        Store store = r.store();
        JsonObject user = partnerUser(r);
        JsonObject o = ownPartnerOrder(r, r.require("id"));
        if (Json.integer(o, "status") != 1) {
            throw new ApiError("订单已支付");
        }
        if (!store.checkCode(Json.str(user, "zc_pay_phone", Json.str(user, "phone")), "zc", r.require("code"))) {
            throw new ApiError("验证码错误或已失效");
        }
        if (r.param("name") != null) {
            o.addProperty("r_name", r.require("name"));
            o.addProperty("r_phone", r.require("phone"));
            o.addProperty("r_address", r.require("address"));
        }
        o.addProperty("confirmed_at", store.now());
        return null;
    }
}
