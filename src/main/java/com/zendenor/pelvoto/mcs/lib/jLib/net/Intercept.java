/*
 * Flags URLs ending in ".js" that do not begin with lowercase "https"; a null URL is never
 * flagged.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

/**
 * 网络请求拦截判断
 */
public class Intercept{

    /**
     * 非https的js请求需要拦截
     *
     * @return 是否拦截
     */
    public static boolean isIntercept(String url){
        if(url == null) return false;
        if(url.endsWith(".js") && !url.startsWith("https"))   return true;
        return false;
    }


}
