// Backend stand-in: a refused request (stands in for the app's server errors). Each protocol turns
// it into its own envelope: a failure (A/jLib code 10001, lib/api "E_BIZ_01") unless a code is
// given, or a missing/unknown login (A/jLib 10003, lib/api "E_AUTH_04").
package stub.backend;

public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final String code;
    public final boolean auth;

    public ApiError(String message) {
        this(null, message, false);
    }

    public ApiError(String code, String message) {
        this(code, message, false);
    }

    private ApiError(String code, String message, boolean auth) {
        super(message);
        this.code = code;
        this.auth = auth;
    }

    public static ApiError auth() {
        return new ApiError(null, "登录信息失效，请重新登录", true);
    }
}
