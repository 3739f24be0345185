package com.zendenor.pelvoto.mcs.lib.bean;

import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

/**
 * 员工活动列表中的一项；目前没有页面读取其内容
 */
public class Activities extends BaseBean {
}
