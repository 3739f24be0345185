// Backend stand-in: version B's (lib/api) start-path endpoints of the app's server (which can't be
// had): the splash ad, the latest app version, and after sign-in the profile, the staff check and
// the address list that B's login chain fetches.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class LibStartRoutes implements Routes {

    @Override
    public void register(BackendServer s) {
        s.lib("act/getStartup", r -> {
            JsonObject ad = StartRoutes.splashAd(r.store());
            return ad == null ? null : Json.obj("rcmdId", Json.str(ad, "id"), "name", Json.str(ad, "name"),
                    "coverImg", Json.str(ad, "image_url"), "url", Json.str(ad, "link"),
                    "routeUrl", Json.str(ad, "android_url", Json.str(ad, "link")));
        });
        s.lib("app/getAppVer", r -> {
            String platform = r.param("platform", "ANDROID");
            return r.store().table("versions").stream()
                    .filter(v -> platform.equalsIgnoreCase(Json.str(v, "platform")))
                    .max(Comparator.comparingLong(v -> Json.num(v, "ver_code", 0)))
                    .map(v -> Json.obj("verCode", Json.str(v, "ver_code"), "verName", Json.str(v, "ver_name"),
                            "title", Json.str(v, "title"), "desc", Json.str(v, "desc"), "link", Json.str(v, "link"),
                            "compulsory", Json.bool(v, "compulsory")))
                    .orElse(null);
        });
        s.lib("member/myProfile", r -> libUser(r.user()));
        s.lib("member/isEmp", r -> Json.bool(r.user(), "staff"));
        s.lib("member/addrList", r -> libAddresses(r.store(), r.user()));
    }

    /** B's User. */
    static JsonObject libUser(JsonObject user) {
        return Json.obj("memNo", Json.str(user, "id"), "nickName", Json.str(user, "nikename"),
                "avatar", Json.str(user, "avatar"), "phoneNo", Json.str(user, "phone"));
    }

    /** B's Address list of the member, the default first. */
    static List<JsonObject> libAddresses(Store store, JsonObject user) {
        return store.where("addresses", "member_id", Json.str(user, "id")).stream()
                .sorted(Comparator.comparingLong(a -> -Json.num(a, "is_default", 0)))
                .map(a -> Json.obj(
                        "addrId", Json.str(a, "id"),
                        "memId", Json.str(a, "member_id"),
                        "consignee", Json.str(a, "name"),
                        "mobilePhoneNo", Json.str(a, "phone"),
                        "provCode", Json.str(a, "province_code"),
                        "ctyCode", Json.str(a, "city_code"),
                        "dstrCode", Json.str(a, "area_code"),
                        "detlAddress", Json.str(a, "detail"),
                        "dfltAddress", Json.integer(a, "is_default") == 1 ? "1" : "0",
                        "regionName", Json.obj(
                                Json.str(a, "province_code", ""), Json.str(a, "province"),
                                Json.str(a, "city_code", ""), Json.str(a, "city"),
                                Json.str(a, "area_code", ""), Json.str(a, "area"))))
                .collect(Collectors.toList());
    }
}
