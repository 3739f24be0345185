/*
 * Keeps one lazily created shared JRetrofit for getInstance and builds unshared ones through
 * newInstance; clearInstance drops the shared one, so the next getInstance builds it again with
 * the base URL given then.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

/**
 * 通过okhttp/retrofit/rxjava三方框架进行封装的网络请求工具
 */

public class JRetrofitFactory {
    private static JRetrofit request;

    /**
     * 控制这家类不会被new出来
     */
    private JRetrofitFactory(){

    }

    public static JRetrofit getInstance(String baseUrl){
        if (request == null){
            synchronized (JRetrofitFactory.class){
                if (request == null){
                    request = new JRetrofit(baseUrl);
                }
            }
        }
        return request;
    }

    public static JRetrofit newInstance(String baseUrl){
        return new JRetrofit(baseUrl);
    }

    public static JRetrofit newInstance(String baseUrl,long millis){
        return new JRetrofit(baseUrl,millis);
    }

    public static void clearInstance(){
        request = null;
    }

}
