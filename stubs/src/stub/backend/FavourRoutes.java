// Backend stand-in: version A's endpoints of the favour part on the app's server (which can't be
// had): the fans' wishes (classes, goods, phrases, start, help, claim, logistics), the community of
// local shops (discounts, follows, likes), the raffles and the member's prizes, the star shops, the
// votes, the captcha check and the partner auto-login. Answers are computed from the shared tables
// (users, shops, wishes, member_wishes, member_prizes, addresses) and this area's tables:
//   wish_classes (id, pid, name), wish_languages (id, title, content),
//   shop_posts (id, shop_id, name, image_url, preview, detail, status, browse, likes, created_at),
//   shop_follows / post_likes (member_id, shop_id | post_id), lotteries (id, title, phase, ...),
//   celebrities (id, shop_id, ...), celebrity_likes / celebrity_favorites (member_id, celebrity_id),
//   votes (id, title, image_url, end_date, status), vote_records (member_id, vote_id).
// member_wishes.status: 1 wishing, 2 failed (time out), 3 cancelled, 4 to claim, 5 claimed,
// 6 claim time out. member_prizes.status: 1 to claim, 2 to deliver, 3 finished, 4 expired.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class FavourRoutes implements Routes {
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    /** Days a member has to claim a fulfilled wish or a prize. */
    private static final int CLAIM_DAYS = 7;

    @Override
    public void register(BackendServer s) {
        // ---- wishes ----
        s.a("/special/fans/share", FavourRoutes::shareFans);
        s.a("/special/wish/class", r -> wishClasses(r.store()));
        s.a("/special/wish/list", FavourRoutes::wishGoodsList);
        s.a("/special/wish/happen", r -> ongoingWishId(r.store(), r.user()));
        s.a("/special/wish/inventory/{id}", r -> left(r.store(), wish(r.store(), r.pathParam("id"))) > 0);
        s.a("/special/wish/wordsList", r -> r.store().table("wish_languages"));
        s.a("/special/wish/start", FavourRoutes::startWish);
        s.a("/special/wishmember/info/{id}", r -> wishSummary(r.store(), memberWish(r.store(), r.pathParam("id")), r.userOrNull()));
        s.a("/special/wish/info/{id}", r -> wishGoodsInfo(r.store(), wish(r.store(), r.pathParam("id"))));
        // Any request that carries both ticket and randstr passes here, because this stub never
        // checks them with a captcha service. A real captcha check would reject a wrong or reused
        // ticket.
        s.a("/valid/captcha", r -> {
            r.require("ticket");
            r.require("randstr");
            return true;
        });
        s.a("/special/wish/boost/{id}", r -> boost(r.store(), memberWish(r.store(), r.pathParam("id")), r.user()));
        s.a("/special/wish/cancel/{id}", r -> cancelWish(r.store(), ownWish(r, r.pathParam("id"))));
        s.a("/special/wish/delete/{id}", r -> deleteWish(r.store(), ownWish(r, r.pathParam("id"))));
        s.a("/special/wish/get/wishgoods", FavourRoutes::claimWish);
        s.a("/special/wish/logistics", r -> wishLogistics(r.store(), r.user(), r.require("id")));
        s.a("/special/wish/mywishs", FavourRoutes::myWishes);
        s.a("/special/wish/myboost/list", FavourRoutes::myBoosts);
        // ---- star shops ----
        s.a("/special/celebrity/list", r -> r.store().table("celebrities").stream().filter(c -> Json.num(c, "status", 1) == 1)
                .map(c -> celebrityInfo(r.store(), c, r.userOrNull())).collect(Collectors.toList()));
        s.a("/special/celebrity/info/{id}", r -> celebrityDetail(r.store(), celebrity(r.store(), r.pathParam("id")), r.userOrNull()));
        s.a("/special/celebrity/share/{id}", r -> {
            JsonObject c = celebrity(r.store(), r.pathParam("id"));
            return Json.obj("title", String.format("【%s】明星店", Json.str(c, "name")), "content", Json.str(c, "explain", ""),
                    "share_img", Json.str(c, "store_img"));
        });
        s.a("/special/wish/like/{id}", r -> toggle(r.store(), "celebrity_likes", "celebrity_id", celebrity(r.store(), r.pathParam("id")), r.user()));
        s.a("/special/wish/favorites/{id}", r -> toggle(r.store(), "celebrity_favorites", "celebrity_id", celebrity(r.store(), r.pathParam("id")), r.user()));
        // ---- raffles and prizes ----
        s.a("/special/prizedraw/list", r -> HomeRoutes.paged(r, r.store().table("lotteries").stream().map(JsonObject::deepCopy).collect(Collectors.toList())));
        s.a("/special/prizedraw/info/{id}", r -> lottery(r.store(), r.pathParam("id")).deepCopy());
        s.a("/special/prizedraw/myrecord", FavourRoutes::myPrizes);
        s.a("/special/prizedraw/record", FavourRoutes::prizeRecords);
        s.a("/special/prizedraw/phonecode", r -> {
            r.store().sendCode(Json.str(r.user(), "phone"), "prize");
            return true;
        });
        s.a("/special/prizedraw/receive", FavourRoutes::claimPrize);
        s.a("/special/prizedraw/logistics", r -> prizeLogistics(r.store(), ownPrize(r, r.require("id"))));
        // ---- votes ----
        s.a("/special/vote/list", r -> HomeRoutes.paged(r, r.store().table("votes").stream().map(v -> vote(r.store(), v, r.userOrNull()))
                .collect(Collectors.toList())));
        // ---- community ----
        s.a("/wisdom/discount/list", FavourRoutes::discountList);
        s.a("/wisdom/discount/detail/{id}", r -> discountDetail(r, post(r.store(), r.pathParam("id"))));
        s.a("/wisdom/discount/like", r -> {
            JsonObject p = post(r.store(), r.require("id"));
            boolean like = "confirm".equals(r.require("type"));
            boolean was = has(r.store(), "post_likes", "post_id", Json.str(p, "id"), r.user());
            set(r.store(), "post_likes", "post_id", Json.str(p, "id"), r.user(), like);
            if (was != like) {
                p.addProperty("likes", Math.max(0, Json.integer(p, "likes") + (like ? 1 : -1)));
            }
            return true;
        });
        s.a("/wisdom/shop/follow", r -> {
            JsonObject shop = shop(r.store(), r.require("shop_id"));
            set(r.store(), "shop_follows", "shop_id", Json.str(shop, "id"), r.user(), "confirm".equals(r.require("type")));
            return true;
        });
        s.a("/wisdom/shop/myfollow", r -> HomeRoutes.paged(r, followedShops(r.store(), r.user()).stream()
                .map(sh -> Json.obj("shop_id", Json.str(sh, "id"), "name", Json.str(sh, "name"), "image", Json.str(sh, "image_url"),
                        "distance", distance(r, sh)))
                .collect(Collectors.toList())));
        s.a("/wisdom/shop/recommend", r -> {
            JsonObject user = r.userOrNull();
            return r.store().table("shops").stream()
                    .filter(sh -> user == null || !has(r.store(), "shop_follows", "shop_id", Json.str(sh, "id"), user))
                    .limit(r.intParam("num", 3))
                    .map(sh -> Json.obj("enabled", false)).collect(Collectors.toList());
        });
        s.a("/wisdom/shop/detail/{id}", r -> shopDetail(r, shop(r.store(), r.pathParam("id"))));
        s.a("/wisdom/shop/discount", r -> HomeRoutes.paged(r, r.store().where("shop_posts", "shop_id", r.require("shop_id")).stream()
                .map(p -> postItem(r, p)).collect(Collectors.toList())));
        s.a("/wisdom/shop/nearby", r -> HomeRoutes.paged(r, r.store().table("shops").stream().map(sh -> {
            List<JsonObject> discounts = r.store().where("shop_posts", "shop_id", Json.str(sh, "id")).stream()
                    .map(p -> Json.obj("image", Json.str(p, "image_url"), "name", Json.str(p, "name"))).collect(Collectors.toList());
            return Json.obj("id", Json.str(sh, "id"), "name", Json.str(sh, "name"), "image", Json.str(sh, "image_url"),
                    "distance", distance(r, sh), "is_follow", follows(r, sh) ? 1 : 0, "discount", discounts);
        }).collect(Collectors.toList())));
        s.a("/wisdom/shop/more", r -> HomeRoutes.paged(r, r.store().table("shops").stream()
                .filter(sh -> brandMatches(sh, r.param("brand_id", "")))
                .map(sh -> Json.obj("enabled", follows(r, sh))).collect(Collectors.toList())));
        s.a("/wisdom/shop/brand", r -> {
            Map<String, JsonObject> brands = new LinkedHashMap<>();
            for (JsonObject sh : r.store().table("shops")) {
                String id = Json.str(sh, "brand_id");
                if (id != null) {
                    brands.putIfAbsent(id, Json.obj("id", id, "name", Json.str(sh, "brand_name", id)));
                }
            }
            return HomeRoutes.paged(r, new ArrayList<>(brands.values()));
        });
        // ---- partner H5 ----
        s.a("/autoLogin", r -> Json.obj("autologin_url", "http://" + r.header("Host") + "/h5/talrevex?member=" + Json.str(r.user(), "id")));
    }

    // ---- wishes ----

    /** The record of a table by its id, or the error the member is shown when there is none. */
    static JsonObject found(Store store, String table, String id, String missing) {
        JsonObject rec = store.byId(table, id);
        if (rec == null) {
            throw new ApiError(missing);
        }
        return rec;
    }

    /** Whether the record (a wish, a prize, an address, a mark) is the member's. */
    static boolean owns(JsonObject user, JsonObject rec) {
        return rec != null && Json.str(user, "id").equals(Json.str(rec, "member_id"));
    }

    static JsonObject wish(Store store, String id) {
        return found(store, "wishes", id, "许愿品不存在");
    }

    static JsonObject memberWish(Store store, String id) {
        JsonObject w = found(store, "member_wishes", id, "愿望不存在");
        expire(store, w);
        return w;
    }

    static JsonObject ownWish(Req r, String id) {
        JsonObject w = memberWish(r.store(), id);
        if (!owns(r.user(), w)) {
            throw new ApiError("这不是你的愿望");
        }
        return w;
    }

    /** A wish past its time fails; a fulfilled one not claimed in time times out. */
    static void expire(Store store, JsonObject w) {
        timeOut(store, w, 1, "end_time", 2);
        timeOut(store, w, 4, "claim_end", 6);
    }

    /** A record still in status from when its time key has passed goes to status to. */
    static void timeOut(Store store, JsonObject rec, int from, String timeKey, int to) {
        if (Json.integer(rec, "status") == from && Json.num(rec, timeKey, Long.MAX_VALUE) <= store.now()) {
            rec.addProperty("status", to);
        }
    }

    /** Pieces of a wish goods still free: its amount less the wishes started on it. */
    static int left(Store store, JsonObject wish) {
        long taken = store.where("member_wishes", "wish_id", Json.str(wish, "id")).stream()
                .filter(w -> Json.integer(w, "status") != 3).count();
        return (int) Math.max(0, Json.num(wish, "amount", 0) - taken);
    }

    static List<String> images(JsonObject rec, String key, String fallbackKey) {
        List<String> out = new ArrayList<>();
        if (rec.has(key) && rec.get(key).isJsonArray()) {
            rec.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        } else if (Json.str(rec, fallbackKey) != null) {
            out.add(Json.str(rec, fallbackKey));
        }
        return out;
    }

    /** WishPage: one page of the members' wishes (status "4": the fulfilled ones) with the counts. */
    static JsonObject shareFans(Req r) {
        Store store = r.store();
        store.table("member_wishes").forEach(w -> expire(store, w));
        String status = r.param("status", "");
        List<JsonObject> all = HomeRoutes.fansWishes(store, r.userOrNull()).stream()
                .filter(w -> status.isEmpty() || ("4".equals(status) ? Json.integer(w, "status") >= 4 && Json.integer(w, "status") <= 5
                        : status.equals(Json.str(w, "status"))))
                .peek(w -> {
                    JsonObject rec = store.byId("member_wishes", Json.str(w, "id"));
                    long left = Math.max(0, Json.num(rec, "end_time", 0) - store.now());
                    w.addProperty("day", left / 86400);
                    w.addProperty("surplus", surplus(left));
                })
                .collect(Collectors.toList());
        long fulfilled = store.table("member_wishes").stream().filter(w -> Json.integer(w, "status") == 4 || Json.integer(w, "status") == 5).count();
        return Json.obj("wishnum", store.table("member_wishes").size(), "suc_num", fulfilled,
                "current_page", r.intParam("page", 1), "page_size", r.intParam("page_size", 10), "total", all.size(),
                "data", Json.page(all, r.intParam("page", 1), r.intParam("page_size", 10)));
    }

    static String surplus(long seconds) {
        return seconds >= 86400 ? String.format("剩余%s天", seconds / 86400) : String.format("剩余%s小时", seconds / 3600);
    }

    /** WishClass list: the top classes, each with its sub classes in child. */
    static List<JsonObject> wishClasses(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("wish_classes")) {
            if (!"0".equals(Json.str(c, "pid", "0"))) {
                continue;
            }
            JsonObject top = c.deepCopy();
            top.add("child", Json.tree(store.where("wish_classes", "pid", Json.str(c, "id"))));
            out.add(top);
        }
        return out;
    }

    /** GoodsDetail3 page of the goods in a class (or in its sub classes). */
    static JsonObject wishGoodsList(Req r) {
        Store store = r.store();
        String classId = r.param("id", "");
        List<JsonObject> goods = store.table("wishes").stream()
                .filter(w -> Json.num(w, "status", 1) == 1)
                .filter(w -> {
                    if (classId.isEmpty()) {
                        return true;
                    }
                    JsonObject cls = store.byId("wish_classes", Json.str(w, "class_id"));
                    return classId.equals(Json.str(w, "class_id")) || (cls != null && classId.equals(Json.str(cls, "pid")));
                })
                .map(w -> goodsDetail(store, w)).collect(Collectors.toList());
        return HomeRoutes.paged(r, goods);
    }

    static JsonObject goodsDetail(Store store, JsonObject w) {
        return Json.obj("id", Json.str(w, "id"), "name", Json.str(w, "name"), "aging", Json.str(w, "aging", "15"),
                "amount", Json.integer(w, "amount"), "use_amount", left(store, w), "comment", Json.str(w, "comment", ""),
                "images", images(w, "images", "image_url"), "detail_images", images(w, "detail_images", "image_url"),
                "market_price", Json.str(w, "market_price"), "market_status", Json.str(w, "market_price") == null ? 0 : 1,
                "people_number", Json.integer(w, "boost_need"));
    }

    /** GoodsDetail4 of one wish goods. */
    static JsonObject wishGoodsInfo(Store store, JsonObject w) {
        JsonObject d = goodsDetail(store, w);
        d.add("share_image", d.get("images"));
        d.addProperty("image", Json.str(w, "image_url"));
        return d;
    }

    /** The id of the member's wish still running, or "" when there is none. */
    static String ongoingWishId(Store store, JsonObject user) {
        return store.where("member_wishes", "member_id", Json.str(user, "id")).stream()
                .peek(w -> expire(store, w))
                .filter(w -> Json.integer(w, "status") == 1)
                .map(w -> Json.str(w, "id")).findFirst().orElse("");
    }

    /** Starts a wish on a goods with a phrase; one running wish per member, and stock must be left. */
    static String startWish(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        JsonObject w = wish(store, r.require("wish_id"));
        if (!ongoingWishId(store, user).isEmpty()) {
            throw new ApiError("你有一个许愿正在进行中");
        }
        if (left(store, w) <= 0) {
            throw new ApiError("抱歉，该许愿品剩余数量不足");
        }
        String text = r.require("wish_language");
        long now = store.now();
        JsonObject rec = store.insert("member_wishes", Json.obj("wish_id", Json.str(w, "id"), "member_id", Json.str(user, "id"),
                "language_id", r.param("wish_language_id", ""), "language", text, "status", 1, "boosts", new JsonArray(),
                "created_at", now, "end_time", now + Json.num(w, "aging", 15) * 86400));
        return Json.str(rec, "id");
    }

    /** WishGroupSummary of one member wish, as its owner or a visitor sees it. */
    static JsonObject wishSummary(Store store, JsonObject rec, JsonObject viewer) {
        JsonObject w = wish(store, Json.str(rec, "wish_id"));
        JsonObject owner = store.byId("users", Json.str(rec, "member_id"));
        String me = viewer == null ? null : Json.str(viewer, "id");
        List<JsonObject> boosts = Json.objects(rec.get("boosts"));
        long left = Math.max(0, Json.num(rec, "end_time", 0) - store.now());
        List<JsonObject> boostList = boosts.stream().map(b -> {
            JsonObject u = store.byId("users", Json.str(b, "member_id"));
            return Json.obj("boost_member_id", Json.str(b, "member_id"), "boost_num", 1,
                    "nikename", Json.str(u, "nikename", ""), "avatar", Json.str(u, "avatar", ""));
        }).collect(Collectors.toList());
        JsonObject item = Json.obj("id", Json.str(w, "id"), "name", Json.str(w, "name"),
                "images", images(w, "images", "image_url"), "detail_images", images(w, "detail_images", "image_url"),
                "share_image", images(w, "images", "image_url"), "market_price", Json.str(w, "market_price"),
                "market_status", Json.str(w, "market_price") == null ? 0 : 1,
                "end_time", DAY.format(Instant.ofEpochSecond(Json.num(rec, "claim_end", Json.num(rec, "end_time", 0)))),
                "created_at", Json.num(rec, "created_at", 0));
        return Json.obj("id", Json.str(rec, "id"), "wish_id", Json.str(w, "id"), "member_id", Json.str(rec, "member_id"),
                "status", Json.integer(rec, "status"), "isself", Json.str(rec, "member_id").equals(me) ? 1 : 0,
                "isboost", me != null && boosts.stream().anyMatch(b -> me.equals(Json.str(b, "member_id"))) ? 1 : 0,
                "people_number", Json.integer(w, "boost_need"), "al_people_number", boosts.size(),
                "surplus_time", Json.integer(rec, "status") == 1 ? left : 0, "surplus", surplus(left), "day", left / 86400,
                "created_at", DAY_TIME.format(Instant.ofEpochSecond(Json.num(rec, "created_at", 0))),
                "wish_language", Json.str(rec, "language", ""),
                "wishinfo", List.of(item), "memberinfo", List.of(Json.obj("nikename", Json.str(owner, "nikename", ""))),
                "boostlist", boostList,
                "logistics", rec.has("logistics_id") ? Json.obj("id", Json.str(rec, "logistics_id")) : null);
    }

    /** A visitor helps a running wish once; the last help needed fulfils it. */
    static boolean boost(Store store, JsonObject rec, JsonObject user) {
        String me = Json.str(user, "id");
        if (me.equals(Json.str(rec, "member_id"))) {
            throw new ApiError("不能为自己的愿望助力");
        }
        if (Json.integer(rec, "status") != 1) {
            throw new ApiError("该愿望已结束");
        }
        JsonArray boosts = rec.getAsJsonArray("boosts");
        if (Json.objects(boosts).stream().anyMatch(b -> me.equals(Json.str(b, "member_id")))) {
            throw new ApiError("你已经助力过了");
        }
        boosts.add(Json.obj("member_id", me, "created_at", store.now()));
        JsonObject w = wish(store, Json.str(rec, "wish_id"));
        if (boosts.size() >= Json.integer(w, "boost_need")) {
            rec.addProperty("status", 4);
            rec.addProperty("claim_end", store.now() + CLAIM_DAYS * 86400L);
        }
        return true;
    }

    static boolean cancelWish(Store store, JsonObject rec) {
        if (Json.integer(rec, "status") != 1) {
            throw new ApiError("只能取消进行中的愿望");
        }
        rec.addProperty("status", 3);
        return true;
    }

    static boolean deleteWish(Store store, JsonObject rec) {
        int status = Json.integer(rec, "status");
        if (status == 1 || status == 4) {
            throw new ApiError("该愿望不能删除");
        }
        store.table("member_wishes").remove(rec);
        return true;
    }

    /** Claims a fulfilled wish's goods to one of the member's addresses, with the SMS code. */
    static boolean claimWish(Req r) {
        JsonObject rec = ownWish(r, r.require("wish_member_id"));
        claim(r, rec, 4, "该愿望不能领取", "prize_ex", 5);
        rec.addProperty("logistics_id", "W" + Json.str(rec, "id"));
        return true;
    }

    /**
     * Claims a won record (a fulfilled wish, a prize) in status claimable to one of the member's
     * addresses with the SMS code sent for purpose; it then holds the address in status claimed.
     */
    static void claim(Req r, JsonObject rec, int claimable, String notClaimable, String purpose, int claimed) {
        Store store = r.store();
        JsonObject user = r.user();
        if (Json.integer(rec, "status") != claimable) {
            throw new ApiError(notClaimable);
        }
        JsonObject address = ownAddress(store, user, r.require("member_addr_id"));
        if (!store.checkCode(Json.str(user, "phone"), purpose, r.require("code"))) {
            throw new ApiError("验证码错误或已失效");
        }
        rec.addProperty("status", claimed);
        rec.add("address", address.deepCopy());
        rec.addProperty("claimed_at", store.now());
    }

    static JsonObject ownAddress(Store store, JsonObject user, String id) {
        JsonObject a = store.byId("addresses", id);
        if (!owns(user, a)) {
            throw new ApiError("收货地址不存在");
        }
        return a;
    }

    /** The receiver and address a claimed record was sent to, under the keys both logistics answers use. */
    static JsonObject shippedTo(JsonObject rec) {
        JsonObject a = rec.has("address") ? rec.getAsJsonObject("address") : new JsonObject();
        return Json.obj("name", Json.str(a, "name"), "phone", Json.str(a, "phone"), "province", Json.str(a, "province"),
                "city", Json.str(a, "city"), "area", Json.str(a, "area"), "addr_detail", Json.str(a, "detail"));
    }

    /** ExpressInfo of a claimed wish: its address, and one step since it was claimed (ExpressInfo's keys). */
    static JsonObject wishLogistics(Store store, JsonObject user, String logisticsId) {
        JsonObject rec = store.where("member_wishes", "logistics_id", logisticsId).stream()
                .filter(w -> owns(user, w)).findFirst()
                .orElseThrow(() -> new ApiError("物流信息不存在"));
        String time = MyRoutes.time(Json.num(rec, "claimed_at", store.now()));
        JsonObject o = shippedTo(rec);
        o.addProperty("company", "");
        o.addProperty("express_code", logisticsId);
        o.add("detail", Json.tree(List.of(Json.obj("optime", time, "status", "已下单", "context", "奖品已登记，等待发货"))));
        return o;
    }

    /** WishGroupInfo page of the member's own wishes; status "0" all, or a list like "2,3,6". */
    static JsonObject myWishes(Req r) {
        Store store = r.store();
        JsonObject user = r.user();
        List<String> statuses = List.of(r.param("status", "0").split(","));
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>(store.where("member_wishes", "member_id", Json.str(user, "id")));
        mine.sort((a, b) -> Long.compare(Json.num(b, "created_at", 0), Json.num(a, "created_at", 0)));
        for (JsonObject rec : mine) {
            expire(store, rec);
            if (!statuses.contains("0") && !statuses.contains(Json.str(rec, "status"))) {
                continue;
            }
            JsonObject w = wish(store, Json.str(rec, "wish_id"));
            long left = Math.max(0, Json.num(rec, "end_time", 0) - store.now());
            out.add(Json.obj("id", Json.str(rec, "id"), "wish_id", Json.str(w, "id"), "name", Json.str(w, "name"),
                    "image", images(w, "images", "image_url"), "detail_image", images(w, "detail_images", "image_url"),
                    "share_image", images(w, "images", "image_url"), "people_number", Json.integer(w, "boost_need"),
                    "al_people_number", Json.objects(rec.get("boosts")).size(), "status", Json.integer(rec, "status"),
                    "end_time", DAY.format(Instant.ofEpochSecond(Json.num(rec, "claim_end", Json.num(rec, "end_time", 0)))),
                    "surplus_time", left, "surplus", surplus(left), "day", left / 86400,
                    "created_at", Json.num(rec, "created_at", 0),
                    "logistics", rec.has("logistics_id") ? Json.obj("id", Json.str(rec, "logistics_id")) : null));
        }
        return HomeRoutes.paged(r, out);
    }

    /** WishGroup page of the wishes the member helped. */
    static JsonObject myBoosts(Req r) {
        Store store = r.store();
        String me = Json.str(r.user(), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : store.table("member_wishes")) {
            if (Json.objects(rec.get("boosts")).stream().noneMatch(b -> me.equals(Json.str(b, "member_id")))) {
                continue;
            }
            expire(store, rec);
            JsonObject w = wish(store, Json.str(rec, "wish_id"));
            JsonObject owner = store.byId("users", Json.str(rec, "member_id"));
            out.add(Json.obj("id", Json.str(rec, "id"), "wish_id", Json.str(w, "id"), "wish_member_id", Json.str(rec, "id"),
                    "member_id", Json.str(rec, "member_id"), "nikename", Json.str(owner, "nikename", ""), "name", Json.str(w, "name"),
                    "image", images(w, "images", "image_url"), "detail_image", images(w, "detail_images", "image_url"),
                    "al_people_number", Json.objects(rec.get("boosts")).size(), "people_number", Json.integer(w, "boost_need"),
                    "status", Json.integer(rec, "status"), "wishgood_status", Json.integer(rec, "status"),
                    "created_at", DAY_TIME.format(Instant.ofEpochSecond(Json.num(rec, "created_at", 0)))));
        }
        return HomeRoutes.paged(r, out);
    }

    // ---- star shops ----

    static JsonObject celebrity(Store store, String id) {
        return found(store, "celebrities", id, "明星店不存在");
    }

    static JsonObject celebrityInfo(Store store, JsonObject c, JsonObject viewer) {
        JsonObject o = Json.pick(c, "id", "celebrity_avatar", "celebrity_name", "priority", "status", "name", "publicity_img",
                "store_img", "favorites_status", "like_status");
        int favorites = store.where("celebrity_favorites", "celebrity_id", Json.str(c, "id")).size();
        int likes = store.where("celebrity_likes", "celebrity_id", Json.str(c, "id")).size();
        o.addProperty("favorites_count", favorites);
        o.addProperty("favorites_amount", favorites);
        o.addProperty("like_count", likes);
        o.addProperty("like_amount", likes);
        o.addProperty("islike", viewer != null && has(store, "celebrity_likes", "celebrity_id", Json.str(c, "id"), viewer) ? 1 : 0);
        return o;
    }

    /** CelebrityDetail: the shop's banner, texts and its flash, physical and custom goods. */
    static JsonObject celebrityDetail(Store store, JsonObject c, JsonObject viewer) {
        JsonObject o = celebrityInfo(store, c, viewer);
        o.add("explain", c.get("explain"));
        o.add("background", c.get("background"));
        o.addProperty("explain_status", Json.str(c, "explain", "").isEmpty() ? 0 : 1);
        List<JsonObject> flash = HomeRoutes.kind(store, "flash").stream().map(a -> {
            JsonObject g = store.byId("goods", Json.str(a, "goods_id"));
            return Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "cover_img", Json.str(a, "image_url"),
                    "discount_price", HomeRoutes.cents(Json.str(a, "price")), "original_price", HomeRoutes.cents(Json.str(g, "price")), "type", HomeRoutes.cardType(g),
                    "activity_banner", Json.str(a, "image_url"));
        }).collect(Collectors.toList());
        List<JsonObject> physical = store.table("goods").stream().filter(g -> Json.integer(g, "type") == 2).map(g ->
                Json.obj("id", Json.str(g, "id"), "name", Json.str(g, "name"), "cover_img", Json.str(g, "image_url"),
                        "discount_price", HomeRoutes.cents(Json.str(g, "price")), "original_price", HomeRoutes.cents(Json.str(g, "original_price")), "type", 3))
                .collect(Collectors.toList());
        List<JsonObject> links = Json.objects(c.get("jump_link"));
        o.add("goods_list", Json.obj("flash", flash, "physical", physical, "custom", links));
        o.add("jump_link", Json.tree(links));
        return o;
    }

    /** Adds or removes the member's mark (like, favourite) on a record; true either way. */
    static boolean toggle(Store store, String table, String key, JsonObject rec, JsonObject user) {
        String id = Json.str(rec, "id");
        set(store, table, key, id, user, !has(store, table, key, id, user));
        return true;
    }

    static boolean has(Store store, String table, String key, String id, JsonObject user) {
        return store.where(table, key, id).stream().anyMatch(x -> owns(user, x));
    }

    static void set(Store store, String table, String key, String id, JsonObject user, boolean on) {
        boolean now = has(store, table, key, id, user);
        if (on && !now) {
            store.insert(table, Json.obj("member_id", Json.str(user, "id"), key, id));
        } else if (!on && now) {
            store.table(table).removeIf(x -> id.equals(Json.str(x, key)) && Json.str(user, "id").equals(Json.str(x, "member_id")));
        }
    }

    // ---- raffles and prizes ----

    static JsonObject lottery(Store store, String id) {
        return found(store, "lotteries", id, "活动不存在");
    }

    /** A prize not claimed in time expires. */
    static void expirePrize(Store store, JsonObject p) {
        timeOut(store, p, 1, "claim_end", 4);
    }

    static JsonObject ownPrize(Req r, String id) {
        JsonObject p = r.store().byId("member_prizes", id);
        if (!owns(r.user(), p)) {
            throw new ApiError("奖品不存在");
        }
        expirePrize(r.store(), p);
        return p;
    }

    /** PrizeItem page of the member's prizes; status 0 all, else one of 1..4. */
    static JsonObject myPrizes(Req r) {
        Store store = r.store();
        int status = r.intParam("status", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("member_prizes", "member_id", Json.str(r.user(), "id"))) {
            expirePrize(store, p);
            if (status != 0 && Json.integer(p, "status") != status) {
                continue;
            }
            JsonObject l = store.byId("lotteries", Json.str(p, "lottery_id"));
            out.add(Json.obj("id", Json.str(p, "id"), "name", Json.str(p, "name"), "image", Json.str(p, "image_url"),
                    "activity", l == null ? "" : Json.str(l, "title"), "status", Json.integer(p, "status"), "type", Json.integer(p, "type"),
                    "created_at", DAY_TIME.format(Instant.ofEpochSecond(Json.num(p, "created_at", 0))),
                    "closing_date", DAY.format(Instant.ofEpochSecond(Json.num(p, "claim_end", 0)))));
        }
        return HomeRoutes.paged(r, out);
    }

    /** The member's wins: id "0" grouped by raffle (RaffleGroup list), else one raffle's records. */
    static Object prizeRecords(Req r) {
        Store store = r.store();
        String id = r.param("id", "0");
        Map<String, List<JsonObject>> byLottery = new LinkedHashMap<>();
        for (JsonObject p : store.where("member_prizes", "member_id", Json.str(r.user(), "id"))) {
            expirePrize(store, p);
            byLottery.computeIfAbsent(Json.str(p, "lottery_id"), k -> new ArrayList<>()).add(Json.obj("name", Json.str(p, "name"),
                    "created_at", DAY_TIME.format(Instant.ofEpochSecond(Json.num(p, "created_at", 0))),
                    "status", Json.integer(p, "status"), "type", Json.integer(p, "type")));
        }
        if (!"0".equals(id)) {
            return byLottery.getOrDefault(id, new ArrayList<>());
        }
        List<JsonObject> groups = new ArrayList<>();
        byLottery.forEach((lotteryId, records) -> {
            JsonObject l = store.byId("lotteries", lotteryId);
            groups.add(Json.obj("id", lotteryId, "title", l == null ? "" : Json.str(l, "title"), "phase", l == null ? "" : Json.str(l, "phase"),
                    "record", records));
        });
        return groups;
    }

    /** Claims a prize to one of the member's addresses with the SMS code; it then waits for delivery. */
    static boolean claimPrize(Req r) {
        claim(r, ownPrize(r, r.require("id")), 1, "该奖品不能领取", "prize", 2);
        return true;
    }

    /** ShippingAddress of a claimed prize; the parcel has no steps until it is shipped. */
    static JsonObject prizeLogistics(Store store, JsonObject p) {
        JsonObject o = shippedTo(p);
        o.add("logistics", Json.tree(p.has("logistics") ? p.get("logistics").deepCopy() : null));
        return o;
    }

    // ---- votes ----

    static JsonObject vote(Store store, JsonObject v, JsonObject viewer) {
        long end = Json.num(v, "end_time", Long.MAX_VALUE);
        return Json.obj("id", Json.str(v, "id"), "title", Json.str(v, "title"), "image", Json.str(v, "image_url"),
                "partake", store.where("vote_records", "vote_id", Json.str(v, "id")).size(),
                "status", end > store.now() ? 1 : 2,
                "end_date", end == Long.MAX_VALUE ? "" : DAY.format(Instant.ofEpochSecond(end)),
                "is_vote", viewer != null && has(store, "vote_records", "vote_id", Json.str(v, "id"), viewer) ? 1 : 0);
    }

    // ---- community ----

    static JsonObject shop(Store store, String id) {
        return found(store, "shops", id, "门店不存在");
    }

    static JsonObject post(Store store, String id) {
        return found(store, "shop_posts", id, "活动不存在");
    }

    static boolean follows(Req r, JsonObject shop) {
        JsonObject user = r.userOrNull();
        return user != null && has(r.store(), "shop_follows", "shop_id", Json.str(shop, "id"), user);
    }

    static List<JsonObject> followedShops(Store store, JsonObject user) {
        return store.table("shops").stream().filter(sh -> has(store, "shop_follows", "shop_id", Json.str(sh, "id"), user))
                .collect(Collectors.toList());
    }

    static boolean brandMatches(JsonObject shop, String brandIds) {
        return brandIds.isEmpty() || List.of(brandIds.split(",")).contains(Json.str(shop, "brand_id", ""));
    }

    /** "1.2km" or "350m" from the request's lon/lat to the shop; "" without a position. */
    static String distance(Req r, JsonObject shop) {
        String lon = r.param("lon", ""), lat = r.param("lat", "");
        if (lon.isEmpty() || lat.isEmpty()) {
            return "";
        }
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(Json.decimal(shop, "lat"));
            double dLa = la2 - la1, dLo = Math.toRadians(Json.decimal(shop, "lng") - Double.parseDouble(lon));
            double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            double meters = 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
            return meters >= 1000 ? String.format("%.1fkm", meters / 1000) : String.format("%dm", Math.round(meters));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static JsonObject postItem(Req r, JsonObject p) {
        JsonObject sh = r.store().byId("shops", Json.str(p, "shop_id"));
        return Json.obj("id", Json.str(p, "id"), "name", Json.str(p, "name"), "image", Json.str(p, "image_url"),
                "browse", Json.str(p, "browse", "0"), "preview", Json.str(p, "preview", ""), "status", Json.integer(p, "status"),
                "shop_id", Json.str(p, "shop_id"), "shop_name", Json.str(sh, "name"), "shop_image", Json.str(sh, "image_url"),
                "distance", sh == null ? "" : distance(r, sh), "is_follow", sh != null && follows(r, sh) ? 1 : 0,
                "created_at", DAY.format(Instant.ofEpochSecond(Json.num(p, "created_at", 0))));
    }

    /** ShopPost page: all discounts, the hot ones (most viewed first) or those of followed shops. */
    static JsonObject discountList(Req r) {
        Store store = r.store();
        String type = r.param("type", "all");
        JsonObject user = r.userOrNull();
        List<JsonObject> posts = new ArrayList<>(store.table("shop_posts"));
        if ("follow".equals(type)) {
            posts.removeIf(p -> user == null || !has(store, "shop_follows", "shop_id", Json.str(p, "shop_id"), user));
        }
        if ("hot".equals(type)) {
            posts.sort((a, b) -> Long.compare(Json.num(b, "browse", 0), Json.num(a, "browse", 0)));
        } else {
            posts.sort((a, b) -> Long.compare(Json.num(b, "created_at", 0), Json.num(a, "created_at", 0)));
        }
        return HomeRoutes.paged(r, posts.stream().map(p -> postItem(r, p)).collect(Collectors.toList()));
    }

    /** SharePost: one discount with its shop; viewing it counts a browse. */
    static JsonObject discountDetail(Req r, JsonObject p) {
        p.addProperty("browse", Json.num(p, "browse", 0) + 1);
        JsonObject sh = shop(r.store(), Json.str(p, "shop_id"));
        JsonObject user = r.userOrNull();
        return Json.obj("id", Json.str(p, "id"), "name", Json.str(p, "name"), "detail", Json.str(p, "detail", ""),
                "image", Json.str(p, "image_url"), "wechat_image", Json.str(p, "image_url"), "wechat_title", Json.str(p, "name"),
                "wechat_content", Json.str(p, "preview", ""), "browse", Json.integer(p, "browse"), "status", Json.integer(p, "status"),
                "likes", Json.integer(p, "likes"),
                "is_like", user != null && has(r.store(), "post_likes", "post_id", Json.str(p, "id"), user) ? 1 : 0,
                "created_at", DAY.format(Instant.ofEpochSecond(Json.num(p, "created_at", 0))),
                "shop", Json.obj("id", Json.str(sh, "id"), "name", Json.str(sh, "name"), "image", Json.str(sh, "image_url"),
                        "browse", 0, "distance", distance(r, sh), "is_follow", follows(r, sh) ? 1 : 0));
    }

    /** ShopDetail: the shop, its followers and the member's follow. */
    static JsonObject shopDetail(Req r, JsonObject sh) {
        int followers = r.store().where("shop_follows", "shop_id", Json.str(sh, "id")).size() + Json.integer(sh, "follows");
        return Json.obj("id", Json.str(sh, "id"), "name", Json.str(sh, "name"), "image", Json.str(sh, "image_url"),
                "phone", Json.str(sh, "phone"), "address", Json.str(sh, "address"), "distance", distance(r, sh),
                "follow", followers, "is_follow", follows(r, sh) ? 1 : 0, "wechat_image", Json.str(sh, "image_url"),
                "wechat_title", Json.str(sh, "name"), "wechat_content", Json.str(sh, "address"));
    }
}
