package com.zendenor.pelvoto.mcs.ui.zc.constants;

/**
 * 根据菜单路由地址找类
 */
public interface JRouter {
    /**
     * 阵储商品列表界面
     */
    String SELECT_PRODUCT = "/zc/activity/sel_product";

    /**
     * 商品详情界面
     */
    String GOODS_DETAIL = "/zc/goods_detail";

    /**
     * 确认下单界面
     */
    String COMMIT_ORDER = "/zc/commit_order";

    /**
     * 订单详情
     */
    String COMMIT_ORDER_DETAIL = "/zc/commit_order_detail";

    /**
     * 物流信息
     */
    String LOGISTICS_INFO = "/zc/logistics_info";
}
