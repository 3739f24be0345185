// Backend stand-in: version A's endpoints of the me tab's services on the app's server (which can't
// be had): points (the points mall, exchanges, the points ledger and accelerator cards), changing
// addresses and the region tree, messages, the member's profile, invitations, the member level and its active
// value, collected goods, the staff purchase area, period subscriptions, and the partner ("zc")
// channel's quota on the gateway (its goods, orders, SMS code and /order/pay are LibGoodsRoutes',
// which serve A's and B's clients alike and use the partner helpers here).
//
// Tables (seeded in stubs/data/backend.json or filled here):
//   integral_goods:      id, name, cover_img, carousel_img, goods_category_id, type (1 sent by post,
//                        2 coupon), integral, stock, limits, status (1 on sale, 2 off), recommend,
//                        tip, remark, rule
//   integral_categories: id, name
//   integral_orders:     id, member_id, integral_goods_id, amount, integral, name, cover_img, type,
//                        member_addr_id, logistics_id, created_at
//   integral_logs:       member_id, date, status (1 gain, 2 spend), source, real_number
//   active_logs:         member_id, date, status, source, real_number (the active value ledger)
//   accelerator_cards:   id, member_id, card_name, multiple (150 = 1.5x), status (1 unused,
//                        2 accelerating, 3 used), hours, end_date, use_time
//   regions:             the province > city > district tree (id, area_code, area_name, children)
//   messages:            id, member_id, title, content, read, created_at (+ type, category_name)
//   collects:            id, member_id, goods_id, goods_sku_id, activity_id, type_at, created_at
//                        (collecting and the address list are CardRoutes')
//   invite_claims:       member_id, date
//   zc_goods:            g_id, g_name, g_img, g_spec, g_sale_price
//   zc_orders:           id, o_id, uid, act_id, org_id, status (1 wait pay, 2 wait delivery,
//                        3 sent, 4 finished), c_cost, goods, r_name, r_phone, r_address,
//                        c_time, p_time, express
// Settings: settings.invite {people, integral, active_value}, settings.perfect_reward {integral,
// active_value}, settings.levels [{grade, active_value, welfare:[{welfare_type, name, number}]}];
// objects "purchase" (the staff area's look) and "zc_partner" (the partner and its quota).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MyRoutes implements Routes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    private static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject o) -> -Json.num(o, "created_at", 0));

    @Override
    public void register(BackendServer s) {
        // points
        s.a("/integral/goods/recommend/list", r -> pointGoods(r.store()).stream()
                .filter(g -> Json.bool(g, "recommend"))
                .map(g -> Json.pick(g, "id", "name", "cover_img", "integral")).collect(Collectors.toList()));
        s.a("/integral/goods/category", r -> r.store().table("integral_categories").stream()
                .map(c -> Json.pick(c, "id", "name")).collect(Collectors.toList()));
        s.a("/integral/goods/list", MyRoutes::pointGoodsPage);
        s.a("/integral/goods/detail/{id}", r -> pointGoodsDetail(pointGood(r.store(), r.pathParam("id"))));
        s.a("/integral/goods/get", MyRoutes::exchange);
        s.a("/integral/goods/get/list", r -> Json.page(r.store().where("integral_orders", "member_id", Json.str(r.user(), "id"))
                .stream().sorted(NEWEST).map(MyRoutes::exchangeRow).collect(Collectors.toList()),
                r.intParam("page", 1), r.intParam("page_size", 10)));
        s.a("/integral/record", r -> ledger(r.store(), "integral_logs", r.user()));
        s.a("/accelerator/list", r -> acceleratorCards(r.store(), r.user()));
        s.a("/use/accelerator", MyRoutes::useAccelerator);
        // addresses
        s.a("/member/address/add", r -> saveAddress(r, null));
        s.a("/member/address/edit", r -> saveAddress(r, ownAddress(r, r.require("id"))));
        s.a("/member/address/delete", MyRoutes::deleteAddress);
        s.a("/member/address/default", r -> makeDefault(r.store(), ownAddress(r, r.require("id"))));
        s.a("/member/address/info", r -> Json.pick(ownAddress(r, r.require("id")), "province_code", "city_code", "area_code"));
        s.a("/common/area", r -> r.store().table("regions"));
        // messages
        s.a("/message/list", MyRoutes::messages);
        s.a("/message/detail", MyRoutes::messageDetail);
        s.a("/message/del", MyRoutes::deleteMessage);
        // profile
        s.a("/member/update", MyRoutes::updateProfile);
        // the avatar upload (the image in the form field "file"): answers the new avatar's URL
        s.a("/member/updateMemAva", r -> Json.str(LibGoodsRoutes.newAvatar(r.user()), "avatar"));
        // invitations
        s.a("/invite/info", r -> inviteInfo(r.store(), r.user()));
        s.a("/invite/marquee", r -> inviteMarquee(r.store()));
        s.a("/invite/share", r -> Json.obj("wechat", Json.obj("image", Json.str(r.store().settings("invite"), "image"))));
        s.a("/invite/receive", MyRoutes::receiveInviteReward);
        s.a("/invite/log", r -> HomeRoutes.paged(r, invitees(r.store(), r.user())));
        // level
        s.a("/member/level", r -> level(r.store(), r.user()));
        s.a("/active/record", r -> ledger(r.store(), "active_logs", r.user()));
        // collected goods
        s.a("/collect/list", r -> HomeRoutes.paged(r, r.store().where("collects", "member_id", Json.str(r.user(), "id"))
                .stream().sorted(NEWEST).map(c -> collectRow(r.store(), c)).collect(Collectors.toList())));
        // staff purchase
        s.a("/purchase/info", r -> purchaseInfo(r.store()));
        s.a("/purchase/activity/list", r -> HomeRoutes.paged(r, goodsOfType(r.store(), 1).stream()
                .map(g -> Json.obj("id", Json.str(g, "id"), "name", Json.str(g, "name"), "thumb_image", Json.str(g, "image_url")))
                .collect(Collectors.toList())));
        s.a("/purchase/goods/list", r -> HomeRoutes.paged(r, goodsOfType(r.store(), 2).stream()
                .map(MyRoutes::purchaseGoods).collect(Collectors.toList())));
        // period subscriptions
        s.a("/cycle/sub/list", MyRoutes::subscriptions);
        s.a("/cycle/sub/info", r -> subscriptionDetail(r.store(), ownSubscription(r, r.require("cycle_order_id"))));
        s.a("/cycle/extension", MyRoutes::postpone);
        s.a("/cycle/deliver/list", r -> deliveries(r.store(), ownSubscription(r, r.require("cycle_order_id"))));
        // partner channel
        s.jlib("/activity/app-act-info", r -> partner(r.store(), r.user()));
    }

    static String time(long epochSeconds) {
        return TIME.format(Instant.ofEpochSecond(epochSeconds));
    }

    static String day(long epochSeconds) {
        return DAY.format(Instant.ofEpochSecond(epochSeconds));
    }

    /** "49.90" yuan as "4990" cents. */
    static String cents(String yuan) {
        return String.valueOf(Math.round(Double.parseDouble(yuan == null || yuan.isEmpty() ? "0" : yuan) * 100));
    }

    /** A points or active value entry of the member's ledger. */
    static void log(Store store, String table, JsonObject user, int status, int source, int amount) {
        store.insert(table, Json.obj("member_id", Json.str(user, "id"), "date", time(store.now()),
                "status", status, "source", source, "real_number", amount, "created_at", store.now()));
    }

    /** Adds points (and their ledger entry) and active value to the member. */
    static void reward(Store store, JsonObject user, int source, int integral, int activeValue) {
        if (integral > 0) {
            user.addProperty("integral", Json.integer(user, "integral") + integral);
            user.addProperty("total_integral", Json.integer(user, "total_integral") + integral);
            log(store, "integral_logs", user, 1, source, integral);
        }
        if (activeValue > 0) {
            user.addProperty("active_value", Json.integer(user, "active_value") + activeValue);
            log(store, "active_logs", user, 1, source, activeValue);
        }
    }

    static List<JsonObject> ledger(Store store, String table, JsonObject user) {
        return store.where(table, "member_id", Json.str(user, "id")).stream().sorted(NEWEST)
                .map(l -> Json.pick(l, "date", "status", "source", "real_number")).collect(Collectors.toList());
    }

    // ---- points ----

    static List<JsonObject> pointGoods(Store store) {
        return store.table("integral_goods").stream().filter(g -> Json.num(g, "status", 1) == 1).collect(Collectors.toList());
    }

    static JsonObject pointGood(Store store, String id) {
        JsonObject g = store.byId("integral_goods", id);
        if (g == null) {
            throw new ApiError("兑换品不存在");
        }
        return g;
    }

    /** ExchangeGoods, one page; category "0" is all, is_stock 1 keeps goods in stock, is_integral sorts by points. */
    static JsonElement pointGoodsPage(Req r) {
        String category = r.param("goods_category_id", "0");
        boolean inStock = "1".equals(r.param("is_stock"));
        Comparator<JsonObject> byPoints = Comparator.comparingLong(g -> Json.num(g, "integral", 0));
        List<JsonObject> all = pointGoods(r.store()).stream()
                .filter(g -> "0".equals(category) || "null".equals(category) || category.equals(Json.str(g, "goods_category_id")))
                .filter(g -> !inStock || Json.integer(g, "stock") > 0)
                .sorted("asc".equals(r.param("is_integral")) ? byPoints : byPoints.reversed())
                .map(g -> Json.pick(g, "id", "goods_category_id", "name", "cover_img", "integral", "stock"))
                .collect(Collectors.toList());
        return HomeRoutes.paged(r, all);
    }

    /** PromotionInfo. */
    static JsonObject pointGoodsDetail(JsonObject g) {
        return Json.pick(g, "id", "type", "name", "cover_img", "carousel_img", "tip", "remark", "goods_category_id", "rule",
                "stock", "integral", "limits", "status");
    }

    /**
     * Exchanges points for goods: the SMS code sent for "integral", an own address for goods sent by
     * post, the stock, the per-member limit and the member's points must all allow it.
     */
    static Object exchange(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject g = pointGood(store, r.require("integral_goods_id"));
        int amount = r.intParam("amount", 0);
        if (!store.checkCode(r.require("codephone"), "integral", r.require("code"))) {
            throw new ApiError("验证码错误或已失效");
        }
        if (Json.num(g, "status", 1) != 1) {
            throw new ApiError("该兑换品已下架");
        }
        String addressId = r.param("member_addr_id");
        if (Json.integer(g, "type") == 1) {
            JsonObject address = store.byId("addresses", addressId);
            if (address == null || !Json.str(user, "id").equals(Json.str(address, "member_id"))) {
                throw new ApiError("请选择收货地址");
            }
        }
        if (amount <= 0) {
            throw new ApiError("请选择兑换数量");
        }
        if (amount > Json.integer(g, "stock")) {
            throw new ApiError("该兑换品库存不足");
        }
        int limits = Json.integer(g, "limits");
        int had = store.where("integral_orders", "member_id", Json.str(user, "id")).stream()
                .filter(o -> Json.str(g, "id").equals(Json.str(o, "integral_goods_id"))).mapToInt(o -> Json.integer(o, "amount")).sum();
        if (limits > 0 && had + amount > limits) {
            throw new ApiError(String.format("每人限兑%s件", limits));
        }
        int points = amount * Json.integer(g, "integral");
        if (points > Json.integer(user, "integral")) {
            throw new ApiError("积分不足");
        }
        user.addProperty("integral", Json.integer(user, "integral") - points);
        g.addProperty("stock", Json.integer(g, "stock") - amount);
        log(store, "integral_logs", user, 2, 10, points);
        store.insert("integral_orders", Json.obj("member_id", Json.str(user, "id"), "integral_goods_id", Json.str(g, "id"),
                "amount", amount, "integral", points, "name", Json.str(g, "name"), "cover_img", Json.str(g, "cover_img"),
                "type", Json.integer(g, "type"), "member_addr_id", addressId, "logistics_id", null, "created_at", store.now()));
        return true;
    }

    /** IntegralOrder. */
    static JsonObject exchangeRow(JsonObject o) {
        JsonObject row = Json.pick(o, "amount", "cover_img", "integral", "integral_goods_id", "logistics_id", "name", "type");
        row.addProperty("created_at", time(Json.num(o, "created_at", 0)));
        return row;
    }

    /** MemberCard: remain_time counts down the accelerating card's hours; an ended one is used up. */
    static List<JsonObject> acceleratorCards(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("accelerator_cards", "member_id", Json.str(user, "id"))) {
            long remain = 0;
            if (Json.integer(c, "status") == 2) {
                remain = Json.num(c, "use_time", 0) + Json.num(c, "hours", 24) * 3600 - store.now();
                if (remain <= 0) {
                    c.addProperty("status", 3);
                    remain = 0;
                }
            }
            JsonObject row = Json.pick(c, "id", "card_name", "multiple", "status", "end_date");
            row.addProperty("remain_time", remain);
            out.add(row);
        }
        return out;
    }

    /** Starts an unused card; one card accelerates at a time. */
    static Object useAccelerator(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        acceleratorCards(store, user);
        JsonObject card = store.byId("accelerator_cards", r.require("id"));
        if (card == null || !Json.str(user, "id").equals(Json.str(card, "member_id"))) {
            throw new ApiError("加速卡不存在");
        }
        if (Json.integer(card, "status") != 1) {
            throw new ApiError("该加速卡已使用");
        }
        boolean running = store.where("accelerator_cards", "member_id", Json.str(user, "id")).stream()
                .anyMatch(c -> Json.integer(c, "status") == 2);
        if (running) {
            throw new ApiError("已有加速卡在加速中");
        }
        card.addProperty("status", 2);
        card.addProperty("use_time", store.now());
        return true;
    }

    // ---- addresses ----

    static List<JsonObject> addresses(Store store, JsonObject user) {
        return store.where("addresses", "member_id", Json.str(user, "id")).stream()
                .sorted(Comparator.comparingLong(a -> -Json.num(a, "is_default", 0))).collect(Collectors.toList());
    }

    static JsonObject ownAddress(Req r, String id) {
        JsonObject a = r.store().byId("addresses", id);
        if (a == null || !Json.str(r.user(), "id").equals(Json.str(a, "member_id"))) {
            throw new ApiError("地址不存在");
        }
        return a;
    }

    static boolean makeDefault(Store store, JsonObject address) {
        for (JsonObject a : store.where("addresses", "member_id", Json.str(address, "member_id"))) {
            a.addProperty("is_default", a == address ? 1 : 0);
        }
        return true;
    }

    /** Adds (address null) or changes an address; the first one and one asked for become the default. */
    static Object saveAddress(Req r, JsonObject address) {
        Store store = r.store();
        JsonObject user = r.user();
        String name = r.require("name");
        String phone = r.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        JsonObject a = address != null ? address : store.insert("addresses", Json.obj("member_id", Json.str(user, "id")));
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        for (String k : new String[]{"province", "province_code", "city", "city_code", "area", "area_code"}) {
            a.addProperty(k, r.param(k, ""));
        }
        a.addProperty("detail", r.require("detail"));
        boolean first = addresses(store, user).size() == 1;
        if (first || "1".equals(r.param("is_default"))) {
            makeDefault(store, a);
        } else {
            a.addProperty("is_default", 0);
        }
        return true;
    }

    /** Deletes an address; when it was the default, the next one takes over. */
    static Object deleteAddress(Req r) {
        Store store = r.store();
        JsonObject a = ownAddress(r, r.require("id"));
        store.table("addresses").remove(a);
        List<JsonObject> left = addresses(store, r.user());
        if (Json.integer(a, "is_default") == 1 && !left.isEmpty()) {
            makeDefault(store, left.get(0));
        }
        return true;
    }

    // ---- messages ----

    static List<JsonObject> ownMessages(Req r) {
        return r.store().where("messages", "member_id", Json.str(r.user(), "id")).stream().sorted(NEWEST).collect(Collectors.toList());
    }

    /** MessageCount: one page of MessageInfo with the unread count. */
    static JsonObject messages(Req r) {
        List<JsonObject> all = ownMessages(r).stream().map(m -> Json.obj("id", Json.str(m, "id"), "detail_id", Json.str(m, "id"),
                "type", Json.num(m, "type", 1), "category_id", Json.str(m, "category_id"), "category_name", Json.str(m, "category_name"),
                "title", Json.str(m, "title"), "abstract", Json.str(m, "content"), "is_read", Json.bool(m, "read") ? 1 : 0,
                "created_at", Json.num(m, "created_at", 0))).collect(Collectors.toList());
        JsonObject page = HomeRoutes.paged(r, all);
        page.addProperty("message_num", all.stream().filter(m -> Json.integer(m, "is_read") == 0).count());
        return page;
    }

    static JsonObject ownMessage(Req r) {
        String id = r.require("id");
        return ownMessages(r).stream().filter(m -> id.equals(Json.str(m, "id"))).findFirst()
                .orElseThrow(() -> new ApiError("消息不存在"));
    }

    /** MessageDetailResponse; reading a message marks it read. */
    static JsonObject messageDetail(Req r) {
        JsonObject m = ownMessage(r);
        m.addProperty("read", true);
        return Json.obj("type", Json.num(m, "type", 1), "category_name", Json.str(m, "category_name"), "title", Json.str(m, "title"),
                "created_at", time(Json.num(m, "created_at", 0)), "detail", Json.str(m, "detail", "<p>" + Json.str(m, "content", "") + "</p>"));
    }

    static Object deleteMessage(Req r) {
        r.store().table("messages").remove(ownMessage(r));
        return true;
    }

    // ---- profile ----

    /**
     * Changes the nickname, sex, birthday or avatar; setting an empty one the first time earns the
     * reward in settings.perfect_reward.
     */
    static Object updateProfile(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject reward = store.settings("perfect_reward");
        boolean changed = false;
        for (String key : new String[]{"nikename", "sex", "birthday", "avatar"}) {
            String value = r.param(key);
            if (value == null) {
                continue;
            }
            if ("nikename".equals(key) && (value.trim().isEmpty() || value.length() > 12)) {
                throw new ApiError("昵称需为1至12个字");
            }
            if ("sex".equals(key) && !("1".equals(value) || "2".equals(value))) {
                throw new ApiError("性别不正确");
            }
            String before = Json.str(user, key, "");
            boolean firstTime = before.isEmpty() || "sex".equals(key) && "0".equals(before);
            if ("sex".equals(key)) {
                user.addProperty(key, Integer.parseInt(value));
            } else {
                user.addProperty(key, value);
            }
            if (firstTime) {
                reward(store, user, 5, (int) Json.num(reward, "integral", 10), (int) Json.num(reward, "active_value", 5));
            }
            changed = true;
        }
        if (!changed) {
            throw new ApiError("没有要修改的内容");
        }
        return true;
    }

    // ---- invitations ----

    static List<JsonObject> invitedUsers(Store store, JsonObject user) {
        return store.where("users", "invited_by", Json.str(user, "id"));
    }

    /** InviteInfo: today's new members, whether today's reward is taken, and what it takes. */
    static JsonObject inviteInfo(Store store, JsonObject user) {
        String today = store.today();
        long people = invitedUsers(store, user).stream().filter(u -> today.equals(day(Json.num(u, "created_at", 0)))).count();
        boolean received = store.where("invite_claims", "member_id", Json.str(user, "id")).stream()
                .anyMatch(c -> today.equals(Json.str(c, "date")));
        JsonObject cfg = store.settings("invite");
        return Json.obj("people", people, "is_receive", received ? 1 : 0, "invite_config", Json.obj(
                "people", Json.num(cfg, "people", 1), "integral", Json.num(cfg, "integral", 20), "active_value", Json.num(cfg, "active_value", 10)));
    }

    /** Today's invite reward, once a day when enough new members came. */
    static JsonObject receiveInviteReward(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject info = inviteInfo(store, user);
        JsonObject cfg = info.getAsJsonObject("invite_config");
        if (Json.integer(info, "is_receive") == 1) {
            throw new ApiError("今日奖励已领取");
        }
        if (Json.integer(info, "people") < Json.integer(cfg, "people")) {
            throw new ApiError("今日邀请人数还未达标");
        }
        store.insert("invite_claims", Json.obj("member_id", Json.str(user, "id"), "date", store.today()));
        reward(store, user, 16, Json.integer(cfg, "integral"), Json.integer(cfg, "active_value"));
        return Json.obj("integral", Json.integer(cfg, "integral"), "active_value", Json.integer(cfg, "active_value"));
    }

    /** MemberStats of the members who invited someone, most invitations first. */
    static List<JsonObject> inviteMarquee(Store store) {
        JsonObject cfg = store.settings("invite");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            int people = invitedUsers(store, u).size();
            if (people > 0) {
                out.add(Json.obj("nikename", Json.str(u, "nikename", ""), "people", people,
                        "integral", people * Json.num(cfg, "integral", 20), "active_value", people * Json.num(cfg, "active_value", 10)));
            }
        }
        out.sort(Comparator.comparingLong(o -> -Json.num(o, "people", 0)));
        return out;
    }

    /** InviteLog: the members the user invited, newest first. */
    static List<JsonObject> invitees(Store store, JsonObject user) {
        JsonObject cfg = store.settings("invite");
        return invitedUsers(store, user).stream().sorted(NEWEST)
                .map(u -> Json.obj("nikename", Json.str(u, "nikename", ""), "avatar", Json.str(u, "avatar"),
                        "created_at", day(Json.num(u, "created_at", 0)), "integral", Json.num(cfg, "integral", 20)))
                .collect(Collectors.toList());
    }

    // ---- level ----

    /** LevelInfo: the highest level whose active value the member reached, with its welfare. */
    static JsonObject level(Store store, JsonObject user) {
        JsonElement levels = store.object("settings").get("levels");
        JsonObject best = Json.obj("grade", 0, "member_welfare_log", new JsonArray());
        for (JsonObject l : Json.objects(levels)) {
            if (Json.integer(user, "active_value") >= Json.integer(l, "active_value") && Json.integer(l, "grade") >= Json.integer(best, "grade")) {
                best = Json.obj("grade", Json.integer(l, "grade"), "member_welfare_log", l.get("welfare"));
            }
        }
        return best;
    }

    // ---- collected goods ----

    /** ActivityGoods of a collected goods, its price in cents. */
    static JsonObject collectRow(Store store, JsonObject c) {
        JsonObject g = store.byId("goods", Json.str(c, "goods_id"));
        JsonObject sku = null;
        if (g != null) {
            for (JsonObject s : Json.objects(g.get("skus"))) {
                if (Json.str(s, "id").equals(Json.str(c, "goods_sku_id"))) {
                    sku = s;
                }
            }
        }
        return Json.obj("id", Json.str(c, "id"), "activity_id", Json.str(c, "activity_id"), "goods_id", Json.str(c, "goods_id"),
                "goods_sku_id", Json.str(c, "goods_sku_id"), "goods_name", g == null ? "" : Json.str(g, "name"),
                "goods_cover_img", g == null ? null : Json.str(g, "image_url"), "sku_name", sku == null ? "" : Json.str(sku, "name"),
                "goods_type", g == null ? 0 : Json.integer(g, "type"), "type_at", Json.integer(c, "type_at"),
                "discount_price", cents(sku != null ? Json.str(sku, "price") : g == null ? "0" : Json.str(g, "price")));
    }

    // ---- staff purchase ----

    /** LotteryActivity2: the staff area's look, with the card sections shown when there are goods. */
    static JsonObject purchaseInfo(Store store) {
        JsonObject p = store.object("purchase").deepCopy();
        p.addProperty("card_status", goodsOfType(store, 1).isEmpty() ? 0 : 1);
        p.addProperty("entity_status", goodsOfType(store, 2).isEmpty() ? 0 : 1);
        p.addProperty("explain_status", Json.str(p, "explain", "").isEmpty() ? 0 : 1);
        p.addProperty("winners_status", Json.str(p, "winners", "").isEmpty() ? 0 : 1);
        return p;
    }

    static List<JsonObject> goodsOfType(Store store, int type) {
        return store.table("goods").stream().filter(g -> Json.integer(g, "type") == type && Json.num(g, "status", 1) == 1)
                .collect(Collectors.toList());
    }

    /** GoodsComment: a physical goods with its first sku's prices in cents. */
    static JsonObject purchaseGoods(JsonObject g) {
        List<JsonObject> skus = Json.objects(g.get("skus"));
        JsonObject sku = skus.isEmpty() ? new JsonObject() : skus.get(0);
        return Json.obj("id", Json.str(g, "id"), "name", Json.str(g, "name"), "humbnail_img", Json.str(g, "image_url"),
                "comment", Json.str(g, "name"), "goods_sku_one", Json.obj("id", Json.str(sku, "id"), "goods_id", Json.str(g, "id"),
                        "sku_name", Json.str(sku, "name"), "original_price", cents(Json.str(g, "original_price")),
                        "discount_price", cents(Json.str(sku, "price", Json.str(g, "price")))));
    }

    // ---- period subscriptions ----
    //
    // A subscription is a paid period order (orders.kind "period"): one delivery a month on its
    // send_day, as many as its items' quantity; "extensions" postponements each move the deliveries
    // still to come then back 7 days ("postponed" keeps the first delivery each one moved).

    static List<JsonObject> ownSubscriptions(Req r) {
        return r.store().where("orders", "member_id", Json.str(r.user(), "id")).stream()
                .filter(o -> "period".equals(Json.str(o, "kind")) && r.store().isPaid(o)).sorted(NEWEST).collect(Collectors.toList());
    }

    static JsonObject ownSubscription(Req r, String id) {
        return ownSubscriptions(r).stream().filter(o -> id.equals(Json.str(o, "id"))).findFirst()
                .orElseThrow(() -> new ApiError("订购不存在"));
    }

    static int periods(JsonObject order) {
        List<JsonObject> items = Json.objects(order.get("items"));
        return items.isEmpty() ? 1 : Math.max(1, Json.integer(items.get(0), "quantity"));
    }

    /** The dates of all deliveries: monthly from the month after payment, shifted by the postponements made before them. */
    static List<LocalDate> schedule(JsonObject order) {
        LocalDate paid = Instant.ofEpochSecond(Json.num(order, "pay_time", 0)).atZone(ZoneId.systemDefault()).toLocalDate();
        int sendDay = (int) Math.min(28, Math.max(1, Json.num(order, "send_day", paid.getDayOfMonth())));
        JsonArray postponed = order.has("postponed") ? order.getAsJsonArray("postponed") : new JsonArray();
        List<LocalDate> out = new ArrayList<>();
        for (int i = 1; i <= periods(order); i++) {
            int shift = 0;
            for (JsonElement from : postponed) {
                shift += from.getAsInt() < i ? 7 : 0;
            }
            out.add(paid.plusMonths(i).withDayOfMonth(sendDay).plusDays(shift));
        }
        return out;
    }

    static int delivered(Store store, JsonObject order) {
        LocalDate today = LocalDate.parse(store.today());
        return (int) schedule(order).stream().filter(d -> !d.isAfter(today)).count();
    }

    static final int MAX_EXTENSIONS = 3;

    /** CycleDeliver of a subscription. */
    static JsonObject subscriptionRow(Store store, JsonObject order) {
        JsonObject item = Json.objects(order.get("items")).get(0);
        List<LocalDate> dates = schedule(order);
        int done = delivered(store, order);
        int remain = dates.size() - done;
        String next = remain > 0 ? dates.get(done).toString() : "";
        boolean canPostpone = remain > 0 && Json.integer(order, "extensions") < MAX_EXTENSIONS;
        return Json.obj("cycle_order_id", Json.str(order, "id"), "cycle_deliver_id", Json.str(order, "id") + "-" + (done + 1),
                "goods_name", Json.str(item, "name"), "sku_name", periods(order) + "期", "type", "month",
                "goods_image", Json.str(item, "image_url"), "date", next, "deliver_remain", remain,
                "is_maturity", remain == 0 ? 1 : 0,
                "extension_date", canPostpone ? LocalDate.parse(next).plusDays(7).toString() : "");
    }

    /** One page of subscriptions: status 1 still running, 2 ended, anything else all. */
    static JsonObject subscriptions(Req r) {
        String status = r.param("status", "0");
        List<JsonObject> rows = ownSubscriptions(r).stream().map(o -> subscriptionRow(r.store(), o))
                .filter(x -> "1".equals(status) ? Json.integer(x, "is_maturity") == 0 : !"2".equals(status) || Json.integer(x, "is_maturity") == 1)
                .collect(Collectors.toList());
        return HomeRoutes.paged(r, rows);
    }

    /** CycleOrder: the subscription with its address, prices in cents and the points it earns. */
    static JsonObject subscriptionDetail(Store store, JsonObject order) {
        JsonObject row = subscriptionRow(store, order);
        JsonObject address = store.byId("addresses", Json.str(order, "addr_id"));
        JsonObject d = Json.obj("cycle_order_id", Json.str(order, "id"), "cycle_deliver_id", Json.str(row, "cycle_deliver_id"),
                "order_no", Json.str(order, "order_no"), "cycle_type", "month", "extension_date", Json.str(row, "extension_date"),
                "is_maturity", Json.integer(row, "is_maturity"), "goods_name", Json.str(row, "goods_name"),
                "goods_image", Json.str(row, "goods_image"), "sku_name", Json.str(row, "sku_name"), "deliver_amount", 1,
                "extension_times", MAX_EXTENSIONS - Json.integer(order, "extensions"), "deliver_remain", Json.integer(row, "deliver_remain"),
                "pay_channel", Json.num(order, "pay_channel", 1), "integral", (int) Double.parseDouble(Json.str(order, "pay_amount", "0")),
                "order_type", 1, "order_price", cents(Json.str(order, "goods_amount")), "real_price", cents(Json.str(order, "pay_amount")),
                "deliver_date", schedule(order).get(0).getDayOfMonth(), "send_date", Json.str(row, "date"),
                "created_at", Json.num(order, "created_at", 0), "created_date", time(Json.num(order, "created_at", 0)));
        if (address != null) {
            d.add("addr", Json.pick(address, "id", "name", "phone", "province", "city", "area", "detail"));
        }
        return d;
    }

    /** Moves the coming deliveries of a subscription back 7 days, at most three times. */
    static Object postpone(Req r) {
        String deliverId = r.require("cycle_deliver_id");
        JsonObject order = ownSubscription(r, deliverId.contains("-") ? deliverId.substring(0, deliverId.indexOf('-')) : deliverId);
        JsonObject row = subscriptionRow(r.store(), order);
        if (!deliverId.equals(Json.str(row, "cycle_deliver_id")) || Json.str(row, "extension_date").isEmpty()) {
            throw new ApiError("该次派送不能延期");
        }
        order.addProperty("extensions", Json.integer(order, "extensions") + 1);
        if (!order.has("postponed")) {
            order.add("postponed", new JsonArray());
        }
        order.getAsJsonArray("postponed").add(delivered(r.store(), order));
        return true;
    }

    /** CycleOrder2 of each delivery: 4 delivered, 2 the next one, 1 waiting; postponed ones say so (5). */
    static List<JsonObject> deliveries(Store store, JsonObject order) {
        List<LocalDate> dates = schedule(order);
        int done = delivered(store, order);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            int status = i < done ? 4 : i == done ? 2 : 1;
            out.add(Json.obj("id", Json.str(order, "id") + "-" + (i + 1), "cycle_order_id", Json.str(order, "id"), "times", i + 1,
                    "date", dates.get(i).toString(), "status", status, "is_extension", i >= done ? Json.integer(order, "extensions") : 0,
                    "deliver", i < done ? 1 : 0, "deliver_remain", dates.size() - Math.min(dates.size(), i + 1)));
        }
        if (Json.integer(order, "extensions") > 0 && done < dates.size()) {
            out.add(done, Json.obj("id", Json.str(order, "id") + "-p", "cycle_order_id", Json.str(order, "id"), "times", done + 1,
                    "date", dates.get(done).minusDays(7L * Json.integer(order, "extensions")).toString(), "status", 5));
        }
        return out;
    }

    // ---- partner channel ----

    /** The partner's quota and addresses (A's AddressList keys with B's ZcLimitInfo ones). */
    static JsonObject partner(Store store, JsonObject user) {
        JsonObject p = store.object("zc_partner").deepCopy();
        double used = store.where("zc_orders", "uid", Json.str(user, "id")).stream()
                .filter(o -> Json.integer(o, "status") != 1).mapToDouble(o -> Json.decimal(o, "c_cost")).sum();
        String left = Json.money(Json.decimal(p, "act_balance") - used);
        p.addProperty("org_balance", left);
        p.addProperty("imageUrl", Json.str(p, "banner_img"));
        p.addProperty("total", Json.str(p, "act_balance"));
        p.addProperty("current", left);
        p.addProperty("year", Json.str(p, "act_total_balance"));
        p.addProperty("userName", Json.str(p, "username"));
        p.addProperty("address", Json.str(p, "r_address"));
        return p;
    }

    /** OrderDetail2. */
    static JsonObject partnerOrderRow(JsonObject o) {
        JsonObject row = Json.pick(o, "id", "o_id", "org_id", "act_id", "c_cost", "r_name", "r_phone", "r_address", "status");
        row.add("o_goods_detail", o.get("goods").deepCopy());
        return row;
    }

    /** OrderSummary. */
    static JsonObject partnerOrderDetail(JsonObject o) {
        JsonObject d = Json.pick(o, "org_id", "act_id", "c_cost", "r_name", "r_address", "status", "c_time", "p_time", "o_id");
        d.addProperty("phone", Json.str(o, "r_phone"));
        d.addProperty("o_type", "认筹订单");
        d.addProperty("o_num", Json.objects(o.get("goods")).stream().mapToInt(g -> Json.integer(g, "count")).sum());
        d.add("o_goods_detail", o.get("goods").deepCopy());
        return d;
    }

    /** LogisticsInfo2, or null before the order is sent. */
    static JsonObject partnerLogistics(JsonObject o) {
        JsonObject express = o.has("express") && o.get("express").isJsonObject() ? o.getAsJsonObject("express") : null;
        if (express == null) {
            return null;
        }
        return Json.obj("r_address", Json.str(o, "r_address"), "e_type", Json.str(express, "company"), "e_id", Json.str(express, "code"),
                "tip", Json.str(express, "tip", ""), "e_info", express.get("steps"));
    }
}
