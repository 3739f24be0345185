/*
 * Models one order and its line items. It holds order identifiers, a text price, a GoodsType, an
 * OrderStatus and two OrderAction slots, plus captain header, remaining number and group id
 * fields. Each line item is a nested OrderGoods. All values are public fields with plain getters
 * and setters that store without checks. The object is Serializable, so the GoodsType, OrderStatus
 * and OrderAction values held in it must also be serializable for Java serialization to succeed.
 */
package app.order.model;

import app.operation.GoodsType;
import app.operation.OrderAction;
import app.operation.OrderStatus;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    public String orderNo;
    public String mainOrderId;
    public String subOrderId;
    /**
     * realPrice is kept as text, unlike the float prices in OrderGoods, so comparing an order
     * total with its line items needs parsing first.
     */
    public String realPrice;
    public GoodsType type;
    public OrderStatus status;
    /**
     * Null until set; getGoodsList returns the stored list itself, so edits made through it change
     * this order.
     */
    public List<OrderGoods> goodsList;
    /**
     * operation1 and operation2 are independent slots: either may be null, and nothing here
     * requires the second to be set only when the first is.
     */
    public OrderAction operation1;
    public OrderAction operation2;
    public String captainHeader;
    /**
     * remainNumber, orderType and source read 0 until set, so a 0 cannot be told apart from a
     * missing value.
     */
    public int remainNumber;

    public int orderType;

    public int source;

    public String groupId;

    public String getCaptainHeader() {
        return captainHeader;
    }

    public int getRemainNumber() {
        return remainNumber;
    }

    public List<OrderGoods> getGoodsList() {
        return goodsList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public GoodsType getType() {
        return type;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public OrderAction getOperation1() {
        return operation1;
    }

    public OrderAction getOperation2() {
        return operation2;
    }

    public int getSource() {
        return source;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setCaptainHeader(String captainHeader) {
        this.captainHeader = captainHeader;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOperation1(OrderAction operation1) {
        this.operation1 = operation1;
    }

    public void setOperation2(OrderAction operation2) {
        this.operation2 = operation2;
    }

    public void setGoodsList(List<OrderGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setType(GoodsType type) {
        this.type = type;
    }

    /**
     * One goods line in an order. It has its own GoodsType field, which nothing here keeps equal
     * to the order's type.
     */
    public static class OrderGoods implements Serializable {
        public String goodsId;
        public String image;
        public String specId;
        public String specName;
        public String goodsName;
        public GoodsType type;
        /**
         * price and orderPrice are float, which keeps about seven significant digits. For example,
         * 12345.67 is stored as 12345.669921875, so exact amounts need rounding when shown.
         */
        public float price;
        /**
         * setNum stores num without a lower bound, so 0 or negative counts pass through unchanged.
         */
        public int num;
        public float orderPrice;

        public String activityId;

        public String getActivityId() {
            return activityId;
        }

        /**
         * activityType is declared between methods, which Java allows. It reads 0 until set, while
         * activityId stays null.
         */
        public int activityType;

        public int getActivityType() {
            return activityType;
        }

        public float getOrderPrice() {
            return orderPrice;
        }

        public int getNum() {
            return num;
        }

        public float getPrice() {
            return price;
        }

        public GoodsType getType() {
            return type;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImage() {
            return image;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderPrice(float orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setType(GoodsType type) {
            this.type = type;
        }
    }
}
