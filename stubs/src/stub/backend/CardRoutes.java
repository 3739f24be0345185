// Backend stand-in: version A's endpoints of the cards, cart and coupons screens on the app's server
// (which can't be had): the card themes and entity card categories, the electronic activity's goods,
// goods detail, collect, the purchase right bought with points, the cart (count, list, add, update,
// delete), the coupon centre and the member's coupons, the coupons an order may use, the member's
// addresses, and the orders made from the cart, from "buy now" and from the electronic card screens.
// Every order starts unpaid: no endpoint pays.
//
// Tables: "card_categories" (seed: id, type 1 electronic themes / 3 entity cards, name, image,
// background, items = activity ids (type 1) or goods ids (type 3), priority); "carts" (id, member_id,
// goods_id, sku_id, activity_id, amount, type 1 retail / 2 staff); "collects" (id, member_id, goods_id,
// goods_sku_id, activity_id, type_at); "qualifications" (member_id, goods_id, sku_id); and the shared
// goods, activities, coupons, member_coupons, addresses, users and orders. Seed prices are yuan; they
// go out in cents.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Answers version A's card, cart, coupon and order requests from the shared Store. register binds
 * each path to a static handler; the handler reads the request through Req, looks up and changes
 * Store rows, and refuses with ApiError. Prices and coupon amounts are sent out in cents through
 * cents(), while order amounts are stored back as yuan strings through yuan(). makeOrder is the
 * common end of cart, buy-now and activity orders: it checks every line and the coupon before it
 * takes stock, spends the coupon or inserts the order. BackendServer runs each handler while
 * holding the store's lock, so these read-check-write steps never interleave.
 */
final class CardRoutes implements Routes {
    /**
     * Uses the host's zone, so coupon dates and the day inside order numbers can differ between
     * machines for the same instant.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    /** An order waits this long for its payment. */
    private static final long PAY_WINDOW = 30 * 60;

    /**
     * Each path belongs to the A protocol, so the client reaches it under /api plus the path
     * shown.
     */
    @Override
    public void register(BackendServer s) {
        // A non-numeric {type} makes parseInt throw NumberFormatException, which is not an
        // ApiError, so the server answers 500 instead of an envelope.
        s.a("/new/activity/list/{type}", r -> page(r, categories(r.store(), Integer.parseInt(r.pathParam("type")))));
        s.a("/activity/goods/list/{id}", r -> page(r, activityGoods(r.store(), r.pathParam("id"))));
        s.a("/goods/info/{id}", CardRoutes::goodsInfo);
        s.a("/collect", CardRoutes::collect);
        s.a("/integral/condition", CardRoutes::buyRight);

        // Needs a logged-in member. The coupon centre below takes userOrNull instead, and a null
        // member makes claimed() report 0 claims.
        s.a("/cart/amount", r -> cartAmount(r.store(), r.user()));
        s.a("/cart/list", CardRoutes::cartList);
        s.a("/cart/add", CardRoutes::cartAdd);
        s.a("/cart/update", CardRoutes::cartUpdate);
        s.a("/cart/delete", CardRoutes::cartDelete);

        // Guests may browse the coupon centre; claiming a coupon through /coupon/get still needs a
        // member.
        s.a("/center/coupon/list", r -> page(r, couponCentre(r.store(), r.userOrNull())));
        s.a("/coupon/get", CardRoutes::claimCoupon);
        // is_use defaults to 3, which memberCoupons reads as the usable coupons.
        s.a("/coupon/history/list", r -> page(r, memberCoupons(r.store(), r.user(), r.intParam("is_use", 3))));
        s.a("/coupon/list/info", CardRoutes::orderCoupons);
        // Returns the member's raw address rows, unpaged and unconverted.
        s.a("/member/address/list", r -> r.store().where("addresses", "member_id", Json.str(r.user(), "id")));

        s.a("/order/create", CardRoutes::createOrder);
        // The three activity order paths share one handler and differ only in the kind written
        // onto the order.
        s.a("/order/dianzika", r -> activityOrder(r, "normal"));
        s.a("/order/spike/dianzika", r -> activityOrder(r, "seckill"));
        s.a("/order/presell", r -> activityOrder(r, "presale"));
    }

    // ---- money ----

