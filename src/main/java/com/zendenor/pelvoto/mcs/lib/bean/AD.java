package com.zendenor.pelvoto.mcs.lib.bean;

import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

/**
 * 可作为广告展示的内容：一张封面图和点击后的路由地址
 */
public abstract class AD extends BaseBean {

    /**
     * @return 广告图地址
     */
    public abstract String getCoverImg();

    /**
     * @return 点击广告后的路由地址（页面路径或 H5 链接）
     */
    public abstract String getRouteUrl();
}
