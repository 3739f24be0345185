// Backend stand-in: the three wire protocols of the app's server (which can't be had), each on its
// own path prefix:
//   A     app/network/ApiClient: /api/..., token header "token", {code:10000, message, data}
//   LIB   B's lib/api (Retrofit, base url ".../lib/api/"): JSON bodies, "Authorization: Bearer t",
//         ServerResponse {success, code, status, message, path, timestamp, data}
//   JLIB  B's lib/jLib RequestClient (host + "/api" + path): token header or param "token",
//         {code:10000, msg, data} (message too, for A's callers of the same partner paths)
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public enum Protocol {
    A("/api") {
        @Override
        String token(Req r) {
            return r.header("token");
        }

        @Override
        JsonObject envelope(String path, JsonElement data, ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", e == null ? 10000 : e.auth ? 10003 : codeOr(e, 10001));
            o.addProperty("message", e == null ? "success" : e.getMessage());
            o.add("data", data);
            return o;
        }
    },
    LIB("/lib/api") {
        @Override
        String token(Req r) {
            String h = r.header("Authorization");
            return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
        }

        @Override
        JsonObject envelope(String path, JsonElement data, ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("success", e == null);
            o.addProperty("code", e == null ? "00000" : e.auth ? "E_AUTH_04" : e.code != null ? e.code : "E_BIZ_01");
            o.addProperty("status", 200);
            o.addProperty("message", e == null ? "ok" : e.getMessage());
            o.addProperty("path", path);
            o.addProperty("timestamp", System.currentTimeMillis());
            o.add("data", data);
            return o;
        }
    },
    JLIB("/jlib/api") {
        @Override
        String token(Req r) {
            String t = r.header("token");
            return t != null ? t : r.param("token");
        }

        @Override
        JsonObject envelope(String path, JsonElement data, ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", e == null ? 10000 : e.auth ? 10003 : codeOr(e, 10001));
            String msg = e == null ? "success" : e.getMessage();
            o.addProperty("msg", msg);
            o.addProperty("message", msg);
            o.add("data", data);
            return o;
        }
    };

    /** Path prefix the protocol's routes are mounted under. */
    public final String prefix;

    Protocol(String prefix) {
        this.prefix = prefix;
    }

    /** The login token the request carries, or null. */
    abstract String token(Req r);

    /** The answer: data on success (e == null), else the error. */
    abstract JsonObject envelope(String path, JsonElement data, ApiError e);

    static int codeOr(ApiError e, int fallback) {
        try {
            return e.code == null ? fallback : Integer.parseInt(e.code);
        } catch (NumberFormatException x) {
            return fallback;
        }
    }
}
