/*
 * Pairs a goods type and an order status with a display title, an icon resource id and a count,
 * all set through one five-argument constructor and changeable later through setters. There is no
 * no-argument constructor, so every instance is built by passing all five values.
 */
package app.order.model;

import app.operation.GoodsType;
import app.operation.OrderStatus;

import java.io.Serializable;

/**
 * Serializing an instance also writes type and status, so GoodsType and OrderStatus must be
 * serializable, or writing throws NotSerializableException.
 */
public class OrderStatusCount implements Serializable {

    public GoodsType type; //商品类型
    public OrderStatus status;//订单状态
    public String statusName;//状态标题
    public int statusResId;//默认图标
    public int num;//状态个数

    public OrderStatusCount(GoodsType type, OrderStatus status, String statusName, int statusResId, int num) {
        this.type = type;
        this.status = status;
        this.statusName = statusName;
        this.statusResId = statusResId;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatusResId() {
        return statusResId;
    }

    public GoodsType getType() {
        return type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusResId(int statusResId) {
        this.statusResId = statusResId;
    }

    public void setType(GoodsType type) {
        this.type = type;
    }
}
