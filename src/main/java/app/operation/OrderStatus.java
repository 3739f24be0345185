/*
 * Maps order status codes 0 to 7 to the constants ALL through REFUND, and turns each constant back
 * into its int or string form. String codes are parsed by CommonUtils.parseInt and then go through
 * the int mapping.
 */
package app.operation;

import app.net.CommonUtils;

// 订单状态
public enum OrderStatus {
    ALL(0),
    WAIT_PAY(1),
    WAIT_GROUP(2),
    WAIT_DELIVERY(3),
    FINISH(4),
    CLOSE(5),
    CANCEL(6),
    REFUND(7);

    public final int intValue;

    OrderStatus(int value) {
        this.intValue = value;
    }

    public static OrderStatus from(int value) {
        switch (value) {
            // default sits above case 0, so any code outside 0 to 7, such as 9 or -1, gives ALL.
            default:
            case 0:
                return ALL;
            case 1:
                return WAIT_PAY;
            case 2:
                return WAIT_GROUP;
            case 3:
                return WAIT_DELIVERY;
            case 4:
                return FINISH;
            case 5:
                return CLOSE;
            case 6:
                return CANCEL;    // 已取消
            case 7:
                return REFUND;    // 售后
        }
    }

    public int getIntValue() {
        return this.intValue;
    }

    public String getStringValue() {
        // For example, WAIT_DELIVERY gives "3".
        return String.valueOf(this.intValue);
    }

    public static OrderStatus from(String value) {
        return from(CommonUtils.parseInt(value));
    }
}
