/*
 * Resolves base hosts and full URLs for the API, admin console, web pages and gateway. When the
 * backend.url system property is set, it overrides every host; otherwise the static environment
 * field picks one. Any path already starting with http is returned unchanged.
 */
package app.network;

public class ApiUrls {
    /**
     * Read on each call, so changing it at runtime switches every URL built afterward.
     */
    public static Environment2 environment = Environment2.RELEASE;

    /**
     * The backend stand-in's address (e.g. http://127.0.0.1:8080) when the system property
     * backend.url is set, as tests and the start command do; every host below is then that one
     * (the gateway's paths under /jlib). Unset, the environment picks the hosts.
     */
    public static String backendUrl() {
        return System.getProperty("backend.url");
    }

    public static String getApiHost() {
        if (backendUrl() != null) {
            return backendUrl();
        }
        switch (environment) {
            case DEV:
                return "https://dev-backend.example";
            case TEST:
                // TEST yields an empty host, so URLs built from it are plain relative paths.
                return "";
            case RELEASE:
            default:
                return "https://backend.example";
        }
    }

    public static String getAdminHost() {
        if (backendUrl() != null) {
            return backendUrl();
        }
        switch (environment) {
            case DEV:
                return "https://dev-console.example";
            case TEST:
                return "";
            case RELEASE:
            default:
                return "https://console.example";
        }
    }

    public static String getApiUrl(String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        // A path "/user" becomes the host followed by /api/user. Under the backend.url override
        // this method adds no /jlib prefix, unlike getServiceUrl.
        return getApiHost() + "/api" + path;
    }

    public static String getH5Url(String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        // The override serves as the page host directly, with no prefix.
        if (backendUrl() != null) {
            return backendUrl() + path;
        }
        switch (environment) {
            case DEV:
                return "https://dev-web.example" + path;
            case TEST:
                return "" + path;
            case RELEASE:
            default:
                return "https://web.example" + path;
        }
    }

    public static String getApiPathUrl(String path) {
        return getServiceUrl(true, path);
    }

    public static String getServiceUrl(boolean withApiPrefix, String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        // withApiPrefix puts /api between host and path, so "/x" gives /api/x, or plain /x when
        // false. Under the backend.url override, both forms also gain /jlib in front.
        String prefix = withApiPrefix ? "/api" : "";
        if (backendUrl() != null) {
            // The stand-in serves the gateway's (partner) paths under /jlib.
            return backendUrl() + "/jlib" + prefix + path;
        }
        switch (environment) {
            case DEV:
                return "https://dev-gateway.example" + prefix + path;
            case TEST:
                return "" + prefix + path;
            case RELEASE:
            default:
                return "https://gateway.example" + prefix + path;
        }
    }

    public static String getRawApiUrl(String path) {
        return getServiceUrl(false, path);
    }

    public static String getAdminUrl(String path) {
        // path must be non-null here, since it is read before any check.
        if (path.startsWith("http")) {
            return path;
        }
        return getAdminHost() + path;
    }

    public enum Environment2 {
        // 开发环境
        DEV,
        TEST,
        // 线上环境
        RELEASE
    }
}