    static long cents(String yuan) {
        // Null or empty gives 0; any other non-numeric text makes BigDecimal throw, which the
        // server turns into a 500.
        if (yuan == null || yuan.isEmpty()) {
            return 0;
        }
        // Two decimal places become whole cents, rounding half up: "19.9" gives 1990, "12.345"
        // gives 1234.5 and then 1235.
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * Always prints two decimals: 1990 gives "19.90" and 5 gives "0.05".
     */
    static String yuan(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** ActivityResponseData: one page of the list (page, page_size). */
    static JsonObject page(Req r, List<JsonObject> all) {
        // Page and size are clamped to at least 1, so page 0 or a size of 0 can't make the
        // division below fail.
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("page_size", 10));
        // total_page is a ceiling: 23 rows at size 10 give (23 + 9) / 10 = 3.
        return Json.obj("current_page", page, "page_size", size, "total", all.size(),
                "total_page", (all.size() + size - 1) / size, "data", Json.page(all, page, size));
    }

    // ---- goods ----

    static JsonObject goods(Store store, String id) {
        // A goods without a status counts as on sale (default 1); any other status is refused like
        // a missing one.
        JsonObject g = store.byId("goods", id);
        if (g == null || Json.num(g, "status", 1) != 1) {
            throw new ApiError("商品不存在或已下架");
        }
        return g;
    }

    /**
     * Skus are matched by their id as a string, so a numeric and a text id of the same value
     * match.
     */
    static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonObject sku : Json.objects(goods.get("skus"))) {
            if (Json.str(sku, "id").equals(skuId)) {
                return sku;
            }
        }
        throw new ApiError("商品规格不存在");
    }

    /** The activity's price of a sku when the goods is sold in it, else the sku's own. */
    static String price(Store store, JsonObject sku, String activityId) {
        // The activity price applies only when the activity exists and has a price, and, if it
        // names a sku_id, only to that sku. Every other sku gets its own price. The activity's
        // dates are not checked here.
        JsonObject a = activityId == null ? null : store.byId("activities", activityId);
        if (a != null && a.has("price") && (!a.has("sku_id") || Json.str(a, "sku_id").equals(Json.str(sku, "id")))) {
            return Json.str(a, "price");
        }
        return Json.str(sku, "price");
    }

    /** GoodsCategory list: electronic themes (type 1) hold card activities, entity categories goods. */
    static List<JsonObject> categories(Store store, int type) {
        // Categories of the requested type go out in the shared priority order; any other type
        // yields an empty list.
        List<JsonObject> out = new ArrayList<>();
        store.table("card_categories").stream()
                .filter(c -> Json.integer(c, "type") == type)
                .sorted(StartRoutes.BY_PRIORITY)
                .forEach(c -> {
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonElement id : c.getAsJsonArray("items")) {
                        // Items that resolve to null (an ended or missing activity, or goods that
                        // are off the shelf) are dropped, so a category may go out with no goods.
                        JsonObject item = type == 1 ? themeCard(store, id.getAsString()) : categoryGoods(store, id.getAsString());
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    // name_color falls back to "#333333" when the seed has none.
                    out.add(Json.obj("id", Json.str(c, "id"), "type", type, "name", Json.str(c, "name"),
                            "image", Json.str(c, "image"), "background", Json.str(c, "background"),
                            "name_color", Json.str(c, "name_color", "#333333"), "goods", items));
                });
        return out;
    }

    static JsonObject themeCard(Store store, String activityId) {
        JsonObject a = store.byId("activities", activityId);
        // Activities that have ended are left out of the theme lists.
        if (a == null || !store.notEnded(a)) {
            return null;
        }
        JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
        // Prices come from the activity's goods in cents; a missing goods gives "0" for both
        // prices.
        return Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "humbnail_img", Json.str(a, "image_url"),
                "type", 1, "status", 1, "comment", "",
                "original_price", g == null ? "0" : String.valueOf(cents(Json.str(g, "original_price"))),
                "discount_price", g == null ? "0" : String.valueOf(cents(Json.str(g, "price"))));
    }

    /**
     * Goods that are missing or off the shelf give null, which categories() drops.
     */
    static JsonObject categoryGoods(Store store, String goodsId) {
        JsonObject g = store.byId("goods", goodsId);
        if (g == null || Json.num(g, "status", 1) != 1) {
            return null;
        }
        // sku_name shows only the first sku's name, or "" when the goods has no skus.
        List<JsonObject> skus = Json.objects(g.get("skus"));
        return Json.obj("id", Json.str(g, "id"), "name", Json.str(g, "name"), "humbnail_img", Json.str(g, "image_url"),
                "type", Json.integer(g, "type"), "status", 1, "comment", "",
                "sku_name", skus.isEmpty() ? "" : Json.str(skus.get(0), "name"),
                "original_price", String.valueOf(cents(Json.str(g, "original_price"))),
                "discount_price", String.valueOf(cents(Json.str(g, "price"))));
    }

    /**
     * GoodsDetail2 list of an activity: one row per sku of its goods (a combination: of each of its
     * goods, at the sku's own price), left stock in use_stock.
     */
    static List<JsonObject> activityGoods(Store store, String activityId) {
        // An unknown activity id is refused; goods that have since disappeared are only skipped
        // below.
        JsonObject a = store.byId("activities", activityId);
        if (a == null) {
            throw new ApiError("活动不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        // An activity with a "goods" array is a combination and yields rows for each entry.
        // Otherwise the activity itself is the single entry, carrying goods_id and an optional
        // sku_id.
        for (JsonObject item : a.has("goods") ? Json.objects(a.get("goods")) : List.of(a)) {
            JsonObject g = store.byId("goods", Json.str(item, "goods_id"));
            if (g == null) {
                continue;
            }
            for (JsonObject sku : Json.objects(g.get("skus"))) {
                // An entry naming a sku_id keeps just that sku; an entry without one lists every
                // sku of the goods.
                if (item.has("sku_id") && !Json.str(item, "sku_id").equals(Json.str(sku, "id"))) {
                    continue;
                }
                int stock = (int) Json.num(sku, "stock", 0);
                // stock and use_stock both carry the sku's current stock. Combination rows pass a
                // null activity to price(), so each row shows the sku's own price. original_price
                // falls back from the sku to the goods.
                out.add(Json.obj("id", Json.str(g, "id"), "sku_id", Json.str(sku, "id"), "sku_name", Json.str(sku, "name"),
                        "name", Json.str(g, "name") + " " + Json.str(sku, "name"), "humbnail_img", Json.str(sku, "image_url"),
                        "type", Json.integer(g, "type"), "comment", Json.str(a, "name"),
                        "stock", String.valueOf(stock), "use_stock", String.valueOf(stock),
                        "limits", String.valueOf(Json.integer(a, "limits")), "number", 0,
                        "discount_price", String.valueOf(cents(price(store, sku, a.has("goods") ? null : activityId))),
                        "original_price", String.valueOf(cents(Json.str(sku, "original_price", Json.str(g, "original_price"))))));
            }
        }
        return out;
    }

    /** PromotionActivity: goods, its skus in cents, the activity it is sold in, collect and purchase right. */
    static JsonObject goodsInfo(Req r) {
        // Unlike goods(), this shows goods that are off the shelf too, with status 0.
        Store store = r.store();
        JsonObject g = store.byId("goods", r.pathParam("id"));
        if (g == null) {
            throw new ApiError("商品不存在");
        }
        // activity_id defaults to "0". When no activity is found, skus use their own prices and
        // goods limits, activity_type is 0 and activity_status is 1.
        String activityId = r.param("activity_id", "0");
        JsonObject a = store.byId("activities", activityId);
        JsonObject user = r.userOrNull();
        String member = user == null ? null : Json.str(user, "id");
        List<JsonObject> skus = new ArrayList<>();
        for (JsonObject sku : Json.objects(g.get("skus"))) {
            skus.add(Json.obj("id", Json.str(sku, "id"), "goods_id", Json.str(g, "id"), "sku_name", Json.str(sku, "name"),
                    "discount_price", String.valueOf(cents(price(store, sku, activityId))),
                    "original_price", String.valueOf(cents(Json.str(sku, "original_price", Json.str(g, "original_price")))),
                    "stock", Json.integer(sku, "stock"), "limits", Json.integer(a == null ? g : a, "limits"), "number", 0));
        }
        // "0" means not collected. If a member has several collects of the goods, the last one
        // found wins.
        String collectId = "0";
        boolean right = false;
        if (member != null) {
            for (JsonObject c : store.where("collects", "member_id", member)) {
                if (Json.str(c, "goods_id").equals(Json.str(g, "id"))) {
                    collectId = Json.str(c, "id");
                }
            }
            // The right is matched on goods only, whatever sku_id was stored when it was bought.
            right = store.where("qualifications", "member_id", member).stream()
                    .anyMatch(q -> Json.str(q, "goods_id").equals(Json.str(g, "id")));
        }
        // is_buy is 0 only for goods that cost points and for which the member holds no right.
        // With points 200 it stays 0 until buyRight succeeds. Guests always see 0 for such goods,
        // since their right stays false.
        int points = Json.integer(g, "points");
        return Json.obj("id", Json.str(g, "id"), "name", Json.str(g, "name"), "type", Json.integer(g, "type"),
                "status", Json.num(g, "status", 1) == 1 ? 1 : 0, "comment", Json.str(g, "name"),
                "detail", "<p>" + Json.str(g, "name") + "</p>", "remark", "",
                "humbnail_img", Json.str(g, "image_url"), "share_img", Json.str(g, "image_url"),
                "carousel_img", List.of(Json.str(g, "image_url")),
                "activity_type", a == null ? 0 : activityType(Json.str(a, "kind")),
                "activity_status", a == null || store.active(a) ? 1 : 0,
                "sale_target", Json.bool(g, "staff") ? 2 : 1,
                "integral", points, "is_buy", points > 0 && !right ? 0 : 1,
                "collect_id", collectId, "goods_sku", skus);
    }

    /**
     * Maps an activity kind to its activity_type number; every kind not listed, "normal" included,
     * gives 1.
     */
    static int activityType(String kind) {
        switch (kind) {
            case "seckill":
                return 4;
            case "group":
                return 5;
            case "flash":
                return 6;
            case "presale":
                return 7;
            default:
                return 1;
        }
    }

    /** cancel 0 collects the goods and answers {id}; cancel 1 drops the member's collect_id. */
    static Object collect(Req r) {
        // Needs a member: both adding and removing a collect are tied to the caller's id.
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        // Only cancel "1" removes a collect; any other value adds one.
        if ("1".equals(r.param("cancel", "0"))) {
            String id = r.require("collect_id");
            // The collect must belong to the member; another member's collect_id is refused just
            // like an unknown one.
            boolean removed = store.table("collects").removeIf(c -> id.equals(Json.str(c, "id")) && member.equals(Json.str(c, "member_id")));
            if (!removed) {
                throw new ApiError("收藏不存在");
            }
            return true;
        }
        // Adding is idempotent per goods: an existing collect returns its id instead of a second
        // row. The goods id is not checked against the goods table.
        String goodsId = r.require("goods_id");
        for (JsonObject c : store.where("collects", "member_id", member)) {
            if (goodsId.equals(Json.str(c, "goods_id"))) {
                return Json.obj("id", Json.str(c, "id"));
            }
        }
        // type_at defaults to "2" and activity_id to "0" when the request omits them.
        JsonObject c = store.insert("collects", Json.obj("member_id", member, "goods_id", goodsId,
                "goods_sku_id", r.param("goods_sku_id", ""), "activity_id", r.param("activity_id", "0"),
                "type_at", r.param("type_at", "2"), "created_at", store.now()));
        return Json.obj("id", Json.str(c, "id"));
    }

    /** Spends the goods' points for the right to buy it. */
    static Object buyRight(Req r) {
        // All checks run before the points are taken, so a refusal leaves both the member and the
        // table unchanged.
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject g = goods(store, r.require("goods_id"));
        int points = Json.integer(g, "points");
        String member = Json.str(user, "id");
        boolean has = store.where("qualifications", "member_id", member).stream()
                .anyMatch(q -> Json.str(q, "goods_id").equals(Json.str(g, "id")));
        // A second purchase of the same right is refused, so points are never spent twice for one
        // goods.
        if (has) {
            throw new ApiError("已获得购买资格");
        }
        if (Json.integer(user, "integral") < points) {
            throw new ApiError("积分不足");
        }
        // With 500 points and a price of 200, the member keeps 300. Goods costing 0 points still
        // record a right.
        user.addProperty("integral", Json.integer(user, "integral") - points);
        // The sku_id is stored but never read by goodsInfo or buyRight, which match on goods only.
        store.insert("qualifications", Json.obj("member_id", member, "goods_id", Json.str(g, "id"), "sku_id", r.param("goods_sku_id", "")));
        return true;
    }

    // ---- cart ----

    static List<JsonObject> cartLines(Store store, JsonObject user) {
        // Every cart line of the member, retail and staff alike; callers filter by type
        // themselves.
        return store.where("carts", "member_id", Json.str(user, "id"));
    }

    /**
     * Only the caller's own lines are searched, so another member's cart id fails the same way as
     * a missing one.
     */
    static JsonObject ownLine(Store store, JsonObject user, String id) {
        for (JsonObject line : cartLines(store, user)) {
            if (Json.str(line, "id").equals(id)) {
                return line;
            }
        }
        throw new ApiError("购物车商品不存在");
    }

    /** Whether the line's goods or sku can no longer be bought: off the shelf or out of stock. */
    static boolean expired(Store store, JsonObject line) {
        // Missing goods, goods off the shelf, a sku that no longer exists, or stock at 0 or below
        // all count as expired.
        JsonObject g = store.byId("goods", Json.str(line, "goods_id"));
        if (g == null || Json.num(g, "status", 1) != 1) {
            return true;
        }
        for (JsonObject sku : Json.objects(g.get("skus"))) {
            if (Json.str(sku, "id").equals(Json.str(line, "sku_id"))) {
                return Json.integer(sku, "stock") <= 0;
            }
        }
        return true;
    }

    /** GoodsCount: pieces in the retail cart and in the staff cart. */
    static JsonObject cartAmount(Store store, JsonObject user) {
        // Any type other than 2 is counted as retail.
        int retail = 0;
        int staff = 0;
        for (JsonObject line : cartLines(store, user)) {
            if (Json.integer(line, "type") == 2) {
                staff += Json.integer(line, "amount");
            } else {
                retail += Json.integer(line, "amount");
            }
        }
        return Json.obj("goods_num", retail, "pur_goods_num", staff);
    }

    /** The cart of one type (1 retail, 2 staff), the lines still on sale (is_expire 0) or not (1), paged. */
    static JsonObject cartList(Req r) {
        // is_expire 1 asks for the lines that can no longer be bought; any other value asks for
        // those still on sale.
        Store store = r.store();
        int type = r.intParam("type", 1);
        boolean wantExpired = r.intParam("is_expire", 0) == 1;
        // Sorted by numeric id in descending order, so the newest lines come first before paging.
        List<JsonObject> lines = cartLines(store, r.user()).stream()
                .filter(l -> Json.integer(l, "type") == type && expired(store, l) == wantExpired)
                .sorted(Comparator.comparingLong((JsonObject l) -> -Json.num(l, "id", 0)))
                .map(l -> cartItem(store, l))
                .collect(Collectors.toList());
        return page(r, lines);
    }

    static JsonObject cartItem(Store store, JsonObject line) {
        // Tolerates goods or skus removed after the line was added, filling names with "" and
        // stock and prices with 0.
        JsonObject g = store.byId("goods", Json.str(line, "goods_id"));
        JsonObject sku = null;
        for (JsonObject s : g == null ? List.<JsonObject>of() : Json.objects(g.get("skus"))) {
            if (Json.str(s, "id").equals(Json.str(line, "sku_id"))) {
                sku = s;
            }
        }
        // The discount price honours the line's activity through price(), so an activity price
        // recorded at add time keeps applying.
        return Json.obj("id", Json.str(line, "id"), "goods_id", Json.str(line, "goods_id"), "sku_id", Json.str(line, "sku_id"),
                "activity_id", Json.str(line, "activity_id", "0"), "amount", Json.integer(line, "amount"),
                "type", Json.integer(line, "type"),
                "name", g == null ? "" : Json.str(g, "name"), "humbnail_img", g == null ? "" : Json.str(g, "image_url"),
                "sku_name", sku == null ? "" : Json.str(sku, "name"), "stock", sku == null ? 0 : Json.integer(sku, "stock"),
                "discount_price", sku == null ? "0" : String.valueOf(cents(price(store, sku, Json.str(line, "activity_id", "0")))),
                "original_price", g == null ? "0" : String.valueOf(cents(Json.str(sku, "original_price", Json.str(g, "original_price")))));
    }

    /** Adds pieces of a sku to the cart: staff goods go to the staff cart; the same sku adds up. */
    static Object cartAdd(Req r) {
        // Requires a member and goods on sale with the given sku; goods off the shelf are refused
        // by goods().
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject g = goods(store, r.require("goods_id"));
        JsonObject sku = sku(g, r.require("sku_id"));
        // A non-numeric amount makes parseInt throw, which reaches the client as a 500 rather than
        // an ApiError.
        int amount = Integer.parseInt(r.param("amount", "1"));
        if (amount < 1) {
            throw new ApiError("购买数量不能小于1");
        }
        // The cart is chosen by the goods' staff flag, not by the request, so staff goods always
        // land in cart 2.
        int type = Json.bool(g, "staff") ? 2 : 1;
        JsonObject line = cartLines(store, user).stream()
                .filter(l -> Json.str(l, "sku_id").equals(Json.str(sku, "id")) && Json.integer(l, "type") == type)
                .findFirst().orElse(null);
        // Stock is checked against the merged total. With a stock of 5 and 3 already in the cart,
        // adding 3 gives 6 and is refused, leaving the cart unchanged.
        int total = amount + (line == null ? 0 : Json.integer(line, "amount"));
        if (total > Json.integer(sku, "stock")) {
            throw new ApiError("库存不足");
        }
        // Only a new line records activity_id; a merged line keeps the activity it was first added
        // with.
        if (line == null) {
            store.insert("carts", Json.obj("member_id", Json.str(user, "id"), "goods_id", Json.str(g, "id"),
                    "sku_id", Json.str(sku, "id"), "activity_id", r.param("activity_id", "0"), "amount", total, "type", type));
        } else {
            line.addProperty("amount", total);
        }
        return true;
    }

    /** Sets the pieces of one cart line (1 up to the sku's stock). */
    static Object cartUpdate(Req r) {
        Store store = r.store();
        // Only the caller's own line can be changed; the amount replaces the old one rather than
        // adding to it.
        JsonObject line = ownLine(store, r.user(), r.require("id"));
        // An amount that is missing or not a number fails here: require() for a missing one,
        // parseInt with a 500 for text.
        int amount = Integer.parseInt(r.require("amount"));
        if (amount < 1) {
            throw new ApiError("购买数量不能小于1");
        }
        JsonObject sku = sku(goods(store, Json.str(line, "goods_id")), Json.str(line, "sku_id"));
        if (amount > Json.integer(sku, "stock")) {
            throw new ApiError("库存不足");
        }
        line.addProperty("amount", amount);
        return amount;
    }

    /** Deletes the member's lines named in {"id": [...]}. */
    static Object cartDelete(Req r) {
        // Ids come only from a JSON body array under "id"; form parameters are not read.
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        List<String> ids = new ArrayList<>();
        // Ids given as JSON numbers are accepted as well, because getAsString turns them into
        // text.
        JsonElement list = r.json().get("id");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        }
        if (ids.isEmpty()) {
            throw new ApiError("请选择要删除的商品");
        }
        // Ids that are unknown or belong to another member are silently skipped, and the answer is
        // true even when nothing was removed.
        store.table("carts").removeIf(l -> member.equals(Json.str(l, "member_id")) && ids.contains(Json.str(l, "id")));
        return true;
    }

    // ---- coupons ----

    static int claimed(Store store, String member, String couponId) {
        // A guest has no claims, so the coupon centre shows get_num 0.
        if (member == null) {
            return 0;
        }
        // Every claim of the coupon counts, whether it was used, is unused or has expired.
        return (int) store.where("member_coupons", "member_id", member).stream()
                .filter(m -> couponId.equals(Json.str(m, "coupon_id"))).count();
    }

    /** CouponInfo list: the coupons running now, with the pieces left and the member's claims. */
    static List<JsonObject> couponCentre(Store store, JsonObject user) {
        String member = user == null ? null : Json.str(user, "id");
        // Only coupons that store.active accepts are listed. money and at_least are in cents,
        // while the remark quotes the seed's yuan text.
        return store.table("coupons").stream().filter(store::active)
                .map(c -> Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name"),
                        "money", String.valueOf(cents(Json.str(c, "amount"))), "at_least", String.valueOf(cents(Json.str(c, "min_amount"))),
                        "scope", 1, "scope_name", "全场通用", "remark", "满" + Json.str(c, "min_amount") + "元可用",
                        "stock", Json.integer(c, "stock"), "limits", (int) Json.num(c, "limits", 1),
                        "get_num", claimed(store, member, Json.str(c, "id")),
                        "start_time", DAY.format(Instant.ofEpochSecond(Json.num(c, "start_time", 0))),
                        "end_time", DAY.format(Instant.ofEpochSecond(Json.num(c, "end_time", 0))), "status", 1))
                .collect(Collectors.toList());
    }

    /** Claims one coupon: it must be running, have pieces left and be under the member's limit. */
    static Object claimCoupon(Req r) {
        // Refusals are checked in order: the coupon is unknown or not running, it has no pieces
        // left, or the member has reached the limit.
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        JsonObject c = store.byId("coupons", r.require("id"));
        if (c == null || !store.active(c)) {
            throw new ApiError("优惠券不存在或已结束");
        }
        // Stock at 0 or below blocks claiming.
        if (Json.integer(c, "stock") <= 0) {
            throw new ApiError("优惠券已领完");
        }
        // limits defaults to 1: a member holding one claim of a coupon without limits can't claim
        // again.
        if (claimed(store, member, Json.str(c, "id")) >= Json.num(c, "limits", 1)) {
            throw new ApiError("已达领取上限");
        }
        // One piece is taken from the coupon's stock for each successful claim.
        c.addProperty("stock", Json.integer(c, "stock") - 1);
        // The member coupon expires at the coupon's end_time, or at the moment of claiming if the
        // coupon has none.
        store.insert("member_coupons", Json.obj("member_id", member, "coupon_id", Json.str(c, "id"), "status", 0,
                "get_time", store.now(), "expire_time", Json.num(c, "end_time", store.now())));
        return true;
    }

    /** State of a member coupon: 1 unused and valid, 2 used, 3 expired. */
    static int state(Store store, JsonObject mc) {
        // A used coupon stays in state 2 even after its expiry time has passed.
        if (Json.integer(mc, "status") == 1) {
            return 2;
        }
        // The coupon expires once now reaches expire_time; a member coupon without an expire_time
        // never expires.
        return Json.num(mc, "expire_time", Long.MAX_VALUE) <= store.now() ? 3 : 1;
    }

    static JsonObject memberCoupon(Store store, JsonObject mc, int state) {
        // The start date comes from the coupon, while the end date is the member coupon's own
        // expire_time.
        JsonObject c = store.byId("coupons", Json.str(mc, "coupon_id"));
        return Json.obj("id", Json.str(mc, "id"), "coupon_id", Json.str(mc, "coupon_id"), "member_id", Json.str(mc, "member_id"),
                "name", Json.str(c, "name"), "money", String.valueOf(cents(Json.str(c, "amount"))),
                "at_least", String.valueOf(cents(Json.str(c, "min_amount"))), "scope", 1, "scope_name", "全场通用",
                "remark", "满" + Json.str(c, "min_amount") + "元可用", "status", state,
                "get_time", Json.num(mc, "get_time", 0), "use_time", Json.num(mc, "use_time", 0),
                "start_time", DAY.format(Instant.ofEpochSecond(Json.num(c, "start_time", 0))),
                "end_time", DAY.format(Instant.ofEpochSecond(Json.num(mc, "expire_time", 0))), "coupon_goods_ids", "");
    }

    /** Coupon list of the member: is_use 3 the usable ones, 1 the used, 2 the expired. */
    static List<JsonObject> memberCoupons(Store store, JsonObject user, int isUse) {
        // is_use 1 means used and 2 means expired; every other value, including the default 3,
        // means usable.
        int wanted = isUse == 1 ? 2 : isUse == 2 ? 3 : 1;
        return store.where("member_coupons", "member_id", Json.str(user, "id")).stream()
                .filter(mc -> state(store, mc) == wanted)
                .sorted(Comparator.comparingLong((JsonObject mc) -> -Json.num(mc, "id", 0)))
                .map(mc -> memberCoupon(store, mc, wanted))
                .collect(Collectors.toList());
    }

    /** Total in cents of a goods_list [{id, sku_id, count}]. */
    static long goodsTotal(Store store, JsonArray goodsList) {
        // The total is always built from each sku's own price; activity prices are not applied
        // here.
        long total = 0;
        for (JsonObject item : Json.objects(goodsList)) {
            JsonObject g = store.byId("goods", Json.str(item, "id"));
            if (g == null) {
                continue;
            }
            // A price of "19.90" with count 2 adds 1990 × 2 = 3980 cents. An unknown sku_id throws
            // ApiError, while unknown goods were skipped above.
            total += cents(Json.str(sku(g, Json.str(item, "sku_id")), "price")) * Json.integer(item, "count");
        }
        return total;
    }

    /** CommitItem list: is_use 1 the coupons the goods reach (biggest first), 2 the others with the cause. */
    static Object orderCoupons(Req r) {
        // Requires a member; goods_list is read from the JSON body, and a missing or non-array
        // value counts as a total of 0.
        Store store = r.store();
        JsonObject user = r.user();
        JsonElement list = r.json().get("goods_list");
        long total = goodsTotal(store, list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray());
        // is_use "2" asks for the coupons below their threshold; any other value asks for those
        // that reach it.
        boolean usable = !"2".equals(r.param("is_use", "1"));
        List<JsonObject> out = new ArrayList<>();
        // Only unused, unexpired coupons (state 1) are offered, in either list.
        for (JsonObject mc : store.where("member_coupons", "member_id", Json.str(user, "id"))) {
            if (state(store, mc) != 1) {
                continue;
            }
            JsonObject item = memberCoupon(store, mc, 1);
            // Compared in cents. A threshold of "50" is 5000, so a total of 3980 is not reached
            // and the coupon goes to the is_use 2 list.
            boolean reached = total >= cents(Json.str(store.byId("coupons", Json.str(mc, "coupon_id")), "min_amount"));
            if (reached == usable) {
                item.addProperty("cause", reached ? "" : "未达到使用门槛");
                out.add(item);
            }
        }
        // Sorted by coupon value in cents, largest first.
        out.sort(Comparator.comparingLong((JsonObject i) -> -Long.parseLong(Json.str(i, "money"))));
        return out;
    }

    // ---- orders ----

    static JsonObject address(Store store, String member, String id) {
        // The address must exist and belong to the caller; both failures give the same message.
        JsonObject a = store.byId("addresses", id);
        if (a == null || !member.equals(Json.str(a, "member_id"))) {
            throw new ApiError("请选择收货地址");
        }
        return a;
    }

    /**
     * Makes an unpaid order from the lines [{goods_id, sku_id, amount}] at their prices in the
     * activity, less the coupon, and answers {order_id, stale_time}.
     */
    static JsonObject makeOrder(Req r, String kind, String activityId, List<JsonObject> lines, JsonObject address) {
        // Requires a member; an empty list of lines is refused before anything is looked up.
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        if (lines.isEmpty()) {
            throw new ApiError("请选择商品");
        }
        // The first loop only checks and sums. Any ApiError in it leaves stock, coupons and orders
        // untouched.
        long total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject g = goods(store, Json.str(line, "goods_id"));
            JsonObject sku = sku(g, Json.str(line, "sku_id"));
            int amount = Json.integer(line, "amount");
            if (amount < 1) {
                throw new ApiError("购买数量不能小于1");
            }
            if (amount > Json.integer(sku, "stock")) {
                throw new ApiError(Json.str(g, "name") + " 库存不足");
            }
            long price = cents(price(store, sku, activityId));
            total += price * amount;
            items.add(Json.obj("id", String.valueOf(items.size() + 1), "goods_id", Json.str(g, "id"), "sku_id", Json.str(sku, "id"),
                    "name", Json.str(g, "name"), "image_url", Json.str(g, "image_url"), "price", yuan(price), "quantity", amount));
        }
        // The coupon is optional: member_coupon_id missing or empty means no discount.
        long discount = 0;
        // The coupon must belong to the caller and be unused and unexpired, and the total at
        // activity prices must reach its threshold.
        String couponId = r.param("member_coupon_id");
        JsonObject mc = null;
        if (couponId != null && !couponId.isEmpty()) {
            mc = store.byId("member_coupons", couponId);
            if (mc == null || !member.equals(Json.str(mc, "member_id")) || state(store, mc) != 1) {
                throw new ApiError("优惠券不可用");
            }
            JsonObject c = store.byId("coupons", Json.str(mc, "coupon_id"));
            if (total < cents(Json.str(c, "min_amount"))) {
                throw new ApiError("未达到优惠券使用门槛");
            }
            // The discount is capped at the total. A 5000-cent coupon on a 3980-cent order gives a
            // discount of 3980 and a pay_amount of "0.00", never a negative amount.
            discount = Math.min(total, cents(Json.str(c, "amount")));
        }
        // Stock is taken and the coupon spent only after every line and the coupon have passed
        // their checks.
        for (JsonObject line : lines) {
            JsonObject sku = sku(goods(store, Json.str(line, "goods_id")), Json.str(line, "sku_id"));
            sku.addProperty("stock", Json.integer(sku, "stock") - Json.integer(line, "amount"));
        }
        if (mc != null) {
            mc.addProperty("status", 1);
            mc.addProperty("use_time", store.now());
        }
        // The order is unpaid (status 1) with its deadline PAY_WINDOW later. stale_time in the
        // answer carries the same deadline as epoch seconds in text.
        long now = store.now();
        String id = store.nextId("orders");
        // order_no is "NO", then the day's digits in the host's zone, then the new order id.
        JsonObject order = Json.obj("id", id, "order_no", "NO" + DAY.format(Instant.ofEpochSecond(now)).replace("-", "") + id,
                "member_id", member, "kind", kind, "status", 1, "activity_id", activityId,
                "goods_amount", yuan(total), "discount", yuan(discount), "freight", "0.00", "pay_amount", yuan(total - discount),
                "created_at", now, "pay_deadline", now + PAY_WINDOW, "pay_time", 0, "data_type", "1", "items", items);
        if (address != null) {
            order.add("address", Json.pick(address, "name", "phone", "province", "city", "area", "detail"));
        }
        store.insert("orders", order);
        return Json.obj("order_id", id, "stale_time", String.valueOf(now + PAY_WINDOW));
    }

    /** From the cart (source 1: order [{cart_id}]) or "buy now" (source 2: order [{goods_id, sku_id, amount}]). */
    static Object createOrder(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        String member = Json.str(user, "id");
        // Cart and buy-now orders both need a valid addr_id; a missing one is refused by
        // address().
        JsonObject address = address(store, member, r.param("addr_id"));
        JsonElement order = r.json().get("order");
        List<JsonObject> wanted = order != null && order.isJsonArray() ? Json.objects(order) : List.of();
        // source defaults to "1", the cart. Every other value is treated as buy-now, with lines
        // and activity_id taken from the request.
        if ("1".equals(r.param("source", "1"))) {
            List<JsonObject> lines = new ArrayList<>();
            List<String> cartIds = new ArrayList<>();
            for (JsonObject w : wanted) {
                JsonObject line = ownLine(store, user, Json.str(w, "cart_id"));
                cartIds.add(Json.str(line, "id"));
                lines.add(Json.obj("goods_id", Json.str(line, "goods_id"), "sku_id", Json.str(line, "sku_id"), "amount", Json.integer(line, "amount")));
            }
            // The amounts come from the cart lines themselves, not from the request, and the
            // activity id is "0".
            JsonObject answer = makeOrder(r, "normal", "0", lines, address);
            // Cart lines are removed only after makeOrder returns, so a refused order keeps the
            // cart. The ids came from ownLine, so only the caller's lines can match.
            store.table("carts").removeIf(l -> cartIds.contains(Json.str(l, "id")));
            return answer;
        }
        // Buy-now lines are passed as sent, so makeOrder's checks are the only guard on their
        // goods, skus and amounts.
        return makeOrder(r, "normal", r.param("activity_id", "0"), wanted, address);
    }

    /** The electronic card, seckill and presale orders: {activity_id, order [{goods_id, sku_id, amount}]}. */
    static Object activityOrder(Req r, String kind) {
        // A missing or non-array "order" becomes an empty list, which makeOrder refuses.
        JsonElement order = r.json().get("order");
        String addr = r.param("addr_id");
        // The address is optional here, but an addr_id that is given must belong to the caller.
        JsonObject address = addr == null ? null : address(r.store(), Json.str(r.user(), "id"), addr);
        return makeOrder(r, kind, r.param("activity_id", "0"),
                order != null && order.isJsonArray() ? Json.objects(order) : List.of(), address);
    }
}
