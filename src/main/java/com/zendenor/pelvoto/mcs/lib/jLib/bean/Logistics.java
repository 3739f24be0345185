package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import java.io.Serializable;

/**
 * 合作渠道订单的物流信息，随页面跳转传递给物流详情页
 */
public class Logistics implements Serializable {
}
