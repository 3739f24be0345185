// Backend stand-in: one request to the app's server (which can't be had), as its handlers read it.
// Parameters merge the query string, a form body and a JSON body's top-level fields.
package stub.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public final class Req {
    public final Protocol protocol;
    public final String method;
    /** The path after the protocol prefix, e.g. "/member/info" or "/auth/mobile". */
    public final String path;
    final Map<String, String> params;
    final Map<String, String> pathParams;
    final JsonObject json;
    final Headers headers;
    final Store store;

    Req(Protocol protocol, String method, String path, Map<String, String> params,
        Map<String, String> pathParams, JsonObject json, Headers headers, Store store) {
        this.protocol = protocol;
        this.method = method;
        this.path = path;
        this.params = params;
        this.pathParams = pathParams;
        this.json = json;
        this.headers = headers;
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must be present and non-empty, else the request fails. */
    public String require(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError("缺少参数 " + name);
        }
        return v.trim();
    }

    /** A "{name}" segment of the route pattern. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The JSON body ({} when there was none). */
    public JsonObject json() {
        return json;
    }

    /** The logged-in user, or null when the token is missing or unknown. */
    public JsonObject userOrNull() {
        return store.userByToken(protocol.token(this));
    }

    /** The logged-in user; a missing or unknown token fails with the protocol's login error. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw ApiError.auth();
        }
        return u;
    }
}
