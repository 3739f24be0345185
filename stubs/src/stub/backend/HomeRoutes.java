// Backend stand-in: version A's endpoints of the home tab and its marketing screens on the app's
// server (which can't be had): the about text and its likes, the "detail" texts, the app version,
// the home activity lists, the fans' welfare wishes, the sign-in calendar and sign-in, and the
// level-up prompts. Answers are computed from the shared tables (goods, activities, users, wishes)
// and the home tables: "nmm_likes" (member_id, date), "signs" (member_id, date), "upgrades"
// (member_id, grade, shown), "groups" (id, activity_id, member_id of the captain, created_at,
// end_time). A group's members are the paid orders of kind "group" that carry its group_id.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers each route with a handler that reads and writes the shared Store, so one call's state
 * is seen by the next. A group launch inserts a groups row and an unpaid order tagged with its
 * group_id. Only once that order is paid does it count toward the group's members, places left and
 * invite status. Signing in computes the streak from the signs rows before inserting today's row,
 * then addPoints raises the active value and queues an upgrades row when the grade rises. The
 * upgrade prompt call returns that row once and marks it shown. Many answers turn yuan price
 * strings into cents by rounding.
 */
final class HomeRoutes implements Routes {

    @Override
    public void register(BackendServer s) {
        s.a("/about", r -> Json.pick(r.store().object("home_texts"), "title", "content"));
        s.a("/nmm/islike", r -> likedToday(r.store(), r.user()) ? 1 : 0);
        s.a("/nmm/like", r -> like(r.store(), r.user()));
        s.a("/detail", r -> detail(r.store(), r.require("type")));
        s.a("/appinfo", r -> appInfo(r.store()));
        s.a("/home/goods/list", r -> homeActivities(r.store()));
        s.a("/special/fans/list", r -> fansWishes(r.store(), r.userOrNull()));
        s.a("/sign/calendar", r -> signCalendar(r.store(), r.user()));
        s.a("/sign", r -> sign(r.store(), r.user()));
        s.a("/upgrade/prompt", r -> upgradePrompts(r.store(), r.user()));
        s.a("/activity/info/{id}", r -> activityInfo(r.store(), activity(r.store(), r.pathParam("id")), r.userOrNull()));
        s.a("/activity/spike/goods/list/{id}", r -> paged(r, activityGoods(r.store(), activity(r.store(), r.pathParam("id")))));
        s.a("/activity/spike/boutique/goods/list/{id}", r -> paged(r, activityGoods(r.store(), activity(r.store(), r.pathParam("id")))));
        s.a("/activity/flush/goods/list/{id}", r -> paged(r, activityGoods(r.store(), activity(r.store(), r.pathParam("id")))));
        s.a("/activity/flush/boutique/goods/list/{id}", r -> paged(r, activityGoods(r.store(), activity(r.store(), r.pathParam("id")))));
        s.a("/activity/message", r -> remind(r.store(), r.user(), activity(r.store(), r.require("activity_id")), r.param("type", "1")));
        s.a("/cycle/set/info", r -> periodSet(r.store()));
        s.a("/cycle/list", r -> paged(r, periodGoods(r.store())));
        s.a("/cycle/goods/info", r -> periodGoodsInfo(r.store(), r.userOrNull(), r.require("cycle_goods_id")));
        s.a("/cycle/order/create", r -> periodOrder(r.store(), r.user(), r));
        s.a("/order/compose", r -> composeOrder(r.store(), r.user(), r));
        s.a("/group/list", r -> paged(r, groupList(r.store())));
        s.a("/group/setting", r -> groupSetting(r.store()));
        s.a("/group/detail/{id}", r -> groupDetail(r.store(), activity(r.store(), r.pathParam("id"))));
        s.a("/group/invite/{id}", r -> groupInvite(r.store(), group(r.store(), r.pathParam("id"))));
        s.a("/group/order/{id}", r -> groupOrder(r.store(), group(r.store(), Json.str(PayRoutes.ownOrder(r, r.pathParam("id")), "group_id"))));
        s.a("/group/launch", HomeRoutes::launchGroup);
    }

    // ---- group buying ----

    /** GroupSetting: the share and invite texts of the group area. */
    static JsonObject groupSetting(Store store) {
        return Json.obj("share_title", "一起拼团更优惠", "share_content", "好奶拼着买",
                "share_img", groupList(store).isEmpty() ? null : Json.str(groupList(store).get(0), "cover_img"),
                "invite_title", "快来和我拼团", "invite_content", "还差几人就成团", "invite_img", null);
    }

