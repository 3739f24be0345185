// Backend stand-in: version A's start-path endpoints of the app's server (which can't be had):
// the member's profile, counts and device, popups, the splash ad, banners and areas by position,
// the home modules, the card activities, the task progress and the greeting.
package stub.backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class StartRoutes implements Routes {
    /** Highest priority first. */
    static final Comparator<JsonObject> BY_PRIORITY = Comparator.comparingLong((JsonObject o) -> -Json.num(o, "priority", 0));

    @Override
    public void register(BackendServer s) {
        s.a("/member/info", r -> profile(r.store(), r.user()));
        s.a("/member/statistics", r -> statistics(r.store(), r.user()));
        s.a("/member/device", StartRoutes::device);
        s.a("/app/popup/list", StartRoutes::popups);
        s.a("/app/splash", r -> splashAd(r.store()));
        s.a("/carousel", r -> byPosition(r.store(), "banners", r.intParam("position", 1)));
        s.a("/index/area", r -> byPosition(r.store(), "areas", r.intParam("position", 1)));
        s.a("/settings/home/module", r -> homeModules(r.store()));
        s.a("/home/activity/list", r -> cardActivities(r.store()));
        s.a("/task", r -> tasks(r.store(), r.user()));
        s.a("/greetings", r -> greeting(r.store(), r.userOrNull()));
    }

    /** UserProfile: the user with the first-setting reward of each profile item under "set". */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject p = Json.pick(user, "id", "avatar", "birthday", "invite_code", "nikename", "phone", "sex", "type", "isZcRole");
        JsonObject reward = store.settings("perfect_reward");
        p.add("set", Json.obj("active_value", Json.num(reward, "active_value", 5), "integral", Json.num(reward, "integral", 10)));
        return p;
    }

    /**
     * UserStats: counts over the user's orders, gift cards, coupons, invitees, messages, wishes and
     * prizes; the level by the active value; what the invitees earned (settings.invite each); the
     * invite badge while today's invite reward waits; the staff badge while staff cards are on sale.
     */
    static JsonObject statistics(Store store, JsonObject user) {
        String id = Json.str(user, "id");
        long now = store.now();
        int unpaid = 0, unpaidCards = 0, pending = 0;
        OrderRoutes.closeExpired(store);
        for (JsonObject o : store.where("orders", "member_id", id)) {
            int status = Json.integer(o, "status");
            // unpaid orders are counted per goods type: physical goods, electronic cards
            boolean physical = OrderRoutes.goodsType(store, o) == 2;
            unpaid += status == 1 && physical ? 1 : 0;
            unpaidCards += status == 1 && !physical ? 1 : 0;
            pending += status == 3 ? 1 : 0;
        }
        long cards = store.where("cards", "member_id", id).stream()
                .peek(c -> OrderRoutes.expire(store, c)).filter(c -> Json.integer(c, "status") == 1).count();
        long coupons = store.where("member_coupons", "member_id", id).stream()
                .filter(c -> Json.integer(c, "status") == 0 && Json.num(c, "expire_time", Long.MAX_VALUE) > now).count();
        int invited = store.where("users", "invited_by", id).size();
        long unread = store.where("messages", "member_id", id).stream().filter(m -> !Json.bool(m, "read")).count();
        long prizes = store.where("member_prizes", "member_id", id).stream().filter(p -> Json.integer(p, "status") == 1).count();
        boolean group = store.table("activities").stream().anyMatch(a -> "group".equals(Json.str(a, "kind")) && store.notEnded(a));
        JsonObject invite = store.settings("invite");
        JsonObject today = MyRoutes.inviteInfo(store, user);
        boolean rewardWaits = Json.integer(today, "is_receive") == 0
                && Json.integer(today, "people") >= Json.integer(today.getAsJsonObject("invite_config"), "people");
        return Json.obj(
                "active_value", Json.integer(user, "active_value"),
                "total_integral", Json.integer(user, "total_integral"),
                "use_integral", Json.integer(user, "integral"),
                "coupon", coupons,
                "order_no_pay", unpaid,
                "dorder_no_pay", unpaidCards,
                "card", cards,
                "order_pending", pending,
                "order_group", group ? 1 : 0,
                "invite_people", invited,
                "invite_grade", invited * Json.num(invite, "integral", 20),
                "invite_active_value", invited * Json.num(invite, "active_value", 10),
                "invite_integral", rewardWaits ? 1 : 0,
                "purchase_is_new", Json.integer(user, "type") == 2 && !MyRoutes.goodsOfType(store, 1).isEmpty() ? 1 : 0,
                "grade", HomeRoutes.grade(store, user),
                "message_count", unread,
                "wish", store.where("member_wishes", "member_id", id).size(),
                "prize", prizes);
    }

    /** Records the device ids, with the member when logged in. */
    static Object device(Req r) {
        String number = r.param("device_number", "");
        String imei = r.param("imei", "");
        if (number.isEmpty() && imei.isEmpty()) {
            throw new ApiError("缺少设备标识");
        }
        String key = number.isEmpty() ? imei : number;
        JsonObject device = r.store().table("devices").stream()
                .filter(d -> key.equals(Json.str(d, "key"))).findFirst()
                .orElseGet(() -> r.store().insert("devices", Json.obj("key", key)));
        JsonObject user = r.userOrNull();
        device.addProperty("device_number", number);
        device.addProperty("imei", imei);
        device.addProperty("member_id", user == null ? null : Json.str(user, "id"));
        device.addProperty("updated_at", r.store().now());
        return true;
    }

    /** PopupConfig: the running popups of the asked show_type; type and aging from the first. */
    static JsonObject popups(Req r) {
        Store store = r.store();
        String showType = r.param("show_type");
        List<JsonObject> list = store.table("popups").stream()
                .filter(store::active)
                .filter(p -> showType == null || showType.equals(Json.str(p, "show_type")))
                .sorted(BY_PRIORITY).map(JsonObject::deepCopy).collect(Collectors.toList());
        JsonObject first = list.isEmpty() ? new JsonObject() : list.get(0);
        return Json.obj("popup_type", Json.integer(first, "popup_type"), "aging", Json.integer(first, "aging"), "list", list);
    }

    /** The running splash ad of highest priority (A's BannerLink fields), or null. */
    static JsonObject splashAd(Store store) {
        return store.table("splash").stream().filter(store::active).min(BY_PRIORITY)
                .map(a -> Json.pick(a, "id", "name", "link", "image_url", "related_type", "status", "time", "android_url",
                        "ios_url", "type", "child_id", "real_id"))
                .orElse(null);
    }

    /** Running banners or areas of one position, highest priority first. */
    static List<JsonObject> byPosition(Store store, String table, int position) {
        return store.table(table).stream()
                .filter(b -> Json.integer(b, "position") == position && store.active(b))
                .sorted(BY_PRIORITY).map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** HomeData: each module shown (1) when switched on in settings.home_module and it has content. */
    static JsonObject homeModules(Store store) {
        JsonObject on = store.settings("home_module");
        boolean physicalActivity = store.table("activities").stream().anyMatch(a -> store.notEnded(a)
                && Json.integer(store.byId("goods", Json.str(a, "goods_id")), "type") == 2);
        boolean anyWish = store.table("wishes").stream().anyMatch(store::notEnded);
        return Json.obj(
                "activity", Json.obj(
                        "custom_made", flag(on, "custom_made", hasKind(store, "custom")),
                        "flush", flag(on, "flush", hasKind(store, "flash")),
                        "group", flag(on, "group", hasKind(store, "group")),
                        "pre_sale", flag(on, "pre_sale", hasKind(store, "presale")),
                        "physical", flag(on, "physical_activity", physicalActivity),
                        "spike", flag(on, "spike", hasKind(store, "seckill"))),
                "goods", Json.obj(
                        "physical", flag(on, "physical", hasGoods(store, 2)),
                        "electronic", flag(on, "electronic", hasGoods(store, 1)),
                        "kind", flag(on, "kind", !store.table("goods").isEmpty())),
                "index", Json.obj(
                        "coupon", flag(on, "coupon", store.table("coupons").stream().anyMatch(store::active)),
                        "invite", flag(on, "invite", true),
                        "period_buying", flag(on, "period_buying", hasKind(store, "period")),
                        "points_mall", flag(on, "points_mall", store.table("goods").stream().anyMatch(g -> Json.integer(g, "points") > 0)),
                        "wish", flag(on, "wish", anyWish)),
                "special_area", Json.obj(
                        "purchase", flag(on, "purchase", true),
                        "sale", flag(on, "sale", true),
                        "welfare", flag(on, "welfare", anyWish),
                        "star", flag(on, "star", store.table("shops").stream().anyMatch(sh -> Json.integer(sh, "star") == 1)),
                        "fans", flag(on, "fans", !byPosition(store, "banners", 3).isEmpty())));
    }

    private static int flag(JsonObject on, String key, boolean hasContent) {
        return hasContent && Json.num(on, key, 1) == 1 ? 1 : 0;
    }

    private static boolean hasKind(Store store, String kind) {
        return store.table("activities").stream().anyMatch(a -> kind.equals(Json.str(a, "kind")) && store.notEnded(a));
    }

    private static boolean hasGoods(Store store, int type) {
        return store.table("goods").stream().anyMatch(g -> Json.integer(g, "type") == type && Json.num(g, "status", 1) == 1);
    }

    /** ActivityList: the custom-made card activities not yet over, with their card style. */
    static JsonObject cardActivities(Store store) {
        List<JsonObject> custom = store.table("activities").stream()
                .filter(a -> "custom".equals(Json.str(a, "kind")) && store.notEnded(a))
                .sorted(BY_PRIORITY)
                .map(a -> Json.obj("activity_id", Json.str(a, "id"), "name", Json.str(a, "name"),
                        "image_url", Json.str(a, "image_url"),
                        "activity", Json.obj("image", Json.str(a, "bg_image"), "background", Json.str(a, "background"))))
                .collect(Collectors.toList());
        return Json.obj("custom", custom);
    }

    /** TaskProgressSummary: today's sign-in, invitees, profile completeness and today's paid orders. */
    static JsonObject tasks(Store store, JsonObject user) {
        String id = Json.str(user, "id");
        JsonObject cfg = store.settings("task");
        String today = store.today();
        boolean signed = store.where("signs", "member_id", id).stream().anyMatch(s -> today.equals(Json.str(s, "date")));
        int inviteAll = (int) Json.num(cfg, "invite_all", 3);
        int invited = Math.min(inviteAll, store.where("users", "invited_by", id).size());
        int perfect = 0;
        for (String k : new String[]{"avatar", "nikename", "birthday"}) {
            perfect += Json.str(user, k, "").isEmpty() ? 0 : 1;
        }
        perfect += Json.integer(user, "sex") != 0 ? 1 : 0;
        int consumeAll = (int) Json.num(cfg, "consume_all", 1);
        long paidToday = store.where("orders", "member_id", id).stream().filter(o -> store.isPaid(o)
                && today.equals(Instant.ofEpochSecond(Json.num(o, "pay_time", 0)).atZone(ZoneId.systemDefault()).toLocalDate().toString()))
                .count();
        return Json.obj(
                "sign", Json.obj("all", 1, "completed", signed ? 1 : 0),
                "invite", Json.obj("all", inviteAll, "completed", invited),
                "perfect", Json.obj("all", 4, "completed", perfect),
                "consum", Json.obj("all", consumeAll, "completed", Math.min(consumeAll, paidToday)));
    }

    /** {greetings: text}: the seed's greeting for the hour, with the nickname when logged in. */
    static JsonObject greeting(Store store, JsonObject user) {
        int hour = LocalTime.now().getHour();
        String text = store.table("greetings").stream()
                .filter(g -> Json.integer(g, "from") <= hour && hour < Json.integer(g, "to"))
                .map(g -> Json.str(g, "text")).findFirst().orElse("你好");
        String nick = Json.str(user, "nikename", "");
        return Json.obj("greetings", nick.isEmpty() ? text : text + "，" + nick);
    }
}
