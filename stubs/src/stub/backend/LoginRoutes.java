// Backend stand-in: sign-in by SMS code on the app's server (which can't be had), for version A
// (/app/phone/code, /app/login) and version B's lib/api (auth/code/sms, auth/mobile). The code is
// "sent" by printing it (Store.sendCode); a login with it issues a token, registering a new phone
// as a new member (with its inviter when an invite code matches) and giving the first login of
// the day the reward in settings.login_reward.
package stub.backend;

import com.google.gson.JsonObject;

final class LoginRoutes implements Routes {

    @Override
    public void register(BackendServer s) {
        s.a("/app/phone/code", r -> {
            r.store().sendCode(phone(r.require("phone")), r.param("type", "login"));
            return null;
        });
        s.a("/app/login", r -> {
            Login in = login(r.store(), phone(r.require("phone")), r.require("code"), r.param("invite_code"));
            return Json.obj("token", r.store().issueToken(in.user),
                    "integral", in.integral, "active_value", in.activeValue);
        });
        s.lib("auth/code/sms", r -> {
            // Version B's login screen takes a 4-digit code.
            r.store().sendCode(phone(r.require("mobile")), r.param("smsType", "login"), 4);
            return null;
        });
        s.lib("auth/mobile", r -> {
            // loginType "2" is the SMS login, the only one this server offers.
            if (!"2".equals(r.param("loginType"))) {
                throw new ApiError("E_AUTH_TYPE", "不支持的登录方式");
            }
            JsonObject user = login(r.store(), phone(r.require("mobile")), r.require("code"), null).user;
            return Json.obj("accessToken", r.store().issueToken(user),
                    "refreshToken", r.store().issueRefreshToken(user));
        });
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("E_MOBILE", "手机号格式不正确");
        }
        return phone;
    }

    /** A member signed in, with the points this login earned. */
    static final class Login {
        final JsonObject user;
        final int activeValue;
        final int integral;

        Login(JsonObject user, int activeValue, int integral) {
            this.user = user;
            this.activeValue = activeValue;
            this.integral = integral;
        }
    }

    /** Checks the login code and signs the member in (a new phone becomes a member). */
    static Login login(Store store, String phone, String code, String inviteCode) {
        if (!store.checkCode(phone, "login", code)) {
            throw new ApiError("E_SMS_CODE", "验证码错误或已失效");
        }
        JsonObject user = store.userByPhone(phone);
        if (user == null) {
            String id = store.nextId("users");
            user = store.insert("users", Json.obj("id", id, "phone", phone,
                    "nikename", "用户" + phone.substring(7), "avatar", "", "birthday", "", "sex", 0, "type", 1,
                    "isZcRole", 0, "staff", false, "invite_code", String.format("MM%04d", Long.parseLong(id)),
                    "integral", 0, "total_integral", 0, "active_value", 0, "created_at", store.now()));
            if (inviteCode != null && !inviteCode.isEmpty()) {
                JsonObject inviter = store.where("users", "invite_code", inviteCode).stream().findFirst().orElse(null);
                user.addProperty("invited_by", inviter == null ? null : Json.str(inviter, "id"));
            }
        }
        String today = store.today();
        if (today.equals(Json.str(user, "last_login_day"))) {
            return new Login(user, 0, 0);
        }
        JsonObject daily = store.settings("login_reward");
        int active = Json.integer(daily, "active_value");
        int points = Json.integer(daily, "integral");
        user.addProperty("active_value", Json.integer(user, "active_value") + active);
        user.addProperty("integral", Json.integer(user, "integral") + points);
        user.addProperty("total_integral", Json.integer(user, "total_integral") + points);
        user.addProperty("last_login_day", today);
        return new Login(user, active, points);
    }
}
