// Backend stand-in: version B's (lib/api) endpoints of its main screen and cart on the app's server
// (which can't be had): the recommendation lists of the home, find and milk card tabs, the home
// promotion popup, the cart (list, count change, delete), goods by ids for the settle check, and
// the partner activities (jLib, under A's /api as jLib's client sends them) that the home tab puts
// before its own.
//
// B's goods are the seed goods: goodsType 1 (real card) for seed type 2, 2 (custom card) for seed
// type 1; goodsTagType 3 for staff goods, else 1; goodsStatus 1 on sale, 2 off. B's cart lines are
// the shared "carts" table (the first sku of the goods), type 1 retail / 2 staff.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class LibRoutes implements Routes {

    @Override
    public void register(BackendServer s) {
        s.lib("act/recList", LibRoutes::recList);
        s.lib("act/getPopup", r -> r.store().table("popups").stream()
                .filter(p -> r.store().active(p))
                .sorted(Comparator.comparingLong(p -> -Json.num(p, "priority", 0)))
                .map(p -> Json.obj("coverImg", Json.str(p, "image"), "url", Json.str(p, "android_url", "")))
                .collect(Collectors.toList()));
        s.lib("product/cart/list", LibRoutes::cartList);
        s.lib("product/cart/update", LibRoutes::cartUpdate);
        s.lib("product/cart/del", LibRoutes::cartDelete);
        s.lib("product/getGoodsByIds", r -> ids(r.json().get("ids")).stream()
                .map(id -> r.store().byId("goods", id)).filter(g -> g != null)
                .map(LibRoutes::libGoods).collect(Collectors.toList()));
        // jLib's client puts its calls under the host's /api, where A's protocol answers.
        s.a("/activity/app-act-list", LibRoutes::partnerActivities);
    }

    /**
     * rcmdType 1 home banners, 2 home entries, 3 home goods, 4 find (the running activities),
     * 5 milk cards (rcmdPosition 1 real, 2 custom, none both).
     */
    static List<JsonObject> recList(Req r) {
        Store store = r.store();
        switch (r.param("rcmdType", "")) {
            case "1":
                return links(store, "banners", 1);
            case "2":
                return links(store, "areas", 1);
            case "3":
                return goodsOnSale(store).stream().map(LibRoutes::recomGoods).collect(Collectors.toList());
            case "4":
                return store.table("activities").stream()
                        .filter(store::notEnded)
                        .sorted(Comparator.comparingLong(a -> -Json.num(a, "priority", 0)))
                        .map(a -> Json.obj("id", Json.str(a, "id"), "title", Json.str(a, "name"),
                                "coverImg", Json.str(a, "image_url"), "url", activityRoute(Json.str(a, "kind"))))
                        .collect(Collectors.toList());
            case "5":
                String position = r.param("rcmdPosition", "");
                return goodsOnSale(store).stream()
                        .filter(g -> position.isEmpty() || position.equals(goodsType(g)))
                        .map(LibRoutes::recomGoods).collect(Collectors.toList());
            default:
                throw new ApiError("未知的推荐类型");
        }
    }

    /** Banners or entries of one position, as B's RecomInfo: their link is an app route. */
    static List<JsonObject> links(Store store, String table, int position) {
        return store.table(table).stream()
                .filter(b -> Json.integer(b, "position") == position && Json.num(b, "status", 1) == 1)
                .sorted(Comparator.comparingLong(b -> -Json.num(b, "priority", 0)))
                .map(b -> Json.obj("id", Json.str(b, "id"), "title", Json.str(b, "name"),
                        "coverImg", Json.str(b, "image_url"), "url", Json.str(b, "android_url", "")))
                .collect(Collectors.toList());
    }

    static String activityRoute(String kind) {
        switch (String.valueOf(kind)) {
            case "seckill":
                return "/seckill/list";
            case "presale":
                return "/presell/list";
            case "flash":
                return "/flash/list";
            case "group":
                return "/group/list";
            case "period":
                return "/period/home";
            case "custom":
                return "/virtualcardlist.html";
            default:
                return "";
        }
    }

    static List<JsonObject> goodsOnSale(Store store) {
        return store.table("goods").stream().filter(g -> Json.num(g, "status", 1) == 1).collect(Collectors.toList());
    }

    /** B's goods type: "1" real card (seed type 2, delivered goods), "2" custom card (seed type 1). */
    static String goodsType(JsonObject g) {
        return Json.integer(g, "type") == 1 ? "2" : "1";
    }

    /** B's Goods. */
    static JsonObject libGoods(JsonObject g) {
        return Json.obj("goodsId", Json.str(g, "id"), "goodsType", goodsType(g),
                "goodsTagType", Json.bool(g, "staff") ? "3" : "1", "goodsName", Json.str(g, "name"),
                "goodsImg", Json.str(g, "image_url"), "price", Json.str(g, "original_price", Json.str(g, "price")),
                "discPrice", Json.str(g, "price"), "stockQuantity", String.valueOf(Json.integer(g, "stock")),
                "goodsStatus", Json.num(g, "status", 1) == 1 ? "1" : "2");
    }

    /** A recommended goods: its detail link is the H5 page the app routes to its own screen. */
    static JsonObject recomGoods(JsonObject g) {
        String id = Json.str(g, "id");
        String url = "1".equals(goodsType(g)) ? "/details.html?goodsid=" + id : "/virtualcarddiy.html?goodsid=" + id;
        return Json.obj("id", id, "title", Json.str(g, "name"), "coverImg", Json.str(g, "image_url"),
                "url", url, "goods", libGoods(g));
    }

    // ---- cart ----

    /** cartListType 1 retail (default), 2 staff. */
    static List<JsonObject> cartList(Req r) {
        Store store = r.store();
        int type = "2".equals(r.param("cartListType")) ? 2 : 1;
        return CardRoutes.cartLines(store, r.user()).stream()
                .filter(l -> Json.num(l, "type", 1) == type)
                .sorted(Comparator.comparingLong(l -> -Json.num(l, "id", 0)))
                .map(l -> {
                    JsonObject g = store.byId("goods", Json.str(l, "goods_id"));
                    return Json.obj("cartId", Json.str(l, "id"), "goodsId", Json.str(l, "goods_id"),
                            "goodsQty", String.valueOf(Json.integer(l, "amount")), "goods", g == null ? null : libGoods(g));
                })
                .collect(Collectors.toList());
    }

    /** goodsQty "1" adds one piece of goodsNo (a new line when none), "-1" takes one away (not below 1). */
    static Object cartUpdate(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject g = store.byId("goods", r.require("goodsNo"));
        if (g == null || Json.num(g, "status", 1) != 1) {
            throw new ApiError("商品已下架");
        }
        int delta = Integer.parseInt(r.require("goodsQty"));
        if (delta != 1 && delta != -1) {
            throw new ApiError("数量参数错误");
        }
        int type = Json.bool(g, "staff") ? 2 : 1;
        JsonObject line = CardRoutes.cartLines(store, user).stream()
                .filter(l -> Json.str(l, "goods_id").equals(Json.str(g, "id")) && Json.num(l, "type", 1) == type)
                .findFirst().orElse(null);
        int amount = (line == null ? 0 : Json.integer(line, "amount")) + delta;
        if (amount < 1) {
            throw new ApiError("购买数量不能小于1");
        }
        if (amount > Json.integer(g, "stock")) {
            throw new ApiError("库存不足");
        }
        if (line == null) {
            List<JsonObject> skus = Json.objects(g.get("skus"));
            store.insert("carts", Json.obj("member_id", Json.str(user, "id"), "goods_id", Json.str(g, "id"),
                    "sku_id", skus.isEmpty() ? "" : Json.str(skus.get(0), "id"), "activity_id", "0",
                    "amount", amount, "type", type));
        } else {
            line.addProperty("amount", amount);
        }
        return null;
    }

    /** Deletes the member's lines whose ids are given. */
    static Object cartDelete(Req r) {
        String member = Json.str(r.user(), "id");
        List<String> ids = ids(r.json().get("ids"));
        if (ids.isEmpty()) {
            throw new ApiError("请选择要删除的商品");
        }
        r.store().table("carts").removeIf(l -> member.equals(Json.str(l, "member_id")) && ids.contains(Json.str(l, "id")));
        return null;
    }

    static List<String> ids(JsonElement list) {
        List<String> ids = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    // ---- partner channel ----

    /** The partner activities of a member (uid): the seed's partner activity for a partner member, else (or signed out) none. */
    static List<JsonObject> partnerActivities(Req r) {
        JsonObject user = r.store().byId("users", r.param("uid"));
        List<JsonObject> out = new ArrayList<>();
        if (user != null && Json.integer(user, "isZcRole") == 1) {
            JsonObject p = r.store().object("zc_partner");
            // jLib puts its host before the image path
            String image = Json.str(p, "banner_img", "").replaceFirst("^https?://[^/]+", "");
            out.add(Json.obj("rcmdId", Json.str(p, "act_id"), "name", Json.str(p, "username"),
                    "brief", "", "image", image, "act_big_img", image,
                    "image_url", "/zc/activity/sel_product", "content", "",
                    "act_id", Json.str(p, "act_id"), "org_id", Json.str(p, "org_id")));
        }
        return out;
    }
}