    static JsonObject group(Store store, String id) {
        JsonObject g = store.byId("groups", id);
        if (g == null) {
            throw new ApiError("拼团不存在");
        }
        return g;
    }

    /** The paid group orders of a group, first paid first: its members. */
    static List<JsonObject> groupMembers(Store store, JsonObject group) {
        return store.where("orders", "group_id", Json.str(group, "id")).stream()
                .filter(o -> "group".equals(Json.str(o, "kind")) && store.isPaid(o))
                .sorted((a, b) -> Long.compare(Json.num(a, "pay_time", 0), Json.num(b, "pay_time", 0)))
                .collect(Collectors.toList());
    }

    static int groupRemain(Store store, JsonObject group) {
        JsonObject a = activity(store, Json.str(group, "activity_id"));
        return Math.max(0, Json.integer(a, "people_number") - groupMembers(store, group).size());
    }

    /** Seconds until the group closes; negative once it has. */
    static long groupSeconds(Store store, JsonObject group) {
        return Json.num(group, "end_time", 0) - store.now();
    }

    /** Participant list: the members' avatars and phones, the captain marked master 1. */
    static List<JsonObject> partake(Store store, JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : groupMembers(store, group)) {
            JsonObject u = store.byId("users", Json.str(o, "member_id"));
            if (u == null) {
                continue;
            }
            out.add(Json.obj("id", Json.str(u, "id"), "avatar", Json.str(u, "avatar"), "nikename", Json.str(u, "nikename"),
                    "phone", Json.str(u, "phone"), "master", Json.str(u, "id").equals(Json.str(group, "member_id")) ? 1 : 0));
        }
        return out;
    }

    /** GoodsDetail of a group activity: its goods, group price in cents, people needed and time left. */
    static JsonObject groupDetail(Store store, JsonObject a) {
        JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
        if (!"group".equals(Json.str(a, "kind")) || g == null) {
            throw new ApiError("拼团活动不存在");
        }
        return Json.obj("id", Json.str(a, "id"), "goods_id", Json.str(g, "id"), "name", Json.str(a, "name"),
                "carousel_img", List.of(Json.str(a, "image_url")), "detail", Json.str(g, "name"), "status", store.active(a) ? 1 : 0,
                "type", Json.integer(g, "type"), "cover_img", Json.str(a, "image_url"), "humbnail_img", Json.str(g, "image_url"),
                "original_price", cents(Json.str(g, "price")), "discount_price", cents(Json.str(a, "price")),
                "people_number", Json.integer(a, "people_number"),
                "activity_start_date", PayRoutes.date(Json.num(a, "start_time", 0)),
                "activity_end_date", PayRoutes.date(Json.num(a, "end_time", 0)),
                "time", Json.num(a, "end_time", 0) - store.now());
    }

    /**
     * GroupBuyActivity: the invite to a group, as a friend opens it: the goods, the members, the
     * places left and the seconds left (negative once closed).
     */
    static JsonObject groupInvite(Store store, JsonObject group) {
        JsonObject a = activity(store, Json.str(group, "activity_id"));
        JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
        List<JsonObject> partake = partake(store, group);
        int remain = groupRemain(store, group);
        long seconds = groupSeconds(store, group);
        return Json.obj("id", Json.str(group, "id"), "activity_id", Json.str(a, "id"),
                "goods_id", Json.str(a, "goods_id"), "name", Json.str(a, "name"), "cover_img", Json.str(a, "image_url"),
                "discount_price", cents(Json.str(a, "price")), "original_price", cents(Json.str(g, "price")),
                "people_number", Json.integer(a, "people_number"), "al_people_number", partake.size(), "remain_number", remain,
                "time", seconds, "created_at", Json.num(group, "created_at", 0),
                "status", remain == 0 ? 2 : seconds < 0 ? 3 : 1, "partake", partake);
    }

    /** GroupBuyInfo of the group an order of the member's belongs to. */
    static JsonObject groupOrder(Store store, JsonObject group) {
        List<JsonObject> partake = partake(store, group);
        long seconds = groupSeconds(store, group);
        return Json.obj("id", Json.str(group, "id"), "activity_id", Json.str(group, "activity_id"),
                "people_number", Json.integer(activity(store, Json.str(group, "activity_id")), "people_number"),
                "time", Json.num(group, "end_time", 0), "surplus_time", Math.max(0, seconds),
                "al_people_number", partake.size(), "surplus_people", groupRemain(store, group), "partake", partake);
    }

    /**
     * OrderTimeout: an unpaid group order ({group_id?, activity_id, addr_id, goods_id, sku_id,
     * amount}). Without group_id the member opens a new group (open for a day, at most until the
     * activity ends); with it the member joins that group while it is open, has places and does
     * not hold the member already.
     */
    static JsonObject launchGroup(Req r) {
        Store store = r.store();
        String member = Json.str(r.user(), "id");
        String groupId = r.param("group_id");
        JsonObject group = groupId == null || groupId.isEmpty() ? null : group(store, groupId);
        if (group != null) {
            if (groupSeconds(store, group) < 0) {
                throw new ApiError("拼团已结束");
            }
            if (groupRemain(store, group) <= 0) {
                throw new ApiError("拼团已满");
            }
            if (groupMembers(store, group).stream().anyMatch(o -> member.equals(Json.str(o, "member_id")))) {
                throw new ApiError("您已参与该拼团");
            }
        }
        JsonObject a = activity(store, group == null ? r.require("activity_id") : Json.str(group, "activity_id"));
        if (!"group".equals(Json.str(a, "kind")) || !store.active(a)) {
            throw new ApiError("活动未开始或已结束");
        }
        JsonObject address = CardRoutes.address(store, member, r.require("addr_id"));
        if (!Json.str(a, "goods_id").equals(r.require("goods_id"))) {
            throw new ApiError("商品不在该拼团活动中");
        }
        JsonObject line = Json.obj("goods_id", Json.str(a, "goods_id"), "sku_id", r.require("sku_id"), "amount", r.intParam("amount", 1));
        if (group == null) {
            long now = store.now();
            group = store.insert("groups", Json.obj("id", store.nextId("groups"), "activity_id", Json.str(a, "id"),
                    "member_id", member, "created_at", now, "end_time", Math.min(now + 86400, Json.num(a, "end_time", Long.MAX_VALUE))));
        }
        JsonObject answer = CardRoutes.makeOrder(r, "group", Json.str(a, "id"), List.of(line), address);
        JsonObject order = store.byId("orders", Json.str(answer, "order_id"));
        order.addProperty("group_id", Json.str(group, "id"));
        order.addProperty("group_remain", groupRemain(store, group));
        return answer;
    }

    /**
     * OrderTimeout: a new unpaid combination order ({activity_id, addr_id, order: [{goods_id, sku_id,
     * amount}]}); the chosen pieces must add up to the activity's number to choose, and the order
     * costs the activity's combination price.
     */
    static JsonObject composeOrder(Store store, JsonObject user, Req r) {
        JsonObject a = activity(store, r.require("activity_id"));
        if (!store.active(a)) {
            throw new ApiError("活动未开始或已结束");
        }
        JsonObject address = store.byId("addresses", r.require("addr_id"));
        if (address == null || !Json.str(user, "id").equals(Json.str(address, "member_id"))) {
            throw new ApiError("请选择收货地址");
        }
        int optional = (int) Json.num(a, "optional", Json.objects(a.get("goods")).size());
        int pieces = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject line : Json.objects(r.json().get("order"))) {
            JsonObject g = store.byId("goods", Json.str(line, "goods_id"));
            int amount = Json.integer(line, "amount");
            if (g == null || amount <= 0) {
                continue;
            }
            pieces += amount;
            items.add(Json.obj("id", String.valueOf(items.size() + 1), "goods_id", Json.str(g, "id"), "sku_id", Json.str(line, "sku_id"),
                    "name", Json.str(g, "name"), "image_url", Json.str(g, "image_url"), "price", Json.str(g, "price"), "quantity", amount));
        }
        if (pieces != optional) {
            throw new ApiError("请选择" + optional + "件商品");
        }
        String id = store.nextId("orders");
        String no = "CB" + store.today().replace("-", "") + id;
        String price = Json.str(a, "price");
        store.insert("orders", Json.obj("id", id, "order_no", no, "member_id", Json.str(user, "id"), "kind", "combination",
                "activity_id", Json.str(a, "id"), "status", 1, "goods_amount", price, "freight", "0.00", "pay_amount", price,
                "created_at", store.now(), "pay_deadline", store.now() + 1800, "pay_time", 0,
                "addr_id", Json.str(address, "id"), "items", items));
        return Json.obj("order_id", no, "staleTime", String.valueOf(store.now() + 1800));
    }

    /** GoodsItem list: the group activities not yet over, prices in cents. */
    static List<JsonObject> groupList(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : kind(store, "group")) {
            JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
            if (g == null) {
                continue;
            }
            out.add(Json.obj("id", Json.str(a, "id"), "goods_id", Json.str(g, "id"), "goods_name", Json.str(a, "name"),
                    "cover_img", Json.str(a, "image_url"), "original_price", cents(Json.str(g, "price")),
                    "discount_price", cents(Json.str(a, "price")), "people_number", Json.integer(a, "people_number"),
                    "goods_type", cardType(g)));
        }
        return out;
    }

    /** ActivityResponseData: one page (page, page_size) of a list. */
    static JsonObject paged(Req r, List<JsonObject> all) {
        int page = r.intParam("page", 1);
        int size = r.intParam("page_size", 10);
        return Json.obj("current_page", page, "page_size", size, "total", all.size(),
                "total_page", (all.size() + size - 1) / Math.max(size, 1), "data", Json.page(all, page, size));
    }

    /** Subscribes (type 1) or unsubscribes (type 0) the member to the start reminder of an activity. */
    static boolean remind(Store store, JsonObject user, JsonObject a, String type) {
        String id = Json.str(user, "id");
        store.table("reminders").removeIf(x -> id.equals(Json.str(x, "member_id")) && Json.str(a, "id").equals(Json.str(x, "activity_id")));
        if ("1".equals(type)) {
            store.insert("reminders", Json.obj("member_id", id, "activity_id", Json.str(a, "id")));
        }
        return true;
    }

    // ---- period buying ----

    /** The period ("cycle") activities' goods as CycleGoods. */
    static List<JsonObject> periodGoods(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : kind(store, "period")) {
            JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
            if (g == null) {
                continue;
            }
            long subscribers = store.where("orders", "activity_id", Json.str(a, "id")).size();
            out.add(Json.obj("cycle_goods_id", Json.str(a, "id"), "goods_name", Json.str(a, "name"),
                    "humbnail_img", Json.str(g, "image_url"), "sku_name", Json.str(a, "periods") + "期",
                    "sub_people", subscribers, "price", Json.str(a, "price")));
        }
        return out;
    }

    /** PeriodList: the period area's settings (the app reads none of its fields). */
    static JsonObject periodSet(Store store) {
        return Json.obj("count", kind(store, "period").size());
    }

    /** CycleGoodsDetail: the period goods with its one SKU, its price per period and the member's collect id. */
    static JsonObject periodGoodsInfo(Store store, JsonObject user, String id) {
        JsonObject a = activity(store, id);
        JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
        String collectId = "0";
        if (user != null) {
            for (JsonObject c : store.where("collects", "member_id", Json.str(user, "id"))) {
                if (id.equals(Json.str(c, "goods_id"))) {
                    collectId = Json.str(c, "id");
                }
            }
        }
        int periods = periods(a);
        // Prices in cents: the cycle costs all its periods, as the order does. The cycle types name 3, 6
        // or 12 periods; any other count reads as a monthly plan, as the subscriptions do.
        String cyclePrice = cents(Json.money(Json.decimal(a, "price") * periods));
        String cycleType = periods == 12 ? "year" : periods == 6 ? "half_year" : periods == 3 ? "quarterly" : "month";
        JsonObject subPrice = Json.obj("cycle_goods_sku_sub_id", Json.str(a, "sku_id"), "cycle_price", cyclePrice,
                "first_price", cyclePrice, "average_price", cents(Json.str(a, "price")), "cycle_type", cycleType,
                "use_stock", (int) Json.num(g, "stock", 0), "tag", periods + "期");
        // The activity's days of the month, each with the first delivery of an order paid now.
        List<JsonObject> sendDays = new ArrayList<>();
        for (JsonElement day : a.has("send_days") ? a.getAsJsonArray("send_days") : new JsonArray()) {
            sendDays.add(Json.obj("day", day.getAsString(), "first_date",
                    MyRoutes.schedule(Json.obj("pay_time", store.now(), "send_day", day.getAsString())).get(0).toString()));
        }
        JsonObject sku = Json.obj("cycle_goods_sku_id", Json.str(a, "sku_id"), "price", cents(Json.str(a, "price")),
                "sku_name", Json.str(a, "name"), "send_day_amount", 1, "send_day", sendDays, "sku_sub", List.of(subPrice));
        return Json.obj("cycle_goods_id", id, "goods_name", Json.str(a, "name"), "carousel_img", List.of(Json.str(a, "image_url")),
                "goods_status", 1, "goods_type", Json.integer(g, "type"), "detail", Json.str(g, "name"),
                "sub_people", store.where("orders", "activity_id", id).size(), "collect_id", collectId,
                "share", Json.obj("poster_image", Json.str(a, "image_url"), "poster_title", Json.str(a, "name"),
                        "wechat_title", Json.str(a, "name"), "wechat_content", Json.str(a, "name"), "wechat_image", Json.str(a, "image_url")),
                "sub", List.of(sku));
    }

    /** The periods of a period activity, at least one: what its goods info prices and its order charges. */
    static int periods(JsonObject a) {
        return Math.max(1, Json.integer(a, "periods"));
    }

    /** OrderTimeout: a new unpaid period order; the amount is the price times the periods. */
    static JsonObject periodOrder(Store store, JsonObject user, Req r) {
        JsonObject a = activity(store, r.require("cycle_goods_id"));
        JsonObject address = store.byId("addresses", r.require("addr_id"));
        if (address == null || !Json.str(user, "id").equals(Json.str(address, "member_id"))) {
            throw new ApiError("请选择收货地址");
        }
        double amount = Json.decimal(a, "price") * periods(a);
        JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
        String id = store.nextId("orders");
        String no = "CY" + store.today().replace("-", "") + id;
        store.insert("orders", Json.obj("id", id, "order_no", no, "member_id", Json.str(user, "id"), "kind", "period",
                "activity_id", Json.str(a, "id"), "status", 1, "goods_amount", Json.money(amount), "freight", "0.00",
                "pay_amount", Json.money(amount), "created_at", store.now(), "pay_deadline", store.now() + 1800,
                "pay_time", 0, "send_day", r.param("send_day"), "addr_id", Json.str(address, "id"),
                "items", List.of(Json.obj("id", "1", "goods_id", Json.str(a, "goods_id"), "sku_id", r.param("cycle_goods_sku_id"),
                        "name", Json.str(a, "name"), "image_url", Json.str(g, "image_url"), "price", Json.str(a, "price"),
                        "quantity", periods(a)))));
        return Json.obj("order_id", no, "staleTime", String.valueOf(store.now() + 1800));
    }

    // ---- marketing activities ----

    static JsonObject activity(Store store, String id) {
        JsonObject a = store.byId("activities", id);
        if (a == null) {
            throw new ApiError("活动不存在");
        }
        return a;
    }

    /**
     * ActivityInfo: type 6 a combination, else the activity type of the goods detail (4 seckill,
     * 7 presale, ...); status 1 open, 2 closed by the operator; times in epoch seconds;
     * subscribe_message 1 when the member asked for the start reminder; the activity's text and
     * result pages, each shown (status 1) when it has one.
     */
    static JsonObject activityInfo(Store store, JsonObject a, JsonObject user) {
        JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
        boolean reminded = user != null && store.where("reminders", "member_id", Json.str(user, "id")).stream()
                .anyMatch(x -> Json.str(a, "id").equals(Json.str(x, "activity_id")));
        // A presale shows a row of images, the others one.
        Object image = "presale".equals(Json.str(a, "kind")) ? List.of(Json.str(a, "image_url")) : Json.str(a, "image_url");
        return Json.obj("subscribe_message", reminded ? 1 : 0,
                "type", "combination".equals(Json.str(a, "kind")) ? 6 : CardRoutes.activityType(Json.str(a, "kind")), "id", Json.str(a, "id"), "name", Json.str(a, "name"),
                "share_title", Json.str(a, "name"), "share_content", Json.str(a, "name"),
                "share_image", Json.str(a, "image_url"), "share_poster", Json.str(a, "image_url"),
                "image", image, "thumb_image", Json.str(a, "image_url"),
                "background_image", Json.str(a, "bg_image"), "background", Json.str(a, "background"),
                "rule", Json.str(a, "rule", ""), "goods_id", Json.str(a, "goods_id"),
                "text", Json.str(a, "text", ""), "text_status", Json.str(a, "text", "").isEmpty() ? 0 : 1,
                "result", Json.str(a, "result", ""), "result_status", Json.str(a, "result", "").isEmpty() ? 0 : 1,
                "goods_type", g == null ? 0 : cardType(g), "compose_price", cents(Json.str(a, "price")),
                "start_date", Json.num(a, "start_time", 0), "end_date", Json.num(a, "end_time", 0),
                "status", Json.num(a, "status", 1) == 1 ? 1 : 2,
                // Combination: type 6 "choose N", is_exit 1 running, 2 coming, 3 over.
                "optional", (int) Json.num(a, "optional", Json.objects(a.get("goods")).size()),
                "is_exit", status(store, a) == 1 ? 1 : status(store, a) == 2 ? 2 : 3);
    }

    /** GoodsSkuDetail list of an activity: prices in cents, use_stock = pieces left. */
    static List<JsonObject> activityGoods(Store store, JsonObject a) {
        List<JsonObject> items = a.has("goods") ? Json.objects(a.get("goods"))
                : List.of(Json.obj("goods_id", Json.str(a, "goods_id"), "sku_id", Json.str(a, "sku_id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject g = store.byId("goods", Json.str(item, "goods_id"));
            if (g == null) {
                continue;
            }
            int stock = (int) Json.num(a, "stock", Json.num(g, "stock", 0));
            int sold = (int) Json.num(a, "sold", 0);
            JsonObject sku = Json.objects(g.get("skus")).stream().filter(x -> Json.str(item, "sku_id", "").equals(Json.str(x, "id")))
                    .findFirst().orElse(new JsonObject());
            out.add(Json.obj("id", Json.str(g, "id"), "sku_id", Json.str(item, "sku_id"), "name", Json.str(g, "name"),
                    "sku_name", Json.str(sku, "name"), "cover_img", Json.str(g, "image_url"), "type", Json.integer(g, "type"),
                    "humbnail_img", Json.str(g, "image_url"), "share_img", Json.str(g, "image_url"),
                    "comment", Json.str(a, "name"), "stock", stock, "use_stock", Math.max(0, stock - sold),
                    "discount_price", cents(Json.str(a, "price", Json.str(g, "price"))),
                    "original_price", cents(Json.str(g, "price")), "limits", Json.integer(a, "limits")));
        }
        return out;
    }

    // ---- about and like ----

    static boolean likedToday(Store store, JsonObject user) {
        String today = store.today();
        return store.where("nmm_likes", "member_id", Json.str(user, "id")).stream()
                .anyMatch(l -> today.equals(Json.str(l, "date")));
    }

    /** One like a day per member. */
    static Object like(Store store, JsonObject user) {
        if (likedToday(store, user)) {
            throw new ApiError("今天已经比过心啦，明天再来吧~");
        }
        store.insert("nmm_likes", Json.obj("member_id", Json.str(user, "id"), "date", store.today()));
        return true;
    }

    /** CouponHomeInfo: the texts kept under home_texts.details[type], and the like count. */
    static JsonObject detail(Store store, String type) {
        JsonObject texts = store.object("home_texts");
        JsonObject details = texts.has("details") ? texts.getAsJsonObject("details") : new JsonObject();
        JsonObject d = details.has(type) ? details.getAsJsonObject(type).deepCopy() : new JsonObject();
        d.addProperty("like_num", store.table("nmm_likes").size());
        return d;
    }

    /** VersionInfo of the newest Android version. */
    static JsonObject appInfo(Store store) {
        JsonObject v = store.table("versions").stream()
                .filter(x -> "ANDROID".equals(Json.str(x, "platform")))
                .max((a, b) -> Long.compare(Json.num(a, "ver_code", 0), Json.num(b, "ver_code", 0)))
                .orElse(null);
        if (v == null) {
            return null;
        }
        return Json.obj("new_version", Json.str(v, "ver_name"), "platform", 0, "url", Json.str(v, "link"),
                "is_upload", Json.bool(v, "compulsory") ? "1" : "0", "detail", Json.str(v, "desc"),
                "min_version", Json.str(v, "min_version", ""));
    }

    // ---- home activity lists ----

    /** Goods type 1 is an electronic card (1); anything else is a physical item (3). */
    static int cardType(JsonObject goods) {
        return Json.integer(goods, "type") == 1 ? 1 : 3;
    }

    /** 1 running, 2 not yet started, 3 over. */
    static int status(Store store, JsonObject a) {
        long now = store.now();
        if (Json.num(a, "start_time", 0) > now) {
            return 2;
        }
        return Json.num(a, "end_time", Long.MAX_VALUE) > now ? 1 : 3;
    }

    static List<JsonObject> kind(Store store, String kind) {
        return store.table("activities").stream()
                .filter(a -> kind.equals(Json.str(a, "kind")) && store.notEnded(a))
                .sorted(StartRoutes.BY_PRIORITY).collect(Collectors.toList());
    }

    /** ActivityLists: physical goods and the running or coming presales, group buys and seckills. */
    static JsonObject homeActivities(Store store) {
        List<JsonObject> physical = store.table("goods").stream()
                .filter(g -> Json.integer(g, "type") == 2 && Json.num(g, "status", 1) == 1)
                .map(g -> Json.obj("goods_id", Json.str(g, "id"), "name", Json.str(g, "name"),
                        "image_url", Json.str(g, "image_url"), "type", 2))
                .collect(Collectors.toList());
        List<JsonObject> presell = new ArrayList<>();
        for (JsonObject a : kind(store, "presale")) {
            JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
            presell.add(Json.obj("activity_id", Json.str(a, "id"), "goods_id", Json.str(a, "goods_id"),
                    "type", cardType(g), "name", Json.str(a, "name"), "goods_image", Json.str(g, "image_url"),
                    "recomment_image", Json.str(a, "image_url"), "original_price", cents(Json.str(g, "price")),
                    "discount_price", cents(Json.str(a, "price")), "status", status(store, a),
                    "start_date", Json.num(a, "start_time", 0), "end_date", Json.num(a, "end_time", 0)));
        }
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject a : kind(store, "group")) {
            JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
            group.add(Json.obj("activity_id", Json.str(a, "id"), "name", Json.str(a, "name"),
                    "original_price", cents(Json.str(g, "price")), "discount_price", cents(Json.str(a, "price")),
                    "people_number", Json.integer(a, "people_number"), "goods_type", cardType(g),
                    "image_url", Json.str(a, "image_url")));
        }
        List<JsonObject> spike = new ArrayList<>();
        for (JsonObject a : kind(store, "seckill")) {
            JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
            spike.add(Json.obj("activity_id", Json.str(a, "id"), "goods_id", Json.str(a, "goods_id"),
                    "name", Json.str(a, "name"), "goods_image", Json.str(g, "image_url"),
                    "recomment_image", Json.str(a, "image_url"), "price", cents(Json.str(g, "price")),
                    "spike_price", cents(Json.str(a, "price")), "status", status(store, a),
                    "start_date", Json.num(a, "start_time", 0), "end_date", Json.num(a, "end_time", 0),
                    "type", cardType(g)));
        }
        return Json.obj("physical", physical, "presell", presell, "group", group, "spike", spike);
    }

    static String cents(String yuan) {
        return String.valueOf(Math.round(Json.decimal(Json.obj("v", yuan), "v") * 100));
    }

    /** WishMemberDetail list: the members' wishes still open, newest first. */
    static List<JsonObject> fansWishes(Store store, JsonObject viewer) {
        String me = viewer == null ? null : Json.str(viewer, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : store.table("member_wishes")) {
            JsonObject wish = store.byId("wishes", Json.str(w, "wish_id"));
            JsonObject owner = store.byId("users", Json.str(w, "member_id"));
            if (wish == null || owner == null) {
                continue;
            }
            List<String> images = new ArrayList<>();
            images.add(Json.str(wish, "image_url"));
            int boosts = Json.objects(w.get("boosts")).size();
            out.add(Json.obj("id", Json.str(w, "id"), "wish_id", Json.str(wish, "id"), "name", Json.str(wish, "name"),
                    "wishimage", images, "wish_language", Json.str(w, "language", ""), "status", Json.integer(w, "status"),
                    "member_id", Json.str(owner, "id"), "nikename", Json.str(owner, "nikename"),
                    "avatar", Json.str(owner, "avatar"), "isself", Json.str(owner, "id").equals(me),
                    "isboost", me != null && Json.objects(w.get("boosts")).stream().anyMatch(b -> me.equals(Json.str(b, "member_id"))),
                    "people_number", Json.integer(wish, "boost_need"), "al_people_number", boosts,
                    "created_at", Json.num(w, "created_at", 0)));
        }
        out.sort((a, b) -> Long.compare(Json.num(b, "created_at", 0), Json.num(a, "created_at", 0)));
        return out;
    }

    // ---- sign-in ----

    /** SignRecord: this month's sign-in days and the reward for the next streak. */
    static JsonObject signCalendar(Store store, JsonObject user) {
        String month = store.today().substring(0, 7);
        List<JsonObject> days = store.where("signs", "member_id", Json.str(user, "id")).stream()
                .filter(x -> Json.str(x, "date", "").startsWith(month))
                .sorted((a, b) -> Json.str(a, "date").compareTo(Json.str(b, "date")))
                .map(x -> Json.obj("id", Json.str(x, "id"), "date", Json.str(x, "date"),
                        "member_id", Json.integer(user, "id"), "continue_day", Json.integer(x, "continue_day")))
                .collect(Collectors.toList());
        JsonObject cfg = signSettings(store);
        int times = Json.integer(cfg, "times");
        int streak = streak(store, user);
        int remain = times <= 0 ? 0 : times - streak % times;
        return Json.obj("sign_day", days, "sign_set", Json.obj("times", times, "remain_times", remain,
                "integral", Json.integer(cfg, "integral"), "active_value", Json.integer(cfg, "active_value")));
    }

    static JsonObject signSettings(Store store) {
        JsonObject cfg = store.settings("sign");
        return cfg.size() > 0 ? cfg : Json.obj("active_value", 2, "integral", 5, "times", 7,
                "streak_active_value", 10, "streak_integral", 20);
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    static int streak(Store store, JsonObject user) {
        List<String> dates = store.where("signs", "member_id", Json.str(user, "id")).stream()
                .map(x -> Json.str(x, "date")).collect(Collectors.toList());
        LocalDate day = LocalDate.parse(store.today());
        if (!dates.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (dates.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Signs today in: gives the daily points, plus the streak reward each full streak; once a day. */
    static JsonObject sign(Store store, JsonObject user) {
        String today = store.today();
        String id = Json.str(user, "id");
        if (store.where("signs", "member_id", id).stream().anyMatch(x -> today.equals(Json.str(x, "date")))) {
            throw new ApiError("今天已经签到过了");
        }
        JsonObject cfg = signSettings(store);
        int continueDay = streak(store, user) + 1;
        store.insert("signs", Json.obj("member_id", id, "date", today, "continue_day", continueDay));
        int active = Json.integer(cfg, "active_value");
        int integral = Json.integer(cfg, "integral");
        int times = Json.integer(cfg, "times");
        if (times > 0 && continueDay % times == 0) {
            active += Json.integer(cfg, "streak_active_value");
            integral += Json.integer(cfg, "streak_integral");
        }
        addPoints(store, user, active, integral);
        return Json.obj("active_value", active, "integral", integral);
    }

    // ---- level-up ----

    /** The levels by the active value they need, lowest first (settings.levels). */
    static List<JsonObject> levels(Store store) {
        return Json.objects(store.object("settings").get("levels"));
    }

    static JsonObject level(Store store, int grade) {
        return levels(store).stream().filter(l -> Json.integer(l, "grade") == grade).findFirst()
                .orElse(Json.obj("grade", grade));
    }

    static int grade(Store store, JsonObject user) {
        int grade = 0;
        for (JsonObject l : levels(store)) {
            if (Json.integer(user, "active_value") >= Json.integer(l, "active_value")) {
                grade = Math.max(grade, Json.integer(l, "grade"));
            }
        }
        return grade;
    }

    /** Adds points and active value; a new level reached is queued as an upgrade prompt. */
    static void addPoints(Store store, JsonObject user, int active, int integral) {
        int before = grade(store, user);
        user.addProperty("active_value", Json.integer(user, "active_value") + active);
        user.addProperty("integral", Json.integer(user, "integral") + integral);
        user.addProperty("total_integral", Json.integer(user, "total_integral") + integral);
        int after = grade(store, user);
        if (after > before) {
            // The new level's points come with it.
            for (JsonObject w : Json.objects(level(store, after).get("welfare"))) {
                if (Json.integer(w, "welfare_type") == 1) {
                    user.addProperty("integral", Json.integer(user, "integral") + Json.integer(w, "number"));
                    user.addProperty("total_integral", Json.integer(user, "total_integral") + Json.integer(w, "number"));
                }
            }
            store.insert("upgrades", Json.obj("member_id", Json.str(user, "id"), "grade", after, "shown", false));
        }
    }

    /** LevelInfo list: the upgrade prompts not shown yet, with the level's welfare; answering marks them shown. */
    static List<JsonObject> upgradePrompts(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("upgrades", "member_id", Json.str(user, "id"))) {
            if (Json.bool(u, "shown")) {
                continue;
            }
            u.addProperty("shown", true);
            int g = Json.integer(u, "grade");
            out.add(Json.obj("grade", g, "member_welfare_log", Json.objects(level(store, g).get("welfare"))));
        }
        return out;
    }
}
