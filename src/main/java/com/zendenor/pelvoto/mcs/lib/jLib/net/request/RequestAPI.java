/*
 * Builds full request and web-page URLs from a host chosen by a static environment setting, and
 * holds the endpoint path constants those URLs are built from. getHost and getWebHost first check
 * the "backend.url" system property, and if it is set and non-empty it overrides the environment
 * for both. joint and getBaseUrl call getHost on every call, so a later initEnvironment call or
 * property change affects the next URL built.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net.request;

/**
 * 接口的通用地址，包括开发地址、测试地址、正式地址
 *
 */
public class RequestAPI {

    private static final String HOST_KF_WEB = "";
    private static final String HOST_KF = "";
    private static final String HOST_CS_WEB = "http://test.admin.shop.example";
    private static final String HOST_CS = "http://test.api.shop.example";
    private static final String HOST_RELEASE_WEB = "http://admin.shop.example";
    private static final String HOST_RELEASE = "http://api.shop.example";

    private static final String COMMON_PATH = "/api";
    /**
     * Shared by every caller and read on each getHost/getWebHost call. It stays RELEASE until
     * initEnvironment is called.
     */
    private static Environment environment = Environment.RELEASE;


    /**
     * RequestClient.dealError compares a parsed error body's code against this value.
     */
    public static final int REQUEST_OK = 10000;


    public static void initEnvironment(Environment e) {
        environment = e;
    }

    public static boolean isRelease(){
        return environment == Environment.RELEASE;
    }

    public static String getHost() {
        // 设置了 backend.url（测试、本地后端）时所有请求都发往该地址
        String backendUrl = System.getProperty("backend.url");
        // An empty property value falls through to the environment switch, just like an unset one.
        if (backendUrl != null && !backendUrl.isEmpty()) {
            return backendUrl;
        }
        String host;

        // Switching on a null environment, possible after initEnvironment(null), throws
        // NullPointerException when backend.url is not set.
        switch (environment) {
            case KF:
                host = HOST_KF;
                break;

            case CS:
                host = HOST_CS;
                break;

            case RELEASE:
            default:
                host = HOST_RELEASE;
                break;
        }

        return host;
    }

    public static String getWebHost() {
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl != null && !backendUrl.isEmpty()) {
            return backendUrl;
        }
        String host;

        switch (environment) {
            case KF:
                host = HOST_KF_WEB;
                break;

            case CS:
                host = HOST_CS_WEB;
                break;

            case RELEASE:
            default:
                host = HOST_RELEASE_WEB;
                break;
        }

        return host;
    }

    public enum Environment {
        KF, CS, RELEASE
    }

    /**
     * 获取API的具体路径(添加通用前缀)
     */
    public static String joint(String path) {
        return joint(true, path);
    }

    /**
     * 获取API的具体路径
     * @param commonJoint 是否添加通用前缀(prefix)
     */
    public static String joint(boolean commonJoint, String path) {
        return getHost() + (commonJoint ? COMMON_PATH : "") + path;
    }

    /**
     * 获取网页的具体访问路径
     */
    public static String jointWeb(String path) {
        return getWebHost() + path;
    }

    /**
     * @return 环境host + 通用前缀(prefix)
     */
    public static String getBaseUrl() {
        return getHost() + COMMON_PATH;
    }

    /**
     * 获取添加通用前缀后的路径
     */
    public static String getJointPath(String path) {
        // Returns only the prefixed path, with no host, for callers whose base URL already holds
        // the host.
        return COMMON_PATH + path;
    }

    /**
     * 获取通用路径
     */
    public static String getCommonPath() {
        return COMMON_PATH;
    }


    /**
     * ************* 路径地址 *****************
     */


    public static final String LOGIN = "";


    public static final String ZC_GOODS_LIST = "/goods/app-goods-list";

    public static final String ZC_GOODS_DETAIL = "/#/app";

    public static final String ZC_LIMIT = "/activity/app-act-info";


    public static final String ZC_ACTIVITY_LIST = "/activity/app-act-list";



    public static final String ZC_CREATE_ORDER = "/order/app-order-add";

    public static final String ZC_CANCEL_ORDER = "/order/app-order-delete";

    public static final String ZC_ORDER_PAY = "/order/pay";

    public static final String ZC_ORDER_LIST = "/order/app-order-list";

    public static final String ZC_ORDER_DETAIL = "/order/app-order-info";

    public static final String ZC_SEND_SMS = "/send_sms";

    public static final String REL_ORDER_INFO = "/app-rel-order-info";

    public static final String ZC_LOGISTICS = "/order/app-order-express";

    public static final String ZC_USER_INFO = "/user/info";

}
